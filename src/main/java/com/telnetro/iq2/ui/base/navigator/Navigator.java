/*
 * Navigation contract implemented once for an activity and once for a fragment, so the same calls
 * launch, finish or return results from either host. Overloads taking a class build an explicit
 * intent, those taking an action build an implicit one, and those taking an Intent use it as
 * given.
 */
package com.telnetro.iq2.ui.base.navigator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public interface Navigator {
    FragmentActivity getActivity();

    void finishActivity();

    void finishActivityWithResultOk();

    void startActivity(Intent intent);

    void startActivity(String action);

    void startActivity(String action, Uri data);

    /**
     * In both implementations the flags overloads replace the intent's flags; the overloads taking
     * a class skip a flags value of -1.
     */
    void startActivity(Intent intent, int flags);

    void startActivityForResult(Intent intent, int requestCode);

    void startActivity(String action, int flags);

    void startActivity(String action, Uri data, int flags);

    void startActivity(Class<? extends Activity> activity);

    /**
     * The args overloads store a Bundle, a Parcelable or a Parcelable list under one shared extra
     * key.
     */
    void startActivity(Class<? extends Activity> activity, Bundle args);

    void startActivity(Class<? extends Activity> activity, Parcelable args);

    void startActivityForResult(Class<? extends Activity> activity, int requestCode);

    void startActivity(Class<? extends Activity> activity, ArrayList<Parcelable> args);

    void startActivity(Class<? extends Activity> activity, int flags);

    void startActivity(Class<? extends Activity> activity, Bundle args, int flags);

    void startActivity(Class<? extends Activity> activity, Parcelable args, int flags);

    void startActivityForResult(Class<? extends Activity> activity, int requestCode, int flags);

    void startActivity(Class<? extends Activity> activity, ArrayList<Parcelable> args, int flags);

    /**
     * The activity implementation returns its support manager; the fragment implementation returns
     * its child manager.
     */
    FragmentManager getFragmentManager();
}
