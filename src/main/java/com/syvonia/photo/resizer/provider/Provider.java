/*
 * Subclasses the AndroidX FileProvider and adds nothing, so it behaves exactly like it.
 */
package com.syvonia.photo.resizer.provider;

import androidx.core.content.FileProvider;

public class Provider extends FileProvider {
}
