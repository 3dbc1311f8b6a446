package com.telnetro.iq2.data.model;

/** Object which represent device side. */
public enum Side {

    /** left side */
    LEFT,

    /** right side */
    RIGHT,

    /** device side is unknown */
    UNKNOWN
}
