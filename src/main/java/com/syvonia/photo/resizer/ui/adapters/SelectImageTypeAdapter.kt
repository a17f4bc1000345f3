/*
 * Shows a mixed list of title rows and info rows for image types, and reports taps on an info
 * row's create button through OnItemClick. getItemViewType maps each model's imageType to INFO (1)
 * or TITLE (0). onCreateViewHolder inflates the matching layout into a TypeInfoViewHolder or
 * TypeTitleViewHolder. onBindViewHolder works out the row kind from the holder's class and binds
 * the model's imageInfo. Only info rows get a click handler, which passes that
 * SocialMediaImageInfo to informer.
 */
package com.syvonia.photo.resizer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.databinding.ItemTypeInfoSelectImageTypeActivityBinding
import com.syvonia.photo.resizer.databinding.ItemTypeTitleSelectImageTypeActivityBinding
import com.syvonia.photo.resizer.db.SocialMediaImageInfo
import com.syvonia.photo.resizer.ui.datamodels.SelectImageType
import com.syvonia.photo.resizer.ui.datamodels.SocialMediaSelectImageTypeModel

class SelectImageTypeAdapter(
    val context: Context,
    val list: List<SocialMediaSelectImageTypeModel>,
    val informer: OnItemClick
) : RecyclerView.Adapter<SelectImageTypeAdapter.ViewHolder>() {
    private var TITLE = 0
    private val INFO = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectImageTypeAdapter.ViewHolder {
        // Any view type other than INFO or TITLE falls through to the info layout at the end.
        if (viewType == INFO) {
            val v = LayoutInflater.from(context)
                .inflate(R.layout.item_type_info_select_image_type_activity, parent, false)
            return TypeInfoViewHolder(v)
        }
        if (viewType == TITLE) {
            val v = LayoutInflater.from(context)
                .inflate(R.layout.item_type_title_select_image_type_activity, parent, false)
            return TypeTitleViewHolder(v)
        }

        val v = LayoutInflater.from(context)
            .inflate(R.layout.item_type_info_select_image_type_activity, parent, false)
        return TypeInfoViewHolder(v)
    }

    /**
     * For a list of [TITLE, INFO, INFO] this returns 0, 1, 1, so the RecyclerView recycles holders
     * only among rows of the same kind.
     */
    override fun getItemViewType(position: Int): Int {
        when (list[position].imageType) {
            SelectImageType.INFO -> return INFO
            SelectImageType.TITLE -> return TITLE
        }
        // Reached only when imageType matches neither branch; the base implementation returns 0,
        // which is the TITLE value.
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SelectImageTypeAdapter.ViewHolder, pos: Int) {

        // The kind is read from the holder's class rather than from the model, so the binding used
        // always matches the layout that was actually inflated.
        val type = when (holder) {
            is TypeInfoViewHolder -> INFO
            is TypeTitleViewHolder -> TITLE
            else -> INFO
        }

        val imageInfoModel = list[pos]
        when (type) {
            INFO -> {
                val infoHolder = holder as TypeInfoViewHolder

                infoHolder.mBinding?.let {
                    it.imageInfo = imageInfoModel.imageInfo
                }

                infoHolder.mBinding?.let {
                    // The button is reached through the binding, and the click sends the imageInfo
                    // captured when this row was bound.
                    it.btnCreateImageItemTypeInfoSelectImageTypeActivity?.let {
                            v -> v.setOnClickListener {
                        informer.onItemClick(imageInfoModel.imageInfo)
                        }
                    }
                }
            }

            // Title rows only display imageInfo and get no click handler.
            TITLE -> {
                (holder as TypeTitleViewHolder).mBinding?.let {
                    it.imageInfo = imageInfoModel.imageInfo
                }
            }
        }
    }

    /**
     * The shared base type lets onCreateViewHolder return either holder and onBindViewHolder
     * accept both.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TypeInfoViewHolder(itemView: View) : ViewHolder(itemView) {
        val mBinding: ItemTypeInfoSelectImageTypeActivityBinding? = DataBindingUtil.bind(itemView)
    }

    class TypeTitleViewHolder(itemView: View) : ViewHolder(itemView) {
        val mBinding: ItemTypeTitleSelectImageTypeActivityBinding? = DataBindingUtil.bind(itemView)
    }

    interface OnItemClick {
        fun onItemClick(imageInfo: SocialMediaImageInfo)
    }
}
