/*
 * Injects a CompressPhotoSelectionActivity for Dagger by writing only the Android injector that
 * its DaggerAppCompatActivity base class holds.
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
public final class CompressPhotoSelectionActivity_MembersInjector implements MembersInjector<CompressPhotoSelectionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public CompressPhotoSelectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<CompressPhotoSelectionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new CompressPhotoSelectionActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(CompressPhotoSelectionActivity instance) {
    // A fresh value is taken from the provider on each call and written through the base-class
    // helper; the activity declares no injected fields of its own here.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
