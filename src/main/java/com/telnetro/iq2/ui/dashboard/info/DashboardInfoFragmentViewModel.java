/*
 * Supplies the info screen's two click handlers: one opens the legal page URL from string
 * resources in an external viewer, the other asks for confirmation and then logs the user off.
 * Log-off deregisters the device through FCMApiService, then clears the profile's session and
 * registration flag, deletes everything in the Realm database, finishes the current activity and
 * starts the splash screen.
 */
package com.telnetro.iq2.ui.dashboard.info;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.R;
import com.telnetro.iq2.api.FCMApiService;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;
import com.telnetro.iq2.ui.splash.SplashActivity;

import io.realm.Realm;

import javax.inject.Inject;

public class DashboardInfoFragmentViewModel extends BaseViewModel<DashboardInfoFragmentView> implements IDashboardInfoFragmentViewModel {

    private static final String TAG = "DashboardInfoFragmentViewModel";

    private final FCMApiService mFCMApiService;
    private final Profile mLocalProfile;

    private Navigator mNavigator;

    private final Realm mRealm;

    private Context mContext;

    @Inject
    public DashboardInfoFragmentViewModel(@ActivityContext Context context,
                                          Navigator navigator,
                                          FCMApiService fcmApiService,
                                          Profile localProfile,
                                          Realm realm) {
        mNavigator = navigator;
        mFCMApiService = fcmApiService;
        mContext = context;
        mLocalProfile = localProfile;
        mRealm = realm;
    }

    public View.OnClickListener getOnLegalClickedListener() {
        return mOnLegalClickedListener;
    }

    private final View.OnClickListener mOnLegalClickedListener = v -> {
        // The URL is read from resources on each click; ACTION_VIEW lets the system choose which
        // app opens it.
        String url = mContext.getString(R.string.legal_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        mNavigator.startActivity(i);
    };

    public View.OnClickListener getOnLogoffClickedListener() {
        return mOnLogoffClickedListener;
    }

    private final View.OnClickListener mOnLogoffClickedListener = v -> confirmLogOff();

    private void confirmLogOff() {
        // Only OK continues to logOff; Cancel or dismissing the dialog leaves the session as it
        // was.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.logoff_dialog_text)
                .setMessage(R.string.logoff_dialog_message)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> logOff())
                .setNegativeButton(android.R.string.cancel, (dialog, id) -> {
                })
                .show();
    }

    private void logOff() {
        // Both success and error lead to doLogOut, so a failed deregistration, such as one without
        // network, still logs the user out locally; the error is only logged.
        mFCMApiService.deRegisterDevice()
                .subscribe(body -> doLogOut(), error -> {
                    Log.e(TAG, "Failed to deregister: ", error);
                    doLogOut();
                });
    }

    private void doLogOut() {
        // Session and registration flag are cleared on the shared Profile before the database is
        // wiped.
        mLocalProfile.setSession(null);
        mLocalProfile.setDeviceRegistered(null);
        mRealm.executeTransaction((realm) -> {
            // deleteAll removes every object of every stored class, not only this user's records.
            realm.deleteAll();
        });
        // Finishing the dashboard keeps it out of the back stack, so back from the splash screen
        // does not return to it.
        mNavigator.finishActivity();
        mNavigator.startActivity(SplashActivity.getIntent(mContext));
    }
}
