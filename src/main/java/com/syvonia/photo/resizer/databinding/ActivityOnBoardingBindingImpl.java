/*
 * Maps the onboarding layout's views into the base-class fields and does no data binding:
 * setVariable rejects every id and executeBindings only clears the dirty flags. invalidateAll
 * still sets the single bit 0x1, so hasPendingBindings reports work until the scheduled pass has
 * run.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.R;

public class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pagerr, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.intro_btn_skip, 3);
        // Every child is found by id into slots 1 to 4; slot 0 is the root, which makes the five
        // slots requested below.
        sViewsWithIds.put(R.id.intro_btn_finish, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityOnBoardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: for example the finish
        // button comes from slot 4 and the skip button from slot 3.
        super(bindingComponent, root, 0
                , (com.rd.PageIndicatorView) bindings[2]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns false for any id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied; clearing the flags is what lets hasPendingBindings turn false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
