package com.syvonia.photo.resizer.ui.datamodels

/**
 * This class holds a social media image category
 */
data class SocialMediaCategories(val categoryOfImage: String)
