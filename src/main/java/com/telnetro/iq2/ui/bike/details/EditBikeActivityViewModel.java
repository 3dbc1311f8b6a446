/*
 * Holds the profile id for the bike edit screen and lazily creates the single fragment that shows
 * it. The activity first calls update and then getFragment.
 */
package com.telnetro.iq2.ui.bike.details;

import android.os.Bundle;

import com.telnetro.iq2.ui.base.BaseFragment;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;
import com.telnetro.iq2.ui.bike.details.fragment.EditBikeActivityFragment;

import javax.inject.Inject;

public class EditBikeActivityViewModel
        extends BaseViewModel<EditBikeActivityView>
        implements IEditBikeActivityViewModel {

    private final Navigator mNavigator;

    private String mProfileId;
    private BaseFragment mBaseFragment;

    @Inject
    public EditBikeActivityViewModel(Navigator navigator) {
        mNavigator = navigator;
    }

    @Override
    public void attachView(EditBikeActivityView view, Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
    }

    /**
     * This only stores the id. A fragment that already exists keeps the id it was built with.
     */
    public void update(final String profileId) {
        mProfileId = profileId;
    }

    public BaseFragment getFragment() {
        // The fragment is created on the first call with the current mProfileId, so later calls
        // return that same instance.
        if (mBaseFragment == null) {
            mBaseFragment = EditBikeActivityFragment.getFragment(mProfileId);
        }
        return mBaseFragment;
    }

}
