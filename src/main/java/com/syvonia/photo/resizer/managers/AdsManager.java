/*
 * Manages AdMob interstitial, banner, adaptive banner and native ads through a lazily created
 * singleton. Two interstitial paths exist side by side. One is a list of interstitials indexed by
 * AdsIds ordinal, filled by initialize and gated by isEnableAds and a connectivity check. The
 * other is a single interstitial built in the constructor and gated by an ad-disabled preference.
 * Every interstitial listener reloads its ad when the ad closes, so an ad is normally waiting for
 * the next show call. Callers get the instance through getInstance and must call initialize before
 * the AdsIds-based methods do anything.
 */
package com.syvonia.photo.resizer.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;
import com.syvonia.photo.resizer.AppCompressionAlgo;
import com.syvonia.photo.resizer.R;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {
    /**
     * Log tag taken from the fully qualified class name.
     */
    private String TAG = AdsManager.class.getName();
    /**
     * Gates the AdsIds interstitial loads, banners and native ads, and decides whether initialize
     * fills the interstitial list; the single-interstitial path checks a preference instead.
     */
    private boolean isEnableAds = true;
    /**
     * Singleton, created on the first getInstance call.
     */
    private static AdsManager manager;
    /**
     * When true, appendUserConsent adds the extras bundle keyed by the npa string resource to each
     * request; when false it sends a plain request.
     */
    private boolean isEnablePersonalizedAds = true;
    /**
     * Most recent native ad loader, replaced on each showNativeAd call; that call's listener reads
     * this field to tell whether loading has finished.
     */
    private AdLoader adLoader;
    /**
     * Interstitials indexed by AdsIds ordinal. It is null until initialize runs, and it is empty
     * when ads are disabled or after destroy; the AdsIds methods log and return in both cases.
     */
    public List<InterstitialAd> interstitialAdList;
    /**
     * Static context assigned by getInstance only after the constructor returns, so the
     * constructor and the methods it calls use the application context directly.
     */
    public static Context mContext;
    public List<UnifiedNativeAdView> unifiedNativeAdViewList = new ArrayList<>();
    /**
     * Standalone interstitial for the preference-gated path, using the content-screen ad unit; it
     * is separate from the list entries.
     */
    private InterstitialAd interstitialAd;

    /**
     * Creates the standalone interstitial and starts loading it at once, so one may already be
     * loaded by the first showInterstitialAd() call.
     */
    private AdsManager() {
        Context context = AppCompressionAlgo.Companion.getContext();
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_CS_ad_unit));
        loadInterstitialAd();
    }

    public boolean isEnableAds() {
        return isEnableAds;
    }

    public void initialize(AppCompressionAlgo appCompressionAlgo) {
        // Initializes the Mobile Ads SDK with the app id from resources before any list
        // interstitial is created.
        MobileAds.initialize(mContext, mContext.getString(R.string.admob_ad_id));

        // A fresh list on each call, dropping any interstitials from an earlier initialize.
        interstitialAdList = new ArrayList<>();
        if (isEnableAds) {
            // add(index, element) with ordinal 0 and then ordinal 1 keeps each list position equal
            // to its ordinal. Adding at an index past the current size throws, so these adds must
            // stay in ordinal order.
            interstitialAdList.add(AdsIds.INTERSTITIAL_MAINMENU.ordinal(), new InterstitialAd(mContext));
            interstitialAdList.get(AdsIds.INTERSTITIAL_MAINMENU.ordinal()).setAdUnitId(mContext.getString(R.string.admob_interstitial_MM_ad_unit));

            interstitialAdList.add(AdsIds.INTERSTITIAL_CONTENT_SCREEN.ordinal(), new InterstitialAd(mContext));
            interstitialAdList.get(AdsIds.INTERSTITIAL_CONTENT_SCREEN.ordinal()).setAdUnitId(mContext.getString(R.string.admob_interstitial_CS_ad_unit));
        }
    }

    public void destroy() {
        // Leaves the list empty rather than null, so later AdsIds calls reach the empty check and
        // return.
        interstitialAdList.clear();
    }

    /**
     * Lazily creates the singleton; mContext is set only on this first call, after construction
     * has finished.
     */
    public static AdsManager getInstance() {
        if (manager == null) {
            manager = new AdsManager();
            mContext = AppCompressionAlgo.Companion.getContext();
        }

        return manager;
    }

    public boolean isNetworkAvailable() {
        boolean isNetworkAvailable = false;
        // Context.CONNECTIVITY_SERVICE yields the system ConnectivityManager; if it is null the
        // method falls through and returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Before API 23 the legacy NetworkInfo API is used, and only a connected Wi-Fi or
            // mobile network counts, so other types such as ethernet report false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null) {
                    return info.isConnected() && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE);
                }
            } else {
                // From API 23 the active network's capabilities are checked for a cellular or
                // Wi-Fi transport; a null active network leaves the result false.
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    // getNetworkCapabilities can return null for a network that has just gone
                    // away, which counts as no network.
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    isNetworkAvailable = networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));

                }

            }
        }
        // Also false before API 23 when there is no active NetworkInfo.
        return isNetworkAvailable;
    }

    /**
     * Builds the request shared by the AdsIds interstitials, banners and native ads. On every call
     * it first registers the fixed list of test device ids with the SDK, then chooses between the
     * extras-bundle request and a plain one based on isEnablePersonalizedAds.
     */
    private AdRequest appendUserConsent() {
        final List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDeviceIds.add("E7ACE0483E82D49ADA99F1A653F70EFD");
        testDeviceIds.add("72A92F6144C53DA1FD9D4F3CD2AACCA5");
        testDeviceIds.add("5AFF970B5CF68A039158FB0E0BF8491B");
        testDeviceIds.add("6C2360A01688EE664A30DADCAA5FD1CF");
        testDeviceIds.add("6A6B1013C1C005C7167E5E62C53C0091");
        testDeviceIds.add("6E927A7136C967F8885432A6EF7FD3E1");
        testDeviceIds.add("DBE964E066EAC25670213847BE8F4830");
        testDeviceIds.add("AF2856A4DA31263D7F7A386898249EFF");

        // setRequestConfiguration sets the SDK's global configuration, so each request build
        // resets it to exactly this test device list.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

        AdRequest adRequest;
        if (isEnablePersonalizedAds) {
            Bundle extras = new Bundle();
            extras.putString(mContext.getString(R.string.npa), "1");
            Log.d(TAG, "consent status: npa");

            // The extras are attached for AdMobAdapter, so they reach the AdMob network with the
            // npa key set to "1".
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            Log.d(TAG, "consent status: pa");
            adRequest = new AdRequest.Builder()
                    .build();
        }
        return adRequest;
    }

    /**
     * Starts loading the interstitial in the given slot and installs a listener that reloads it on
     * close, keeping the slot refilled after each show. It does nothing when offline or with ads
     * disabled, and it returns early if initialize has not filled the list.
     */
    public void loadInterstitialAd(AdsIds adsIdsNumber) {
        if (interstitialAdList == null || interstitialAdList.isEmpty()) {
            Log.e(TAG, "interstitialAdList is empty");
            return;
        }
        if (isNetworkAvailable() && isEnableAds) {
            //AdMob
            interstitialAdList.get(adsIdsNumber.ordinal()).loadAd(appendUserConsent());
            // Replaces any earlier listener on this ad, including a show-on-load listener set by
            // loadnShowInterstitialAd.
            interstitialAdList.get(adsIdsNumber.ordinal()).setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e(TAG, "onAdClosed");
                    //Reload Interstitial Ad
                    loadInterstitialAd(adsIdsNumber);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e(TAG, "onAdLoaded");
                }

                // A failed load is only logged and no retry is scheduled, so the slot stays empty
                // until another load call.
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e(TAG, "onAdFailedToLoad interstitialAd");
                    // Error codes other than these four produce only the generic log line above.
                    switch (i) {
                        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                            Log.e(TAG, "ERROR_CODE_INTERNAL_ERROR");
                            break;
                        case AdRequest.ERROR_CODE_INVALID_REQUEST:
                            Log.e(TAG, "ERROR_CODE_INVALID_REQUEST");
                            break;
                        case AdRequest.ERROR_CODE_NETWORK_ERROR:
                            Log.e(TAG, "ERROR_CODE_NETWORK_ERROR");
                            break;
                        case AdRequest.ERROR_CODE_NO_FILL:
                            Log.e(TAG, "ERROR_CODE_NO_FILL");
                            break;
                    }

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        }

    }
    /**
     * Used while the slot is still loading. It swaps in a listener that calls show() as soon as
     * the ad loads, but it never starts a load itself. When the ad closes, loadInterstitialAd
     * reloads it and restores the plain listener, so later loads do not show automatically.
     */
    protected void loadnShowInterstitialAd(AdsIds adsIdsNumber) {
        if (interstitialAdList == null || interstitialAdList.isEmpty()) {
            Log.e(TAG, "interstitialAdList is empty");
            return;
        }
        if (isNetworkAvailable() && isEnableAds) {
            // The ad is already loading; show it as soon as it has loaded
            interstitialAdList.get(adsIdsNumber.ordinal()).setAdListener(new AdListener() {
                // Starts false for each new listener and is set by onAdLeftApplication; while it
                // is true, onAdLoaded skips show().
                boolean isAppleft = false;
                @Override
                public void onAdLeftApplication() {
                    Log.e(TAG, "onAdLeftApplication");
                    isAppleft = true;
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e(TAG, "onAdClosed");
                    //Reload Interstitial Ad
                    loadInterstitialAd(adsIdsNumber);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e(TAG, "onAdLoaded n Show "+adsIdsNumber.ordinal() );
                    if(!isAppleft) {
                        interstitialAdList.get(adsIdsNumber.ordinal()).show();
                    }

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e(TAG, "onAdFailedToLoad interstitialAd");
                    switch (i) {
                        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                            Log.e(TAG, "ERROR_CODE_INTERNAL_ERROR");
                            break;
                        case AdRequest.ERROR_CODE_INVALID_REQUEST:
                            Log.e(TAG, "ERROR_CODE_INVALID_REQUEST");
                            break;
                        case AdRequest.ERROR_CODE_NETWORK_ERROR:
                            Log.e(TAG, "ERROR_CODE_NETWORK_ERROR");
                            break;
                        case AdRequest.ERROR_CODE_NO_FILL:
                            Log.e(TAG, "ERROR_CODE_NO_FILL");
                            break;
                    }

                }

                @Override
                public void onAdOpened() {
                }
            });
        }

    }

    /**
     * Shows the slot's ad if it is loaded. If the ad is still loading, the slot is rewired to show
     * on load. Otherwise the method only logs and does not start a new load.
     */
    public void showInterstitialAd(AdsIds adsIdsNumber, String source) {
        if (interstitialAdList == null || interstitialAdList.isEmpty()) {
            Log.e(TAG, "interstitialAdList is empty");
            return;
        }

        if (interstitialAdList.get(adsIdsNumber.ordinal()) == null) {
            Log.e(TAG, "initialized Failed");
            return;
        }

        // show() and the status checks are wrapped, so an IllegalStateException from the SDK is
        // printed rather than thrown to the caller.
        try {
            if (interstitialAdList.get(adsIdsNumber.ordinal()).isLoaded()) {
                interstitialAdList.get(adsIdsNumber.ordinal()).show();
            } else if (interstitialAdList.get(adsIdsNumber.ordinal()).isLoading()) {
                Log.e(TAG, "AdLoading");
                loadnShowInterstitialAd(adsIdsNumber);
            } else {
                Log.e(TAG, "AdNotLoaded");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an ad into a banner view supplied by the caller; size and ad unit are not set here. A
     * banner that is GONE becomes VISIBLE on load, so callers can keep it hidden until an ad
     * arrives.
     */
    public void showAdMobBanner(AdView bannerAd) {

        if (isNetworkAvailable() && isEnableAds) {

            if(bannerAd!=null){
                // Start loading the ad in the background.
                bannerAd.loadAd(appendUserConsent());
                bannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.d("AdMobBanner", "onAdLoaded");
                        // Only GONE is changed; a banner left INVISIBLE by the caller stays
                        // hidden.
                        if (bannerAd.getVisibility() == View.GONE) {
                            bannerAd.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        Log.d("AdMobBanner", "onAdFailedToLoad");
                        switch (i) {
                            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                Log.e(TAG, "ERROR_CODE_INTERNAL_ERROR");
                                break;
                            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                                Log.e(TAG, "ERROR_CODE_INVALID_REQUEST");
                                break;
                            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                Log.e(TAG, "ERROR_CODE_NETWORK_ERROR");
                                break;
                            case AdRequest.ERROR_CODE_NO_FILL:
                                Log.e(TAG, "ERROR_CODE_NO_FILL");
                                break;
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
            }
        }
    }

    /**
     * Converts the display width from pixels to density-independent pixels, then asks the SDK for
     * an anchored adaptive banner size of that width in the current orientation.
     */
    private AdSize getAdSize(Display display) {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates: 1080 px at density 2.625 is 411.43, so adWidth becomes 411.
        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth);
    }

    /**
     * Each call builds a new AdView and adds it to the container without removing earlier
     * children. Nothing happens when offline, with ads disabled, or with a null container.
     */
    public void showAdaptiveBanner(FrameLayout adaptiveBottom, Display display) {
        if (isNetworkAvailable() && isEnableAds && adaptiveBottom != null) {

            AdView bannerAd;
            // Built from mContext, with the banner ad unit read from resources.
            bannerAd = new AdView(mContext);
            bannerAd.setAdUnitId(mContext.getString(R.string.admob_banner_ad_unit));
            adaptiveBottom.addView(bannerAd);
            // Step 4 - Set the adaptive ad size on the ad view.
            bannerAd.setAdSize(getAdSize(display));
            // Start loading the ad in the background.
            bannerAd.loadAd(appendUserConsent());
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d("AdMobBanner", "onAdLoaded");
                    if (bannerAd.getVisibility() == View.GONE) {
                        bannerAd.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.d("AdMobBanner", "onAdFailedToLoad");
                    switch (i) {
                        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                            Log.e(TAG, "ERROR_CODE_INTERNAL_ERROR");
                            break;
                        case AdRequest.ERROR_CODE_INVALID_REQUEST:
                            Log.e(TAG, "ERROR_CODE_INVALID_REQUEST");
                            break;
                        case AdRequest.ERROR_CODE_NETWORK_ERROR:
                            Log.e(TAG, "ERROR_CODE_NETWORK_ERROR");
                            break;
                        case AdRequest.ERROR_CODE_NO_FILL:
                            Log.e(TAG, "ERROR_CODE_NO_FILL");
                            break;
                    }
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }
    }

    /**
     * Builds a fresh AdLoader for the native ad unit, stores it in adLoader and loads it with the
     * shared request. A loaded ad is inflated from layoutId, filled in, and replaces everything in
     * the container. The container is made visible only once the loader reports it has stopped
     * loading.
     */
    public void showNativeAd(FrameLayout nativeAppInstall,int layoutId) {

        if (isNetworkAvailable() && isEnableAds) {
            adLoader = new AdLoader.Builder(mContext, mContext.getString(R.string.admob_native_ad_unit))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        // OnUnifiedNativeAdLoadedListener implementation.
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            Log.e(TAG, "onNativeAppInstallAdLoaded");
                            // Inflated with a null parent, so the root's layout params apply only
                            // at addView. The root of layoutId must be a UnifiedNativeAdView or
                            // the cast throws.
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(mContext)
                                    .inflate(layoutId, null);

                            populateNativeAppInstallAdView(unifiedNativeAd, adView);
                            nativeAppInstall.removeAllViews();
                            nativeAppInstall.addView(adView);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            Log.e(TAG, "onNativeAppInstallAdFailedToLoad");
                            switch (i) {
                                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                    Log.e(TAG, "ERROR_CODE_INTERNAL_ERROR");
                                    break;
                                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                                    Log.e(TAG, "ERROR_CODE_INVALID_REQUEST");
                                    break;
                                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                    Log.e(TAG, "ERROR_CODE_NETWORK_ERROR");
                                    break;
                                case AdRequest.ERROR_CODE_NO_FILL:
                                    Log.e(TAG, "ERROR_CODE_NO_FILL");
                                    break;
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // Reads the field rather than the loader built in this call, so after
                            // a later showNativeAd call it checks the newest loader.
                            if (adLoader != null) {
                                if (adLoader.isLoading()) {
                                    Log.e(TAG, "onNativeAppInstallAdLoading");
                                } else {
                                    Log.e(TAG, "onNativeAppInstallAdLoaded");
                                    // As with the banners, only a GONE container is switched to
                                    // VISIBLE.
                                    if (nativeAppInstall.getVisibility() == View.GONE) {
                                        nativeAppInstall.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Log.e(TAG, "onNativeAppInstallAdClosed");
                        }

                    }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
            adLoader.loadAd(appendUserConsent());
        }
    }

    /**
     * Binds asset views by fixed ids, fills in the text, icon, media and rating, then calls
     * setNativeAd once every asset view is in place. Any exception, such as a view missing from
     * the layout or a null icon, is caught and printed. The view is then left partly filled and
     * unregistered.
     */
    private void populateNativeAppInstallAdView(UnifiedNativeAd nativeAppInstallAd, UnifiedNativeAdView adView) {
        if (nativeAppInstallAd != null) {
            try {
                // Video callbacks and hasVideoContent below both go through this controller.
                VideoController vc = nativeAppInstallAd.getVideoController();

                // Create a new VideoLifecycleCallbacks object and pass it to the VideoController.
                // The VideoController will call methods on this object when events occur
                // with the video asset.
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });

                // Set other ad assets.
                adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
                adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
                adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
                adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));

                ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

                ((TextView) adView.getBodyView()).setText("Ad . " + nativeAppInstallAd.getBody());

                ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

                // Picasso loads the icon asynchronously into the icon view; a null icon throws
                // here, and the catch below ends population.
                Picasso.get().load(nativeAppInstallAd.getIcon().getUri()).into(((ImageView) adView.getIconView()));
                View mediaViewPlaceholder = adView.findViewById(R.id.appinstall_media);
                View imagePlaceholder = adView.findViewById(R.id.appinstall_image);

                // Media handling runs only when the layout contains at least one of the two media
                // placeholders.
                if (mediaViewPlaceholder != null || imagePlaceholder != null) {
                    // Apps can check the VideoController's hasVideoContent property to determine if
                    // the NativeAppInstallAd has a video asset.
                    MediaView mediaView = adView.findViewById(R.id.appinstall_media);
                    ImageView mainImage = adView.findViewById(R.id.appinstall_image);

                    // With video, the MediaView plays it and the still image is hidden. Otherwise
                    // the ImageView is registered, the MediaView is hidden and the first image, if
                    // any, is loaded.
                    if (vc.hasVideoContent()) {
                        adView.setMediaView(mediaView);
                        mainImage.setVisibility(View.GONE);
                    } else {
                        adView.setImageView(mainImage);
                        mediaView.setVisibility(View.GONE);

                        List<NativeAd.Image> images = nativeAppInstallAd.getImages();
                        // With an empty image list, the main image view stays registered but
                        // blank.
                        if (images.size() > 0) {
                            Picasso.get().load(images.get(0).getUri()).into(mainImage);
                        }
                    }
                }

                // INVISIBLE rather than GONE keeps the rating's space in the layout when the ad
                // has no rating.
                if (nativeAppInstallAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAppInstallAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(nativeAppInstallAd);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds requests for the standalone interstitial. The extras bundle is added when the stored
     * npa preference is true, and both branches register the same two test devices.
     */
    private AdRequest prepareAdRequest()
    {
        // Uses the application context directly because this runs from the constructor, before
        // getInstance assigns mContext.
        Context context = AppCompressionAlgo.Companion.getContext();
        AdRequest adRequest;
        if (SharedPreferencesManager.getInstance().getBoolean(context.getString(R.string.npa))) {
            Bundle extras = new Bundle();
            extras.putString(context.getString(R.string.npa), "1");
            Log.d(TAG, "consent status: npa");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .addTestDevice("0F925D2483350621892F0F2F0F99DA59").addTestDevice("014009b1-4b3c-40b4-9cfa-fcc7e910cac4")
                    .build();
        } else {
            Log.d(TAG, "consent status: pa");
            adRequest = new AdRequest.Builder()
                    .addTestDevice("0F925D2483350621892F0F2F0F99DA59").addTestDevice("014009b1-4b3c-40b4-9cfa-fcc7e910cac4")
                    .build();
        }
        return adRequest;
    }

    /**
     * Loads the standalone interstitial when online and when the ad-disabled preference is false
     * (false if unset). It then sets a listener that reloads the ad on close; a failed load is
     * only logged.
     */
    private void loadInterstitialAd()
    {
        Context context = AppCompressionAlgo.Companion.getContext();
        // Uses the Utils connectivity check with the application context instead of
        // isNetworkAvailable, which depends on mContext.
        if (Utils.isNetworkAvailable(context)
                && !SharedPreferencesManager.getInstance().getBoolean(context.getResources().getString(R.string.is_ad_disabled),false)) {
            interstitialAd.loadAd(prepareAdRequest());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.d(TAG, "AdMob InterstitialAd -> onAdClosed");
                    loadInterstitialAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d(TAG, "AdMob InterstitialAd -> onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.d(TAG, "AdMob InterstitialAd -> onAdFailedToLoad");
                }
            });
        }
    }

    /**
     * Shows the standalone interstitial if it is loaded; otherwise it starts a load so a later
     * call can show it. It does nothing when the ad-disabled preference is set, and it does not
     * consult isEnableAds.
     */
    public void showInterstitialAd()
    {
        if (!SharedPreferencesManager.getInstance().getBoolean(mContext.getResources().getString(R.string.is_ad_disabled),false))
        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                loadInterstitialAd();
            }

        }
    }

    /**
     * Each constant's ordinal is its index in interstitialAdList, so a new constant needs a
     * matching add at that position in initialize.
     */
    public enum AdsIds {
        INTERSTITIAL_MAINMENU,INTERSTITIAL_CONTENT_SCREEN
    }
}
