package com.dalsadex.okwin.net;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request into an ApiException: a server state is kept as it is, other
 * failures get a code of their own and a message the user can read.
 */
public class ExceptionEngine {

    public static final String UNKNOWN = "1000";
    public static final String PARSE_ERROR = "1001";
    public static final String NETWORK_ERROR = "1002";
    public static final String HTTP_ERROR = "1003";
    public static final String TIMEOUT_ERROR = "1004";

    public static ApiException handleException(Throwable e) {
        if (e instanceof ServerException) {
            return new ApiException(e, ((ServerException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            return new ApiException(e, HTTP_ERROR, "网络错误（" + ((HttpException) e).code() + "）");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, "网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException) {
            return new ApiException(e, PARSE_ERROR, "数据解析错误");
        } else if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}
