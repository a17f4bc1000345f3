/*
 * Drives the onboarding pager and the home screen through Robolectric. Each test checks where a
 * tap leads by reading the next activity intent that the shadow recorded, without launching that
 * activity. The onboarding test moves the pager to its last page and finishes setup. The home
 * tests open the first menu entry behind a storage permission request, open settings and premium
 * from the drawer, and reach the exit dialog through Back. Each test builds a fresh activity, and
 * the setup flag is read back from the SharedPreferencesManager singleton.
 */
package com.syvonia.photo.resizer

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.rd.PageIndicatorView
import com.syvonia.photo.resizer.managers.SharedPreferencesManager
import com.syvonia.photo.resizer.managers.SharedPreferencesManager.PreferencesKeys
import com.syvonia.photo.resizer.ui.activities.CompressPhotoActivity
import com.syvonia.photo.resizer.ui.activities.MainActivity
import com.syvonia.photo.resizer.ui.activities.OnBoarding
import com.syvonia.photo.resizer.ui.activities.PremiumActivity
import com.syvonia.photo.resizer.ui.activities.SettingsActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class OnBoardingAndHomeTest : AppTest() {

    @Test
    fun onboardingTurnsThreePagesAndFinishCompletesSetup() {
        val activity = Robolectric.buildActivity(OnBoarding::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pagerr)
        val finish = activity.findViewById<View>(R.id.intro_btn_finish)
        // With three pages, index 2 is the last one, and setting currentItem to it makes the
        // finish button show and the skip button hide.
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        idle()
        assertEquals(View.VISIBLE, finish.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.intro_btn_skip).visibility)
        assertEquals(2, activity.findViewById<PageIndicatorView>(R.id.indicator).selection)

        // Finishing stores the setup-completed flag that the splash checks, starts the main screen
        // and marks onboarding as finishing.
        finish.performClick()
        assertTrue(SharedPreferencesManager.getInstance().getBoolean(PreferencesKeys.PREF_COUNTRYCODE_SETUP_COMPLETED_BOOL))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeAsksForStorageBeforeActingAndReplaysTheChoiceOnGrant() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val menu = activity.findViewById<RecyclerView>(R.id.rv_activity_main)
        // The first entry's texts are its title followed by its description, in that order.
        assertEquals(3, menu.childCount)
        assertEquals(listOf("Compress photo", "Choose photos and how much to reduce them"), menu.getChildAt(0).texts())

        // A tap before storage is granted does not open the compressor. It only records a
        // permission request, which the shadow shows as lastRequestedPermission and as a started
        // request-permissions intent.
        menu.getChildAt(0).performClick()
        val shadow = shadowOf(activity)
        assertNotNull(shadow.lastRequestedPermission)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.nextStartedActivity.action)
        // The grant is made on the application shadow first. The result is then delivered by hand
        // with the recorded request code and permissions, and only then does the home screen start
        // CompressPhotoActivity for the entry tapped before the prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(shadow.lastRequestedPermission.requestCode,
            shadow.lastRequestedPermission.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertEquals(CompressPhotoActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }

    @Test
    fun drawerOpensSettingsAndPremiumAndBackAsksBeforeExit() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        val navigation = activity.findViewById<NavigationView>(R.id.navigationView)
        navigation.menu.performIdentifierAction(R.id.navItem_menu_settings, 0)
        assertEquals(SettingsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.nav_drawer_premium).performClick()
        assertEquals(PremiumActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        // Back does not leave at once. It shows an AlertDialog holding a banner ad view, and the
        // activity finishes only after the positive button is pressed.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<AdView>(R.id.adViewBanner))
        assertFalse(activity.isFinishing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}
