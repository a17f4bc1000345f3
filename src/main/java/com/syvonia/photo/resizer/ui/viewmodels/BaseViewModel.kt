/*
 * Exposes the repository to screens and queues batches of photo compression jobs. Social media
 * lookups pass straight through to the repository, except that categories and their images are
 * flattened into one list of TITLE and INFO rows for display. insertListForCompression stamps
 * every task in a batch with a new workerId, and that id is the key the progress, count, cancel,
 * task list and saved-size methods later pass back to the repository. A caller must therefore keep
 * the id from the field after queuing a batch.
 */
package com.syvonia.photo.resizer.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager

import com.syvonia.photo.resizer.db.CompressionTask
import com.syvonia.photo.resizer.db.SocialMediaImageInfo
import com.syvonia.photo.resizer.repositories.AppRepository
import com.syvonia.photo.resizer.ui.datamodels.CameraImagesDetail
import com.syvonia.photo.resizer.ui.datamodels.SelectImageType
import com.syvonia.photo.resizer.ui.datamodels.SocialMediaName
import com.syvonia.photo.resizer.ui.datamodels.SocialMediaSelectImageTypeModel
import com.syvonia.photo.resizer.utils.FileUtils

import java.util.Calendar

import javax.inject.Inject

/**
 * The repository is injected, and every data call is delegated to it.
 */
class BaseViewModel @Inject constructor(var repo: AppRepository) : ViewModel() {
    val workerManager: WorkManager = WorkManager.getInstance()
    /**
     * Holds the batch id of the most recent insertListForCompression call; starting a new batch
     * replaces it.
     */
    var workerId: Long = 0L

    fun getSocialMediaName(): List<SocialMediaName> {
        return repo.getSocialMediaName()
    }

    /**
     * Runs the repository queries on the calling thread for each category of the named network.
     * Categories with no images add no rows. The TITLE row carries the same image as the INFO row
     * that follows it. For example, category A with images a1 and a2 and category B with b1 give
     * TITLE a1, INFO a1, INFO a2, TITLE b1, INFO b1.
     */
    fun getSocialMediaSelectImageTypeModelList(socialMediaName: String): List<SocialMediaSelectImageTypeModel> {
        val list: MutableList<SocialMediaSelectImageTypeModel> = ArrayList()
        for (item in repo.getSocialMediaCategoriesListByName(socialMediaName)) {

            val imageList: List<SocialMediaImageInfo> = repo.getImageInfoListByCategory(item.categoryOfImage)
            // The first image of each category is preceded by a title entry
            var isTitleIncluded = true
            for (image in imageList) {
                if (isTitleIncluded) {
                    list.add(
                        SocialMediaSelectImageTypeModel(
                            SelectImageType.TITLE,
                            image
                        )
                    )
                }
                list.add(SocialMediaSelectImageTypeModel(SelectImageType.INFO, image))
                isTitleIncluded = false
            }

        }
        return list
    }

    fun insertListForCompression(list: List<CameraImagesDetail>, isReplaceOriginal: Boolean, imageQuality: Int) {
        val taskList: MutableList<CompressionTask> = ArrayList()
        workerId = 0L
        // Builds the batch id from the clock times 100. A reading of 5000 ms gives 500000, so
        // batches started in different milliseconds get different ids.
        workerId = Calendar.getInstance().timeInMillis * 100
        // Each image becomes one task with the same quality and replace flag. Its starting size is
        // read from disk now, and a null path throws NullPointerException. An empty list stores no
        // tasks, but the workerId still changes.
        for (item in list) {
            taskList.add(
                CompressionTask(
                    0,
                    workerId,
                    item.path,
                    FileUtils.getFileSize(item.path!!),
                    null,
                    null,
                    item.displayName,
                    imageQuality,
                    false,
                    isReplaceOriginal,
                    false
                )
            )
        }
        repo.insertListForCompression(taskList)

    }

    /**
     * The LiveData lets a screen watch the completed count for one batch as the repository updates
     * it.
     */
    fun getCompletedCompression(workerId: Long): LiveData<Int> {
        return repo.getCompletedCompression(workerId)
    }

    fun getAllCompressionCount(workerId: Long): Int {
        return repo.getAllCompressionCount(workerId)
    }

    fun cancelCompressionTask(workerId: Long) {
        repo.cancelCompressionTask(workerId)
    }

    fun getAllTask(workerId: Long): List<CompressionTask> {
        return repo.getAllTask(workerId)
    }

    fun getSavedSize(workerId: Long): String {
        return repo.getSavedSize(workerId)
    }

}
