package com.telnetro.iq2.bluetooth.actions

/**
 * Action which will read the serial number of the device
 */
class ReadSerialNumberAction : Action(Tag.READ_SERIAL_NUMBER)
