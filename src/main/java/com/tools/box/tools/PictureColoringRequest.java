/*
 * Colourizes the activity's source image through a remote image-processing service. On the
 * background thread it encodes sourceImage into encodedImage. onPostExecute then posts that string
 * as the image parameter, and the listener decodes the returned image field into imageview1 and
 * reveals card1. The shared progress dialog is closed on success and on failure, and any
 * transport, parse or decode error shows an error alert.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.view.View;

import com.tools.box.ColorRes;
import com.tools.box.StringRes;
import com.tools.box.utils.BackgroundTask;
import com.tools.box.utils.DialogUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.tapadoo.alerter.Alerter;

import java.util.HashMap;

class PictureColoringRequest extends BackgroundTask {
    final PictureColoringActivity activity;

    PictureColoringRequest(PictureColoringActivity pictureColoringActivity, Activity context){
        super(context);
        activity = pictureColoringActivity;
    }

    @Override
    public void doInBackground() {
        // encodedImage is written here and read in onPostExecute, so the request depends on
        // onPostExecute running only after this method has finished.
        activity.encodedImage = PictureColoringActivity.encodeImage(activity.sourceImage);
    }

    @Override
    public void onPostExecute() {
        //百度智能云请求
        HttpRequest request = HttpRequest.build(activity,"https://aip.baidubce.com/rest/2.0/image-process/v1/colourize?access_token=YOUR_ACCESS_TOKEN");
        request.addHeaders("Charset","UTF-8");
        request.addParameter("image",activity.encodedImage);
        request.addParameter("option",null);
        request.setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String response, Exception e) {
                try {

                    HashMap<String, Object> hashMap  = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());

                    //渲染页面
                    TransitionManager.beginDelayedTransition(activity.root,new AutoTransition());
                    activity.card1.setVisibility(View.VISIBLE);
                    // The cast expects the image field to be a JSON string. A number or object
                    // there throws ClassCastException, which lands in the catch block.
                    activity.imageview1.setImageBitmap(PictureColoringActivity.decodeImage((String) hashMap.get("image")));
                    DialogUtils.progressDialog.dismiss();
                } catch (Exception ignored) {
                    DialogUtils.progressDialog.dismiss();
                    // When the transport succeeded, e is null and the raw response body becomes
                    // the alert text, so the service's own error JSON is shown to the user.
                    Alerter.create(activity).setTitle(StringRes.温馨提示).setText(String.valueOf(e != null ? e.getMessage() : response))
                            .setBackgroundColorInt(activity.getResources().getColor(ColorRes.error)).show();
                }
            }
        });
        request.doPost();
    }
}
