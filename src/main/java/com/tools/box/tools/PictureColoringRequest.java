package com.tools.box.tools;

import android.app.Activity;
import android.view.View;

import com.tools.box.utils.BackgroundTask;
import com.tools.box.utils.DialogUtils;

import e.u.b;
import e.u.q;

import h.e.c.e_2;
import h.h.a.a;
import h.h.a.c.j_2;

import java.util.HashMap;

class PictureColoringRequest extends BackgroundTask {
    final PictureColoringActivity activity;

    PictureColoringRequest(PictureColoringActivity pictureColoringActivity, Activity context){
        super(context);
        activity = pictureColoringActivity;
    }

    @Override
    public void doInBackground() {
        activity.encodedImage = PictureColoringActivity.encodeImage(activity.sourceImage);
    }

    @Override
    public void onPostExecute() {
        //百度智能云请求
        a request = a.B(activity,"https://aip.baidubce.com/rest/2.0/image-process/v1/colourize?access_token=YOUR_ACCESS_TOKEN");
        request.z("Charset","UTF-8");
        request.A("image",activity.encodedImage);
        request.A("option",null);
        request.O(new j_2() {
            @Override
            public void b(String response, Exception e) {
                try {

                    HashMap<String, Object> hashMap  = new e_2().j(response, new h.e.c.x.a<HashMap<String, Object>>(){}.e());

                    //渲染页面
                    q.a(activity.root,new b());
                    activity.card1.setVisibility(View.VISIBLE);
                    activity.imageview1.setImageBitmap(PictureColoringActivity.decodeImage(String.valueOf(hashMap.get("image"))));
                    DialogUtils.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
            }
        });
        request.E();
    }
}
