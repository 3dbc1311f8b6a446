/*
 * Drives a power meter over Bluetooth LE using the Nordic LegacyBleManager. The inner GATT
 * callback finds the required characteristics, then turns on control point indications and config
 * notifications. Callers pass Action objects to read or write, which choose a characteristic by
 * the action's tag and queue one request. Every result, failure, indication and notification comes
 * back through mCallbacks, and read and write results carry the Action that started them.
 */
package com.telnetro.iq2.bluetooth

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import com.telnetro.iq2.bluetooth.actions.Action
import com.telnetro.iq2.bluetooth.actions.Tag
import no.nordicsemi.android.ble.LegacyBleManager

class PowerMeterBleManager(context: Context) : LegacyBleManager<PowerMeterBleManagerCallbacks>(context) {
    private val tag = "PowerMeterBleManager"
    /**
     * These handles are set only in isRequiredServiceSupported and cleared in
     * onServicesInvalidated, so they stay null until discovery finds them.
     */
    private var controlPointCharacteristic: BluetoothGattCharacteristic? = null
    private var masterSlaveCharacteristic: BluetoothGattCharacteristic? = null
    private var pairSerialCharacteristic: BluetoothGattCharacteristic? = null
    private var pedalOffsetCharacteristic: BluetoothGattCharacteristic? = null
    private var errorCodesCharacteristic: BluetoothGattCharacteristic? = null
    private var iq2ConfigCharacteristic: BluetoothGattCharacteristic? = null
    private var batteryCharacteristic: BluetoothGattCharacteristic? = null
    private var serialNumberCharacteristic: BluetoothGattCharacteristic? = null
    private var firmwareRevisionCharacteristic: BluetoothGattCharacteristic? = null
    private var deviceNameCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Each library log line is also sent to logcat under the class tag, at the same priority.
     */
    override fun log(priority: Int, message: String) {
        super.log(priority, message)
        Log.println(priority, tag, message)
    }

    /**
     * The library asks for the GATT callback through this method, and each call returns a new
     * instance.
     */
    override fun getGattCallback(): BleManagerGattCallback {
        return BlePowerMeterGattCallback()
    }

    /**
     * An action is ignored if the device is not connected or if its tag is not listed here. A
     * listed tag expects its characteristic to have been found during discovery, because the !!
     * fails on null.
     */
    fun read(action: Action) {
        if (isConnected) {
            when (action.tag) {
                Tag.READ_BATTERY_LEVEL -> read(batteryCharacteristic!!, action)
                Tag.READ_FIRMWARE_VERSION -> read(firmwareRevisionCharacteristic!!, action)
                Tag.READ_SERIAL_NUMBER -> read(serialNumberCharacteristic!!, action)
                Tag.READ_DEVICE_NAME -> read(deviceNameCharacteristic!!, action)
                Tag.READ_ERROR_CODES -> read (errorCodesCharacteristic!!, action)
                else -> {}
            }
        }
    }

    /**
     * As with read, an action is dropped when there is no connection or its tag has no matching
     * branch.
     */
    fun write(action: Action) {
        if (isConnected) {
            // Crank length and power gain reads are requested by writing to the control point / config characteristic
            when (action.tag) {
                // These tags, including the two READ_ ones, finish in onWritten or onWriteFailed
                // and never in onReadDone.
                Tag.WRITE_CRANK, Tag.WRITE_ZERO_OFFSET, Tag.READ_CRANK_LENGTH -> write(controlPointCharacteristic!!, action)
                Tag.WRITE_MASTER_SLAVE -> write(masterSlaveCharacteristic!!, action)
                Tag.WRITE_PAIR_SERIAL -> write(pairSerialCharacteristic!!, action)
                Tag.READ_POWER_GAIN, Tag.WRITE_POWER_GAIN -> write(iq2ConfigCharacteristic!!, action)
                else -> {}
            }
        }
    }

    /**
     * Queues the read on the library's request queue. It returns at once, and the outcome arrives
     * later through onReadDone with the received data or through onReadFailed.
     */
    private fun read(characteristic: BluetoothGattCharacteristic, action: Action) {
        readCharacteristic(characteristic)
            .with { _, data ->  mCallbacks.onReadDone(action, data) }
            .fail { _, _ -> mCallbacks.onReadFailed(action) }
            .enqueue()
    }

    /**
     * Sends action.value as the payload. The Action is captured so that onWritten or onWriteFailed
     * can tell the caller which request finished.
     */
    private fun write(characteristic: BluetoothGattCharacteristic, action: Action) {
        writeCharacteristic(characteristic, action.value)
            .with { _, data ->  mCallbacks.onWritten(action, data) }
            .fail { _, _ -> mCallbacks.onWriteFailed(action) }
            .enqueue()
    }

    private inner class BlePowerMeterGattCallback : BleManagerGattCallback() {
        /**
         * Checks the cycle power, config, battery, device information and generic access services
         * in order. It returns false at the first missing service or characteristic, so fields
         * assigned before that point keep their values.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val cyclePowerService = gatt.getService(BluetoothUUID.SERVICE_UUID_CYCLE_POWER) ?: return false
            controlPointCharacteristic =
                cyclePowerService.getCharacteristic(BluetoothUUID.CHARACTERISTICS_CONTROL_POINT) ?: return false

            val iq2ConfigService = gatt.getService(BluetoothUUID.SERVICE_UUID_IQ2_CONFIG) ?: return false
            masterSlaveCharacteristic =
                iq2ConfigService.getCharacteristic(BluetoothUUID.CHARACTERISTICS_MASTER_SLAVE) ?: return false
            pairSerialCharacteristic =
                iq2ConfigService.getCharacteristic(BluetoothUUID.CHARACTERISTICS_PAIR_SERIAL) ?: return false
            pedalOffsetCharacteristic =
                iq2ConfigService.getCharacteristic(BluetoothUUID.CHARACTERISTICS_PEDAL_OFFSET) ?: return false
            errorCodesCharacteristic =
                iq2ConfigService.getCharacteristic(BluetoothUUID.CHARACTERISTICS_ERROR_CODES) ?: return false
            iq2ConfigCharacteristic =
                iq2ConfigService.getCharacteristic(BluetoothUUID.CHARACTERISTICS_IQ2_CONFIG) ?: return false

            val batteryService = gatt.getService(BluetoothUUID.SERVICE_UUID_BATTERY) ?: return false
            batteryCharacteristic = batteryService.getCharacteristic(
                BluetoothUUID.CHARACTERISTICS_BATTERY_LEVEL
            ) ?: return false

            val deviceInformationService = gatt.getService(BluetoothUUID.SERVICE_UUID_DEVICE_INFORMATION) ?: return false
            serialNumberCharacteristic =
                deviceInformationService.getCharacteristic(BluetoothUUID.CHARACTERISTICS_SERIAL_NUMBER) ?: return false
            firmwareRevisionCharacteristic = deviceInformationService.getCharacteristic(
                BluetoothUUID.CHARACTERISTICS_FIRMWARE_REVISION
            ) ?: return false

            val genericAccess = gatt.getService(BluetoothUUID.SERVICE_UUID_GENERIC_ACCESS) ?: return false
            deviceNameCharacteristic =
                genericAccess.getCharacteristic(BluetoothUUID.CHARACTERISTICS_DEVICE_NAME) ?: return false

            return true
        }

        /**
         * Each handler is registered before its enable request is queued, so data that arrives
         * after enabling already has somewhere to go.
         */
        override fun initialize() {
            setIndicationCallback(controlPointCharacteristic).with{ _, data ->
                mCallbacks.onIndicationReceived(controlPointCharacteristic!!, data)
            }

            enableIndications(controlPointCharacteristic).enqueue()

            // Notifications with a null payload are dropped here and are never forwarded to
            // mCallbacks.
            setNotificationCallback(iq2ConfigCharacteristic).with { _, data ->
                if (data.value != null) {
                    mCallbacks.onNotificationReceived(iq2ConfigCharacteristic!!, data)
                }
            }

            enableNotifications(iq2ConfigCharacteristic).enqueue()
        }

        /**
         * Clears all ten handles. A later read or write on a cleared handle fails at the !! until
         * discovery runs again.
         */
        override fun onServicesInvalidated() {
            batteryCharacteristic = null
            serialNumberCharacteristic = null
            firmwareRevisionCharacteristic = null
            deviceNameCharacteristic = null
            controlPointCharacteristic = null
            masterSlaveCharacteristic = null
            pairSerialCharacteristic = null
            pedalOffsetCharacteristic = null
            errorCodesCharacteristic = null
            iq2ConfigCharacteristic = null
        }
    }
}
