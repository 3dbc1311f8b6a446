/*
 * Marks the dashboard view model as an MVVM view model bound to DashboardMainFragmentView.
 */
package com.telnetro.iq2.ui.dashboard.main;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IDashboardMainFragmentViewModel extends MvvmViewModel<DashboardMainFragmentView> {

}
