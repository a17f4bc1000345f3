/*
 * Contributes a Dagger subcomponent for CropImageShareActivity. Its factory is bound into the map
 * of AndroidInjector factories under the activity's class, so dagger.android can build the
 * injector when the activity is injected.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.CropImageShareActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeCropImageShareActivity.CropImageShareActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributeCropImageShareActivity {
  private UIComponentModule_ContributeCropImageShareActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CropImageShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CropImageShareActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CropImageShareActivitySubcomponent extends AndroidInjector<CropImageShareActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CropImageShareActivity> {}
  }
}
