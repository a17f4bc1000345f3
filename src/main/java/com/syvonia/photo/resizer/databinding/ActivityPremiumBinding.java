/*
 * Exposes the premium layout's three buttons, three tick images, three row layouts and three
 * labels as final fields for screen code to read and attach to; no bindable variables are
 * declared. ActivityPremiumBindingImpl supplies each view from the array filled by mapBindings,
 * reordered to match this constructor's parameter list, so adding a view means changing both the
 * parameter list and that call.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the premium screen; it binds no variables, only the plan rows, ticks and buttons.
 */
public abstract class ActivityPremiumBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnBuyNow;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * The field is spelled iv6monthChecked with a lowercase m, unlike rl6Months and tv6Months, and
     * callers must use it as spelled.
     */
    @NonNull
    public final ImageView iv6monthChecked;

    @NonNull
    public final ImageView ivLifetimeChecked;

    @NonNull
    public final ImageView ivYearChecked;

    @NonNull
    public final RelativeLayout rl1Month;

    @NonNull
    public final RelativeLayout rl6Months;

    @NonNull
    public final RelativeLayout rlYear;

    @NonNull
    public final TextView tv6Months;

    @NonNull
    public final TextView tvLifetime;

    @NonNull
    public final TextView tvYear;

    /**
     * Each field is assigned once here and the class has no setters, so these view references stay
     * fixed for the binding's lifetime.
     */
    protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnBuyNow, MaterialButton btnClose, MaterialButton btnContinue, ImageView iv6monthChecked, ImageView ivLifetimeChecked, ImageView ivYearChecked, RelativeLayout rl1Month, RelativeLayout rl6Months, RelativeLayout rlYear, TextView tv6Months, TextView tvLifetime, TextView tvYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuyNow = btnBuyNow;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.iv6monthChecked = iv6monthChecked;
        this.ivLifetimeChecked = ivLifetimeChecked;
        this.ivYearChecked = ivYearChecked;
        this.rl1Month = rl1Month;
        this.rl6Months = rl6Months;
        this.rlYear = rlYear;
        this.tv6Months = tv6Months;
        this.tvLifetime = tvLifetime;
        this.tvYear = tvYear;
    }
}
