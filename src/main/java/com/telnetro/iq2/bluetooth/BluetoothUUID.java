/*
 * Central table of Bluetooth LE service and characteristic identifiers used to find GATT
 * attributes on the power meter. Standard entries are 16-bit assigned numbers placed into the
 * Bluetooth base UUID. The config service and its characteristics instead share one vendor 128-bit
 * base. Some identifiers exist as UUID objects for direct lookup and others only as strings, for
 * matching against text.
 */
package com.telnetro.iq2.bluetooth;

import java.util.UUID;

public class BluetoothUUID {
    /**
     * Standard services follow 0000xxxx-0000-1000-8000-00805f9b34fb, where xxxx is the 16-bit
     * assigned number; here 180f is the Battery Service.
     */
    public static final UUID SERVICE_UUID_BATTERY =
            UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_UUID_DEVICE_INFORMATION =
            UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_UUID_CYCLE_POWER =
            UUID.fromString("00001818-0000-1000-8000-00805f9b34fb");
    /**
     * Vendor service outside the standard base; its characteristics below share every digit but
     * the last of the first group.
     */
    public static final UUID SERVICE_UUID_IQ2_CONFIG =
            UUID.fromString("D07314C8-C7F4-5794-C946-54C09BAA0F71");
    public static final UUID SERVICE_UUID_GENERIC_ACCESS =
            UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");


    /**
     * These strings mix upper and lower case hex, while UUID.toString always yields lower case, so
     * compare against them with equalsIgnoreCase or by parsing them with UUID.fromString, not with
     * equals.
     */
    private static final String SERVICE_UUID_BATTERY_STRING = "0000180f-0000-1000-8000-00805f9b34fb";
    public static final String SERVICE_UUID_CYCLE_POWER_STRING = "00001818-0000-1000-8000-00805f9b34fb";
    private static final String SERVICE_UUID_DEVICE_INFORMATION_STRING = "0000180a-0000-1000-8000-00805f9b34fb";
    private static final String SERVICE_UUID_IQ2_CONFIG_STRING = "D07314C8-C7F4-5794-C946-54C09BAA0F71";
    public static final String SERVICE_UUID_GENERIC_ACCESS_STRING = "00001800-0000-1000-8000-00805f9b34fb";
    public static final String SERVICE_UUID_GENERIC_ATTRIBUTE_STRING = "00001801-0000-1000-8000-00805f9b34fb";
    public static final String SERVICE_UUID_DFU_STRING = "0000FE59-0000-1000-8000-00805f9b34fb";


    /**
     * 2A66 is the standard Cycling Power Control Point.
     */
    public static final UUID CHARACTERISTICS_CONTROL_POINT = UUID.fromString("00002A66-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTICS_BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTICS_SERIAL_NUMBER = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTICS_FIRMWARE_REVISION = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTICS_DEVICE_NAME = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb");


    public static final String CHARACTERISTICS_HARDWARE_REVISION_STRING = "00002a27-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTICS_MANUFACTURER_STRING = "00002a29-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTICS_ADDRESS_RESOLUTION_STRING = "00002aa6-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTICS_PREFERRED_CONN_PARAMS_STRING = "00002a04-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTICS_APPEARANCE_STRING = "00002a01-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTICS_SENSOR_LOCATION_STRING = "00002A5D-0000-1000-8000-00805f9b34fb";


    public static final String CHARACTERISTICS_CYCLING_POWER_FEATURE_STRING = "00002A65-0000-1000-8000-00805f9b34fb";

    /**
     * Vendor characteristics end their first group in C9, CA, CB, CC and CF, next to the config
     * service's C8.
     */
    public static final UUID CHARACTERISTICS_MASTER_SLAVE = UUID.fromString("D07314C9-C7F4-5794-C946-54C09BAA0F71");
    public static final UUID CHARACTERISTICS_PAIR_SERIAL = UUID.fromString("D07314CA-C7F4-5794-C946-54C09BAA0F71");
    public static final UUID CHARACTERISTICS_PEDAL_OFFSET = UUID.fromString("D07314CB-C7F4-5794-C946-54C09BAA0F71");
    public static final UUID CHARACTERISTICS_ERROR_CODES = UUID.fromString("D07314CC-C7F4-5794-C946-54C09BAA0F71");
    public static final UUID CHARACTERISTICS_IQ2_CONFIG = UUID.fromString("D07314CF-C7F4-5794-C946-54C09BAA0F71");
    /**
     * 2A63 is the standard Cycling Power Measurement characteristic, kept here only as a string.
     */
    public static final String CHARACTERISTICS_MEASUREMENT_STRING = "00002A63-0000-1000-8000-00805f9b34fb";
}
