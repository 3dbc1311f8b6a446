/*
 * Callbacks the main dashboard view model uses to report a finished refresh and a newly set zero
 * offset.
 */
package com.telnetro.iq2.ui.dashboard.main;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface DashboardMainFragmentView extends MvvmView {

    void refreshDone();

    void zeroOffsetDone(int newValue);
}
