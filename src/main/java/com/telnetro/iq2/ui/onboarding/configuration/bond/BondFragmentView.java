/*
 * Bonding page view, adding a way to close its hosting activity.
 */
package com.telnetro.iq2.ui.onboarding.configuration.bond;

import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingView;

public interface BondFragmentView extends OnboardingView {

    void finishActivity();
}
