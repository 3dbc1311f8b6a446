/*
 * View-model contract for the device step, adding the visibility hook that the fragment calls from
 * setUserVisibleHint.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices;

import com.telnetro.iq2.ui.onboarding.configuration.base.IOnboardingViewModel;

public interface IDevicesFragmentViewModel extends IOnboardingViewModel<DevicesFragmentView> {
    void setViewVisiblity(boolean isVisible);
}
