package com.ralrobex.scanlibrary.net;

import android.util.Log;

import com.google.gson.Gson;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;

import java.util.ArrayList;

/**
 * A recognition answer's "result" list to the view model's discern LiveData; its error_msg otherwise,
 * and a failed request a message of its own.
 */
public class ListCallback implements HttpCallback {
    private final String url;
    private final RecognitionViewModel viewModel;

    public ListCallback(String url, RecognitionViewModel viewModel) {
        this.url = url;
        this.viewModel = viewModel;
    }

    static class Answer {
        ArrayList<DiscernInfoBean> result;
        String error_msg;
    }

    @Override
    public void onSuccess(String body) {
        Log.d("HttpManager", url + " -> " + body);
        Answer answer = new Gson().fromJson(body, Answer.class);
        if (answer.result != null) {
            viewModel.getDiscernLiveData().setValue(answer.result);
        } else {
            viewModel.getErrorLiveData().setValue(answer.error_msg);
        }
    }

    @Override
    public void onFailure(int code, Throwable throwable) {
        viewModel.getErrorLiveData().setValue("识别异常，请稍后重试。");
    }
}
