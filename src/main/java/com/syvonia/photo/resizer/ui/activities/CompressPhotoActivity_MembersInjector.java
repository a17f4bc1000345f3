/*
 * Fills the injectable fields of a CompressPhotoActivity for Dagger. Two providers are stored at
 * construction. Each injectMembers call asks each provider for a value and writes the Android
 * injector that DaggerAppCompatActivity needs, then the view model factory field.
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
public final class CompressPhotoActivity_MembersInjector implements MembersInjector<CompressPhotoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CompressPhotoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CompressPhotoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CompressPhotoActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CompressPhotoActivity instance) {
    // The base-class field is set through the DaggerAppCompatActivity helper before this class's
    // own field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each call asks the provider again, so whether two activities share one ViewModelFactory
    // depends on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.syvonia.photo.resizer.ui.activities.CompressPhotoActivity.viewModelFactory")
  public static void injectViewModelFactory(CompressPhotoActivity instance,
      ViewModelFactory viewModelFactory) {
    // A plain field write, so viewModelFactory must not be private; being static, this can also
    // inject just that one field.
    instance.viewModelFactory = viewModelFactory;
  }
}
