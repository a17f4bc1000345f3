/*
 * Sends Firebase Analytics events through a lazily created singleton bound to the application
 * context.
 */
package com.syvonia.photo.resizer.managers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvonia.photo.resizer.AppCompressionAlgo;

public class AnalyticsManager {
    private static AnalyticsManager manager;
    private FirebaseAnalytics firebaseAnalytics;

    private AnalyticsManager() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(AppCompressionAlgo.Companion.getContext());
    }

    public static AnalyticsManager getInstance() {
        if (manager == null) {
            manager = new AnalyticsManager();
        }
        return manager;
    }

    /**
     * Logs an event named by actionView, carrying contentType under Firebase's standard
     * content-type parameter and actionView again under action_view; actionView must therefore
     * satisfy Firebase's event-name rules.
     */
    public void sendAnalytics(String contentType, String actionView)
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        bundle.putString("action_view", actionView);
        firebaseAnalytics.logEvent(actionView, bundle);
    }
}
