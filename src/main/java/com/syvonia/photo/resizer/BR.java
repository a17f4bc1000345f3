/*
 * Gives each bindable property name a fixed integer id, with _all as 0.
 * DataBinderMapperImpl.InnerBrLookup maps the same numbers back to names, so the two must match.
 */
package com.syvonia.photo.resizer;

public class BR {
  public static final int _all = 0;

  public static final int absolutePath = 6;

  public static final int afterPath = 10;

  public static final int beforePath = 2;

  public static final int imageInfo = 7;

  public static final int imageName = 3;

  public static final int isListEmpty = 1;

  public static final int isSelected = 5;

  public static final int menu = 8;

  public static final int nameOfImage = 9;

  public static final int socialMediaName = 4;
}
