/*
 * Lets the user pick images from a grid, choose compression settings and start a background
 * compression job whose progress is shown in a dialog. The Done button takes the selection from
 * the adapter and opens the quality dialog. That dialog's callback stores the chosen quality, then
 * compressImages hands the list to the view model and enqueues a work request built from
 * viewModel.workerId. The progress dialog watches that same id, and on completion the id is passed
 * on to CompressPhotoDetailActivity. The injected factory must be set before onCreate builds the
 * view model.
 */
package com.syvonia.photo.resizer.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.managers.AdsManager
import com.syvonia.photo.resizer.ui.adapters.SelectPictureAdapter
import com.syvonia.photo.resizer.ui.datamodels.CameraImagesDetail
import com.syvonia.photo.resizer.ui.dialogs.CompressionProgressDialog
import com.syvonia.photo.resizer.ui.dialogs.CompressionQualityDialog
import com.syvonia.photo.resizer.ui.viewmodels.BaseViewModel
import com.syvonia.photo.resizer.ui.viewmodels.ViewModelFactory
import com.syvonia.photo.resizer.utils.ImageCompression
import com.syvonia.photo.resizer.utils.KEY_INPUT_DATA_WORKER_ID
import com.syvonia.photo.resizer.workmanager.compressionReq

import javax.inject.Inject

class SelectPictureActivity : BaseActivity() {
    /**
     * Defaults to 50 and is overwritten by the quality dialog callback before compressImages reads
     * it.
     */
    var imageQuality: Int = 50
    var isReplaceOriginal: Boolean = false
    val TAG = "SelectPictureActivity"

    /**
     * Must be populated before onCreate reaches the ViewModelProviders call; reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Activity-scoped view model whose workerId links the enqueued request, the progress dialog
     * and the detail screen.
     */
    lateinit var viewModel: BaseViewModel
    lateinit var imageCompression: ImageCompression
    /**
     * Owns the selection state, which onDone, selectAll and unSelectAll read or change.
     */
    lateinit var adapter: SelectPictureAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_picture)

        // show interstitial ad when onCreate
        if (AdsManager.getInstance().isNetworkAvailable && AdsManager.getInstance().isEnableAds) {
            AdsManager.getInstance()
                .showInterstitialAd(AdsManager.AdsIds.INTERSTITIAL_MAINMENU, "")
        }



        imageCompression  = ImageCompression(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BaseViewModel::class.java)

        // Must come after setContentView, because initViews and initListener look up views by id.
        initViews()

        // initialize banner ads
        val flBanner: FrameLayout = findViewById(R.id.flAdaptiveBanner)
        AdsManager.getInstance().showAdaptiveBanner(flBanner, this.windowManager.defaultDisplay)
    }

    private fun initViews() {
        adapter = SelectPictureAdapter(this)
        val recycler = findViewById<RecyclerView>(R.id.rv_select_picture)
        // Tells RecyclerView that adapter changes never resize the list itself, so those changes
        // skip relayout of the RecyclerView.
        recycler.setHasFixedSize(true)
        recycler.adapter = adapter
        initListener()
    }

    private fun initListener() {
        findViewById<Toolbar>(R.id.toolbar_select_picture_activity).setNavigationOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })

        findViewById<TextView>(R.id.tv_done_select_picture).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // show interstitial ad
                if (AdsManager.getInstance().isNetworkAvailable && AdsManager.getInstance().isEnableAds) AdsManager.getInstance()
                    .showInterstitialAd()

                // onDone returns the selected images; an empty result only shows a toast and
                // starts nothing.
                val list = adapter.onDone()
                if (list.isEmpty()) {
                    Toast.makeText(
                        this@SelectPictureActivity, getString(R.string.toast_select_one_image),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {

                    showCompressQualityDialog(list.toMutableList())

                }
            }
        })
        // Checking selects every item in the adapter and unchecking clears them all.
        findViewById<CheckBox>(R.id.cb_select_all_select_picture_activity).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, check: Boolean) {
                if (check)
                    adapter.selectAll()
                else
                    adapter.unSelectAll()
            }
        })
    }



    private fun showCompressQualityDialog(selectedList: MutableList<CameraImagesDetail>) {

        // Any dialog already shown under the same tag is removed in the same transaction, so
        // repeated taps on Done leave a single copy.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag("compressionQualityDialog")?.let {
            transaction.remove(it)
        }
        // Adding to the back stack lets a back press pop the transaction and close the dialog.
        transaction.addToBackStack(null)
        val dialogFragment = CompressionQualityDialog()
        dialogFragment.setListener(object : CompressionQualityDialog.CompressionQualityDialogListener {
            // The settings are stored before compressImages reads imageQuality, and this dialog is
            // dismissed before the progress dialog replaces it.
            override fun onStartCompressionClicked(replaceOldOnes: Boolean, compressionQuality: Int) {
                Log.d(TAG, "replaceOldOnes: ${replaceOldOnes} compressQuality: ${compressionQuality}")
                isReplaceOriginal = replaceOldOnes
                imageQuality = compressionQuality
                dialogFragment.dismiss()
                compressImages(selectedList)
            }
        })
        dialogFragment.show(transaction, "compressionQualityDialog")
    }

    private fun compressImages(selectedList: MutableList<CameraImagesDetail>) {
        // Order matters: the selection and quality go to the view model first, then a request
        // built from the same workerId is enqueued, and the progress dialog opens last with that
        // id.
        viewModel.insertListForCompression(selectedList, isReplaceOriginal, imageQuality)
        viewModel.workerManager.enqueue(compressionReq(viewModel.workerId))
        showCompressionProgressDialog()
    }



    private fun showCompressionProgressDialog() {
        val transaction = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("CompressionProgressDialog")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        val dialogFragment = CompressionProgressDialog()
        dialogFragment.setWorkerId(viewModel.workerId)
        // Not cancelable, so only its own listener callbacks close it.
        dialogFragment.isCancelable = false
        dialogFragment.setListener(object : CompressionProgressDialog.CompressionProgressDialogListener {
            // Closes both the dialog and this activity; nothing here touches the enqueued request.
            override fun onBackgroundClick() {
                dialogFragment.dismiss()
                finish()
            }
            // Only dismisses the dialog; no call here stops the enqueued request.
            override fun onCancelClick() {
                dialogFragment.dismiss()
            }

            override fun onCompleteCompression(workerId: Long) {
                dialogFragment.dismiss()
                val intent = Intent(this@SelectPictureActivity, CompressPhotoDetailActivity::class.java)
                // The detail activity receives the job id under the "keyWorkerId" key.
                intent.putExtra(KEY_INPUT_DATA_WORKER_ID, workerId)
                startActivity(intent)
            }
        })
        dialogFragment.show(transaction, "CompressionProgressDialog")
    }
}
