/*
 * Groups static helpers for finding, naming and sizing image files. They resolve content Uris to
 * paths, create camera temp files, and ask the media scanner to index new files. They also read
 * every MediaStore image into CameraImagesDetail objects and format byte counts as readable text.
 * Each helper that opens a cursor closes it before returning. Sizes come from the file system, or
 * from the content resolver when it reports a non-zero value.
 */
package com.syvonia.photo.resizer.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.syvonia.photo.resizer.ui.datamodels.CameraImagesDetail

import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class FileUtils {
  companion object{

        /**
         * Falls back to the Uri's own path when the resolver returns no cursor. Otherwise it reads
         * the DATA column of the first row and returns null when that column holds null.
         */
        fun getPathFromUri(context: Activity, uri: Uri): String? {
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            return if (cursor == null) {
                uri.path
            } else {
                cursor.moveToFirst()
                val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                // The cursor is closed on both branches.
                if (cursor.getString(idx) != null) {
                    val realPath: String? = cursor.getString(idx)
                    cursor.close()
                    realPath
                } else {
                    cursor.close()
                    null
                }
            }
        }

        @Throws(IOException::class)
        fun createImageFileInCameraFolder(context: Context): File {
            // The timestamp prefix groups names by second. createTempFile adds its own random part
            // before ".jpg", so two calls in the same second still get different files. The !!
            // throws when external storage has no pictures directory to offer.
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val storageDir: File? =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            return File.createTempFile(
                "JPEG_" + timeStamp + "_",".jpg",storageDir!!)
        }

        /**
         * A null or empty path returns without broadcasting. Otherwise the media scanner is asked
         * to index the file so that gallery queries can find it.
         */
        fun scanMediaFilesBroadCast(context: Context, absolutePath: String?) {
            if (absolutePath == null || absolutePath.isEmpty()) {
                return
            }
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val resultUri = Uri.fromFile(File(absolutePath))
            scanIntent.data = (resultUri)
            context.sendBroadcast(scanIntent)
        }

    /**
     * Newest first by _ID; a null cursor throws NullPointerException, and the cursor is closed
     * once every row is read.
     */
    fun getAllImages(context: Context, onlyCameraImage: Boolean = false): ArrayList<CameraImagesDetail>{
        val cameraImages = ArrayList<CameraImagesDetail>()
        val allImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.ImageColumns.DATA,  MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.SIZE, MediaStore.Images.ImageColumns.WIDTH, MediaStore.Images.ImageColumns.HEIGHT, MediaStore.Images.ImageColumns.DATE_ADDED)
        // Passes no selection, so every external image is returned, sorted by _ID with the newest
        // row first.
        val cursor: Cursor? = context.contentResolver.query(allImageUri, projection, null,null, MediaStore.Images.ImageColumns._ID +" DESC")
        if (cursor == null){
            throw NullPointerException()
        }else{
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider omits any
            // projected column.
            val dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
            val sizeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)
            val widthColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH)
            val heightColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT)
            val dateTakenColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)
            val displayColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)
            val bucketColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
            cursor.let {
                while (it.moveToNext()) {
                    val data = it.getString(dataColumnIndex)
                    val displayName = it.getString(displayColumnIndex)
                    val bucketName = it.getString(bucketColumnIndex)
                    val width = it.getLong(widthColumnIndex)
                    val height = it.getLong(heightColumnIndex)
                    val size = it.getLong(sizeColumnIndex)
                    val dateTaken = it.getLong(dateTakenColumnIndex)
                    // The bucket comparison is case-insensitive through toLowerCase, so buckets
                    // named "Camera" and "camera" are both kept.
                    if (onlyCameraImage) {
                        if (bucketName.toLowerCase() == "camera") {
                            // The constructor takes height before width, so the argument order
                            // here must match CameraImagesDetail when either changes.
                            cameraImages.add(
                                CameraImagesDetail(
                                    data,
                                    displayName,
                                    bucketName,
                                    size,
                                    dateTaken,
                                    height,
                                    width
                                )
                            )
                        }
                    }else{
                            cameraImages.add(
                                CameraImagesDetail(
                                    data,
                                    displayName,
                                    bucketName,
                                    size,
                                    dateTaken,
                                    height,
                                    width
                                )
                            )

                    }
                }
                it.close()
            }
        }

        return cameraImages
    }

        /**
         * Prefers the size the resolver reports and uses File.length only when there is no cursor
         * or the reported size is 0. For example, a file of 2048 bytes whose resolver row says 0
         * returns 2048.
         */
        fun getFileSize(context: Context, absoluteFilePath: String): Long{
            val file = File(absoluteFilePath)
            val size: Long = file.length()
            val contentUri = Uri.fromFile(file)
            val cursor: Cursor? = context.contentResolver.query(contentUri, null, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst()
                val fileSize: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE))
                cursor.close()
                return if (fileSize == 0L){
                    size
                } else{
                    fileSize
                }
            }else{
                return size
            }
        }

        /**
         * Reads the size straight from the file system; java.io.File.length returns 0 for a
         * missing file.
         */
        fun getFileSize(absoluteFilePath: String): Long {
            return File(absoluteFilePath).length()
        }


        /**
         * Each threshold is 1024 times the previous one, and a value is divided by the threshold
         * one step below its range. For example, 1536.0 is at least 1024 and less than 1048576, so
         * it becomes 1536 / 1024 = 1.5 and prints "1.5 kb". A null input prints "???".
         */
        fun sizeOfFile(sizeInByte: Double?): String{
            val byte = 1024L
            val kb = byte * byte
            val mb = kb * byte
            val gb = mb * byte
            val tb = gb * byte
            val pb = tb * byte
            return if (sizeInByte == null){
                "???"
            }else{
                if (sizeInByte < byte){
                    "${floatForm(sizeInByte)} byte"
                }else if (sizeInByte >= byte && sizeInByte < kb){
                    "${floatForm(sizeInByte  / byte)} kb"
                }else if (sizeInByte >= kb && sizeInByte < mb){
                    "${floatForm(sizeInByte  / kb)} mb"
                }else if (sizeInByte >= mb && sizeInByte < gb){
                    "${floatForm(sizeInByte  / mb)} gb"
                }else if (sizeInByte >= gb && sizeInByte < tb){
                    "${floatForm(sizeInByte  / gb)} tb"
                }else if (sizeInByte >= tb && sizeInByte < pb){
                    "${floatForm(sizeInByte  / tb)} pb"
                }else if (sizeInByte >= pb){
                    "${floatForm(sizeInByte  / pb)} eb"
                }else{
                    "???"
                }
            }
        }
      /**
       * Keeps at most two decimals and drops trailing zeros, so 1.50 prints as "1.5". The default
       * locale picks the decimal separator, and DecimalFormat rounds half-even by default.
       */
      private fun floatForm(d: Double): String {
            return DecimalFormat("#.##").format(d)
        }
    }
}
