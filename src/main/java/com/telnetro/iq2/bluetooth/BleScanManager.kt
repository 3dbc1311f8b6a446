/*
 * Scans for Bluetooth LE devices that advertise the cycling power service UUID, using low-latency
 * settings, and passes each device found to a listener supplied by the caller. startScan stores
 * three listeners: one for devices, one for error codes and one for the stop. It cancels any scan
 * and timeout still pending, schedules stopScan after 15 seconds and starts a fresh ScanCallback.
 * stopScan flushes pending results, stops the scanner, calls the stop listener, then clears every
 * listener, so the next scan must pass in new ones.
 */
package com.telnetro.iq2.bluetooth

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.ParcelUuid
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class BleScanManager {

    private val TAG = "BleScanManager"
    private val scanner = BluetoothLeScannerCompat.getScanner()
    private val cyclePowerFilter = ScanFilter.Builder()
        .setServiceUuid(ParcelUuid.fromString(BluetoothUUID.SERVICE_UUID_CYCLE_POWER_STRING)).build()

    private val filters = listOf(cyclePowerFilter)
    /**
     * A report delay of zero asks for results one at a time through onScanResult instead of in
     * batches.
     */
    private var scanSettings: ScanSettings = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .setReportDelay(0)
        .setUseHardwareBatchingIfSupported(true)
        .build()

    private val scanDuration = 15_000L
    private val stopScanRunnable = Runnable {
        stopScan()
    }
    /**
     * Handler() with no argument binds to the Looper of the constructing thread, so the 15-second
     * timeout runs there.
     */
    private val handler = Handler()

    private var callback: ((BluetoothDevice) -> Unit)? = null
    private var failure: ((Int) -> Unit)? = null
    private var stopCallback: (() -> Unit)? = null
    private var scanCallback: ScanCallback? = null

    private fun createScanCallback(): ScanCallback {
        return object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                callback?.invoke(result.device)
            }

            /**
             * Batches are unpacked so the listener sees one device per call, as with single
             * results; the same device can be reported more than once.
             */
            override fun onBatchScanResults(results: List<ScanResult>) {
                results.forEach {
                    callback?.invoke(it.device)
                }
            }

            override fun onScanFailed(errorCode: Int) {
                failure?.invoke(errorCode)
            }
        }
    }

    fun startScan(
        callback: (BluetoothDevice) -> Unit,
        failure: (Int) -> Unit,
        stopCallback: () -> Unit
    ) {
        this.callback = callback
        this.failure = failure
        this.stopCallback = stopCallback

        // A scan still running is stopped, with its timeout, so it cannot run on or end this one.
        scanCallback?.let { scanner.stopScan(it) }
        handler.removeCallbacks(stopScanRunnable)

        handler.postDelayed(stopScanRunnable, scanDuration)

        scanCallback = createScanCallback()
        scanner.startScan(
            filters,
            scanSettings,
            scanCallback!!
        )
    }

    fun stopScan() {
        scanCallback?.let {
            scanner.flushPendingScanResults(it)
            scanner.stopScan(it)
        }
        // The stop listener is cleared right after it runs, so it fires once per scan and a second
        // stopScan call notifies no one.
        stopCallback?.invoke()
        stopCallback = null
        callback = null
        failure = null
        scanCallback = null
        // Passing null drops every pending runnable, including the timeout, so a manual stop
        // leaves no delayed stop behind.
        handler.removeCallbacksAndMessages(null)
    }
}
