/*
 * Maps any Throwable to a ResponeThrowable carrying a numeric code and a short user-facing
 * message. The checks run in order: HTTP status, JSON parse, timeout, then connection or host
 * failure. Anything else becomes UNKNOWN.
 */
package com.obririx.utils.net.retrofit;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求过程中的异常统一转成带错误码的 ResponeThrowable
 */
public class ExceptionHandle {

    public static final int HTTP_ERROR = 1003;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1005;
    public static final int UNKNOWN = 1000;

    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            // The message carries the HTTP status, for example "HTTP 404".
            return new ResponeThrowable(e, HTTP_ERROR, "HTTP " + ((HttpException) e).code());
        } else if (e instanceof JsonParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败");
        }
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    /**
     * The public message field holds the mapped text, while getMessage() returns the cause's text
     * because the constructor passes the cause to super.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(throwable);
            this.code = code;
            this.message = message;
        }
    }
}
