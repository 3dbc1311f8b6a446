package com.telnetro.iq2.bluetooth.callbacks

/**
 * Callback which is used when requesting all read data from the device
 */
interface ReadAllCallback {
  /**
   * Each read and each indication hands over the raw bytes received from the device.
   */
  fun onRead(byteArray: ByteArray)
  fun onIndication(byteArray: ByteArray)
  fun onDone()
  fun onFail()
}
