/*
 * Runs zero-offset and crank-length changes over BLE and finishes each run by counting successful
 * indications. Each public method stores the device and callbacks, replaces the queued actions,
 * and records how many indications to expect. It then starts the action manager with this class as
 * the callback. onIndicationReceived decodes each successful indication through
 * handleIndicationReceived and closes the connection once the count reaches the expected number.
 * onDone saves the device and onFail reports the failure; both then call cleanUp.
 */
package com.telnetro.iq2.ble.managers

import android.content.Context
import com.telnetro.iq2.ble.PowerMeterConstants
import com.telnetro.iq2.bluetooth.PowerMeterBleActionManager
import com.telnetro.iq2.bluetooth.actions.ReadCrankLengthAction
import com.telnetro.iq2.bluetooth.actions.Tag
import com.telnetro.iq2.bluetooth.actions.WriteCrankAction
import com.telnetro.iq2.bluetooth.actions.WriteZeroOffsetAction
import com.telnetro.iq2.bluetooth.callbacks.SettingsCallback
import com.telnetro.iq2.data.model.Device
import com.telnetro.iq2.data.model.Profile

class IndicationManager(context: Context) : DeviceManager(), SettingsCallback {
    private val tag = "BleIndicationManager"
    private val actionManager = PowerMeterBleActionManager(context)
    private var indicationCount = 0
    private var expectedIndicationCount = 0

    fun setZeroOffset(
        device: Device,
        doneCallback: () -> Unit,
        failCallback: () -> Unit
    ) {
        this.device = device

        this.doneCallback = doneCallback
        this.failCallback = failCallback

        actionManager.clearActions()

        val zeroOffsetCommand = byteArrayOf(PowerMeterConstants.OP_CODE_ZERO_OFFSET_SET)

        actionManager.addAction(WriteZeroOffsetAction(zeroOffsetCommand))
        // One action is queued, so a single successful indication finishes the run.
        expectedIndicationCount = actionManager.actionCount()

        actionManager.execute(device.macAddress, this)
    }

    fun setCrankLength(
        device: Device,
        profile: Profile,
        doneCallback: () -> Unit,
        failCallback: () -> Unit
    ) {
        this.device = device
        this.profile = profile

        this.doneCallback = doneCallback
        this.failCallback = failCallback

        actionManager.clearActions()

        actionManager.addAction(WriteCrankAction(createCrankLengthSetCommand(profile)))
        // The read-back yields a second indication whose payload sets device.crankLength, so this
        // run expects two.
        actionManager.addAction(ReadCrankLengthAction(createReadCrankCommand()))

        expectedIndicationCount = actionManager.actionCount()

        actionManager.execute(device.macAddress, this)
    }

    /**
     * Reads, writes and notifications play no part here; only indications move this manager
     * forward.
     */
    override fun onRead(tag: Tag, value: ByteArray?) {}

    override fun onWritten(tag: Tag, value: ByteArray?) {}

    override fun onNotificationReceived(value: ByteArray?) {}

    override fun onIndicationReceived(value: ByteArray?) {
        if (value == null) return

        // A status byte other than 1 reports failure and closes the connection. The indication is
        // not counted, so the counters stay reset by onFail for the next run.
        if (value[2] != 0x01.toByte()) {
            onFail()
            actionManager.closeConnection()
            return
        } else {
            handleIndicationReceived(value)
        }

        indicationCount++

        if (indicationCount == expectedIndicationCount) {
            actionManager.closeConnection()
        }
    }

    override fun onDone() {
        // Saving comes before cleanUp because cleanUp sets device to null.
        saveToRealm()
        doneCallback?.invoke()
        cleanUp()
    }

    override fun onFail() {
        failCallback?.invoke()
        cleanUp()
    }

    override fun resetCounts() {
        indicationCount = 0
        expectedIndicationCount = 0
    }
}
