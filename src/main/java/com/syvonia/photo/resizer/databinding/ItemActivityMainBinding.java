/*
 * Declares one nullable MenuDataMainActivity variable, with no getter and no view fields;
 * ItemActivityMainBindingImpl implements setMenu by storing into mMenu and rebinding, and a null
 * menu leaves the icon at resource 0 and both texts null.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.ui.datamodels.MenuDataMainActivity;

/**
 * Binding for one home menu entry: its icon, title and description.
 */
public abstract class ItemActivityMainBinding extends ViewDataBinding {

    @Bindable
    protected MenuDataMainActivity mMenu;

    protected ItemActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMenu(@Nullable MenuDataMainActivity menu);
}
