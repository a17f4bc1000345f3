/*
 * Supplies app-wide singletons, namely the Application as Context and one AppPreferences built
 * from that Context.
 */
package com.syvonia.photo.resizer.di

import android.app.Application
import android.content.Context
import com.syvonia.photo.resizer.AppPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Inject
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * Every Context injected through this component is the Application itself, never an activity.
     */
    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        return application
    }

    @Provides
    @Inject
    @Singleton
    fun provideAppPreference(context: Context): AppPreferences {
        // Singleton scope makes the component build this once and hand the same instance to every
        // injection site.
        return AppPreferences(context)
    }
}
