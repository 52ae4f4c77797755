package com.tools.box.tools;

import android.view.View;

import com.tools.box.utils.DialogUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.kongzue.baseokhttp.listener.ResponseListener;

class PictureUrlCallback extends ResponseListener {
    final PictureUrlActivity activity;

    PictureUrlCallback(PictureUrlActivity pictureUrlActivity){
        activity = pictureUrlActivity;
    }

    @Override
    public void onResponse(String response, Exception e) {
        DialogUtils.progressDialog.dismiss();

        TransitionManager.beginDelayedTransition(activity.root,new AutoTransition());
        activity.card1.setVisibility(View.VISIBLE);
        activity.textView.setText(response);
    }
}
