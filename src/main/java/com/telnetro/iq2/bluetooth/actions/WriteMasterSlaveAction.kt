package com.telnetro.iq2.bluetooth.actions

/**
 * Action which will write the master slave value to the device.
 */
class WriteMasterSlaveAction(value: ByteArray) : Action(Tag.WRITE_MASTER_SLAVE, value)
