/*
 * Takes a photo from the camera or the gallery, sends it to UCrop for free-style cropping into a
 * JPEG, and opens CropImageShareActivity with the cropped file's URI. Control runs from pickPhoto
 * to pickImageFromCamera or pickImageFromGallery, then to onActivityResult. There, request code
 * 102 (camera) or 103 (gallery) leads to setPicToCrop, and the UCrop screen returns with
 * UCrop.REQUEST_CROP. currentPhotoPath is the state shared across these steps: it is set before
 * the camera starts and read when the camera returns. It is therefore saved in the instance state
 * under "keySaveState" so it survives the activity being recreated in between.
 */
package com.syvonia.photo.resizer.ui.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.ui.dialogs.ImageSourceSelectionDialog
import com.syvonia.photo.resizer.utils.EXTRA_KEY_IMAGE_ABSOLUTE_PATH
import com.syvonia.photo.resizer.utils.FileUtils
import com.syvonia.photo.resizer.utils.ImageCompression
import com.syvonia.photo.resizer.utils.KEY_SAVE_STATE
import com.syvonia.photo.resizer.utils.RC_IMAGE_FROM_CAMERA
import com.syvonia.photo.resizer.utils.RC_IMAGE_FROM_GALLERY
import com.syvonia.photo.resizer.utils.toast
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException

class CropActivity : BaseActivity(), View.OnClickListener {
    val TAG = "CropActivity"
    /**
     * Absolute path of the file the camera app writes into; it stays null until
     * pickImageFromCamera creates that file.
     */
    var currentPhotoPath: String? = null
    lateinit var imageSourceDialog: ImageSourceSelectionDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)

        // Restores the pending camera path if the activity was recreated while the camera app was
        // in front; onRestoreInstanceState repeats this same read.
        if (savedInstanceState != null) {
            val mCurrentPhotoPath = savedInstanceState.getString(KEY_SAVE_STATE)
            if (mCurrentPhotoPath != null) {
                currentPhotoPath = mCurrentPhotoPath
            }
        }

        initListener()

    }

    private fun initListener() {
        val toolbarSelectCropImageActivity =
            findViewById<Toolbar>(R.id.toolbar_select_crop_image_activity)
        toolbarSelectCropImageActivity.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Without any camera feature the gallery opens directly; otherwise a dialog offers the camera
     * (positive button) or the gallery (negative button).
     */
    private fun pickPhoto() {
        val hasCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        if (!hasCamera) {
            pickImageFromGallery()
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.pick_image_message))
            builder.setPositiveButton(R.string.pick_image_positive_button) { dialog, _ ->
                pickImageFromCamera()
                dialog.dismiss()
            }
            builder.setNegativeButton(R.string.pick_image_negative_button) { dialog, _ ->
                pickImageFromGallery()
                dialog.dismiss()
            }
            builder.show()
        }
    }

    fun pickImageFromCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no app can handle the capture intent, the gallery is used instead.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            // An IOException leaves photoFile null, so the camera is not launched and no path is
            // stored; a toast asks to try again.
            try {
                photoFile = FileUtils.createImageFileInCameraFolder(this)

            } catch (ex: IOException) {
                // Error occurred while creating the File
                toast(getString(R.string.toast_image_retry_from_gallery))
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Stored before launching because the capture result carries no path;
                // onActivityResult reads this field instead.
                currentPhotoPath = photoFile.absolutePath
                // The camera app gets a content URI from the FileProvider with this authority,
                // which lets it write into the private file.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.syvonia.photo.resizer",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, RC_IMAGE_FROM_CAMERA)
            }
        } else {
            pickImageFromGallery()
        }
    }

    fun pickImageFromGallery() {
        val pickPhoto = Intent(Intent.ACTION_PICK)
        pickPhoto.type = "image/*"
        startActivityForResult(pickPhoto, RC_IMAGE_FROM_GALLERY)
    }

    /**
     * The three checks are separate ifs, and each result arrives in its own call.
     * selectedImagePath is set only by the gallery branch, so it is still null when a crop result
     * is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var selectedImagePath: String? = null

        if (requestCode == RC_IMAGE_FROM_CAMERA && resultCode == RESULT_OK) {
            currentPhotoPath?.let {
                setPicToCrop(it)
            }
        }

        if (requestCode == RC_IMAGE_FROM_GALLERY && resultCode == RESULT_OK) {
            // A null URI and a path that FileUtils cannot resolve both end the same way: a retry
            // toast and no crop.
            val uri: Uri? = data?.data
            if (uri == null) {
                val msg = getString(R.string.toast_image_retry_from_gallery)
                toast(msg)
                Log.d(TAG, "image can not be load")
                return
            }
            selectedImagePath = FileUtils.getPathFromUri(this, uri)
            if (selectedImagePath.isNullOrEmpty()) {
                val msg = getString(R.string.toast_image_retry_from_gallery)
                toast(msg)
                Log.d(TAG, "image can not be load")
                return
            }
            setPicToCrop(selectedImagePath)
        }

        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // Both the path of the cropped file's URI and its full string form go to
            // scanMediaFilesBroadCast. The full string is passed on, and CropImageShareActivity
            // parses it back later.
            val resultUri = UCrop.getOutput(data!!)
            FileUtils.scanMediaFilesBroadCast(this, resultUri?.path ?: selectedImagePath)
            val intent = Intent(this, CropImageShareActivity::class.java)
            intent.putExtra(EXTRA_KEY_IMAGE_ABSOLUTE_PATH, resultUri.toString())
            FileUtils.scanMediaFilesBroadCast(this, resultUri.toString())
            startActivity(intent)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Log.e(TAG, "crop failed", UCrop.getError(data!!))
            toast(getString(R.string.toast_image_retry_from_gallery))
        }
    }

    /**
     * Crops into a new file named by ImageCompression.getFilename under
     * ImageCompression.destinationFile. UCrop reports back to onActivityResult with
     * UCrop.REQUEST_CROP. The source image is scanned into the media store right after the crop
     * screen is started.
     */
    private fun setPicToCrop(selectedImagePath: String) {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setToolbarColor(resources.getColor(R.color.colorPrimary))
        options.setStatusBarColor(resources.getColor(R.color.colorPrimaryDark))
        options.setActiveWidgetColor(resources.getColor(R.color.colorPrimary))
        options.setToolbarWidgetColor(resources.getColor(android.R.color.white))
        options.setActiveControlsWidgetColor(resources.getColor(android.R.color.white))
        options.setFreeStyleCropEnabled(true)
        // At quality 100, JPEG encoding of the cropped area adds as little extra loss as the
        // format allows.
        options.setCompressionQuality(100)
        UCrop.of(
            Uri.fromFile(File(selectedImagePath)), Uri.fromFile(
                File(
                    ImageCompression.getFilename(
                        ImageCompression.destinationFile(
                            this
                        )
                    )
                )
            )
        )
            .withOptions(options)
            .start(this)

        FileUtils.scanMediaFilesBroadCast(this, selectedImagePath)
    }

    /**
     * Nothing is written while no camera photo is pending, so the restore code finds no key and
     * currentPhotoPath stays null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (currentPhotoPath == null)
            return

        outState.putString(KEY_SAVE_STATE, currentPhotoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)

        if (savedInstanceState != null) {
            val mCurrentPhotoPath = savedInstanceState.getString(KEY_SAVE_STATE)
            if (mCurrentPhotoPath != null) {
                currentPhotoPath = mCurrentPhotoPath
            }
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Neither image source button performs an action here
        if (id != null && id == R.id.fromCamera) {
        } else if (id != null) {
        }
    }

    companion object {
        @Throws(IOException::class)
        fun uriToBitmap(context: Context, selectedFileUri: Uri): Bitmap {
            return MediaStore.Images.Media.getBitmap(context.contentResolver, selectedFileUri)
        }
    }
}
