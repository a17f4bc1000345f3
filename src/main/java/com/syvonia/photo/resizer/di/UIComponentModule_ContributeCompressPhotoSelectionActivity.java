/*
 * Wires CompressPhotoSelectionActivity into dagger.android. It declares a subcomponent that
 * injects the activity and binds that subcomponent's factory into the multibound map keyed by
 * activity class.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.CompressPhotoSelectionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeCompressPhotoSelectionActivity.CompressPhotoSelectionActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributeCompressPhotoSelectionActivity {
  /**
   * The private constructor means this module is never instantiated; Dagger uses only its
   * annotations and abstract bindings.
   */
  private UIComponentModule_ContributeCompressPhotoSelectionActivity() {}

  /**
   * Maps the CompressPhotoSelectionActivity class to the subcomponent factory so injection can
   * find it by class.
   */
  @Binds
  @IntoMap
  @ClassKey(CompressPhotoSelectionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompressPhotoSelectionActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CompressPhotoSelectionActivitySubcomponent extends AndroidInjector<CompressPhotoSelectionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompressPhotoSelectionActivity> {}
  }
}
