/*
 * Builds the app's dependency graph by hand and injects the application object and thirteen
 * activity classes. The Builder takes the Application, and the constructor runs initialize once to
 * fill every provider field before any inject method can run. Application-level values (a context
 * and the preferences) are created lazily on first use and then cached. Each activity class has a
 * provider of a small factory; injecting an activity goes through dagger.android's dispatching
 * injector, which finds the activity's class in a class-keyed map, creates that class's
 * subcomponent and calls its inject. Activities that use view models also receive a
 * ViewModelFactory backed by a single BaseViewModel provider.
 */
package com.syvonia.photo.resizer.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.syvonia.photo.resizer.AppCompressionAlgo;
import com.syvonia.photo.resizer.AppCompressionAlgo_MembersInjector;
import com.syvonia.photo.resizer.AppPreferences;
import com.syvonia.photo.resizer.repositories.AppRepository_Factory;
import com.syvonia.photo.resizer.ui.activities.CompressPhotoActivity;
import com.syvonia.photo.resizer.ui.activities.CompressPhotoActivity_MembersInjector;
import com.syvonia.photo.resizer.ui.activities.CompressPhotoDetailActivity;
import com.syvonia.photo.resizer.ui.activities.CompressPhotoDetailActivity_MembersInjector;
import com.syvonia.photo.resizer.ui.activities.CompressPhotoSelectionActivity;
import com.syvonia.photo.resizer.ui.activities.CropActivity;
import com.syvonia.photo.resizer.ui.activities.CropImageShareActivity;
import com.syvonia.photo.resizer.ui.activities.FolderActivity;
import com.syvonia.photo.resizer.ui.activities.MainActivity;
import com.syvonia.photo.resizer.ui.activities.OnBoarding;
import com.syvonia.photo.resizer.ui.activities.PremiumActivity;
import com.syvonia.photo.resizer.ui.activities.SelectImageTypeActivity;
import com.syvonia.photo.resizer.ui.activities.SelectImageTypeActivity_MembersInjector;
import com.syvonia.photo.resizer.ui.activities.SelectPictureActivity;
import com.syvonia.photo.resizer.ui.activities.SelectPictureActivity_MembersInjector;
import com.syvonia.photo.resizer.ui.activities.SelectSocialNetworkActivity;
import com.syvonia.photo.resizer.ui.activities.SelectSocialNetworkActivity_MembersInjector;
import com.syvonia.photo.resizer.ui.activities.SplashActivity;
import com.syvonia.photo.resizer.ui.viewmodels.BaseViewModel;
import com.syvonia.photo.resizer.ui.viewmodels.BaseViewModel_Factory;
import com.syvonia.photo.resizer.ui.viewmodels.ViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked warnings are silenced because the injector map and the view-model maps cast specific
 * provider types to raw Provider so they fit wildcard-typed collections.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Filled from the Application given to the builder; it is the only input to the context provider
   * below.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached preferences provider: the first get builds the context if needed and then the
   * preferences, and every later get returns that same preferences object.
   */
  private Provider<AppPreferences> provideAppPreferenceProvider;

  /**
   * Cached context provider derived from the application through AppModule; the preferences
   * provider reads from it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One field per activity class follows, each a provider whose get returns a new subcomponent
   * factory every time; none of them is cached.
   */
  private Provider<UIComponentModule_ContributeCompressPhotoActivity.CompressPhotoActivitySubcomponent.Factory> compressPhotoActivitySubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributeCompressPhotoDetailActivity.CompressPhotoDetailActivitySubcomponent.Factory> compressPhotoDetailActivitySubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributeCompressPhotoSelectionActivity.CompressPhotoSelectionActivitySubcomponent.Factory> compressPhotoSelectionActivitySubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributeCropActivity.CropActivitySubcomponent.Factory> cropActivitySubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributeCropImageShareActivity.CropImageShareActivitySubcomponent.Factory> cropImageShareActivitySubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributeFolderActivity.FolderActivitySubcomponent.Factory> folderActivitySubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributeOnBoarding.OnBoardingSubcomponent.Factory> onBoardingSubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributePremiumActivity.PremiumActivitySubcomponent.Factory> premiumActivitySubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributeSelectImageTypeActivity.SelectImageTypeActivitySubcomponent.Factory> selectImageTypeActivitySubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributeSelectPictureActivity.SelectPictureActivitySubcomponent.Factory> selectPictureActivitySubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributeSelectSocialNetworkActivity.SelectSocialNetworkActivitySubcomponent.Factory> selectSocialNetworkActivitySubcomponentFactoryProvider;

  private Provider<UIComponentModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  /**
   * Private so instances come only through builder(); every provider field stays null until
   * initialize returns.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    // Must run before anything else, because both inject paths and the injector map read the
    // fields that initialize assigns.
    initialize(appModuleParam, applicationParam);

  }

  /**
   * Callers must pass an Application to the returned builder before calling build, or build
   * throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Produces the lookup table the dispatching injector searches by the runtime class of the object
   * being injected. A new map is built on every call from the provider fields, so it reflects
   * whatever initialize assigned.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(

      ) {
    // The size hint 13 matches the thirteen put calls below; adding an activity means adding a put
    // and its provider field. The raw (Provider) casts widen each specific factory provider to
    // Provider<AndroidInjector.Factory<?>>. An activity class missing from this map gets no
    // factory from the dispatcher.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(13)
        .put(MainActivity.class, (Provider)mainActivitySubcomponentFactoryProvider)
        .put(CompressPhotoActivity.class, (Provider)compressPhotoActivitySubcomponentFactoryProvider)
        .put(CropActivity.class, (Provider)cropActivitySubcomponentFactoryProvider)
        .put(FolderActivity.class, (Provider)folderActivitySubcomponentFactoryProvider)
        .put(SelectImageTypeActivity.class, (Provider)selectImageTypeActivitySubcomponentFactoryProvider)
        .put(SelectPictureActivity.class, (Provider)selectPictureActivitySubcomponentFactoryProvider)
        .put(SelectSocialNetworkActivity.class, (Provider)selectSocialNetworkActivitySubcomponentFactoryProvider)
        .put(CropImageShareActivity.class, (Provider)cropImageShareActivitySubcomponentFactoryProvider)
        .put(CompressPhotoSelectionActivity.class, (Provider)compressPhotoSelectionActivitySubcomponentFactoryProvider)
        .put(CompressPhotoDetailActivity.class, (Provider)compressPhotoDetailActivitySubcomponentFactoryProvider)
        .put(PremiumActivity.class, (Provider)premiumActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider)splashActivitySubcomponentFactoryProvider)
        .put(OnBoarding.class, (Provider)onBoardingSubcomponentFactoryProvider).build();
  }

  /**
   * Each call creates a new DispatchingAndroidInjector from the class-keyed map and an empty
   * string-keyed map, so lookups go by Class only. Every inject method in this component calls it,
   * so each injected object receives its own dispatcher over the same shared providers.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The thirteen factory providers read no fields, so their order among themselves does not
   * matter. The three application-level providers at the end must stay in this order: each create
   * call receives the value the previous field holds at that moment, so swapping lines would hand
   * a null provider downstream.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // Anonymous provider; get builds a new MainActivitySubcomponentFactory each call, and as an
    // inner class that factory reaches this component's fields.
    this.mainActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // Same pattern for the compress-photo screen; its subcomponent also carries a view-model
    // provider.
    this.compressPhotoActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeCompressPhotoActivity.CompressPhotoActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeCompressPhotoActivity.CompressPhotoActivitySubcomponent.Factory get() {
        return new CompressPhotoActivitySubcomponentFactory();
      }
    };
    // Factory provider for the crop screen, whose subcomponent sets only the android injector.
    this.cropActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeCropActivity.CropActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeCropActivity.CropActivitySubcomponent.Factory get() {
        return new CropActivitySubcomponentFactory();
      }
    };
    // Factory provider for the folder screen; a new factory per get.
    this.folderActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeFolderActivity.FolderActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeFolderActivity.FolderActivitySubcomponent.Factory get() {
        return new FolderActivitySubcomponentFactory();
      }
    };
    // Factory provider for the image-type screen, whose subcomponent also supplies a
    // ViewModelFactory.
    this.selectImageTypeActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeSelectImageTypeActivity.SelectImageTypeActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeSelectImageTypeActivity.SelectImageTypeActivitySubcomponent.Factory get() {
        return new SelectImageTypeActivitySubcomponentFactory();
      }
    };
    // Factory provider for the picture-selection screen, whose subcomponent also supplies a
    // ViewModelFactory.
    this.selectPictureActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeSelectPictureActivity.SelectPictureActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeSelectPictureActivity.SelectPictureActivitySubcomponent.Factory get() {
        return new SelectPictureActivitySubcomponentFactory();
      }
    };
    // Factory provider for the social-network screen, whose subcomponent also supplies a
    // ViewModelFactory.
    this.selectSocialNetworkActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeSelectSocialNetworkActivity.SelectSocialNetworkActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeSelectSocialNetworkActivity.SelectSocialNetworkActivitySubcomponent.Factory get() {
        return new SelectSocialNetworkActivitySubcomponentFactory();
      }
    };
    // Factory provider for the crop-and-share screen; its subcomponent sets only the android
    // injector.
    this.cropImageShareActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeCropImageShareActivity.CropImageShareActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeCropImageShareActivity.CropImageShareActivitySubcomponent.Factory get() {
        return new CropImageShareActivitySubcomponentFactory();
      }
    };
    // Factory provider for the compress-selection screen; its subcomponent sets only the android
    // injector.
    this.compressPhotoSelectionActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeCompressPhotoSelectionActivity.CompressPhotoSelectionActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeCompressPhotoSelectionActivity.CompressPhotoSelectionActivitySubcomponent.Factory get() {
        return new CompressPhotoSelectionActivitySubcomponentFactory();
      }
    };
    // Factory provider for the compress-detail screen, whose subcomponent also supplies a
    // ViewModelFactory.
    this.compressPhotoDetailActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeCompressPhotoDetailActivity.CompressPhotoDetailActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeCompressPhotoDetailActivity.CompressPhotoDetailActivitySubcomponent.Factory get() {
        return new CompressPhotoDetailActivitySubcomponentFactory();
      }
    };
    // Factory provider for the premium screen; its subcomponent sets only the android injector.
    this.premiumActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributePremiumActivity.PremiumActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributePremiumActivity.PremiumActivitySubcomponent.Factory get() {
        return new PremiumActivitySubcomponentFactory();
      }
    };
    // Factory provider for the splash screen, whose subcomponent's inject assigns nothing.
    this.splashActivitySubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    // Factory provider for the onboarding screen; its subcomponent sets only the android injector.
    this.onBoardingSubcomponentFactoryProvider = new Provider<UIComponentModule_ContributeOnBoarding.OnBoardingSubcomponent.Factory>() {
      @Override
      public UIComponentModule_ContributeOnBoarding.OnBoardingSubcomponent.Factory get() {
        return new OnBoardingSubcomponentFactory();
      }
    };
    // InstanceFactory returns the very Application passed to the builder on every get.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck wraps the module factory so the context is computed on the first get and reused
    // afterwards. For example, two calls to inject(AppCompressionAlgo) produce one context and one
    // preferences object, not two of each.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
    // Relies on provideContextProvider having been assigned on the line above; created earlier it
    // would capture null.
    this.provideAppPreferenceProvider = DoubleCheck.provider(AppModule_ProvideAppPreferenceFactory.create(appModuleParam, provideContextProvider));
  }

  /**
   * Entry point for the application object; all work happens in the private helper.
   */
  @Override
  public void inject(AppCompressionAlgo appCompressionAlgo) {
    injectAppCompressionAlgo(appCompressionAlgo);
  }

  /**
   * Sets the android injector first, then appPref. The first appPref lookup triggers context
   * creation and then preferences creation; later injections reuse the cached preferences. Returns
   * the same instance it received.
   */
  private AppCompressionAlgo injectAppCompressionAlgo(AppCompressionAlgo instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    AppCompressionAlgo_MembersInjector.injectAppPref(instance, provideAppPreferenceProvider.get());
    return instance;
  }

  /**
   * Subcomponent factory for MainActivity. create rejects a null activity with a
   * NullPointerException from checkNotNull before any subcomponent is built.
   */
  private final class MainActivitySubcomponentFactory implements UIComponentModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity mainActivity) {
      Preconditions.checkNotNull(mainActivity);
      // The activity is handed over, but the subcomponent keeps no reference to it.
      return new MainActivitySubcomponentImpl(mainActivity);
    }
  }

  /**
   * create rejects null via checkNotNull; the subcomponent it returns builds its own BaseViewModel
   * provider in its constructor.
   */
  private final class CompressPhotoActivitySubcomponentFactory implements UIComponentModule_ContributeCompressPhotoActivity.CompressPhotoActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeCompressPhotoActivity.CompressPhotoActivitySubcomponent create(
        CompressPhotoActivity compressPhotoActivity) {
      Preconditions.checkNotNull(compressPhotoActivity);
      return new CompressPhotoActivitySubcomponentImpl(compressPhotoActivity);
    }
  }

  /**
   * create rejects a null activity and returns a stateless subcomponent.
   */
  private final class CropActivitySubcomponentFactory implements UIComponentModule_ContributeCropActivity.CropActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeCropActivity.CropActivitySubcomponent create(
        CropActivity cropActivity) {
      Preconditions.checkNotNull(cropActivity);
      return new CropActivitySubcomponentImpl(cropActivity);
    }
  }

  /**
   * create rejects a null activity and returns a stateless subcomponent.
   */
  private final class FolderActivitySubcomponentFactory implements UIComponentModule_ContributeFolderActivity.FolderActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeFolderActivity.FolderActivitySubcomponent create(
        FolderActivity folderActivity) {
      Preconditions.checkNotNull(folderActivity);
      return new FolderActivitySubcomponentImpl(folderActivity);
    }
  }

  /**
   * create rejects null; the returned subcomponent builds a BaseViewModel provider at
   * construction.
   */
  private final class SelectImageTypeActivitySubcomponentFactory implements UIComponentModule_ContributeSelectImageTypeActivity.SelectImageTypeActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeSelectImageTypeActivity.SelectImageTypeActivitySubcomponent create(
        SelectImageTypeActivity selectImageTypeActivity) {
      Preconditions.checkNotNull(selectImageTypeActivity);
      return new SelectImageTypeActivitySubcomponentImpl(selectImageTypeActivity);
    }
  }

  /**
   * create rejects null; the returned subcomponent builds a BaseViewModel provider at
   * construction.
   */
  private final class SelectPictureActivitySubcomponentFactory implements UIComponentModule_ContributeSelectPictureActivity.SelectPictureActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeSelectPictureActivity.SelectPictureActivitySubcomponent create(
        SelectPictureActivity selectPictureActivity) {
      Preconditions.checkNotNull(selectPictureActivity);
      return new SelectPictureActivitySubcomponentImpl(selectPictureActivity);
    }
  }

  /**
   * create rejects null; the returned subcomponent builds a BaseViewModel provider at
   * construction.
   */
  private final class SelectSocialNetworkActivitySubcomponentFactory implements UIComponentModule_ContributeSelectSocialNetworkActivity.SelectSocialNetworkActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeSelectSocialNetworkActivity.SelectSocialNetworkActivitySubcomponent create(
        SelectSocialNetworkActivity selectSocialNetworkActivity) {
      Preconditions.checkNotNull(selectSocialNetworkActivity);
      return new SelectSocialNetworkActivitySubcomponentImpl(selectSocialNetworkActivity);
    }
  }

  /**
   * create rejects a null activity and returns a stateless subcomponent.
   */
  private final class CropImageShareActivitySubcomponentFactory implements UIComponentModule_ContributeCropImageShareActivity.CropImageShareActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeCropImageShareActivity.CropImageShareActivitySubcomponent create(
        CropImageShareActivity cropImageShareActivity) {
      Preconditions.checkNotNull(cropImageShareActivity);
      return new CropImageShareActivitySubcomponentImpl(cropImageShareActivity);
    }
  }

  /**
   * create rejects a null activity and returns a stateless subcomponent.
   */
  private final class CompressPhotoSelectionActivitySubcomponentFactory implements UIComponentModule_ContributeCompressPhotoSelectionActivity.CompressPhotoSelectionActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeCompressPhotoSelectionActivity.CompressPhotoSelectionActivitySubcomponent create(
        CompressPhotoSelectionActivity compressPhotoSelectionActivity) {
      Preconditions.checkNotNull(compressPhotoSelectionActivity);
      return new CompressPhotoSelectionActivitySubcomponentImpl(compressPhotoSelectionActivity);
    }
  }

  /**
   * create rejects null; the returned subcomponent builds a BaseViewModel provider at
   * construction.
   */
  private final class CompressPhotoDetailActivitySubcomponentFactory implements UIComponentModule_ContributeCompressPhotoDetailActivity.CompressPhotoDetailActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeCompressPhotoDetailActivity.CompressPhotoDetailActivitySubcomponent create(
        CompressPhotoDetailActivity compressPhotoDetailActivity) {
      Preconditions.checkNotNull(compressPhotoDetailActivity);
      return new CompressPhotoDetailActivitySubcomponentImpl(compressPhotoDetailActivity);
    }
  }

  /**
   * create rejects a null activity and returns a stateless subcomponent.
   */
  private final class PremiumActivitySubcomponentFactory implements UIComponentModule_ContributePremiumActivity.PremiumActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributePremiumActivity.PremiumActivitySubcomponent create(
        PremiumActivity premiumActivity) {
      Preconditions.checkNotNull(premiumActivity);
      return new PremiumActivitySubcomponentImpl(premiumActivity);
    }
  }

  /**
   * create rejects a null activity; the returned subcomponent's inject does no work.
   */
  private final class SplashActivitySubcomponentFactory implements UIComponentModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeSplashActivity.SplashActivitySubcomponent create(
        SplashActivity splashActivity) {
      Preconditions.checkNotNull(splashActivity);
      return new SplashActivitySubcomponentImpl(splashActivity);
    }
  }

  /**
   * create rejects a null activity and returns a stateless subcomponent.
   */
  private final class OnBoardingSubcomponentFactory implements UIComponentModule_ContributeOnBoarding.OnBoardingSubcomponent.Factory {
    @Override
    public UIComponentModule_ContributeOnBoarding.OnBoardingSubcomponent create(OnBoarding onBoarding) {
      Preconditions.checkNotNull(onBoarding);
      return new OnBoardingSubcomponentImpl(onBoarding);
    }
  }

  /**
   * Holds no fields; the constructor ignores the activity it receives, and all state comes from
   * the outer component.
   */
  private final class MainActivitySubcomponentImpl implements UIComponentModule_ContributeMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity mainActivity) {

    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Sets only the androidInjector member, giving the activity its own dispatcher over the shared
     * class-keyed map.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Keeps one BaseViewModel provider created in its constructor. Unlike the application-level
   * providers, this one is not wrapped in DoubleCheck, so this subcomponent adds no caching of its
   * own.
   */
  private final class CompressPhotoActivitySubcomponentImpl implements UIComponentModule_ContributeCompressPhotoActivity.CompressPhotoActivitySubcomponent {
    private Provider<BaseViewModel> baseViewModelProvider;

    private CompressPhotoActivitySubcomponentImpl(CompressPhotoActivity compressPhotoActivity) {

      initialize(compressPhotoActivity);
    }

    /**
     * Returns an immutable one-entry map keyed by BaseViewModel.class; a ViewModelFactory built on
     * it has no entry for any other view-model class. The raw casts widen the types to fit the
     * wildcard map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(

        ) {
      return (Map)Collections.singletonMap(BaseViewModel.class, (Provider)baseViewModelProvider);
    }

    /**
     * A new ViewModelFactory on each call, all backed by the same baseViewModelProvider.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CompressPhotoActivity compressPhotoActivity) {
      // Chains the repository factory into the view-model factory; runs once per subcomponent,
      // that is once per created activity subcomponent.
      this.baseViewModelProvider = BaseViewModel_Factory.create(AppRepository_Factory.create());
    }

    @Override
    public void inject(CompressPhotoActivity compressPhotoActivity) {
      injectCompressPhotoActivity(compressPhotoActivity);
    }

    /**
     * Order: the android injector is set first, then the view-model factory; each injection gets
     * fresh instances of both.
     */
    private CompressPhotoActivity injectCompressPhotoActivity(CompressPhotoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CompressPhotoActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Holds no state; the crop activity receives only the android injector.
   */
  private final class CropActivitySubcomponentImpl implements UIComponentModule_ContributeCropActivity.CropActivitySubcomponent {
    private CropActivitySubcomponentImpl(CropActivity cropActivity) {

    }

    @Override
    public void inject(CropActivity cropActivity) {
      injectCropActivity(cropActivity);
    }

    /**
     * Sets only the androidInjector member from a fresh dispatcher.
     */
    private CropActivity injectCropActivity(CropActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Holds no state; the folder activity receives only the android injector.
   */
  private final class FolderActivitySubcomponentImpl implements UIComponentModule_ContributeFolderActivity.FolderActivitySubcomponent {
    private FolderActivitySubcomponentImpl(FolderActivity folderActivity) {

    }

    @Override
    public void inject(FolderActivity folderActivity) {
      injectFolderActivity(folderActivity);
    }

    /**
     * Sets only the androidInjector member from a fresh dispatcher.
     */
    private FolderActivity injectFolderActivity(FolderActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Same layout as the compress-photo subcomponent: one uncached BaseViewModel provider made at
   * construction.
   */
  private final class SelectImageTypeActivitySubcomponentImpl implements UIComponentModule_ContributeSelectImageTypeActivity.SelectImageTypeActivitySubcomponent {
    private Provider<BaseViewModel> baseViewModelProvider;

    private SelectImageTypeActivitySubcomponentImpl(SelectImageTypeActivity selectImageTypeActivity) {

      initialize(selectImageTypeActivity);
    }

    /**
     * One-entry immutable map from BaseViewModel.class to its provider, widened by raw casts.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(

        ) {
      return (Map)Collections.singletonMap(BaseViewModel.class, (Provider)baseViewModelProvider);
    }

    /**
     * New factory per call over the same provider.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectImageTypeActivity selectImageTypeActivity) {
      // Runs once per subcomponent; repository factory feeds the view-model factory.
      this.baseViewModelProvider = BaseViewModel_Factory.create(AppRepository_Factory.create());
    }

    @Override
    public void inject(SelectImageTypeActivity selectImageTypeActivity) {
      injectSelectImageTypeActivity(selectImageTypeActivity);
    }

    /**
     * Android injector first, then the ViewModelFactory.
     */
    private SelectImageTypeActivity injectSelectImageTypeActivity(SelectImageTypeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SelectImageTypeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Same layout: one uncached BaseViewModel provider made at construction.
   */
  private final class SelectPictureActivitySubcomponentImpl implements UIComponentModule_ContributeSelectPictureActivity.SelectPictureActivitySubcomponent {
    private Provider<BaseViewModel> baseViewModelProvider;

    private SelectPictureActivitySubcomponentImpl(SelectPictureActivity selectPictureActivity) {

      initialize(selectPictureActivity);
    }

    /**
     * One-entry immutable map from BaseViewModel.class to its provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(

        ) {
      return (Map)Collections.singletonMap(BaseViewModel.class, (Provider)baseViewModelProvider);
    }

    /**
     * New factory per call over the same provider.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectPictureActivity selectPictureActivity) {
      // Runs once per subcomponent; repository factory feeds the view-model factory.
      this.baseViewModelProvider = BaseViewModel_Factory.create(AppRepository_Factory.create());
    }

    @Override
    public void inject(SelectPictureActivity selectPictureActivity) {
      injectSelectPictureActivity(selectPictureActivity);
    }

    /**
     * Android injector first, then the ViewModelFactory.
     */
    private SelectPictureActivity injectSelectPictureActivity(SelectPictureActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SelectPictureActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Same layout: one uncached BaseViewModel provider made at construction.
   */
  private final class SelectSocialNetworkActivitySubcomponentImpl implements UIComponentModule_ContributeSelectSocialNetworkActivity.SelectSocialNetworkActivitySubcomponent {
    private Provider<BaseViewModel> baseViewModelProvider;

    private SelectSocialNetworkActivitySubcomponentImpl(SelectSocialNetworkActivity selectSocialNetworkActivity) {

      initialize(selectSocialNetworkActivity);
    }

    /**
     * One-entry immutable map from BaseViewModel.class to its provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(

        ) {
      return (Map)Collections.singletonMap(BaseViewModel.class, (Provider)baseViewModelProvider);
    }

    /**
     * New factory per call over the same provider.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectSocialNetworkActivity selectSocialNetworkActivity) {
      // Runs once per subcomponent; repository factory feeds the view-model factory.
      this.baseViewModelProvider = BaseViewModel_Factory.create(AppRepository_Factory.create());
    }

    @Override
    public void inject(SelectSocialNetworkActivity selectSocialNetworkActivity) {
      injectSelectSocialNetworkActivity(selectSocialNetworkActivity);
    }

    /**
     * Android injector first, then the ViewModelFactory.
     */
    private SelectSocialNetworkActivity injectSelectSocialNetworkActivity(
        SelectSocialNetworkActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SelectSocialNetworkActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Holds no state; the crop-and-share activity receives only the android injector.
   */
  private final class CropImageShareActivitySubcomponentImpl implements UIComponentModule_ContributeCropImageShareActivity.CropImageShareActivitySubcomponent {
    private CropImageShareActivitySubcomponentImpl(CropImageShareActivity cropImageShareActivity) {

    }

    @Override
    public void inject(CropImageShareActivity cropImageShareActivity) {
      injectCropImageShareActivity(cropImageShareActivity);
    }

    /**
     * Sets only the androidInjector member from a fresh dispatcher.
     */
    private CropImageShareActivity injectCropImageShareActivity(CropImageShareActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Holds no state; this activity receives only the android injector and no view-model factory.
   */
  private final class CompressPhotoSelectionActivitySubcomponentImpl implements UIComponentModule_ContributeCompressPhotoSelectionActivity.CompressPhotoSelectionActivitySubcomponent {
    private CompressPhotoSelectionActivitySubcomponentImpl(
        CompressPhotoSelectionActivity compressPhotoSelectionActivity) {

    }

    @Override
    public void inject(CompressPhotoSelectionActivity compressPhotoSelectionActivity) {
      injectCompressPhotoSelectionActivity(compressPhotoSelectionActivity);
    }

    /**
     * Sets only the androidInjector member from a fresh dispatcher.
     */
    private CompressPhotoSelectionActivity injectCompressPhotoSelectionActivity(
        CompressPhotoSelectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Same layout: one uncached BaseViewModel provider made at construction.
   */
  private final class CompressPhotoDetailActivitySubcomponentImpl implements UIComponentModule_ContributeCompressPhotoDetailActivity.CompressPhotoDetailActivitySubcomponent {
    private Provider<BaseViewModel> baseViewModelProvider;

    private CompressPhotoDetailActivitySubcomponentImpl(
        CompressPhotoDetailActivity compressPhotoDetailActivity) {

      initialize(compressPhotoDetailActivity);
    }

    /**
     * One-entry immutable map from BaseViewModel.class to its provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(

        ) {
      return (Map)Collections.singletonMap(BaseViewModel.class, (Provider)baseViewModelProvider);
    }

    /**
     * New factory per call over the same provider.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CompressPhotoDetailActivity compressPhotoDetailActivity) {
      // Runs once per subcomponent; repository factory feeds the view-model factory.
      this.baseViewModelProvider = BaseViewModel_Factory.create(AppRepository_Factory.create());
    }

    @Override
    public void inject(CompressPhotoDetailActivity compressPhotoDetailActivity) {
      injectCompressPhotoDetailActivity(compressPhotoDetailActivity);
    }

    /**
     * Android injector first, then the ViewModelFactory.
     */
    private CompressPhotoDetailActivity injectCompressPhotoDetailActivity(
        CompressPhotoDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CompressPhotoDetailActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Holds no state; the premium activity receives only the android injector.
   */
  private final class PremiumActivitySubcomponentImpl implements UIComponentModule_ContributePremiumActivity.PremiumActivitySubcomponent {
    private PremiumActivitySubcomponentImpl(PremiumActivity premiumActivity) {

    }

    @Override
    public void inject(PremiumActivity premiumActivity) {
      injectPremiumActivity(premiumActivity);
    }

    /**
     * Sets only the androidInjector member from a fresh dispatcher.
     */
    private PremiumActivity injectPremiumActivity(PremiumActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Holds no state, and its inject assigns no members.
   */
  private final class SplashActivitySubcomponentImpl implements UIComponentModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity splashActivity) {

    }

    /**
     * Accepts the activity and returns without setting any field on it.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
    }
  }

  /**
   * Holds no state; the onboarding activity receives only the android injector.
   */
  private final class OnBoardingSubcomponentImpl implements UIComponentModule_ContributeOnBoarding.OnBoardingSubcomponent {
    private OnBoardingSubcomponentImpl(OnBoarding onBoarding) {

    }

    @Override
    public void inject(OnBoarding onBoarding) {
      injectOnBoarding(onBoarding);
    }

    /**
     * Sets only the androidInjector member from a fresh dispatcher.
     */
    private OnBoarding injectOnBoarding(OnBoarding instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Holds the Application until build is called; it is the builder's only required input.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null argument fails here with a NullPointerException rather than later at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called, so a component is never
      // built without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Creates a new AppModule on every build, so two builds give two separate graphs, each with
      // its own cached context and preferences.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }
}
