/*
 * Backs one row in the device list through data binding. The serial text comes from the Bluetooth
 * device name, and the pedal icon comes from the side a Device model reports for that serial. The
 * checked state is read live from the LocalBluetoothDevice's selected flag, so the view model
 * keeps no copy of it. A click flips that flag, refreshes the check mark and reports the new state
 * to the listener. When unselected rows are disabled, clickability and alpha depend on the same
 * flag.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview;

import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.telnetro.iq2.R;
import com.telnetro.iq2.bluetooth.old.LocalBluetoothDevice;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.data.model.Side;
import com.telnetro.iq2.di.scope.PerViewHolder;

import javax.inject.Inject;

@PerViewHolder
public class DeviceItemViewModel extends BaseObservable {

	private static final String SERIAL_PREFIX = "IQ2PWR";

	private static final String TAG = DeviceItemViewModel.class.getSimpleName();

	private boolean mDisableUnselected = false;

	private int mSide;

	private int mSideVisibility = View.GONE;

	private String mSerialNumber;

	private OnCheckedChangedListener mOnCheckedChangedListener;

	private LocalBluetoothDevice mLocalBluetoothDevice;

	@Inject
	public DeviceItemViewModel(LocalBluetoothDevice device, boolean disableUnselectedItems) {
		this.mDisableUnselected = disableUnselectedItems;
		// Must be assigned before updateValues runs, because updateValues reaches the selected
		// flag through this field.
		this.mLocalBluetoothDevice = device;
		updateValues(device);
	}

	private void updateValues(LocalBluetoothDevice device) {
		String serialNumber = device.getBluetoothDevice().getName();
		setSerialNumber(serialNumber);

		Device realmDevice = new Device();
		realmDevice.setSerialNumber(serialNumber);

		// Any side other than LEFT, including no side at all, shows the right-pedal icon.
		setSide(realmDevice.getSide() == Side.LEFT ? R.drawable.ic_pedal_icon_left : R.drawable.ic_pedal_icon_right);
		setSideVisibility(View.VISIBLE);
		mLocalBluetoothDevice.setSelected(device.isSelected());
		// binding id of checkedVisibility
		notifyPropertyChanged(6);
		Log.d(TAG, "updateValues: " + getSerialNumber());
	}

	@Bindable
	public int getSide() {
		return mSide;
	}

	public void setSide(int side) {
		this.mSide = side;
		notifyPropertyChanged(43);
	}

	@Bindable
	public int getSideVisibility() {
		return mSideVisibility;
	}

	public void setSideVisibility(int visibility) {
		this.mSideVisibility = visibility;
		notifyPropertyChanged(45);
	}

	@Bindable
	public String getSerialNumber() {
		return mSerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.mSerialNumber = serialNumber;
		notifyPropertyChanged(42);
	}

	/**
	 * Computed from the device on each read, so changing the selected flag needs a notify on this
	 * property to refresh the view; INVISIBLE keeps the row layout from shifting.
	 */
	@Bindable
	public int getCheckedVisibility() {
		return mLocalBluetoothDevice.isSelected() ? View.VISIBLE : View.INVISIBLE;
	}

	public boolean isChecked() {
		return mLocalBluetoothDevice.isSelected();
	}

	/**
	 * Toggles selection, for example from false to true, refreshes the check mark, then passes the
	 * new value (true) and the device to the listener, if one is set.
	 */
	private void checked() {
		mLocalBluetoothDevice.setSelected(!mLocalBluetoothDevice.isSelected());
		notifyPropertyChanged(6);
		if (mOnCheckedChangedListener != null) {
			mOnCheckedChangedListener.onCheckedChanged(mLocalBluetoothDevice.isSelected(), mLocalBluetoothDevice);
		}
	}

	/**
	 * Public so the layout can bind it as the row's click handler.
	 */
	public View.OnClickListener mOnCheckedClickListener = view -> checked();

	public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener) {
		this.mOnCheckedChangedListener = onCheckedChangedListener;
	}

	/**
	 * A row is clickable unless unselected rows are disabled and this row is unselected, so a
	 * selected row can still be unchecked.
	 */
	public boolean getClickable() {
		if (!mDisableUnselected) {
			return true;
		} else if (mLocalBluetoothDevice.isSelected()) {
			return true;
		}
		return false;
	}

	/**
	 * Uses the same condition as getClickable, so disabled rows are both dimmed and unclickable;
	 * when the disable flag changes, the adapter rebinds rows with new view models.
	 */
	public float getAlpha() {
		return mDisableUnselected && !mLocalBluetoothDevice.isSelected() ? 0.5f : 1f;
	}

	public interface OnCheckedChangedListener {
		void onCheckedChanged(boolean isChecked, LocalBluetoothDevice localBluetoothDevice);
	}

}
