/*
 * Drives the splash screen. On attach it starts a one-second polling timer, and on each resume it
 * obtains an access token, refreshing the stored one when a refresh token exists. An access token
 * triggers the firmware and error-code downloads, and firmware success sets the loaded flag. The
 * next timer tick then opens the dashboard when profiles exist or onboarding otherwise, and closes
 * the splash. Pausing cancels the timer and the tracked requests, and the next resume restarts
 * them. Failures show a dialog offering retry or close.
 */
package com.telnetro.iq2.ui.splash;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.R;
import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.api.CollectionApiService;
import com.telnetro.iq2.api.FCMApiService;
import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;
import com.telnetro.iq2.ui.dashboard.DashboardActivity;
import com.telnetro.iq2.ui.onboarding.OnBoardingActivity;

import telnetro.com.pronto.model.Session;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class SplashActivityViewModel extends BaseViewModel<SplashActivityView> implements ISplashActivityViewModel {

    private static final String TAG = "SplashActivityViewModel";

    /**
     * Interval between checks of the loaded flag. With attach at 0 s and firmware arriving at 2.4
     * s, ticks fall at 1, 2 and 3 s, and the splash is left at the 3 s tick. The screen therefore
     * shows for at least one interval.
     */
    private static final int SPLASH_TIME_MS = 1000;


    private final Context mContext;
    private final Navigator mNavigator;
    private final AuthApiService mAuthApiService;
    private final FCMApiService mFCMApiService;
    private final Profile mProfile;
    private final CollectionApiService mCollectionApiService;
    private final RealmModelHelper mRealmModelHelper;

    /**
     * The no-argument Handler binds to the looper of the thread that built the view model, so the
     * timer ticks run on that thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Replaced on every requestToken call. stopCountdown disposes the current instance, which
     * cancels every request added to it.
     */
    private CompositeDisposable mDisposable;

    /**
     * Set only by a successful firmware download and read on each timer tick.
     */
    private boolean mFinishedLoading = false;
    /**
     * True from a pause until the next resume, so that resume restarts the countdown once.
     */
    private boolean mResuming = false;

    /**
     * Posts itself again each interval until loading has finished, then leaves the splash; after
     * finishSplash it is not posted again.
     */
    private final Runnable mRunnable = () -> {
        if (!mFinishedLoading)
            startCountdown();
        else
            finishSplash();
    };

    @Inject
    public SplashActivityViewModel(@ActivityContext final Context context, Navigator navigator, AuthApiService authApiService,
                                   Profile profile, BlueToothController blueToothController, CollectionApiService collectionApiService,
                                   FCMApiService fcmApiService, RealmModelHelper realmModelHelper) {
        mContext = context;
        mNavigator = navigator;
        mAuthApiService = authApiService;
        mProfile = profile;
        mCollectionApiService = collectionApiService;
        mFCMApiService = fcmApiService;
        mRealmModelHelper = realmModelHelper;

        // With no Bluetooth adapter, a dialog whose only button closes the screen is shown; the
        // view model is still fully built.
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) showBluetoothNotSupported();
    }

    private void onTokenResult(Session session) {
        // TextUtils.isEmpty treats a null or empty access token as failure and offers a retry.
        // Otherwise both downloads start together.
        if (TextUtils.isEmpty(session.getAccessToken())) {
            showTokenErrorDialog();
        } else {
            requestFirmware();
            requestErrorCodes();
        }
    }

    /**
     * Shared failure path for token requests and the firmware download: it logs the error and
     * offers retry or close.
     */
    private void onError(Throwable throwable) {
        Log.e(TAG, "onError: ", throwable);
        showErrorDialog();
    }

    /**
     * A timeout offers a retry, as the other errors do. Any other refresh failure falls back to
     * requesting a brand-new token.
     */
    private void onRefreshTokenError(Throwable throwable) {
        Log.e(TAG, "Failed to refresh token", throwable);
        if (throwable instanceof SocketTimeoutException) {
            showErrorDialog();
        } else {
            // The new request goes into the current disposable, so a pause cancels it as well.
            mDisposable.add(mAuthApiService.requestToken()
                    .subscribe(this::onTokenResult, this::onError));
        }
    }

    @Override
    public void attachView(SplashActivityView view, Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
        // The first countdown starts here. Later ones are started by onResume after a pause.
        startCountdown();
    }

    private void startCountdown() {
        mHandler.postDelayed(mRunnable, SPLASH_TIME_MS);
    }

    private void stopCountdown() {
        // A null token removes every pending callback and message on this handler, not only the
        // tick.
        mHandler.removeCallbacksAndMessages(null);
        mDisposable.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so the next resume knows it must restart the countdown.
        mResuming = true;
        stopCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restart the splash countdown when resuming after a pause.
        if (mResuming) {
            startCountdown();
            mResuming = false;
        }
        // Runs on every resume, including the first, so each return to the screen fetches or
        // refreshes the token again with a new disposable.
        requestToken();
    }

    private void setFcmToken() {
    }

    private void finishSplash() {
        // Locally stored profiles decide the destination: any profile leads to the dashboard, none
        // leads to onboarding.
        if(mRealmModelHelper.hasProfiles()){
            mNavigator.startActivity(DashboardActivity.class);
        }else{
            mNavigator.startActivity(OnBoardingActivity.getIntent(mContext, false));
        }
        mNavigator.finishActivity();
    }

    private void requestFirmware() {
        mDisposable.add(mCollectionApiService.getFirmware()
                .subscribe(firmwares -> mFinishedLoading = true, this::onError));
    }

    private void requestErrorCodes() {
        // The result is ignored and failures are only logged, so error codes never hold up leaving
        // the splash. The subscription is not added to mDisposable, so a pause does not cancel it.
        mCollectionApiService.getErrorCodes()
                .subscribe(errorCodes -> {
                    // do nothing
                }, throwable -> Log.e(TAG, "requestErrorCodes: ", throwable));
    }

    private void requestToken() {
        mDisposable = new CompositeDisposable();
        // A stored session with a refresh token is refreshed; a missing session or refresh token
        // requests a new token instead. Refresh failures go to onRefreshTokenError, which can
        // still fall back to a new token.
        if (mProfile.getSession() == null || mProfile.getSession().getRefreshToken() == null) {
            mDisposable.add(mAuthApiService.requestToken()
                    .subscribe(this::onTokenResult, this::onError));
        } else {
            mDisposable.add(mAuthApiService.refreshToken(mProfile.getSession().getRefreshToken())
                    .subscribe(this::onTokenResult, this::onRefreshTokenError));
        }
    }

    private void showBluetoothNotSupported() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.no_bluetooth_supported_title)
                .setMessage(R.string.no_bluetooth_supported_message)
                .setPositiveButton(R.string.no_bluetooth_supported_close,
                        (dialogInterface, i) -> mNavigator.finishActivity()
                ).show();
    }

    private void showTokenErrorDialog() {
        // Shown when the server answers but the access token is empty. Retry runs the whole token
        // flow again, and close finishes the screen.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.token_error_title)
                .setMessage(R.string.token_error_message)
                .setPositiveButton(R.string.token_error_retry, (dialogInterface, i) -> requestToken())
                .setNegativeButton(R.string.token_error_close, (dialogInterface, i) -> mNavigator.finishActivity()).show();
    }

    private void showErrorDialog() {
        // Retry runs requestToken again, which creates a new disposable and chooses between
        // refresh and a new token once more.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.token_error_title)
                .setMessage(R.string.token_error_message)
                .setPositiveButton(R.string.token_error_retry, (dialogInterface, i) -> requestToken())
                .setNegativeButton(R.string.token_error_close, (dialogInterface, i) -> mNavigator.finishActivity()).show();
    }
}
