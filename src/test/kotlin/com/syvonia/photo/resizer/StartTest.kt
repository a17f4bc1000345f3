/*
 * Tests startup. On first creation, the application seeds the social media presets into the
 * database; on a later creation, it leaves their count unchanged and purges finished task rows.
 * The splash screen counts launches and opens onboarding or the main screen depending on the setup
 * flag. Each check reads the database or preferences after the step that should have changed them.
 */
package com.syvonia.photo.resizer

import android.content.Intent
import com.syvonia.photo.resizer.db.CompressionTask
import com.syvonia.photo.resizer.managers.SharedPreferencesManager
import com.syvonia.photo.resizer.managers.SharedPreferencesManager.PreferencesKeys
import com.syvonia.photo.resizer.ui.activities.MainActivity
import com.syvonia.photo.resizer.ui.activities.OnBoarding
import com.syvonia.photo.resizer.ui.activities.SplashActivity
import com.syvonia.photo.resizer.utils.getListOfImageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    /**
     * Only the worker id and completed flag vary, and the fifth and sixth arguments are left null.
     */
    private fun task(workerId: Long, completed: Boolean) =
        CompressionTask(0, workerId, "/a.jpg", 1, null, null, "a.jpg", 50, false, false, completed)

    @Test
    fun firstStartSeedsThePresetsOnceAndLaterStartsPurgeFinishedTasks() {
        val presets = app.socialMediaImageInfoDao
        // Walks the network names, then each network's categories, then each category's sizes, so
        // the total can be compared with the built-in list.
        fun count() = presets.getSocialMediaName().sumOf { network ->
            presets.getSocialMediaCategoriesListByName(network.socialMediaName)
                .sumOf { presets.getImageInfoListByCategory(it.categoryOfImage).size }
        }
        assertEquals(8, presets.getSocialMediaName().size)
        assertEquals(getListOfImageInfo().size, count())

        app.compressionTaskDao.insert(listOf(task(1, true), task(1, false)))
        // Calling onCreate again acts as a later start: the preset count must not grow, and of
        // worker 1's two rows only the unfinished one survives.
        app.onCreate()

        assertEquals(getListOfImageInfo().size, count())
        assertEquals(1, app.compressionTaskDao.getAllTaskCount(1))
    }

    @Test
    fun splashCountsTheLaunchAndOpensOnboardingUntilSetupIsComplete() {
        // A splash taken through pause, stop and destroy before its 3 s wait must start nothing
        // once that time has passed.
        val left = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().destroy()
        idle(3000)
        assertNull(shadowOf(left.get()).nextStartedActivity)
        fun launch(): Intent {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle(3000)
            assertTrue(splash.isFinishing)
            return shadowOf(splash).nextStartedActivity
        }
        // While the setup flag is unset, the splash opens onboarding; once the flag is true, it
        // opens the main screen.
        assertEquals(OnBoarding::class.java.name, launch().component!!.className)
        SharedPreferencesManager.getInstance().setBoolean(PreferencesKeys.PREF_COUNTRYCODE_SETUP_COMPLETED_BOOL, true)
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
        // Three splashes were created, but PREMIUM_COUNT is 2, so the one destroyed before its
        // wait did not add to the count.
        assertEquals(2, SharedPreferencesManager.getInstance().getInt("PREMIUM_COUNT", 0))
    }
}
