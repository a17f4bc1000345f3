/*
 * Declares the typed binding for the item_compress_photo_detail_activity layout. It holds a
 * guideline, three image views and a text view in final fields, plus three nullable String
 * variables for the after path, the before path and the image name. Each variable has a plain
 * getter over its protected field, while its setter is abstract, so a subclass decides how a new
 * value reaches the views. All inflate and bind overloads pass this layout's resource id to
 * ViewDataBinding and cast the result to this type; the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.R;

public abstract class ItemCompressPhotoDetailActivityBinding extends ViewDataBinding {

    /**
     * No variable drives this guideline; it is exposed only as a view reference.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView ivAfterItemCompressPhotoDetailActivity;

    @NonNull
    public final ImageView ivBeforeItemCompressPhotoDetailActivity;

    /**
     * No variable is bound to this view, so anything it shows must be set through this field.
     */
    @NonNull
    public final ImageView ivResultLookItemCompressPhotoDetailActivity;

    @NonNull
    public final TextView tvImageNameItemCompressPhotoDetailActivity;

    /**
     * Null until setAfterPath runs. The getter returns the stored reference without any check.
     */
    @Bindable
    protected String mAfterPath;
    @Bindable
    protected String mBeforePath;
    @Bindable
    protected String mImageName;

    /**
     * The parameter order matters: the subclass passes views from fixed slots of its binding array
     * in this exact order.
     */
    protected ItemCompressPhotoDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     Guideline guideLine, ImageView ivAfterItemCompressPhotoDetailActivity, ImageView ivBeforeItemCompressPhotoDetailActivity,
                                                     ImageView ivResultLookItemCompressPhotoDetailActivity, TextView tvImageNameItemCompressPhotoDetailActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLine = guideLine;
        this.ivAfterItemCompressPhotoDetailActivity = ivAfterItemCompressPhotoDetailActivity;
        this.ivBeforeItemCompressPhotoDetailActivity = ivBeforeItemCompressPhotoDetailActivity;
        this.ivResultLookItemCompressPhotoDetailActivity = ivResultLookItemCompressPhotoDetailActivity;
        this.tvImageNameItemCompressPhotoDetailActivity = tvImageNameItemCompressPhotoDetailActivity;
    }

    public abstract void setAfterPath(@Nullable String afterPath);

    @Nullable
    public String getAfterPath() {
        return mAfterPath;
    }

    public abstract void setBeforePath(@Nullable String beforePath);

    @Nullable
    public String getBeforePath() {
        return mBeforePath;
    }

    public abstract void setImageName(@Nullable String imageName);

    @Nullable
    public String getImageName() {
        return mImageName;
    }

    /**
     * Goes through the default component. With attachToRoot false, the root only lends layout
     * parameters.
     */
    @NonNull
    public static ItemCompressPhotoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCompressPhotoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object component) {
        return ((ItemCompressPhotoDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_compress_photo_detail_activity, root,
                attachToRoot, component));
    }

    /**
     * Inflates with no parent, so the returned root has no container layout parameters.
     */
    @NonNull
    public static ItemCompressPhotoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCompressPhotoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemCompressPhotoDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_compress_photo_detail_activity, null,
                false, component));
    }

    /**
     * The view must be the root of this layout; the layout id is passed so the base class can
     * match the view to this binding type.
     */
    public static ItemCompressPhotoDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCompressPhotoDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCompressPhotoDetailActivityBinding) bind(component, view, R.layout.item_compress_photo_detail_activity);
    }
}
