/*
 * Lifecycle contract between a view and its view model: attach with optional saved state, then
 * detach and save state. It also covers resume, pause, back presses, granted permissions and
 * activity results, and it extends Observable for data binding.
 */
package com.telnetro.iq2.ui.base.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.telnetro.iq2.ui.base.view.MvvmView;

public interface MvvmViewModel<V extends MvvmView> extends Observable {
    void attachView(V mvvmView, Bundle savedInstanceState);

    void detachView();

    void saveInstanceState(Bundle outState);

    void onResume();

    void onPause();

    boolean onBackPressed();

    void onPermissionsGranted();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
