/*
 * Runs the device-selection step. It scans over Bluetooth LE for devices whose name contains
 * "IQ2", lists each address once in the adapter, and preselects those already stored in the
 * profile. Checking a device normally unselects an earlier pick on the same side. State is shared
 * through mSelectedDevices, which scan results and the adapter's check callbacks fill and onNext
 * reads. A cached detached copy of the profile decides preselection. onNext turns the selection
 * into Device records, pairs them, and replaces the profile's device list.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.Bindable;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ble.PowerMeterManager;
import com.telnetro.iq2.bluetooth.BleScanManager;
import com.telnetro.iq2.bluetooth.old.LocalBluetoothDevice;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.data.model.Side;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview.DeviceItemViewModel;
import com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview.DeviceItemsAdapter;
import com.telnetro.iq2.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class DevicesFragmentViewModel extends OnboardingViewModel<DevicesFragmentView> implements IDevicesFragmentViewModel, DeviceItemViewModel.OnCheckedChangedListener {

    private static final String TAG = DevicesFragmentViewModel.class.getSimpleName();
    private final Context mContext;
    private final Realm mRealm;
    private final DeviceItemsAdapter mDeviceItemsAdapter;
    /**
     * Selected devices in selection order; onNext builds Device records from them, and the first
     * becomes the "M" device. The capacity of 2 is only an initial size, not a limit.
     */
    private final List<LocalBluetoothDevice> mSelectedDevices = new ArrayList<>(2);
    /**
     * Field-injected after the constructor returns, so this is still null inside the constructor.
     */
    @Inject
    BleScanManager mScanManager;
    @Inject
    PowerMeterManager mPowerMeterManager;
    private String mErrorText;
    public static final String[] BLUETOOTH_PERMISSIONS_S = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
    /**
     * Restart button action: does the same reset as a visible hint, clearing child views, adapter
     * and selection before scanning again.
     */
    private final View.OnClickListener mRestartScanClickListener = view -> {
        getView().removeRecyclerViewViews();
        getAdapter().clear();
        mSelectedDevices.clear();
        startScan();
    };
    /**
     * Drives the scan progress and refresh visibilities; it is separate from mLoading, which backs
     * the loader state.
     */
    private boolean mIsLoading = false;
    /**
     * Filled lazily by getUnmanagedProfile and kept for the life of this view model.
     */
    private Profile mUnmanagedProfile;
    private boolean mLoading = false;

    @Inject
    public DevicesFragmentViewModel(@ActivityContext Context context, Realm realm) {
        this.mContext = context;
        this.mRealm = realm;
        // The adapter lives as long as the view model, so the fragment re-binds this same instance
        // on each onCreateView; check changes come back through onCheckedChanged.
        mDeviceItemsAdapter = new DeviceItemsAdapter(mContext);
        mDeviceItemsAdapter.setOnCheckedChangedListener(this);
    }

    @Override
    public void attachView(DevicesFragmentView view, Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);

    }

    @Override
    public void detachView() {
        super.detachView();

    }

    DeviceItemsAdapter getAdapter() {
        return mDeviceItemsAdapter;
    }

    private Profile getUnmanagedProfile() {
        // A managed profile is copied out of Realm so onCheckedChanged can remove devices without
        // a transaction and without touching stored data; an unmanaged profile is used as is, so
        // those removals change the object the view returned.
        if (mUnmanagedProfile == null) {
            Profile profile = getView().getProfile();
            if (profile.isManaged())
                mUnmanagedProfile = mRealm.copyFromRealm(profile);
            else
                mUnmanagedProfile = profile;
        }
        return mUnmanagedProfile;
    }

    @Override
    public void setViewVisiblity(boolean isVisible) {
        Log.d(TAG, "setViewVisibility: isVisible: " + isVisible);
        // Each time the page becomes visible, the list is rebuilt from a fresh scan; hiding the
        // page only stops the scan and keeps the list.
        if (isVisible) {
            getView().removeRecyclerViewViews();
            mDeviceItemsAdapter.clear();
            mSelectedDevices.clear();
            startScan();
        } else
            mScanManager.stopScan();
    }

    private void startScan() {
        // Shows the spinner and clears any earlier error; the completion callback hides the
        // spinner again.
        showProgress(true);
        setErrorText(null);

        if (mScanManager != null) {
            // On API 30 and lower the scan starts without a BLUETOOTH_CONNECT check. On later
            // versions it starts only when that permission is granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Callbacks in order: each found device, a failure that shows the general error
                // text, and scan completion.
                mScanManager.startScan(device -> {
                    // only IQ2 power meters are listed
                    if (device.getName() != null && device.getName().contains("IQ2")) {
                        addDevice(device);
                    }
                    return null;
                }, result -> {
                    setErrorText(mContext.getString(R.string.error_general_error_message));
                    return null;
                }, () -> {
                    showProgress(false);
                    return null;
                });
            } else if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                mScanManager.startScan(device -> {
                    if (device.getName() != null && device.getName().contains("IQ2")) {
                        addDevice(device);
                    }
                    return null;
                }, result -> {
                    setErrorText(mContext.getString(R.string.error_general_error_message));
                    return null;
                }, () -> {
                    showProgress(false);
                    return null;
                });
            }
        }
    }

    public void stopScan() {
        mScanManager.stopScan();
    }

    private void addDevice(BluetoothDevice bluetoothDevice) {
        // A device whose address is already listed is ignored, so repeated results for one device
        // add only one row.
        for (LocalBluetoothDevice device : getAdapter().getBluetoothDeviceList()) {
            if (device.getBluetoothDevice().getAddress().equals(bluetoothDevice.getAddress()))
                return;
        }

        LocalBluetoothDevice localBluetoothDevice = new LocalBluetoothDevice(bluetoothDevice, mContext);
        getAdapter().addItem(localBluetoothDevice);

        // Each newly listed device is checked against the profile so earlier choices appear
        // preselected.
        checkSelected(localBluetoothDevice);
    }

    private void checkSelected(LocalBluetoothDevice device) {
        Profile profile = getUnmanagedProfile();

        if (profile == null || profile.getDevices().isEmpty())
            return;

        final String address = device.getBluetoothDevice().getAddress();

        for (Device vo : profile.getDevices()) {
            // Matching is by MAC address only, and the first match marks the device and adds it to
            // the selection.
            if (vo.getMacAddress().equals(address)) {
                device.setSelected(true);
                mSelectedDevices.add(device);
                return;
            }
        }
    }

    // region Loading indicator

    private void showProgress(boolean isLoading) {
        // Both visibility properties derive from mIsLoading, so both are notified, and exactly one
        // of spinner and refresh control is visible.
        mIsLoading = isLoading;
        // generated data binding property ids
        notifyPropertyChanged(41);
        notifyPropertyChanged(38);
    }

    @Bindable
    public int getScanProgressVisibility() {
        return mIsLoading ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getRefreshVisibility() {
        return !mIsLoading ? View.VISIBLE : View.GONE;
    }

    // endregion

    public View.OnClickListener getRestartScanClickListener() {
        return mRestartScanClickListener;
    }

    // region Bindings

    @Bindable
    public String getErrorText() {
        return mErrorText;
    }

    public void setErrorText(String errorText) {
        // Repeating the same non-null text sends no notification, while null always notifies, so
        // clearing an already empty error still refreshes bound views.
        if (errorText != null && errorText.equals(this.mErrorText))
            return;

        // The text and its visibility both depend on mErrorText, so both properties are notified.
        this.mErrorText = errorText;
        // generated data binding property ids
        notifyPropertyChanged(17);
        notifyPropertyChanged(16);
    }

    @Bindable
    public int getErrorTextVisibility() {
        // Null or empty text hides the error view.
        return TextUtils.isEmpty(mErrorText) ? View.GONE : View.VISIBLE;
    }

    // endregion

    @Bindable
    public boolean getLoaderState() {
        return mLoading;
    }

    public void setLoaderState(boolean showLoader) {
        this.mLoading = showLoader;
        // generated data binding property id
        notifyPropertyChanged(25);
    }

    @Override
    public void onCheckedChanged(boolean checked, LocalBluetoothDevice device) {
        if (checked) {
            // A repeated check of an already selected device changes nothing.
            if (!mSelectedDevices.contains(device)) {
                mSelectedDevices.add(device);

                // Adds first, then looks for an earlier pick on the same side. With left device A
                // selected, checking left device B gives [A, B]; getEarlierSelected returns A,
                // which is removed and unchecked in the adapter, leaving [B].
                LocalBluetoothDevice earlierSelectedDevice = getEarlierSelected(device);
                if (earlierSelectedDevice != null) {
                    mSelectedDevices.remove(earlierSelectedDevice);
                    getAdapter().unselectItem(earlierSelectedDevice);
                }
            }
        } else {
            if (mSelectedDevices.contains(device))
                mSelectedDevices.remove(device);
        }

        // Whether the device was checked or unchecked, entries with its address are dropped from
        // the cached profile, so checkSelected will not preselect it again after a rescan.
        Iterator<Device> it = getUnmanagedProfile().getDevices().iterator();
        while (it.hasNext()) {
            Device d = it.next();
            if (d.getMacAddress().equals(device.getBluetoothDevice().getAddress())) {
                it.remove();
            }
        }

        // Shows the error text when the selection becomes empty and clears it otherwise.
        validate();
    }

    /**
     * Returns a selected device with the same side as this one but a different Bluetooth name, or
     * null. The side comes from Utils.getSideBySerialNumber on the name. From API 31, without
     * BLUETOOTH_CONNECT granted, this always returns null.
     */
    private LocalBluetoothDevice getEarlierSelected(LocalBluetoothDevice device) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            final String deviceBluetoothName = device.getBluetoothDevice().getName();
            final Side deviceSide = Utils.getSideBySerialNumber(deviceBluetoothName);

            for (int i = 0; i < mSelectedDevices.size(); i++) {
                LocalBluetoothDevice alreadySelectedDevice = mSelectedDevices.get(i);
                final String alreadySelectedBluetoothName = alreadySelectedDevice.getBluetoothDevice().getName();
                final Side alreadySelectedSide = Utils.getSideBySerialNumber(alreadySelectedBluetoothName);

                if (alreadySelectedSide == deviceSide) {
                    // The device just checked is already in mSelectedDevices, so this name test
                    // keeps it from matching itself.
                    if (!alreadySelectedBluetoothName.equals(deviceBluetoothName)) {
                        return alreadySelectedDevice;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onNext() {
        // Stays on this step, with the error shown, when nothing is selected.
        if (!validate())
            return;

        // region Add devices

        final List<Device> devices = new ArrayList<>();

        for (LocalBluetoothDevice device : mSelectedDevices) {
            Device dbDevice = new Device();
            // The MAC address is always stored; the name and serial both need the Bluetooth name.
            dbDevice.setMacAddress(device.getBluetoothDevice().getAddress());
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                dbDevice.setDeviceName(device.getBluetoothDevice().getName());
                // The serial is the name with "IQ2PWR" removed, so "IQ2PWR0042" gives "0042".
                final String serialNumber = dbDevice.getDeviceName().replace("IQ2PWR", "");
                Log.v(TAG, "serial number: " + serialNumber);
                dbDevice.setSerialNumber(serialNumber);
                devices.add(dbDevice);
            } else {
                try {
                    // On API 31 and later, getName throws when BLUETOOTH_CONNECT is not granted.
                    // Any exception here leaves this device out of the saved list instead of
                    // ending onNext.
                    dbDevice.setDeviceName(device.getBluetoothDevice().getName());
                    final String serialNumber = dbDevice.getDeviceName().replace("IQ2PWR", "");
                    Log.v(TAG, "serial number: " + serialNumber);
                    dbDevice.setSerialNumber(serialNumber);
                    devices.add(dbDevice);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // Pairing runs on the final list, so a device left out above takes no part.
        setMasterSlavePairSerial(devices);

        Profile profile = getView().getProfile();

        final boolean isManaged = profile.isManaged();

        // Order matters. Stored Device rows are deleted first, then the profile is copied out of
        // Realm, so the copy starts with an empty device list. The new devices are added to the
        // copy, and copyToRealmOrUpdate writes it back over the stored profile.
        if (isManaged) {
            mRealm.executeTransaction(realm -> {
                profile.getDevices().deleteAllFromRealm();
            });

            Profile unmanagedProfile = mRealm.copyFromRealm(profile);
            unmanagedProfile.getDevices().addAll(devices);

            mRealm.executeTransaction(realm -> {
                realm.copyToRealmOrUpdate(unmanagedProfile);
            });
        } else {
            // An unmanaged profile is changed in memory only.
            profile.getDevices().clear();
            profile.getDevices().addAll(devices);
        }

        // endregion

        super.onNext();
    }

    private void setMasterSlavePairSerial(List<Device> devices) {
        // With two devices, the first gets "M" and the second "S", and each stores the other's
        // serial as its pair serial. Otherwise only the first device is marked "M", with no pair
        // serial.
        if (devices.size() == 2) {
            Device first = devices.get(0);
            Device second = devices.get(1);
            if (first == null || second == null) {
                return;
            }
            first.setMasterSlaveConfig("M");
            first.setPairSerial(second.getSerialNumber());
            second.setMasterSlaveConfig("S");
            second.setPairSerial(first.getSerialNumber());
        } else {
            Device first = devices.get(0);
            if (first == null) {
                return;
            }
            first.setMasterSlaveConfig("M");
        }
    }

    // region Validation

    private boolean validate() {
        // An empty selection is the only failing case, and it shows the devices error text.
        if (mSelectedDevices.size() == 0) {
            setErrorText(mContext.getString(R.string.onboarding_devices_error_text));
            return false;
        }

        setErrorText(null);
        return true;
    }

    // endregion
}
