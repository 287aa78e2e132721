package com.s.o;

public class FeistelCipher {

    // This method performs the Feistel rounds
    public static void process(int leftHalf,
                               int rightHalf,
                               boolean encrypt,
                               int rounds,
                               int[] roundKeys,
                               int[][] lookupTables,
                               int[] output) {


        // If not encrypting, reverse the round keys
        if (!encrypt) {
            reverseArray(roundKeys);
        }

        // Perform the Feistel rounds
        for (int i = 0; i < rounds; i++) {
            int saveLeft = leftHalf ^ roundKeys[i]; // XOR leftHalf with round key

            leftHalf = rightHalf ^ feistelRound(saveLeft, lookupTables); // XOR rightHalf with the result of Feistel round function
            rightHalf = saveLeft;
        }

        // XOR the halves with the last two round keys
        int saveLeft = leftHalf ^ roundKeys[roundKeys.length - 2];
        int saveRight = rightHalf ^ roundKeys[roundKeys.length - 1];

        // Restore the original order of the round keys
        if (!encrypt) {
            reverseArray(roundKeys);
        }

        // Store the result in the output array
        output[0] = saveRight;
        output[1] = saveLeft;
    }

    // This method reverses an array
    private static void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    // This method performs the Feistel round function
    private static int feistelRound(int value, int[][] lookupTables) {
        int b0 = (value >>> 24) & 0xFF;
        int b1 = (value >>> 16) & 0xFF;
        int b2 = (value >>> 8) & 0xFF;
        int b3 = value & 0xFF;
        int result = lookupTables[0][b0] + lookupTables[1][b1];
        result ^= lookupTables[2][b2];
        result += lookupTables[3][b3];
        return result;
    }

}
