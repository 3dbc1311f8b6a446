/*
 * Callback the welcome view model invokes when the user asks to continue.
 */
package com.telnetro.iq2.ui.onboarding.welcome;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface WelcomeFragmentView extends MvvmView {

    void onNext();
}
