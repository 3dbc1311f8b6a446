/*
 * View model with no state or behavior; its empty constructor carries @Inject so Dagger can create
 * it without any dependencies.
 */
package com.telnetro.iq2.ui.bike.newbike;

import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;

import javax.inject.Inject;

public class AddBikeActivityViewModel extends BaseViewModel<AddBikeActivityView> implements IAddBikeActivityViewModel {

    @Inject
    public AddBikeActivityViewModel() {
    }
}
