/*
 * Empty view-model contract typed to IDeviceItemViewHolder, with no members of its own.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IDeviceItemViewModel extends MvvmViewModel<IDeviceItemViewHolder> {

}
