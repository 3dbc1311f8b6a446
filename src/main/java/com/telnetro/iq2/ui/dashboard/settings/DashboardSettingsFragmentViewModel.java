/*
 * Backs the settings list. It reads all profiles from Realm, deletes those whose name is empty,
 * and gives the list one lazily built adapter that marks the selected profile. A click on a row
 * that is not already selected stores the new selection and asks the view to start the switch
 * screen. A successful switch result then moves a DashboardActivity host to its main page. An edit
 * click opens the bike editor, and the add-bike listener opens onboarding. getAdapter has to run
 * before onProfileChange, because only getAdapter creates the adapter.
 */
package com.telnetro.iq2.ui.dashboard.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.ble.PowerMeterConstants;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.bike.details.EditBikeActivity;
import com.telnetro.iq2.ui.dashboard.DashboardActivity;
import com.telnetro.iq2.ui.dashboard.LocalProfileViewModel;
import com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileAdapter;
import com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewModel;
import com.telnetro.iq2.ui.onboarding.OnBoardingActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class DashboardSettingsFragmentViewModel extends LocalProfileViewModel<DashboardSettingsFragmentView> implements IDashboardSettingsFragmentViewModel, ProfileViewModel.OnProfileClickListener {

    private static final String TAG = DashboardSettingsFragmentViewModel.class.getSimpleName();

    @Inject
    public DashboardSettingsFragmentViewModel(@ActivityContext Context context, Realm realm, Navigator navigator, Profile localProfile) {
        // The local profile goes to the base class and is also kept here, because the selection
        // and click handling read it directly.
        super(localProfile);
        this.mContext = context;
        this.mRealm = realm;
        this.mNavigator = navigator;
        this.mLocalProfile = localProfile;
    }


    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    /**
     * Builds the adapter once and returns the same one after that. It fills the adapter with live
     * results that update when rows are added, removed or modified, seeds it with the stored
     * selection and sets this object as its row click listener.
     */
    public ProfileAdapter getAdapter() {
        if (mProfileAdapter == null) {
            RealmResults<com.telnetro.iq2.data.model.Profile> data = getProfiles();
            mProfileAdapter = new ProfileAdapter(data, true, true);
            mProfileAdapter.setSelectedProfileId(mLocalProfile.getSelectedProfileId());
            mProfileAdapter.setOnProfileClickListener(this);
        }
        return mProfileAdapter;
    }

    /**
     * The query runs once and its results are cached in mProfiles, but the nameless-profile
     * cleanup below runs on every call.
     */
    private RealmResults<com.telnetro.iq2.data.model.Profile> getProfiles() {
        if (mProfiles == null) {
            mProfiles = mRealm.where(com.telnetro.iq2.data.model.Profile.class).findAll();
        }
        // Remove profiles without a name
        try {
            // This deletes the stored objects, not just their rows in the list, from the last row
            // back, so no row moves up past the index. Any exception is printed and the results
            // are still returned.
            mRealm.executeTransaction(realm -> {
                for (int i = mProfiles.size() - 1; i >= 0; i--) {
                    // If a name is null this throws, and executeTransaction then cancels the
                    // transaction, so none of this pass's deletions are kept.
                    if (mProfiles.get(i).getName().isEmpty()) {
                        mProfiles.deleteFromRealm(i);
                    }
                }
            });
        }  catch (Exception e) {
            e.printStackTrace();
        }


        return mProfiles;
    }

    @Override
    public void onProfileClicked(com.telnetro.iq2.data.model.Profile profile) {
        if (profile.getId().equals(mLocalProfile.getSelectedProfileId())) {
            return;
        }

        String profileId = profile.getId();
        mLocalProfile.setSelectedProfile(profileId);
        getView().startProfileSwitch(profileId);
    }

    @Override
    public void onEditClicked(com.telnetro.iq2.data.model.Profile profile) {
        startEditActivity(profile.getId());
    }

    private void startEditActivity(String id) {
        mNavigator.startActivity(EditBikeActivity.getIntent(mContext, id));
    }

    /**
     * This only acts when the hosting activity is a DashboardActivity; under any other host the
     * switch result changes nothing on screen.
     */
    private void showDashboardMain() {
        if (mNavigator.getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) mNavigator.getActivity()).navigate(1);
        }
    }

    /**
     * Pushes the stored selection into the adapter, which redraws every row so that the mark moves
     * to the new profile.
     */
    @Override
    public void onProfileChange() {
        mProfileAdapter.setSelectedProfileId(mLocalProfile.getSelectedProfileId());
    }

    /**
     * A missing intent is ignored. Only RESULT_OK together with the switch-profile action goes to
     * the dashboard's main page; other actions and result codes fall through.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        String action = data.getStringExtra(PowerMeterConstants.KEY_ACTION);
        if (resultCode == Activity.RESULT_OK) {
            switch (action) {
                case PowerMeterConstants.ACTION_SWITCH_PROFILE:
                    showDashboardMain();
                    break;
            }
        }
    }

    public View.OnClickListener getOnAddBikeClickedListener() {
        // Each call returns a new listener, which opens onboarding with its flag set to true.
        return view -> mNavigator.startActivity(OnBoardingActivity.getIntent(mContext, true));
    }

    private final Context mContext;
    private final Realm mRealm;
    private final Navigator mNavigator;
    private final Profile mLocalProfile;
    /**
     * Live Realm results, cached by getProfiles and shared with the adapter.
     */
    private RealmResults<com.telnetro.iq2.data.model.Profile> mProfiles;
    /**
     * Null until getAdapter first runs.
     */
    private ProfileAdapter mProfileAdapter;
}
