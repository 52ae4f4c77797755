/*
 * Stand-in for BaseOkHttp V3's listener (not served here): the answer's body, or the error.
 */
package com.kongzue.baseokhttp.listener;

public abstract class ResponseListener {
    public abstract void onResponse(String response, Exception error);
}
