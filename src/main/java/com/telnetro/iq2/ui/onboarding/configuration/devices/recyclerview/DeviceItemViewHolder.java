/*
 * Gives one device row its data binding and, on each bind, builds a new DeviceItemViewModel for
 * the given device. It attaches the adapter's checked-change listener to that view model and hands
 * it to the layout at once.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.iq2.bluetooth.old.LocalBluetoothDevice;
import com.telnetro.iq2.databinding.ListItemDeviceBinding;

public class DeviceItemViewHolder extends RecyclerView.ViewHolder {

    private ListItemDeviceBinding binding;

    public DeviceItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind(LocalBluetoothDevice device, boolean disableUnselectedItems, DeviceItemViewModel.OnCheckedChangedListener listener) {
        DeviceItemViewModel viewModel = new DeviceItemViewModel(device, disableUnselectedItems);
        viewModel.setOnCheckedChangedListener(listener);
        binding.setViewModel(viewModel);
        // Runs the pending bindings now rather than on the next frame, so a recycled row shows the
        // new device's values before it is drawn.
        binding.executePendingBindings();
    }

}
