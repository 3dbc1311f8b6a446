/*
 * Drives the bike details screen. update loads a Profile from Realm by id and publishes its name,
 * a combined device label and the crank length as bindable strings. onResume runs update again, so
 * values edited on the name, crank or device screens show on return. The click listeners either
 * start those screens with the same profile id or delete the profile; update must have stored an
 * id before any listener fires, since each one reads mProfileId.
 */
package com.telnetro.iq2.ui.bike.details.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Bindable;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;
import com.telnetro.iq2.ui.bike.details.crank.CrankActivity;
import com.telnetro.iq2.ui.bike.details.device.DeviceActivity;
import com.telnetro.iq2.ui.bike.details.name.NameActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import javax.inject.Inject;

public class EditBikeActivityFragmentViewModel extends BaseViewModel<EditBikeActivityFragmentView>
    implements IEditBikeActivityFragmentViewModel {

  private static final String TAG = EditBikeActivityFragmentViewModel.class.getSimpleName();

  private final Realm mRealm;
  private Navigator mNavigator;
  private final RealmModelHelper mRealmModelHelper;
  /**
   * The app's local profile settings, used here only for the selected profile id, and distinct
   * from the Realm data.model Profile.
   */
  private final com.telnetro.iq2.Profile mLocalProfile;
  private final PowerMeterHelper mPowermeterHelper;

  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  private Context mContext;

  private String mCrankLength;
  private String mDevice1Name;

  private String mProfileName;
  private Profile mProfile;
  private String mProfileId;

  @Inject
  public EditBikeActivityFragmentViewModel(@ActivityContext Context context,
                                           Realm realm,
                                           Navigator navigator,
                                           RealmModelHelper realmModelHelper,
                                           com.telnetro.iq2.Profile profile, PowerMeterHelper powermeterHelper) {
    mContext = context;
    mRealm = realm;
    mNavigator = navigator;
    mRealmModelHelper = realmModelHelper;
    mLocalProfile = profile;
    mPowermeterHelper = powermeterHelper;
  }

  private Profile getProfile() {
    if (mProfile == null) {
      // Queried once; later calls return the cached managed object, whose fields Realm keeps
      // current.
      mProfile = mRealm.where(Profile.class).equalTo("mId", mProfileId).findFirst();
    }

    return mProfile;
  }

  public void update(String profileId) {
    mProfileId = profileId;
    // A null or empty id stops here with the id still stored, so nothing is bound and the bound
    // strings keep whatever they held.
    if (TextUtils.isEmpty(profileId)) {
      return;
    }
    Profile profile = getProfile();

    setProfileName(profile.getName());

    setDevice1Name(profile.getDevices().get(0).getDeviceName());

    // Two devices give a joined label, so "Left" and "Right" become "Left - Right". With one
    // device, or more than two, only the first device's name is shown.
    if (profile.getDevices().size() == 2) {
      String name = String.format("%s - %s", profile.getDevices().get(0).getDeviceName(), profile.getDevices().get(1).getDeviceName());
      setDevice1Name(name);
    } else {
      setDevice1Name(profile.getDevices().get(0).getDeviceName());
    }

    // %s prints the crank length as it is, so a value printing as 172.5 becomes "172.5 mm".
    String length = String.format("%s mm", getProfile().getCrankLength());
    setCrankLength(length);
  }

  @Override
  public void onResume() {
    super.onResume();
    mCompositeDisposable = new CompositeDisposable();
    update(mProfileId);
  }

  @Override
  public void onPause() {
    super.onPause();
    mCompositeDisposable.dispose();
  }

  @Bindable
  public String getName() {
    return mProfileName;
  }

  @Bindable
  public String getCrank() {
    return mCrankLength;
  }

  @Bindable
  public String getDevice1Name() {
    return mDevice1Name;
  }

  // generated data binding id of "name"
  private void setProfileName(String profileName) {
    mProfileName = profileName;
    notifyPropertyChanged(28);
  }

  // generated data binding id of "device1Name"
  private void setDevice1Name(String device1Name) {
    mDevice1Name = device1Name;
    notifyPropertyChanged(11);
  }

  // generated data binding id of "crank"
  private void setCrankLength(String crankLength) {
    mCrankLength = crankLength;
    notifyPropertyChanged(7);
  }

  public View.OnClickListener getOnEditNameClickListener() {
    return mOnEditNameClickListener;
  }

  public View.OnClickListener getOnEditCrankClickListener() {
    return mOnEditCrankClickListener;
  }

  public View.OnClickListener getOnEditDevicesClickListener() {
    return mOnEditDevicesClickListener;
  }

  public View.OnClickListener getOnDeleteBikeClickListener() {
    return mOnDeleteBikeClickListener;
  }

  /**
   * The lambdas read mNavigator, mContext and mProfileId when clicked, not when these fields are
   * initialized. This means the values the constructor assigns afterwards are the ones used.
   */
  private View.OnClickListener mOnEditDevicesClickListener = view -> mNavigator.startActivity(
      DeviceActivity.getIntent(mContext, mProfileId));

  private View.OnClickListener mOnEditNameClickListener = view -> mNavigator.startActivity(
      NameActivity.getIntent(mContext, mProfileId));

  private View.OnClickListener mOnEditCrankClickListener = view -> mNavigator.startActivity(
      CrankActivity.getIntent(mContext,mProfileId));

  private View.OnClickListener mOnDeleteBikeClickListener = view -> deleteBike();

  private void deleteBike() {
    // The selected profile cannot be deleted; the user gets a toast and nothing changes.
    if (mProfileId.equals(mLocalProfile.getSelectedProfileId())) {
      getView().showToast(R.string.cannot_delete_active_profile, Toast.LENGTH_SHORT);
      return;
    }

    Profile profile = getProfile();
    // The transaction runs on the default Realm instance, which try-with-resources closes
    // afterwards. Devices are deleted before the profile, while the list is still reachable
    // through it.
    try (Realm realm = Realm.getDefaultInstance()) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          profile.getDevices().deleteAllFromRealm();
          profile.deleteFromRealm();
        }
      });
    }
    // Closes the screen once the profile is gone, since there is nothing left to show.
    mNavigator.finishActivity();

  }
}
