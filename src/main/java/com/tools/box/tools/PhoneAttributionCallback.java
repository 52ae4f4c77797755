/*
 * Handles the response of a phone-number attribution lookup for PhoneAttributionActivity. It
 * closes the shared progress dialog and parses the body as a JSON object into a map. It then
 * reveals the result card with an animated transition and writes six fields into textView, one per
 * line. Any failure while parsing or rendering shows an error alert instead.
 */
package com.tools.box.tools;

import android.annotation.SuppressLint;
import android.view.View;

import com.tools.box.ColorRes;
import com.tools.box.StringRes;
import com.tools.box.utils.DialogUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.tapadoo.alerter.Alerter;

import java.util.HashMap;

class PhoneAttributionCallback extends ResponseListener {
    final PhoneAttributionActivity activity;

    PhoneAttributionCallback(PhoneAttributionActivity phoneAttributionActivity){
        activity = phoneAttributionActivity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResponse(String response, Exception e) {
        DialogUtils.progressDialog.dismiss();
        try {
            //解析json数据
            HashMap<String, Object> hashMap  = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());

            TransitionManager.beginDelayedTransition(activity.root,new AutoTransition());
            activity.card.setVisibility(View.VISIBLE);
            // A missing key prints as the text null on its own line, because string concatenation
            // renders a null map value that way. For example, a response with no yys key gives
            // null as the fifth line.
            activity.textView.setText(hashMap.get("tel")+"\n"+hashMap.get("local")+"\n"+hashMap.get("duan")+"\n"+hashMap.get("type")+"\n"+hashMap.get("yys")+"\n"+hashMap.get("bz"));
        } catch (Exception ignored) {
            Alerter.create(activity).setTitle(StringRes.温馨提示).setText(String.valueOf(e != null ? e.getMessage() : response))
                    .setBackgroundColorInt(activity.getResources().getColor(ColorRes.error)).show();
        }
    }
}
