/*
 * Follows the crop features through the gallery, social-network and camera paths, as far as the
 * share screens. Each path starts the uCrop screen for a result. cropThrough builds that screen
 * from the request, presses its Crop button, hands the result back and returns the share screen's
 * intent. The share screen gets the output as a file URI string under imageAbsolutePath, which
 * output() turns into a File, so sizes and deletion can be checked on disk.
 */
package com.syvonia.photo.resizer

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.syvonia.photo.resizer.ui.activities.CropActivity
import com.syvonia.photo.resizer.ui.activities.CropImageShareActivity
import com.syvonia.photo.resizer.ui.activities.MainActivity
import com.syvonia.photo.resizer.ui.activities.SelectImageTypeActivity
import com.syvonia.photo.resizer.ui.activities.SelectSocialNetworkActivity
import com.syvonia.photo.resizer.ui.activities.ShareSocialNetworkImageActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URI

class CropTest : AppTest() {
    /**
     * The fake media store uses each file's list index as its id, so id 0 is the first photo the
     * test wrote.
     */
    private val firstPhoto: Uri = Uri.parse("content://media/external/images/media/0")

    /** The crop screen the activity started: pressed, and its result handed back. */
    private fun cropThrough(activity: Activity): Intent {
        // The crop request must use uCrop's request code; the crop screen is then built from the
        // same intent, so it gets the source and output set there.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, request.requestCode)
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        val buttons = ArrayList<View>()
        // The text also matches the screen's title, so the first view that is a Button is the one
        // pressed.
        crop.window.decorView.findViewsWithText(buttons, "Crop", View.FIND_VIEWS_WITH_TEXT)
        buttons.first { it is Button }.performClick()
        // The crop screen's own result code and intent are passed back, as the system would
        // deliver them.
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * The extra is a file URI string, and URI followed by File needs an absolute file URI, or it
     * throws.
     */
    private fun Intent.output() = File(URI(getStringExtra("imageAbsolutePath")))

    @Test
    fun homeCropFromTheGalleryOpensTheShareScreenThatSharesSavesOrDiscards() {
        photo("a.jpg", 600, 400)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The second home row opens the source dialog, and its gallery choice starts an
        // ACTION_PICK.
        home.findViewById<RecyclerView>(R.id.rv_activity_main).getChildAt(1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fromGallery).performClick()
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // An OK result without data gives only the retry toast, and no crop starts.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, null)
        assertEquals(app.getString(R.string.toast_image_retry_from_gallery), ShadowToast.getTextOfLatestToast())

        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(firstPhoto))
        val shareIntent = cropThrough(home)
        assertEquals(CropImageShareActivity::class.java.name, shareIntent.component!!.className)
        val output = shareIntent.output()
        // The crop is pressed without changes, so the 600 by 400 photo keeps its size.
        assertEquals(600 to 400, decode(output.path).let { it.width to it.height })

        val share = Robolectric.buildActivity(CropImageShareActivity::class.java, shareIntent).setup().get()
        share.findViewById<View>(R.id.fab_share_crop_image_share).performClick()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The floating share button shares the crop output through uCrop's own provider.
        assertEquals("com.yalantis.ucrop.provider", stream.authority)
        share.findViewById<View>(R.id.btn_share_to_others).performClick()
        val toOthers = shadowOf(share).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", toOthers.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        // The other share button passes a content URI with read permission granted to the
        // receiving app.
        assertTrue(toOthers.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        share.findViewById<View>(R.id.toolbar_menu_save_crop_image_share_activity).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(share).nextStartedActivity.component!!.className)
        // Saving goes home and keeps the file; leaving with back afterwards deletes it.
        assertTrue(output.exists())
        share.onBackPressed()
        assertFalse(output.exists())
    }

    @Test
    fun socialNetworkSizeCropsThePhotoToItsRatioAndMaximumAndSharesUnderTheNetworkName() {
        photo("wide.jpg", 3000, 2000)
        val networks = Robolectric.buildActivity(SelectSocialNetworkActivity::class.java).setup().get()
        val list = networks.findViewById<RecyclerView>(R.id.rv_activity_select_social_network)
        // Eight networks in all; the first three rows are checked by their text.
        assertEquals(8, list.adapter!!.itemCount)
        assertEquals(listOf("Whatsapp", "Facebook", "Instagram"), list.texts().take(3))
        list.getChildAt(2).performClick()
        val typesIntent = shadowOf(networks).nextStartedActivity
        // The third row is Instagram, and its name travels to the next screen under
        // socialMediaName.
        assertEquals("Instagram", typesIntent.getStringExtra("socialMediaName"))

        val controller = Robolectric.buildActivity(SelectImageTypeActivity::class.java, typesIntent).setup()
        val types = controller.get()
        assertEquals("Instagram", types.window.decorView.texts().first())
        val rows = types.findViewById<RecyclerView>(R.id.rv_select_image_type_activity)
        // Each row's texts are its type name, its size and Create, so the first five texts span
        // the heading, one full row and the next row's name.
        assertEquals(listOf("Instagram Profile", "Instagram Profile Picture", "400 x 400 px", "Create", "Instagram Post"),
            rows.texts().take(5))
        // The row is found by its text rather than its position.
        val vertical = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.texts().contains("Vertical Instagram Post") }
        // With a camera feature present, Create opens the source dialog. Its negative button leads
        // to the gallery pick read below.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        vertical.findViewById<View>(R.id.btn_create_image_item_type_info_select_image_type_activity).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        val pick = shadowOf(types).nextStartedActivityForResult
        // The gallery runs while the screen is destroyed and made again.
        val remade = controller.recreate().get()
        // The result reaches the recreated screen, which must still know the chosen type for the
        // crop below to use its ratio.
        shadowOf(remade).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(firstPhoto))

        val shareIntent = cropThrough(remade)
        assertEquals(ShareSocialNetworkImageActivity::class.java.name, shareIntent.component!!.className)
        // A 4:5 area of the 3000 by 2000 photo, at most 1600 by 2000, comes out at 1080 by 1350, a
        // factor of 0.675.
        assertEquals(1080 to 1350, decode(shareIntent.output().path).let { it.width to it.height })
        val share = Robolectric.buildActivity(ShareSocialNetworkImageActivity::class.java, shareIntent).setup().get()
        val button = share.findViewById<TextView>(R.id.btn_share_image_to_social_network)
        assertEquals("Share to Instagram", button.text)
        button.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).nextStartedActivity.action)
        share.onBackPressed()
        // Leaving with back deletes the crop output, as on the other share screen.
        assertFalse(shareIntent.output().exists())
    }

    @Test
    fun cropActivityTakesACameraPhotoThroughTheCropScreenToTheShareScreen() {
        // A fake camera app answers ACTION_IMAGE_CAPTURE, so the screen finds an activity to take
        // the photo.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("camera.app", "camera.app.Capture"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("camera.app", "camera.app.Capture"),
            android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val activity = Robolectric.buildActivity(CropActivity::class.java).setup().get()
        activity.pickImageFromCamera()
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(102, capture.requestCode)
        // The capture writes to a URI under the app's package authority, which points at
        // currentPhotoPath.
        assertEquals("com.syvonia.photo.resizer", capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)
        val taken = photo("taken.jpg", 500, 500)
        // The file is written to that path as a camera would, before the OK result is handed back
        // without data.
        taken.copyTo(File(activity.currentPhotoPath!!), overwrite = true)
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)

        val shareIntent = cropThrough(activity)
        assertEquals(CropImageShareActivity::class.java.name, shareIntent.component!!.className)
        // The 500 by 500 photo passes through the crop unchanged.
        assertEquals(500 to 500, decode(shareIntent.output().path).let { it.width to it.height })
        // The toolbar's navigation button finishes the crop screen.
        activity.findViewById<Toolbar>(R.id.toolbar_select_crop_image_activity).pressNavigation()
        assertTrue(activity.isFinishing)
    }
}
