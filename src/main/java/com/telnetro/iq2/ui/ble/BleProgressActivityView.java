/*
 * View contract whose single callback lets the view model close the progress screen once its work
 * succeeds.
 */
package com.telnetro.iq2.ui.ble;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface BleProgressActivityView extends MvvmView {

    void onFinish();
}
