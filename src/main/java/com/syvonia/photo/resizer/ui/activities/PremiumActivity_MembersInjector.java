/*
 * Injects a PremiumActivity for Dagger by writing only the Android injector held by its
 * DaggerAppCompatActivity base class.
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
public final class PremiumActivity_MembersInjector implements MembersInjector<PremiumActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public PremiumActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<PremiumActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new PremiumActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(PremiumActivity instance) {
    // The provider is asked again on every injection and the value is written through the
    // base-class helper; no other field is set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
