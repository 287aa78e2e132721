/*
 * Exposes a fixed two-byte constant. getBytes returns the shared array itself, so a caller that
 * writes to it changes it for every user.
 */
package com.sdk.transaction;

public class FixedBytes {
    private static final byte[] bytes = new byte[]{0x02, 0x20};

    public static byte[] getBytes() {
        return bytes;
    }
}
