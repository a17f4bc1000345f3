package com.syvonia.photo.resizer.ui.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.databinding.ActivityFolderBinding
import com.syvonia.photo.resizer.ui.adapters.FolderAdapter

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

    override fun onItemClicked(absolutePath: String) {
    }

    override fun controlVisibility(isListEmpty: Boolean) {
        binding.setIsListEmpty(isListEmpty)
    }
}
