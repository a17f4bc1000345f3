/*
 * Data binding for the title row, whose root view is itself the TextView. setImageInfo stores the
 * info, sets bit 0x1 of mDirtyFlags and requests a rebind. executeBindings then reads the flags
 * under the same lock and writes getCategoryOfImage into that TextView. Bit 0x2 comes from
 * invalidateAll and forces a redraw with no change.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.BR;

public class ItemTypeTitleSelectImageTypeActivityBindingImpl extends ItemTypeTitleSelectImageTypeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.TextView mboundView0;
    /**
     * -1L sets every bit, so the first executeBindings draws the title even if no info was ever
     * set.
     */
    private long mDirtyFlags = -1L;

    public ItemTypeTitleSelectImageTypeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view only: slot 0, which is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemTypeTitleSelectImageTypeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is cast to TextView, so the layout's root element has to be a TextView for this
        // to work.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first draw by marking everything dirty.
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
        // Any other id leaves the binding unchanged and returns false.
        if (BR.imageInfo == variableId) {
            setImageInfo((com.syvonia.photo.resizer.db.SocialMediaImageInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageInfo(@Nullable com.syvonia.photo.resizer.db.SocialMediaImageInfo ImageInfo) {
        this.mImageInfo = ImageInfo;
        synchronized (this) {
            // The bit is set under the lock so that executeBindings, which clears the flags under
            // the same lock, cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageInfo);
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
            // Snapshot and reset together. An update arriving after this point schedules a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.photo.resizer.db.SocialMediaImageInfo imageInfo = mImageInfo;
        java.lang.String categoryOfImage = null;

        // 0x3 covers both the variable bit and the invalidate bit. With a null imageInfo, the
        // title text is set to null and shows nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (imageInfo != null) {
                categoryOfImage = imageInfo.getCategoryOfImage();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, categoryOfImage);
        }
    }
}
