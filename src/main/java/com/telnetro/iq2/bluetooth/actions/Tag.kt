package com.telnetro.iq2.bluetooth.actions

/**
 * Enum with different tags to make the different actions distinguishable.
 */
enum class Tag {
  /**
   * CLOSE is the tag used by CloseAction to ask for the connections to be closed.
   */
  WRITE_CRANK, WRITE_ZERO_OFFSET, WRITE_MASTER_SLAVE, WRITE_PAIR_SERIAL,
  READ_CRANK_LENGTH, READ_BATTERY_LEVEL, READ_FIRMWARE_VERSION, READ_SERIAL_NUMBER,
  READ_DEVICE_NAME, READ_ERROR_CODES, READ_POWER_GAIN, WRITE_POWER_GAIN,
  CLOSE
}
