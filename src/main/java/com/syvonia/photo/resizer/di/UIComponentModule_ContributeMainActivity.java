/*
 * Declares the Dagger subcomponent that injects MainActivity and adds its factory to the
 * class-keyed map of AndroidInjector factories used by dagger.android.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributeMainActivity {
  private UIComponentModule_ContributeMainActivity() {}

  /**
   * The key is MainActivity.class; any other map entry with the same key would make the Dagger
   * graph fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
