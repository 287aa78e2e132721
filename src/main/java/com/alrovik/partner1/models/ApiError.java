package com.alrovik.partner1.models;

/**
 * The JSON body of a failed request: {"message": ..., "code": ...}.
 */
public class ApiError {
    private String message;
    private String code;

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
