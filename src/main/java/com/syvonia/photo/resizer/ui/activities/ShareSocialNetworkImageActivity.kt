/*
 * Previews one image whose location arrives as an extra, and lets the user share it through a
 * chooser, return to MainActivity or leave. onCreate reads three extras. The image path is later
 * parsed with java.net.URI in both shareImage and deleteFile, so it must be an absolute "file:"
 * URI string. Leaving through the toolbar navigation or the system back button deletes the file,
 * while the toolbar save action returns to MainActivity and keeps it.
 */
package com.syvonia.photo.resizer.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.utils.EXTRA_KEY_IMAGE_ABSOLUTE_PATH
import com.syvonia.photo.resizer.utils.EXTRA_KEY_SOCIAL_MEDIA_KEY
import com.syvonia.photo.resizer.utils.EXTRA_KEY_SOCIAL_MEDIA_NAME
import com.syvonia.photo.resizer.utils.toBitmap

import java.io.File
import java.net.URI

class ShareSocialNetworkImageActivity : AppCompatActivity() {
    /**
     * URI(null) throws NullPointerException, and File(URI) throws IllegalArgumentException unless
     * the URI is absolute, uses the "file" scheme and has no authority, query or fragment.
     */
    var absoluteImagePath: String? = null
    lateinit var socialMediaName: String
    val TAG = "ShareSocialNetworkImage"
    /**
     * Holds -1 when the intent carries no "socialMediaKey" extra.
     */
    private var socialMediaKey: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_social_network_image)
        absoluteImagePath = intent.extras?.getString(EXTRA_KEY_IMAGE_ABSOLUTE_PATH)
        // The extra must be present, since socialMediaName is a non-null String.
        socialMediaName = intent.getStringExtra(EXTRA_KEY_SOCIAL_MEDIA_NAME)!!
        socialMediaKey = intent.getIntExtra(EXTRA_KEY_SOCIAL_MEDIA_KEY, -1)
        initViews()

    }


    private fun initViews() {
        // The network name fills the placeholder in the button's format string, for example
        // turning a "%s" into the tapped name.
        findViewById<MaterialButton>(R.id.btn_share_image_to_social_network).text =
            String.format(resources.getString(R.string.btn_share_image_to_social_network), socialMediaName)

        val uri = Uri.parse(absoluteImagePath)
        findViewById<ImageView>(R.id.iv_share_social_network_image_activity).setImageURI(uri)
        // When the path is null, the safe call yields null and setImageBitmap(null) shows no
        // image.
        findViewById<ImageView>(R.id.iv_share_social_network_image_activity).setImageBitmap(absoluteImagePath?.toBitmap(this))
        initListener()

    }

    private fun initListener() {

        findViewById<TextView>(R.id.toolbar_menu_save_share_social_network_image_activity).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@ShareSocialNetworkImageActivity, MainActivity::class.java)
                // With CLEAR_TOP, if MainActivity is already in the task, every activity above it
                // finishes and the existing instance comes to the front; the file is not deleted
                // on this path.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        })

        findViewById<Toolbar>(R.id.toolbar_select_share_social_network_image_activity).setNavigationOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // Deleting before finish removes the image when the user leaves through the
                // toolbar navigation.
                deleteFile()
                finish()

            }
        })
        findViewById<MaterialButton>(R.id.btn_share_image_to_social_network).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {

                shareImage()

            }
        })

        findViewById<FloatingActionButton>(R.id.fab_share_social_network_image_share).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {

                shareImage()

            }
        })
    }

    fun shareImage() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // A wildcard image type lets any app that accepts images appear in the chooser.
        shareIntent.setType("image/*")
        val uri = URI(absoluteImagePath)
        val file = File(uri)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, "com.syvonia.innovidio.resizer", file)
            )
            startActivity(Intent.createChooser(shareIntent, "Share Image via..."))
        } else {
            // Older versions accept a plain file URI without a permission grant.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            startActivity(Intent.createChooser(shareIntent, "Share Image via..."));
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed finishes the activity, but deleteFile still runs afterwards in this
        // same call.
        deleteFile()

    }

    /**
     * Handles three outcomes (deleted, not deleted, missing) and only logs each one; a failed
     * delete is reported through the Boolean from File.delete, not an exception.
     */
    private fun deleteFile() {
        val uri = URI(absoluteImagePath)
        val file = File(uri)
        if (file.exists()) {
            if (file.delete()) {
                Log.d(TAG, file.absolutePath + " deleted")
            } else Log.d(TAG, file.absolutePath + " not deleted")

        } else Log.d(TAG, file.absolutePath + " not exist")
    }

}
