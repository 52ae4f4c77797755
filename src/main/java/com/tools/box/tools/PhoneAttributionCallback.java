package com.tools.box.tools;

import android.annotation.SuppressLint;
import android.view.View;

import com.tools.box.utils.DialogUtils;

import e.u.b;
import e.u.q;

import h.e.c.e_2;
import h.e.c.x.a;
import h.h.a.c.j_2;

import java.util.HashMap;

class PhoneAttributionCallback extends j_2 {
    final PhoneAttributionActivity activity;

    PhoneAttributionCallback(PhoneAttributionActivity phoneAttributionActivity){
        activity = phoneAttributionActivity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void b(String response, Exception e) {
        DialogUtils.progressDialog.dismiss();
        try {
            //解析json数据
            HashMap<String, Object> hashMap  = new e_2().j(response, new a<HashMap<String, Object>>(){}.e());

            q.a(activity.root,new b());
            activity.card.setVisibility(View.VISIBLE);
            activity.textView.setText(hashMap.get("tel")+"\n"+hashMap.get("local")+"\n"+hashMap.get("duan")+"\n"+hashMap.get("type")+"\n"+hashMap.get("yys")+"\n"+hashMap.get("bz"));
        } catch (Exception ignored) {

        }
    }
}
