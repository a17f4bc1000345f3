/*
 * Shows a list of social media names as rows in a RecyclerView and reports the name of a tapped
 * row to the supplied OnItemClick listener. onCreateViewHolder inflates the row layout, and the
 * ViewHolder attaches a data binding to it. onBindViewHolder then puts the SocialMediaName model
 * into that binding and sets the row's click handler.
 */
package com.syvonia.photo.resizer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.databinding.ItemSelectSocialNetworkActivityBinding
import com.syvonia.photo.resizer.ui.datamodels.SocialMediaName

class MenuAdapterSelectSocialNetwork(
    val context: Context,
    val list: List<SocialMediaName>,
    val informer: OnItemClick
) : RecyclerView.Adapter<MenuAdapterSelectSocialNetwork.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): MenuAdapterSelectSocialNetwork.ViewHolder {

        // Passing false for attachToRoot lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        val v = LayoutInflater.from(context).inflate(R.layout.item_select_social_network_activity, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MenuAdapterSelectSocialNetwork.ViewHolder, position: Int) {
        val menu: SocialMediaName = list.get(position)
        // mBinding is null when the inflated view is not a data-binding layout; the row then stays
        // unbound, but the click handler below is still set.
        holder.mBinding?.let {
            it.menu = menu
        }

        // Each bind replaces the recycled holder's previous listener, so a click reports the item
        // captured at its current position.
        holder.itemView.setOnClickListener {
            informer.onItemClicked(menu.socialMediaName)
        }
    }

    private fun getString(resStringId: Int) = context.resources.getString(resStringId)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ItemSelectSocialNetworkActivityBinding? = DataBindingUtil.bind(itemView)
    }

    interface OnItemClick {
        fun onItemClicked(socialMediaName: String)
    }
}
