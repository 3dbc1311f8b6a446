/*
 * A view contract for the bike edit screen that declares no methods beyond MvvmView.
 */
package com.telnetro.iq2.ui.bike.details;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface EditBikeActivityView extends MvvmView {

}
