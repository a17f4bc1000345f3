/*
 * Abstract data-binding class for one row layout. It holds the SocialMediaName variable, which the
 * subclass's setMenu writes and later renders into the row's views.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.ui.datamodels.SocialMediaName;

/**
 * Binding for one network row: its icon and name.
 */
public abstract class ItemSelectSocialNetworkActivityBinding extends ViewDataBinding {

    /**
     * Null until setMenu runs. getMenu returns it unchanged, and it is written only through the
     * subclass's setMenu.
     */
    @Bindable
    protected SocialMediaName mMenu;

    protected ItemSelectSocialNetworkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMenu(@Nullable SocialMediaName menu);

    @Nullable
    public SocialMediaName getMenu() {
        return mMenu;
    }
}
