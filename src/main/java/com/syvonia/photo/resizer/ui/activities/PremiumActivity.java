/*
 * Shows the premium purchase screen: three plan rows, a buy button and close and continue buttons,
 * all handled by one click listener. On start it asks the shared InAppBillingManager for
 * subscription and one-time product prices and writes them into the row labels, then preselects
 * the yearly row. The chosen SKU id lives in selectedSKUChoice; buyNow sends sku_3.99 through
 * donateMoney and the other ids through subscribe. A successful purchase sets the ads-disabled and
 * premium flags in SharedPreferencesManager and relaunches SplashActivity; close and continue may
 * show an interstitial ad first.
 */
package com.syvonia.photo.resizer.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.SkuDetails;
import com.syvonia.photo.resizer.R;
import com.syvonia.photo.resizer.databinding.ActivityPremiumBinding;
import com.syvonia.photo.resizer.managers.AdsManager;
import com.syvonia.photo.resizer.managers.AnalyticsManager;
import com.syvonia.photo.resizer.managers.InAppBillingManager;
import com.syvonia.photo.resizer.managers.SharedPreferencesManager;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.List;

public class PremiumActivity extends DaggerAppCompatActivity implements View.OnClickListener {


    private static final String TAG = "PremiumActivity";
    private ActivityPremiumBinding binding;
    /**
     * Assigned in initVars and written only after a successful purchase.
     */
    SharedPreferencesManager appPreferences;

    /**
     * Holds sku_8.99, sku_15.99 or sku_3.99, set by the row branches in onClick; setListeners
     * clicks the year row, so it starts as sku_15.99.
     */
    private String selectedSKUChoice;
    /**
     * The tick image of the current row, reset to unchecked at the top of each onClick.
     */
    private ImageView lastSelectedImageView;
    /**
     * The row view marked selected; kept so the next row click can clear its selected state.
     */
    private View lastSelectedSKUVIEW;
    private InAppBillingManager billingManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fullscreen flag before setContentView, so the layout is drawn without the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium);

        // Must run first: setSkuPricesToView and the purchase paths both use billingManager, which
        // stays null until this call.
        initVars();
        setSkuPricesToView();

        // Last, because it ends with a performClick that goes through onClick and needs binding
        // and the managers ready.
        setListeners();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super only runs when the billing manager's onActivityResult returns true; what true
        // means is decided inside InAppBillingManager.
        if (billingManager.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //Initializing Values of SharedPreferences and BillingManager
    private void initVars() {
        // Both managers are shared singletons fetched here, not created by this activity.
        billingManager = InAppBillingManager.getInstance();
        appPreferences = SharedPreferencesManager.getInstance();
    }

    //Setting PRICE of Each SKU
    private void setSkuPricesToView() {
        // Two queries with the same SKU list, one for subscriptions and one for in-app items; each
        // listener fills only the labels for the ids it checks.
        billingManager.getSubscriptionItemDetails(billingManager.getSkusList(), new InAppBillingManager.SKUDetailsListener() {
            @Override
            public void onDetailsLoad(List<SkuDetails> details) {
                //For Subscription Items
                if (details != null && details.size() > 0) {
                    for (SkuDetails si : details) {
                        if (si != null) {
                            // Ids are matched exactly; a null or empty list or an unmatched SKU
                            // leaves that label as the layout set it.
                            if (si.getSku().equals("sku_8.99")) {
                                String pkg6Month = "6 Months Package: " + si.getPrice();
                                binding.tv6Months.setText(pkg6Month);
                            } else if (si.getSku().equals("sku_15.99")) {
                                String pkg1Year = "1 Year Package: " + si.getPrice();
                                binding.tvYear.setText(pkg1Year);
                            }
                        }
                    }
                }
            }
        });
        // The one-time product sku_3.99 is priced here under the lifetime label.
        billingManager.getInAppItemDetails(billingManager.getSkusList(), new InAppBillingManager.SKUDetailsListener() {
            @Override
            public void onDetailsLoad(List<SkuDetails> details) {

                //For Non Subscription Items
                if (details != null && details.size() > 0) {
                    for (SkuDetails si : details) {
                        if (si != null) {
                            // Only sku_3.99 is read from the in-app results; other returned items
                            // are skipped.
                            if (si.getSku().equals("sku_3.99")) {
                                String pkg1Month = "Lifetime Package: " + si.getPrice();
                                binding.tvLifetime.setText(pkg1Month);
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * One listener, this activity, serves all six views; onClick tells them apart by view id.
     */
    private void setListeners() {
        binding.btnBuyNow.setOnClickListener(this);

        binding.btnClose.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);

        binding.rl6Months.setOnClickListener(this);
        binding.rlYear.setOnClickListener(this);
        // rl1Month is the row for sku_3.99, shown as the lifetime option; the performClick after
        // these lines runs onClick for the year row, so a plan is already chosen when Buy is first
        // pressed.
        binding.rl1Month.setOnClickListener(this);

        //InitialView of SKU's
        binding.rlYear.performClick();

    }

    //TO BUY A SELECTED SKU
    private void buyNow(String selectedProductChoice) {
        // sku_3.99 is bought as a one-time item through donateMoney; for example sku_15.99 falls
        // to the else branch and goes through subscribe.
        if (selectedProductChoice.equals("sku_3.99")) {
            billingManager.donateMoney(this, selectedProductChoice, new InAppBillingManager.InAppPurchaseListener() {
                @Override
                public void isSuccessful(boolean isSuccessful) {
                    if (isSuccessful) {
                        AnalyticsManager.getInstance().sendAnalytics("PremiumPurchased", "PremiumPurchase");
                        Toast.makeText(PremiumActivity.this, "Payment Successful! Restarting App", Toast.LENGTH_LONG).show();
                        // Both flags are set to true before the restart.
                        appPreferences.setBoolean(SharedPreferencesManager.PreferencesKeys.IS_ADS_DISABLED, true);
                        appPreferences.setBoolean(SharedPreferencesManager.PreferencesKeys.IS_PREMIUM_USER, true);
                        // Starts SplashActivity and finishes this screen, matching the restart
                        // message in the toast.
                        startActivity(new Intent(PremiumActivity.this, SplashActivity.class));
                        finish();
                    } else {
                        // On failure the flags are left unchanged and the user stays on this
                        // screen.
                        AnalyticsManager.getInstance().sendAnalytics("PremiumPurchaseFailed", "PremiumPurchaseFailed");
                        Toast.makeText(PremiumActivity.this, "Payment not successful", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            // Subscription path for sku_8.99 and sku_15.99; its callback does exactly what the
            // one-time path does.
            billingManager.subscribe(this, selectedProductChoice, new InAppBillingManager.InAppPurchaseListener() {
                @Override
                public void isSuccessful(boolean isSuccessful) {
                    if (isSuccessful) {
                        AnalyticsManager.getInstance().sendAnalytics("PremiumPurchased", "PremiumPurchase");
                        Toast.makeText(PremiumActivity.this, "Payment Successful! Restarting App", Toast.LENGTH_LONG).show();
                        appPreferences.setBoolean(SharedPreferencesManager.PreferencesKeys.IS_ADS_DISABLED, true);
                        appPreferences.setBoolean(SharedPreferencesManager.PreferencesKeys.IS_PREMIUM_USER, true);
                        startActivity(new Intent(PremiumActivity.this, SplashActivity.class));
                        finish();
                    } else {
                        AnalyticsManager.getInstance().sendAnalytics("PremiumPurchaseFailed", "PremiumPurchaseFailed");
                        Toast.makeText(PremiumActivity.this, "Payment not successful", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }


    /**
     * This similar listener used for the buy button, the SKU choices and the close and continue buttons
     *
     * @param v view
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View v) {

        // Every click is routed by id; a row click records its SKU and moves the tick and selected
        // state, Buy starts the purchase, and close or continue leave the screen.
        int id = v.getId();

        //For Common View
        if (lastSelectedImageView != null) {
            // Context.getDrawable(int) needs API 21, which the LOLLIPOP annotation on this method
            // declares.
            lastSelectedImageView.setImageDrawable(getDrawable(R.drawable.tick_icon_unchecked));
        }

        if (id == R.id.btnBuyNow) {
            // Uses whatever row was last chosen; the preselected year row means this is sku_15.99
            // unless another row was clicked.
            buyNow(selectedSKUChoice);
        } else if (id == R.id.rl6Months) {
            binding.iv6monthChecked.setVisibility(View.VISIBLE);
            binding.iv6monthChecked.setImageDrawable(getDrawable(R.drawable.tick_icon_checked));
            lastSelectedImageView = binding.iv6monthChecked;
            selectedSKUChoice = "sku_8.99";
            binding.rl6Months.setSelected(true);
            // Null only on the first row click, the one setListeners triggers; after that the old
            // row is deselected before the new one is stored.
            if (lastSelectedSKUVIEW == null) {
                lastSelectedSKUVIEW = binding.rl6Months;
            } else {
                lastSelectedSKUVIEW.setSelected(false);
                lastSelectedSKUVIEW = binding.rl6Months;
            }


        } else if (id == R.id.rlYear) {
            // Same steps as the six-month branch, for the year plan, sku_15.99.
            binding.ivYearChecked.setVisibility(View.VISIBLE);
            binding.ivYearChecked.setImageDrawable(getDrawable(R.drawable.tick_icon_checked));
            lastSelectedImageView = binding.ivYearChecked;
            selectedSKUChoice = "sku_15.99";
            binding.rlYear.setSelected(true);
            if (lastSelectedSKUVIEW == null) {
                lastSelectedSKUVIEW = binding.rlYear;
            } else {
                lastSelectedSKUVIEW.setSelected(false);
                lastSelectedSKUVIEW = binding.rlYear;
            }
        } else if (id == R.id.rl1Month) {
            // Same steps again for the row holding sku_3.99, the one-time product.
            binding.ivLifetimeChecked.setVisibility(View.VISIBLE);
            binding.ivLifetimeChecked.setImageDrawable(getDrawable(R.drawable.tick_icon_checked));
            lastSelectedImageView = binding.ivLifetimeChecked;
            selectedSKUChoice = "sku_3.99";
            binding.rl1Month.setSelected(true);
            if (lastSelectedSKUVIEW == null) {
                lastSelectedSKUVIEW = binding.rl1Month;
            } else {
                lastSelectedSKUVIEW.setSelected(false);
                lastSelectedSKUVIEW = binding.rl1Month;
            }
        } else if (id == R.id.btnClose || id == R.id.btnContinue) /*For Close and Continue Buttons*/ {


            //Showing Interstitial Ad
            if (AdsManager.getInstance().isNetworkAvailable() && AdsManager.getInstance().isEnableAds()) {
                // Shown only when AdsManager reports both a network connection and ads enabled.
                AdsManager.getInstance().showInterstitialAd();
            }


            // Leaves the screen the same way the system back button does.
            onBackPressed();

        }

    }


}
