/*
 * Shows a bike profile's details. getFragment stores the profile id in the fragment arguments, and
 * onCreateView, after the base class has built the view, passes that id to the view model's update
 * so the bound fields fill in.
 */
package com.telnetro.iq2.ui.bike.details.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.FragmentEditBikeBinding;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.ui.base.BaseFragment;

public class EditBikeActivityFragment extends BaseFragment<FragmentEditBikeBinding, EditBikeActivityFragmentViewModel> implements EditBikeActivityFragmentView {

  private static final String PARAM_PROFILE_ID = "param_profile_id";

  public static EditBikeActivityFragment getFragment(String profileId) {
    Bundle args = new Bundle();
    args.putString(PARAM_PROFILE_ID, profileId);
    EditBikeActivityFragment fragment = new EditBikeActivityFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view =  super.onCreateView(inflater, container, savedInstanceState);

    // A fragment built without getFragment has no arguments, so update is skipped here. The
    // framework keeps arguments across recreation, so the id survives it.
    if (getArguments() != null) {
      Bundle arguments = getArguments();
      viewModel.update(arguments.getString(PARAM_PROFILE_ID));
    }

    return view;
  }

  @Override
  protected void inject(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_edit_bike;
  }

  @Override
  public int getScreenName() {
    return R.string.ProfileDetailView;
  }
}
