/*
 * Empty view contract for the name step that only extends OnboardingView.
 */
package com.telnetro.iq2.ui.onboarding.configuration.name;

import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingView;

public interface NameFragmentView extends OnboardingView {}
