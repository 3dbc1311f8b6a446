/*
 * Calls a view model can make on its view to show toasts and error dialogs; each showError variant
 * returns the AlertDialog it shows.
 */
package com.telnetro.iq2.ui.base.view;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

public interface MvvmView {

    void showToast(String message, int duration);

    void showToast(int messageResource, int duration);

    AlertDialog showError(@Nullable String message);

    AlertDialog showError(@Nullable String title, @Nullable String message);

    AlertDialog showError(int messageResource);

    void dismissError();
}
