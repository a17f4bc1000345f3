/*
 * Lets the user pick an image type for one social network, get a photo from the camera or the
 * gallery, crop it to that type with UCrop, and then open the share screen with the result.
 * onCreate reads the network name from the intent, loads the type list from the view model, and
 * installs an adapter whose clicks call onItemClick. onItemClick stores the chosen type's size,
 * ratio, name and id in fields, and pickPhoto then starts the camera (request 102) or the gallery
 * (request 103). onActivityResult sends each photo to setPicToCrop, which reads those fields, and
 * sends the crop output to the share activity. The photo path, the crop settings and the chosen
 * type are saved across recreation so that late results still find them.
 */
package com.syvonia.photo.resizer.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log

import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.databinding.ActivitySelectImageTypeBinding
import com.syvonia.photo.resizer.db.SocialMediaImageInfo
import com.syvonia.photo.resizer.ui.adapters.SelectImageTypeAdapter
import com.syvonia.photo.resizer.ui.datamodels.SocialMediaName
import com.syvonia.photo.resizer.ui.viewmodels.BaseViewModel
import com.syvonia.photo.resizer.ui.viewmodels.ViewModelFactory
import com.syvonia.photo.resizer.utils.EXTRA_KEY_IMAGE_ABSOLUTE_PATH
import com.syvonia.photo.resizer.utils.EXTRA_KEY_SOCIAL_MEDIA_KEY
import com.syvonia.photo.resizer.utils.EXTRA_KEY_SOCIAL_MEDIA_NAME
import com.syvonia.photo.resizer.utils.FileUtils
import com.syvonia.photo.resizer.utils.ImageCompression
import com.syvonia.photo.resizer.utils.KEY_SAVE_ARX
import com.syvonia.photo.resizer.utils.KEY_SAVE_ARY
import com.syvonia.photo.resizer.utils.KEY_SAVE_HEIGHT
import com.syvonia.photo.resizer.utils.KEY_SAVE_KEY
import com.syvonia.photo.resizer.utils.KEY_SAVE_NAME
import com.syvonia.photo.resizer.utils.KEY_SAVE_STATE
import com.syvonia.photo.resizer.utils.KEY_SAVE_WIDTH
import com.syvonia.photo.resizer.utils.RC_IMAGE_FROM_CAMERA
import com.syvonia.photo.resizer.utils.RC_IMAGE_FROM_GALLERY
import com.syvonia.photo.resizer.utils.toast
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException

import javax.inject.Inject

class SelectImageTypeActivity : BaseActivity(), SelectImageTypeAdapter.OnItemClick {
    val TAG = "SelectImageTypeActivity"
    lateinit var mBinding: ActivitySelectImageTypeBinding
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: BaseViewModel
    lateinit var currentSocialMedia: SocialMediaName
    /**
     * Absolute path of the file the camera writes into. It is set before the capture starts and
     * read when request 102 returns, so it must survive recreation through the saved state.
     */
    var currentPhotoPath: String? = null

    /**
     * Crop settings of the chosen image type. They stay at zero until onItemClick runs and are
     * passed to UCrop as the maximum result size and the fixed aspect ratio.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    private var aspectRatioX = 0f
    private var aspectRatioY = 0f
    /**
     * Id and name of the chosen type, passed unchanged to the share screen. The values -1 and
     * empty mean no item has been chosen yet.
     */
    private var socialMediaKey: Int = -1
    private var socialMediaName: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_image_type)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BaseViewModel::class.java)
        // The non-null assertion makes the activity fail at start if the launching intent has no
        // network name.
        val socialMediaNameString: String = intent.getStringExtra(EXTRA_KEY_SOCIAL_MEDIA_NAME)!!
        currentSocialMedia = SocialMediaName(socialMediaNameString)

        // Only the camera path is restored here; the crop sizes come back later in
        // onRestoreInstanceState.
        savedInstanceState?.let {
            it.getString(KEY_SAVE_STATE)?.let { path -> currentPhotoPath = path }
        }
        initViews()
    }

    private fun initViews() {
        mBinding.socialMediaName = currentSocialMedia
        val socialMediaSelectImageTypeModelList =
            viewModel.getSocialMediaSelectImageTypeModelList(currentSocialMedia.socialMediaName)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_select_image_type_activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter =
            SelectImageTypeAdapter(
                this,
                socialMediaSelectImageTypeModelList,
                this
            )
        initListener()
    }

    private fun initListener() {
        findViewById<Toolbar>(R.id.toolbar_select_image_type).setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Copies the clicked type into fields before picking a photo, because the picker returns
     * through onActivityResult and setPicToCrop reads these fields at that point, not the item.
     */
    override fun onItemClick(imageInfo: SocialMediaImageInfo) {
        Log.d(TAG, "click item: ${imageInfo.typeOfImage}")
        imageWidth = imageInfo.width
        imageHeight = imageInfo.height
        aspectRatioX = imageInfo.aspectRatioX
        aspectRatioY = imageInfo.aspectRatioY
        socialMediaName = imageInfo.socialMediaName
        socialMediaKey = imageInfo.id
        pickPhoto()
    }

    /*if the device has a camera, let the user choose camera or gallery; otherwise open the gallery*/
    private fun pickPhoto() {
        // FEATURE_CAMERA_ANY is false only on devices with no camera of any kind, and those skip
        // the dialog.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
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

    private fun pickImageFromCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app handles image capture, and the elvis after the
        // block then falls back to the gallery.
        takePictureIntent.resolveActivity(packageManager)?.also {

            // Create the File where the photo should go
            val photoFile: File? = try {
                // An IOException leaves photoFile null, and then no capture is started.
                FileUtils.createImageFileInCameraFolder(this)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                toast(getString(R.string.toast_image_retry_from_gallery))
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                // The path is stored before launching because, with EXTRA_OUTPUT set, the image
                // lands in this file rather than in the result data, and the result handler crops
                // the file at this path.
                currentPhotoPath = it.absolutePath
                // The camera app gets write access through a content URI from the FileProvider
                // under this authority, not through a raw file path.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.syvonia.innovidio.resizer",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(
                    takePictureIntent,
                    RC_IMAGE_FROM_CAMERA
                )
            }
        } ?: pickImageFromGallery()
    }

    private fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, RC_IMAGE_FROM_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 102 is the camera capture; the image is in the file at currentPhotoPath, not in
        // data.
        if (requestCode == RC_IMAGE_FROM_CAMERA && resultCode == Activity.RESULT_OK) {
            //if image pick from camera return success => start crop image
            currentPhotoPath?.let { setPicToCrop(it) }
        }
        // For the gallery, the picked content URI is turned into a file path, because setPicToCrop
        // builds its source URI from a file. A missing URI or an empty path shows a retry toast
        // and stops.
        if (requestCode == RC_IMAGE_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            val selectedImage: Uri? = data?.data
            if (selectedImage == null) {
                val message = getString(R.string.toast_image_retry_from_gallery)
                toast(message)
                Log.d(TAG, "image can not be load")
                return
            }
            val currentSelectImagePath = FileUtils.getPathFromUri(this, selectedImage)
            if (currentSelectImagePath == null || currentSelectImagePath.isEmpty()) {
                val message = getString(R.string.toast_image_retry_from_gallery)
                toast(message)
                Log.d(TAG, "image can not be load")
                return
            }
            setPicToCrop(currentSelectImagePath)
        }
        // UCrop.REQUEST_CROP is the request code that UCrop.start uses. Its output URI goes to the
        // share screen together with the chosen type's id and name.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri: Uri? = UCrop.getOutput(data!!)
            FileUtils.scanMediaFilesBroadCast(this, resultUri?.path)
            val shareSocialNetworkImageIntent =
                Intent(this, ShareSocialNetworkImageActivity::class.java)
            shareSocialNetworkImageIntent.putExtra(
                EXTRA_KEY_IMAGE_ABSOLUTE_PATH,
                resultUri.toString()
            )
            shareSocialNetworkImageIntent.putExtra(EXTRA_KEY_SOCIAL_MEDIA_KEY, socialMediaKey)
            shareSocialNetworkImageIntent.putExtra(EXTRA_KEY_SOCIAL_MEDIA_NAME, socialMediaName)
            FileUtils.scanMediaFilesBroadCast(this, resultUri.toString())
            startActivity(shareSocialNetworkImageIntent)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Log.e(TAG, "crop failed", UCrop.getError(data!!))
            toast(getString(R.string.toast_image_retry_from_gallery))
        }

    }

    /**
     * Starts UCrop on the local file with a fixed aspect ratio, since free-style cropping is
     * disabled, and JPEG output at quality 100, capped at the chosen width and height. For
     * example, a 1080 by 1080 type with ratio 1:1 yields a square no larger than 1080 pixels. The
     * destination file name comes from ImageCompression.
     */
    private fun setPicToCrop(imageString: String) {
        //use UCrop library
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setToolbarColor(resources.getColor(R.color.colorPrimary))
        options.setStatusBarColor(resources.getColor(R.color.colorPrimaryDark))
        options.setActiveWidgetColor(resources.getColor(R.color.colorPrimary))
        options.setToolbarWidgetColor(resources.getColor(android.R.color.white))
        options.setActiveControlsWidgetColor(resources.getColor(android.R.color.white))
        options.setFreeStyleCropEnabled(false)
        options.setCompressionQuality(100)
        options.withMaxResultSize(imageWidth, imageHeight)
        options.withAspectRatio(aspectRatioX, aspectRatioY)
        UCrop.of(
            Uri.fromFile(File(imageString)), Uri.fromFile(
                File(
                    ImageCompression.getFilename(
                        ImageCompression.destinationFile(this)
                    )
                )
            )
        )
            .withOptions(options)
            .start(this)
        //notify the media scanner about the source image
        FileUtils.scanMediaFilesBroadCast(this, imageString)
    }

    /**
     * Saves the camera path, the crop settings and the chosen type's id and name, because the
     * camera or gallery app may run while this activity is destroyed, and the result must still be
     * cropped with the same settings and shared under the same type.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentPhotoPath?.let {
            outState.putString(KEY_SAVE_STATE, it)
        }
        outState.putInt(KEY_SAVE_WIDTH, imageWidth)
        outState.putInt(KEY_SAVE_HEIGHT, imageHeight)
        outState.putFloat(KEY_SAVE_ARX, aspectRatioX)
        outState.putFloat(KEY_SAVE_ARY, aspectRatioY)
        outState.putInt(KEY_SAVE_KEY, socialMediaKey)
        outState.putString(KEY_SAVE_NAME, socialMediaName)

    }

    /**
     * Restores what onSaveInstanceState wrote; getFloat and getInt return 0 for keys that were
     * never stored.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.let { it.getString(KEY_SAVE_STATE)?.let { path -> currentPhotoPath = path } }
        savedInstanceState?.let { aspectRatioX = it.getFloat(KEY_SAVE_ARX) }
        savedInstanceState?.let { aspectRatioY = it.getFloat(KEY_SAVE_ARY) }
        savedInstanceState?.let { imageWidth = it.getInt(KEY_SAVE_WIDTH) }
        savedInstanceState?.let { imageHeight = it.getInt(KEY_SAVE_HEIGHT) }
        savedInstanceState?.let { socialMediaKey = it.getInt(KEY_SAVE_KEY, -1) }
        savedInstanceState?.let { socialMediaName = it.getString(KEY_SAVE_NAME, "") }
    }


}
