/*
 * View model contract for the device screen, bound to DeviceActivityView.
 */
package com.telnetro.iq2.ui.bike.details.device;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IDeviceActivityViewModel extends MvvmViewModel<DeviceActivityView> {

}
