/*
 * Fills the injectable fields of an AppCompressionAlgo instance from two Dagger providers. The
 * constructor, or create, only stores the providers. injectMembers then takes one value from each
 * provider and assigns it: the inherited Android injector goes through DaggerApplication's own
 * injector, and appPref goes through the static injectAppPref.
 */
package com.syvonia.photo.resizer;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AppCompressionAlgo_MembersInjector implements MembersInjector<AppCompressionAlgo> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppPreferences> appPrefProvider;

  public AppCompressionAlgo_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppPreferences> appPrefProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appPrefProvider = appPrefProvider;
  }

  public static MembersInjector<AppCompressionAlgo> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppPreferences> appPrefProvider) {
    return new AppCompressionAlgo_MembersInjector(androidInjectorProvider, appPrefProvider); 
  }

  @Override
  public void injectMembers(AppCompressionAlgo instance) {
    // The inherited androidInjector field is set first, through the DaggerApplication helper, and
    // this class's own appPref field is set after it.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppPref(instance, appPrefProvider.get());
  }

  @InjectedFieldSignature("com.syvonia.photo.resizer.AppCompressionAlgo.appPref")
  public static void injectAppPref(AppCompressionAlgo instance, AppPreferences appPref) {
    instance.appPref = appPref;
  }
}
