/*
 * Declares Room queries that narrow SocialMediaImageInfo step by step. They go from the distinct
 * platform names, to the distinct categories for one name, to every row in one category. Inserts
 * overwrite any row whose primary key already exists.
 */
package com.syvonia.photo.resizer.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvonia.photo.resizer.ui.datamodels.SocialMediaCategories
import com.syvonia.photo.resizer.ui.datamodels.SocialMediaName

@Dao
interface SocialMediaImageInfoDao {

    @Query("SELECT DISTINCT socialMediaName FROM SocialMediaImageInfo ")
    fun getSocialMediaName(): List<SocialMediaName>

    @Query("SELECT DISTINCT categoryOfImage FROM SocialMediaImageInfo WHERE socialMediaName=:socialMediaName")
    fun getSocialMediaCategoriesListByName(socialMediaName: String): List<SocialMediaCategories>

    /**
     * This filters on the category alone, not the platform, so a category name shared by two
     * platforms returns the rows of both.
     */
    @Query("SELECT * FROM SocialMediaImageInfo WHERE categoryOfImage=:categoryOfImage")
    fun getImageInfoListByCategory(categoryOfImage: String): List<SocialMediaImageInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: SocialMediaImageInfo)

    /**
     * Each element that conflicts replaces its existing row, so duplicates in the list end with
     * the last one written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: List<SocialMediaImageInfo>)
}
