/*
 * Marker contract tying the add-bike view model to AddBikeActivityView; it adds no members.
 */
package com.telnetro.iq2.ui.bike.newbike;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IAddBikeActivityViewModel extends MvvmViewModel<AddBikeActivityView> {

}
