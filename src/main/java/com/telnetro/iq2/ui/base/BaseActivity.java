/*
 * Runs the MVVM setup that every screen shares. onCreate builds or reuses the activity component,
 * injects, binds the layout and attaches the view; the later lifecycle callbacks pass on to the
 * view model. viewModel and mRealm must stay set until onDestroy, and the dialog field keeps at
 * most one error dialog open.
 */
package com.telnetro.iq2.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.IQ2Application;
import com.telnetro.iq2.di.components.ActivityComponent;
import com.telnetro.iq2.di.components.DaggerActivityComponent;
import com.telnetro.iq2.di.modules.ActivityModule;
import com.telnetro.iq2.di.modules.ApiModule;
import com.telnetro.iq2.ui.base.view.MvvmView;
import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * Base for the activities: injects them through their own ActivityComponent, binds the layout to
 * the view model (variable 55, viewModel) and forwards the lifecycle, results and back to it.
 * The injected fields are set by BaseActivity_MembersInjector, so they cannot be private.
 */
@SuppressWarnings("unchecked")
public abstract class BaseActivity<B extends ViewDataBinding, V extends MvvmViewModel> extends AppCompatActivity implements MvvmView {

    /**
     * Null until onCreate has set the content view.
     */
    protected B binding;

    @Inject
    protected V viewModel;

    @Inject
    protected Realm mRealm;

    @Inject
    protected Tracker mTracker;

    /**
     * Built on first use and kept for the life of this activity instance.
     */
    private ActivityComponent mActivityComponent;
    private AlertDialog mErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the following lines use viewModel, and onInject may read
        // injected fields.
        inject(activityComponent());
        onInject(savedInstanceState);

        // Inflates the layout, sets it as content and returns its binding.
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        binding.setVariable(55, viewModel);
        // Attaches last so the view model finds a bound layout; savedInstanceState is null on a
        // first start.
        viewModel.attachView(this, savedInstanceState);
    }

    /**
     * Built once per activity; fragments and view holders build their components on it.
     */
    public ActivityComponent activityComponent() {
        if (mActivityComponent == null) {
            // Each activity instance builds a new graph, so a recreated activity gets new
            // per-activity objects.
            mActivityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .apiModule(new ApiModule(getApplicationContext()))
                    .appComponent(((IQ2Application) getApplication()).getAppComponent())
                    .build();
        }
        return mActivityComponent;
    }

    /**
     * Subclasses call component.inject(this) with their own type so that Dagger sets their fields.
     */
    public abstract void inject(ActivityComponent component);

    @LayoutRes
    public abstract int getLayoutResource();

    /**
     * Runs after injection, before the layout is bound and the view attached.
     */
    protected void onInject(Bundle savedInstanceState) {
    }

    /**
     * The string resource of the name sent to the Tracker when the screen shows; 0 sends nothing.
     */
    @StringRes
    public int getScreenName() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model resumes before the screen view is reported.
        viewModel.onResume();
        sendScreenView(mTracker, this, getScreenName());
    }

    @Override
    protected void onPause() {
        // Pause runs in the reverse order of resume, with the view model first.
        viewModel.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view model adds its state to the same bundle after the framework has written its
        // own.
        viewModel.saveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super passes results on to the fragments that asked for them.
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the view model returns true it has consumed the press, and the activity stays.
        if (!viewModel.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing at destruction is reported as a leaked window.
        dismissError();
        // The fragments are gone after super, so the Realm they read from may close then.
        super.onDestroy();
        viewModel.detachView();
        // The Realm closes last, after detachView, so the view model can still use it while
        // detaching.
        mRealm.close();
    }

    /**
     * Package-private and static so BaseFragment can reuse it. For example, screenName 0 returns
     * without touching the tracker.
     */
    static void sendScreenView(Tracker tracker, Context context, @StringRes int screenName) {
        if (screenName != 0) {
            tracker.setScreenName(context.getString(screenName));
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    public void showToast(String message, int duration) {
        // View models report from background threads as well.
        runOnUiThread(() -> Toast.makeText(this, message, duration).show());
    }

    @Override
    public void showToast(@StringRes int messageResource, int duration) {
        // The string is resolved on the calling thread; only showing the toast moves to the UI
        // thread.
        showToast(getString(messageResource), duration);
    }

    @Override
    public AlertDialog showError(@Nullable String message) {
        return showError(null, message);
    }

    /**
     * Shows one error dialog at a time: a new one replaces the one still showing.
     */
    @Override
    public AlertDialog showError(@Nullable String title, @Nullable String message) {
        // Dismissing first keeps repeated errors from stacking dialogs.
        dismissError();
        // A null listener makes OK simply close the dialog; show() returns the dialog that is now
        // displayed.
        mErrorDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return mErrorDialog;
    }

    @Override
    public AlertDialog showError(@StringRes int messageResource) {
        return showError(getString(messageResource));
    }

    @Override
    public void dismissError() {
        // The null check turns repeated calls into no-ops.
        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
            mErrorDialog = null;
        }
    }
}
