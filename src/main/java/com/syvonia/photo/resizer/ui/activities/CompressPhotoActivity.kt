/*
 * Lets the user gather photos, choose how much to reduce quality with a seek bar, and start a
 * background compression job. The selected photos live in the shared
 * IntentHelper.cameraImagesDetail list. This screen redraws from that list on every resume and
 * after the picker returns with code 104, and removes an entry when the adapter reports an item
 * click. Starting compression passes the list and the seek bar value to BaseViewModel, enqueues a
 * WorkManager request for viewModel.workerId, and shows a progress dialog the user cannot cancel.
 * That dialog's callbacks decide where the user goes next: MainActivity, this screen, or
 * CompressPhotoDetailActivity with the worker id.
 */
package com.syvonia.photo.resizer.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.managers.AdsManager
import com.syvonia.photo.resizer.ui.adapters.CompressPhotoActivityAdapter
import com.syvonia.photo.resizer.ui.dialogs.CompressionProgressDialog
import com.syvonia.photo.resizer.ui.viewmodels.BaseViewModel
import com.syvonia.photo.resizer.ui.viewmodels.ViewModelFactory
import com.syvonia.photo.resizer.utils.ImageCompression
import com.syvonia.photo.resizer.utils.IntentHelper
import com.syvonia.photo.resizer.utils.KEY_INPUT_DATA_WORKER_ID
import com.syvonia.photo.resizer.utils.RC_MULTIPLE_IMAGES_FROM_GALLERY
import com.syvonia.photo.resizer.workmanager.compressionReq

import javax.inject.Inject

class CompressPhotoActivity : BaseActivity(), CompressPhotoActivityAdapter.OnItemClick {

    val TAG = "CompressPhotoActivity"

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: BaseViewModel

    lateinit var adapter: CompressPhotoActivityAdapter
    /**
     * Last seek bar progress. It stays 0 if the user never moves the bar, and compressPhoto sends
     * that 0 as the quality reduction.
     */
    var reduceImageQuality = 0
    lateinit var imageCompression: ImageCompression

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compress_photo)

        imageCompression = ImageCompression(this)
        // Runs after super.onCreate, which performs the Dagger injection, so viewModelFactory is
        // already set by this point.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BaseViewModel::class.java)

        initViews()
        AdsManager.getInstance().showNativeAd(findViewById<FrameLayout>(R.id.nativeAdCom), R.layout.native_ad_no_media)
    }

    private fun initViews() {
        adapter = CompressPhotoActivityAdapter(this, this)
        // The start button and seek bar begin disabled. updateList turns them on once the shared
        // list holds at least one photo.
        updateControl(false)

        val rv = findViewById<RecyclerView>(R.id.rv_compress_photo_activity)
        rv.setHasFixedSize(true)
        rv.adapter = adapter

        initListener()
    }

    private fun initListener() {
        findViewById<Toolbar>(R.id.toolbar_select_compress_photo_activity).setNavigationOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_start_compression_photo_activity).setOnClickListener {
            compressPhoto()
        }
        findViewById<ImageView>(R.id.iv_add_photo_compress_photo_activity).setOnClickListener {
            val intent = Intent(this, CompressPhotoSelectionActivity::class.java)
            // Request code 104 is checked in onActivityResult. onResume also refreshes the list
            // when the picker closes, so the list is redrawn either way.
            startActivityForResult(intent, RC_MULTIPLE_IMAGES_FROM_GALLERY)
        }

        findViewById<SeekBar>(R.id.seek_bar_compression_rate_compression_photo_activity).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    updateCompressionQuality(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_MULTIPLE_IMAGES_FROM_GALLERY && resultCode == Activity.RESULT_OK)
            updateList()
    }

    private fun updateList() {
        // An empty list disables the controls, so compression cannot start with nothing selected.
        if (IntentHelper.cameraImagesDetail.size == 0)
            updateControl(false)
        else
            updateControl(true)
        adapter.submitList(IntentHelper.cameraImagesDetail)
        // The same list object is passed every time, so a full redraw is requested as well.
        adapter.notifyDataSetChanged()
    }

    private fun updateControl(isEnable: Boolean) {
        findViewById<TextView>(R.id.tv_start_compression_photo_activity).isEnabled = isEnable
        findViewById<SeekBar>(R.id.seek_bar_compression_rate_compression_photo_activity).isEnabled = isEnable
    }

    override fun itemClick(pos: Int) {
        // Guards against a stale position. With 3 items, pos 3 is only logged and nothing is
        // removed.
        if (IntentHelper.cameraImagesDetail.size <= pos) {
            Log.d(TAG, "list size: ${IntentHelper.cameraImagesDetail.size}, position: $pos")
            return
        }
        IntentHelper.cameraImagesDetail.removeAt(pos)
        updateList()
    }

    private fun updateCompressionQuality(progress: Int) {
        // Moving the bar to 40 stores 40 here and formats 40 into the rate label. The stored value
        // is read only when compression starts.
        reduceImageQuality = progress
        findViewById<TextView>(R.id.tv_compression_rate).text =
            String.format(
                getString(R.string.text_compression_rate),
                progress
            )
    }

    override fun onResume() {
        super.onResume()
        updateList()
    }

    private fun compressPhoto() {
        viewModel.insertListForCompression(
            IntentHelper.cameraImagesDetail,
            false,
            reduceImageQuality
        )
        // viewModel.workerId is read after insertListForCompression, and the same value is given
        // to the progress dialog below. This keeps the request and the dialog tied to one id.
        viewModel.workerManager.enqueue(compressionReq(viewModel.workerId))
        showCompressionProgressDialog()
    }

    private fun showCompressionProgressDialog() {
        val ft = supportFragmentManager.beginTransaction()
        // An earlier dialog under the same tag is removed in the same transaction, so only one
        // progress dialog is ever shown.
        val prev = supportFragmentManager.findFragmentByTag("CompressionProgressDialog")
        if (prev != null)
            ft.remove(prev)
        ft.addToBackStack(null)

        val dialog = CompressionProgressDialog()
        dialog.setWorkerId(viewModel.workerId)
        // Back and outside taps cannot dismiss it, so only the three listener callbacks close the
        // dialog.
        dialog.isCancelable = false
        dialog.setListener(object : CompressionProgressDialog.CompressionProgressDialogListener {
            override fun onBackgroundClick() {
                dialog.dismiss()
                openMainActivity()
            }

            override fun onCancelClick() {
                dialog.dismiss()
            }

            override fun onCompleteCompression(workerId: Long) {
                dialog.dismiss()
                val intent = Intent(
                    this@CompressPhotoActivity,
                    CompressPhotoDetailActivity::class.java
                )
                // CompressPhotoDetailActivity reads this extra and treats a missing id as -1.
                intent.putExtra(KEY_INPUT_DATA_WORKER_ID, workerId)
                startActivity(intent)
            }

        })
        dialog.show(ft, "CompressionProgressDialog")
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP removes the activities above MainActivity when MainActivity is already in the
        // task. This screen does not call finish itself.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

}
