/*
 * Holds the onboarding layout's four views as final fields so screen code can reach them directly;
 * there are no bindable variables. ActivityOnBoardingBindingImpl passes the views in from the
 * array filled by mapBindings, ordered by this constructor's parameters rather than by slot.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

/**
 * Binding for the onboarding screen; it binds no variables, only the views the screen drives.
 */
public abstract class ActivityOnBoardingBinding extends ViewDataBinding {

    @NonNull
    public final PageIndicatorView indicator;

    @NonNull
    public final Button introBtnFinish;

    @NonNull
    public final Button introBtnSkip;

    @NonNull
    public final ViewPager viewPagerr;

    /**
     * The subclass always passes 0 for _localFieldCount, since nothing observable is tracked.
     */
    protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorView indicator, Button introBtnFinish, Button introBtnSkip, ViewPager viewPagerr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.introBtnFinish = introBtnFinish;
        this.introBtnSkip = introBtnSkip;
        this.viewPagerr = viewPagerr;
    }
}
