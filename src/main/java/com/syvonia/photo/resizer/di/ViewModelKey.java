/*
 * Map key annotation that lets Dagger multibind ViewModel entries keyed by their class. It is kept
 * at runtime and applies only to methods.
 */
package com.syvonia.photo.resizer.di;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@interface ViewModelKey {

  Class<? extends ViewModel> value();
}
