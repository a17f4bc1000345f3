/*
 * Gives every activity in this package Dagger injection through DaggerAppCompatActivity.
 */
package com.syvonia.photo.resizer.ui.activities

import dagger.android.support.DaggerAppCompatActivity

abstract class BaseActivity : DaggerAppCompatActivity()
