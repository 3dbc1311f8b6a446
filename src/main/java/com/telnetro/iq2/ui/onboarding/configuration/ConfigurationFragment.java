/*
 * Shows the configuration step as paged onboarding screens with dot indicators that ignore taps.
 * It takes its OnBoardingController from the host activity and hands it to the view model before
 * the pager adapter is first built. It also registers the view model as the page-change listener.
 * onNext advances the pager and finishes after the last page. onBackPressed steps back and returns
 * false only on the first page.
 */
package com.telnetro.iq2.ui.onboarding.configuration;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telnetro.iq2.R;
import com.telnetro.iq2.databinding.FragmentConfigurationBinding;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.ui.base.BaseFragment;
import com.telnetro.iq2.ui.onboarding.OnBoardingController;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingFragment;
import com.telnetro.iq2.ui.onboarding.configuration.bond.BondFragment;

public class ConfigurationFragment extends BaseFragment<FragmentConfigurationBinding, ConfigurationFragmentViewModel> implements ConfigurationFragmentView {

    private OnBoardingController mOnBoardingController;

    public static ConfigurationFragment getNewInstance() {
        return new ConfigurationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnBoardingController; otherwise the
            // ClassCastException is rethrown carrying the activity's description.
            mOnBoardingController = (OnBoardingController) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity() != null ? getActivity().toString() : "Activity must implement OnBoardingController");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Must run before getPagerAdapter, since the adapter is built lazily on that first call
        // and captures the controller then.
        viewModel.setOnBoardingController(mOnBoardingController);

        // 28 dp in pixels, e.g. 56 px at density 2.0: 56 px side padding and a 28 px gap between
        // pages.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                28, getResources().getDisplayMetrics());

        binding.pager.setAdapter(viewModel.getPagerAdapter());
        binding.pager.addOnPageChangeListener(viewModel);
        //--- Adds margin to pager ---//
        binding.pager.setClipToPadding(false);
        // With clipping off, neighbouring pages show inside the side padding.
        binding.pager.setPadding(pageMargin, 0, pageMargin, 0);
        binding.pager.setPageMargin(pageMargin / 2);

        binding.tabDots.setupWithViewPager(binding.pager, true);

        //--- Disables clicking on the tab indicators ---//
        LinearLayout tabStrip = ((LinearLayout)binding.tabDots.getChildAt(0));
        for(int i = 0; i < tabStrip.getChildCount(); i++) {
            // Returning true consumes each touch on a tab, so pages change only through the pager;
            // only tabs existing at this point are covered.
            tabStrip.getChildAt(i).setOnTouchListener((v, event) -> true);
        }

        return view;
    }

    @Override
    public boolean onNext() {
        // Example: with 4 pages, items 0 to 2 advance and item 3 finishes onboarding; the press is
        // always reported as handled.
        if (binding.pager.getCurrentItem() < viewModel.getPagerAdapter().getCount() - 1) {
            binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1);
        } else {
            mOnBoardingController.onFinish();
        }

        return true;
    }

    @Override
    public boolean onBackPressed() {
        int position = binding.pager.getCurrentItem();
        // On the first page false lets the activity's view model step back. BondFragment pages get
        // pressBack; other pages move the pager back only if they did not handle the press.
        if(position > 0) {
            OnboardingFragment fragment = viewModel.getPagerAdapter().getItem(position);
            if(fragment instanceof BondFragment) {
                BondFragment bondFragment = (BondFragment) fragment;
                bondFragment.pressBack();
                return true;
            } else if(!fragment.onBackPressed()) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
                return true;
            } else return true;
        }

        return false;
    }

    @Override
    public int getScreenName() {
        return 0;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_configuration;
    }
}
