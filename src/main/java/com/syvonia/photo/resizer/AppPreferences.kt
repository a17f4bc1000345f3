/*
 * Wraps the default SharedPreferences of the given context with boolean reads and writes; put uses
 * apply, so getBoolean sees the new value at once while the disk write finishes in the background.
 */
package com.syvonia.photo.resizer

import android.content.Context
import android.preference.PreferenceManager

/**
 * The app's SharedPreferences (the same file SharedPreferencesManager uses), injected by Dagger.
 */
class AppPreferences(context: Context) {

    object Key {
        const val isRunFirstTime = "isRunFirstTime"
    }

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
