/*
 * Splash screen shown full-screen for three seconds before moving on. When the delay ends it
 * counts the launch in "PREMIUM_COUNT". It picks OnBoarding until the country-code setup flag is
 * set and MainActivity after that. It then either hands this activity to OpenAdManager to show an
 * app-open ad, or starts the chosen screen and finishes.
 */
package com.syvonia.photo.resizer.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.syvonia.photo.resizer.R;
import com.syvonia.photo.resizer.managers.OpenAdManager;
import com.syvonia.photo.resizer.managers.SharedPreferencesManager;

public class SplashActivity extends AppCompatActivity {
    private boolean isDestroyed = false;
    /**
     * Created on the thread that builds the activity, so the delayed runnable runs on that
     * thread's looper.
     */
    private final Handler handler = new Handler();
    SharedPreferencesManager preferencesManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, since window features must be requested before content is
        // added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        preferencesManager = SharedPreferencesManager.getInstance();

        // onDestroy cancels the delayed runnable, so closing the activity within three seconds
        // neither counts the launch nor opens the next screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                boolean isAdsDisabled = preferencesManager.getBoolean(SharedPreferencesManager.PreferencesKeys.IS_ADS_DISABLED,
                        false);
                boolean isCountryCodeSetup = preferencesManager.getBoolean(SharedPreferencesManager.PreferencesKeys.PREF_COUNTRYCODE_SETUP_COMPLETED_BOOL, false);
                // Reads, increments and writes the count, so a stored 4 becomes 5 and the first
                // launch stores 1.
                int count =  preferencesManager.getInt("PREMIUM_COUNT", 0);
                count++;
                preferencesManager.setInt("PREMIUM_COUNT", count);
                final Intent intent;
                if (!isCountryCodeSetup) {
                    intent= new Intent(SplashActivity.this, OnBoarding.class);
                } else {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                }
                // An ad is shown only when one is loaded and ads are not disabled. In that branch
                // the chosen intent is not started here.
                if (OpenAdManager.getInstance().isAdAvailable() && !isAdsDisabled) {
                    OpenAdManager.getInstance().showAdIfAvailable(SplashActivity.this);
                } else {
                    startActivity(intent);
                    finish();
                }
            }
        }, 3000);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message on this handler, the
        // three-second one included.
        handler.removeCallbacksAndMessages(null);
        isDestroyed = true;
    }

}
