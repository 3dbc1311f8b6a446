/*
 * Feeds a RecyclerView with one bound row per LocalBluetoothDevice, kept in insertion order. Each
 * bind passes the current disable flag and the shared listener to the view holder, which builds a
 * new row view model. Selection lives on the device objects, so unselectItem clears the flag on
 * the device and rebinds only that row. Changing the disable flag redraws every row.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.iq2.R;
import com.telnetro.iq2.bluetooth.old.LocalBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceItemsAdapter extends RecyclerView.Adapter<DeviceItemViewHolder> {

	private final LayoutInflater mLayoutInflater;

	/**
	 * Position in this list is the adapter position.
	 */
	private final List<LocalBluetoothDevice> mBluetoothDeviceList = new ArrayList<>();

	private boolean mDisableUnselected = false;

	private DeviceItemViewModel.OnCheckedChangedListener mOnCheckedChangedListener;

	public DeviceItemsAdapter(Context context) {
		this.mLayoutInflater = LayoutInflater.from(context);
	}

	public void addItem(LocalBluetoothDevice bluetoothDevice) {
		mBluetoothDeviceList.add(bluetoothDevice);
		// The new item is always at the end, so its index is size minus one.
		notifyItemInserted(mBluetoothDeviceList.size() - 1);
	}

	/**
	 * Returns the live list rather than a copy; changes made through it are not reported to the
	 * RecyclerView.
	 */
	public List<LocalBluetoothDevice> getBluetoothDeviceList() {
		return mBluetoothDeviceList;
	}

	public void clear() {
		mBluetoothDeviceList.clear();
		notifyDataSetChanged();
	}

	public void disableUnselectedDevices(boolean disableUnselectedDevices) {
		// Skips a full redraw when the flag does not change.
		if (mDisableUnselected == disableUnselectedDevices) { return; }
		mDisableUnselected = disableUnselectedDevices;
		notifyDataSetChanged();
	}

	/**
	 * indexOf matches by equals and takes only the first match; a device not in the list gives -1,
	 * and nothing happens.
	 */
	public void unselectItem(LocalBluetoothDevice bluetoothDevice) {
		final int index = mBluetoothDeviceList.indexOf(bluetoothDevice);

		if (index > -1) {
			final LocalBluetoothDevice item = mBluetoothDeviceList.get(index);
			// addItem does not reject null, so the list can hold null entries.
			if (item != null) {
				item.setSelected(false);
			}
			notifyItemChanged(index);
		}
	}

	@Override
	public int getItemCount() {
		return mBluetoothDeviceList.size();
	}

	@Override
	public DeviceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = mLayoutInflater.inflate(R.layout.list_item_device, parent, false);
		return new DeviceItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(DeviceItemViewHolder holder, int position) {
		// A new view model is built on every bind, so any row state must be kept on the device
		// object.
		holder.bind(mBluetoothDeviceList.get(position), mDisableUnselected, mOnCheckedChangedListener);
	}

	/**
	 * Rows that are already bound keep the listener they were bound with until they are bound
	 * again.
	 */
	public void setOnCheckedChangedListener(DeviceItemViewModel.OnCheckedChangedListener listener) {
		this.mOnCheckedChangedListener = listener;
	}

}
