/*
 * View contract for the crank step; it adds nothing to OnboardingView.
 */
package com.telnetro.iq2.ui.onboarding.configuration.crank;

import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingView;

public interface CrankFragmentView extends OnboardingView {

}
