/*
 * Declares an empty marker interface with no members.
 */
package com.telnetro.iq2.bluetooth.old.model;

public interface PowerMeter {
}
