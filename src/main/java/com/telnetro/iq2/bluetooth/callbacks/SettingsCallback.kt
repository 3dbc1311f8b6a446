package com.telnetro.iq2.bluetooth.callbacks

import com.telnetro.iq2.bluetooth.actions.Tag

/**
 * Callback interface which will pass the data received back from the device.
 */
interface SettingsCallback {
  fun onNotificationReceived(value: ByteArray?)
  fun onIndicationReceived(value: ByteArray?)
  /**
   * The tag tells which action produced this read or write result.
   */
  fun onRead(tag: Tag, value: ByteArray?)
  fun onWritten(tag: Tag, value: ByteArray?)
  fun onDone()
  fun onFail()
}
