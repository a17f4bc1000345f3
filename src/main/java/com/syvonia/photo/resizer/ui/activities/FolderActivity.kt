package com.syvonia.photo.resizer.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.databinding.ActivityFolderBinding
import com.syvonia.photo.resizer.ui.adapters.FolderAdapter
import java.io.File

/**
 * Lists the images of the compressed folder, or an empty state when there are none.
 */
class FolderActivity : BaseActivity(), FolderAdapter.OnItemClick {
    lateinit var binding: ActivityFolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the adapter, whose constructor reports the empty state.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_folder)
        binding.rvFolderActivity.adapter = FolderAdapter(this, this)
        binding.toolbarFolderActivity.setNavigationOnClickListener { finish() }
    }

    /** Opens the tapped image in an app the user picks, through a read grant on a content URI. */
    override fun onItemClicked(absolutePath: String) {
        val uri = FileProvider.getUriForFile(this, "com.syvonia.photo.resizer", File(absolutePath))
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
        startActivity(Intent.createChooser(view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
    }

    override fun controlVisibility(isListEmpty: Boolean) {
        binding.setIsListEmpty(isListEmpty)
    }
}
