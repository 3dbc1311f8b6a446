/*
 * Declares a runtime-retained annotation for methods and fields that records a GATT service id, a
 * characteristic, which operations it supports, and a value format.
 */
package com.telnetro.iq2.bluetooth.old.annotation;

import android.bluetooth.BluetoothGattCharacteristic;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD, ElementType.FIELD})
public @interface BLESpec {
    boolean canIndicate() default false;

    boolean canNotify() default false;

    boolean canRead() default false;

    boolean canWrite() default false;

    String characteristic();

    // Defaults to the unsigned 8-bit integer format constant when no format is given.
    int format() default BluetoothGattCharacteristic.FORMAT_UINT8;

    String serviceId();
}
