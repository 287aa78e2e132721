package com.alrovik.partner1.common;

import android.util.Patterns;

public class Validators {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty() || value.equalsIgnoreCase("null");
    }

    /** For values read from numeric fields (e.g. ReviewModel.final_review). */
    public static boolean isNullOrEmpty(Object value) {
        return value == null || isNullOrEmpty(value.toString());
    }

    public static boolean isEmail(String value) {
        return !isNullOrEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches();
    }
}
