/*
 * Shows every device image returned by FileUtils.getAllImages in a RecyclerView, lets the user
 * tick single images or all of them, and hands the ticked ones back to the caller. Selection state
 * travels through the shared IntentHelper.cameraImagesDetail list in both directions. updateList
 * reads that list to restore earlier ticks by path, and sendResultBack overwrites it before
 * finishing with RESULT_OK. initViews must create the adapter before updateList and initListener
 * run, because both use the lateinit field.
 */
package com.syvonia.photo.resizer.ui.activities

import android.os.Bundle
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.managers.AdsManager
import com.syvonia.photo.resizer.ui.adapters.CompressPhotoSelectionAdapter
import com.syvonia.photo.resizer.ui.datamodels.CameraImagesDetail
import com.syvonia.photo.resizer.utils.FileUtils
import com.syvonia.photo.resizer.utils.IntentHelper

class CompressPhotoSelectionActivity : BaseActivity() {

    val TAG = "CompressPhotoSelectionActivity"
    lateinit var adapter: CompressPhotoSelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compress_photo_selection)
        initViews()
    }

    private fun initViews() {
        adapter =
            CompressPhotoSelectionAdapter(this)
        val rvCompressPhotoSelection =
            findViewById<RecyclerView>(R.id.rv_compress_photo_selection)
        rvCompressPhotoSelection.setHasFixedSize(true)
        rvCompressPhotoSelection.adapter = adapter
        updateList()
        initListener()
        val adsManager = AdsManager.getInstance()
        val adFrame = findViewById<FrameLayout>(R.id.ad_frame)
        adsManager.showAdaptiveBanner(adFrame, windowManager.defaultDisplay)
    }

    /**
     * Starts from a fresh scan of all images, then copies isSelected from each shared entry whose
     * path is found in the scan. Entries whose path is gone (indexOfFirst gives -1) are skipped.
     * For example, if the shared list holds paths A and C and the scan finds A and B, only A gets
     * its earlier flag back.
     */
    private fun updateList() {
        val list = FileUtils.getAllImages(this)
        if (IntentHelper.cameraImagesDetail.size != 0) {
            // Restore the previous selection by matching image paths
            for (selected in IntentHelper.cameraImagesDetail) {
                val index = list.indexOfFirst { it.path == selected.path }
                if (index != -1) {
                    list[index].isSelected = selected.isSelected
                }
            }
        }
        adapter.refreshList(list)
    }

    private fun initListener() {
        val toolbarCompressPhotoSelectionActivity =
            findViewById<Toolbar>(R.id.toolbar_compress_photo_selection_activity)
        // Going back leaves the shared list untouched and reports RESULT_CANCELED to the caller.
        toolbarCompressPhotoSelectionActivity.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        val tvDoneCompressPhotoSelection =
            findViewById<TextView>(R.id.tv_done_compress_photo_selection)
        tvDoneCompressPhotoSelection.setOnClickListener {
            // An empty selection keeps the screen open and shows a toast instead of returning a
            // result.
            val selectedList = adapter.onDone()
            if (selectedList.isEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.toast_select_one_image),
                    Toast.LENGTH_SHORT
                ).show()
            } else
                sendResultBack(selectedList)
        }
        val cbSelectAllCompressPhotoSelection =
            findViewById<CheckBox>(R.id.cb_select_all_compress_photo_selection_activity)
        // Each change of the checkbox is passed straight to the adapter's selectAll or
        // unSelectAll.
        cbSelectAllCompressPhotoSelection.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                adapter.selectAll()
            else
                adapter.unSelectAll()
        }
    }

    private fun sendResultBack(list: List<CameraImagesDetail>) {
        // Clearing first means the list is replaced rather than appended to, so the caller reads
        // exactly the chosen entries after RESULT_OK.
        IntentHelper.cameraImagesDetail.clear()
        IntentHelper.cameraImagesDetail.addAll(list)
        setResult(RESULT_OK)
        finish()
    }

}
