/*
 * Injects a CropImageShareActivity for Dagger by filling only the Android injector field inherited
 * from DaggerAppCompatActivity.
 */
package com.syvonia.photo.resizer.ui.activities;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CropImageShareActivity_MembersInjector implements MembersInjector<CropImageShareActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public CropImageShareActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<CropImageShareActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new CropImageShareActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(CropImageShareActivity instance) {
    // The injector is fetched from the provider on every call and written by the base-class
    // helper; no other field is injected.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
