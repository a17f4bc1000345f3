/*
 * Implements Dagger's MembersInjector for AppModule. Each injectMembers call takes a fresh Context
 * from the held provider and passes it to the module's provideAppPreference through the static
 * helper.
 */
package com.syvonia.photo.resizer.di;

import android.content.Context;

import com.syvonia.photo.resizer.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppModule_MembersInjector implements MembersInjector<AppModule> {
  private final Provider<Context> contextProvider;

  public AppModule_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AppModule> create(Provider<Context> contextProvider) {
    return new AppModule_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AppModule instance) {
    // The helper's AppPreferences result is not kept here; the only effect is whatever
    // provideAppPreference does with the Context.
    injectProvideAppPreference(instance, contextProvider.get());
  }

  public static AppPreferences injectProvideAppPreference(AppModule instance, Context context) {
    return instance.provideAppPreference(context);
  }
}
