/*
 * Declares a Dagger subcomponent for CompressPhotoActivity and adds its factory to the map of
 * AndroidInjector factories keyed by class. dagger.android looks up that map when the activity
 * asks to be injected.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.CompressPhotoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeCompressPhotoActivity.CompressPhotoActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributeCompressPhotoActivity {
  private UIComponentModule_ContributeCompressPhotoActivity() {}

  /**
   * Puts the subcomponent factory into that map under the CompressPhotoActivity key; Dagger
   * rejects two bindings with the same key in one map.
   */
  @Binds
  @IntoMap
  @ClassKey(CompressPhotoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompressPhotoActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CompressPhotoActivitySubcomponent extends AndroidInjector<CompressPhotoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompressPhotoActivity> {}
  }
}
