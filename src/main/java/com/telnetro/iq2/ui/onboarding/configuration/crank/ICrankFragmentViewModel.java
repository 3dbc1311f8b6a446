/*
 * View-model contract for the crank step, adding nothing to IOnboardingViewModel.
 */
package com.telnetro.iq2.ui.onboarding.configuration.crank;

import com.telnetro.iq2.ui.onboarding.configuration.base.IOnboardingViewModel;

public interface ICrankFragmentViewModel extends IOnboardingViewModel<CrankFragmentView> {

}
