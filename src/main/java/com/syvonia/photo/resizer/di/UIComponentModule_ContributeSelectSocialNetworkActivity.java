/*
 * Registers a Dagger subcomponent for SelectSocialNetworkActivity and binds its factory into the
 * class-keyed AndroidInjector factory map. dagger.android consults that map when the activity
 * requests injection.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.SelectSocialNetworkActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeSelectSocialNetworkActivity.SelectSocialNetworkActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributeSelectSocialNetworkActivity {
  private UIComponentModule_ContributeSelectSocialNetworkActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SelectSocialNetworkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectSocialNetworkActivitySubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so it can supply SelectSocialNetworkActivity only with
   * bindings visible from the parent component.
   */
  @Subcomponent
  public interface SelectSocialNetworkActivitySubcomponent extends AndroidInjector<SelectSocialNetworkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectSocialNetworkActivity> {}
  }
}
