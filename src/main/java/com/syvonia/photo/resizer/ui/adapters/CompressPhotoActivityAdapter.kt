/*
 * Shows a list of CameraImagesDetail entries as rows with each image's path and display name, and
 * reports taps on a row's remove icon back to the host through OnItemClick with that row's
 * position. The host supplies data through ListAdapter's submitList, which diffs it against the
 * current list using DIFF_CALLBACK. Rows are inflated from a layout and filled through data
 * binding.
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
import com.syvonia.photo.resizer.databinding.ItemCompressPhotoActivityBinding
import com.syvonia.photo.resizer.ui.datamodels.CameraImagesDetail

class CompressPhotoActivityAdapter(val context: Context, val informer: OnItemClick) :
    ListAdapter<CameraImagesDetail, CompressPhotoActivityAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two entries count as the same item when their path matches. A changed display name for
         * an existing path is then shown as an update to that row, not as a removal plus an
         * insertion. Contents are compared with equals.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CameraImagesDetail>() {

            override fun areItemsTheSame(oldItem: CameraImagesDetail, newItem: CameraImagesDetail): Boolean {
                return oldItem.path == newItem.path
            }

            override fun areContentsTheSame(oldItem: CameraImagesDetail, newItem: CameraImagesDetail): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.item_compress_photo_activity,
            viewGroup, false
        )

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {

        val currentFile = getItem(pos)
        viewHolder.mBinding?.let {
            it.setAbsolutePath(currentFile.path)
        }

        viewHolder.mBinding?.setNameOfImage(currentFile.displayName)

        // The listener is set again on every bind because views are recycled. The value handed to
        // itemClick is the position this row was bound at.
        viewHolder.mBinding?.ivRemoveImageItemCompressPhotoActivity?.setOnClickListener {
            informer.itemClick(pos)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder. Its nullable type is why every setter call in
         * onBindViewHolder goes through a safe call.
         */
        val mBinding: ItemCompressPhotoActivityBinding? = DataBindingUtil.bind(itemView)
    }

    interface OnItemClick {
        fun itemClick(pos: Int)
    }
}
