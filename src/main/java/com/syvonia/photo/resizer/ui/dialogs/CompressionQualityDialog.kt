/*
 * Collects compression settings, namely a quality level from a seek bar and whether to replace the
 * originals, and passes them to a listener when the start button is clicked. The checkbox and seek
 * bar listeners write into two fields, which the start click reads at that moment. The seek bar
 * also updates a low, medium or high label. A native ad is loaded into a placeholder when the view
 * is built.
 */
package com.syvonia.photo.resizer.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.managers.AdsManager

class CompressionQualityDialog : DialogFragment() {

    /**
     * Stays true until the checkbox reports a change, because the checkbox's initial state from
     * the layout is never read.
     */
    private var replaceOldOnes = true
    /**
     * Stays 0 unless the seek bar reports a change after its listener is attached, so a click with
     * the slider untouched sends 0.
     */
    private var imageQuality = 0
    private var listener: CompressionQualityDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_image_quality, container, false)
        // Make dialog background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val nativeAdPlaceHolder: FrameLayout = view.findViewById(R.id.nativeAdComp)
        AdsManager.getInstance().showNativeAd(nativeAdPlaceHolder, R.layout.native_ad_no_media)

        //check if user wants to replace old ones or make an extra copy
        val replaceFilesCB = view.findViewById<CheckBox>(R.id.cb_replace_original_dialog_image_quality)
        replaceFilesCB.setOnCheckedChangeListener { cb: CompoundButton, isChecked: Boolean ->
            replaceOldOnes = isChecked
        }

        //this seek bar set quality values
        val seekBar = view.findViewById<SeekBar>(R.id.seek_bar_compression_rate_dialog_compression_quality)
        // onProgressChanged fires for both user and programmatic changes, since fromUser is
        // ignored.
        seekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                valueChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        //start compression button
        view.findViewById<MaterialButton>(R.id.btn_start_compression_dialog_image_quality).apply {
            setOnClickListener {
                // Sends whatever values the fields hold at click time, with no check on range.
                listener?.onStartCompressionClicked(replaceOldOnes, imageQuality)
            }
        }
        return view
    }

    /**
     * Maps progress to bands: 0 to 50 is low, 51 to 75 is medium and 76 to 100 is high. For
     * example, 60 shows medium and stores 60 as the quality.
     */
    private fun valueChanged(progress: Int) {
        imageQuality = progress
        var text = ""
        when (progress) {
            in 0..50 -> {
                text = resources.getString(R.string.text_low)
            }
            in 51..75 -> {
                text = resources.getString(R.string.text_medium)
            }
            in 76..100 -> {
                text = resources.getString(R.string.text_high)
            }
            else -> {
                text = resources.getString(R.string.text_high)
                imageQuality = 100
            }
        }
        // The non-null assertion holds because this runs only from the seek bar listener, which
        // exists only while the fragment's view exists.
        view!!.findViewById<TextView>(R.id.tv_quality_level_dialog_compress_complete).text = text
    }


    fun setListener(listener: CompressionQualityDialogListener) {
        this.listener = listener
    }

    interface CompressionQualityDialogListener {
        fun onStartCompressionClicked(replaceOldOnes:Boolean, compressionQuality:Int)
    }
}
