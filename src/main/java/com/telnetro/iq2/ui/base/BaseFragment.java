/*
 * Gives fragments the same MVVM wiring as BaseActivity, but tied to the view's lifetime.
 * onCreateView injects once, inflates a fresh binding and attaches the view model; onDestroyView
 * detaches it again, so one view model can see several attach and detach pairs. The host must be a
 * BaseActivity, for the component, and must implement MvvmView, for toasts and dialogs.
 */
package com.telnetro.iq2.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.telnetro.iq2.di.components.DaggerFragmentComponent;
import com.telnetro.iq2.di.components.FragmentComponent;
import com.telnetro.iq2.di.modules.FragmentModule;
import com.telnetro.iq2.ui.base.view.MvvmView;
import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

/**
 * Base for the fragments: injected when its view is first created (not in onCreate: the
 * onboarding pages take visibility hints there before a view exists), binds the layout to the
 * view model (variable 55, viewModel) and forwards the lifecycle, results and back to it. A
 * fragment kept for reuse keeps its view model across views. Toasts and error dialogs are shown
 * by the hosting BaseActivity.
 */
@SuppressWarnings("unchecked")
public abstract class BaseFragment<B extends ViewDataBinding, V extends MvvmViewModel> extends Fragment implements MvvmView {

    /**
     * Replaced on every onCreateView.
     */
    protected B binding;

    @Inject
    protected V viewModel;

    @Inject
    protected Tracker mTracker;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null viewModel means the fragment is not injected yet. For example, a fragment coming
        // back from the back stack skips this and keeps the same view model.
        if (viewModel == null) {
            // The fragment graph is built on the host's cached component, so per-activity objects
            // are shared with the activity. The cast fails if the host is not a BaseActivity.
            inject(DaggerFragmentComponent.builder()
                    .fragmentModule(new FragmentModule(this))
                    .activityComponent(((BaseActivity) getActivity()).activityComponent())
                    .build());
        }
        // attachToParent is false because the fragment manager adds the root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResource(), container, false);
        binding.setVariable(55, viewModel);
        viewModel.attachView(this, savedInstanceState);
        return binding.getRoot();
    }

    protected abstract void inject(FragmentComponent fragmentComponent);

    @LayoutRes
    protected abstract int getLayoutResource();

    /**
     * The string resource of the name sent to the Tracker when the page shows; 0 sends nothing.
     */
    @StringRes
    public abstract int getScreenName();

    /**
     * Returns true when the back press was handled here.
     */
    public boolean onBackPressed() {
        // viewModel is null if back arrives before the first view; returning false then leaves the
        // press to the activity.
        return viewModel != null && viewModel.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
        // Pager pages are resumed together; only the one shown counts as a screen view.
        if (getUserVisibleHint()) {
            BaseActivity.sendScreenView(mTracker, getContext(), getScreenName());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed avoids a second report while paused, since onResume reports a visible page. It
        // also keeps this from running before injection, when mTracker is still null.
        if (isVisibleToUser && isResumed()) {
            BaseActivity.sendScreenView(mTracker, getContext(), getScreenName());
        }
    }

    @Override
    public void onPause() {
        viewModel.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // State can be saved before any view was created, when viewModel is still null.
        if (viewModel != null) {
            viewModel.saveInstanceState(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // The view model detaches while the binding's views still exist.
        viewModel.detachView();
        super.onDestroyView();
    }

    /**
     * Fails if the host does not implement MvvmView; getActivity is null once the fragment is
     * detached.
     */
    private MvvmView host() {
        return (MvvmView) getActivity();
    }

    @Override
    public void showToast(String message, int duration) {
        host().showToast(message, duration);
    }

    @Override
    public void showToast(@StringRes int messageResource, int duration) {
        host().showToast(messageResource, duration);
    }

    @Override
    public AlertDialog showError(@Nullable String message) {
        return host().showError(message);
    }

    @Override
    public AlertDialog showError(@Nullable String title, @Nullable String message) {
        return host().showError(title, message);
    }

    @Override
    public AlertDialog showError(@StringRes int messageResource) {
        return host().showError(messageResource);
    }

    @Override
    public void dismissError() {
        host().dismissError();
    }
}
