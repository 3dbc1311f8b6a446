package com.telnetro.iq2.bluetooth.actions

/**
 * Action which will write the crank length to the device
 */
class WriteCrankAction(value: ByteArray) : Action(Tag.WRITE_CRANK, value)
