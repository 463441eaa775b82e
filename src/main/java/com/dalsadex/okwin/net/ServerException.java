package com.dalsadex.okwin.net;

/**
 * A reply whose state is not a success: the server's state and message.
 */
public class ServerException extends RuntimeException {

    private final String code;

    public ServerException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
