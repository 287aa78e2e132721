package com.s.bc;

// Cardholder verification outcome; toByte() gives its EMV CVM code.
public enum CvmType {
    CVM_NOT_REQUIRED(0x1F), SIGNATURE(0x1E), ONLINE_PIN(0x02), CVM_DECLINED(0x00);

    private final byte code;

    CvmType(int code) {
        this.code = (byte) code;
    }

    public byte toByte() {
        return code;
    }
}
