/*
 * Injects a CropActivity for Dagger: the single stored provider supplies the Android injector that
 * the DaggerAppCompatActivity base class needs.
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
public final class CropActivity_MembersInjector implements MembersInjector<CropActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public CropActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<CropActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new CropActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(CropActivity instance) {
    // Each injection asks the provider again and writes the result through the base-class helper;
    // nothing else is set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
