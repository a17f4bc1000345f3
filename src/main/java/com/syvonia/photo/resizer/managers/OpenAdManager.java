/*
 * Keeps at most one loaded app-open ad. fetchAd fills appOpenAd, and showAdIfAvailable shows it;
 * on dismissal it is cleared and the next fetch starts. initialize has to run before fetchAd,
 * which reads the network state and the ad unit id through the stored Application.
 */
package com.syvonia.photo.resizer.managers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.syvonia.photo.resizer.R;
import com.syvonia.photo.resizer.ui.activities.MainActivity;
import com.syvonia.photo.resizer.ui.activities.OnBoarding;

/**
 * Singleton that loads one app-open ad and shows it from the splash screen. SplashActivity neither
 * routes nor finishes when it shows the ad, so dismissing the ad opens the screen the splash would
 * have opened and finishes the splash.
 */
public class OpenAdManager {
    private static final String TAG = "OpenAdManager";
    private static OpenAdManager manager;
    private Application application;
    /**
     * Null means no ad is ready. It is cleared on dismissal so that a shown ad is not offered
     * again.
     */
    private AppOpenAd appOpenAd;
    /**
     * Blocks overlapping loads. It is reset on both success and failure so a later fetchAd can try
     * again.
     */
    private boolean isLoadingAd = false;

    public static OpenAdManager getInstance() {
        if (manager == null) {
            manager = new OpenAdManager();
        }
        return manager;
    }

    public void initialize(Application application) {
        this.application = application;
    }

    /**
     * Requests an app-open ad when none is loaded or loading and the network is up.
     */
    public void fetchAd() {
        if (isLoadingAd || isAdAvailable() || !Utils.isNetworkAvailable(application)) {
            return;
        }
        isLoadingAd = true;
        // Requests a portrait ad, with the ad unit id taken from string resources.
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_ad_unit), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(int errorCode) {
                        // appOpenAd stays null, so the next fetchAd call loads again.
                        isLoadingAd = false;
                        Log.e(TAG, "onAppOpenAdFailedToLoad " + errorCode);
                    }
                });
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void showAdIfAvailable(Activity activity) {
        // With no ad loaded, this returns without navigating, and the caller has to route on its
        // own.
        if (!isAdAvailable()) {
            return;
        }
        appOpenAd.show(activity, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                // The setup flag defaults to false, so a user who never finished setup is sent to
                // OnBoarding.
                boolean isSetupCompleted = SharedPreferencesManager.getInstance()
                        .getBoolean(SharedPreferencesManager.PreferencesKeys.PREF_COUNTRYCODE_SETUP_COMPLETED_BOOL, false);
                activity.startActivity(new Intent(activity, isSetupCompleted ? MainActivity.class : OnBoarding.class));
                activity.finish();
                // Preloads the next ad now that the slot is empty.
                fetchAd();
            }
        });
    }
}
