/*
 * Bonding view model contract; the fragment reports page visibility to it through
 * setViewVisiblity.
 */
package com.telnetro.iq2.ui.onboarding.configuration.bond;

import com.telnetro.iq2.ui.onboarding.configuration.base.IOnboardingViewModel;

public interface IBondFragmentViewModel extends IOnboardingViewModel<BondFragmentView> {

    void setViewVisiblity(boolean isVisible);
}
