/*
 * Supplies AppPreferences to the Dagger graph. On each call, get() pulls a Context from the
 * provider and passes it, with the stored AppModule, to the static provideAppPreference. That
 * method refuses a null result.
 */
package com.syvonia.photo.resizer.di;

import android.content.Context;

import com.syvonia.photo.resizer.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppPreferenceFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppPreferenceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    // The Context is fetched again on every get(), so the provider alone decides whether repeated
    // calls share one instance.
    return provideAppPreference(module, contextProvider.get());
  }

  public static AppModule_ProvideAppPreferenceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppPreferenceFactory(module, contextProvider);
  }

  public static AppPreferences provideAppPreference(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppPreference(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
