/*
 * Turns a waste-classification JSON response into the RubbishActivity result card. The top-level
 * object is parsed into a map, and its display member is serialized and parsed again. Then type
 * goes to textview1, and the abstract string array is joined with blank lines into textview2. Any
 * parse or cast failure shows an error alert after the shared progress dialog has closed.
 */
package com.tools.box.tools;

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

import java.util.ArrayList;
import java.util.HashMap;

class RubbishCallback extends ResponseListener {
    final RubbishActivity activity;

    RubbishCallback(RubbishActivity rubbishActivity){
        activity = rubbishActivity;
    }

    @Override
    public void onResponse(String response, Exception e) {
        DialogUtils.progressDialog.dismiss();
        try {
            //两次解析json数据
            HashMap<String,Object> answer = new Gson().fromJson(response,new TypeToken<HashMap<String, Object>>(){}.getType());
            // Gson hands nested objects back as generic maps, so display is written back to JSON
            // and parsed into a typed HashMap. A missing display key becomes JSON null, which
            // gives a null map and fails on the first get.
            HashMap<String,Object> display = new Gson().fromJson(new Gson().toJson(answer.get("display")),new TypeToken<HashMap<String, Object>>(){}.getType());
            //渲染页面
            TransitionManager.beginDelayedTransition(activity.root,new AutoTransition());
            activity.cardview1.setVisibility(View.VISIBLE);
            activity.textview1.setText((String) display.get("type"));
            //解析垃圾描述
            ArrayList<String> labelList = new Gson().fromJson(new Gson().toJson(display.get("abstract")),new TypeToken<ArrayList<String>>(){}.getType());
            String trash[] = labelList.toArray(new String[labelList.size()]);
            StringBuilder trashDescription = new StringBuilder();
            for (String item:trash){
                trashDescription.append(item).append("\n\n");
            }
            // trim removes the trailing blank lines after the last item. For ["a","b"] the text is
            // a, then a blank line, then b.
            activity.textview2.setText(trashDescription.toString().trim());
        }catch (Exception ignore){
            Alerter.create(activity).setTitle(StringRes.温馨提示).setText(String.valueOf(e != null ? e.getMessage() : response))
                    .setBackgroundColorInt(activity.getResources().getColor(ColorRes.error)).show();
        }
    }
}
