/*
 * Drives the Bluetooth progress screen. It loads a detached copy of a profile from Realm, asks
 * PowerMeterHelper to write that profile's settings, and mirrors progress, error and retry state
 * into data-bound properties. switchProfile records the action and starts the write. Progress
 * callbacks then update the percentage, success calls the view's onFinish, and an error shows the
 * error text, hides the loader and reveals retry. The retry listener clears the UI and replays the
 * action that switchProfile recorded.
 */
package com.telnetro.iq2.ui.ble;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.Bindable;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ble.PowerMeterConstants;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.ble.PowerMeterManager;
import com.telnetro.iq2.bluetooth.old.LocalBluetoothDevice;
import com.telnetro.iq2.bluetooth.old.LocalBluetoothGatt;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;

import io.realm.Realm;

import javax.inject.Inject;

public class BleProgressViewModel extends BaseViewModel<BleProgressActivityView> implements LocalBluetoothDevice.onDeviceDisconnectedListener {

    private static final String TAG = "BleProgressViewModel";
    private final Context mContext;
    private final PowerMeterManager mPowerMeterManager;

    /**
     * Initial state: loader shown, error and retry hidden, matching what clearUI restores.
     */
    private int mErrorVisibility = View.GONE;
    private int mLoaderVisibility = View.VISIBLE;
    private int mRetryVisibility = View.GONE;
    private int mPercentage;
    private String mErrorText;
    private PowerMeterHelper mPowerMeterHelper;
    /**
     * True only while a non-empty error text is set; the activity reads it to decide whether back
     * may close the screen.
     */
    private boolean mMayFinish = false;
    /**
     * A copy detached from Realm, so it stays usable after the Realm instance that loaded it is
     * closed.
     */
    private Profile mUnmanagedProfile;
    /**
     * Last requested action, which the retry listener switches on to repeat the work.
     */
    private String mAction;

    @Inject
    public BleProgressViewModel(@ActivityContext Context context, PowerMeterHelper powerMeterHelper, PowerMeterManager powerMeterManager) {
        mPowerMeterHelper = powerMeterHelper;
        mContext = context;
        mPowerMeterManager = powerMeterManager;
    }

    void switchProfile(String profileId) {
        mAction = PowerMeterConstants.ACTION_SWITCH_PROFILE;

        // A default Realm is opened just for this lookup and closed in finally, so the detached
        // copy must be taken before the close.
        Realm realm = Realm.getDefaultInstance();
        try {
            Profile profile = realm.where(Profile.class).equalTo("mId", profileId).findFirst();
            // If no profile matches, mUnmanagedProfile keeps its earlier value (null on the first
            // call).
            if (profile != null) {
                mUnmanagedProfile = realm.copyFromRealm(profile);
            }
        }
        finally {
            realm.close();
        }

        executeProfileSwitch();
    }

    private void executeProfileSwitch() {
        communicateProfileSwitch();
    }

    @Override
    public void onDeviceDisconnected(LocalBluetoothGatt deviceGatt) {
        Log.v(TAG, "onDeviceDisconnected? Not called so, don't do anything?");
    }

    private void communicateProfileSwitch() {
        // Without a profile no write starts, so the loader stays visible and neither the success
        // nor the error callback ever arrives.
        if (mUnmanagedProfile == null) {
            return;
        }

        // Each lambda returns null because the helper takes value-returning callbacks. Progress
        // feeds the percentage text, success closes the screen, and error shows the error message.
        mPowerMeterHelper.setPowerMeterSettings(mUnmanagedProfile,
                // Progress update
                progress -> {
                    setPercentage(progress);
                    return null;
                },
                // onSuccess
                () -> {
                    onProfileSwitchComplete();
                    return null;
                },
                // onError
                () -> {
                    onError();
                    return null;
                }
        );
    }

    /**
     * The view's onFinish is what the activity turns into RESULT_OK and finish.
     */
    private void onProfileSwitchComplete() {
        destroy();
        getView().onFinish();
    }

    private void onError() {
        // A non-empty text switches the screen into its error state and also allows back
        // navigation.
        setErrorText(mContext.getString(R.string.error_setting_bluetooth_values));
    }

    private void destroy() {
    }

    public boolean mayFinish() {
        return mMayFinish;
    }

    @Bindable
    public String getPercentage() {
        // Renders the stored integer as text, for example 42 becomes "42%"; the %% yields a
        // literal percent sign.
        return String.format("%d%%", mPercentage);
    }

    /**
     * Refreshes the binding by a raw field id, which must equal the generated id for this
     * property, or the bound text will not update.
     */
    public void setPercentage(int percentage) {
        mPercentage = percentage;

        // Data binding field id
        notifyPropertyChanged(34);
    }

    @Bindable
    public int getErrorVisibility() {
        return mErrorVisibility;
    }

    private void setErrorVisibility(int errorVisibility) {
        mErrorVisibility = errorVisibility;

        notifyPropertyChanged(18);
    }

    @Bindable
    public String getErrorText() {
        return mErrorText;
    }

    /**
     * Sets the error state, the visibilities and the back-navigation flag from one input, so
     * callers never set those separately.
     */
    public void setErrorText(String errorText) {
        mErrorText = errorText;

        // TextUtils.isEmpty treats null and "" alike. For example, clearUI's setErrorText(null)
        // restores the loader-only view and blocks back again.
        mMayFinish = !TextUtils.isEmpty(errorText);

        if (mMayFinish) {
            setLoaderVisibility(View.GONE);
            setRetryVisibility(View.VISIBLE);
            setErrorVisibility(View.VISIBLE);
        }
        else {
            setLoaderVisibility(View.VISIBLE);
            setRetryVisibility(View.GONE);
            setErrorVisibility(View.GONE);
        }

        notifyPropertyChanged(16);
    }

    @Bindable
    public int getLoaderVisibility() {
        return mLoaderVisibility;
    }

    private void setLoaderVisibility(int loaderVisibility) {
        mLoaderVisibility = loaderVisibility;

        notifyPropertyChanged(26);
    }

    @Bindable
    public int getRetryVisibility() {
        return mRetryVisibility;
    }

    private void setRetryVisibility(int retryVisibility) {
        mRetryVisibility = retryVisibility;

        notifyPropertyChanged(40);
    }

    /**
     * Returns the same listener instance each time; it is created once with the object.
     */
    public View.OnClickListener getOnRetryClickListener() {
        return mOnRetryClickListener;
    }

    /**
     * Resets to the initial loader state at 0% before a retry starts.
     */
    private void clearUI() {
        setErrorText(null);
        setPercentage(0);
    }

    /**
     * Clearing first hides the error and blocks back before the work restarts; only the
     * profile-switch action is replayed.
     */
    private final View.OnClickListener mOnRetryClickListener = view -> {
        clearUI();

        switch (mAction) {
            case PowerMeterConstants.ACTION_SWITCH_PROFILE:
                executeProfileSwitch();
                break;
        }
    };
}
