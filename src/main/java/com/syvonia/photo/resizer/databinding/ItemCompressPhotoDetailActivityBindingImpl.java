/*
 * Implements the detail item binding with a four-bit dirty mask: 0x1 for the after path, 0x2 for
 * the before path, 0x4 for the image name and 0x8 for a full rebind. Each setter stores its value,
 * ORs its bit under the lock, raises a property change and requests a rebind. executeBindings
 * takes and clears the mask, then sends each changed path with its image view to
 * AbsolutePathBinding.loadFromPath and the name to TextViewBindingAdapter.setText. The constructor
 * calls invalidateAll so the first pass fills all three views.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.BR;
import com.syvonia.photo.resizer.R;

public class ItemCompressPhotoDetailActivityBindingImpl extends ItemCompressPhotoDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 4);
        // The guideline and the result-look view carry no variable, so they are found by id at
        // slots 4 and 5 of the six-slot array.
        sViewsWithIds.put(R.id.iv_result_look_item_compress_photo_detail_activity, 5);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    private long mDirtyFlags = -1L;

    public ItemCompressPhotoDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemCompressPhotoDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the after view and slot 1 to the before view, so swapping these casts
        // would swap which image each path loads into.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[3]);
        this.ivAfterItemCompressPhotoDetailActivity.setTag(null);
        this.ivBeforeItemCompressPhotoDetailActivity.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvImageNameItemCompressPhotoDetailActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 drops any pending single bits. This is harmless because every mask in
            // executeBindings includes 0x8.
            mDirtyFlags = 0x8L;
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
        // Any other id is rejected with false.
        if (BR.afterPath == variableId) {
            // For a known id, a non-String value fails this cast with ClassCastException. Null
            // passes the cast and is stored.
            setAfterPath((String) variable);
        } else if (BR.beforePath == variableId) {
            setBeforePath((String) variable);
        } else if (BR.imageName == variableId) {
            setImageName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAfterPath(@Nullable String AfterPath) {
        this.mAfterPath = AfterPath;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.afterPath);
        super.requestRebind();
    }

    @Override
    public void setBeforePath(@Nullable String BeforePath) {
        this.mBeforePath = BeforePath;
        synchronized (this) {
            // The bits accumulate by OR. Setting the before path twice before a rebind still
            // leaves just 0x2, so only the latest path is loaded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.beforePath);
        super.requestRebind();
    }

    @Override
    public void setImageName(@Nullable String ImageName) {
        this.mImageName = ImageName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageName);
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
            // Snapshot and clear happen under the lock, so a setter racing with this method either
            // lands in this snapshot or sets a fresh bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String afterPath = mAfterPath;
        java.lang.String beforePath = mBeforePath;
        java.lang.String imageName = mImageName;

        // Each mask pairs one variable bit with 0x8. Example: setBeforePath then setImageName
        // leave 0x6. 0x6 & 0x9 is 0, so the after image is skipped, while 0x6 & 0xa and 0x6 & 0xc
        // are both nonzero, so the before image and the name update.
        if ((dirtyFlags & 0x9L) != 0) {
            AbsolutePathBinding
                    .loadFromPath(this.ivAfterItemCompressPhotoDetailActivity, afterPath);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            AbsolutePathBinding
                    .loadFromPath(this.ivBeforeItemCompressPhotoDetailActivity, beforePath);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvImageNameItemCompressPhotoDetailActivity, imageName);
        }
    }
}
