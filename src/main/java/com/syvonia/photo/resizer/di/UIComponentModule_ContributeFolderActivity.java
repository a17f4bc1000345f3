/*
 * Sets up dagger.android injection for FolderActivity. It declares a subcomponent for the activity
 * and binds the subcomponent's factory into the AndroidInjector factory map keyed by class.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.FolderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeFolderActivity.FolderActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributeFolderActivity {
  private UIComponentModule_ContributeFolderActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FolderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FolderActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FolderActivitySubcomponent extends AndroidInjector<FolderActivity> {
    /**
     * The factory takes the FolderActivity instance and creates the subcomponent that injects its
     * fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FolderActivity> {}
  }
}
