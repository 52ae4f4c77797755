package com.tools.box.tools;

import android.view.View;

import com.tools.box.utils.DialogUtils;

import e.u.b;
import e.u.q;

import h.h.a.c.j_2;

class PictureUrlCallback extends j_2 {
    final PictureUrlActivity activity;

    PictureUrlCallback(PictureUrlActivity pictureUrlActivity){
        activity = pictureUrlActivity;
    }

    @Override
    public void b(String response, Exception e) {
        DialogUtils.progressDialog.dismiss();

        q.a(activity.root,new b());
        activity.card1.setVisibility(View.VISIBLE);
        activity.textView.setText(response);
    }
}
