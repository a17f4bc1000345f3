/*
 * Runs batch image compression in the background through WorkManager. compressionReq puts a batch
 * id into the request's input data, and doWork reads it back, loads that batch's task rows from
 * the DAO and compresses each image in order. After each image the row is saved with its output
 * path and size, the media scanner is told about the file, and a progress notification keyed by
 * the batch id is refreshed. A cancel flag is checked before each image; if it is never set, a
 * final notification reports the bytes saved, using the DAO's size totals.
 */
package com.syvonia.photo.resizer.workmanager

import android.content.Context
import android.content.res.Resources
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.syvonia.photo.resizer.AppCompressionAlgo
import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.utils.FileUtils
import com.syvonia.photo.resizer.utils.ImageCompression
import com.syvonia.photo.resizer.utils.KEY_INPUT_DATA_WORKER_ID
import com.syvonia.photo.resizer.utils.NotificationHelper

class CompressionWorker(val context: Context, workParams: WorkerParameters) : Worker(context, workParams) {
    override fun doWork(): Result {
        val taskId = inputData.getLong(KEY_INPUT_DATA_WORKER_ID, 0L)
        // getLong also returns 0 when the key is absent, so a request not built by compressionReq
        // fails at once.
        if (taskId==0L){
            return Result.failure()
        }
        val compression = ImageCompression(context)
        val taskDao = AppCompressionAlgo.getInstance().compressionTaskDao
        val taskList = taskDao.getAllTask(taskId)
        val compressedImages = mutableListOf<String>()
        val totalImages = taskList.size
        var compressedCount = 0
        for (task in taskList) {
            // Check if the task is canceled
            if (taskDao.isCanceled(task.id)) {
                cancelProgressNotification(context, taskId)
                // Canceling returns success rather than failure. Rows already updated stay
                // completed, later rows are left as they were, and the progress notification is
                // removed with no completion notice.
                return Result.success()
            }
            // Compress and save the image
            val outputPath = compression.compressAndSaveFolder(task)
            compressedImages.add(outputPath)

            task.isCompleted = true
            task.compressedPath = outputPath
            task.compressImageSize = FileUtils.getFileSize(context, outputPath)
            // The fields are set before update so the stored row carries them. The size totals
            // read in showCompletedNotification come from these stored rows.
            taskDao.update(task)

            FileUtils.scanMediaFilesBroadCast(context, task.compressedPath)

            // Update the compressed image count and progress
            compressedCount++
            val progress = (compressedCount.toFloat() / totalImages * 100).toInt()

            // Progress is a percentage truncated to Int: 3 of 8 images gives 37.5, shown as 37.
            // With an empty task list the loop never runs, so no division by zero can happen.
            showProgressNotification(context, taskId, progress, totalImages, compressedCount)
        }
        // Reached only when no cancel flag was seen. It uses the same notification id as the
        // progress updates.
        showCompletedNotification(context, taskId)
        return Result.success()
    }

    private fun showCompletedNotification(
        context: Context,
        workerId: Long,
    ) {
        val repo = AppCompressionAlgo.getInstance()
        val originalSize = repo.compressionTaskDao.getOriginalImagesSize(workerId)
        val compressedSize = repo.compressionTaskDao.getCompressedImagesSize(workerId)
        val resources: Resources = context.resources

        // Output larger than the input saves nothing: 2 MB in and 2.5 MB out reports 0 byte.
        val savedSize = toSize((originalSize.toDouble() - compressedSize.toDouble()).coerceAtLeast(0.0))

        val titleNotification = resources.getString(R.string.title_notification);
        val contentNotification = resources.getString(R.string.content_notification);
        val finalContentNotification = String.format(contentNotification,savedSize);

        val notificationHelper = NotificationHelper(context)
        // toInt keeps only the low 32 bits of the batch id for the notification id.
        notificationHelper.createNotification(titleNotification,finalContentNotification,workerId.toInt())
    }

    private fun showProgressNotification(
        context: Context,
        workerId: Long,
        progress: Int,
        totalImages: Int,
        compressedImages: Int
    ){
        val notificationHelper = NotificationHelper(context)
        notificationHelper.createProgressNotification(
            contentTitle = "Compressing...",
            contentText = "$compressedImages/$totalImages images compressed",
            notificationId = workerId.toInt(),
            maxProgress = 100,
            currentProgress = progress,
            isIndeterminate = false
        )
    }

    private fun cancelProgressNotification(context: Context, workerId: Long){
        val notificationHelper = NotificationHelper(context)
        notificationHelper.cancelNotification(workerId.toInt())
    }

    private fun toSize(sizeInLong: Double): String {
        return FileUtils.sizeOfFile(sizeInLong)
    }
}

/**
 * This only builds the request; enqueueing it is up to the caller.
 */
fun compressionReq(workerId: Long): OneTimeWorkRequest = OneTimeWorkRequestBuilder<CompressionWorker>()
    .setInputData(Data.Builder().putLong(KEY_INPUT_DATA_WORKER_ID,workerId).build())
    .build()
