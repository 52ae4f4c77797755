/*
 * Saves a copy of one listed app's install file and reports where it went: doInBackground reads
 * the bytes at the app's source path and writes them under the storage path, and onPostExecute
 * shows a success Alerter naming that file. Both steps pick the app from AppActivity.displayedApps
 * by the constructor's position.
 */
package com.tools.box.tools;

import android.app.Activity;

import com.tools.box.ColorRes;
import com.tools.box.StringRes;
import com.tools.box.utils.BackgroundTask;
import com.tools.box.utils.StorageUtils;

import com.tapadoo.alerter.Alerter;

class SaveApkTask extends BackgroundTask {
   final int position;
   final AppActivity.AppAdapter owner;
   final AppActivity appActivity;

   @Override
   public void onPostExecute() {
      final Alerter notice = Alerter.create(appActivity);
      notice.setTitle(StringRes.提取成功);
      // For an app named Foo with version 2.1 the shown path ends in /工具箱/应用管理/安装包/Foo-2.1.apk,
      // the same name doInBackground writes.
      notice.setText(appActivity.getString(StringRes.已保存到) + StorageUtils.getStoragePath().concat("/工具箱/应用管理/安装包/") + (appActivity.displayedApps.get(position)).getName() + "-" + (appActivity.displayedApps.get(position)).getVersionName() + ".apk");
      notice.setBackgroundColorInt(appActivity.getResources().getColor(ColorRes.success));
      notice.show();
   }

   @Override
   public void doInBackground() {
      AppActivity.writeBytesToFile(appActivity.readFileBytes(
            (appActivity.displayedApps.get(position)).getSourcePath()),
           StorageUtils.getStoragePath().concat("/工具箱/应用管理/安装包/"),
           (appActivity.displayedApps.get(position)).getName() + "-" + (appActivity.displayedApps.get(position)).getVersionName() + ".apk");
   }


   SaveApkTask(final AppActivity.AppAdapter appAdapter, final Activity appActivity, final int position) {
      super(appActivity);
      owner = appAdapter;
      // The cast throws ClassCastException unless the activity passed in is an AppActivity.
      this.appActivity = (AppActivity) appActivity;
      this.position = position;
   }
}
