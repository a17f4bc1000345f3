/*
 * Shows the about screen by inflating activity_about. It keeps no state and sets no listeners.
 */
package com.syvonia.photo.resizer.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvonia.photo.resizer.R

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
    }
}
