/*
 * Stand-in for BaseOkHttp V3's HttpRequest (com.kongzue.baseokhttp_v3, not served here), built on
 * okhttp, with the members the app calls. Parameters go as a form, or as multipart when one is a
 * File; the answer reaches the listener on the main thread.
 * The setting "remote.host" (a system property such as http://127.0.0.1:8080), when set, stands in
 * for the scheme, host and port of every URL, so that a stand-in server can answer.
 */
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.baseokhttp.listener.ResponseListener;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, Object> parameters = new LinkedHashMap<>();
    private ResponseListener listener;

    private HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest build(Context context, String url) {
        return new HttpRequest(url);
    }

    /** The URL with the "remote.host" setting in place of its origin, when the setting is given. */
    public static String remoteUrl(String url) {
        String host = System.getProperty("remote.host");
        return host == null || host.isEmpty() ? url : url.replaceFirst("^[A-Za-z]+://[^/]+", host);
    }

    public HttpRequest addHeaders(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpRequest addParameter(String key, Object value) {
        parameters.put(key, value);
        return this;
    }

    public HttpRequest setResponseListener(ResponseListener listener) {
        this.listener = listener;
        return this;
    }

    public void doGet() {
        send(new Request.Builder().url(remoteUrl(url)).get());
    }

    public void doPost() {
        send(new Request.Builder().url(remoteUrl(url)).post(body()));
    }

    private RequestBody body() {
        boolean multipart = false;
        for (Object value : parameters.values()) {
            multipart |= value instanceof File;
        }
        if (multipart) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> p : parameters.entrySet()) {
                if (p.getValue() instanceof File) {
                    File file = (File) p.getValue();
                    form.addFormDataPart(p.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.parse("application/octet-stream")));
                } else if (p.getValue() != null) {
                    form.addFormDataPart(p.getKey(), String.valueOf(p.getValue()));
                }
            }
            return form.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> p : parameters.entrySet()) {
            if (p.getValue() != null) {
                form.add(p.getKey(), String.valueOf(p.getValue()));
            }
        }
        return form.build();
    }

    private void send(Request.Builder request) {
        for (Map.Entry<String, String> h : headers.entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                deliver(body, response.isSuccessful() ? null : new IOException("HTTP " + response.code()));
            }
        });
    }

    private void deliver(String body, Exception error) {
        if (listener != null) {
            MAIN.post(() -> listener.onResponse(body, error));
        }
    }
}
