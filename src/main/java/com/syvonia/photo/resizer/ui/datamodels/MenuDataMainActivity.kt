package com.syvonia.photo.resizer.ui.datamodels

import com.syvonia.photo.resizer.ui.enums.MainMenuType

/**
 * This data class will hold data for MainActivity
 */
data class MenuDataMainActivity(
    val menuType: MainMenuType,
    val resIdIcon: Int,
    val title: String,
    val description: String
)
