/*
 * View model contract for the dashboard activity, bound to DashboardActivityView; declares nothing
 * of its own.
 */
package com.telnetro.iq2.ui.dashboard;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IDashboardActivityViewModel extends MvvmViewModel<DashboardActivityView> {
}
