package com.telnetro.iq2.bluetooth.actions

/**
 * Action which will read the crank length
 */
class ReadCrankLengthAction(value: ByteArray) : Action(Tag.READ_CRANK_LENGTH, value)
