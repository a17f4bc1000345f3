/*
 * Binds a picture cell from a path and a selection flag, touching each view only when its own
 * input changed. Each setter sets its own dirty bit and requests a rebind. executeBindings swaps
 * the flags out under the lock, reloads the image through AbsolutePathBinding.loadFromPath when
 * the path or full-rebind bit is set, and switches the tick's visibility when the selection or
 * full-rebind bit is set.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.BR;
import com.syvonia.photo.resizer.R;

/**
 * Dirty bits: 0x1 is the path, 0x2 the selection and 0x4 "rebind everything". The tick mark shows
 * only on a selected picture; a null selection counts as not selected.
 */
public class ItemSelectPictureActivityBindingImpl extends ItemSelectPictureActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The circle has an id but no expression, so it is found by id into slot 3; slots 1 and 2
        // hold the two views whose tags are cleared below.
        sViewsWithIds.put(R.id.iv_tick_holder_circle, 3);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemSelectPictureActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root frame, two bound images and the id-only circle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSelectPictureActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
        );
        this.ivItemSelectPictureActivity.setTag(null);
        this.ivTickMark.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, so the first pass loads the image and sets the tick
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Values are cast without checks, so a non-String path or a non-Boolean selection throws
        // ClassCastException here.
        if (BR.absolutePath == variableId) {
            setAbsolutePath((String) variable);
        } else if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAbsolutePath(@Nullable String AbsolutePath) {
        this.mAbsolutePath = AbsolutePath;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.absolutePath);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized (this) {
            // Setting only this bit spares the image a reload, because 0x2 & 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String absolutePath = mAbsolutePath;
        java.lang.Boolean isSelected = mIsSelected;

        // Example: after only setAbsolutePath the flags are 0x1; 0x1 & 0x5 is non-zero, so the
        // image loads, while 0x1 & 0x6 is 0, so the tick is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null or empty path clears the image instead of loading anything.
            AbsolutePathBinding.loadFromPath(this.ivItemSelectPictureActivity, absolutePath);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivTickMark.setVisibility(ViewDataBinding.safeUnbox(isSelected) ? View.VISIBLE : View.GONE);
        }
    }
}
