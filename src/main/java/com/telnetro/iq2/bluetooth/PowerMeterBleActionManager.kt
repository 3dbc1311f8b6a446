/*
 * Drives a power meter by queueing Action objects and running them one at a time through
 * PowerMeterBleManager, whose connection and data callbacks come back to this class. execute
 * connects when idle or resumes the queue when connected, and reaching READY through onDeviceReady
 * starts the first action. Each read or write that succeeds is reported to the SettingsCallback,
 * removed from the head of the queue, and followed by the next action. A failure reports onFail
 * and disconnects. When the disconnect arrives, the queue and callback are cleared, and the result
 * is reported as done or failed depending on whether the close was requested.
 */
package com.telnetro.iq2.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import android.util.Log
import com.telnetro.iq2.bluetooth.actions.Action
import com.telnetro.iq2.bluetooth.actions.Tag
import com.telnetro.iq2.bluetooth.callbacks.SettingsCallback
import com.telnetro.iq2.bluetooth.enums.ConnectionStatus
import java.util.LinkedList
import no.nordicsemi.android.ble.data.Data

/**
 * Consumes actions, sequentially in the order they arrive. Does not execute them concurrently.
 *
 * */
class PowerMeterBleActionManager(val context: Context) : PowerMeterBleManagerCallbacks {

    private val tag = "ActionManager"

    private val bleManager = PowerMeterBleManager(context)

    private val actions = LinkedList<Action>()

    private var settingsCallback: SettingsCallback? = null

    /**
     * The setter acts only on a real change, so assigning the current status again does nothing;
     * for example, onError while already NONE reports no failure.
     */
    private var connectionStatus: ConnectionStatus =
        ConnectionStatus.NONE
        set(value) {
            val oldValue = field
            field = value

            if (field != oldValue) {
                onConnectionStatusChanged(oldValue)
            }
        }

    init {
        bleManager.setGattCallbacks(this)
    }

    fun execute(macAddress: String, settingsCallback: SettingsCallback) {
        this.settingsCallback = settingsCallback

        execute(macAddress)
    }

    /**
     * Calls made while INITIALISING or CLOSING are ignored; queued actions wait until
     * onDeviceReady sets READY.
     */
    fun execute(macAddress: String) {
        when (connectionStatus) {
            ConnectionStatus.NONE -> connect(macAddress)

            ConnectionStatus.READY -> doNextAction()

            else -> {}
        }
    }

    fun clearActions() {
        actions.clear()
    }

    private fun connect(macAddress: String) {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = manager.adapter
        val bluetoothTarget = bluetoothAdapter.getRemoteDevice(macAddress)

        if (bluetoothTarget == null) {
            Log.w(tag, "No device found for saved mac address: $macAddress")
            connectionStatus = ConnectionStatus.NONE
            return
        }

        Log.d(tag, "Connecting to device on mac address: $macAddress")

        // The status is set before connecting so that a later fall to NONE is seen as leaving
        // INITIALISING and reports onFail.
        connectionStatus = ConnectionStatus.INITIALISING
        bleManager.connect(bluetoothTarget).enqueue()
    }

    private fun onConnectionStatusChanged(oldStatus: ConnectionStatus) {
        Log.wtf(tag, "connection status changed from \u001B[36m[$oldStatus]\u001B[37m to \u001B[36m[$connectionStatus]\u001B[37m")
        when (connectionStatus) {
            ConnectionStatus.READY ->
                doNextAction()

            ConnectionStatus.NONE ->
                if (oldStatus == ConnectionStatus.INITIALISING) {
                    settingsCallback?.onFail()
                    // Reported once: the disconnect that follows reports nothing more.
                    settingsCallback = null
                }

            else -> {}
        }
    }

    fun closeConnection() {
        connectionStatus = ConnectionStatus.CLOSING
        bleManager.disconnect().enqueue()
    }

    /**
     * The old status is read before the reset: after closeConnection it is CLOSING, so onDone
     * fires, while a disconnect from READY fires onFail. callFailure has already nulled the
     * callback, so a failure is never followed by done.
     */
    private fun connectionClosed() {
        val previousStatus = connectionStatus
        connectionStatus = ConnectionStatus.NONE

        if (previousStatus == ConnectionStatus.CLOSING) {
            settingsCallback?.onDone()
        } else {
            settingsCallback?.onFail()
        }
        cleanUp()
    }

    private fun callFailure() {
        settingsCallback?.onFail()
        // Reported once: the requested disconnect below must not report done as well.
        settingsCallback = null
        closeConnection()
    }

    private fun cleanUp() {
        actions.clear()
        settingsCallback = null
    }

    fun addAction(action: Action) {
        actions.add(action)
    }

    fun actionCount(): Int {
        return actions.size
    }

    /**
     * The action stays at the head while it runs and is removed only by actionSuccess. With an
     * empty queue this returns and the connection stays open.
     */
    private fun doNextAction() {
        val action = actions.firstOrNull()
            ?: return

        when (action.tag) {
            Tag.READ_SERIAL_NUMBER,
            Tag.READ_FIRMWARE_VERSION,
            Tag.READ_BATTERY_LEVEL,
            Tag.READ_DEVICE_NAME,
            Tag.READ_ERROR_CODES -> bleManager.read(action)

            Tag.WRITE_CRANK,
            Tag.WRITE_MASTER_SLAVE,
            Tag.WRITE_ZERO_OFFSET,
            Tag.WRITE_PAIR_SERIAL,
            Tag.WRITE_POWER_GAIN,
            Tag.READ_POWER_GAIN,
            Tag.READ_CRANK_LENGTH -> bleManager.write(action)

            // CLOSE is not dequeued first; cleanUp discards it with the rest of the queue once the
            // disconnect arrives.
            Tag.CLOSE -> closeConnection()

            else ->
                Unit
        }
    }

    /**
     * The check avoids NoSuchElementException from removeFirst when the queue has been cleared by
     * clearActions or cleanUp while the request was in flight.
     */
    private fun actionSuccess() {
        if (actions.isNotEmpty()) {
            actions.removeFirst()
        }
    }

    override fun onReadDone(action: Action, data: Data?) {
        Log.w(tag, "onReadDone for: ${action.tag}")
        settingsCallback?.onRead(action.tag, data?.value)
        // This blocks the thread delivering the callback for 100 ms before the next request is
        // sent.
        Thread.sleep(100)
        actionSuccess()
        doNextAction()
    }

    override fun onReadFailed(action: Action) {
        Log.e(tag, "onReadFailed for ${action.tag}")
        callFailure()
    }

    override fun onWritten(action: Action, data: Data?) {
        Log.w(tag, "onWritten for: ${action.tag}")
        settingsCallback?.onWritten(action.tag, data?.value)
        Thread.sleep(100)
        actionSuccess()
        doNextAction()
    }

    override fun onWriteFailed(action: Action) {
        Log.e(tag, "onWriteFailed for ${action.tag}")
        callFailure()
    }

    /**
     * Indications and notifications are passed on raw and leave the action queue untouched.
     */
    override fun onIndicationReceived(
        characteristic: BluetoothGattCharacteristic,
        data: Data?
    ) {
        Log.w(tag, "onIndicationReceived with: ${ByteUtils.logValue(data?.value)}")
        settingsCallback?.onIndicationReceived(data?.value)
    }

    override fun onNotificationReceived(
        characteristic: BluetoothGattCharacteristic,
        data: Data?
    ) {
        Log.w(tag, "onNotificationReceived with: ${ByteUtils.logValue(data?.value)}")
        settingsCallback?.onNotificationReceived(data?.value)
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        Log.i(tag, "onDeviceDisconnecting")
    }

    override fun onDeviceDisconnected(device: BluetoothDevice) {
        Log.i(tag, "onDeviceDisconnected")
        connectionClosed()
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        Log.i(tag, "onDeviceConnected")
    }

    /**
     * When this happens during setup, the setter sees a change from INITIALISING and reports
     * onFail once.
     */
    override fun onDeviceNotSupported(device: BluetoothDevice) {
        Log.i(tag, "onDeviceNotSupported")
        connectionStatus = ConnectionStatus.NONE
    }

    override fun onBondingFailed(device: BluetoothDevice) {
        Log.e(tag, "onBondingFailed")
        connectionStatus = ConnectionStatus.NONE
    }

    override fun onServicesDiscovered(device: BluetoothDevice, optionalServicesFound: Boolean) {
        Log.i(tag, "onServicesDiscovered")
    }

    override fun onBondingRequired(device: BluetoothDevice) {
        Log.i(tag, "onBondingRequired")
    }

    override fun onLinkLossOccurred(device: BluetoothDevice) {
        Log.e(tag, "onLinkLossOccurred")
    }

    override fun onBonded(device: BluetoothDevice) {
        Log.i(tag, "onBonded")
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        Log.i(tag, "onDeviceReady")
        connectionStatus = ConnectionStatus.READY
    }

    override fun onError(device: BluetoothDevice, message: String, errorCode: Int) {
        Log.e(tag, "onError")
        connectionStatus = ConnectionStatus.NONE
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        Log.i(tag, "onDeviceConnecting")
    }
}
