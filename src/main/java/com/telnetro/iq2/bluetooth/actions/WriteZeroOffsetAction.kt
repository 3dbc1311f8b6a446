package com.telnetro.iq2.bluetooth.actions

/**
 * Action which will write the zero offset to the device
 */
class WriteZeroOffsetAction(value: ByteArray) : Action(Tag.WRITE_ZERO_OFFSET, value)
