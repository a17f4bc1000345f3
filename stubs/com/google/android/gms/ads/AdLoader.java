/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here): no ad server is
 * reached, every load reports ERROR_CODE_NO_FILL to its listener and nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final NoFill noFill = new NoFill();

    private AdLoader(AdListener adListener) {
        noFill.listener = adListener;
    }

    public void loadAd(AdRequest request) {
        noFill.load();
    }

    public boolean isLoading() {
        return noFill.isLoading;
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
