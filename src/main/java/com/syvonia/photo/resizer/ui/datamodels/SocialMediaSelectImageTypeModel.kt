package com.syvonia.photo.resizer.ui.datamodels

import com.syvonia.photo.resizer.db.SocialMediaImageInfo

/**
 * this data class pairs an image type with its social media image info
 */
data class SocialMediaSelectImageTypeModel(
    val imageType: SelectImageType,
    val imageInfo: SocialMediaImageInfo
)
