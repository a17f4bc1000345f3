/*
 * Data binding for the size row. setImageInfo stores the SocialMediaImageInfo, sets a dirty bit
 * and requests a rebind. executeBindings then writes the type name and a "width x height px"
 * string into the two TextViews. mDirtyFlags, guarded by synchronized (this), links the two steps:
 * 0x1 marks a changed variable, 0x2 a full invalidate. The create button is found by id and passed
 * to the base class.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.BR;
import com.syvonia.photo.resizer.R;

public class ItemTypeInfoSelectImageTypeActivityBindingImpl extends ItemTypeInfoSelectImageTypeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The button has an id but no expression. Mapping its id to slot 3 makes mapBindings place
        // it after the three bound views in slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        // The 4 passed to mapBindings below covers these four slots.
        sViewsWithIds.put(R.id.btn_create_image_item_type_info_select_image_type_activity, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Every bit is set at first, so the first pass draws both texts whether or not setImageInfo
     * was called.
     */
    private long mDirtyFlags = -1L;

    public ItemTypeInfoSelectImageTypeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTypeInfoSelectImageTypeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button goes to the base constructor rather than a private field, because the base
        // class exposes it publicly.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the initial values are drawn on the first pass.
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
        // Returns false for any other id. A non-SocialMediaImageInfo value throws
        // ClassCastException at the cast.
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
            // Sets the variable bit under the lock that executeBindings also takes.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the @Bindable field hear about the change before the views are redrawn.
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
            // Taking a snapshot and clearing in one lock means a change made during this pass
            // re-marks the flags and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.photo.resizer.db.SocialMediaImageInfo imageInfo = mImageInfo;
        java.lang.String typeOfImage = null;
        java.lang.String size = null;

        // Either bit triggers a redraw. With a null imageInfo, both texts are set to null, so the
        // row shows no type and no size.
        if ((dirtyFlags & 0x3L) != 0) {
            if (imageInfo != null) {
                typeOfImage = imageInfo.getTypeOfImage();
                // Width by height in pixels, e.g. "1080 x 1350 px".
                size = imageInfo.getWidth() + " x " + imageInfo.getHeight() + " px";
            }
            // TextViewBindingAdapter.setText skips the TextView update when the text has not
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, typeOfImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, size);
        }
    }
}
