/*
 * Info screen fragment that DashboardActivity shows for its right navigation button. It gives
 * BaseFragment its layout and screen-name string resource, injects itself through the fragment
 * component, and leaves all behavior to DashboardInfoFragmentViewModel.
 */
package com.telnetro.iq2.ui.dashboard.info;

import androidx.annotation.LayoutRes;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.FragmentInfoBinding;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.ui.base.BaseFragment;

public class DashboardInfoFragment extends BaseFragment<FragmentInfoBinding, DashboardInfoFragmentViewModel>
        implements DashboardInfoFragmentView {

    /**
     * DashboardActivity uses this both as the fragment tag and when it compares its current tag.
     */
    public static final String TAG = "DashboardInfoFragment";

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    @LayoutRes
    protected int getLayoutResource() {
        return R.layout.fragment_info;
    }

    @Override
    public int getScreenName() {
        return R.string.InfoViewController;
    }
}
