/*
 * Shows the raw HTTP response body for PictureUrlActivity. After closing the shared progress
 * dialog, it either alerts with the exception message or reveals card1 with an animated transition
 * and puts the response text into textView.
 */
package com.tools.box.tools;

import android.view.View;

import com.tools.box.ColorRes;
import com.tools.box.StringRes;
import com.tools.box.utils.DialogUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.kongzue.baseokhttp.listener.ResponseListener;
import com.tapadoo.alerter.Alerter;

class PictureUrlCallback extends ResponseListener {
    final PictureUrlActivity activity;

    PictureUrlCallback(PictureUrlActivity pictureUrlActivity){
        activity = pictureUrlActivity;
    }

    @Override
    public void onResponse(String response, Exception e) {
        DialogUtils.progressDialog.dismiss();
        // Returning here keeps the result card hidden after a failed request. String.valueOf turns
        // a null message into the text null rather than throwing.
        if (e != null) {
            Alerter.create(activity).setTitle(StringRes.温馨提示).setText(String.valueOf(e.getMessage()))
                    .setBackgroundColorInt(activity.getResources().getColor(ColorRes.error)).show();
            return;
        }

        TransitionManager.beginDelayedTransition(activity.root,new AutoTransition());
        activity.card1.setVisibility(View.VISIBLE);
        activity.textView.setText(response);
    }
}
