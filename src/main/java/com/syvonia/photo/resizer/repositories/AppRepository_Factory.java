/*
 * Supplies AppRepository objects to Dagger: one shared factory instance hands out a brand-new
 * repository on every get() call.
 */
package com.syvonia.photo.resizer.repositories;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppRepository_Factory implements Factory<AppRepository> {
  @Override
  public AppRepository get() {
    return newInstance();
  }

  public static AppRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppRepository newInstance() {
    return new AppRepository();
  }

  // Holding INSTANCE in a nested class means the JVM creates the shared factory only when create()
  // first touches it.
  private static final class InstanceHolder {
    private static final AppRepository_Factory INSTANCE = new AppRepository_Factory();
  }
}
