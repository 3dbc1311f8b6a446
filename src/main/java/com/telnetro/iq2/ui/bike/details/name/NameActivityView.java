/*
 * Empty view contract that the name activity implements so its view model can attach to it.
 */
package com.telnetro.iq2.ui.bike.details.name;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface NameActivityView extends MvvmView {

}
