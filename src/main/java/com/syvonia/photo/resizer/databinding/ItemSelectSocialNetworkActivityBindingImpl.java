/*
 * Data binding for the social network row. setMenu stores the SocialMediaName, sets a dirty bit
 * and asks for a rebind. executeBindings then puts the name in the TextView and turns the drawable
 * name into an image id for the ImageView. mDirtyFlags is the state the two share, always read and
 * written under synchronized (this). Bit 0x1 means the variable changed, and bit 0x2 means
 * everything must be redrawn.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.BR;

public class ItemSelectSocialNetworkActivityBindingImpl extends ItemSelectSocialNetworkActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts as -1L with every bit set, so the first executeBindings passes the 0x3 check and
     * draws even before setMenu is called.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectSocialNetworkActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the layout's three bound views. With no includes and no id-only views,
        // slot 0 is the root LinearLayout, slot 1 the image and slot 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSelectSocialNetworkActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left on each view once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and schedules the first executeBindings.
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
        // Any other variable id returns false. A value that is not a SocialMediaName makes the
        // cast throw ClassCastException.
        if (BR.menu == variableId) {
            setMenu((com.syvonia.photo.resizer.ui.datamodels.SocialMediaName) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenu(@Nullable com.syvonia.photo.resizer.ui.datamodels.SocialMediaName Menu) {
        this.mMenu = Menu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the @Bindable field about the change before the view refresh runs.
        notifyPropertyChanged(BR.menu);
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
            // Reading and resetting the flags in one lock means a setMenu during the redraw sets
            // its bit again and schedules another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        com.syvonia.photo.resizer.ui.datamodels.SocialMediaName menu = mMenu;
        java.lang.String name = null;
        java.lang.String drawableName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (menu != null) {
                name = menu.getSocialMediaName();
                drawableName = menu.getDrawableName();
            }
            // A null menu or a null drawable name gives resource id 0, which leaves the ImageView
            // without an image. In that case getDrawableImageId is not called.
            this.mboundView1.setImageResource(drawableName == null ? 0
                    : com.syvonia.photo.resizer.utils.UtilsKt.getDrawableImageId(getRoot().getContext(), drawableName));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }
}
