/*
 * Builds the main screen's fixed menu of three entries, each with a type, icon, title and
 * description, and reports the tapped entry's MainMenuType through OnItemClick. The entries are
 * created once, when the adapter is constructed, with their text looked up from string resources
 * through the given context. Each row binds its whole MenuDataMainActivity object through data
 * binding.
 */
package com.syvonia.photo.resizer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.databinding.ItemActivityMainBinding
import com.syvonia.photo.resizer.ui.datamodels.MenuDataMainActivity
import com.syvonia.photo.resizer.ui.enums.MainMenuType

class MenuAdapterMainActivity(val context: Context, val informer: OnItemClick) :
    RecyclerView.Adapter<MenuAdapterMainActivity.ViewHolder>() {

    /**
     * The menu is built during construction, so the context passed in must already resolve
     * resources at that point.
     */
    private val menuList = getMenuList()

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_activity_main, parent, false)

        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menu = menuList[position]

        holder.mBinding?.setMenu(menu)

        // The host receives the menu type rather than the position, so it can act without knowing
        // the list order.
        holder.itemView.setOnClickListener {
            informer.onItemClicked(menu.menuType)
        }
    }

    /**
     * Display order follows the order of the add calls, not the numbers in the resource names:
     * compress photo first, crop or resize second, free up space last. To reorder the menu, move
     * the add calls.
     */
    private fun getMenuList(): List<MenuDataMainActivity> {
        val menuList = mutableListOf<MenuDataMainActivity>()

        menuList.add(
            MenuDataMainActivity(
                MainMenuType.COMPRESS_PHOTO,
                R.drawable.resize_photos_main_icon,
                getString(R.string.main_menu_2_title),
                getString(R.string.main_menu_2_description)
            )
        )

        menuList.add(
            MenuDataMainActivity(
                MainMenuType.CROP_OR_RESIZE_PHOTO,
                R.drawable.crop_photos_main_icon,
                getString(R.string.main_menu_3_title),
                getString(R.string.main_menu_3_description)
            )
        )

        menuList.add(
            MenuDataMainActivity(
                MainMenuType.FREE_UP_PHONE_SPACE,
                R.drawable.freeup_space_main_icon,
                getString(R.string.main_menu_1_title),
                getString(R.string.main_menu_1_description)
            )
        )


        return menuList
    }

    /**
     * This helper is used only by getMenuList to read titles and descriptions from the context's
     * resources.
     */
    private fun getString(resStringId: Int): String = context.resources.getString(resStringId)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ItemActivityMainBinding? = DataBindingUtil.bind(itemView)
    }

    interface OnItemClick {
        fun onItemClicked(menuType: MainMenuType)
    }
}
