/*
 * Marker contract for the firmware update screen, adding nothing beyond MvvmView.
 */
package com.telnetro.iq2.ui.dfu;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface FirmwareUpdateActivityView extends MvvmView {
}
