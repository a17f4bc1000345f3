/*
 * Adds BaseViewModel to a Dagger map of ViewModel providers keyed by class, so injectors of that
 * map can look it up by type.
 */
package com.syvonia.photo.resizer.di

import androidx.lifecycle.ViewModel
import com.syvonia.photo.resizer.ui.viewmodels.BaseViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(BaseViewModel::class)
    abstract fun bindBaseViewModel(baseViewModel: BaseViewModel): ViewModel
}
