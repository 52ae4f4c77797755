/*
 * Runs after the media scanner has indexed a saved audio file. It broadcasts the scanned URI,
 * closes the shared progress dialog and shows a success alert. The alert text is the storage root,
 * then the folder 工具箱/视频提取音频, then the file name given at construction.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.tools.box.ColorRes;
import com.tools.box.StringRes;
import com.tools.box.utils.DialogUtils;
import com.tools.box.utils.PathUtils;

import com.tapadoo.alerter.Alerter;

class ExtractAudioScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ExtractAudioActivity activity;
    final String fileName;

    ExtractAudioScanListener(ExtractAudioActivity extractAudioActivity,String name){
        activity = extractAudioActivity;
        fileName = name;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        activity.sendBroadcast(intent);

        DialogUtils.progressDialog.dismiss();
        // The location shown is rebuilt from PathUtils.getStoragePath() and fileName, not from the
        // scanned path argument. It matches the real file only when the file was saved under that
        // folder with that name.
        Alerter.create(activity).setTitle(StringRes.提取成功).setText(activity.getString(StringRes.已保存到)+PathUtils.getStoragePath().concat("/工具箱/视频提取音频/").concat(fileName)).setBackgroundColorInt(activity.getResources().getColor(ColorRes.success)).show();
    }
}
