/*
 * Empty view contract the add-bike activity implements so its view model can attach to it.
 */
package com.telnetro.iq2.ui.bike.newbike;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface AddBikeActivityView extends MvvmView {
}
