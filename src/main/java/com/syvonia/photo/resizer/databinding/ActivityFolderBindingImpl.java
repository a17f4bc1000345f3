/*
 * Maps the folder layout's views into fields and keeps two of them in step with isListEmpty.
 * Setting the variable marks bit 0x1 in mDirtyFlags and asks for a rebind, while invalidateAll
 * uses bit 0x2 to force the same work without a new value. executeBindings later takes and clears
 * the flags under the same lock, then shows either the empty-state text or the list, never both.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.BR;
import com.syvonia.photo.resizer.R;

public class ActivityFolderBindingImpl extends ActivityFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no binding expression, so mapBindings finds it by id and puts
        // it in slot 3; slots 0 to 2 are the tagged views.
        sViewsWithIds.put(R.id.toolbar_folder_activity, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout, the text shown when empty, the list and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tags that mapBindings matched; the toolbar was found by id, so its
        // tag is left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvFolderActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because 0x2 alone already drives every view update in
        // executeBindings.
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
        if (BR.isListEmpty == variableId) {
            setIsListEmpty((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsListEmpty(@Nullable Boolean IsListEmpty) {
        this.mIsListEmpty = IsListEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isListEmpty);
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
        java.lang.Boolean isListEmpty = mIsListEmpty;

        // 0x3 is the flag (0x1) or a full rebind (0x2); null counts as not empty.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setIsListEmpty(true) leaves flags at 0x1, and 0x1 & 0x3 is non-zero, so the
            // text becomes VISIBLE and the list GONE; false flips both.
            boolean empty = ViewDataBinding.safeUnbox(isListEmpty);
            this.mboundView1.setVisibility(empty ? View.VISIBLE : View.GONE);
            this.rvFolderActivity.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
