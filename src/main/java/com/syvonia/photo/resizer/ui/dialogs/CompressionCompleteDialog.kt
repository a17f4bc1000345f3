/*
 * Shows the end-of-compression dialog with a saved-size message, an optional folder button and a
 * close button. The caller fills the size text, folder-button flag and listener through the
 * setters before the view is built, because onCreateView reads those fields only once. Both button
 * clicks go to the listener, and the dialog does not dismiss itself.
 */
package com.syvonia.photo.resizer.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.syvonia.photo.resizer.R

class CompressionCompleteDialog : DialogFragment() {

    /**
     * Formatted into the description string; it stays empty unless setSaveSize runs before the
     * view is created.
     */
    private var imageSaveSize: String = ""
    private var isShowFolderVisible = false
    private var listener:CompressionCompleteDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_compression_complete, container, false)

        // Make dialog background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvDescription = view.findViewById<TextView>(R.id.tv_description_dialog_compress_complete)
        val btnFolder = view.findViewById<MaterialButton>(R.id.btn_show_folder_dialog_compression_quality)
        val btnClose = view.findViewById<MaterialButton>(R.id.btn_close_dialog_compression_complete)

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the folder button is hidden.
        if (isShowFolderVisible)
            btnFolder.visibility = View.VISIBLE
        else
            btnFolder.visibility = View.INVISIBLE

        val text = getString(R.string.text_description_dialog_compression_complete)
        val txt = String.format(text, imageSaveSize)
        tvDescription.text = txt

        // With no listener set, both buttons do nothing.
        btnFolder.setOnClickListener {
            listener?.onShowFolderClick()
        }

        btnClose.setOnClickListener {
            listener?.onCloseClick()
        }

        return view
    }

    fun setSaveSize(imageSaveSize: String) {
        this.imageSaveSize = imageSaveSize
    }

    fun openFolderButtonEnable(isEnable:Boolean) {
        isShowFolderVisible = isEnable
    }

    fun setListener(listener: CompressionCompleteDialogListener) {
        this.listener = listener
    }

    interface CompressionCompleteDialogListener {
        fun onShowFolderClick()
        fun onCloseClick()
    }
}
