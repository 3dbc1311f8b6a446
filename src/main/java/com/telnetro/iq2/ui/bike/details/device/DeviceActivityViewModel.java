/*
 * Backs the device-editing screen. It loads a Profile from Realm by id and hosts one
 * DevicesFragment, which calls back into it as OnBoardingController and PagerNavigationListener.
 * On Next it writes power-meter settings, then uploads device serial numbers and closes the
 * activity. setProfileId has to run before onNext, since the settings write reads that profile.
 */
package com.telnetro.iq2.ui.bike.details.device;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.telnetro.iq2.R;
import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;
import com.telnetro.iq2.ui.onboarding.OnBoardingController;
import com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragment;
import com.telnetro.iq2.ui.onboarding.configuration.pager.PagerNavigationListener;

import telnetro.com.pronto.response.RegisterResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceActivityViewModel extends BaseViewModel<DeviceActivityView>
  implements IDeviceActivityViewModel, OnBoardingController, PagerNavigationListener {
  private static final String TAG = DeviceActivityViewModel.class.getSimpleName();

  private final AuthApiService mAuthApiService;
  private final PowerMeterHelper mPowermeterHelper;

  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  private final Realm mRealm;
  private final Navigator mNavigator;

  private Profile mProfile;
  private DevicesFragment mDevicesFragment;
  private Profile mUnmanagedProfile;

  @Inject
  public DeviceActivityViewModel(Realm realm, Navigator navigator, AuthApiService authApiService, PowerMeterHelper powermeterHelper) {
    mRealm = realm;
    mNavigator = navigator;
    mAuthApiService = authApiService;
    mPowermeterHelper = powermeterHelper;
  }

  /**
   * Created lazily once and then reused, so the activity and every callback below refer to the
   * same fragment instance, with its listeners already set.
   */
  public DevicesFragment getFragment() {
    if (mDevicesFragment == null) {
      mDevicesFragment = DevicesFragment.getNewInstance();
      mDevicesFragment.setOnBoardingController(this);
      mDevicesFragment.setPagerNavigationListener(this);
    }
    return mDevicesFragment;
  }

  public void setProfileId(String profileId) {
    // Stores the managed Realm object, or null when no profile has that id.
    mProfile = mRealm.where(Profile.class).equalTo("mId", profileId).findFirst();
  }

  @Override
  public boolean onNext() {
    getFragment().setLoaderState(true);
    Profile profile = getUnmanagedProfile();
    mPowermeterHelper.setPowerMeterSettings(profile, () -> {
      updateProfile();
      getFragment().setLoaderState(false);
      return null;
    }, () -> {
      // The settings were not written: the loader goes and the user is told, so Next can be
      // tried again.
      getFragment().setLoaderState(false);
      if (isViewAttached()) {
        getView().showToast(R.string.error_setting_bluetooth_values, Toast.LENGTH_SHORT);
      }
      return null;
    });
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // a disposed container would cancel every new subscription right away
    mCompositeDisposable = new CompositeDisposable();
  }

  @Override
  public void onPause() {
    super.onPause();
    mCompositeDisposable.dispose();
  }

  @Override
  public void onFinish() {
    mNavigator.finishActivity();
  }

  @Override
  public boolean onPrevious() {
    return false;
  }

  @Override
  public Profile getProfile() {
    return mProfile;
  }

  /**
   * A copy detached with copyFromRealm is made once and reused. Edits to it are not written back
   * to Realm, and later Realm changes to the profile do not reach it.
   */
  private Profile getUnmanagedProfile() {
    if (mUnmanagedProfile == null) {
      if (getProfile().isManaged()) {
        mUnmanagedProfile = mRealm.copyFromRealm(getProfile());
      } else {
        mUnmanagedProfile = getProfile();
      }
    }
    return mUnmanagedProfile;
  }

  private void updateProfile() {
    // Reads every Device stored in Realm, not only this profile's devices. Null or empty serials
    // are skipped, so devices with serials "A1", "", "B2" send ["A1", "B2"].
    RealmResults<Device> devices = mRealm.where(Device.class).findAll();
    List<String> serialNumbers = new ArrayList<>();
    for (Device device : devices) {
      if (!TextUtils.isEmpty(device.getSerialNumber())) {
        serialNumbers.add(device.getSerialNumber());
      }
    }

    // Kept in the composite so that onPause disposes the request; if the screen pauses first,
    // neither onUpdate nor onError runs.
    mCompositeDisposable.add(
      mAuthApiService.updateProfileSerials(serialNumbers).subscribe(this::onUpdate, this::onError));
  }


  private void onUpdate(RegisterResponse registerResponse) {
    // Closes the screen only once the server has accepted the serial list.
    mNavigator.finishActivity();
    getFragment().setLoaderState(false);
  }

  private void onError(Throwable throwable) {
    Log.e(TAG, "onError: ", throwable );
  }
}
