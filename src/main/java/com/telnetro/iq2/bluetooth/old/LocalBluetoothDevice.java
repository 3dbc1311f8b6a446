package com.telnetro.iq2.bluetooth.old;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import com.telnetro.iq2.bluetooth.BleLog;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Holds at most one GATT connection to one BluetoothDevice. Connected callbacks and the timeout's
 * error callbacks run on the Android main thread.
 */
public class LocalBluetoothDevice {
    private static final String TAG = LocalBluetoothDevice.class.getSimpleName();
    private final BluetoothDevice mBluetoothDevice;
    private final Context mContext;
    private BluetoothGatt mGatt;
    private boolean mSelected = false;
    private boolean mIsConnecting = false;
    private final CompositeDisposable mTimeoutDisposable = new CompositeDisposable();

    private final List<onDeviceConnectionErrorListener> mErrorListener = new ArrayList<>();
    private final List<onDeviceConnectedListener> mOnDeviceConnectedListener = new ArrayList<>();
    private LocalBluetoothGatt mLocalBluetoothGatt;

    private onDeviceDisconnectedListener mOnDeviceDisconnectedListenerRemote;
    private static final Scheduler sDefaultObserveScheduler = AndroidSchedulers.mainThread();
    private static final Scheduler sDefaultSubscribeScheduler = Schedulers.io();

    /**
     * Attempt 0 plus three retries makes four connectGatt calls, so errors are reported after
     * about 4 x 15 s = 60 s without a connection.
     */
    private static final int MAX_RETRIES = 3;
    private static final int CONNECTION_RETRY_MS = 15000;

    public LocalBluetoothDevice(
            BluetoothDevice bluetoothDevice,
            Context context
    ) {
        mBluetoothDevice = bluetoothDevice;
        mContext = context;
    }

    private BluetoothManager getBluetoothManager() {
        return (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    void setOnDeviceDisconnectedListener(onDeviceDisconnectedListener listener) {
        mOnDeviceDisconnectedListenerRemote = listener;
    }

    /**
     * Dropping both references makes the next connect() open a new GATT instead of reusing a dead
     * one. The dead one is closed first, which frees its GATT client.
     */
    private onDeviceDisconnectedListener mOnDeviceDisconnectedListener = gatt -> {
        gatt.clearQueue();
        if (mGatt != null) {
            mGatt.close();
        }
        mLocalBluetoothGatt = null;
        mGatt = null;
        if (mOnDeviceDisconnectedListenerRemote != null) {
            mOnDeviceDisconnectedListenerRemote.onDeviceDisconnected(gatt);
        }
    };

    /**
     * Clearing the timeout stops the pending retry or error report for this connect and keeps the
     * container usable for the next connect.
     */
    private final onDeviceConnectedListener mLocalOnDeviceConnectedListener = localBluetoothGatt -> {
        mIsConnecting = false;
        mLocalBluetoothGatt = localBluetoothGatt;
        mTimeoutDisposable.clear();
        sDefaultObserveScheduler.scheduleDirect(() -> {
            for (onDeviceConnectedListener listener : mOnDeviceConnectedListener) {
                listener.onDeviceConnected(localBluetoothGatt);
            }
        });
    };


    public void connect(onDeviceConnectedListener onDeviceConnectedListener, onDeviceConnectionErrorListener onDeviceConnectionErrorListener, onDeviceReceivedNotifyListener onDeviceReceivedNotifyListener) {
        BleLog.info("Call connect attempt 0");
        connect(onDeviceConnectedListener, onDeviceConnectionErrorListener, onDeviceReceivedNotifyListener, 0);
    }

    private void connect(final onDeviceConnectedListener onDeviceConnectedListener, final onDeviceConnectionErrorListener onDeviceConnectionErrorListener, final onDeviceReceivedNotifyListener onDeviceReceivedNotifyListener, final int attempt) {
        BleLog.info("CONNECT");
        Log.i(TAG, String.format(Locale.US, "connecting, attempt: %s, mIsConnecting: %s", String.valueOf(attempt), mIsConnecting));
        // An open connection is reused: the caller's notify listener replaces the old one and the
        // caller is told on the main thread. With a null connected listener nothing happens, not
        // even the listener swap.
        if (mLocalBluetoothGatt != null && !mIsConnecting) {
            // Read now, as a disconnect before the task runs clears the field.
            final LocalBluetoothGatt openGatt = mLocalBluetoothGatt;
            sDefaultObserveScheduler.scheduleDirect(() -> {
                if (onDeviceConnectedListener != null) {
                    openGatt.setOnDeviceReceivedNotifyListener(onDeviceReceivedNotifyListener);
                    onDeviceConnectedListener.onDeviceConnected(openGatt);
                }
            });
        } else {
            // A second call made while connecting returns without registering its listeners.
            if (mIsConnecting) {
                return;
            }
            // Set before connectGatt so overlapping calls stop at the check above.
            mIsConnecting = true;
            LocalBluetoothGatt localBluetoothGatt = new LocalBluetoothGatt(mLocalOnDeviceConnectedListener, mOnDeviceDisconnectedListener, onDeviceConnectionErrorListener, onDeviceReceivedNotifyListener);
            // A retry passes the same listeners again and a new connect replaces the earlier ones.
            mErrorListener.clear();
            mOnDeviceConnectedListener.clear();
            mErrorListener.add(onDeviceConnectionErrorListener);
            mOnDeviceConnectedListener.add(onDeviceConnectedListener);
            Log.d(TAG, "connect: " + getBluetoothManager().getConnectionState(mBluetoothDevice, BluetoothProfile.GATT));

            // autoConnect false requests a direct connection attempt instead of waiting in the
            // background for the device. An attempt that timed out is closed first, so its client
            // is freed and sends no late callbacks.
            if (mGatt != null) {
                mGatt.close();
            }
            mGatt = mBluetoothDevice.connectGatt(mContext, false, localBluetoothGatt);
            localBluetoothGatt.setGatt(mGatt);

            // Retry, or report a connection error, if onDeviceConnected() was not called before the timeout
            mTimeoutDisposable.add(Completable.complete().delay(CONNECTION_RETRY_MS, TimeUnit.MILLISECONDS).subscribeOn(sDefaultSubscribeScheduler).observeOn(sDefaultObserveScheduler).doOnComplete(() -> {
                // Cleared first, otherwise the retry would return early at the mIsConnecting
                // check.
                mIsConnecting = false;
                if (attempt < MAX_RETRIES) {
                    BleLog.error("Do RETRY");
                    connect(onDeviceConnectedListener, onDeviceConnectionErrorListener, onDeviceReceivedNotifyListener, attempt + 1);
                } else {
                    for (onDeviceConnectionErrorListener errorListener : mErrorListener) {
                        errorListener.onDeviceConnectionError();
                    }
                }
            }).subscribe());
        }
    }

    public void disconnect() {
        BleLog.info("DISCONNECT");
        // disconnect() then close() also frees the GATT client; clearing the fields lets the next
        // connect() start a new connection. A pending attempt's timeout is cancelled, so it does
        // not retry.
        mTimeoutDisposable.clear();
        mIsConnecting = false;
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }

        if(mLocalBluetoothGatt != null) {
            mLocalBluetoothGatt = null;
        }
    }

    public interface onDeviceDisconnectedListener {
        void onDeviceDisconnected(LocalBluetoothGatt localBluetoothGatt);
    }

    public interface onDeviceReceivedNotifyListener {
        void onNotifyReceived(byte[] value);
    }

    public interface onDeviceConnectedListener {
        void onDeviceConnected(LocalBluetoothGatt localBluetoothGatt);
    }

    public interface onDeviceConnectionErrorListener {
        void onDeviceConnectionError();
    }
}
