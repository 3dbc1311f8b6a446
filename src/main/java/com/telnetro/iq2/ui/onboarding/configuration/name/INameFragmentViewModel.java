/*
 * Empty onboarding view-model contract typed to NameFragmentView, with no members of its own.
 */
package com.telnetro.iq2.ui.onboarding.configuration.name;

import com.telnetro.iq2.ui.onboarding.configuration.base.IOnboardingViewModel;

public interface INameFragmentViewModel extends IOnboardingViewModel<NameFragmentView> {}
