package com.syvonia.photo.resizer.managers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.syvonia.photo.resizer.AppCompressionAlgo;

/**
 * Lazily created singleton over the app's SharedPreferences, the same file AppPreferences uses.
 * The preferences are looked up through the current application context on every call.
 */
public class SharedPreferencesManager {
    private static SharedPreferencesManager manager;

    private SharedPreferencesManager() {
    }

    public static SharedPreferencesManager getInstance() {
        if (manager == null) {
            manager = new SharedPreferencesManager();
        }
        return manager;
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppCompressionAlgo.Companion.getContext());
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * IS_ADS_DISABLED is also the value of R.string.is_ad_disabled, under which AdsManager reads
     * the same setting.
     */
    public static final class PreferencesKeys {
        public static final String IS_ADS_DISABLED = "is_ads_disabled";
        public static final String IS_PREMIUM_USER = "is_premium_user";
        public static final String PREF_COUNTRYCODE_SETUP_COMPLETED_BOOL = "pref_countrycode_setup_completed";
    }
}
