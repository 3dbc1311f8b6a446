/*
 * Main dashboard screen: a pull-to-refresh list of the selected profile's devices. Creating the
 * view sets up the list layout, wires the swipe gesture to the view model's refresh, runs one
 * refresh and then attaches the view model's adapter. The view model calls back through
 * refreshDone to stop the spinner and through zeroOffsetDone to show a newly sent zero offset in a
 * dialog.
 */
package com.telnetro.iq2.ui.dashboard.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.FragmentDashboardBinding;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.ui.base.BaseFragment;

public class DashboardMainFragment extends BaseFragment<FragmentDashboardBinding, DashboardMainFragmentViewModel> implements DashboardMainFragmentView {

    public static final String TAG = "DashboardMainFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.deviceList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.swiperefresh.setOnRefreshListener(viewModel.getRefreshListener());

        // Refresh runs first so that getAdapter, which builds its adapter once and caches it,
        // receives the device list this refresh loads.
        viewModel.refresh();

        binding.deviceList.setAdapter(viewModel.getAdapter());

        return view;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void refreshDone() {
        // The view model calls this from refresh's finally block, so the spinner stops even when
        // refresh returns early.
        binding.swiperefresh.setRefreshing(false);
    }

    @Override
    public void zeroOffsetDone(int zeroOffset) {
        // The dialog is posted to the UI thread, so callers need not be on it; zeroOffset fills
        // the placeholder in zero_offset_sent.
        getActivity().runOnUiThread(() -> new android.app.AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.zero_offset_sent, zeroOffset))
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.wtf(TAG, "==> onResume");

        setAdapter();

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.wtf(TAG, "==> onPause");
    }

    @Override
    @LayoutRes
    protected int getLayoutResource() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public int getScreenName() {
        return R.string.ActiveProfileOverviewViewController;
    }

    public void setAdapter() {
    }
}
