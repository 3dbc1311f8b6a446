/*
 * Declares the events that PowerMeterBleManager reports on top of the library's connection
 * callbacks. Indications and notifications carry their characteristic, and read and write outcomes
 * carry the originating Action.
 */
package com.telnetro.iq2.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import com.telnetro.iq2.bluetooth.actions.Action
import no.nordicsemi.android.ble.BleManagerCallbacks
import no.nordicsemi.android.ble.data.Data

interface PowerMeterBleManagerCallbacks : BleManagerCallbacks {
    fun onIndicationReceived(characteristic: BluetoothGattCharacteristic, data: Data?)
    fun onNotificationReceived(characteristic: BluetoothGattCharacteristic, data: Data?)
    fun onReadDone(action: Action, data: Data?)
    fun onReadFailed(action: Action)
    fun onWritten(action: Action, data: Data?)
    fun onWriteFailed(action: Action)
}
