/*
 * View model contract for the info screen, bound to DashboardInfoFragmentView; declares nothing of
 * its own.
 */
package com.telnetro.iq2.ui.dashboard.info;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IDashboardInfoFragmentViewModel extends MvvmViewModel<DashboardInfoFragmentView> {
}
