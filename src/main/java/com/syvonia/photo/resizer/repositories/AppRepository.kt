/*
 * Puts the social-media image DAO and the compression-task DAO behind one injectable class. Both
 * DAOs are read once from the AppCompressionAlgo singleton when a repository is constructed. Every
 * compression method filters by a workerId. Apart from getCompletedCompression, which returns
 * LiveData, each method returns its result directly from the DAO call.
 */
package com.syvonia.photo.resizer.repositories

import androidx.lifecycle.LiveData
import com.syvonia.photo.resizer.AppCompressionAlgo
import com.syvonia.photo.resizer.db.CompressionTask
import com.syvonia.photo.resizer.db.CompressionTaskDao
import com.syvonia.photo.resizer.db.SocialMediaImageInfo
import com.syvonia.photo.resizer.db.SocialMediaImageInfoDao
import com.syvonia.photo.resizer.ui.datamodels.SocialMediaCategories
import com.syvonia.photo.resizer.ui.datamodels.SocialMediaName
import com.syvonia.photo.resizer.utils.FileUtils
import javax.inject.Inject

/**
 * The constructor takes no parameters, so Dagger can build this class without any module binding.
 */
class AppRepository @Inject constructor() {
    /**
     * AppCompressionAlgo.getInstance() must be ready before any repository is created, because
     * both DAO fields below read from it during construction.
     */
    private val app= AppCompressionAlgo.getInstance()

    private val socialMediaImageInfoDao: SocialMediaImageInfoDao = app.socialMediaImageInfoDao
    private val compressionTaskDao: CompressionTaskDao = app.compressionTaskDao

    fun getSocialMediaName():List<SocialMediaName>{
        return socialMediaImageInfoDao.getSocialMediaName()
    }

    fun getSocialMediaCategoriesListByName(socialMediaName: String):List<SocialMediaCategories>{
        return socialMediaImageInfoDao.getSocialMediaCategoriesListByName(socialMediaName)
    }

    fun getImageInfoListByCategory(categoryOfImage: String):List<SocialMediaImageInfo>{
        return socialMediaImageInfoDao.getImageInfoListByCategory(categoryOfImage)
    }

    fun insertListForCompression(list:List<CompressionTask>) {
        compressionTaskDao.insert(list)
    }

    /**
     * Returns LiveData, so observers see the count change as tasks complete.
     * getAllCompressionCount gives the fixed total to compare it with.
     */
    fun getCompletedCompression(workerId:Long):LiveData<Int>{
        return compressionTaskDao.getCompletedTaskCount(workerId)
    }

    /**
     * This is a one-time read, unlike getCompletedCompression.
     */
    fun getAllCompressionCount(workerId: Long):Int{
        return compressionTaskDao.getAllTaskCount(workerId)
    }

    fun cancelCompressionTask(workerId: Long){
        compressionTaskDao.cancelCompressionTask(workerId)
    }

    fun getAllTask(workerId: Long): List<CompressionTask> {
        return compressionTaskDao.getAllTask(workerId)
    }

    /**
     * For example, an original total of 5000 and a compressed total of 3500 give 1500.0, which
     * FileUtils.sizeOfFile turns into display text.
     */
    fun getSavedSize(workerId: Long): String {
        val originalSize = compressionTaskDao.getOriginalImagesSize(workerId)
        val compressedSize = compressionTaskDao.getCompressedImagesSize(workerId)

        val savedSize = originalSize.toDouble() - compressedSize.toDouble()

        // A compressed total larger than the original saves nothing, so it is reported as 0.
        return FileUtils.sizeOfFile(savedSize.coerceAtLeast(0.0))

    }

}
