/*
 * Runs a swipeable intro in a ViewPager with a windmill page transition, and a page-change
 * listener keeps the dot indicator and buttons in step. The last page swaps the skip button and
 * indicator for a finish button. Both buttons end in the skip handler, which stores a completion
 * flag through SharedPreferencesManager before leaving.
 */
package com.syvonia.photo.resizer.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.syvonia.photo.resizer.R;
import com.syvonia.photo.resizer.databinding.ActivityOnBoardingBinding;
import com.syvonia.photo.resizer.managers.SharedPreferencesManager;
import com.syvonia.photo.resizer.ui.adapters.CustomPagerAdapter;

import dagger.android.support.DaggerAppCompatActivity;

import me.kungfucat.viewpagertransformers.WindmillTransformer;

/**
 * Full screen onboarding with three pages introducing the app.
 * Skipping or finishing marks the setup as completed and opens MainActivity.
 */
public class OnBoarding extends DaggerAppCompatActivity {

    /**
     * Set once in onCreate; every listener below reads its views through it.
     */
    ActivityOnBoardingBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView on the lines below, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding);

        binding.viewPagerr.setAdapter(new CustomPagerAdapter(this));
        // The true argument makes the pager draw pages in reverse order while the transformer
        // animates them.
        binding.viewPagerr.setPageTransformer(true,new WindmillTransformer(1));

        // The count of 3 and the position == 2 check below both assume three pages, indexed 0 to
        // 2.
        binding.indicator.setCount(3);
        binding.viewPagerr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Not called for the page shown at start, so page 0 keeps whatever button visibility
            // the layout gives it.
            @Override
            public void onPageSelected(int position) {
                // Last page shows the finish button instead of skip and indicator
                if (position == 2) {
                    binding.introBtnFinish.setVisibility(View.VISIBLE);
                    binding.indicator.setVisibility(View.GONE);
                    binding.introBtnSkip.setVisibility(View.GONE);

                } else {
                    binding.introBtnFinish.setVisibility(View.GONE);
                    binding.indicator.setVisibility(View.VISIBLE);
                    binding.introBtnSkip.setVisibility(View.VISIBLE);
                }
                // Runs for every page, so the indicator follows swipes in both directions; on the
                // last page it is updated while hidden.
                binding.indicator.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.introBtnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the skip handler so finishing and skipping save the same flag and open
                // the same screen.
                binding.introBtnSkip.performClick();
            }
        });

        binding.introBtnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference key is used as it stands; after it is set, MainActivity starts
                // and finish() drops this screen, so back does not return to the intro.
                SharedPreferencesManager.getInstance().setBoolean(SharedPreferencesManager.PreferencesKeys.PREF_COUNTRYCODE_SETUP_COMPLETED_BOOL,true);
                startActivity(new Intent(OnBoarding.this, MainActivity.class));
                finish();
            }
        });
    }
}
