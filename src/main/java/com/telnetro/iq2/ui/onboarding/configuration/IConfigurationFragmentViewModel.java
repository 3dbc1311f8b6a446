/*
 * Types the configuration fragment's view model to its ConfigurationFragmentView contract.
 */
package com.telnetro.iq2.ui.onboarding.configuration;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IConfigurationFragmentViewModel extends MvvmViewModel<ConfigurationFragmentView> {
}
