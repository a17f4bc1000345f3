/*
 * Declares the typed binding for the item_folder_activity layout. It exposes one image view and
 * one nullable String path variable. The getter reads the protected field directly, while the
 * abstract setter leaves storing the value and updating the view to a subclass. The static inflate
 * and bind overloads hand this layout's resource id to ViewDataBinding; the short forms supply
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

public abstract class ItemFolderActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivItemFolderActivity;

    /**
     * Stays null until the subclass setter stores a path.
     */
    @Bindable
    protected String mAbsolutePath;

    /**
     * The image view comes from the subclass's binding array and stays fixed for the life of the
     * binding.
     */
    protected ItemFolderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivItemFolderActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemFolderActivity = ivItemFolderActivity;
    }

    /**
     * Shares BR.absolutePath with the compress-photo item, so one setVariable call fits both layouts.
     */
    public abstract void setAbsolutePath(@Nullable String absolutePath);

    @Nullable
    public String getAbsolutePath() {
        return mAbsolutePath;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters and the caller adds the
     * view.
     */
    @NonNull
    public static ItemFolderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFolderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        return ((ItemFolderActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_folder_activity, root, attachToRoot, component));
    }

    /**
     * Inflates without a parent container.
     */
    @NonNull
    public static ItemFolderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFolderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemFolderActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_folder_activity, null, false, component));
    }

    /**
     * The layout id lets the base class match the given root view to this binding type.
     */
    public static ItemFolderActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFolderActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFolderActivityBinding) bind(component, view, R.layout.item_folder_activity);
    }
}
