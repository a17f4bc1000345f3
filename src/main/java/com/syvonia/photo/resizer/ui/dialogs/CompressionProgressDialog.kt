/*
 * Shows live progress for one compression batch, identified by the worker id set before the view
 * is built. It reads the batch's total task count once, then observes the completed count and
 * redraws the bar, the count text and the percent text on each update. Once progress reaches 100
 * percent, it swaps the cancel and background buttons for a done button. Cancel marks the batch
 * cancelled in the task DAO before telling the listener, and done passes the worker id back to the
 * listener.
 */
package com.syvonia.photo.resizer.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.syvonia.photo.resizer.AppCompressionAlgo
import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.managers.AdsManager

class CompressionProgressDialog : DialogFragment() {

    private val TAG = "CompressionProgress"
    private var listener:CompressionProgressDialogListener? = null
    /**
     * -1 until setWorkerId is called; every DAO query and listener call here uses whatever value
     * is held when the view is created or a button is clicked.
     */
    private var workerId = -1L


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_compression_progress, container, false)

        // Make dialog background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val progressBar:ProgressBar = view.findViewById(R.id.pb_dialog_compression_progress)
        val backgroundButton:MaterialButton = view.findViewById(R.id.btn_background_compression_progress_dialog)
        val cancelButton:MaterialButton = view.findViewById(R.id.btn_cancel_compression_progress_dialog)
        val doneButton:MaterialButton = view.findViewById(R.id.btn_done_compression_progress_dialog)
        val textImagesCount = view.findViewById<TextView>(R.id.text_images_count_compression_progress_dialog)
        val textProgress = view.findViewById<TextView>(R.id.text_progress_compression_progress_dialog)
        val title = view.findViewById<TextView>(R.id.tv_title_dialog_compression_progress)
        val nativeAdPlaceHolder: FrameLayout = view.findViewById(R.id.nativeAd)
        AdsManager.getInstance().showNativeAd(nativeAdPlaceHolder, R.layout.native_ad_no_media)


        // The done button is hidden at first and shown only by the completion branch of the
        // observer below.
        doneButton.visibility = View.GONE

        backgroundButton.setOnClickListener {
            listener?.onBackgroundClick()
        }

        cancelButton.setOnClickListener {
            // Cancel the work using the ID
            Log.d(TAG, "$workerId: isCancelled")
            // The DAO cancel runs first so the task is already flagged before the listener reacts,
            // for example by dismissing the dialog.
            AppCompressionAlgo.getInstance().compressionTaskDao.cancelCompressionTask(workerId)
            listener?.onCancelClick()
        }

        doneButton.setOnClickListener {
            listener?.onCompleteCompression(workerId)
        }

        //get images count
        val totalImageCount = AppCompressionAlgo.getInstance().compressionTaskDao.getAllTaskCount(workerId)

        // update images count and progress in ui
        val countLiveData = AppCompressionAlgo.getInstance().compressionTaskDao.getCompletedTaskCount(workerId)
        // Tied to the view lifecycle, so updates stop when the dialog's view is destroyed and
        // start again on a fresh observer if the view is recreated.
        countLiveData.observe(viewLifecycleOwner, Observer { completed ->
            completed?.let {
                // Integer percent from a float ratio, truncated rather than rounded: 3 of 8 gives
                // 0.375 * 100 = 37.5, which becomes 37. If the total is 0 and completed is above
                // 0, the ratio is infinite and toInt gives Int.MAX_VALUE, which takes the
                // completion branch.
                val percent = ((completed / totalImageCount.toFloat()) * 100).toInt()
                Log.d(TAG, "progress for $workerId: ..$percent..")
                progressBar.progress = percent
                var text = resources.getString(R.string.text_images_count_compression_progress_dialog)
                text = String.format(text, completed, totalImageCount)
                textImagesCount.text = text
                text = resources.getString(R.string.text_progress_compression_progress_dialog)
                text = String.format(text, percent)
                textProgress.text = text

                // Nothing reverts this state, so after one update at 100 or more the dialog stays
                // in its completed form.
                if (percent >= 100) {
                    Log.d(TAG, "progress for $workerId: is completed")
                    title.text = resources.getString(R.string.title_dialog_compression_complete)
                    cancelButton.visibility = View.GONE
                    backgroundButton.visibility = View.GONE
                    doneButton.visibility = View.VISIBLE
                }
            }
        })

        return view
    }

    fun setWorkerId(workerId:Long) {
        this.workerId = workerId
    }

    fun setListener(listener: CompressionProgressDialogListener) {
        this.listener = listener
    }

    interface CompressionProgressDialogListener {
        fun onBackgroundClick()
        fun onCancelClick()
        fun onCompleteCompression(workerId:Long)
    }
}
