/*
 * Registers a Dagger subcomponent for OnBoarding and binds its factory under OnBoarding's class in
 * the map of AndroidInjector factories that dagger.android uses to inject it.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.OnBoarding;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeOnBoarding.OnBoardingSubcomponent.class
)
public abstract class UIComponentModule_ContributeOnBoarding {
  private UIComponentModule_ContributeOnBoarding() {}

  @Binds
  @IntoMap
  @ClassKey(OnBoarding.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnBoardingSubcomponent.Factory builder);

  /**
   * This has no modules of its own, so only bindings from the parent graph reach OnBoarding.
   */
  @Subcomponent
  public interface OnBoardingSubcomponent extends AndroidInjector<OnBoarding> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoarding> {}
  }
}
