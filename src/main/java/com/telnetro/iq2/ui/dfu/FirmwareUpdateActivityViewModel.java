/*
 * Runs a device firmware update. update loads a detached copy of the device from Realm and checks
 * its battery level and whether the profile's latest firmware needs installing. If so, it
 * downloads the firmware file through the API service and starts the DFU service with the returned
 * Uri. Library callbacks reach the bindable fields through the progress listener, which is
 * registered only between onResume and onPause. The completed flag and the error text decide back
 * press, retry, whether update starts over, and what a resume replays. Completion finishes the
 * activity with an OK result three seconds later.
 */
package com.telnetro.iq2.ui.dfu;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.Bindable;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.R;
import com.telnetro.iq2.api.CollectionApiService;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.data.model.Firmware;
import com.telnetro.iq2.data.model.NameValue;
import com.telnetro.iq2.dfu.service.DfuService;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;

import javax.inject.Inject;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuLogListener;
import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class FirmwareUpdateActivityViewModel extends BaseViewModel<FirmwareUpdateActivityView>
        implements IFirmwareUpdateActivityViewModel {
    private static final String TAG = "FirmwareViewModel";

    // Minimum battery level required to start an update
    private static final int MIN_BATTERY_LEVEL = 50;

    private final Context mContext;
    private final Navigator mNavigator;
    private final Profile mLocalProfile;
    private final CollectionApiService mCollectionApiService;
    /**
     * Copied out of Realm, so it stays readable after update closes its Realm instance.
     */
    private Device mDevice;
    /**
     * Replaced by each download. Once onStop disposes it, update is allowed to start over.
     */
    private CompositeDisposable mDisposable;
    /**
     * Set only when a download succeeds. While it is non-null, retry restarts the DFU service
     * without downloading again.
     */
    private Uri mFirmwareUri;
    private DfuServiceController mController;
    /**
     * True from onResume to onPause. The callbacks use it to choose between reacting now and
     * leaving the state for onResume to replay.
     */
    private boolean mResumed;

    /**
     * Starts true, so the progress bar spins until the first percentage arrives.
     */
    private boolean mIndeterminate = true;
    private String mProgressText;
    private int mProgressPercentage = 0;
    private String mDfuError;
    private boolean mDfuCompleted = false;
    private int mRetryVisibility = View.GONE;

    /**
     * Passes every DFU library message to logcat at verbose level and ignores the level it was
     * given.
     */
    private final DfuLogListener mDfuLogListener = (deviceAddress, level, message) -> Log.v(TAG, message);

    /**
     * The connect, start, mode switch, validate and disconnect phases each set an indeterminate
     * bar and a status string. Only onProgressChanged switches the bar to a percentage.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            setIndeterminate(true);
            setProgressText(R.string.dfu_status_connecting);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            setIndeterminate(true);
            setProgressText(R.string.dfu_status_starting);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            setIndeterminate(true);
            setProgressText(R.string.dfu_status_switching_to_dfu);
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            setIndeterminate(true);
            setProgressText(R.string.dfu_status_validating);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            setIndeterminate(true);
            setProgressText(R.string.dfu_status_disconnecting);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            setProgressText(R.string.dfu_status_completed);

            if (mResumed) {
                // Wait a bit before cancelling the notification
                new Handler().postDelayed(() -> {
                    setDfuComplete();
                    cancelNotification();
                }, 200);
            } else {
                // Not resumed: the flag alone is set here, and onResume calls setDfuComplete again
                // and cancels the notification.
                setDfuComplete();
            }
        }

        // An abort is stored as error text, so back press becomes allowed and retry appears, the
        // same as for a failure.
        @Override
        public void onDfuAborted(String deviceAddress) {
            setProgressText(R.string.dfu_status_aborted);
            // Wait a bit before cancelling the notification
            new Handler().postDelayed(() -> {
                getView().showError(R.string.dfu_status_aborted);
                setError(mContext.getString(R.string.dfu_status_aborted));
                cancelNotification();
            }, 200);
        }

        // For example, percent 42 gives a determinate bar, "42%" from getProgressPercentage and
        // the formatted uploading text. The speed and part arguments are ignored.
        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed,
                                      int currentPart, int partsTotal) {
            setIndeterminate(false);
            setProgressPercentage(percent);
            setProgressText(mContext.getString(R.string.dfu_uploading_percentage, percent));
        }

        // The library's message becomes the stored error. The error code and type are not looked
        // at.
        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            if (mResumed) {
                getView().showError(message);
                setError(message);
                new Handler().postDelayed(FirmwareUpdateActivityViewModel.this::cancelNotification, 200);
            } else {
                setError(message);
            }
        }
    };

    /**
     * Clears the error first so the progress view returns, then restarts the service with the
     * firmware Uri already held; without one (a refusal or a failed download) the checks and the
     * download run again.
     */
    private final View.OnClickListener mOnRetryClickListener = v -> {
        setRetryVisibility(View.GONE);
        setProgressText(null);
        setError(null);
        if (mFirmwareUri == null) validateAndStartDownloadingFirmware(); else startUpdate();
    };

    /**
     * The collaborators are injected; the context is the activity context.
     */
    @Inject
    public FirmwareUpdateActivityViewModel(@ActivityContext Context context,
                                           Profile localProfile,
                                           CollectionApiService collectionApiService,
                                           Navigator navigator) {
        mContext = context;
        mLocalProfile = localProfile;
        mNavigator = navigator;
        mCollectionApiService = collectionApiService;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Register the DFU listeners
        DfuServiceListenerHelper.registerProgressListener(mContext, mDfuProgressListener);
        DfuServiceListenerHelper.registerLogListener(mContext, mDfuLogListener);

        mResumed = true;

        // Update the user interface depending on current state
        if (mDfuCompleted) {
            setDfuComplete();
        }

        // Replays an error that arrived while the screen was away, both as the view's error
        // display and as bound state.
        if (mDfuError != null) {
            getView().showError(mDfuError);
            setError(mDfuError);
            cancelNotification();
        }

        // The state stays, as the screen still shows it and back press and retry rest on it.
        if (mDfuCompleted || (mDfuError != null)) {
            cancelNotification();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;

        // Unregister the DFU listeners
        DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
        DfuServiceListenerHelper.unregisterLogListener(mContext, mDfuLogListener);
    }

    /**
     * Cancels a download still in flight. It does not touch a DFU service that has already
     * started.
     */
    public void onStop() {
        if (mDisposable != null) {
            mDisposable.clear();
            mDisposable.dispose();
        }
    }

    /**
     * Entry point from the activity's onResume. It reads the device once, then either refuses with
     * an error or starts the download.
     */
    public void update(String deviceId) {
        Log.v(TAG, "update called with deviceId: " + deviceId);
        // A resume starts over only at first or after a stop cancelled the download; a running
        // download or update, its error or its result stays, and only retry starts it again.
        if (mDevice != null && (mFirmwareUri != null || mDfuError != null || !mDisposable.isDisposed())) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            Device device = realm.where(Device.class)
                    .equalTo("mId", deviceId)
                    .findFirst();
            // No stored device with this id: nothing is started, and the screen keeps its initial
            // indeterminate progress.
            if (device == null) {
                return;
            }
            mDevice = realm.copyFromRealm(device);
            validateAndStartDownloadingFirmware();
        } finally {
            realm.close();
        }
    }

    /**
     * Logs the latest firmware's name, release date and version, then picks one outcome. Battery
     * 80 with an update required starts the download. Battery 30 gives the low-battery error.
     * Battery 80 with no update required gives the generic error. Both errors show retry and allow
     * back press.
     */
    private void validateAndStartDownloadingFirmware() {
        Firmware latestFirmware = mLocalProfile.getLatestFirmware();
        RealmList<NameValue> name = latestFirmware.getName();
        Date releaseDate = latestFirmware.getReleaseDate();
        RealmList<NameValue> version = latestFirmware.getVersion();

        Log.v(TAG, "name: " + name + ", release date: " + releaseDate + ", version: " + version);

        if (canUpdate()) {
            downloadFirmwareFile(mLocalProfile.getLatestFirmware());
        } else {
            if (getBatteryLevel() < MIN_BATTERY_LEVEL) {
                setError(mContext.getString(R.string.error_firmware_update_low_battery));
            } else {
                setError(mContext.getString(R.string.error_firmware_update));
            }
        }
    }

    /**
     * Any download failure shows the generic error with retry. mFirmwareUri stays null, so retry
     * downloads again.
     */
    private void downloadFirmwareFile(Firmware firmware) {
        mDisposable = new CompositeDisposable();
        mDisposable.add(mCollectionApiService.downloadFirmware(firmware.getDownloadUri())
                .subscribe(
                        this::setFirmwareUriAndStartUpdate,
                        e -> setError(mContext.getString(R.string.error_firmware_update))
                ));
    }

    public void setFirmwareUriAndStartUpdate(Uri firmwareUri) {
        mFirmwareUri = firmwareUri;
        startUpdate();
    }

    /**
     * From Android 8 (O), notifications need a channel, so one is created first. The bond is not
     * kept and packet receipt notifications are on. Exceptions from setZip or start are logged
     * and shown as the generic update error with retry.
     */
    private void startUpdate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(mContext);
        }

        // MAC address and name come from the copied device. Forced DFU is off and buttonless
        // secure DFU is enabled.
        final DfuServiceInitiator starter = new DfuServiceInitiator(mDevice.getMacAddress())
                .setDeviceName(mDevice.getDeviceName())
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(true)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);

        try {
            starter.setZip(mFirmwareUri);
            mController = starter.start(mContext, DfuService.class);
        } catch (Exception e) {
            Log.e(TAG, "startUpdate: ", e);
            setError(mContext.getString(R.string.error_firmware_update));
        }
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Removes the DFU service's notification by the library's fixed notification id.
     */
    private void cancelNotification() {
        getNotificationManager().cancel(DfuBaseService.NOTIFICATION_ID);
    }

    private int getBatteryLevel() {
        return mDevice.getBatteryLevel();
    }

    /**
     * A device with no recorded version is compared as "0.0".
     */
    public String getFirmwareVersion() {
        String firmwareVersion = mDevice.getFirmwareVersion();
        return firmwareVersion == null
                ? "0.0"
                : firmwareVersion;
    }

    /**
     * The battery check comes first: 49 fails, while 50 goes on to ask the latest firmware whether
     * this device's version needs it.
     */
    public boolean canUpdate() {
        if (getBatteryLevel() < MIN_BATTERY_LEVEL) {
            // Battery level too low.
            return false;
        }

        return mLocalProfile.getLatestFirmware().requireUpdate(getFirmwareVersion());
    }


    @Bindable
    public boolean getIndeterminate() {
        return mIndeterminate;
    }

    public void setIndeterminate(boolean indeterminate) {
        mIndeterminate = indeterminate;
        notifyPropertyChanged(22);
    }


    @Bindable
    public String getProgressText() {
        return mProgressText;
    }

    /**
     * Resolves a string resource. The String overload takes raw text, and null clears it.
     */
    public void setProgressText(int resId) {
        mProgressText = mContext.getString(resId);
        notifyPropertyChanged(36);
        notifyPropertyChanged(46);
    }

    public void setProgressText(String text) {
        mProgressText = text;
        notifyPropertyChanged(36);
        notifyPropertyChanged(46);
    }


    /**
     * Always formatted from the stored integer, for example 75 becomes "75%".
     */
    @Bindable
    public String getProgressPercentage() {
        return String.format("%d%%", mProgressPercentage);
    }

    @Bindable
    public String getError() {
        return mDfuError;
    }

    @Bindable
    public int getRetryVisibility() {
        return mRetryVisibility;
    }

    public void setRetryVisibility(int retryVisibility) {
        mRetryVisibility = retryVisibility;
        notifyPropertyChanged(40);
    }

    /**
     * Both null and empty text hide the error.
     */
    @Bindable
    public int getErrorVisibility() {
        return TextUtils.isEmpty(mDfuError) ? View.GONE : View.VISIBLE;
    }

    /**
     * Null or empty text hides retry and any other text shows it. Retry clears the error through
     * here with null, so canBackPress turns false again.
     */
    public void setError(String dfuError) {
        mDfuError = dfuError;
        notifyPropertyChanged(15);
        notifyPropertyChanged(36);
        notifyPropertyChanged(37);
        notifyPropertyChanged(46);
        notifyPropertyChanged(18);
        setRetryVisibility(TextUtils.isEmpty(mDfuError) ? View.GONE : View.VISIBLE);
    }

    public void setProgressPercentage(int percentage) {
        mProgressPercentage = percentage;
        notifyPropertyChanged(35);
    }

    /**
     * Visible only while the update has neither completed nor failed.
     */
    @Override
    public int getProgressVisibility() {
        return (!mDfuCompleted && TextUtils.isEmpty(mDfuError))
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getStateVisibility() {
        return mDfuCompleted ? View.GONE : View.VISIBLE;
    }

    public View.OnClickListener getOnRetryClickListener() {
        return mOnRetryClickListener;
    }

    /**
     * Sets the flag before notifying, so the visibility getters read the new state. It notifies
     * the same property ids as setError. The navigator finishes the activity with OK after 3000
     * ms.
     */
    private void setDfuComplete() {
        mDfuCompleted = true;
        setProgressText(R.string.dfu_uploading_complete);
        notifyPropertyChanged(15);
        notifyPropertyChanged(36);
        notifyPropertyChanged(37);
        notifyPropertyChanged(46);
        notifyPropertyChanged(18);

        new Handler().postDelayed(mNavigator::finishActivityWithResultOk, 3000);
    }

    /**
     * Back press is allowed only once the update has completed or some error text, even empty, is
     * stored.
     */
    public boolean canBackPress() {
        if (mDfuCompleted)
            return true;

        Log.v(TAG, "canBackPress mDfuError: " + mDfuError);
        return mDfuError != null;
    }
}
