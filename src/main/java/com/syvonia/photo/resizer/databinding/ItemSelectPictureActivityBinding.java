/*
 * Declares the typed binding for the item_select_picture_activity layout. It holds a picture view
 * and two tick views in final fields, plus a nullable String path and a nullable Boolean selection
 * flag. Getters read the protected fields directly. Setters are abstract, so how either value
 * reaches the views is decided by a subclass. The static inflate and bind overloads pass this
 * layout's resource id to ViewDataBinding and cast the result; the short forms supply
 * DataBindingUtil's default component.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.R;

public abstract class ItemSelectPictureActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivItemSelectPictureActivity;

    @NonNull
    public final ImageView ivTickHolderCircle;

    @NonNull
    public final ImageView ivTickMark;

    @Bindable
    protected String mAbsolutePath;
    /**
     * This is a boxed Boolean, so it has three states: null before any set, then true or false.
     * Code that unboxes it must handle null.
     */
    @Bindable
    protected Boolean mIsSelected;

    /**
     * The three views are passed by the subclass in this order and cannot be reassigned later.
     */
    protected ItemSelectPictureActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView ivItemSelectPictureActivity, ImageView ivTickHolderCircle, ImageView ivTickMark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemSelectPictureActivity = ivItemSelectPictureActivity;
        this.ivTickHolderCircle = ivTickHolderCircle;
        this.ivTickMark = ivTickMark;
    }

    public abstract void setAbsolutePath(@Nullable String absolutePath);

    @Nullable
    public String getAbsolutePath() {
        return mAbsolutePath;
    }

    /**
     * Takes a Boolean object, so null may be passed in and is stored as given.
     */
    public abstract void setIsSelected(@Nullable Boolean isSelected);

    @Nullable
    public Boolean getIsSelected() {
        return mIsSelected;
    }

    /**
     * Uses the default component. With attachToRoot false, the root only lends layout parameters.
     */
    @NonNull
    public static ItemSelectPictureActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectPictureActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
        return ((ItemSelectPictureActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_picture_activity, root, attachToRoot,
                component));
    }

    /**
     * Inflates with no parent, so no container layout parameters are applied.
     */
    @NonNull
    public static ItemSelectPictureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectPictureActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemSelectPictureActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_picture_activity, null, false,
                component));
    }

    /**
     * Wraps a view already inflated from this layout, matched through the layout id.
     */
    public static ItemSelectPictureActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectPictureActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSelectPictureActivityBinding) bind(component, view, R.layout.item_select_picture_activity);
    }
}
