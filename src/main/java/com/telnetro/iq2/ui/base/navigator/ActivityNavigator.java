/*
 * Navigator bound to one FragmentActivity: every call launches, finishes or sets the result on
 * that activity. The overloads taking a class all go through startActivityInternal, which builds
 * an explicit intent and lets a consumer add the arguments under one extra key. It applies flags
 * unless the value is -1, and chooses between a plain start and a start for result by whether a
 * request code is given.
 */
package com.telnetro.iq2.ui.base.navigator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telnetro.iq2.utils.PlainConsumer;

import java.util.ArrayList;

public class ActivityNavigator implements Navigator {

    /**
     * Extra key used by every args overload for its Bundle, Parcelable or Parcelable list, so all
     * three kinds share one name in the intent.
     */
    String EXTRA_ARG = "_args";
    private final FragmentActivity mActivity;

    public ActivityNavigator(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public FragmentActivity getActivity() {
        return mActivity;
    }

    @Override
    public void finishActivityWithResultOk() {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void finishActivity() {
        mActivity.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    @Override
    public void startActivity(String action) {
        mActivity.startActivity(new Intent(action));
    }

    @Override
    public void startActivity(String action, Uri data){
        mActivity.startActivity(new Intent(action, data));
    }

    /**
     * setFlags replaces any flags already on the intent rather than adding to them.
     */
    @Override
    public void startActivity(Intent intent, int flags) {
        intent.setFlags(flags);
        mActivity.startActivity(intent);
    }

    @Override
    public void startActivity(String action, int flags) {
        Intent intent = new Intent(action);
        intent.setFlags(flags);
        mActivity.startActivity(intent);
    }

    @Override
    public void startActivity(String action, Uri data, int flags) {
        Intent intent = new Intent(action, data);
        intent.setFlags(flags);
        mActivity.startActivity(intent);
    }

    @Override
    public void startActivity(Class<? extends Activity> activity) {
        startActivityInternal(activity, null, null, -1);
    }

    @Override
    public void startActivity(Class<? extends Activity> activity, Bundle args) {
        startActivityInternal(activity, intent -> intent.putExtra(EXTRA_ARG, args), null, -1);
    }

    @Override
    public void startActivity(Class<? extends Activity> activity, Parcelable args) {
        startActivityInternal(activity, intent -> intent.putExtra(EXTRA_ARG, args), null, -1);
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> activity, int requestCode) {
        startActivityInternal(activity, null, requestCode, -1);
    }

    @Override
    public void startActivity(Class<? extends Activity> activity, ArrayList<Parcelable> args) {
        startActivityInternal(activity, intent -> intent.putParcelableArrayListExtra(EXTRA_ARG, args), null, -1);
    }

    @Override
    public void startActivity(Class<? extends Activity> activity, int flags) {
        startActivityInternal(activity, null, null, flags);
    }

    @Override
    public void startActivity(Class<? extends Activity> activity, Bundle args, int flags) {
        startActivityInternal(activity, intent -> intent.putExtra(EXTRA_ARG, args), null, flags);
    }

    @Override
    public void startActivity(Class<? extends Activity> activity, Parcelable args, int flags) {
        startActivityInternal(activity, intent -> intent.putExtra(EXTRA_ARG, args), null, flags);
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> activity, int requestCode, int flags) {
        startActivityInternal(activity, null, requestCode, flags);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivity(Class<? extends Activity> activity, ArrayList<Parcelable> args, int flags) {
        startActivityInternal(activity, intent -> intent.putParcelableArrayListExtra(EXTRA_ARG, args), null, flags);
    }


    /**
     * A null argsFunc means no extras, a flags value of -1 leaves the intent's flags untouched,
     * and a null requestCode means a plain start. Example: startActivityForResult(Foo.class, 5, f)
     * gives an explicit intent to Foo with flags f and calls startActivityForResult with 5. By
     * contrast, startActivity(Foo.class, bundle) puts bundle under EXTRA_ARG and starts it with no
     * flags set.
     */
    private void startActivityInternal(Class<? extends Activity> activity, PlainConsumer<Intent> argsFunc, Integer requestCode, int flags) {
        Intent intent = new Intent(mActivity, activity);

        if (argsFunc != null)
            argsFunc.accept(intent);

        if (flags != -1)
            intent.setFlags(flags);

        // requestCode is an Integer rather than an int so that null can stand for a start without
        // a result.
        if (requestCode != null) {
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivity(intent);
        }
    }


    /**
     * Returns the activity's support fragment manager, which holds the fragments hosted directly
     * in this activity.
     */
    @Override
    public FragmentManager getFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }
}
