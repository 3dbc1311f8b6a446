/*
 * Ties the settings view model contract to its settings view type.
 */
package com.telnetro.iq2.ui.dashboard.settings;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IDashboardSettingsFragmentViewModel extends MvvmViewModel<DashboardSettingsFragmentView> {
}
