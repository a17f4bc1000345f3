/*
 * Abstract binding for a size row. The subclass writes mImageInfo and renders it into two
 * TextViews. The create button is handed in by the subclass and exposed as a field, because the
 * layout gives it an id.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.syvonia.photo.resizer.db.SocialMediaImageInfo;

/**
 * Binding for one size row: the size name, its pixel size and the create button.
 */
public abstract class ItemTypeInfoSelectImageTypeActivityBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view found under its layout id. Neither its text nor
     * its clicks are bound by this class.
     */
    @NonNull
    public final MaterialButton btnCreateImageItemTypeInfoSelectImageTypeActivity;

    /**
     * Null until setImageInfo runs. getImageInfo returns it as is.
     */
    @Bindable
    protected SocialMediaImageInfo mImageInfo;

    protected ItemTypeInfoSelectImageTypeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCreateImageItemTypeInfoSelectImageTypeActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateImageItemTypeInfoSelectImageTypeActivity = btnCreateImageItemTypeInfoSelectImageTypeActivity;
    }

    public abstract void setImageInfo(@Nullable SocialMediaImageInfo imageInfo);

    @Nullable
    public SocialMediaImageInfo getImageInfo() {
        return mImageInfo;
    }
}
