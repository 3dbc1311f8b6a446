/*
 * Base view model that keeps its view from attachView until detachView, and restores saved state
 * only when a bundle is passed in. Every lifecycle hook defaults to doing nothing, so subclasses
 * override just what they need. The static methods are data binding adapters, next to helpers for
 * vibration and password checks.
 */
package com.telnetro.iq2.ui.base.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.base.view.MvvmView;
import com.telnetro.iq2.view.LoaderButton;

public abstract class BaseViewModel<V extends MvvmView> extends BaseObservable implements MvvmViewModel<V> {
    /**
     * Stays null while no view is attached; isViewAttached and getView read it.
     */
    private V mvvmView;

    @Override
    public void attachView(V view, Bundle savedInstanceState) {
        mvvmView = view;
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void detachView() {
        mvvmView = null;
    }

    /**
     * Called only from attachView, and only with a non-null bundle.
     */
    protected void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void saveInstanceState(Bundle outState) {

    }

    public final void checkViewAttached() {}

    public final boolean isViewAttached() {
        return mvvmView != null;
    }

    public final V getView() {
        return mvvmView;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onPermissionsGranted() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @BindingAdapter("bind:onImageResource")
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    @BindingAdapter("error_binding")
    public static void BindError(EditText view, String error) {
        view.setError(error);
    }

    @BindingAdapter("error_binding")
    public static void BindError(CheckBox view, String error) {
        view.setError(error);
    }

    @BindingAdapter("app:loadState")
    public static void BindLoadState(LoaderButton view, boolean state) {
        if (state)
            view.startLoader();
        else
            view.stopLoader();
    }

    /**
     * Fades the view between visibilities. Example: going from GONE to VISIBLE, the view is made
     * visible at once and alpha runs 0 to 1. Going from VISIBLE to GONE, alpha runs 1 to 0 while
     * the view is still visible; it turns GONE only at the end, with alpha reset to 1.
     */
    @BindingAdapter("agent")
    public static void setVisibility(View view, int visibility) {
        // Holds the target of a fade still running, so repeated calls compare against where the
        // view is heading.
        Integer finalVisibilityValue = (Integer) view.getTag(R.id.finalVisibility);

        int v = finalVisibilityValue == null ? view.getVisibility() : finalVisibilityValue;

        // Same target as now or as the pending fade, so rebinding the same value does not restart
        // the animation.
        if (v == visibility)
            return;

        boolean wasVisible = v == View.VISIBLE;
        boolean isVisible = visibility == View.VISIBLE;

        view.setVisibility(View.VISIBLE);

        float begin = wasVisible ? 1f : 0;

        // Continue from the current alpha while a previous fade is still pending.
        if (finalVisibilityValue != null)
            begin = view.getAlpha();

        float end = isVisible ? 1f : 0;

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, begin, end);

        // A newer animator on the same view and property cancels this one; the cancel flag then
        // stops the old one from applying its visibility.
        animator.setAutoCancel(true);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean isCanceled;

            @Override
            public void onAnimationStart(Animator animation) {
                view.setTag(R.id.finalVisibility, visibility);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared on both end and cancel, because onAnimationEnd also runs after a cancel.
                view.setTag(R.id.finalVisibility, null);
                if (!isCanceled) {
                    view.setAlpha(1f);
                    view.setVisibility(visibility);
                }
            }
        });
        animator.start();
    }

    public void vibrate(Context context) {
        // Vibrates for 200 milliseconds, and does nothing if the service is unavailable.
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(200);
        }
    }

    /**
     * True when the password has at least 8 characters with at least one digit and one letter:
     * abc12345 passes, while abcdefgh fails for lack of a digit. The password must not be null.
     */
    protected boolean validatePassword(String password) {
        final String PASSWORD_PATTERN =
                "(?=.*\\d)(?=.*[a-zA-Z]).{8,}";

        if (password.matches(PASSWORD_PATTERN))
            return true;
        else
            return false;
    }
}
