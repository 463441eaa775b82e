package com.dalsadex.okwin.net;

/**
 * A failed request as the subscribers see it: a numeric status code (as text) and a message for
 * the user.
 */
public class ApiException extends Exception {

    private final String statusCode;
    private final String statusDesc;

    public ApiException(Throwable cause, String statusCode, String statusDesc) {
        super(statusDesc, cause);
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
