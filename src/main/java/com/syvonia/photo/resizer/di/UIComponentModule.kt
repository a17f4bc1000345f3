/*
 * Registers each listed activity with dagger.android, which generates one subcomponent per method
 * so that activity can receive member injection. The abstract methods are never called. Their
 * return types only name the activity. Each generated subcomponent is a child of AppComponent, so
 * the activities can inject its singletons, such as Context and AppPreferences. An activity that
 * asks dagger.android for injection but has no method here fails at runtime because no injector
 * factory is bound for its class.
 */
package com.syvonia.photo.resizer.di

import com.syvonia.photo.resizer.ui.activities.CompressPhotoActivity
import com.syvonia.photo.resizer.ui.activities.CompressPhotoDetailActivity
import com.syvonia.photo.resizer.ui.activities.CompressPhotoSelectionActivity
import com.syvonia.photo.resizer.ui.activities.CropActivity
import com.syvonia.photo.resizer.ui.activities.CropImageShareActivity
import com.syvonia.photo.resizer.ui.activities.FolderActivity
import com.syvonia.photo.resizer.ui.activities.MainActivity
import com.syvonia.photo.resizer.ui.activities.OnBoarding
import com.syvonia.photo.resizer.ui.activities.PremiumActivity
import com.syvonia.photo.resizer.ui.activities.SelectImageTypeActivity
import com.syvonia.photo.resizer.ui.activities.SelectPictureActivity
import com.syvonia.photo.resizer.ui.activities.SelectSocialNetworkActivity
import com.syvonia.photo.resizer.ui.activities.SplashActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class UIComponentModule{
    /**
     * No modules are listed, so this subcomponent sees only AppComponent's bindings. The empty
     * parentheses behave the same as the bare annotation on the other methods.
     */
    @ContributesAndroidInjector()
    abstract fun contributeOnBoarding(): OnBoarding

    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributeCompressPhotoActivity(): CompressPhotoActivity

    @ContributesAndroidInjector
    abstract fun contributeCompressPhotoSelectionActivity(): CompressPhotoSelectionActivity

    @ContributesAndroidInjector
    abstract fun contributePremiumActivity(): PremiumActivity

    @ContributesAndroidInjector
    abstract fun contributeCropImageShareActivity(): CropImageShareActivity

    @ContributesAndroidInjector
    abstract fun contributeFolderActivity(): FolderActivity

    @ContributesAndroidInjector
    abstract fun contributeCompressPhotoDetailActivity(): CompressPhotoDetailActivity

    @ContributesAndroidInjector
    abstract fun contributeSelectImageTypeActivity(): SelectImageTypeActivity

    @ContributesAndroidInjector
    abstract fun contributeSelectSocialNetworkActivity(): SelectSocialNetworkActivity

    @ContributesAndroidInjector
    abstract fun contributeSelectPictureActivity(): SelectPictureActivity

    /**
     * Order does not matter. Each method produces an independent subcomponent keyed by its
     * activity class.
     */
    @ContributesAndroidInjector
    abstract fun contributeCropActivity(): CropActivity
}
