/*
 * Lets the onboarding view model swap the single fragment slot, read the current fragment and
 * close the activity.
 */
package com.telnetro.iq2.ui.onboarding;

import com.telnetro.iq2.ui.base.BaseFragment;
import com.telnetro.iq2.ui.base.view.MvvmView;

public interface OnboardingActivityView extends MvvmView {
    void loadFragment(BaseFragment fragment);

    void replaceFragment(BaseFragment fragment);

    BaseFragment getFragment();

    void finishActivity();
}
