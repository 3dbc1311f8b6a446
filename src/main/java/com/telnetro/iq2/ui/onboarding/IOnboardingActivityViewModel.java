/*
 * Types the onboarding activity's view model to its OnboardingActivityView contract.
 */
package com.telnetro.iq2.ui.onboarding;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IOnboardingActivityViewModel extends MvvmViewModel<OnboardingActivityView> {
}
