/*
 * View contract for the dashboard activity; adds nothing to MvvmView.
 */
package com.telnetro.iq2.ui.dashboard;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface DashboardActivityView extends MvvmView {
}
