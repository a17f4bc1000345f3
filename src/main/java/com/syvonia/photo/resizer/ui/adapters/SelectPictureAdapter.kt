/*
 * Shows device images loaded through FileUtils.getAllImages and lets the user toggle selection per
 * image or for all images at once; onDone then returns the chosen ones. The adapter reads
 * cameraImagesList for both count and binding, rather than a list submitted to ListAdapter.
 * Selection lives in each CameraImagesDetail's isSelected flag. Because the flag is on the model,
 * it survives rebinding and is what onDone reads. That list is filled in init and replaced by
 * refreshList.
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
import com.syvonia.photo.resizer.utils.FileUtils

class SelectPictureAdapter(val context: Context) :
    ListAdapter<CameraImagesDetail, SelectPictureAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Backs getItemCount and onBindViewHolder and carries the per-image selection flags.
     */
    var cameraImagesList = ArrayList<CameraImagesDetail>()

    init { cameraImagesList = FileUtils.getAllImages(context, false)
    }

    /**
     * notifyDataSetChanged redraws every row, because no per-item diff is computed when the list
     * is replaced here.
     */
    fun refreshList(){
        cameraImagesList.clear()
        cameraImagesList = FileUtils.getAllImages(context, false)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        pos: Int
    ): SelectPictureAdapter.ViewHolder {

        val view =
            LayoutInflater.from(context).inflate(R.layout.item_select_picture_activity, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: SelectPictureAdapter.ViewHolder, pos: Int) {

        val detail: CameraImagesDetail = cameraImagesList[pos]
        viewHolder.mBinding?.let {
            it.isSelected = detail.isSelected
        }
        viewHolder.mBinding?.let {
            it.absolutePath = detail.path
        }

        // The toggle updates the model and this row's binding directly, without notifying the
        // adapter, so only this row changes on screen and a later rebind shows the same state.
        viewHolder.itemView.setOnClickListener {
            detail.isSelected = !detail.isSelected
            viewHolder.mBinding?.let {
                it.isSelected = detail.isSelected
            }
        }
    }

    override fun getItemCount(): Int {
        return cameraImagesList.size
    }

    companion object {
        /**
         * Tells the ListAdapter how to compare images: the same item when the paths match.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CameraImagesDetail>() {

            override fun areItemsTheSame(
                oldItem: CameraImagesDetail,
                newItem: CameraImagesDetail
            ): Boolean {

                return oldItem.path == newItem.path
            }

            override fun areContentsTheSame(
                oldItem: CameraImagesDetail,
                newItem: CameraImagesDetail
            ): Boolean {

                // Equality is whatever CameraImagesDetail's equals defines, so a changed
                // isSelected counts as changed contents only if equals includes it.
                return oldItem == newItem
            }
        }
    }

    /**
     * Returns a new list of the selected images in load order, or an empty list when nothing is
     * selected.
     */
    fun onDone(): List<CameraImagesDetail> {
        val tempList = ArrayList<CameraImagesDetail>()
        cameraImagesList.forEach {
            if (it.isSelected){
                tempList.add(it)
            }
        }
        return tempList
    }

    /**
     * The flags are changed first and the adapter is then notified, so visible rows rebind with
     * the new state.
     */
    fun selectAll() {
        cameraImagesList.forEach {
            it.isSelected = true
        }
        notifyDataSetChanged()
    }

    fun unSelectAll() {
        cameraImagesList.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ItemSelectPictureActivityBinding? = DataBindingUtil.bind(itemView)
    }


}
