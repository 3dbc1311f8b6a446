/*
 * Marker view contract for the device screen, adding nothing to MvvmView.
 */
package com.telnetro.iq2.ui.bike.details.device;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface DeviceActivityView extends MvvmView {

}
