/*
 * Shows the stored profiles in a list and starts the profile-switch progress screen when its view
 * model asks for it. The base class creates the binding and the view model, and this class then
 * hands the view model's adapter and layout manager to the list. Clicks on list rows reach the
 * view model, which calls startProfileSwitch here through the view interface.
 */
package com.telnetro.iq2.ui.dashboard.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.FragmentSettingsBinding;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.ui.base.BaseFragment;
import com.telnetro.iq2.ui.ble.BleProgressActivity;

public class DashboardSettingsFragment extends BaseFragment<FragmentSettingsBinding, DashboardSettingsFragmentViewModel> implements DashboardSettingsFragmentView{

    public static final String TAG = DashboardSettingsFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call has to come first, because binding and viewModel are read on the next
        // lines.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        binding.deviceList.setAdapter(viewModel.getAdapter());
        binding.deviceList.setLayoutManager(viewModel.getLayoutManager());
        return v;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void startProfileSwitch(String profileId) {
        // The switch screen is started for a result; the view model's onActivityResult checks the
        // result code and action extra, not this request code.
        startActivityForResult(BleProgressActivity.getProfileSwitchIntent(getContext(), profileId), 111);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_settings;
    }

    @Override
    public int getScreenName() {
        return R.string.SelectProfileViewController;
    }
}
