/*
 * Marks the registration screen as a plain onboarding view with no extra callbacks.
 */
package com.telnetro.iq2.ui.onboarding.configuration.register;

import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingView;

public interface RegisterFragmentView extends OnboardingView {
}
