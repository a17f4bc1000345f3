/*
 * Declares the typed binding for the item_compress_photo_activity layout. It holds three view
 * references that the constructor fills once, plus two nullable String variables, the absolute
 * path and the image name, each read through a plain getter. The setters are abstract, so storing
 * a value and pushing it to the views is left to a subclass such as
 * ItemCompressPhotoActivityBindingImpl. Every static inflate and bind overload ends in the base
 * ViewDataBinding with this layout's resource id, then casts the result back to this type.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.R;

public abstract class ItemCompressPhotoActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivItemCompressPhotoActivity;

    @NonNull
    public final ImageView ivRemoveImageItemCompressPhotoActivity;

    @NonNull
    public final TextView tvImageNameItemCompressPhotoActivity;

    /**
     * Only the subclass setter writes this field. The getter returns it as stored, so it is null
     * until a path is set.
     */
    @Bindable
    protected String mAbsolutePath;
    @Bindable
    protected String mNameOfImage;

    /**
     * The subclass passes views it has already found in the inflated tree. Because the fields are
     * final, they point at those views for the life of the binding.
     */
    protected ItemCompressPhotoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView ivItemCompressPhotoActivity, ImageView ivRemoveImageItemCompressPhotoActivity, TextView tvImageNameItemCompressPhotoActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemCompressPhotoActivity = ivItemCompressPhotoActivity;
        this.ivRemoveImageItemCompressPhotoActivity = ivRemoveImageItemCompressPhotoActivity;
        this.tvImageNameItemCompressPhotoActivity = tvImageNameItemCompressPhotoActivity;
    }

    public abstract void setAbsolutePath(@Nullable String absolutePath);

    @Nullable
    public String getAbsolutePath() {
        return mAbsolutePath;
    }

    public abstract void setNameOfImage(@Nullable String nameOfImage);

    @Nullable
    public String getNameOfImage() {
        return mNameOfImage;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is false, the root only supplies
     * layout parameters and the caller must add the view itself.
     */
    @NonNull
    public static ItemCompressPhotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCompressPhotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
        return ((ItemCompressPhotoActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_compress_photo_activity, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent, so the item gets no layout parameters from a container until it is
     * added to one.
     */
    @NonNull
    public static ItemCompressPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCompressPhotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemCompressPhotoActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_compress_photo_activity, null, false, component));
    }

    /**
     * Wraps a view that was already inflated from this layout. The layout id lets the base class
     * match the view to this binding type.
     */
    public static ItemCompressPhotoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCompressPhotoActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCompressPhotoActivityBinding) bind(component, view, R.layout.item_compress_photo_activity);
    }
}
