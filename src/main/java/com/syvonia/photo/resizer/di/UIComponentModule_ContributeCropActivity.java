/*
 * Registers a Dagger subcomponent for CropActivity and binds its factory into the class-keyed map
 * of AndroidInjector factories that dagger.android reads during injection.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.CropActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeCropActivity.CropActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributeCropActivity {
  private UIComponentModule_ContributeCropActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CropActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CropActivitySubcomponent.Factory builder);

  /**
   * The subcomponent adds no modules of its own, so CropActivity can receive only bindings that
   * the parent graph already exposes.
   */
  @Subcomponent
  public interface CropActivitySubcomponent extends AndroidInjector<CropActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CropActivity> {}
  }
}
