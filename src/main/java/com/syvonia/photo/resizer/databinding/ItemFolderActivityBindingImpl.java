/*
 * Implements the folder item binding with a two-bit dirty mask. setAbsolutePath stores the path,
 * marks it changed, raises a property change and requests a rebind. executeBindings later takes
 * the mask and hands the image view and the path to AbsolutePathBinding.loadFromPath. The
 * constructor takes the root and the image view from a two-slot array, then calls invalidateAll so
 * the first rebind loads the image.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.BR;

/**
 * Bit 0x1 is the path and bit 0x2 means rebind all; executeBindings tests both bits with mask 0x3.
 */
public class ItemFolderActivityBindingImpl extends ItemFolderActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view here is looked up by id.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The initial all-ones value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemFolderActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemFolderActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.ivItemFolderActivity.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.absolutePath == variableId) {
            // The cast accepts null; any non-String value throws ClassCastException.
            setAbsolutePath((String) variable);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the mask under the lock keeps a concurrent setAbsolutePath from
            // being cleared without a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String absolutePath = mAbsolutePath;

        // Example: a path set twice before a rebind keeps the mask at 0x1, so loadFromPath runs
        // once, with the latest path.
        if ((dirtyFlags & 0x3L) != 0) {
            AbsolutePathBinding.loadFromPath(this.ivItemFolderActivity, absolutePath);
        }
    }
}
