/*
 * Navigator bound to one Fragment: starts go through the fragment, so results of the for-result
 * calls arrive at the fragment's onActivityResult. Finishing and setting the result act on its
 * host activity instead. The overloads taking a class share startActivityInternal, which mirrors
 * the activity version: it builds an explicit intent from the host activity and stores args under
 * EXTRA_ARG. It applies flags unless the value is -1 and starts for result only when a request
 * code is given.
 */
package com.telnetro.iq2.ui.base.navigator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telnetro.iq2.utils.PlainConsumer;

import java.util.ArrayList;

public class FragmentNavigator implements Navigator {

    /**
     * Same key as in ActivityNavigator, so args carry the same extra name whichever navigator
     * started the activity.
     */
    String EXTRA_ARG = "_args";
    private final Fragment mFragment;

    public FragmentNavigator(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Returns null while the fragment is not attached; finishActivity, finishActivityWithResultOk
     * and startActivityInternal all use this value, so they need an attached fragment.
     */
    @Override
    public FragmentActivity getActivity() {
        return mFragment.getActivity();
    }

    @Override
    public void finishActivity() {
        mFragment.getActivity().finish();
    }

    @Override
    public void finishActivityWithResultOk() {
        // The result goes to the host activity and is set before finish so it is in place when the
        // activity closes.
        mFragment.getActivity().setResult(Activity.RESULT_OK);
        mFragment.getActivity().finish();
    }

    @Override
    public void startActivity(Intent intent) {
        mFragment.startActivity(intent);
    }

    @Override
    public void startActivity(String action) {
        mFragment.startActivity(new Intent(action));
    }

    @Override
    public void startActivity(String action, Uri data) {
        mFragment.startActivity(new Intent(action, data));
    }

    /**
     * setFlags replaces the intent's existing flags instead of adding to them.
     */
    @Override
    public void startActivity(Intent intent, int flags) {
        intent.setFlags(flags);
        mFragment.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        mFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivity(String action, int flags) {
        Intent intent = new Intent(action);
        intent.setFlags(flags);
        mFragment.startActivity(intent);
    }

    @Override
    public void startActivity(String action, Uri data, int flags) {
        Intent intent = new Intent(action, data);
        intent.setFlags(flags);
        mFragment.startActivity(intent);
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
    public void startActivity(Class<? extends Activity> activity, ArrayList<Parcelable> args, int flags) {
        startActivityInternal(activity, intent -> intent.putParcelableArrayListExtra(EXTRA_ARG, args), null, flags);
    }

    /**
     * Builds the intent with the host activity as context but starts it from the fragment, so a
     * given requestCode routes the result back to this fragment. Example: startActivity(Foo.class,
     * list, f) stores the list as a Parcelable array list extra, sets flags f and starts with no
     * request code.
     */
    private void startActivityInternal(Class<? extends Activity> activity, PlainConsumer<Intent> argsFunc, Integer requestCode, int flags) {
        Intent intent = new Intent(mFragment.getActivity(), activity);

        if (argsFunc != null)
            argsFunc.accept(intent);

        if (flags != -1)
            intent.setFlags(flags);

        if (requestCode != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mFragment.startActivity(intent);
        }
    }

    /**
     * Child fragment manager: it manages fragments nested inside this fragment, not those of the
     * host activity.
     */
    @Override
    public FragmentManager getFragmentManager() {
        return mFragment.getChildFragmentManager();
    }
}
