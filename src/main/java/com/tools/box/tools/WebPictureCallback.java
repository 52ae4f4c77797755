/*
 * Fills WebPictureActivity's two-column image grid from a fetched HTML page. The response text
 * goes to extractImageUrls, and each returned address is resolved against the page URL. Each
 * result is stored in itemList as a one-entry map under img. The RecyclerView then gets a
 * staggered layout and a new ImageAdapter over that list. Errors from extraction, resolution or
 * rendering show an alert.
 */
package com.tools.box.tools;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tools.box.ColorRes;
import com.tools.box.StringRes;
import com.tools.box.utils.DialogUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.kongzue.baseokhttp.listener.ResponseListener;
import com.tapadoo.alerter.Alerter;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

class WebPictureCallback extends ResponseListener {
    final WebPictureActivity activity;
    final String pageUrl;

    WebPictureCallback(WebPictureActivity webPictureActivity, String url){
        activity = webPictureActivity;
        pageUrl = url;
    }

    @Override
    public void onResponse(String response, Exception e) {
        DialogUtils.progressDialog.dismiss();
        try {
            //渲染页面
            activity.itemMap.clear();
            activity.itemList.clear();
            List<String> imageUrl = WebPictureActivity.extractImageUrls(response);
            for (int i=0;i<imageUrl.size();i++){
                //解析完成之后简单渲染页面的图片合集
                activity.itemMap = new HashMap<>();
                // Resolving against pageUrl makes relative sources absolute. For a page in
                // directory a/, the source img/x.png becomes a/img/x.png on the same host. A
                // malformed address throws here and drops the whole list into the catch block.
                activity.itemMap.put("img",new URL(new URL(pageUrl),imageUrl.get(i)).toString());
                activity.itemList.add(activity.itemMap);

            }

            TransitionManager.beginDelayedTransition(activity.root,new AutoTransition());
            //设置瀑布流布局
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            activity.rv.setLayoutManager(staggeredGridLayoutManager);
            //绑定adapter和数据源
            activity.rv.setAdapter(activity.new ImageAdapter(activity.itemList));
            //通知adapter更新数据
            activity.rv.getAdapter().notifyDataSetChanged();
        }catch (Exception ex){
            // The transport exception is shown in preference to the local one, because after a
            // failed request the local parse error is only a consequence.
            Alerter.create(activity).setTitle(StringRes.温馨提示).setText(String.valueOf((e != null ? e : ex).getMessage()))
                    .setBackgroundColorInt(activity.getResources().getColor(ColorRes.error)).show();
        }
    }
}
