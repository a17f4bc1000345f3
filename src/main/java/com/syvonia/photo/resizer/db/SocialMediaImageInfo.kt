/*
 * Room row describing one image size preset for a social platform, holding its target pixel size
 * and aspect ratio.
 */
package com.syvonia.photo.resizer.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class SocialMediaImageInfo(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "socialMediaName") val socialMediaName: String,
    @ColumnInfo(name = "categoryOfImage") val categoryOfImage: String,
    @ColumnInfo(name = "typeOfImage") val typeOfImage: String,
    @ColumnInfo(name = "width") val width: Int,
    @ColumnInfo(name = "height") val height: Int,
    @ColumnInfo(name = "aspectRatioX") val aspectRatioX: Float,
    @ColumnInfo(name = "aspectRatioY") val aspectRatioY: Float,
    @ColumnInfo(name = "isPredefined") val isPredefined: Boolean,
    @ColumnInfo(name = "isSelected") val isSelected: Boolean?
) {
    /**
     * Builds a drawable resource name from the platform name by trimming it, lowercasing it and
     * dropping inner spaces, so " My Site " gives ic_social_mysite.
     */
    fun getDrawableName(): String {
        return "ic_social_" + socialMediaName.trim().lowercase().replace(" ", "")
    }
}
