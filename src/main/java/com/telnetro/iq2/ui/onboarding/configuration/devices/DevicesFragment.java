/*
 * Hosts the device-selection step of onboarding. It wires the view model's adapter into the device
 * list and forwards visibility changes and pauses to the view model, so Bluetooth scanning runs
 * only while the page is shown.
 */
package com.telnetro.iq2.ui.onboarding.configuration.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.FragmentDevicesBinding;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingFragment;

public class DevicesFragment extends OnboardingFragment<FragmentDevicesBinding, DevicesFragmentViewModel> implements DevicesFragmentView {

    public static DevicesFragment getNewInstance() {
        return new DevicesFragment();
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
        // Re-applies the current visibility hint once injection has run, because
        // setUserVisibleHint forwards hints only when viewModel is non-null; a visible hint clears
        // the list and starts a new scan.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        binding.deviceList.setAdapter(viewModel.getAdapter());
        binding.deviceList.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_devices;
    }

    @Override
    public int getScreenName() {
        return R.string.DeviceListViewController;
    }

    public void setLoaderState(final boolean isLoaderActive) {
        viewModel.setLoaderState(isLoaderActive);
    }


    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (viewModel != null) {
            viewModel.setViewVisiblity(isVisible);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running scan on pause; a new scan starts only on a visible hint or the restart
        // button.
        viewModel.stopScan();
    }

    @Override
    public void removeRecyclerViewViews() {
        binding.deviceList.removeAllViews();
    }


}
