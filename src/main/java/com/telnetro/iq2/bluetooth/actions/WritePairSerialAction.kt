package com.telnetro.iq2.bluetooth.actions

/**
 * Action which will write the pair serial to the device.
 */
class WritePairSerialAction(value: ByteArray) : Action(Tag.WRITE_PAIR_SERIAL, value)
