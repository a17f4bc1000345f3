/*
 * Checks that ads are requested only when they should be and that analytics events are logged in
 * order. The shadow log is the only source of evidence here. Ad answers are picked out of it by
 * the exact tag and message of each ad listener's failure line, and analytics events are read
 * under the FirebaseAnalytics tag. Before each run, the log and the manager singletons are reset,
 * so an earlier run's lines or state cannot count.
 */
package com.syvonia.photo.resizer

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.syvonia.photo.resizer.managers.AdsManager
import com.syvonia.photo.resizer.managers.OpenAdManager
import com.syvonia.photo.resizer.managers.SharedPreferencesManager
import com.syvonia.photo.resizer.managers.SharedPreferencesManager.PreferencesKeys
import com.syvonia.photo.resizer.ui.activities.MainActivity
import com.syvonia.photo.resizer.ui.activities.OnBoarding
import com.syvonia.photo.resizer.ui.activities.PremiumActivity
import com.syvonia.photo.resizer.ui.activities.SelectPictureActivity
import com.syvonia.photo.resizer.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class AdsAndAnalyticsTest : AppTest() {
    private val adsTag = AdsManager::class.java.name

    /** The ad requests answered since the last reset, by the listener that logged the answer. */
    private fun answeredRequests() = ShadowLog.getLogs().map { "${it.tag}: ${it.msg}" }.filter {
        // Only these four exact lines count, and distinct() means a listener that logs its failure
        // twice still counts once. So four means the app-open, interstitial, banner and native
        // requests were each answered.
        it in setOf("OpenAdManager: onAppOpenAdFailedToLoad 3", "$adsTag: AdMob InterstitialAd -> onAdFailedToLoad",
            "AdMobBanner: onAdFailedToLoad", "$adsTag: onNativeAppInstallAdFailedToLoad")
    }.distinct()

    /**
     * Resetting the managers before initialising OpenAdManager makes this run's requests come from
     * fresh singletons. The two screens are set up so the ads they request are loaded too.
     */
    private fun startAdsAndScreens() {
        ShadowLog.reset()
        resetManagers()
        OpenAdManager.getInstance().initialize(app)
        OpenAdManager.getInstance().fetchAd()
        AdsManager.getInstance()
        Robolectric.buildActivity(SelectPictureActivity::class.java).setup()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @Test
    fun adRequestsGoOutWhileTheNetworkIsUpAndNotWhileItIsDown() {
        startAdsAndScreens()
        // Four is one answer from each of the four listeners matched above.
        assertEquals(4, answeredRequests().size)

        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // With no active network, starting everything again must produce none of the four lines,
        // so no request went out.
        connectivity.setActiveNetworkInfo(null)
        connectivity.setDefaultNetworkActive(false)
        startAdsAndScreens()
        assertEquals(emptyList<String>(), answeredRequests())
    }

    @Test
    fun theAdsDisabledFlagStopsTheSingleInterstitialAndTheAppOpenAd() {
        var shown = 0
        // The fake ad counts its shows and dismisses itself at once, so the splash screen carries
        // on as it would after a real ad closes.
        val ad = object : AppOpenAd() {
            override fun show(activity: Activity, callback: FullScreenContentCallback) {
                shown++
                callback.onAdDismissedFullScreenContent()
            }
        }
        fun launchWithAnAdLoaded(): Activity {
            // Putting the ad into the private field makes the manager treat an ad as already
            // loaded, without any network request.
            OpenAdManager::class.java.getDeclaredField("appOpenAd").apply { isAccessible = true }.set(OpenAdManager.getInstance(), ad)
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Three seconds of main-looper time lets the splash screen reach the point where it
            // shows the ad and moves on.
            idle(3000)
            return splash
        }
        val withAd = launchWithAnAdLoaded()
        assertEquals(1, shown)
        // After the dismissal, the splash screen starts onboarding and finishes itself.
        assertEquals(OnBoarding::class.java.name, shadowOf(withAd).nextStartedActivity.component!!.className)
        assertTrue(withAd.isFinishing)

        SharedPreferencesManager.getInstance().setBoolean(PreferencesKeys.IS_ADS_DISABLED, true)
        launchWithAnAdLoaded()
        // With the ads-disabled flag set, the same loaded ad is not shown, so the count stays at
        // 1.
        assertEquals(1, shown)
        ShadowLog.reset()
        resetManagers()
        // The interstitial is requested from a fresh manager while the flag is still set; no
        // failure line shows that no request went out.
        AdsManager.getInstance().showInterstitialAd()
        idle()
        assertEquals(emptyList<String>(), answeredRequests())
    }

    @Test
    fun menuPremiumAndPurchaseEventsAreLogged() {
        ShadowLog.reset()
        // The storage permission is granted before the home screen is built, so the press on its
        // first row goes on to log CompressPhotoClicked.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<RecyclerView>(R.id.rv_activity_main).getChildAt(0).performClick()
        home.findViewById<View>(R.id.nav_drawer_premium).performClick()
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        premium.findViewById<View>(R.id.btnBuyNow).performClick()
        idle()
        // Only the first word of each analytics message is compared, which is the event name. The
        // order is the order of the three presses.
        assertEquals(listOf("CompressPhotoClicked", "PremiumButtonClicked", "PremiumPurchaseFailed"),
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringBefore(' ') })
    }
}
