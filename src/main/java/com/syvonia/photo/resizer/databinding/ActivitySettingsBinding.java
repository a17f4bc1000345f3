/*
 * Holds the settings layout's toolbar, language row and four text views as final fields so screen
 * code can reach them directly; no bindable variables are declared. ActivitySettingsBindingImpl
 * resolves each view by id through mapBindings and passes them into this constructor in its
 * parameter order, which differs from the slot order.
 */
package com.syvonia.photo.resizer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the settings screen; it binds no variables, only the rows the screen listens to.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayoutSettingsChangeLanguage;

    @NonNull
    public final TextView textviewSettingsAbout;

    @NonNull
    public final TextView textviewSettingsLanguage;

    @NonNull
    public final TextView textviewSettingsPrivacyPolicy;

    @NonNull
    public final TextView textviewSettingsRateUs;

    @NonNull
    public final Toolbar toolbarSettings;

    /**
     * Each field is assigned once here; with no setters, these references stay fixed for the
     * binding's lifetime.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayoutSettingsChangeLanguage, TextView textviewSettingsAbout, TextView textviewSettingsLanguage, TextView textviewSettingsPrivacyPolicy, TextView textviewSettingsRateUs, Toolbar toolbarSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayoutSettingsChangeLanguage = linearLayoutSettingsChangeLanguage;
        this.textviewSettingsAbout = textviewSettingsAbout;
        this.textviewSettingsLanguage = textviewSettingsLanguage;
        this.textviewSettingsPrivacyPolicy = textviewSettingsPrivacyPolicy;
        this.textviewSettingsRateUs = textviewSettingsRateUs;
        this.toolbarSettings = toolbarSettings;
    }
}
