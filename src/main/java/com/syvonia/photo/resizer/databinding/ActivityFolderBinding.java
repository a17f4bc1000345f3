/*
 * Declares the folder layout's binding: two views supplied by the subclass constructor and one
 * nullable Boolean variable. ActivityFolderBindingImpl fills the final fields from the array built
 * by mapBindings and implements setIsListEmpty, which stores into mIsListEmpty and schedules a
 * rebind.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the folder screen; isListEmpty switches between the list and the empty state.
 */
public abstract class ActivityFolderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvFolderActivity;

    @NonNull
    public final Toolbar toolbarFolderActivity;

    /**
     * Null is accepted and is drawn the same way as false.
     */
    @Bindable
    protected Boolean mIsListEmpty;

    protected ActivityFolderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFolderActivity, Toolbar toolbarFolderActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFolderActivity = rvFolderActivity;
        this.toolbarFolderActivity = toolbarFolderActivity;
    }

    public abstract void setIsListEmpty(@Nullable Boolean isListEmpty);
}
