/*
 * Provides static helpers for four-word long states. expandSeed packs two ints into the first word
 * and derives the other three from it. stepState advances one slot of a pair of such arrays on
 * each call.
 */
package com.s.o;

public class KeyState {

    static void stepState(long[] keyStream, long[] state1, int step) {
        long savedState = state1[(step + 2) % 4];
        // For step 0, this reads keyStream[0] and state1[2]. Slot 3 of keyStream then gets the
        // remainder, and slot 3 of state1 gets the quotient.
        long newState = (keyStream[step % 4] * 2147483085L + savedState) % 2147483647L;
        int index = (step + 3) % 4;
        state1[index] = (keyStream[index] * 2147483085L + savedState) / 2147483647L;
        keyStream[index] = newState;
    }


    static long[] expandSeed(int state2, int key) {
        long[] state = new long[4];
        // First argument forms the high word, second the low word
        state[0] = ((long) key & 0xFFFFFFFFL) | (((long) state2 & 0xFFFFFFFFL) << 32);

        for (int i = 1; i < 4; ++i) {
            state[i] = seedStep(state[i - 1], i);
        }

        return state;
    }

    private static long seedStep(long state, int index) {
        return mix(state, 1812433253L, 30, index);
    }

    private static long mix(long v, long multiplier, int shift, int increment) {
        // The right shift is signed, so a negative v brings sign bits into the XOR.
        return multiplier * (v ^ v >> shift) + increment;
    }

}
