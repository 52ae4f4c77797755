/*
 * Lists every installed package in a RecyclerView, with a search filter and a dialog of actions
 * for each entry. onCreate binds views through ButterKnife and styles the system bars. A
 * BackgroundTask then runs loadInstalledApps in doInBackground and installs the adapter in
 * onPostExecute. loadInstalledApps fills allApps and sorts each entry into userApps or systemApps.
 * The search box calls filterApps, which builds a new list from allApps and swaps it into the
 * adapter; displayedApps always points at the list being shown. Tapping a card opens a
 * single-choice dialog, and its confirm button runs the chosen action: launch, uninstall, copy
 * package name, extract APK, open system details or share the APK.
 */
package com.tools.box.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tools.box.ColorRes;
import com.tools.box.LayoutIds;
import com.tools.box.MenuIds;
import com.tools.box.StringRes;
import com.tools.box.ViewIds;
import com.tools.box.model.AppInfo;
import com.tools.box.utils.BackgroundTask;

import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AppActivity extends AppCompatActivity {

    /**
     * These three fields are package-private because AppActivity_ViewBinding assigns them during
     * ButterKnife.bind.
     */
    ViewGroup root;
    Toolbar toolbar;
    RecyclerView rv;

    private AppAdapter adapter;
    /**
     * Holds every loaded entry in the order the package manager returned them; userApps and
     * systemApps split the same objects by the system flag.
     */
    private final ArrayList<AppInfo> allApps = new ArrayList<>();
    private final List<AppInfo> userApps = new ArrayList<>();
    private final List<AppInfo> systemApps = new ArrayList<>();
    /**
     * After loading, this refers to allApps itself, not a copy; filtering replaces it with a new
     * list.
     */
    ArrayList<AppInfo> displayedApps;

    /**
     * Null until loadInstalledApps runs; filterApps compares its size with allApps to tell whether
     * loading has finished.
     */
    private List<PackageInfo> installedPackages;

    /**
     * Copies the file into memory in 1000-byte chunks and returns the whole array; on an
     * IOException it prints the trace and returns null.
     */
    final byte[] readFileBytes(String fileName) {
        try {
            File f = new File(fileName);
            FileInputStream fis = new FileInputStream(f);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates the directory if needed, deletes any existing file of the same name, then writes
     * raw. Exceptions are only printed, so the caller cannot tell whether the write succeeded.
     */
    public static void writeBytesToFile(byte[] raw, String fileDir, String fileName) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file;
        File f;
        try {
            file = new File(fileDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            f = new File(fileDir, fileName);
            if (f.exists()) {
                f.delete();
            }
            fos = new FileOutputStream(f);
            bos = new BufferedOutputStream(fos);
            bos.write(raw);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing bos flushes its buffer into fos; fos is also closed on its own, which covers
            // the case where bos was never created.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_app);
        ButterKnife.bind(this);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(ColorRes.appbarColor);
        mImmersionBar.navigationBarColor(ColorRes.backgroundColor);
        mImmersionBar.autoDarkModeEnable(true);
        mImmersionBar.init();
        toolbar.setTitle(getString(StringRes.应用管理));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        // Keeps up to 9999 off-screen item views cached, so scrolling back reuses bound views
        // instead of rebinding them.
        rv.setItemViewCacheSize(9999);
        // Until onPostExecute runs, adapter is null, so search input has no effect while apps are
        // still loading.
        new BackgroundTask(this) {
            @Override
            public void doInBackground() {
                loadInstalledApps();
            }

            @Override
            public void onPostExecute() {
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                // The adapter receives the allApps list itself, so it reads the same entries the
                // activity holds.
                adapter = new AppAdapter(allApps);
                displayedApps = allApps;
                rv.setAdapter(adapter);
            }
        }.execute();
    }

    /**
     * Case-insensitive substring match on app names. For example, the query "map" keeps "Photo
     * Maps". displayedApps is replaced with the new list even when the guard below skips filling
     * it.
     */
    public void filterApps(String query) {
        ArrayList<AppInfo> filteredApps = new ArrayList<AppInfo>();
        displayedApps = filteredApps;

        // Because adapter is set only after loading, the adapter check short-circuits before
        // installedPackages could still be null. The size check requires that every package has
        // been turned into an entry.
        if (adapter != null && allApps.size() == installedPackages.size()) {
            for (int i = 0; i < allApps.size(); i++) {
                if (allApps.get(i).getName().toLowerCase().contains(query.toLowerCase())) {
                    displayedApps.add(allApps.get(i));
                }
            }
            adapter.updateApps(displayedApps);
        }
    }

    /**
     * Flags 0 request only basic package info. Size is the byte length of the APK at sourceDir,
     * and packages without FLAG_SYSTEM are marked as user apps. The lists are appended to without
     * being cleared, so this runs once per activity, from onCreate.
     */
    public void loadInstalledApps() {
        PackageManager packageManager = getPackageManager();
        installedPackages = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : installedPackages) {
            AppInfo appInfo = new AppInfo();
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            appInfo.setIcon(applicationInfo.loadIcon(packageManager));
            appInfo.setName(packageManager.getApplicationLabel(packageInfo.applicationInfo).toString());
            appInfo.setPackageName(packageInfo.applicationInfo.packageName);
            appInfo.setVersionName(packageInfo.versionName);
            appInfo.setSourcePath(packageInfo.applicationInfo.sourceDir);
            appInfo.setSize(new File(packageInfo.applicationInfo.sourceDir).length());
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemApps.add(appInfo);
            } else {
                appInfo.setUser(true);
                userApps.add(appInfo);
            }
            allApps.add(appInfo);
        }
    }

    public void shareApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("*/*");
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.sample.app.apkextract", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(intent);
    }

    /**
     * Inflates the search action. Every text change re-filters the list, and an empty query
     * restores the full allApps list once the adapter exists.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_app, menu);
        MenuItem searchItem = menu.findItem(ViewIds.app_bar_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(getString(StringRes.请输入关键字));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to SearchView's default behaviour;
                // filtering already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (!TextUtils.isEmpty(s)) {
                    filterApps(s);
                } else if (adapter != null) {
                    adapter.updateApps(allApps);
                    displayedApps = allApps;
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Shows whatever list it currently references. updateApps swaps that reference and redraws
     * every row, so there are no per-item change animations.
     */
    public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {

        private List<AppInfo> apps;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View view) {
                super(view);
            }
        }

        public AppAdapter(List<AppInfo> list) {
            apps = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // The item is inflated with no parent, which drops the root's XML layout params, so
            // full-width and wrap-content params are set explicitly.
            View view = ((LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(LayoutIds.item_apk, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        public void updateApps(ArrayList<AppInfo> arrayList) {
            this.apps = arrayList;
            notifyDataSetChanged();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
            MaterialCardView cardView = viewHolder.itemView.findViewById(ViewIds.cardview1);
            ImageView imageView = viewHolder.itemView.findViewById(ViewIds.img_icon);
            TextView nameText = viewHolder.itemView.findViewById(ViewIds.song);
            TextView versionText = viewHolder.itemView.findViewById(ViewIds.packagename);
            TextView sizeText = viewHolder.itemView.findViewById(ViewIds.size);
            nameText.setText(apps.get(i).getName());
            versionText.setText("V " + apps.get(i).getVersionName());
            imageView.setImageDrawable(apps.get(i).getIcon());
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            double size = apps.get(i).getSize() / 1024.0 / 1024.0;
            sizeText.setText(size >= 1.0d ? decimalFormat.format(size) + "MB" : decimalFormat.format(1024.0 * size) + "KB");
            // The listener captures position i and reads apps.get(i) when clicked. It is set again
            // on every bind, so it matches the row's current entry.
            cardView.setOnClickListener(view -> {
                CharSequence[] items = new CharSequence[]{
                        getString(StringRes.打开软件),
                        getString(StringRes.卸载软件),
                        getString(StringRes.复制包名),
                        getString(StringRes.提取APK),
                        getString(StringRes.软件详情),
                        getString(StringRes.分享软件)
                };
                // Item 3, extract APK, is preselected. The list listener is null, so tapping an
                // item only marks it, and the confirm button reads the checked position. Each
                // action is wrapped in its own try block, and failures are silently ignored.
                AlertDialog dialog = new MaterialAlertDialogBuilder(AppActivity.this)
                        .setPositiveButton(StringRes.确定, (dialogInterface, which) -> {
                            int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                            if (checkedItemPosition != -1) {
                                if (checkedItemPosition == 0) {
                                    try {
                                        // A package with no launcher activity yields a null launch
                                        // intent, and the resulting exception from the copy
                                        // constructor is swallowed.
                                        AppActivity.this.startActivity(new Intent(getPackageManager().getLaunchIntentForPackage(apps.get(i).getPackageName())));
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (checkedItemPosition == 1) {
                                    try {
                                        AppActivity.this.startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", apps.get(i).getPackageName(), null)));
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (checkedItemPosition == 2) {
                                    try {
                                        ((ClipboardManager) view.getContext().getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", apps.get(i).getPackageName()));
                                        Alerter alert = Alerter.create((Activity) view.getContext());
                                        alert.setTitle(StringRes.复制成功);
                                        alert.setText(StringRes.已成功将内容复制到剪切板);
                                        alert.setBackgroundColorInt(getResources().getColor(ColorRes.success));
                                        alert.show();
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (checkedItemPosition == 3) {
                                    try {
                                        // Inside this lambda, this is the adapter, so SaveApkTask
                                        // receives the adapter, the activity and the item
                                        // position.
                                        new SaveApkTask(this, AppActivity.this, i).execute();
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (checkedItemPosition == 4) {
                                    try {
                                        AppActivity.this.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", apps.get(i).getPackageName(), null)));
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (checkedItemPosition == 5) {
                                    try {
                                        AppActivity.this.shareApk(new File(apps.get(i).getSourcePath()));
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        })
                        .setNegativeButton(StringRes.取消, null)
                        .setSingleChoiceItems(items, 3, null)
                        .create();
                dialog.setTitle(apps.get(i).getName());
                dialog.show();
                // The width is changed after show(), once the dialog window exists. It becomes
                // nine tenths of the screen width with integer division; for example, 1080 px
                // gives 1080 / 10 * 9 = 972.
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.width = AppActivity.this.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                dialog.getWindow().setAttributes(attributes);
            });
        }
    }
}
