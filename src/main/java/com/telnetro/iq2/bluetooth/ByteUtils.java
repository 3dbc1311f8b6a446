/*
 * Static conversions between raw BLE characteristic bytes and Java values: hex, bit and formatted
 * strings for logging, little-endian unsigned integers and floats, and two's complement sign
 * extension. The integer readers share getIntValue, which picks the byte width from a
 * BluetoothGattCharacteristic format constant.
 */
package com.telnetro.iq2.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import java.nio.ByteBuffer;

public class ByteUtils {

    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * interval must be positive, because zero makes the modulo throw. A space goes before every
     * interval-th bit, position 0 included, so {0x05} with interval 4 gives " 0000 0101".
     */
    public static String toBitString(byte[] array, int interval) {
        int bit;
        char[] chars = new char[array.length * 8];
        for (int i = 0; i < array.length; i++) {
            byte byt = array[i];
            bit = 1;
            // Least significant bit goes last, so each byte reads most significant bit first
            for (int x = 7; x >= 0; x--) {
                if ((byt & bit) == 0) {
                    chars[i * 8 + x] = '0';
                } else {
                    chars[i * 8 + x] = '1';
                }
                bit <<= 1;
            }
        }
        String bits = String.valueOf(chars);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bits.length(); i++) {
            if ((i % interval) == 0) {
                buffer.append(" ");
            }
            char b = bits.charAt(i);
            buffer.append(b);
        }
        return buffer.toString();
    }

    /**
     * Masking to 0..255 keeps negative bytes from sign extending, so {0x0A, (byte) 0xFF} gives
     * "0AFF".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Formatter prints a Byte as unsigned, so (byte) 0xFF becomes "0xFF ". Every byte, the last
     * included, is followed by a space.
     */
    public static StringBuilder logValue(byte[] values) {
        StringBuilder sb = new StringBuilder();
        for (byte b : values) {
            sb.append(String.format("0x%02X ", b));
        }
        return sb;
    }

    /**
     * Reads b[0] as the lowest byte, so at least four bytes are needed. This is the reverse of
     * toBytes, which writes big-endian: 1.0f becomes {0x3F, 0x80, 0, 0}, while toFloat expects {0,
     * 0, 0x80, 0x3F}.
     */
    public static float toFloat(byte[] b) {
        int i = (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16;
        return Float.intBitsToFloat((b[3] & 0xff) << 24 | i);
    }

    public static byte[] toBytes(float v) {
        return ByteBuffer.allocate(4).putFloat(v).array();
    }

    public static int toInt(byte[] value) {
        return getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, value);
    }

    /**
     * Little-endian, so {0x34, 0x12} gives 0x1234, which is 4660. A one-byte array passes the
     * empty check and then fails on value[1].
     */
    public static int toInt16(byte[] value) {
        return getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, value);
    }

    /**
     * Returns the value for a given content format.
     *
     * @param formatType Format type used to represent the value.
     * @param value      raw value bytes
     * @return the value as an integer, or 0 for an empty value or unknown format
     */
    private static int getIntValue(int formatType, byte[] value) {
        if (value.length == 0) {
            return 0;
        }

        switch (formatType) {
            case BluetoothGattCharacteristic.FORMAT_UINT8:
                return unsignedByteToInt(value[0]);

            case BluetoothGattCharacteristic.FORMAT_UINT16:
                return bytesToInt(value[0], value[1]);

            // Other format constants, such as the signed and float ones, yield 0 rather than
            // throwing.
            default:
                return 0;
        }
    }

    /**
     * Copies the whole array, since index is 0, then decodes it with the platform default charset;
     * null gives null.
     */
    public static String toString(byte[] bytes) {
        if(bytes == null) {
            return null;
        }
        int index = 0;
        int length = bytes.length - index;
        byte[] res = new byte[length];

        for(int i = 0; i != (bytes.length - index); i++) {
            res[i] = bytes[index + i];
        }

        return new String(res);
    }

    /**
     * value0 is the low byte, so (0xE8, 0x03) gives 1000.
     */
    public static int bytesToInt(byte value0, byte value1) {
        return unsignedByteToInt(value0) + (unsignedByteToInt(value1) << 8);
    }

    /**
     * Keeps only the low 8 bits, so 300 gives 0x2C, which is 44.
     */
    public static byte intToBytes(int value) {
        return (byte) (value & 0xFF);
    }

    public static int uint8Length() {
        return 1;
    }

    private static int unsignedByteToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * Convert twos complement bits to signed integer
     *
     * @return signed integer
     */
    public static int unsignedToSigned(int bits, int size) {
        // Subtraction binds tighter than shift, so this is 1 << (size - 1), the sign bit; size 8
        // gives 0x80.
        int mask = 1 << size - 1;
        int up = bits & mask;

        if(up != 0) {
            // Here too the subtraction binds first, so bits & (mask - 1) keeps the magnitude bits.
            // With size 8, 0xFF gives -(0x80 - 0x7F) = -1 and 0x80 gives -128.
            bits = (mask - (bits & mask - 1)) * -1;
        }

        return bits;
    }
}
