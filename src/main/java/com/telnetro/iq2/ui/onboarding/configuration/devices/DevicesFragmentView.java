/*
 * View contract for the device step, letting the view model clear the list's child views.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices;

import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingView;

public interface DevicesFragmentView extends OnboardingView {
    void removeRecyclerViewViews();
}
