/*
 * Receives the result of a storage permission request for PictureWaterActivity: a grant starts the
 * activity's pickIntent with request code 101, and a denial shows a short toast asking the user to
 * check storage permission.
 */
package com.tools.box.tools;

import android.widget.Toast;

import com.tools.box.utils.PermissionUtils;

/**
 * 存储权限申请结果回调
 */
class PictureWaterPermissionListener implements PermissionUtils.PermissionRequest.PermissionCallback{
    final PictureWaterActivity activity;

    PictureWaterPermissionListener(PictureWaterActivity pictureWaterActivity){
        activity = pictureWaterActivity;
    }

    @Override
    public void onPermissionGranted() {
        // The selection returns through the activity's onActivityResult with requestCode 101.
        activity.startActivityForResult(activity.pickIntent,101);  //权限通过后做的事情
    }

    @Override
    public void onPermissionDenied() {
        Toast.makeText(activity,"请您检查您的存储权限",Toast.LENGTH_SHORT).show();
    }
};
