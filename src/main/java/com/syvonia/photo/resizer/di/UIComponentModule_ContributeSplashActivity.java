/*
 * Declares a Dagger subcomponent for SplashActivity and contributes its factory to the map of
 * AndroidInjector factories keyed by class, which dagger.android reads to inject the activity.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeSplashActivity.SplashActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributeSplashActivity {
  private UIComponentModule_ContributeSplashActivity() {}

  /**
   * Maps SplashActivity.class to the subcomponent factory; a missing or mismatched key leaves the
   * activity without an injector.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
