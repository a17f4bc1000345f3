/*
 * Application start-up for the app. It publishes itself and its context through static accessors,
 * starts the ads SDK and the app's ad managers, opens both Room databases, seeds the social media
 * size table on the first run only, and purges finished or cancelled compression rows. Dagger
 * builds the component in applicationInjector, which fills appPref during super.onCreate(), before
 * onCreate reads it.
 */
package com.syvonia.photo.resizer

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.syvonia.photo.resizer.db.CompressionTaskDB
import com.syvonia.photo.resizer.db.CompressionTaskDao
import com.syvonia.photo.resizer.db.SocialMediaImageInfoDB
import com.syvonia.photo.resizer.db.SocialMediaImageInfoDao
import com.syvonia.photo.resizer.di.AppComponent
import com.syvonia.photo.resizer.di.DaggerAppComponent
import com.syvonia.photo.resizer.managers.AdsManager
import com.syvonia.photo.resizer.managers.OpenAdManager
import com.syvonia.photo.resizer.utils.ImageCompression
import com.syvonia.photo.resizer.utils.getListOfImageInfo
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

class AppCompressionAlgo : DaggerApplication() {

    companion object {

        /**
         * Both are assigned in onCreate. Because they are lateinit, reading them before that
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var mInstance: AppCompressionAlgo
        lateinit var context: Context
            private set


        fun getInstance(): AppCompressionAlgo {
            return mInstance
        }
    }

    @Inject
    lateinit var appPref: AppPreferences
    /**
     * Unlike appPref, these are not injected; onCreate assigns them from the database builders.
     */
    lateinit var compressionTaskDao: CompressionTaskDao
    lateinit var socialMediaImageInfoDao: SocialMediaImageInfoDao

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        context = this

        try {
            // The lambda runs only after the SDK reports that initialization is complete, so the
            // ad managers start after it.
            MobileAds.initialize(this) {
                OpenAdManager.getInstance().initialize(this)
                OpenAdManager.getInstance().fetchAd()
                AdsManager.getInstance().initialize(this)
            }
        } catch (e: Exception) {
            // Ad initialization failures are ignored.
        }

        socialMediaImageInfoDao = SocialMediaImageInfoDB.getDatabaseManager(context).getSocialMediaImageInfoDao()
        compressionTaskDao = CompressionTaskDB.getDatabaseManager(context).getCompressionTaskDao()

        // The flag defaults to true when it is absent, so a fresh install seeds the table. It is
        // cleared only after insertDataToDb returns, so a throwing insert leaves it set and the
        // seeding runs again on the next launch.
        if (appPref.getBoolean(AppPreferences.Key.isRunFirstTime, true)) {
            insertDataToDb()
            appPref.put(AppPreferences.Key.isRunFirstTime, false)
        }

        ImageCompression(context)
        ImageCompression.with(context)

        // Runs on every start, so rows from earlier sessions that ended completed or cancelled do
        // not pile up.
        compressionTaskDao.deleteCancelledOrCompletedRecords()
    }


    private fun insertDataToDb() {
        val listOfImageInfo = getListOfImageInfo()
        socialMediaImageInfoDao.insert(listOfImageInfo)
    }


    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val appComponent: AppComponent = DaggerAppComponent.builder().application(this).build()
        appComponent.inject(this)
        return appComponent
    }
}
