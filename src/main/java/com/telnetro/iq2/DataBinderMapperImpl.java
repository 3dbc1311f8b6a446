/*
 * Turns an inflated view and its R.layout id into a new binding object for the 24 layouts listed
 * here, and answers reverse lookups for tags and property ids. A layout id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number, which picks a switch case. That case checks
 * the view's tag against the single string the layout accepts before building the binding.
 * getLayoutId maps such a tag back to its R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric property id into its name through InnerBrLookup. All tables
 * are static and filled once in static initializers.
 */
package com.telnetro.iq2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.databinding.ActivityAddBikeBindingImpl;
import com.telnetro.iq2.databinding.ActivityBleProgressBindingImpl;
import com.telnetro.iq2.databinding.ActivityCrankBindingImpl;
import com.telnetro.iq2.databinding.ActivityDashboardBindingImpl;
import com.telnetro.iq2.databinding.ActivityDeviceBindingImpl;
import com.telnetro.iq2.databinding.ActivityEditBikeBindingImpl;
import com.telnetro.iq2.databinding.ActivityFirmwareUpdateBindingImpl;
import com.telnetro.iq2.databinding.ActivityNameBindingImpl;
import com.telnetro.iq2.databinding.ActivityOnboardingBindingImpl;
import com.telnetro.iq2.databinding.ActivitySplashBindingImpl;
import com.telnetro.iq2.databinding.FragmentBondBindingImpl;
import com.telnetro.iq2.databinding.FragmentConfigurationBindingImpl;
import com.telnetro.iq2.databinding.FragmentCrankBindingImpl;
import com.telnetro.iq2.databinding.FragmentDashboardBindingImpl;
import com.telnetro.iq2.databinding.FragmentDevicesBindingImpl;
import com.telnetro.iq2.databinding.FragmentEditBikeBindingImpl;
import com.telnetro.iq2.databinding.FragmentInfoBindingImpl;
import com.telnetro.iq2.databinding.FragmentNameBindingImpl;
import com.telnetro.iq2.databinding.FragmentRegisterBindingImpl;
import com.telnetro.iq2.databinding.FragmentSettingsBindingImpl;
import com.telnetro.iq2.databinding.FragmentWelcomeBindingImpl;
import com.telnetro.iq2.databinding.ListItemDashboardBindingImpl;
import com.telnetro.iq2.databinding.ListItemDeviceBindingImpl;
import com.telnetro.iq2.databinding.ListItemProfileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout known here appears in three places that must agree: a LAYOUT_ constant with its put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the single-view getDataBinder, and a tag entry
 * in InnerLayoutIdLookup. If a layout is added to only some of these, lookups for it return null
 * or 0, or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 24 with no gaps and start at 1 because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats 0 as an unknown layout, so a constant of 0 could
   * never be dispatched.
   */
  private static final int LAYOUT_ACTIVITYADDBIKE = 1;

  private static final int LAYOUT_ACTIVITYBLEPROGRESS = 2;

  private static final int LAYOUT_ACTIVITYCRANK = 3;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 4;

  private static final int LAYOUT_ACTIVITYDEVICE = 5;

  private static final int LAYOUT_ACTIVITYEDITBIKE = 6;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 7;

  private static final int LAYOUT_ACTIVITYNAME = 8;

  private static final int LAYOUT_ACTIVITYONBOARDING = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_FRAGMENTBOND = 11;

  private static final int LAYOUT_FRAGMENTCONFIGURATION = 12;

  private static final int LAYOUT_FRAGMENTCRANK = 13;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 14;

  private static final int LAYOUT_FRAGMENTDEVICES = 15;

  private static final int LAYOUT_FRAGMENTEDITBIKE = 16;

  private static final int LAYOUT_FRAGMENTINFO = 17;

  private static final int LAYOUT_FRAGMENTNAME = 18;

  private static final int LAYOUT_FRAGMENTREGISTER = 19;

  private static final int LAYOUT_FRAGMENTSETTINGS = 20;

  private static final int LAYOUT_FRAGMENTWELCOME = 21;

  private static final int LAYOUT_LISTITEMDASHBOARD = 22;

  private static final int LAYOUT_LISTITEMDEVICE = 23;

  private static final int LAYOUT_LISTITEMPROFILE = 24;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The initial
   * capacity of 24 equals the number of puts, so the array does not need to grow while the static
   * block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Only the value side is compared in the switch; the key side must be the same R.layout id
    // that callers pass as layoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bike, LAYOUT_ACTIVITYADDBIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_progress, LAYOUT_ACTIVITYBLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crank, LAYOUT_ACTIVITYCRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_bike, LAYOUT_ACTIVITYEDITBIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name, LAYOUT_ACTIVITYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bond, LAYOUT_FRAGMENTBOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration, LAYOUT_FRAGMENTCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crank, LAYOUT_FRAGMENTCRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices, LAYOUT_FRAGMENTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_bike, LAYOUT_FRAGMENTEDITBIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_name, LAYOUT_FRAGMENTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dashboard, LAYOUT_LISTITEMDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_device, LAYOUT_LISTITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_profile, LAYOUT_LISTITEMPROFILE);
  }

  /**
   * Given one root view and the R.layout id it was inflated from, returns a new binding for that
   * view, or null when the layout is not one of the 24 listed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.activity_crank yields 3, which selects the LAYOUT_ACTIVITYCRANK
    // case; a layout id that was not put above yields 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required only for known layouts. For those, a null tag throws a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with the one tag string of that layout,
      // then construct the matching binding class from the component and view, or else throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDBIKE: {
          // equals is called on the literal, so a tag that is not a String, or that names another
          // layout, fails the match. A view whose tag disagrees with layoutId is rejected with an
          // IllegalArgumentException that includes the received tag.
          if("layout/activity_add_bike_0".equals(tag)) {
            return new ActivityAddBikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_bike is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLEPROGRESS: {
          if("layout/activity_ble_progress_0".equals(tag)) {
            return new ActivityBleProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCRANK: {
          if("layout/activity_crank_0".equals(tag)) {
            return new ActivityCrankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICE: {
          if("layout/activity_device_0".equals(tag)) {
            return new ActivityDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITBIKE: {
          if("layout/activity_edit_bike_0".equals(tag)) {
            return new ActivityEditBikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_bike is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
          if("layout/activity_firmware_update_0".equals(tag)) {
            return new ActivityFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAME: {
          if("layout/activity_name_0".equals(tag)) {
            return new ActivityNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOND: {
          if("layout/fragment_bond_0".equals(tag)) {
            return new FragmentBondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bond is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGURATION: {
          if("layout/fragment_configuration_0".equals(tag)) {
            return new FragmentConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCRANK: {
          if("layout/fragment_crank_0".equals(tag)) {
            return new FragmentCrankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICES: {
          if("layout/fragment_devices_0".equals(tag)) {
            return new FragmentDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITBIKE: {
          if("layout/fragment_edit_bike_0".equals(tag)) {
            return new FragmentEditBikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_bike is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAME: {
          if("layout/fragment_name_0".equals(tag)) {
            return new FragmentNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDASHBOARD: {
          if("layout/list_item_dashboard_0".equals(tag)) {
            return new ListItemDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDEVICE: {
          if("layout/list_item_device_0".equals(tag)) {
            return new ListItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROFILE: {
          if("layout/list_item_profile_0".equals(tag)) {
            return new ListItemProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns or throws.
    return null;
  }

  /**
   * Same dispatch for a layout with several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only views[0] is read; a null or empty array returns null before any lookup, so the index
    // below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first view has a null tag still throws. Because the switch lists no
      // cases, every other path here ends at the null return.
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
   * Maps a tag string in the form checked by the switch cases back to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, and 0 also comes back for any string not listed in
    // InnerLayoutIdLookup, so both cases give the caller the same value.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_info_0" maps to R.layout.fragment_info. The null check before
    // unboxing keeps an unknown tag from raising NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an id outside 0 to 57 gives null rather
    // than throwing; id 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding two new mapper instances, with the base-adapters mapper
    // first; the capacity of 2 matches the two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pronto.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when sKeys is first read, by Java's lazy
   * class initialization. Ids are 0 to 57 with no gaps, and the names are sorted.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 58 matches the puts for ids 0 through 57.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "agreedToTermsErrorText");
      sKeys.put(2, "alpha");
      sKeys.put(3, "batteryIcon");
      sKeys.put(4, "batteryPercentage");
      sKeys.put(5, "buttonText");
      sKeys.put(6, "checkedVisibility");
      sKeys.put(7, "crank");
      sKeys.put(8, "crankLength");
      sKeys.put(9, "crankValueString");
      sKeys.put(10, "descriptionText");
      sKeys.put(11, "device1Name");
      sKeys.put(12, "email");
      sKeys.put(13, "emailErrorText");
      sKeys.put(14, "enabled");
      sKeys.put(15, "error");
      sKeys.put(16, "errorText");
      sKeys.put(17, "errorTextVisibility");
      sKeys.put(18, "errorVisibility");
      sKeys.put(19, "firmwareVersion");
      sKeys.put(20, "gain");
      sKeys.put(21, "id");
      sKeys.put(22, "indeterminate");
      sKeys.put(23, "linkedSerialNumber");
      sKeys.put(24, "linkedVisibility");
      sKeys.put(25, "loaderState");
      sKeys.put(26, "loaderVisibility");
      sKeys.put(27, "loginTextVisibility");
      sKeys.put(28, "name");
      sKeys.put(29, "nameErrorText");
      sKeys.put(30, "passordImeOption");
      sKeys.put(31, "password");
      sKeys.put(32, "passwordErrorText");
      sKeys.put(33, "passwordVisibility");
      sKeys.put(34, "percentage");
      sKeys.put(35, "progressPercentage");
      sKeys.put(36, "progressText");
      sKeys.put(37, "progressVisibility");
      sKeys.put(38, "refreshVisibility");
      sKeys.put(39, "registerTextVisibility");
      sKeys.put(40, "retryVisibility");
      sKeys.put(41, "scanProgressVisibility");
      sKeys.put(42, "serialNumber");
      sKeys.put(43, "side");
      sKeys.put(44, "sideIcon");
      sKeys.put(45, "sideVisibility");
      sKeys.put(46, "stateVisibility");
      sKeys.put(47, "textVisibility");
      sKeys.put(48, "title");
      sKeys.put(49, "titleText");
      sKeys.put(50, "updatePowerGainVisibility");
      sKeys.put(51, "updateVisible");
      sKeys.put(52, "userNameVisibility");
      sKeys.put(53, "username");
      sKeys.put(54, "usernameErrorText");
      sKeys.put(55, "viewModel");
      sKeys.put(56, "warningVisibility");
      sKeys.put(57, "zeroOffsetVisibility");
    }
  }

  /**
   * Also a lazily initialized holder. Its keys must be the same strings that the switch cases in
   * getDataBinder compare against, so renaming a tag means changing both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 24, one entry per layout. Unlike the binding path, this table maps tags straight to
     * R.layout ids and skips the local numbers.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // For example, this key is the literal that the LAYOUT_ACTIVITYADDBIKE case accepts.
      sKeys.put("layout/activity_add_bike_0", R.layout.activity_add_bike);
      sKeys.put("layout/activity_ble_progress_0", R.layout.activity_ble_progress);
      sKeys.put("layout/activity_crank_0", R.layout.activity_crank);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_device_0", R.layout.activity_device);
      sKeys.put("layout/activity_edit_bike_0", R.layout.activity_edit_bike);
      sKeys.put("layout/activity_firmware_update_0", R.layout.activity_firmware_update);
      sKeys.put("layout/activity_name_0", R.layout.activity_name);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_bond_0", R.layout.fragment_bond);
      sKeys.put("layout/fragment_configuration_0", R.layout.fragment_configuration);
      sKeys.put("layout/fragment_crank_0", R.layout.fragment_crank);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_devices_0", R.layout.fragment_devices);
      sKeys.put("layout/fragment_edit_bike_0", R.layout.fragment_edit_bike);
      sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
      sKeys.put("layout/fragment_name_0", R.layout.fragment_name);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/list_item_dashboard_0", R.layout.list_item_dashboard);
      sKeys.put("layout/list_item_device_0", R.layout.list_item_device);
      sKeys.put("layout/list_item_profile_0", R.layout.list_item_profile);
    }
  }
}
