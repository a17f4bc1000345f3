/*
 * Lists the files in the app's shared folder as tappable rows and passes the tapped file's
 * absolute path to the host through OnItemClick. The folder is read once, during construction.
 * Then init tells the host whether the list is empty so it can switch what is visible. Later
 * changes to the folder are not shown by this adapter instance.
 */
package com.syvonia.photo.resizer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.databinding.ItemFolderActivityBinding

class FolderAdapter(val context: Context, val informer: OnItemClick) :
    RecyclerView.Adapter<FolderAdapter.ViewHolder>() {

    /**
     * This property must stay above init, because initializers run in declaration order and init
     * reads this list.
     */
    val listOfImages = getImagesList()

    interface OnItemClick {
        fun onItemClicked(absolutePath: String)
        fun controlVisibility(isListEmpty: Boolean)
    }

    init {
        if (listOfImages.isEmpty()) {
            informer.controlVisibility(true)
        } else {
            informer.controlVisibility(false)
        }
    }

    /**
     * Collects the absolute paths of plain files directly inside the folder and skips
     * subdirectories without entering them. The result is empty when listFiles returns null (not a
     * directory, or an I/O error) or returns no entries. For a folder holding one image and one
     * subfolder, the result has one path.
     */
    private fun getImagesList(): List<String> {
        val detailsList = mutableListOf<String>()
        val folder = com.syvonia.photo.resizer.utils.folder
        if (folder.listFiles() != null && folder.listFiles().isNotEmpty()) {
            folder.listFiles()!!.map {
                if (!it.isDirectory) {
                    detailsList.add(it.absolutePath)
                }
            }
        }
        return detailsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {
        val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_folder_activity, parent, false)

        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listOfImages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentImage = listOfImages[position]
        holder.mBinding?.setAbsolutePath(currentImage)
        // The path is captured at bind time, so the click reports the file this row was bound to.
        holder.itemView.setOnClickListener { informer.onItemClicked(currentImage) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ItemFolderActivityBinding? = DataBindingUtil.bind(itemView)
    }
}
