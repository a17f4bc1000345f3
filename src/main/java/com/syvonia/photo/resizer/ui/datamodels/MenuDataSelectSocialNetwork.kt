package com.syvonia.photo.resizer.ui.datamodels

import com.syvonia.photo.resizer.ui.enums.SelectSocialNetworkType

/**
 * This data class will hold menu data for selecting a social network
 */
data class MenuDataSelectSocialNetwork(
    val networkType: SelectSocialNetworkType,
    val iconResId: Int,
    val title: String
)
