/*
 * Links the bike edit view model to its view contract and adds no methods.
 */
package com.telnetro.iq2.ui.bike.details;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface IEditBikeActivityViewModel extends MvvmViewModel<EditBikeActivityView> {

}
