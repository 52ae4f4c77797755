/*
 * Sends the scan library's HTTP requests through one shared OkHttpClient with 60-second read and
 * write timeouts. Each public method builds a Request whose URL first passes through
 * HttpRequest.remoteUrl, then send enqueues it and posts the outcome to the main thread. A network
 * error reports code -1. A non-2xx answer reports its HTTP code, with the body in the exception
 * message.
 */
package com.ralrobex.scanlibrary.net;

import android.os.Handler;
import android.os.Looper;

import com.kongzue.baseokhttp.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The scan library's requests on okhttp. Every URL goes through the "remote.host" setting
 * (HttpRequest.remoteUrl); answers reach the callback on the main thread, where the view model sets
 * its LiveData values.
 */
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** GET url?query. */
    public void get(String url, String query, HttpCallback callback) {
        // query is appended as given after "?", so the caller must URL-encode it; an empty query
        // leaves a trailing "?".
        send(new Request.Builder().url(HttpRequest.remoteUrl(url) + "?" + query).get().build(), callback);
    }

    public void postForm(String url, RequestBody body, HttpCallback callback) {
        send(new Request.Builder().url(HttpRequest.remoteUrl(url)).post(body).build(), callback);
    }

    public void postJson(String url, RequestBody body, HttpCallback callback) {
        // Builds the same request as postForm; form or JSON comes only from the media type of the
        // body the caller built.
        send(new Request.Builder().url(HttpRequest.remoteUrl(url)).post(body).build(), callback);
    }

    private void send(Request request, HttpCallback callback) {
        // A new main-looper Handler per request lets callbacks set LiveData values directly, since
        // setValue must run on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(-1, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on okhttp's worker thread, once, because string() consumes
                // and closes it. Reading it inside the posted lambda would do network reads on the
                // main thread.
                String body = response.body().string();
                int code = response.code();
                main.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(body);
                    } else {
                        callback.onFailure(code, new IOException("HTTP " + code + ": " + body));
                    }
                });
            }
        });
    }
}
