/*
 * Declares an empty public class with no members of its own.
 */
package com.telnetro.iq2;

public class DataBindingTriggerClass {
}
