/*
 * Adds a Bluetooth permission step to BaseActivity. The request is made right after the base
 * setup, and the result handler calls the view model's onPermissionsGranted only when every
 * requested permission is granted.
 */
package com.telnetro.iq2.ui.base;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;
import com.telnetro.iq2.utils.Utils;

/**
 * Base for the activities that talk to the power meters: asks for the Bluetooth permissions when
 * created and tells the view model once they are granted.
 */
public abstract class BaseBluetoothActivity<B extends ViewDataBinding, V extends MvvmViewModel> extends BaseActivity<B, V> {

    // The request code Utils.requestPermission asks with.
    private static final int REQUEST_BLUETOOTH_PERMISSIONS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super, so the view model is injected and attached before any result can
        // arrive.
        Utils.requestPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super passes the result on to the fragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results mean the request was interrupted, and nothing is reported.
        if (requestCode != REQUEST_BLUETOOTH_PERMISSIONS || grantResults.length == 0) {
            return;
        }
        // For example, results {GRANTED, DENIED} return at the second entry, and the view model is
        // not told.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        viewModel.onPermissionsGranted();
    }
}
