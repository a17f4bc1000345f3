/*
 * Declares a Dagger subcomponent for SelectImageTypeActivity and registers its factory in the
 * class-keyed AndroidInjector factory map. dagger.android resolves the activity's injector from
 * that map at runtime.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.SelectImageTypeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeSelectImageTypeActivity.SelectImageTypeActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributeSelectImageTypeActivity {
  private UIComponentModule_ContributeSelectImageTypeActivity() {}

  /**
   * The activity class acts as the map key, so lookups must use SelectImageTypeActivity itself; a
   * subclass or superclass will not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectImageTypeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectImageTypeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SelectImageTypeActivitySubcomponent extends AndroidInjector<SelectImageTypeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectImageTypeActivity> {}
  }
}
