/*
 * A view contract for the crank screen that adds nothing to MvvmView.
 */
package com.telnetro.iq2.ui.bike.details.crank;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface CrankActivityView extends MvvmView {

}
