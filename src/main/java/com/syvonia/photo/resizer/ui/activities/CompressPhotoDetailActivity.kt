/*
 * Shows the result of one compression run, identified by the worker id passed in the "keyWorkerId"
 * extra. The id is set on BaseViewModel before initViews runs. initViews then asks the view model
 * for that run's task list and saved size, and fills the adapter and the summary text with them.
 * Interstitial ads appear on open and on Done, but only when AdsManager reports both network
 * access and ads enabled. Both the toolbar and Done lead to MainActivity.
 */
package com.syvonia.photo.resizer.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.managers.AdsManager
import com.syvonia.photo.resizer.ui.adapters.CompressPhotoDetailAdapter
import com.syvonia.photo.resizer.ui.dialogs.CompressionCompleteDialog
import com.syvonia.photo.resizer.ui.viewmodels.BaseViewModel
import com.syvonia.photo.resizer.ui.viewmodels.ViewModelFactory
import com.syvonia.photo.resizer.utils.KEY_INPUT_DATA_WORKER_ID

import javax.inject.Inject

class CompressPhotoDetailActivity : BaseActivity() {

    val TAG = "CompressPhotoDetail"

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: BaseViewModel
    lateinit var adapter: CompressPhotoDetailAdapter
    /**
     * -1 marks that no worker id arrived with the intent.
     */
    var workerId: Long = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compress_photo_detail)

        AdsManager.getInstance().showNativeAd(
            findViewById<FrameLayout>(R.id.nativeAd),
            R.layout.native_ad_no_media
        )

        if (intent.hasExtra(KEY_INPUT_DATA_WORKER_ID))
            workerId = intent.getLongExtra(KEY_INPUT_DATA_WORKER_ID, -1)
        // Without an id, MainActivity is started, while the rest of onCreate still runs with
        // workerId -1.
        if (workerId == -1.toLong())
            openMainActivity()

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BaseViewModel::class.java)
        // Set before initViews so the view model holds the id that the queries in initViews use.
        viewModel.workerId = workerId

        initViews()
        if (AdsManager.getInstance()
                .isNetworkAvailable() && AdsManager.getInstance().isEnableAds()
        ) {
            AdsManager.getInstance().showInterstitialAd()
        }
    }

    private fun initViews() {
        adapter = CompressPhotoDetailAdapter(this)
        val rv = findViewById<RecyclerView>(R.id.rv_compress_photo_detail)
        rv.setHasFixedSize(true)
        rv.adapter = adapter

        // Both queries take workerId directly, so the list and the saved-size text always describe
        // the same run.
        val list = viewModel.getAllTask(workerId)
        adapter.updateList(list)

        val saveSize = viewModel.getSavedSize(workerId)
        // The saved size returned by the view model fills the format placeholder of the completion
        // text.
        findViewById<TextView>(R.id.tv_result).text =
            String.format(getString(R.string.text_description_dialog_compression_complete), saveSize)

        initListener()
    }

    private fun initListener() {
        // Navigation goes to MainActivity with CLEAR_TOP instead of finishing. When MainActivity
        // is already in the task, the screens above it are cleared.
        findViewById<Toolbar>(R.id.toolbar_compress_photo_detail_activity).setNavigationOnClickListener {
            openMainActivity()
        }

        findViewById<TextView>(R.id.tv_done_compress_photo_detail_activity).setOnClickListener {
            // The ad check comes before navigation, so the interstitial is requested while this
            // screen is still in front.
            if (AdsManager.getInstance()
                    .isNetworkAvailable() && AdsManager.getInstance().isEnableAds()
            ) {
                AdsManager.getInstance().showInterstitialAd()
            }
            openMainActivity()
        }
    }

    /**
     * Shows a summary dialog the user cannot cancel, with the folder button disabled. Any dialog
     * already under the same tag is removed first, and both buttons only dismiss it.
     */
    private fun showCompressionCompleteDialog(saveSize: String) {
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("compressionCompleteDialog")
        if (prev != null)
            ft.remove(prev)
        ft.addToBackStack(null)
        val dialog = CompressionCompleteDialog()
        dialog.setSaveSize(saveSize)
        dialog.openFolderButtonEnable(false)
        dialog.isCancelable = false
        dialog.setListener(object : CompressionCompleteDialog.CompressionCompleteDialogListener {
            override fun onShowFolderClick() {
                dialog.dismiss()
            }

            override fun onCloseClick() {
                dialog.dismiss()
            }
        })
        dialog.show(ft, "compressionCompleteDialog")
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }
}
