/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here): no ad server is
 * reached, every load reports ERROR_CODE_NO_FILL to its listener and nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain view that can sit in layouts; a load reports no fill. */
public class AdView extends FrameLayout {
    private final NoFill noFill = new NoFill();

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        noFill.listener = adListener;
    }

    public void loadAd(AdRequest request) {
        noFill.load();
    }
}
