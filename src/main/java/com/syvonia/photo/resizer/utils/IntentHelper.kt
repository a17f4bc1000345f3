/*
 * Holds one mutable list of image details in a companion object, shared process-wide.
 */
package com.syvonia.photo.resizer.utils

import com.syvonia.photo.resizer.ui.datamodels.CameraImagesDetail

class IntentHelper{
    companion object{
        var cameraImagesDetail: ArrayList<CameraImagesDetail> = ArrayList()
    }
}
