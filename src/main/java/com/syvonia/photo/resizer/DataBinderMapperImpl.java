/*
 * Maps each of this app's thirteen layouts to its binding class, and converts between layout tags,
 * layout ids and bindable property ids. A layout id is first narrowed through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 13. getDataBinder then checks the root
 * view's tag against the expected string before building the matching BindingImpl. getLayoutId and
 * convertBrIdToString read two nested lookup tables that are built only when first touched.
 * collectDependencies returns the base adapters mapper as this mapper's only dependency.
 */
package com.syvonia.photo.resizer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.photo.resizer.databinding.ActivityFolderBindingImpl;
import com.syvonia.photo.resizer.databinding.ActivityOnBoardingBindingImpl;
import com.syvonia.photo.resizer.databinding.ActivityPremiumBindingImpl;
import com.syvonia.photo.resizer.databinding.ActivitySelectImageTypeBindingImpl;
import com.syvonia.photo.resizer.databinding.ActivitySettingsBindingImpl;
import com.syvonia.photo.resizer.databinding.ItemActivityMainBindingImpl;
import com.syvonia.photo.resizer.databinding.ItemCompressPhotoActivityBindingImpl;
import com.syvonia.photo.resizer.databinding.ItemCompressPhotoDetailActivityBindingImpl;
import com.syvonia.photo.resizer.databinding.ItemFolderActivityBindingImpl;
import com.syvonia.photo.resizer.databinding.ItemSelectPictureActivityBindingImpl;
import com.syvonia.photo.resizer.databinding.ItemSelectSocialNetworkActivityBindingImpl;
import com.syvonia.photo.resizer.databinding.ItemTypeInfoSelectImageTypeActivityBindingImpl;
import com.syvonia.photo.resizer.databinding.ItemTypeTitleSelectImageTypeActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0, which SparseIntArray returns for a missing key, can mean the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYFOLDER = 1;

  private static final int LAYOUT_ACTIVITYONBOARDING = 2;

  private static final int LAYOUT_ACTIVITYPREMIUM = 3;

  private static final int LAYOUT_ACTIVITYSELECTIMAGETYPE = 4;

  private static final int LAYOUT_ACTIVITYSETTINGS = 5;

  private static final int LAYOUT_ITEMACTIVITYMAIN = 6;

  private static final int LAYOUT_ITEMCOMPRESSPHOTOACTIVITY = 7;

  private static final int LAYOUT_ITEMCOMPRESSPHOTODETAILACTIVITY = 8;

  private static final int LAYOUT_ITEMFOLDERACTIVITY = 9;

  private static final int LAYOUT_ITEMSELECTPICTUREACTIVITY = 10;

  private static final int LAYOUT_ITEMSELECTSOCIALNETWORKACTIVITY = 11;

  private static final int LAYOUT_ITEMTYPEINFOSELECTIMAGETYPEACTIVITY = 12;

  private static final int LAYOUT_ITEMTYPETITLESELECTIMAGETYPEACTIVITY = 13;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; it is filled once in
   * the static block when the class loads and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each of the thirteen layouts gets one entry; a layout id with no entry here makes
    // getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder, LAYOUT_ACTIVITYFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_image_type, LAYOUT_ACTIVITYSELECTIMAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_main, LAYOUT_ITEMACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compress_photo_activity, LAYOUT_ITEMCOMPRESSPHOTOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compress_photo_detail_activity, LAYOUT_ITEMCOMPRESSPHOTODETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_activity, LAYOUT_ITEMFOLDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_picture_activity, LAYOUT_ITEMSELECTPICTUREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_social_network_activity, LAYOUT_ITEMSELECTSOCIALNETWORKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_info_select_image_type_activity, LAYOUT_ITEMTYPEINFOSELECTIMAGETYPEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_title_select_image_type_activity, LAYOUT_ITEMTYPETITLESELECTIMAGETYPEACTIVITY);
  }

  /**
   * Builds a new binding for a single-root layout on each call. A layout id outside the table
   * gives null, while a known layout whose root view has no tag or the wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 and skip the whole block; for example, R.layout.activity_premium
    // yields 3 and leads to the ActivityPremiumBindingImpl case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of any other layout still just
      // returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFOLDER: {
          // The tag must equal the expected string exactly; equals is called on the literal, so a
          // non-String tag also fails here and reaches the IllegalArgumentException.
          if ("layout/activity_folder_0".equals(tag)) {
            return new ActivityFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIMAGETYPE: {
          if ("layout/activity_select_image_type_0".equals(tag)) {
            return new ActivitySelectImageTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_image_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYMAIN: {
          if ("layout/item_activity_main_0".equals(tag)) {
            return new ItemActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPRESSPHOTOACTIVITY: {
          if ("layout/item_compress_photo_activity_0".equals(tag)) {
            return new ItemCompressPhotoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compress_photo_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPRESSPHOTODETAILACTIVITY: {
          if ("layout/item_compress_photo_detail_activity_0".equals(tag)) {
            return new ItemCompressPhotoDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compress_photo_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERACTIVITY: {
          if ("layout/item_folder_activity_0".equals(tag)) {
            return new ItemFolderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPICTUREACTIVITY: {
          if ("layout/item_select_picture_activity_0".equals(tag)) {
            return new ItemSelectPictureActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_picture_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTSOCIALNETWORKACTIVITY: {
          if ("layout/item_select_social_network_activity_0".equals(tag)) {
            return new ItemSelectSocialNetworkActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_social_network_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPEINFOSELECTIMAGETYPEACTIVITY: {
          if ("layout/item_type_info_select_image_type_activity_0".equals(tag)) {
            return new ItemTypeInfoSelectImageTypeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_info_select_image_type_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPETITLESELECTIMAGETYPEACTIVITY: {
          if ("layout/item_type_title_select_image_type_activity_0".equals(tag)) {
            return new ItemTypeTitleSelectImageTypeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_title_select_image_type_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case of the
    // switch either returns or throws.
    return null;
  }

  /**
   * Counterpart for layouts whose binding spans several root views; no layout is listed in its
   * switch, so after its checks it always ends with null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is tested; a null tag still throws for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. A null or unknown tag gives 0; for
   * example, "layout/item_folder_activity_0" gives R.layout.item_folder_activity.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key returns 0 instead of
    // throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id back into its property name. SparseArray.get yields null for ids it does not
   * hold, so 10 gives "afterPath" while 11 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding exactly one mapper, the one for the base adapters
   * package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so by Java's class initialization rules the name table is built only when
   * convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 10 mirror the BR constants; changing BR without making the same change here breaks
     * convertBrIdToString for that id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isListEmpty");
      sKeys.put(2, "beforePath");
      sKeys.put(3, "imageName");
      sKeys.put(4, "socialMediaName");
      sKeys.put(5, "isSelected");
      sKeys.put(6, "absolutePath");
      sKeys.put(7, "imageInfo");
      sKeys.put(8, "menu");
      sKeys.put(9, "nameOfImage");
      sKeys.put(10, "afterPath");
    }
  }

  /**
   * Holder class loaded on the first getLayoutId call; each key is the exact tag string that
   * getDataBinder checks, valued by the matching R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_folder_0", R.layout.activity_folder);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
      sKeys.put("layout/activity_select_image_type_0", R.layout.activity_select_image_type);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/item_activity_main_0", R.layout.item_activity_main);
      sKeys.put("layout/item_compress_photo_activity_0", R.layout.item_compress_photo_activity);
      sKeys.put("layout/item_compress_photo_detail_activity_0", R.layout.item_compress_photo_detail_activity);
      sKeys.put("layout/item_folder_activity_0", R.layout.item_folder_activity);
      sKeys.put("layout/item_select_picture_activity_0", R.layout.item_select_picture_activity);
      sKeys.put("layout/item_select_social_network_activity_0", R.layout.item_select_social_network_activity);
      sKeys.put("layout/item_type_info_select_image_type_activity_0", R.layout.item_type_info_select_image_type_activity);
      sKeys.put("layout/item_type_title_select_image_type_activity_0", R.layout.item_type_title_select_image_type_activity);
    }
  }
}
