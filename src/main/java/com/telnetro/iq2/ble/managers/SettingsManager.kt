/*
 * Applies a profile to the device or reads its state over BLE, reporting progress as a percentage.
 * writeSettings queues three writes followed by seven reads, and readAll queues only the seven
 * reads. Both end the queue with a CloseAction that is not counted. Plain reads fill battery
 * level, firmware version, serial number, device name and error codes directly, while crank length
 * and power gain arrive through the indication and notification handlers inherited from
 * DeviceManager. onDone saves the device and calls back, onFail calls back, and both clear state
 * through cleanUp.
 */
package com.telnetro.iq2.ble.managers

import android.content.Context
import android.util.Log
import com.telnetro.iq2.bluetooth.ByteUtils
import com.telnetro.iq2.bluetooth.PowerMeterBleActionManager
import com.telnetro.iq2.bluetooth.actions.CloseAction
import com.telnetro.iq2.bluetooth.actions.ReadBatteryLevelAction
import com.telnetro.iq2.bluetooth.actions.ReadCrankLengthAction
import com.telnetro.iq2.bluetooth.actions.ReadDeviceNameAction
import com.telnetro.iq2.bluetooth.actions.ReadErrorCodesAction
import com.telnetro.iq2.bluetooth.actions.ReadFirmwareVersionAction
import com.telnetro.iq2.bluetooth.actions.ReadPowerGainAction
import com.telnetro.iq2.bluetooth.actions.ReadSerialNumberAction
import com.telnetro.iq2.bluetooth.actions.Tag
import com.telnetro.iq2.bluetooth.actions.WriteCrankAction
import com.telnetro.iq2.bluetooth.actions.WriteMasterSlaveAction
import com.telnetro.iq2.bluetooth.actions.WritePairSerialAction
import com.telnetro.iq2.bluetooth.callbacks.SettingsCallback
import com.telnetro.iq2.data.model.Device
import com.telnetro.iq2.data.model.Profile

class SettingsManager(val context: Context) : DeviceManager(), SettingsCallback {
    private val logTag = "BleSettingsManager"
    private val actionManager = PowerMeterBleActionManager(context)
    /**
     * Number of counted actions in the current run, used as the divisor for progress.
     */
    private var actionCount = 0
    /**
     * Callbacks carrying a value received so far in the current run.
     */
    private var progressCount = 0

    fun writeSettings(
        device: Device,
        profile: Profile,
        doneCallback: () -> Unit,
        failCallback: () -> Unit,
        progressCallback: ((Int) -> Unit)?
    ) {
        this.device = device
        this.profile = profile

        this.doneCallback = doneCallback
        this.failCallback = failCallback
        this.progressCallback = progressCallback

        actionManager.clearActions()

        val crankCommand = createCrankLengthSetCommand(profile)
        val masterSlave = device.masterSlaveConfig
        val pairSerial = device.pairSerial

        Log.v(logTag, "Settings crank: ${ByteUtils.bytesToHex(crankCommand)} \n" +
                "master slave: $masterSlave \n" +
                " pair serial: $pairSerial \n ")

        actionManager.addAction(WriteMasterSlaveAction(masterSlave.toByteArray()))
        actionManager.addAction(WritePairSerialAction(pairSerial.toByteArray()))
        // Writes go in the order master/slave, pair serial, then crank length, and the crank
        // length is read back right after its write.
        actionManager.addAction(WriteCrankAction(crankCommand))
        actionManager.addAction(ReadCrankLengthAction(createReadCrankCommand()))
        actionManager.addAction(ReadPowerGainAction(createReadPowerGainCommand()))
        actionManager.addAction(ReadBatteryLevelAction())
        actionManager.addAction(ReadFirmwareVersionAction())
        actionManager.addAction(ReadSerialNumberAction())
        actionManager.addAction(ReadDeviceNameAction())
        actionManager.addAction(ReadErrorCodesAction())

        // Ten actions here; CloseAction is added afterwards so it never counts toward progress.
        actionCount = actionManager.actionCount()

        actionManager.addAction(CloseAction())

        actionManager.execute(device.macAddress, this)
    }

    /**
     * Unlike writeSettings, this leaves progressCallback as it is, so progress is reported only if
     * one is already set.
     */
    fun readAll(
        device: Device,
        doneCallback: () -> Unit,
        failCallback: () -> Unit
    ) {
        this.device = device

        this.doneCallback = doneCallback
        this.failCallback = failCallback

        actionManager.clearActions()

        actionManager.addAction(ReadCrankLengthAction(createReadCrankCommand()))
        actionManager.addAction(ReadPowerGainAction(createReadPowerGainCommand()))
        actionManager.addAction(ReadBatteryLevelAction())
        actionManager.addAction(ReadFirmwareVersionAction())
        actionManager.addAction(ReadSerialNumberAction())
        actionManager.addAction(ReadDeviceNameAction())
        actionManager.addAction(ReadErrorCodesAction())

        actionCount = actionManager.actionCount()

        actionManager.addAction(CloseAction())
        actionManager.execute(device.macAddress, this)
    }

    private fun updateProgress() {
       progressCount++
        val progressPercentage = 100f / actionCount * progressCount
        progressCallback?.invoke(progressPercentage.toInt())
    }

    override fun onRead(tag: Tag, value: ByteArray?) {
        if (value == null) return

        when (tag) {
            Tag.READ_BATTERY_LEVEL -> device?.batteryLevel = ByteUtils.toInt(value)
            Tag.READ_FIRMWARE_VERSION -> device?.firmwareVersion = ByteUtils.toString(value)
            Tag.READ_SERIAL_NUMBER -> device?.serialNumber = ByteUtils.toString(value)
            Tag.READ_DEVICE_NAME -> device?.deviceName = ByteUtils.toString(value)
            Tag.READ_ERROR_CODES -> device?.errorCodes = ByteUtils.toInt16(value)
            else -> { /* Left Empty */ }
        }

        // Reads for crank length, power gain and any other tag still count toward progress, even
        // though their values come from indications or notifications instead.
        updateProgress()
    }

    override fun onWritten(tag: Tag, value: ByteArray?) {
        // A write with no value is not counted, so progress can end below 100.
        if (value == null) return
        updateProgress()
    }

    override fun onIndicationReceived(value: ByteArray?) {
        // Unlike IndicationManager, a failed status here is not treated as a failure:
        // handleIndicationReceived just ignores it.
        if (value == null) return
        handleIndicationReceived(value)
    }

    override fun onNotificationReceived(value: ByteArray?) {
        if (value == null) return
        handleNotificationReceived(value)
    }

    override fun onDone() {
        // Saved before cleanUp, which sets device to null and resets both counters.
        saveToRealm()
        doneCallback?.invoke()
        cleanUp()
    }

    override fun onFail() {
        failCallback?.invoke()
        cleanUp()
    }

    override fun resetCounts() {
        actionCount = 0
        progressCount = 0
    }
}
