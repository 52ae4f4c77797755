package com.tools.box.tools;

import android.app.Activity;

import com.tools.box.ColorRes;
import com.tools.box.StringRes;
import com.tools.box.utils.BackgroundTask;
import com.tools.box.utils.StorageUtils;

import h.i.a.b;

class SaveApkTask extends BackgroundTask {
   final int position;
   final AppActivity.AppAdapter owner;

   @Override
   public void onPostExecute() {
      final b notice = b.d(owner.appActivity);
      notice.h(StringRes.提取成功);
      notice.g(owner.appActivity.getString(StringRes.已保存到) + StorageUtils.getStoragePath().concat("/工具箱/应用管理/安装包/") + (owner.appActivity.displayedApps.get(position)).getAppName() + "-" + (owner.appActivity.displayedApps.get(position)).getVersionName() + ".apk");
      notice.e(owner.appActivity.getResources().getColor(ColorRes.success));
      notice.j();
   }

   @Override
   public void doInBackground() {
      AppActivity.writeBytesToFile(owner.appActivity.readFileBytes(
            (owner.appActivity.displayedApps.get(position)).getApkPath()),
           StorageUtils.getStoragePath().concat("/工具箱/应用管理/安装包/"),
           (owner.appActivity.displayedApps.get(position)).getAppName() + "-" + (owner.appActivity.displayedApps.get(position)).getVersionName() + ".apk");
   }


   SaveApkTask(final AppActivity.AppAdapter appAdapter, final Activity appActivity, final int position) {
      super(appActivity);
      owner = appAdapter;
      this.position = position;
   }
}
