/*
 * Gives CompressPhotoDetailActivity its own Dagger subcomponent and registers the subcomponent's
 * factory in the class-keyed AndroidInjector factory map. dagger.android picks the right injector
 * from that map by the activity's runtime class.
 */
package com.syvonia.photo.resizer.di;

import com.syvonia.photo.resizer.ui.activities.CompressPhotoDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UIComponentModule_ContributeCompressPhotoDetailActivity.CompressPhotoDetailActivitySubcomponent.class
)
public abstract class UIComponentModule_ContributeCompressPhotoDetailActivity {
  private UIComponentModule_ContributeCompressPhotoDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CompressPhotoDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompressPhotoDetailActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CompressPhotoDetailActivitySubcomponent extends AndroidInjector<CompressPhotoDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompressPhotoDetailActivity> {}
  }
}
