/*
 * Drives the bonding page. It writes the current profile's power meter settings through
 * PowerMeterHelper and shows progress as a percentage. It then stores the profile in Realm, marks
 * it selected and sends the stored device serials to AuthApiService before the view advances. The
 * write starts from setViewVisiblity when the visibility count reaches one, and onStop, through
 * cleanUp, drops a pending request and resets that count. A failure in the write or the request
 * replaces the loader with error text and a retry button.
 */
package com.telnetro.iq2.ui.onboarding.configuration.bond;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.Bindable;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.R;
import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.ble.PowerMeterHelper;
import com.telnetro.iq2.bluetooth.old.BlueToothController;
import com.telnetro.iq2.bluetooth.old.LocalBluetoothDevice;
import com.telnetro.iq2.bluetooth.old.LocalBluetoothGatt;
import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.data.model.Device;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingViewModel;

import telnetro.com.pronto.response.RegisterResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BondFragmentViewModel extends OnboardingViewModel<BondFragmentView> implements IBondFragmentViewModel, LocalBluetoothDevice.onDeviceConnectedListener {

    private static final String TAG = BondFragmentViewModel.class.getSimpleName();
    private final Context mContext;
    private final Realm mRealm;
    private final AuthApiService mAuthApiService;
    private final PowerMeterHelper mPowermeterHelper;
    private final RealmModelHelper mRealmModelHelper;
    private final BlueToothController mBlueToothController;
    /**
     * App-level Profile, a different type from the data model Profile that getView().getProfile()
     * returns; here it only records which stored profile is selected.
     */
    private final Profile mLocalProfile;
    private int mPercentage;
    /**
     * Filled lazily by getDevices from the view's profile and then kept, so a profile swapped in
     * later is not seen.
     */
    private RealmList<Device> mDevices;
    private String mErrorText;
    private int mRetryVisibility = View.GONE;
    private int mLoaderVisibility = View.VISIBLE;
    private int mErrorVisibility = View.GONE;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Number of visible setViewVisiblity calls since the last cleanUp.
     */
    private int mVisibilityCount = 0;

    @Inject
    public BondFragmentViewModel(@ActivityContext Context context, Realm realm, AuthApiService authApiService, PowerMeterHelper powerMeterHelper, RealmModelHelper realmModelHelper, Profile localProfile,BlueToothController blueToothController) {
        mContext = context;
        mRealm = realm;
        mAuthApiService = authApiService;
        mPowermeterHelper = powerMeterHelper;
        mRealmModelHelper = realmModelHelper;
        mLocalProfile = localProfile;
        mBlueToothController = blueToothController;
    }

    @Override
    public void attachView(BondFragmentView view, Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onStop() {
        cleanUp();
    }

    /**
     * Needs an attached view whose getProfile is non-null on the first call, since the result is
     * dereferenced without a check.
     */
    List<Device> getDevices() {
        if (mDevices == null) {
            mDevices = getView().getProfile().getDevices();
        }
        return mDevices;
    }

    @Bindable
    public String getPercentage() {
        // Adds a literal percent sign to the stored integer, so 42 becomes "42%".
        return String.format("%d%%", mPercentage);
    }

    public void setPercentage(int percentage) {
        mPercentage = percentage;
        notifyPropertyChanged(34);
    }

    @Override
    public void setViewVisiblity(boolean isVisible) {
        // Counts only visible calls, as a page kept off screen is told it is hidden. The write runs
        // only on the first visible call after construction or cleanUp.
        if (isVisible)
            mVisibilityCount++;
        notifyPropertyChanged(10);
        // Example: construction leaves the count at 0. A hidden call keeps it at 0 with no write.
        // The first visible call makes it 1 and writes. A second visible call, such as
        // onFragmentSelected after setUserVisibleHint(true), makes it 2 and does not write again
        // until cleanUp resets it.
        if (mVisibilityCount == 1) {
            writePowerMeterSettings();
        }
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
     * Null or empty text means no error: the loader shows, and the retry and error views hide. Any
     * other text hides the loader and shows both.
     */
    public void setErrorText(String errorText) {
        mErrorText = errorText;
        if (!TextUtils.isEmpty(errorText)) {
            setLoaderVisibility(View.GONE);
            setRetryVisibility(View.VISIBLE);
            setErrorVisibility(View.VISIBLE);
        } else {
            setLoaderVisibility(View.VISIBLE);
            setRetryVisibility(View.GONE);
            setErrorVisibility(View.GONE);
        }
        notifyPropertyChanged(16);
    }

    private void clearUI() {
        setErrorText(null);
        setPercentage(0);
    }

    @Bindable
    public int getRetryVisibility() {
        return mRetryVisibility;
    }

    private void setRetryVisibility(int retryVisibility) {
        mRetryVisibility = retryVisibility;
        notifyPropertyChanged(40);
    }

    @Bindable
    public int getLoaderVisibility() {
        return mLoaderVisibility;
    }

    private void setLoaderVisibility(int loaderVisibility) {
        mLoaderVisibility = loaderVisibility;
        notifyPropertyChanged(26);
    }

    /**
     * Retry restarts the whole flow from the settings write, not only the failed server request,
     * after clearUI resets to loading at 0%.
     */
    private final View.OnClickListener mOnRetryClickListener = v -> {
        clearUI();
        writePowerMeterSettings();
    };

    public View.OnClickListener getOnRetryClickListener() {
        return mOnRetryClickListener;
    }

    @Override
    public void onDeviceConnected(LocalBluetoothGatt gatt) {

    }

    /**
     * Hands the profile to PowerMeterHelper with three callbacks. Progress updates the percentage.
     * Success persists the profile and continues to the server update. Failure shows the Bluetooth
     * settings error.
     */
    private void writePowerMeterSettings() {
        // Fully qualified because the imported Profile is the app-level class held in
        // mLocalProfile.
        com.telnetro.iq2.data.model.Profile profile = getView().getProfile();
        mPowermeterHelper.setPowerMeterSettings(
                profile,
                percentage -> {
                    setPercentage(percentage);
                    return null;
                },
                () -> {
                    com.telnetro.iq2.data.model.Profile realmProfile = mRealmModelHelper.storeProfile(profile);
                    // The stored copy's id, not the view's instance, is recorded as the selected
                    // profile.
                    mLocalProfile.setSelectedProfile(realmProfile.getId());
                    updateProfile();
                    return null;
                },
                () -> {
                    setErrorText(mContext.getString(R.string.error_setting_bluetooth_values));
                    return null;
                }
        );
    }

    /**
     * Sends the serials of every Device in Realm, not just this profile's, and skips null or empty
     * ones; with no devices, an empty list is sent.
     */
    private void updateProfile() {
        //Get all devices from realm
        RealmResults<Device> devices = mRealm.where(Device.class).findAll();
        List<String> serials = new ArrayList<>();
        for (Device device : devices) {
            if (!TextUtils.isEmpty(device.getSerialNumber())) {
                serials.add(device.getSerialNumber());
            }
        }
        // The result arrives in onUpdate or onError; cleanUp clears the container, so neither runs
        // for a request made before the page stopped.
        mCompositeDisposable.add(
                mAuthApiService.updateProfileSerials(serials)
                        .subscribe(
                                this::onUpdate,
                                this::onError
                        )
        );
    }

    private void onUpdate(RegisterResponse registerResponse) {
        Log.e(TAG, "onUpdate");
        // Success moves the pager on through OnboardingViewModel.onNext, which calls the view's
        // onNext.
        onNext();
    }

    private void onError(Throwable throwable) {
        Log.e(TAG, "onError: ", throwable);
        // Shows the error and retry, which runs the whole bond again.
        setErrorText(mContext.getString(R.string.error_general_error_message));
    }

    @Bindable
    public String getDescriptionText() {
        // Inserts the view's profile name into the description resource, so it needs an attached
        // view with a profile.
        return String.format(mContext.getString(R.string.onboarding_bonding_description_text), getView().getProfile().getName());
    }

    /**
     * Only shows a dialog with an OK button; it neither finishes the screen nor cancels the write.
     */
    public void pressBack() {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.in_progress_title))
                .setMessage(R.string.in_progress_message_cannot_close)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private void cleanUp() {
        // clear() keeps the container usable when the screen becomes visible again
        mCompositeDisposable.clear();
        // Resetting to 0 lets the next visible call start the write again.
        mVisibilityCount = 0;
    }
}
