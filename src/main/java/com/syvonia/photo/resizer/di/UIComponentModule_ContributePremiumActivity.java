/*
 * Gives PremiumActivity a Dagger subcomponent and binds the subcomponent factory into the
 * multibound AndroidInjector factory map under the activity class. dagger.android uses that map to
 * inject the activity.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.PremiumActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributePremiumActivity.PremiumActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributePremiumActivity {
  private UIComponentModule_ContributePremiumActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PremiumActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PremiumActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PremiumActivitySubcomponent extends AndroidInjector<PremiumActivity> {
    /**
     * The factory receives the PremiumActivity instance being injected and creates the
     * subcomponent for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PremiumActivity> {}
  }
}
