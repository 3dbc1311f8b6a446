/*
 * Turns one Device, together with the local Profile, into display values for a dashboard row
 * through data binding. Most getters depend on isDeviceFound(): a device that is not found shows
 * "-" or empty text, half alpha, a loader, and no zero offset, power gain or warning controls. The
 * firmware update button also needs the profile's latest firmware to report that the device
 * version requires an update.
 */
package com.telnetro.iq2.ui.dashboard.main.recyclerview;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.R;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.data.model.Firmware;
import com.telnetro.iq2.data.model.Side;
import com.telnetro.iq2.di.scope.PerViewHolder;

import io.realm.RealmResults;

import java.util.Locale;

@PerViewHolder
public class DashboardDeviceViewModel extends BaseObservable {
  private static final String TAG = "DashboardDeviceViewModel";

  private Device mDevice;
  private Profile mProfile;

  public DashboardDeviceViewModel(Device device, Profile profile) {
    mDevice = device;
    mProfile = profile;
  }

  public Device getDevice() {
    return mDevice;
  }

  /**
   * notifyChange marks every bindable property as changed, so the whole row refreshes after the
   * device is swapped.
   */
  public void setDevice(Device device) {
    mDevice = device;
    notifyChange();
  }

  @Bindable
  public String getId() {
    return mDevice.getId();
  }

  @Bindable
  public String getName() {
    return mDevice.getDeviceName();
  }

  @Bindable
  public String getSerialNumber() {
    return mDevice.getSerialNumber();
  }

  @Bindable
  public String getFirmwareVersion() {
    if(mDevice.isDeviceFound()) {
      return String.format("V%s", mDevice.getFirmwareVersion());
    } else {
      return "-";
    }
  }

  @Bindable
  public String getCrankLength() {
    if (mDevice.isDeviceFound()) {
      return String.format("%s mm", mDevice.getCrankLength());
    } else {
      return "-";
    }
  }

  private float getProfileCrankLength() {
    RealmResults<com.telnetro.iq2.data.model.Profile> profileList = mDevice.getProfile();
    if(profileList == null || profileList.size() == 0) {
      return 0;
    } else {
      return profileList.first().getCrankLength();
    }
  }

  @Bindable
  public String getGain() {
    if(mDevice.isDeviceFound()) {
      // Shows gain as a rounded percentage, so a gain of 1.054 becomes 105.4, rounds to 105, and
      // is shown as "105%".
      return String.format("%s%%", Math.round(mDevice.getPowerGain() * 100f));
    } else {
      return "-";
    }
  }

  @Bindable
  public int getLinkedVisibility() {
    // The linked serial row is hidden only when the pair serial equals this exact literal, and any
    // other value shows it.
    if(mDevice.getPairSerial().equals("000000000")) {
      return View.GONE;
    } else {
      return View.VISIBLE;
    }
  }

  @Bindable
  public String getLinkedSerialNumber() {
    return mDevice.getPairSerial();
  }

  @Bindable
  public int getSideIcon() {
    return mDevice.getSide() == Side.LEFT
        ? R.drawable.ic_pedal_icon_left
        : R.drawable.ic_pedal_icon_right;
  }

  @Bindable
  public int getBatteryIcon() {
    return mDevice.isDeviceFound()
            ? R.drawable.ic_profile_battery_icon
            : R.drawable.ic_battery_not_connected;
  }

  @Bindable
  public String getBatteryPercentage() {
    if(mDevice.isDeviceFound()) {
      // Uses the default locale for the digits and puts a space before the percent sign, so a
      // battery level of 80 is shown as "80 %".
      return String.format(Locale.getDefault(), "%d %%", mDevice.getBatteryLevel());
    } else {
      return "";
    }
  }

  @Bindable
  public float getAlpha() {
    return mDevice.isDeviceFound()
            ? 1f
            : .5f;
  }

  @Bindable
  public int getLoaderVisibility() {
    return mDevice.isDeviceFound()
            ? View.GONE
            : View.VISIBLE;
  }

  @Bindable
  public int getUpdatePowerGainVisibility() {
    return mDevice.isDeviceFound()
            ? View.VISIBLE
            : View.GONE;
  }

  @Bindable
  public int getZeroOffsetVisibility() {
    return mDevice.isDeviceFound()
            ? View.VISIBLE
            : View.GONE;
  }

  @Bindable
  public int getWarningVisibility() {
    // Any non-zero code shows the warning, negative codes too, and the warning click then decides
    // which dialog to open.
    return mDevice.isDeviceFound()
            && mDevice.getErrorCodes() != null
            && mDevice.getErrorCodes() != 0
            ? View.VISIBLE
            : View.GONE;
  }

  @Bindable
  public int getUpdateVisible() {
    // With no latest firmware in the profile the update button stays hidden, and requireUpdate is
    // never called.
    Firmware firmware = mProfile.getLatestFirmware();
    if (firmware == null) {
      return View.GONE;
    } else {
      // The device's firmware version string is passed to Firmware.requireUpdate, which decides
      // whether an update is needed.
      if (mDevice.isDeviceFound() && mProfile.getLatestFirmware()
          .requireUpdate(mDevice.getFirmwareVersion())) {
        return View.VISIBLE;
      } else {
        return View.GONE;
      }
    }
  }
}
