/*
 * Holds one list row's state: the profile shown, whether it is selected, and the listener that
 * receives clicks. The adapter calls update on each bind. notifyChange then makes the bound
 * getters run again, so the name and the selected or normal look follow the new values. Both click
 * listeners pass the current profile to the shared listener.
 */
package com.telnetro.iq2.ui.dashboard.settings.recyclerview;

import android.content.Context;
import android.view.View;

import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.di.scope.PerViewHolder;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;

import javax.inject.Inject;

@PerViewHolder
public class ProfileViewModel extends BaseViewModel<ProfileViewHolder> {

    public void update(Profile profile, boolean isSelected) {
        mProfile = profile;
        mIsSelected = isSelected;
        // Makes bound getters such as getName and the visibility pair run again for the new
        // profile.
        notifyChange();
    }

    public String getName() {
        return mProfile.getName();
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public View.OnClickListener getOnEditClickListener() {
        return mOnEditClickListener;
    }

    public void setOnProfileClickListener(OnProfileClickListener listener) {
        mOnProfileClickListener = listener;
    }

    /**
     * This and getNormalVisibility always return opposite values, so exactly one of the two looks
     * is shown.
     */
    public int getSelectedVisibility() {
        return mIsSelected ? View.VISIBLE : View.GONE;
    }

    public int getNormalVisibility() {
        return !mIsSelected ? View.VISIBLE : View.GONE;
    }

    @Inject
    public ProfileViewModel(@ActivityContext Context context) {
        this.mContext = context;
    }

    public interface OnProfileClickListener {
        void onProfileClicked(Profile profile);
        void onEditClicked(Profile profile);
    }

    private final Context mContext;
    /**
     * These lambdas read the fields when the click happens, so they use whichever profile and
     * listener were set by the most recent bind.
     */
    private View.OnClickListener mOnClickListener = view -> this.mOnProfileClickListener.onProfileClicked(this.mProfile);
    private View.OnClickListener mOnEditClickListener = v -> this.mOnProfileClickListener.onEditClicked(this.mProfile);
    private Profile mProfile;
    private OnProfileClickListener mOnProfileClickListener;
    private boolean mIsSelected;
}
