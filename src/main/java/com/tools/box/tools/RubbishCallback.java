package com.tools.box.tools;

import android.view.View;

import com.tools.box.utils.DialogUtils;

import e.u.b;
import e.u.q;

import h.e.c.e_2;
import h.e.c.x.a;
import h.h.a.c.j_2;

import java.util.ArrayList;
import java.util.HashMap;

class RubbishCallback extends j_2 {
    final RubbishActivity activity;

    RubbishCallback(RubbishActivity rubbishActivity){
        activity = rubbishActivity;
    }

    @Override
    public void b(String response, Exception e) {
        DialogUtils.progressDialog.dismiss();
        try {
            //两次解析json数据
            HashMap<String,Object> reShieldsValue = new e_2().j(response,new a<HashMap<String, Object>>(){}.e());
            HashMap<String,Object> reShieldsValue1 = new e_2().j(new e_2().r(reShieldsValue.get("display")),new a<HashMap<String, Object>>(){}.e());
            //渲染页面
            q.a(activity.root,new b());
            activity.cardview1.setVisibility(View.VISIBLE);
            activity.textview1.setText((String) reShieldsValue1.get("type"));
            //解析垃圾描述
            ArrayList<String> labelList = new e_2().j(new e_2().r(reShieldsValue1.get("abstract")),new a<ArrayList<String>>(){}.e());
            String trash[] = (String[]) labelList.toArray(new String[labelList.size()]);
            StringBuilder trashDescription = new StringBuilder();
            for (String item:trash){
                trashDescription.append(item).append("\n\n");
            }
            activity.textview2.setText(trashDescription.toString().trim());
        }catch (Exception ignore){

        }
    }
}
