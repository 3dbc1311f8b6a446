/*
 * Contract for a device row view that handles firmware update and zero offset requests.
 */
package com.telnetro.iq2.ui.dashboard.main.recyclerview;

import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.ui.base.view.MvvmView;

public interface IDashboardDeviceViewHolder extends MvvmView {
  void onUpdateFirmwareClicked(Device device);

  void onZeroOffsetClicked(Device device);
}
