/*
 * Lets the user pick images by tapping rows to toggle each CameraImagesDetail's isSelected flag,
 * then returns the picked ones through onDone. Rows are driven by cameraImagesList, filled by
 * refreshList, and getItemCount and binding both read that field. Selection state is stored on the
 * entry objects themselves, so selectAll and unSelectAll change the flags and then redraw every
 * row.
 */
package com.syvonia.photo.resizer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.databinding.ItemSelectPictureActivityBinding
import com.syvonia.photo.resizer.ui.datamodels.CameraImagesDetail

class CompressPhotoSelectionAdapter(val context: Context) :
    ListAdapter<CameraImagesDetail, CompressPhotoSelectionAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CameraImagesDetail>() {

            override fun areItemsTheSame(oldItem: CameraImagesDetail, newItem: CameraImagesDetail): Boolean {
                return oldItem.path == newItem.path
            }

            override fun areContentsTheSame(oldItem: CameraImagesDetail, newItem: CameraImagesDetail): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * This list holds the caller's objects, not copies. Toggling isSelected here changes the same
     * objects anywhere else they are referenced.
     */
    var cameraImagesList = ArrayList<CameraImagesDetail>()

    fun refreshList(list: List<CameraImagesDetail>) {
        cameraImagesList.clear()
        cameraImagesList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
                R.layout.item_select_picture_activity,
                viewGroup, false
        )

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {

        val currentFile = cameraImagesList[pos]
        // The selection state is applied again on each bind so a recycled view does not keep
        // another row's highlight.
        viewHolder.mBinding?.setIsSelected(currentFile.isSelected)

        viewHolder.mBinding?.setAbsolutePath(currentFile.path)

        // A tap flips the flag on the data object and updates only this row's binding, so no
        // notify call is needed.
        viewHolder.itemView.setOnClickListener {
            currentFile.isSelected = !currentFile.isSelected
            viewHolder.mBinding?.setIsSelected(currentFile.isSelected)
        }
    }
    /**
     * Returns the selected entries in display order. For example, with three entries where the
     * first and third are selected, the result holds those two. The result is empty when nothing
     * is selected.
     */
    fun onDone(): List<CameraImagesDetail> {

        return cameraImagesList.filter {
            it.isSelected
        }
    }

    /**
     * Marks every entry, then notifyDataSetChanged rebinds all rows so the highlight appears.
     */
    fun selectAll() {
        cameraImagesList.map {
            it.isSelected = true
        }
        notifyDataSetChanged()
    }

    fun unSelectAll() {
        cameraImagesList.map {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }


    override fun getItemCount() = cameraImagesList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ItemSelectPictureActivityBinding? = DataBindingUtil.bind(itemView)
    }
}
