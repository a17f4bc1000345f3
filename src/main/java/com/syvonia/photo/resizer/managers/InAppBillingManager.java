/*
 * Wraps one BillingClient so screens can load product details and buy subscriptions or one-time
 * items. Every store call goes through whenConnected. It runs the call at once on a ready client,
 * or queues it with a matching failure callback until a single connection attempt finishes.
 * purchase loads the item's details through querySkuDetails and then launches the store flow. The
 * outcome arrives later in onPurchasesUpdated and goes to the listener saved by the latest
 * purchase call.
 */
package com.syvonia.photo.resizer.managers;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.syvonia.photo.resizer.AppCompressionAlgo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Singleton over the store's BillingClient. Requests made while the client is not connected wait
 * for the connection; when the store is unavailable, details come back empty and purchases report
 * unsuccessful.
 */
public class InAppBillingManager implements PurchasesUpdatedListener {
    /**
     * Set on the first getInstance call and reused after that.
     */
    private static InAppBillingManager manager;
    private final BillingClient billingClient;
    /**
     * Requests waiting for a connection. Entry i here pairs with entry i of pendingFailures,
     * because both lists are always filled and cleared together.
     */
    private final List<Runnable> pendingRequests = new ArrayList<>();
    private final List<Runnable> pendingFailures = new ArrayList<>();
    /**
     * Listener from the latest purchase call. Each new purchase replaces it, and
     * onPurchasesUpdated reports to whichever listener is set at that moment.
     */
    private InAppPurchaseListener purchaseListener;

    private InAppBillingManager() {
        // The client is built from AppCompressionAlgo's context at creation time. Registering this
        // object as listener sends every purchase update to onPurchasesUpdated. Allowing pending
        // purchases is why that method can meet items not in the PURCHASED state.
        billingClient = BillingClient.newBuilder(AppCompressionAlgo.Companion.getContext())
                .setListener(this)
                .enablePendingPurchases()
                .build();
    }

    public static InAppBillingManager getInstance() {
        if (manager == null) {
            manager = new InAppBillingManager();
        }
        return manager;
    }

    /**
     * sku_3.99 is the lifetime in-app product; sku_8.99 and sku_15.99 are subscriptions.
     */
    public List<String> getSkusList() {
        return Arrays.asList("sku_3.99", "sku_8.99", "sku_15.99");
    }

    public void getSubscriptionItemDetails(List<String> skus, SKUDetailsListener listener) {
        querySkuDetails(BillingClient.SkuType.SUBS, skus, listener);
    }

    public void getInAppItemDetails(List<String> skus, SKUDetailsListener listener) {
        querySkuDetails(BillingClient.SkuType.INAPP, skus, listener);
    }

    public void subscribe(Activity activity, String sku, InAppPurchaseListener listener) {
        purchase(activity, BillingClient.SkuType.SUBS, sku, listener);
    }

    public void donateMoney(Activity activity, String sku, InAppPurchaseListener listener) {
        purchase(activity, BillingClient.SkuType.INAPP, sku, listener);
    }

    /**
     * The store's purchase flow reports through onPurchasesUpdated, not through activity results,
     * so every result is left to the activity.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return true;
    }

    private void querySkuDetails(String type, List<String> skus, SKUDetailsListener listener) {
        // A non-OK response or null details becomes an empty list, and so does a failed
        // connection. A listener therefore sees an empty list for every failure and cannot tell
        // the causes apart.
        whenConnected(() -> billingClient.querySkuDetailsAsync(
                        SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build(),
                        (result, details) -> listener.onDetailsLoad(
                                result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null
                                        ? details : Collections.emptyList())),
                () -> listener.onDetailsLoad(Collections.emptyList()));
    }

    private void purchase(Activity activity, String type, String sku, InAppPurchaseListener listener) {
        // Saved before the query so that the later onPurchasesUpdated callback can reach this
        // listener.
        purchaseListener = listener;
        querySkuDetails(type, Collections.singletonList(sku), details -> {
            if (details.isEmpty()) {
                listener.isSuccessful(false);
                return;
            }
            // Only the first details entry is used, since the query asked for this single sku.
            BillingResult result = billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
            // An OK launch reports nothing here. Success or failure then comes through
            // onPurchasesUpdated.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.isSuccessful(false);
            }
        });
    }

    /**
     * Only a purchased item counts; one not yet acknowledged is acknowledged first and counts once
     * the store confirms.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        InAppPurchaseListener listener = purchaseListener;
        // Updates that arrive before any purchase call have no listener and are dropped.
        if (listener == null) {
            return;
        }
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            listener.isSuccessful(false);
            return;
        }
        // The listener is called once per purchase in the list. For example, one pending item and
        // one acknowledged item give false, then true.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                listener.isSuccessful(false);
            } else if (purchase.isAcknowledged()) {
                listener.isSuccessful(true);
            } else {
                // This item's result comes later, from the acknowledgement callback, so it may be
                // reported after the results of items further down the list.
                billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        ack -> listener.isSuccessful(ack.getResponseCode() == BillingClient.BillingResponseCode.OK));
            }
        }
    }

    private void whenConnected(Runnable request, Runnable unavailable) {
        if (billingClient.isReady()) {
            request.run();
            return;
        }
        pendingRequests.add(request);
        pendingFailures.add(unavailable);
        // Only the first queued request starts a connection. For example, three queries made while
        // disconnected share one startConnection, and all three run in order when it finishes.
        if (pendingRequests.size() > 1) {
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                boolean isConnected = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
                // The lists are copied, then cleared before anything runs. A runnable that calls
                // whenConnected again therefore finds empty lists and queues afresh, instead of
                // joining the batch now being run.
                List<Runnable> next = new ArrayList<>(isConnected ? pendingRequests : pendingFailures);
                pendingRequests.clear();
                pendingFailures.clear();
                for (Runnable runnable : next) {
                    runnable.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Receives the loaded details, or an empty list on any failure.
     */
    public interface SKUDetailsListener {
        void onDetailsLoad(List<SkuDetails> details);
    }

    /**
     * May be called several times for one purchase update, once for each purchase returned.
     */
    public interface InAppPurchaseListener {
        void isSuccessful(boolean isSuccessful);
    }
}
