/*
 * Marker contract binding the welcome view model to WelcomeFragmentView, with no methods.
 */
package com.telnetro.iq2.ui.onboarding.welcome;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IWelcomeFragmentViewModel  extends MvvmViewModel<WelcomeFragmentView> {

}
