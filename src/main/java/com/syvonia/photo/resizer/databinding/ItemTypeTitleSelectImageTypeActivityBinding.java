/*
 * Abstract binding for a title row. It holds the SocialMediaImageInfo whose category the subclass
 * writes into the row's single TextView.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.db.SocialMediaImageInfo;

/**
 * Binding for a category title row; it shows the category of imageInfo.
 */
public abstract class ItemTypeTitleSelectImageTypeActivityBinding extends ViewDataBinding {

    /**
     * Null until setImageInfo runs. getImageInfo returns it unchanged.
     */
    @Bindable
    protected SocialMediaImageInfo mImageInfo;

    protected ItemTypeTitleSelectImageTypeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setImageInfo(@Nullable SocialMediaImageInfo imageInfo);

    @Nullable
    public SocialMediaImageInfo getImageInfo() {
        return mImageInfo;
    }
}
