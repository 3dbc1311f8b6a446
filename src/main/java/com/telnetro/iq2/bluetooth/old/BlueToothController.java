/*
 * Receives LocalBluetoothDevice disconnect callbacks; as shown, closing connections and the
 * disconnect callback do nothing, and device lookups return null.
 */
package com.telnetro.iq2.bluetooth.old;

public class BlueToothController implements LocalBluetoothDevice.onDeviceDisconnectedListener {
    public void closeConnections() {
    }

    public LocalBluetoothDevice getRemoteDevice(String string) {
        return null;
    }

    @Override
    public void onDeviceDisconnected(LocalBluetoothGatt mLocalBluetoothGatt) {

    }
}
