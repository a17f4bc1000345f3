/*
 * Tests the settings screen and the premium screen. The settings language dialog stores a language
 * code in the "Settings" preferences and changes the process default locale, and the settings
 * links are checked by the intents they start. On the premium screen, the plan rows move the tick
 * and the selected state between them, and a purchase without payment must end in a failure toast.
 * The default locale is saved first and restored in finally, because it is shared by every test in
 * the same JVM.
 */
package com.syvonia.photo.resizer

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvonia.photo.resizer.ui.activities.AboutActivity
import com.syvonia.photo.resizer.ui.activities.PremiumActivity
import com.syvonia.photo.resizer.ui.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

class SettingsAndPremiumTest : AppTest() {

    @Test
    fun settingsStoresAndAppliesTheChosenLanguageAndOpensTheLinks() {
        val locale = Locale.getDefault()
        try {
            val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
            val activity = controller.get()
            assertEquals("Eng", activity.findViewById<TextView>(R.id.textview_settings_language).text)
            activity.findViewById<android.view.View>(R.id.linear_layout_settings_change_language).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Position 5 of the language list is French. The choice is saved as "fr" under
            // "My_Lang", and the language label then shows "français".
            dialog.listView.performItemClick(null, 5, 5)
            idle()
            assertEquals("fr", app.getSharedPreferences("Settings", 0).getString("My_Lang", null))
            assertEquals("fr", Locale.getDefault().language)
            assertEquals("français", controller.get().findViewById<TextView>(R.id.textview_settings_language).text)

            val settings = controller.get()
            settings.findViewById<TextView>(R.id.textview_settings_about).performClick()
            assertEquals(AboutActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
            // Rate us is checked by the store address in its data string, while the privacy policy
            // is only checked to be a view intent.
            settings.findViewById<TextView>(R.id.textview_settings_rate_us).performClick()
            assertEquals("https://play.google.com/store/apps/details?id=com.syvonia.photo.resizer",
                shadowOf(settings).nextStartedActivity.dataString)
            settings.findViewById<TextView>(R.id.textview_settings_privacy_policy).performClick()
            assertEquals(Intent.ACTION_VIEW, shadowOf(settings).nextStartedActivity.action)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun premiumTicksTheChosenPlanAndAnUnpaidPurchaseFails() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        // Reads which drawable resource an image view was given, so a checked or unchecked tick
        // can be compared by resource id.
        fun tick(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId
        assertEquals("1 Year Package", activity.findViewById<TextView>(R.id.tvYear).text)
        // The year plan starts out ticked, before any tap.
        assertEquals(R.drawable.tick_icon_checked, tick(R.id.ivYearChecked))

        // Choosing the six-month row ticks it, unticks the year row and moves the selected state
        // with it, so the two rows never both hold the tick.
        activity.findViewById<android.view.View>(R.id.rl6Months).performClick()
        assertEquals(R.drawable.tick_icon_checked, tick(R.id.iv6monthChecked))
        assertEquals(R.drawable.tick_icon_unchecked, tick(R.id.ivYearChecked))
        assertTrue(activity.findViewById<android.view.View>(R.id.rl6Months).isSelected)
        assertFalse(activity.findViewById<android.view.View>(R.id.rlYear).isSelected)

        // With no payment made, Buy now must end in the failure toast, and Close then finishes the
        // activity.
        activity.findViewById<TextView>(R.id.btnBuyNow).performClick()
        idle()
        assertEquals("Payment not successful", ShadowToast.getTextOfLatestToast())
        activity.findViewById<TextView>(R.id.btnClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
