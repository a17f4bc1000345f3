/*
 * Shows CompressionTask records as rows pairing each original image path with its compressed path
 * and display name. The adapter keeps its own copy of the tasks. Callers replace the whole set
 * through updateList, which redraws every row without diffing.
 */
package com.syvonia.photo.resizer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.databinding.ItemCompressPhotoDetailActivityBinding
import com.syvonia.photo.resizer.db.CompressionTask

class CompressPhotoDetailAdapter(val context: Context) :
    RecyclerView.Adapter<CompressPhotoDetailAdapter.ViewHolder>() {

    /**
     * This list is filled only by updateList. It starts empty, so no rows appear until the first
     * call.
     */
    private val list = ArrayList<CompressionTask>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.item_compress_photo_detail_activity,
            parent, false
        )
        return ViewHolder(itemView)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        val currentTask = list[pos]

        holder.mBinding?.setBeforePath(currentTask.imagePath)
        holder.mBinding?.setAfterPath(currentTask.compressedPath)
        holder.mBinding?.setImageName(currentTask.imageDisplayName)
    }

    /**
     * Copies the given entries rather than keeping the caller's list. Later changes to that list
     * show up only after another call. The parameter shadows the field, hence this.list.
     */
    fun updateList(list:List<CompressionTask>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ItemCompressPhotoDetailActivityBinding? = DataBindingUtil.bind(itemView)
    }
}
