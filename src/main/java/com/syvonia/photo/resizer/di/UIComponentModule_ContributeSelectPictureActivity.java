/*
 * Wires SelectPictureActivity into dagger.android. It declares a subcomponent that injects the
 * activity and binds that subcomponent's factory into the map of AndroidInjector factories keyed
 * by class.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.SelectPictureActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeSelectPictureActivity.SelectPictureActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributeSelectPictureActivity {
  private UIComponentModule_ContributeSelectPictureActivity() {}

  /**
   * Adds one entry, SelectPictureActivity mapped to the subcomponent factory; Dagger rejects a
   * second entry with that key.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectPictureActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectPictureActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SelectPictureActivitySubcomponent extends AndroidInjector<SelectPictureActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectPictureActivity> {}
  }
}
