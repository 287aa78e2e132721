/*
 * Keeps one shared map from string keys to byte arrays. getInstance creates the holder lazily, and
 * getEntries hands its map out to callers.
 */
package com.s.bc;

import java.util.HashMap;

public class Billing {
    // Counters updated on each call; only their parity is ever checked.
    private static int nextIndex;
    private static int state;
    private static Billing instance;

    /**
     * getEntries returns this same reference, so callers change this map directly.
     */
    private HashMap<String, byte[]> entries;
    private Billing() {
        entries = new HashMap<>();
    }

    public static Billing getInstance() {
        int zero = 2 % 2;
        int next = state + 51;
        nextIndex = next % 128;
        int parity = next % 2;
        // The first call that finds no instance creates it. Later calls return that same object,
        // along with the map it already holds.
        if (instance == null){
            instance = new Billing();
        }

        Billing billing = instance;
        int step = nextIndex + 15;
        state = step % 128;
        int stepParity = step % 2;
        return billing;
    }

    public HashMap<String, byte[]> getEntries() {
        int zero = 2 % 2;
        int current = nextIndex;
        int next = current + 101;
        state = next % 128;
        int parity = next % 2;
        HashMap<String, byte[]> hashMap = this.entries;
        int check = current + 65;
        state = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return hashMap;
    }

    static {
        state = 1;
        state = 115 % 128;
        if (115 % 2 == 0) {
            throw null;
        }
    }
}
