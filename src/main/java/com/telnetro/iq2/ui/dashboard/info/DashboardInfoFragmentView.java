/*
 * View contract for the info screen; adds nothing to MvvmView.
 */
package com.telnetro.iq2.ui.dashboard.info;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface DashboardInfoFragmentView extends MvvmView {
}
