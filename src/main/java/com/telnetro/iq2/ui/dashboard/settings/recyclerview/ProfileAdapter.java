/*
 * Feeds Realm profiles into the list. Each row gets a holder whose view model receives the profile
 * and whether it is the selected one. The selected id is held here and compared with each profile
 * id during binding. Changing the selected id redraws all rows, and every bind passes the click
 * listener down to the row.
 */
package com.telnetro.iq2.ui.dashboard.settings.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnetro.iq2.data.model.Profile;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class ProfileAdapter extends RealmRecyclerViewAdapter<Profile, ProfileViewHolder> {
    public ProfileAdapter(OrderedRealmCollection<Profile> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }

    /**
     * With updateOnModification true, changes to existing objects also refresh the list, and so do
     * insertions and deletions.
     */
    public ProfileAdapter(OrderedRealmCollection<Profile> data, boolean autoUpdate, boolean updateOnModification) {
        super(data, autoUpdate, updateOnModification);
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProfileViewHolder.create(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int i) {
        Profile item = getItem(i);
        // Holders are reused across rows, so the listener and profile are set again on every bind,
        // and executePendingBindings applies them at once so no stale row shows.
        holder.viewModel().setOnProfileClickListener(mOnProfileClickListener);
        holder.viewModel().update(item, isSelected(item));
        holder.executePendingBindings();
    }

    public void setOnProfileClickListener(ProfileViewModel.OnProfileClickListener listener) {
        mOnProfileClickListener = listener;
    }

    public void setSelectedProfileId(final String id) {
        mSelectedProfileId = id;
        // Any row may gain or lose the mark, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    private boolean isSelected(Profile profile) {
        // While no id is set, no row counts as selected.
        return mSelectedProfileId != null && mSelectedProfileId.equals(profile.getId());
    }

    private ProfileViewModel.OnProfileClickListener mOnProfileClickListener;
    private String mSelectedProfileId;
}
