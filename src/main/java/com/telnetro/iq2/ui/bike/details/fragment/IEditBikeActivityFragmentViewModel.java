/*
 * View model contract for the bike details fragment, bound to EditBikeActivityFragmentView.
 */
package com.telnetro.iq2.ui.bike.details.fragment;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IEditBikeActivityFragmentViewModel extends MvvmViewModel<EditBikeActivityFragmentView> {
}
