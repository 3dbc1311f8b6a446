package com.telnetro.iq2.bluetooth.actions

/**
 * Action which will read the error codes of the device
 */
class ReadErrorCodesAction : Action(Tag.READ_ERROR_CODES)
