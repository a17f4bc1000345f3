/*
 * Runs the app's home screen: a menu list whose entries lead to picture selection, compression,
 * social-network resizing, a folder chooser, or a crop flow. A menu tap is stored in
 * currentSelectedMenu and acted on only when storage permission is already held; otherwise a
 * permission request is made and onRequestPermissionsResult replays the stored choice once it is
 * granted. The crop entry opens a bottom source dialog whose callbacks start the camera or the
 * gallery. Their results come back through onActivityResult, are turned into a file path and
 * handed to UCrop, and UCrop's output opens the share screen. currentPhotoPath is kept in the
 * saved-state bundle so the camera result can still be found after the activity is recreated.
 */
package com.syvonia.photo.resizer.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.managers.AdsManager
import com.syvonia.photo.resizer.managers.AnalyticsManager
import com.syvonia.photo.resizer.ui.adapters.MenuAdapterMainActivity
import com.syvonia.photo.resizer.ui.dialogs.ImageSourceSelectionDialog
import com.syvonia.photo.resizer.ui.enums.MainMenuType
import com.syvonia.photo.resizer.utils.EXTRA_KEY_IMAGE_ABSOLUTE_PATH
import com.syvonia.photo.resizer.utils.FileUtils
import com.syvonia.photo.resizer.utils.ImageCompression
import com.syvonia.photo.resizer.utils.IntentHelper
import com.syvonia.photo.resizer.utils.folderUri
import com.syvonia.photo.resizer.utils.scanGallery
import com.syvonia.photo.resizer.utils.toast
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.util.Objects

class MainActivity : BaseActivity(), MenuAdapterMainActivity.OnItemClick,
    ImageSourceSelectionDialog.OnSourceClick {
    /**
     * Absolute path of the file the camera app is told to write into. It is set before capture
     * starts and read back in onActivityResult, so it must survive recreation of the activity.
     */
    var currentPhotoPath: String? = null
    val TAG = "MainActivity"
    /**
     * Starts true and is set false in onPostResume; no code here sets it back to true.
     */
    var isAppInBackground = true
    /**
     * Last menu choice, kept so that a choice made before storage permission was granted can be
     * replayed when the grant arrives.
     */
    private var currentSelectedMenu = MainMenuType.FREE_UP_PHONE_SPACE
    /**
     * Assigned only when the crop entry is handled, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageSourceDialog: ImageSourceSelectionDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The path is restored here as well as in onRestoreInstanceState, so it is already set
        // before initViews runs and before any later callback.
        if (savedInstanceState != null) {
            val photoPath = savedInstanceState.getString(SAVE_STATE_KEY)
            photoPath?.let { photoPath -> currentPhotoPath = photoPath }
        }
        initViews()
        // The ad is loaded after setContentView because findViewById finds nothing until the
        // layout is inflated.
        AdsManager.getInstance().showNativeAd(findViewById<FrameLayout>(R.id.nativeAd), R.layout.main_screen_ad)
    }

    private fun initViews() {
        val rv = findViewById<RecyclerView>(R.id.rv_activity_main)
        // Tells RecyclerView that changes to the items do not change the list's own size, so it
        // can skip a full relayout.
        rv.setHasFixedSize(true)
        // The adapter gets this activity as both context and click listener, so menu taps arrive
        // in onItemClicked.
        rv.adapter = MenuAdapterMainActivity(this, this)
        initListener()
    }

    @SuppressLint("WrongConstant")
    private fun initListener() {
        val navigationView = findViewById<NavigationView>(R.id.navigationView)
        // Returning true marks the item as handled and closes the drawer. Ids not listed return
        // false early, so the drawer stays open.
        navigationView.setNavigationItemSelectedListener { item -> // Handle navigation view item clicks here.
            val id = item.itemId
            when (id) {
                R.id.navItem_menu_settings -> {
                    val intent = Intent(this@MainActivity, SettingsActivity::class.java)
                    startActivity(intent)
                }
                R.id.navItem_menu_moreApps -> moreApps()
                R.id.navItem_menu_rateUs -> rateUs()
                R.id.navItem_menu_shareApp -> shareApp()
                else -> return@setNavigationItemSelectedListener false
            }
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
            true
        }
        findViewById<LinearLayout>(R.id.nav_drawer_ad).setOnClickListener {
            Toast.makeText(
                this,
                "Nav drawer ad",
                Toast.LENGTH_SHORT
            ).show()
        }
        // Reloads the drawer's native ad on every tap of the opener, then slides the drawer in
        // from the start edge.
        findViewById<ImageView>(R.id.nav_drawer_click).setOnClickListener {
            AdsManager.getInstance()
                .showNativeAd(findViewById<FrameLayout>(R.id.nativeAd_drawer), R.layout.main_screen_ad)
            findViewById<DrawerLayout>(R.id.drawerLayout)
                .openDrawer(GravityCompat.START)
        }
        findViewById<TextView>(R.id.nav_drawer_premium).setOnClickListener {
            AnalyticsManager.getInstance()
                .sendAnalytics("PremiumButtonClicked", "PremiumButtonClicked")
            val intent = Intent(this@MainActivity, PremiumActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The cross-promotion entry returns before currentSelectedMenu is touched, so an earlier
     * pending choice is kept. Every other choice is stored first because isHaveStoragePermission
     * may only request permission, and the grant callback reads the stored value.
     */
    override fun onItemClicked(menuType: MainMenuType) {
        Log.d(TAG, "menuType: $menuType")
        if (menuType == MainMenuType.CROSS_PROMOTION_AD) {
            Toast.makeText(this, "tranlation ad", Toast.LENGTH_SHORT).show()
            return
        }
        currentSelectedMenu = menuType
        if (isHaveStoragePermission) responseToSelectedMenu()
    }

    /**
     * Most branches set intent, which is started at the end. The folder branch starts its own
     * chooser and returns. The crop branch shows a dialog and leaves intent null. Any type not
     * listed falls into the empty else and does nothing.
     */
    private fun responseToSelectedMenu() {
        var intent: Intent? = null
        when (currentSelectedMenu) {
            MainMenuType.FREE_UP_PHONE_SPACE -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("FreeUpSpaceClicked", "FreeUpSpaceClicked")
                intent = Intent(this, SelectPictureActivity::class.java)
            }
            MainMenuType.OPEN_FOLDER -> {
                // GET_CONTENT limited to images, with folderUri as the starting data, wrapped in a
                // chooser so the user picks the handling app.
                val intent1 = Intent(Intent.ACTION_GET_CONTENT)
                val uri = folderUri
                intent1.setDataAndType(uri, "image/*")
                startActivity(Intent.createChooser(intent1, "Open Folder"))
                return
            }
            MainMenuType.COMPRESS_PHOTO -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("CompressPhotoClicked", "CompressPhotoClicked")
                // The interstitial is shown only when the network is up and ads are enabled, but
                // the compress screen starts either way.
                if (AdsManager.getInstance().isNetworkAvailable
                    && AdsManager.getInstance().isEnableAds()
                ) AdsManager.getInstance()
                    .showInterstitialAd(AdsManager.AdsIds.INTERSTITIAL_MAINMENU, "")
                intent = Intent(this, CompressPhotoActivity::class.java)
            }
            MainMenuType.CROP_OR_RESIZE_PHOTO -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("CropOrResizePhotoClicked", "CropOrResizePhotoClicked")
                // The dialog is shown before its window is changed, because the layout and
                // attribute changes are applied to the window it is already using.
                imageSourceDialog = ImageSourceSelectionDialog(this, this)
                imageSourceDialog.show()
                val window = imageSourceDialog.window
                val wlp = window!!.attributes

                // Full screen width with height fitted to the content. Together with bottom
                // gravity, this makes the dialog sit as a sheet along the bottom edge.
                imageSourceDialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                wlp.gravity = Gravity.BOTTOM
                // Clears only the blur bit and leaves the other flags as they were. The copy
                // returned by attributes takes effect only when it is written back on the next
                // line.
                wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                window.attributes = wlp
            }
            MainMenuType.RESIZE_IMAGE_FOR_SOCIAL_NETWORK -> intent =
                    Intent(
                        this,
                        SelectSocialNetworkActivity::class.java
                    )
            else -> {
            }
        }
        if (intent != null) startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Replays the menu choice only for this request code and only when the first result, the
        // write permission listed first in the request, was granted. A denial, or an empty array
        // from a cancelled request, leaves nothing to do.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            responseToSelectedMenu()
        }
    }

    /**
     * A getter with a side effect. When write permission is missing, each read starts a new system
     * request and returns false, and the answer arrives later in onRequestPermissionsResult. Only
     * the write permission is checked, even though read is requested too.
     */
    private val isHaveStoragePermission: Boolean
        private get() = if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                REQUEST_WRITE_EXTERNAL_STORAGE
            )
            false
        } else {
            true
        }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, for example after the camera or crop screens, so
        // cached camera details are dropped and the gallery is rescanned.
        IntentHelper.cameraImagesDetail.clear()
        scanGallery(this)
    }

    /**
     * Falls back to the gallery when no app can handle image capture. If creating the file throws
     * IOException, photoFile stays null and nothing is launched; a toast asks to try again. The path
     * is stored before launch because, with EXTRA_OUTPUT set, the result is found by path rather
     * than in the returned data.
     */
    fun pickImageFromCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = FileUtils.createImageFileInCameraFolder(this)
            } catch (ex: IOException) {
                toast(getString(R.string.toast_image_retry_from_gallery))
            }
            if (photoFile != null) {
                currentPhotoPath = photoFile.absolutePath
                // A content URI from the FileProvider under this authority lets the camera app
                // write into a private file, which a plain file URI would not allow on newer
                // Android versions.
                val photoURI = FileProvider.getUriForFile(
                    Objects.requireNonNull(
                        applicationContext
                    ),
                    "com.yalantis.ucrop.provider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAMERA_INTENT_REQUEST_CODE)
            }
        } else {
            pickImageFromGallery()
        }
    }

    fun pickImageFromGallery() {
        //Create an Intent with action as ACTION_PICK
        val intent = Intent(Intent.ACTION_PICK)
        // Sets the type as image/*. This ensures only components of type image are selected
        intent.type = "image/*"
        // Launching the Intent
        startActivityForResult(intent, GALLERY_INTENT_REQUEST)
    }

    /**
     * Three independent checks. The camera result uses the stored path. The gallery result
     * converts the returned content URI to a file path and shows a toast if either the URI or the
     * path is missing. The crop result opens the share screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CAMERA_INTENT_REQUEST_CODE && resultCode == RESULT_OK) {
            if (currentPhotoPath != null) setPicToCrop(
                currentPhotoPath!!
            )
        }
        if (requestCode == GALLERY_INTENT_REQUEST && resultCode == RESULT_OK) {
            val selectedImage = data?.data
            if (selectedImage == null) {
                toast(getString(R.string.toast_image_retry_from_gallery))
                Log.d(TAG, "image can not be load")
                return
            }
            val filePath = FileUtils.getPathFromUri(this, selectedImage)
            if (filePath == null || filePath.isEmpty()) {
                toast(getString(R.string.toast_image_retry_from_gallery))
                Log.d(TAG, "image can not be load")
                return
            }
            setPicToCrop(filePath)
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            FileUtils.scanMediaFilesBroadCast(this, resultUri?.path)
            val intent = Intent(this, CropImageShareActivity::class.java)
            // Passed under "imageAbsolutePath" as the URI's string form. Because setPicToCrop
            // builds the destination with Uri.fromFile, this is a file URI string rather than a
            // bare path.
            intent.putExtra(EXTRA_KEY_IMAGE_ABSOLUTE_PATH, resultUri.toString())
            FileUtils.scanMediaFilesBroadCast(this, resultUri.toString())
            startActivity(intent)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Log.e(TAG, "crop failed", UCrop.getError(data!!))
            toast(getString(R.string.toast_image_retry_from_gallery))
        }
    }

    /**
     * Shows an interstitial when allowed, then starts UCrop from the source file to a new file
     * name built by ImageCompression. The output is saved as JPEG at quality 100, with free-form
     * aspect ratio and the app's colours. UCrop's result returns to onActivityResult under
     * UCrop.REQUEST_CROP.
     */
    private fun setPicToCrop(filePath: String) {
        if (AdsManager.getInstance().isNetworkAvailable && AdsManager.getInstance()
                .isEnableAds()
        ) AdsManager.getInstance().showInterstitialAd()
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setToolbarColor(this.resources.getColor(R.color.colorPrimary))
        options.setStatusBarColor(this.resources.getColor(R.color.colorPrimaryDark))
        options.setActiveWidgetColor(this.resources.getColor(R.color.colorPrimary))
        options.setToolbarWidgetColor(this.resources.getColor(android.R.color.white))
        options.setActiveControlsWidgetColor(this.resources.getColor(android.R.color.white))
        options.setFreeStyleCropEnabled(true)
        options.setCompressionQuality(100)
        UCrop.of(
            Uri.fromFile(
                File(filePath)
            ),
            Uri.fromFile(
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

        // start only launches the crop screen, so this scan of the source file runs before
        // cropping has finished.
        FileUtils.scanMediaFilesBroadCast(this, filePath)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the path only when one is set; onCreate and onRestoreInstanceState read it back
        // under the same key.
        if (currentPhotoPath == null) return
        outState.putString(SAVE_STATE_KEY, currentPhotoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            val photoPath = savedInstanceState.getString(SAVE_STATE_KEY)
            photoPath?.let { photoPath -> currentPhotoPath = photoPath }
        }
    }

    /**
     * Callbacks from ImageSourceSelectionDialog, chosen by the user in the crop flow.
     */
    override fun fromCamera() {
        pickImageFromCamera()
    }

    override fun fromGallery() {
        pickImageFromGallery()
    }

    /**
     * Shares the app's text as plain text through a chooser, with the app name as both subject and
     * title.
     */
    fun shareApp() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareApp))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name))
        intent.type = "text/plain"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(intent, "Share"))
    }

    fun moreApps() {
        // Opens the developer's store page after a 500 ms delay. The no-argument Handler binds to
        // the calling thread's looper, here the main thread. With no app for the link, a toast says
        // so.
        Handler().postDelayed({
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                toast(getString(R.string.toast_no_app_for_link))
            }
        }, 500)
    }

    fun rateUs() {
        var link = "https://play.google.com/store/apps/details?id=com.syvonia.photo.resizer"
        try {
            // getPackageInfo throws when the package is not found, which keeps the web link;
            // otherwise the market scheme link is used so a store app handles it.
            packageManager.getPackageInfo("com.syvonia.photo.resizer", 0)
            link = "market://details?id=com.syvonia.photo.resizer"
        } catch (ignored: Exception) {
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        startActivity(intent)
    }

    /**
     * Back always opens the exit confirmation instead of closing the screen; only the dialog's
     * Exit button calls finish.
     */
    override fun onBackPressed() {
        prepareExitDialog()
    }

    private fun prepareExitDialog() {
        val context: Context = this
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_exit, null)
        // The banner is taken from the dialog's own layout, so it is loaded before the view is
        // attached to the dialog.
        val adView = dialogView.findViewById<AdView>(R.id.adViewBanner)
        if (adView != null) {
            AdsManager.getInstance().showAdMobBanner(adView)
        }
        val builder =
            AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
        val alertDialog = builder.create()
        alertDialog.setView(dialogView)
        alertDialog.setTitle("Exit")
        alertDialog.setMessage("Do you want to exit now?")
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            "Cancel"
        ) { dialog, which -> dialog.dismiss() }
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            "Exit?"
        ) { dialog, which -> finish() }
        // Button colours are set in the show listener because getButton returns the buttons only
        // once the dialog has been shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.black))
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.black))
        }
        alertDialog.show()
        // The positive button's layout parameters are replaced after show for the same reason.
        // setMargins takes pixels, so the 20 pixel left gap from Cancel is not scaled for screen
        // density.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(20, 0, 0, 0)
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.layoutParams = layoutParams
    }

    /**
     * onPostResume runs after resume has fully completed, so the flag turns false only once the
     * screen is active.
     */
    override fun onPostResume() {
        super.onPostResume()
        isAppInBackground = false
    }

    /**
     * The request codes tell apart the results in onActivityResult and onRequestPermissionsResult,
     * and the key names the saved photo path in the bundle.
     */
    companion object {
        private const val CAMERA_INTENT_REQUEST_CODE = 102
        private const val GALLERY_INTENT_REQUEST = 103
        private const val REQUEST_WRITE_EXTERNAL_STORAGE = 444
        private const val SAVE_STATE_KEY = "keySaveState"
    }
}
