/*
 * Fills the injectable fields of a CompressPhotoDetailActivity for Dagger. It stores an Android
 * injector provider and a view model factory provider. On every injectMembers call it takes one
 * value from each and writes the DaggerAppCompatActivity injector first, then the activity's
 * viewModelFactory field.
 */
package com.syvonia.photo.resizer.ui.activities;

import com.syvonia.photo.resizer.ui.viewmodels.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompressPhotoDetailActivity_MembersInjector implements MembersInjector<CompressPhotoDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CompressPhotoDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CompressPhotoDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CompressPhotoDetailActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CompressPhotoDetailActivity instance) {
    // Done first, through the base-class helper, so the inherited injector field is filled before
    // this activity's own field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The provider is queried on every injection, so sharing of the factory depends on its
    // binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.syvonia.photo.resizer.ui.activities.CompressPhotoDetailActivity.viewModelFactory")
  public static void injectViewModelFactory(CompressPhotoDetailActivity instance,
      ViewModelFactory viewModelFactory) {
    // Direct assignment, so the field must be visible in this package; the static form lets this
    // single field be injected alone.
    instance.viewModelFactory = viewModelFactory;
  }
}
