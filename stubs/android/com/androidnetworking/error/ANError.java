// Stand-in for Fast Android Networking's ANError (com.androidnetworking.error): HTTP code, error body and detail.
package com.androidnetworking.error;

import com.google.gson.Gson;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    // network failure: no HTTP code
    public ANError(Throwable cause) {
        super(cause);
        errorCode = 0;
        errorBody = null;
        errorDetail = "connectionError";
    }

    public ANError(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    // the error body parsed with Gson, null when it is not JSON of that shape
    public <T> T getErrorAsObject(Class<T> objectClass) {
        try {
            return new Gson().fromJson(errorBody, objectClass);
        } catch (Exception e) {
            return null;
        }
    }
}
