/*
 * View model contract for onboarding pages, tied to an OnboardingView type.
 */
package com.telnetro.iq2.ui.onboarding.configuration.base;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IOnboardingViewModel<V extends OnboardingView> extends MvvmViewModel<V> {
}
