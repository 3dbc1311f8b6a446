/*
 * Writes a power gain to the device and reads it back, finishing when the expected number of
 * notifications has arrived. setPowerGain queues the write, the read and a trailing CloseAction.
 * Each notification is decoded by handleNotificationReceived and counted. onDone saves the device
 * before the callback fires and cleanUp clears state.
 */
package com.telnetro.iq2.ble.managers

import android.content.Context
import android.util.Log
import com.telnetro.iq2.bluetooth.PowerMeterBleActionManager
import com.telnetro.iq2.bluetooth.actions.CloseAction
import com.telnetro.iq2.bluetooth.actions.ReadPowerGainAction
import com.telnetro.iq2.bluetooth.actions.Tag
import com.telnetro.iq2.bluetooth.actions.WritePowerGainAction
import com.telnetro.iq2.bluetooth.callbacks.SettingsCallback
import com.telnetro.iq2.data.model.Device

class NotificationManager(context: Context) : DeviceManager(), SettingsCallback {
    private val tag = "BleNotificationManager"
    private val actionManager = PowerMeterBleActionManager(context)
    private var notificationCount = 0
    private var expectedNotificationCount = 0

    fun setPowerGain(
        device: Device,
        gain: Float,
        doneCallback: () -> Unit,
        failCallback: () -> Unit
    ) {
        this.device = device

        this.doneCallback = doneCallback
        this.failCallback = failCallback

        actionManager.clearActions()

        actionManager.addAction(WritePowerGainAction(createWritePowerGainCommand(device, gain)))
        actionManager.addAction(ReadPowerGainAction(createReadPowerGainCommand()))

        // Taken before CloseAction is added, so it counts only the write and the read: two.
        expectedNotificationCount = actionManager.actionCount()

        actionManager.addAction(CloseAction())

        actionManager.execute(device.macAddress, this)
    }

    override fun onRead(tag: Tag, value: ByteArray?) {}

    /**
     * Writes are not counted; only notifications complete the run.
     */
    override fun onWritten(tag: Tag, value: ByteArray?) {
    }

    override fun onNotificationReceived(value: ByteArray?) {
        Log.d(tag, "onNotificationReceived")
        if (value == null) return
        handleNotificationReceived(value)

        // Every non-null notification is counted, even one whose op code
        // handleNotificationReceived ignores.
        notificationCount++

        if (notificationCount == expectedNotificationCount) {
            actionManager.closeConnection()
        }
    }

    override fun onIndicationReceived(value: ByteArray?) { }

    override fun onDone() {
        // Saved before cleanUp, which sets device to null.
        saveToRealm()
        doneCallback?.invoke()
        cleanUp()
    }

    override fun onFail() {
        failCallback?.invoke()
        cleanUp()
    }

    override fun resetCounts() {
        notificationCount = 0
        expectedNotificationCount = 0
    }
}
