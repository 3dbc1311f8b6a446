/*
 * Contract a page offers its view model: advancing the pager and reading the profile being set up.
 */
package com.telnetro.iq2.ui.onboarding.configuration.base;

import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.ui.base.view.MvvmView;

public interface OnboardingView extends MvvmView {

    void onNext();

    Profile getProfile();
}
