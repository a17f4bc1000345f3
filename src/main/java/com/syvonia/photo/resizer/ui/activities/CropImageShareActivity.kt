/*
 * Shows the cropped image whose URI string arrives in the "imageAbsolutePath" extra, and lets the
 * user share it, keep it or discard it. absoluteImagePath is the only state. initViews parses it
 * with Uri.parse for display, while the sharing code and deleteFile turn it into a File through
 * java.net.URI, so it has to be a file: URI string. Leaving by the toolbar arrow or the back
 * button deletes the file. The save menu keeps the file and returns to MainActivity.
 */
package com.syvonia.photo.resizer.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.managers.AdsManager
import com.syvonia.photo.resizer.utils.EXTRA_KEY_IMAGE_ABSOLUTE_PATH
import com.syvonia.photo.resizer.utils.toBitmap
import java.io.File
import java.net.URI
import java.util.Objects

class CropImageShareActivity : BaseActivity() {
    val TAG = "CropImageShareActivity"
    var absoluteImagePath: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_image_share)

        val bundle = intent.extras
        // Stays null when the extra is missing.
        absoluteImagePath = bundle?.getString(EXTRA_KEY_IMAGE_ABSOLUTE_PATH)

        initViews()

        AdsManager.getInstance().showNativeAd(findViewById(R.id.nativeAd), R.layout.main_screen_ad)

    }

    private fun initViews() {
        // The image view is filled twice: first from the URI, then with the bitmap from toBitmap
        // when the path is not null.
        val imageUri = Uri.parse(absoluteImagePath)
        val ivCompressImageSharingActivity =
            findViewById<ImageView>(R.id.iv_crop_image_share_activity)
        ivCompressImageSharingActivity.setImageURI(imageUri)
        val ivCompressImageShare = findViewById<ImageView>(R.id.iv_crop_image_share_activity)
        ivCompressImageShare.setImageBitmap(
            absoluteImagePath?.let {
                it.toBitmap(this)
            }
        )
        initListener()
    }

    private fun initListener() {
        val menuCompressImageSharingActivity =
            findViewById<TextView>(R.id.toolbar_menu_save_crop_image_share_activity)
        menuCompressImageSharingActivity.setOnClickListener {
            // The interstitial is shown only when the network is available and ads are enabled;
            // the navigation to MainActivity happens in either case.
            if (AdsManager.getInstance().isNetworkAvailable && AdsManager.getInstance().isEnableAds) {
                AdsManager.getInstance().showInterstitialAd()
            }
            val intent = Intent(this, MainActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity and finishes the
            // activities above it, this one included, without deleting the image.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        val toolbarSelectCompressImageSharingActivity =
            findViewById<Toolbar>(R.id.toolbar_select_crop_image_share_activity)
        toolbarSelectCompressImageSharingActivity.setNavigationOnClickListener {
            deleteFile()
            finish()
        }

        val btnShareToMessage = findViewById<MaterialButton>(R.id.btn_share_to_others)
        btnShareToMessage.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            // A content URI from the ucrop provider authority with a read grant, as in shareImage,
            // since file: URIs cannot be handed to other apps from Android N on.
            val fileToBeUploadedOnSocialMedia = File(URI(absoluteImagePath))
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(applicationContext, "com.yalantis.ucrop.provider", fileToBeUploadedOnSocialMedia)
            )
            startActivity(Intent.createChooser(shareIntent, "Share inspiration via..."))
        }

        val ivShareToFb = findViewById<ImageView>(R.id.iv_share_to_fb)
        ivShareToFb.setOnClickListener {
        }

        val ivShareToWhatsApp = findViewById<ImageView>(R.id.iv_share_to_whatsapp)
        ivShareToWhatsApp.setOnClickListener {
        }

        val ivShareToInsta = findViewById<ImageView>(R.id.iv_share_to_insta)
        ivShareToInsta.setOnClickListener {
        }

        val ivShareToSnapChat = findViewById<ImageView>(R.id.iv_share_to_snap_chat)
        ivShareToSnapChat.setOnClickListener {
        }

        val fab = findViewById<FloatingActionButton>(R.id.fab_share_crop_image_share)
        fab.setOnClickListener {
            shareImage()
        }
    }

    fun shareImage() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        val fileToBeUploadedOnSocialMedia = File(URI(absoluteImagePath))
        // From Android N on, file: URIs cannot be handed to other apps. So a content URI from the
        // ucrop provider authority is sent, together with a read grant. Older versions still get
        // Uri.fromFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    Objects.requireNonNull(applicationContext),
                    "com.yalantis.ucrop.provider",
                    fileToBeUploadedOnSocialMedia
                )
            );
            startActivity(Intent.createChooser(shareIntent, "Share Image via..."))
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileToBeUploadedOnSocialMedia))
            startActivity(Intent.createChooser(shareIntent, "Share Image via..."))
        }

    }

    /**
     * super.onBackPressed finishes the activity, and the file is deleted afterwards, so going back
     * discards the crop just like the toolbar arrow does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        deleteFile()
    }

    /**
     * Deletes the cropped file and only logs the outcome; a missing file or a failed delete is
     * never shown to the user.
     */
    private fun deleteFile() {
        val file = File(URI(absoluteImagePath))
        if (file.exists()) {
            val deleted = file.delete()
            if (deleted)
                Log.d(TAG, "${file.absolutePath} deleted")
            else
                Log.d(TAG, "${file.absolutePath} not deleted")
        } else
            Log.d(TAG, "${file.absolutePath} not exist")
    }
}
