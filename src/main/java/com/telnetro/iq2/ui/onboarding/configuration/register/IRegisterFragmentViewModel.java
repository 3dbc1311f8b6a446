/*
 * Binds the shared onboarding view-model contract to RegisterFragmentView and adds no methods of
 * its own.
 */
package com.telnetro.iq2.ui.onboarding.configuration.register;

import com.telnetro.iq2.ui.onboarding.configuration.base.IOnboardingViewModel;

public interface IRegisterFragmentViewModel extends IOnboardingViewModel<RegisterFragmentView> {
}
