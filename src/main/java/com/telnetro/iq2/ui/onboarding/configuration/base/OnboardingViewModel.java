/*
 * Base view model for onboarding pages that exposes one click listener, which advances by calling
 * the attached view's onNext.
 */
package com.telnetro.iq2.ui.onboarding.configuration.base;

import android.view.View;

import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;

public abstract class OnboardingViewModel<V extends OnboardingView> extends BaseViewModel<V> {

    /**
     * Created once, so every read of getOnNextClickedListener returns the same listener object.
     */
    private final View.OnClickListener mOnClickListener = v -> onNext();

    public View.OnClickListener getOnNextClickedListener() {
        return mOnClickListener;
    }

    /**
     * Requires an attached view, since getView() is dereferenced without a check.
     */
    public void onNext() {
        getView().onNext();
    }
}
