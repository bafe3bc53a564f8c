package com.talvavan.lingjidashi.base.lib.http.rx;

import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * Turns what a request threw into an error code: the HTTP status for an HTTP error answer,
 * NETWORK_ERROR when the server could not be reached, PARSE_ERROR when the answer could not be
 * read, UNKNOWN_ERROR otherwise.
 */
public class ApiExceptionHandler {

    public static final int UNKNOWN_ERROR = -1;
    public static final int NETWORK_ERROR = -2;
    public static final int PARSE_ERROR = -3;

    /**
     * A request failure with its code and the message to show.
     */
    public static class ApiException extends Exception {
        private final int code;

        public ApiException(int code, String message, Throwable cause) {
            super(message, cause);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static ApiException handleException(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        if (throwable instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
            return new ApiException(httpException.code(), httpException.message(), throwable);
        }
        if (throwable instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, throwable.getMessage(), throwable);
        }
        if (throwable instanceof IOException) {
            return new ApiException(NETWORK_ERROR, throwable.getMessage(), throwable);
        }
        return new ApiException(UNKNOWN_ERROR, throwable == null ? null : throwable.getMessage(), throwable);
    }
}
