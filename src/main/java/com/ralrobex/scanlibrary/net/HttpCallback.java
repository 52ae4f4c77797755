package com.ralrobex.scanlibrary.net;

/** The answer of one HttpClient request, delivered on the main thread. */
public interface HttpCallback {
    /** The body of a 2xx answer. */
    void onSuccess(String body);

    /** Any other answer (its HTTP code) or no answer at all (code -1). */
    void onFailure(int code, Throwable throwable);
}
