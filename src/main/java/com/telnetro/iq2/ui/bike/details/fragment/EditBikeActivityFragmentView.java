/*
 * Marker view contract for the bike details fragment, extending MvvmView only.
 */
package com.telnetro.iq2.ui.bike.details.fragment;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface EditBikeActivityFragmentView extends MvvmView {


}
