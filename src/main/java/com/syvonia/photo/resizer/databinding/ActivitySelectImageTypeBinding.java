/*
 * Declares the nullable SocialMediaName variable and its getter;
 * ActivitySelectImageTypeBindingImpl implements the setter, which stores into mSocialMediaName,
 * marks it dirty and schedules a rebind. No views are exposed as fields, since the bound views are
 * private to the subclass.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.ui.datamodels.SocialMediaName;

/**
 * Binding for the size list of one network; socialMediaName gives the header's icon and name.
 */
public abstract class ActivitySelectImageTypeBinding extends ViewDataBinding {

    @Bindable
    protected SocialMediaName mSocialMediaName;

    protected ActivitySelectImageTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSocialMediaName(@Nullable SocialMediaName socialMediaName);

    @Nullable
    public SocialMediaName getSocialMediaName() {
        return mSocialMediaName;
    }
}
