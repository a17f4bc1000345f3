/*
 * Implements the compress-photo item binding by recording which variables changed in a bit mask
 * and applying only those changes to the views. Each setter stores its value, sets its bit under
 * the object lock, raises a property change and requests a rebind. executeBindings later takes and
 * clears the mask, then passes the path to AbsolutePathBinding.loadFromPath and the name to
 * TextViewBindingAdapter.setText. Bit 0x1 is the path, 0x2 the name and 0x4 a full rebind; the
 * constructor sets 0x4 so both views are filled on the first pass.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.BR;
import com.syvonia.photo.resizer.R;

public class ItemCompressPhotoActivityBindingImpl extends ItemCompressPhotoActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The remove icon has no variable bound to it, so it is found by id and placed in slot 3
        // of the four-slot array that the public constructor builds.
        sViewsWithIds.put(R.id.iv_remove_image_item_compress_photo_activity, 3);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemCompressPhotoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCompressPhotoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the view tags once the views are held in fields.
        this.ivItemCompressPhotoActivity.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvImageNameItemCompressPhotoActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Any pending single-variable bits are replaced by
            // the full-rebind bit, which both masks in executeBindings already include.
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
        // An id not listed here returns false, and the value is ignored.
        if (BR.absolutePath == variableId) {
            setAbsolutePath((String) variable);
        } else if (BR.nameOfImage == variableId) {
            setNameOfImage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAbsolutePath(@Nullable String AbsolutePath) {
        this.mAbsolutePath = AbsolutePath;
        synchronized (this) {
            // The bit is ORed in, so setting the name as well before the next rebind leaves 0x3,
            // and both views update in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.absolutePath);
        super.requestRebind();
    }

    @Override
    public void setNameOfImage(@Nullable String NameOfImage) {
        this.mNameOfImage = NameOfImage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nameOfImage);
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
            // Reading and clearing the mask in one locked step means a setter that runs after this
            // point sets its bit again and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String absolutePath = mAbsolutePath;
        java.lang.String nameOfImage = mNameOfImage;

        // Example: if only the name changed, the mask is 0x2. 0x2 & 0x5 is 0, so the image is not
        // reloaded, while 0x2 & 0x6 is 2, so the text is set.
        if ((dirtyFlags & 0x5L) != 0) {
            AbsolutePathBinding
                    .loadFromPath(this.ivItemCompressPhotoActivity, absolutePath);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvImageNameItemCompressPhotoActivity, nameOfImage);
        }
    }
}
