/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here): no ad server is
 * reached, every load reports ERROR_CODE_NO_FILL to its listener and nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** One ad request, answered as the SDK answers one it cannot fill: later, on the main thread. */
final class NoFill {
    AdListener listener;
    boolean isLoading;

    void load() {
        isLoading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            isLoading = false;
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
