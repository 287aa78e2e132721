package com.sylatix.terminalsdk.internal;

public final class ApduResponse {

    public ApduResponse(byte[] rawResponse) {
        if (rawResponse == null || rawResponse.length < 2) {
            this.success = false;
            this.data = new byte[0];
            this.statusWord = new byte[2];
            this.rawResponse = new byte[2];
            return;
        }
        this.rawResponse = rawResponse;

        /**
         * Copy data
         */
        if (rawResponse.length > 2) {
            this.data = new byte[rawResponse.length - 2];
            System.arraycopy(rawResponse, 0, data, 0, rawResponse.length - 2);
        } else {
            this.data = new byte[0];
        }

        /**
         * Copy status word from raw response
         */
        this.statusWord = new byte[] {rawResponse[rawResponse.length - 2], rawResponse[rawResponse.length - 1]};

        /**
         * Check status and set response validity flag
         */
        if ((this.statusWord[0] & 0xff) == 0x90 && this.statusWord[1] == 0x00) {
            success = true;
        }
    }

    /** Flag - is valid/successful response */
    private boolean success;

    /** Data received */
    private byte[] data;

    /** Status word from response */
    private byte[] statusWord;

    /** Raw response from card */
    private byte[] rawResponse;

    public final boolean isSuccess() {
        return success;
    }

    /**
     * Returns status word of response.
     *
     * @return byte array with 2 bytes: SW1 and SW2
     */
    public final byte[] getStatusWord() {
        return statusWord;
    }

    /**
     * Converts the status word to a short through a helper method
     * whose class and method names are resolved at runtime.
     *
     * @return short value produced by the helper
     */
    public final short decodeShort() {
        try {
            byte[] statusWord = this.statusWord;
            try {
                Object[] args = {statusWord};
                byte[] strings = encodedStrings;
                byte classSeed = strings[5];
                byte classOffset = strings[31];
                Object[] className = new Object[1];
                decodeString(classSeed, classOffset, classSeed, className);
                Class<?> helper = Class.forName((String) className[0]);
                byte methodSeed = strings[34];
                Object[] methodName = new Object[1];
                decodeString(methodSeed, (byte) 44, methodSeed, methodName);
                return (Short) helper.getMethod((String) methodName[0], byte[].class).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns response data.
     *
     * @return response data
     */
    public final byte[] getData() {
        return data;
    }

    private static final byte[] encodedStrings = {};
    private static final int key;

    // Decodes a string from encodedStrings; the result is stored in result[0].
    private static void decodeString(short lengthSeed, int offset, short base, Object[] result) {
        int index = offset + 4;
        int scaled = lengthSeed * 30;
        int value = 99 - base;
        byte[] string = encodedStrings;
        byte[] buf = new byte[46 - scaled];
        int last = 45 - scaled;
        int pos;
        if (string == null) {
            pos = 0;
            value = value + -last - 2;
        } else {
            pos = 0;
        }
        while (true) {
            buf[pos] = (byte) value;
            index++;
            if (pos == last) {
                result[0] = new String(buf, 0);
                return;
            }
            byte b = string[index];
            pos++;
            value = value + -b - 2;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        key = 103;
    }
}
