/*
 * Small Android helpers for messages, resource lookup, media scanning and images; they share no
 * state. The main path is String.toBitmap. It reads a file's bounds and fits them within 1280
 * pixels on the longer side. It then decodes a subsampled bitmap, scales it onto a fresh canvas
 * and applies the EXIF rotation. Bitmap.rotate turns a bitmap that is already loaded.
 */
package com.syvonia.photo.resizer.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast

import java.io.IOException

@JvmOverloads
internal fun Activity.toast(text: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(applicationContext, text, length).show()
}

internal fun getDrawableImageId(c: Context, imageName: String): Int {
    // Resources.getIdentifier returns 0 when the package has no drawable by that name, so callers
    // must check for 0 before using the id.
    return c.resources.getIdentifier(imageName, "drawable", c.packageName)
}

fun scanGallery(context: Context) {
    // Scans the external storage root path with no MIME types; the completion callback ignores its
    // path and Uri, so nothing waits on or reports the result.
    MediaScannerConnection.scanFile(
            context,
            arrayOf(Environment.getExternalStorageDirectory().toString()),
            null
    ) { _, _ -> }
}

/**
 * Maps each Uri through toString, keeping the order; no path resolution happens here.
 */
fun List<Uri>.toAbsolutePath(context: Activity): List<String> {
    val arrayList: ArrayList<String> = ArrayList()
    this.forEach {
        arrayList.add(it.toString())
    }
    return arrayList
}

/**
 * Returns null when the file's bounds or pixels can't be read, the target bitmap can't be
 * allocated or the EXIF read throws IOException. Otherwise the result's longer side is at most
 * 1280.
 */
internal fun String.toBitmap(context: Context): Bitmap? {
    val imagePath = ImageCompression.getRealPathFromURI(this)

    var scaledBitmap: Bitmap? = null
    val MAX_IMAGE_SIZE = 1280f

    // First decode with inJustDecodeBounds=true to check dimensions
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and outHeight,
    // so bmp stays null until the second decode.
    var bmp = BitmapFactory.decodeFile(imagePath, options)

    var widthTmp = options.outWidth
    var heightTmp = options.outHeight

    if (widthTmp > 0 && heightTmp > 0) {

        val calculatedImageRatio = widthTmp.toFloat() / heightTmp
        if (calculatedImageRatio < 1) {
            // left right vertical long shot
            if (heightTmp > MAX_IMAGE_SIZE || widthTmp > MAX_IMAGE_SIZE) {
                // For example, 3000 by 4000 gives 1280 / 4000 * 3000 = 960, so the target becomes
                // 960 by 1280.
                widthTmp = (MAX_IMAGE_SIZE / heightTmp * widthTmp).toInt()
                heightTmp = MAX_IMAGE_SIZE.toInt()
            }

        } else if (calculatedImageRatio > 1) {

            // Horizontal long shot
            if (heightTmp > MAX_IMAGE_SIZE || widthTmp > MAX_IMAGE_SIZE) {
                heightTmp = (MAX_IMAGE_SIZE / widthTmp * heightTmp).toInt()
                widthTmp = MAX_IMAGE_SIZE.toInt()
            }
        } else {

            // Square ratio
            if (heightTmp > MAX_IMAGE_SIZE || widthTmp > MAX_IMAGE_SIZE) {
                heightTmp = MAX_IMAGE_SIZE.toInt()
                widthTmp = heightTmp
            }
        }

        // Determine how much to scale down the image
        val scale = ImageCompression.calculateInSampleSize(options, widthTmp, heightTmp)
        options.inSampleSize = scale
        options.inJustDecodeBounds = false
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)

        try {
            bmp = BitmapFactory.decodeFile(imagePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        // If the decode threw OutOfMemoryError, bmp still holds the null from the bounds pass, so
        // this returns null.
        bmp ?: return null

        try {
            scaledBitmap = Bitmap.createBitmap(widthTmp, heightTmp, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        // After the second decode, outWidth and outHeight hold the subsampled size; a 3000 by 4000
        // file decoded at sample size 2 becomes 1500 by 2000, and both ratios come out as 0.64.
        val ratioX: Float = widthTmp.toFloat() / options.outWidth
        val ratioY: Float = heightTmp.toFloat() / options.outHeight

        val middleX = widthTmp / 2.0f
        val middleY = heightTmp / 2.0f

        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap ?: return null)

        canvas.setMatrix(scaleMatrix)
        // The bitmap is drawn centred on the middle point and scaled about that same point, so it
        // fills the target exactly.
        canvas.drawBitmap(bmp, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))


        try {
            val exif = ExifInterface(imagePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

            Log.e("EXIF", "Exif: $orientation")

            val matrix = Matrix()

            // EXIF orientations 6, 3 and 8 rotate by 90, 180 and 270 degrees; any other value,
            // mirrored ones included, leaves the matrix as identity.
            when (orientation) {
                6 -> {
                    matrix.postRotate(90f);
                    Log.e("EXIF", "Exif: $orientation")
                }
                3 -> {
                    matrix.postRotate(180f);
                    Log.e("EXIF", "Exif: $orientation")
                }
                8 -> {
                    matrix.postRotate(270f);
                    Log.e("EXIF", "Exif: $orientation")
                }
            }

            // A 90 or 270 degree turn swaps the sides, so 960 by 1280 comes back as 1280 by 960.
            return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return null
}


internal fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    // Filtering is on, and an angle that is not a multiple of 90 gives a larger bitmap that covers
    // the rotated bounds.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
