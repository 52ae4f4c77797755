/*
 * A Glide target that saves a loaded bitmap in the folder 工具箱/网页图片提取 and announces it.
 * onResourceReady starts a new thread, which writes the bitmap as Image-HH-mm-ss.png through
 * DialogUtils.saveBitmap. A non-null path goes to the media scanner, whose callback broadcasts the
 * URI, closes the shared progress dialog and shows a success alert with the path. A null path only
 * closes the dialog.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tapadoo.alerter.Alerter;
import com.tools.box.ColorRes;
import com.tools.box.StringRes;
import com.tools.box.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class WebPictureSaveTarget extends SimpleTarget<Bitmap> {
    final View view;
    final WebPictureActivity.ImageAdapter adapter;

    WebPictureSaveTarget(WebPictureActivity.ImageAdapter imageAdapter, View clickedView){
        adapter = imageAdapter;
        view = clickedView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        //开启线程
        new Thread(() -> {
            //保存图片
            String path = DialogUtils.saveBitmap(view.getContext(),bitmap,"/工具箱/网页图片提取/",("Image-" +
                    new SimpleDateFormat( "HH-mm-ss").format(new Date(System.currentTimeMillis()))+".png"));
            //真正保存完毕，需要展示
            if (path!=null) {
                // The clicked view's context is cast to Activity for the scanner and the alert.
                // Because the file name has one-second resolution, two saves within the same
                // second produce the same name.
                Activity activity = (Activity) view.getContext();
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, (path1, uri) -> {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        activity.sendBroadcast(intent);

                        DialogUtils.progressDialog.dismiss();
                        Alerter.create(activity).setTitle(StringRes.保存成功)
                                .setText(activity.getString(StringRes.已保存到)+path)
                                .setBackgroundColorInt(activity.getResources().getColor(ColorRes.success))
                                .show();
                });
            }else {
                DialogUtils.progressDialog.dismiss();
            }
        }).start();
    }
}
