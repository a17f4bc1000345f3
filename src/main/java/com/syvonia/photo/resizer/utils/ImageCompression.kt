package com.syvonia.photo.resizer.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.syvonia.photo.resizer.db.CompressionTask
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Compresses task images into the compressed folder. The static helpers resolve content URIs
 * through the context kept by with().
 */
class ImageCompression(val context: Context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        fun with(context: Context) {
            appContext = context.applicationContext
        }

        /**
         * A file URI gives its path, a content URI the DATA column its provider reports, and
         * anything else is taken as a path already.
         */
        fun getRealPathFromURI(contentURI: String): String? {
            val uri = Uri.parse(contentURI)
            return when (uri.scheme) {
                "file" -> uri.path
                "content" -> appContext?.contentResolver
                    ?.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.path
                else -> contentURI
            }
        }

        /**
         * The largest power of two that keeps both sides of the decode at or above the requested
         * size; e.g. 4000x3000 asked for 1280x960 gives 2.
         */
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            var inSampleSize = 1
            val halfHeight = options.outHeight / 2
            val halfWidth = options.outWidth / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
            return inSampleSize
        }

        /**
         * The compressed folder that the folder screen lists, created when missing.
         */
        fun destinationFile(context: Context): File {
            folder.mkdirs()
            return folder
        }

        fun getFilename(dir: File): String {
            var index = 0
            var file: File
            do {
                file = File(dir, "IMG_${System.currentTimeMillis()}_${index++}.jpg")
            } while (file.exists())
            return file.absolutePath
        }
    }

    /**
     * The task's level is a compression rate (the seek bar's reduceImageQuality, the quality
     * dialog's low to high), so the JPEG is written at quality 100 minus that level: over the
     * original when the task replaces it, else as a new file in the compressed folder.
     */
    fun compressAndSaveFolder(task: CompressionTask): String {
        val bitmap = task.imagePath?.toBitmap(context) ?: throw FileNotFoundException(task.imagePath)
        val path = if (task.isReplaceOriginal) task.imagePath else getFilename(destinationFile(context))
        FileOutputStream(path).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, (100 - task.imageQuality).coerceIn(0, 100), it)
        }
        return path
    }
}
