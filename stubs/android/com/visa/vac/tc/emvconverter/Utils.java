// Stand-in for the Visa VAC thin client's hex and TLV helpers (device kernel, not to be had).
package com.visa.vac.tc.emvconverter;

import java.io.ByteArrayOutputStream;

public class Utils {
    // A tag as four hex digits, e.g. (short) 0x9F02 -> "9F02", 0x9C -> "009C".
    public static String shortToString(short value) {
        return String.format("%04X", value & 0xFFFF);
    }

    public static String getHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    // Drops leading zero bytes of a hex string: "009C" -> "9C".
    public static String trimLeadingZero(String hex) {
        while (hex.length() > 2 && hex.startsWith("00")) {
            hex = hex.substring(2);
        }
        return hex;
    }

    // BER-TLV: tag bytes, length, value.
    public static byte[] toTlv(String tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < tag.length(); i += 2) {
            out.write(Integer.parseInt(tag.substring(i, i + 2), 16));
        }
        if (value.length > 0xFF) {
            out.write(0x82);
            out.write(value.length >> 8);
        } else if (value.length > 0x7F) {
            out.write(0x81);
        }
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    public static void arrayCopy(byte[] src, short srcOffset, byte[] dest, short destOffset, short length) {
        System.arraycopy(src, srcOffset, dest, destOffset, length);
    }
}
