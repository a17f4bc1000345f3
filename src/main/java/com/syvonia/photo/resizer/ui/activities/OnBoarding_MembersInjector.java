/*
 * Fills in an OnBoarding activity's Android injector for Dagger. A provider is stored at
 * construction, and each injectMembers call takes an injector from it and hands it to the shared
 * app-compat activity helper.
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
public final class OnBoarding_MembersInjector implements MembersInjector<OnBoarding> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public OnBoarding_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<OnBoarding> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new OnBoarding_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(OnBoarding instance) {
    // The provider is queried on every call, not at construction.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
