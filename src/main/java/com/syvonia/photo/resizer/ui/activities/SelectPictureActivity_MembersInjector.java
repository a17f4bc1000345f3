/*
 * Injects a SelectPictureActivity's members. injectMembers takes one value from each of the two
 * providers per call and hands the android injector to the DaggerAppCompatActivity helper for the
 * superclass field. It then assigns viewModelFactory through the static setter. Because that
 * setter is public and static, the view model factory can be assigned on its own.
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
public final class SelectPictureActivity_MembersInjector implements MembersInjector<SelectPictureActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // get() is called on every injectMembers call, so each activity receives whatever this provider
  // returns at that moment.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SelectPictureActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectPictureActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SelectPictureActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectPictureActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly, so the field must be reachable from this package; the annotation
  // names the exact field being set.
  @InjectedFieldSignature("com.syvonia.photo.resizer.ui.activities.SelectPictureActivity.viewModelFactory")
  public static void injectViewModelFactory(SelectPictureActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
