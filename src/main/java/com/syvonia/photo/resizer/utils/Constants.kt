/*
 * Holds the request codes, intent and bundle keys, and output folder locations that the other
 * files use. The folder helpers only build File and Uri values from the external storage root;
 * they create no directories.
 */
package com.syvonia.photo.resizer.utils

import android.content.Context
import android.net.Uri
import android.os.Environment

import java.io.File

const val RC_STORAGE_PERMISSION = 444
const val RC_IMAGE_FROM_CAMERA = 102
const val RC_IMAGE_FROM_GALLERY = 103
const val RC_MULTIPLE_IMAGES_FROM_GALLERY = 104
const val KEY_SAVE_STATE = "keySaveState"
const val KEY_SAVE_WIDTH = "keySaveWidth"
const val KEY_SAVE_HEIGHT = "keySaveHeight"
const val KEY_SAVE_ARX = "keySaveARX"
const val KEY_SAVE_ARY = "keySaveARY"
const val KEY_SAVE_KEY = "keySaveKey"
const val KEY_SAVE_NAME = "keySaveName"
const val EXTRA_KEY_IMAGE_ABSOLUTE_PATH = "imageAbsolutePath"
const val EXTRA_KEY_COMPRESSION_RATE = "reduceImageQuality"
const val KEY_INPUT_DATA_WORKER_ID = "keyWorkerId"
const val EXTRA_KEY_SOCIAL_MEDIA_NAME = "socialMediaName"
const val EXTRA_KEY_SOCIAL_MEDIA_KEY = "socialMediaKey"
/**
 * Returns a path under the app's Android/data directory on external storage, keyed by package
 * name. A new File is built on each call.
 */
fun getInternalFolder(context: Context): File {
    return File(
        Environment.getExternalStorageDirectory().toString() + "/Android/data/" + context.packageName + "/Image/Compressed"
    )
}

/**
 * Recomputed on every read, so it always reflects the current external storage root.
 */
val folder: File get() {
    return File(
        Environment.getExternalStorageDirectory().toString() + "/CompressionAlgo/" + "/Image/Compressed"
    )
}

val folderUri: Uri get() {
    return Uri.fromFile(folder)
}
