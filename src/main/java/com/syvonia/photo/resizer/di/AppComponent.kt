/*
 * Root Dagger component that combines the listed modules and injects AppCompressionAlgo. Its
 * builder takes the Application, which AppModule then exposes as Context.
 */
package com.syvonia.photo.resizer.di

import android.app.Application
import com.syvonia.photo.resizer.AppCompressionAlgo
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Component(
    modules = [
        AndroidSupportInjectionModule::class, AppModule::class,
        ViewModelModule::class, UIComponentModule::class
    ]
)
@Singleton
interface AppComponent : AndroidInjector<AppCompressionAlgo> {
    override fun inject(instance: AppCompressionAlgo?)

    @Component.Builder
    interface Builder {
        // application must be called before build, or Dagger's generated builder fails because
        // this bound instance is missing.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
