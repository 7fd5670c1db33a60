/*
 * Maps a request failure to a fixed message held in a ResponseError. HTTP status errors,
 * unreachable hosts, timeouts and JSON or parse errors each get their own text, and anything else
 * gets the generic one. The checks run in order and the first match wins.
 */
package com.allelia.my.webcloudmark.utils;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request's Throwable into a text to show.
 */
public class ExceptionHandle {

    public static class ResponseError {
        public final String message;

        ResponseError(String message) {
            this.message = message;
        }
    }

    public static ResponseError handle(Throwable t) {
        if (t instanceof HttpException) {
            // The status code goes into the message, so a 500 reply reads as the server-error text
            // with 500 in brackets.
            return new ResponseError("服务器错误（" + ((HttpException) t).code() + "）");
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            return new ResponseError("网络连接失败");
        } else if (t instanceof SocketTimeoutException) {
            return new ResponseError("网络连接超时");
        } else if (t instanceof JsonParseException || t instanceof JSONException
                || t instanceof ParseException || t instanceof MalformedJsonException) {
            return new ResponseError("数据解析错误");
        }
        // Also reached when t is null, since instanceof is false for null.
        return new ResponseError("未知错误");
    }
}
