package com.telnetro.iq2.bluetooth.actions

/**
 * Simple marker class which will tell that the connections should be closed.
 */
class CloseAction : Action(Tag.CLOSE)
