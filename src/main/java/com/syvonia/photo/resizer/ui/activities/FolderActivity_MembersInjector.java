/*
 * Injects a FolderActivity for Dagger: its one stored provider supplies the Android injector kept
 * by the DaggerAppCompatActivity base class.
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
public final class FolderActivity_MembersInjector implements MembersInjector<FolderActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public FolderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<FolderActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new FolderActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(FolderActivity instance) {
    // A new get() happens on every injection, and the value is written through the base-class
    // helper only.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
