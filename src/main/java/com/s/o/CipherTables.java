package com.s.o;

// The block cipher's tables are hidden and not in the build: only what compiles.
class CipherTables {
    static final byte[] sBox = {};
    static final int[] table0 = {}, table1 = {}, table2 = {}, table3 = {};

    static int[] expandKey(byte[] key, int rounds) {
        throw new UnsupportedOperationException("cipher tables not in the build");
    }
}
