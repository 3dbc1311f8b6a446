/*
 * Empty view contract for a device row that only extends MvvmView.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface IDeviceItemViewHolder extends MvvmView {}
