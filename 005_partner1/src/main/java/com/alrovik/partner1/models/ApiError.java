package com.alrovik.partner1.models;

public class ApiError {
    private String message;

    public String getMessage() {
        return message;
    }
}
