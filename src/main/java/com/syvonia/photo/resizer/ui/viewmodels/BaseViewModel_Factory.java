/*
 * Dagger factory that builds a BaseViewModel from an AppRepository, calling the repository
 * provider on each get. newInstance builds one directly from a repository that has already been
 * resolved.
 */
package com.syvonia.photo.resizer.ui.viewmodels;

import com.syvonia.photo.resizer.repositories.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<AppRepository> repoProvider;

  public BaseViewModel_Factory(Provider<AppRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BaseViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static BaseViewModel_Factory create(Provider<AppRepository> repoProvider) {
    return new BaseViewModel_Factory(repoProvider);
  }

  public static BaseViewModel newInstance(AppRepository repo) {
    return new BaseViewModel(repo);
  }
}
