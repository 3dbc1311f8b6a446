package com.telnetro.iq2.bluetooth.enums

/**
 * Simple Enum of the different Connection Status types.
 */
enum class ConnectionStatus {
    /**
     * Declaration order sets the ordinals, so reordering changes any ordinal-based comparison.
     */
    NONE,
    INITIALISING,
    READY,
    CLOSING
}
