/*
 * Shared power meter command constants: single-byte opcodes, two-byte power gain read and set
 * prefixes, and intent action and extra keys for switching profiles.
 */
package com.telnetro.iq2.ble;

public class PowerMeterConstants {
    public static final byte OP_CODE_CRANK_LENGTH_SET = 4;
    public static final byte OP_CODE_CRANK_LENGTH_READ = 5;
    public static final byte OP_CODE_POWER_GAIN = 0x1A;
    public static final byte OP_CODE_ZERO_OFFSET_SET = 0xC;
    public static final byte[] OP_CODE_POWER_GAIN_READ = new byte[]{0x00, OP_CODE_POWER_GAIN};
    /**
     * The cast is needed because 0x80 is 128, above the byte range, so it stores -128 and this
     * prefix differs from the read prefix only in the high bit of its first byte.
     */
    public static final byte[] OP_CODE_POWER_GAIN_SET = new byte[]{(byte) 0x80, OP_CODE_POWER_GAIN};



    public static final String ACTION_SWITCH_PROFILE = "com.telnetro.iq2_ACTION_SWITCH_PROFILE";
    public static final String KEY_ACTION = "com.telnetro.iq2_KEY_ACTION";
    public static final String KEY_PROFILE_ID = "com.telnetro.iq2_KEY_PROFILE_ID";
}
