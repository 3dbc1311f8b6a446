/*
 * Drives the main dashboard: it finds the selected profile in the default Realm, loads that
 * profile's devices, clears their found flags and reads the first one or two devices through
 * PowerMeterHelper, one after the other. The same device list backs the adapter, whose row buttons
 * call back here for firmware update, zero offset and power gain. A successful firmware update
 * result refreshes the list; zero offset and power gain are sent through PowerMeterHelper after a
 * dialog, with results or failures reported to the view.
 */
package com.telnetro.iq2.ui.dashboard.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.R;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.dashboard.LocalProfileViewModel;
import com.telnetro.iq2.ui.dashboard.main.recyclerview.DashboardDeviceAdapter;
import com.telnetro.iq2.ui.dashboard.main.recyclerview.DashboardDeviceViewHolder;
import com.telnetro.iq2.ui.dfu.FirmwareUpdateActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class DashboardMainFragmentViewModel extends LocalProfileViewModel<DashboardMainFragmentView> implements IDashboardMainFragmentViewModel, DashboardDeviceViewHolder.DashboardDeviceListener {

    private static final String TAG = "DashboardMainFragmentViewModel";

    private final Navigator mNavigator;
    private final Realm mRealm;
    private final Context mContext;
    /**
     * Same Profile passed to the superclass; here it gives the selected profile id and is handed
     * to the adapter.
     */
    private Profile mLocalProfile;
    private final BlueToothController mBluetoothController;
    private final PowerMeterHelper mPowerMeterHelper;

    /**
     * Name of the selected profile, set by each refresh that finds it.
     */
    private String mTitle;

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String aTitle) {
        mTitle = aTitle;
    }

    /**
     * Devices of the selected profile; replaced by each refresh that finds a profile, null before
     * the first one does.
     */
    private RealmResults<Device> mDeviceList;
    /**
     * Built lazily by getAdapter from whatever mDeviceList holds at that moment, then reused.
     */
    private DashboardDeviceAdapter mDashboardDeviceAdapter;

    @Inject
    public DashboardMainFragmentViewModel(@ActivityContext Context context,
                                          Realm realm,
                                          Profile localProfile,
                                          Navigator navigator,
                                          BlueToothController blueToothController,
                                          PowerMeterHelper powerMeterHelper) {
        super(localProfile);

        mRealm = realm;
        mContext = context;
        mLocalProfile = localProfile;
        mNavigator = navigator;
        mBluetoothController = blueToothController;
        mPowerMeterHelper = powerMeterHelper;
    }

    /**
     * Swipe gestures run the same refresh as the fragment's first load.
     */
    private final SwipeRefreshLayout.OnRefreshListener mRefreshListener = this::refresh;

    public void refresh() {
        // Opens its own default Realm instance rather than the injected one and closes it in
        // finally, whichever path refresh takes.
        Realm realm = Realm.getDefaultInstance();

        try {
            Log.e(TAG, "========= Start logging all profiles + devices");
            // Logs every stored profile with its devices and crank lengths; this pass does not
            // affect the result.
            RealmResults<com.telnetro.iq2.data.model.Profile> allProfiles = realm.where(com.telnetro.iq2.data.model.Profile.class).findAll();
            for (com.telnetro.iq2.data.model.Profile p : allProfiles) {
                for (Device d : p.getDevices()) {
                    Log.v(TAG, "profile " + p.getName() + ": " + p.getId() + " device: " + d.getId() + " with crank: " + d.getCrankLength());
                }
            }
            Log.e(TAG, "========= End logging all profiles + devices");

            // The selected profile is the one whose mId equals the id held by the shared Profile;
            // with no match, refresh ends and leaves title and list unchanged.
            com.telnetro.iq2.data.model.Profile profile = realm.where(com.telnetro.iq2.data.model.Profile.class).equalTo("mId", mLocalProfile.getSelectedProfileId()).findFirst();

            if (profile == null) return;

            Log.v(TAG, "Refreshing with profile: " + profile.getId());

            setTitle(profile.getName());

            // Devices are matched through their profile link, e.g. profile id 7 selects every
            // Device whose profile.mId is 7.
            mDeviceList = realm.where(Device.class).equalTo("profile.mId", profile.getId()).findAll();

            // With no devices there is nothing to read, and refreshDone still runs from finally.
            if (mDeviceList.isEmpty()) return;

            // Detached copies are passed on, so PowerMeterHelper can use them after this realm
            // closes; only the first two devices are read, any later ones are not.
            Device device1 = mDeviceList.get(0) != null ? realm.copyFromRealm(mDeviceList.get(0)) : null;
            Device device2 = mDeviceList.size() > 1 && mDeviceList.get(1) != null ? realm.copyFromRealm(mDeviceList.get(1)) : null;

            // Each device's stored found flag is set false in its own transaction before any read
            // starts.
            for (Device device: mDeviceList) {
                realm.executeTransaction(r -> device.setDeviceFound(false));
            }

            connectFirst(device1, device2);

        } finally {
            realm.close();
            // Runs in finally, so the view hears of the refresh ending on every early return too.
            if (getView() != null) {
                getView().refreshDone();
            }
        }
    }

    /**
     * Reads device1 and, only on success, reads device2 when one is given; a failure on device1
     * shows the error toast and skips device2. device1 must be non-null.
     */
    public void connectFirst(Device device1, Device device2) {
        Log.v(TAG, "Start reading for device: " + device1.getId() + " with crank: " + device1.getCrankLength());
        mPowerMeterHelper.readFromDevice(device1,
                () -> {
                    if (device2 != null) connectSecond(device2);
                    return null;
                },
                () -> {
                    handleError();
                    return null;
                });
    }

    /**
     * Reads the second device; success needs no follow-up and failure shows the same error toast.
     */
    public void connectSecond(Device device2) {
        Log.v(TAG, "Start reading for device: " + device2.getId() + " with crank: " + device2.getCrankLength());
        mPowerMeterHelper.readFromDevice(device2,
                () -> null,
                () -> {
                    handleError();
                    return null;
                });
    }

    public DashboardDeviceAdapter getAdapter() {
        // Created once, so the first call fixes the list the adapter receives; call it after
        // refresh has loaded devices.
        if (mDashboardDeviceAdapter == null) {
            mDashboardDeviceAdapter = new DashboardDeviceAdapter(mDeviceList, true, true, this, mLocalProfile);
        }

        return mDashboardDeviceAdapter;
    }

    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return mRefreshListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are ignored; only a successful return from the firmware
        // update screen refreshes the list.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case FirmwareUpdateActivity.REQ_CODE:
                refresh();
                break;
        }
    }

    /**
     * Reads one device with the same error handling as connectSecond.
     */
    private void connectAndRead(Device device) {
        Log.v(TAG, "Start reading for device: " + device.getId() + " with crank: " + device.getCrankLength());
        mPowerMeterHelper.readFromDevice(device,
                () -> null,
                () -> {
                    handleError();
                    return null;
                });
    }

    private void handleError() {
        Log.e(TAG, "handleError while connecting");

        // When no view is attached, the error is only logged.
        if (getView() != null) {
            getView().showToast(R.string.error_general_error_message, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onUpdateFirmwareClicked(Device device) {
        // Passes the device id, not the device; the result comes back in onActivityResult under
        // REQ_CODE.
        mNavigator.startActivityForResult(FirmwareUpdateActivity.getIntent(mContext, device.getId()), FirmwareUpdateActivity.REQ_CODE);
    }

    @Override
    public void onZeroOffsetClicked(Device device) {
        // The power meter is contacted only after the user confirms the zero_offset_prep message;
        // Cancel does nothing.
        new android.app.AlertDialog.Builder(mContext)
                .setMessage(R.string.zero_offset_prep)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> sendZeroOffsetToPowerMeter(device))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onPowerGainClicked(Device device) {
        View layout = LayoutInflater
                .from(mContext)
                .inflate(R.layout.dialog_power_gain, null, false);

        TextView powerGainInput = layout.findViewById(R.id.power_gain);

        // Prefills the input with the device's current gain as a whole percent.
        powerGainInput.setText(Integer.toString(device.getPowerGainPercent()));

        new android.app.AlertDialog.Builder(mContext)
                .setView(layout)
                .setTitle("Update gain")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                    // Input that does not parse as an integer, such as an empty field, closes the
                    // dialog with no change.
                    int percent;
                    try {
                        percent = Integer.valueOf(powerGainInput.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }

                    // Values outside Device's gain range are dropped without a message; both range
                    // ends are accepted.
                    if (percent < Device.POWER_GAIN_RANGE_MIN || percent > Device.POWER_GAIN_RANGE_MAX) return;

                    updatePowerGain(device, percent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void sendZeroOffsetToPowerMeter(Device device) {
        Log.v(TAG, "Sending zero offset with current zero offset: " + device.getZeroOffset() + " and device found: " + device.isDeviceFound());

        // On success the view receives the device's zero offset as read after the helper reports
        // back; on failure a short toast is shown.
        mPowerMeterHelper.setZeroOffset(device,
                () -> {
                    Log.v(TAG, "Received new zero offset: " + device.getZeroOffset() + " and device found: " + device.isDeviceFound());

                    if (getView() != null) {
                        getView().zeroOffsetDone(device.getZeroOffset());
                    }
                    return null;
                },
                () -> {
                    if (getView() != null) {
                        getView().showToast(R.string.ActiveProfile_ZeroOffsetSendFailed, Toast.LENGTH_SHORT);
                    }
                    return null;
                });
    }

    private void updatePowerGain(Device device, int percent) {
        // The stored found flag is cleared on the injected Realm before the copy is taken, so the
        // detached copy sent to the meter also holds false.
        mRealm.executeTransaction(r -> device.setDeviceFound(false));

        Device powerMeterDevice = mRealm.copyFromRealm(device);

        // Percent becomes a factor, e.g. 105 becomes 1.05f.
        float powerGain = percent / 100f;

        mPowerMeterHelper.setPowerGain(powerMeterDevice, powerGain,
                () -> {
                    Log.v(TAG, "Received new power gain: " + device.getPowerGain() + " and device found: " + device.isDeviceFound());

                    // The managed device is updated only after the meter accepts the gain, and
                    // refresh then reloads the list and starts new reads.
                    mRealm.executeTransaction(r -> device.setPowerGain(powerGain));

                    this.refresh();

                    return null;
                },
                () -> {
                    Log.e(TAG, "error while setting power gain");

                    if (getView() != null) {
                        getView().showToast(R.string.dashboard_settings_profile_update_error, Toast.LENGTH_SHORT);
                    }
                    return null;
                });
    }

    @Override
    public void onProfileChange() {

    }
}
