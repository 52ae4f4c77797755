/*
 * Checks AppActivity's installed-app list against packages registered in Robolectric's
 * ShadowPackageManager. installApps registers two apps whose APK files are written under the cache
 * directory, gives only one of them a launcher activity, builds the activity and waits with await
 * until the list shows Maps. row() and names() read the rows currently attached to the list
 * through their R.id.song labels. choose() drives the per-app dialog, and eachChoiceDoesItsAct
 * walks its six options in order, checking the intent, clipboard text or file that each one
 * produces.
 */
package com.tools.box.tools;

import static com.tools.box.tools.FilesTestSupport.await;
import static com.tools.box.tools.FilesTestSupport.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tools.box.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Kept so the extracted copy can be compared byte for byte; its first two bytes are 'P' and
     * 'K' and the rest are zeros.
     */
    private byte[] notesApk;
    private AppActivity activity;

    @Before
    public void installApps() throws Exception {
        // 3000 bytes gives the size label checked later: 3000 / 1024 = 2.9297, shown to two places
        // as 2.93KB.
        notesApk = new byte[3000];
        notesApk[0] = 'P';
        notesApk[1] = 'K';
        install("com.example.notes", "Notes", "2.1", notesApk);
        // 3 * 1024 * 1024 / 2 = 1,572,864 bytes, exactly 1.5 × 1024 × 1024, which is listed as
        // 1.50MB.
        install("com.example.maps", "Maps", "7.0", new byte[3 * 1024 * 1024 / 2]);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName("com.example.notes", "com.example.notes.Main");
        // Only Notes gets a MAIN/LAUNCHER activity, and choice 0 is expected to open it.
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        // Built after the packages are registered, so the first load already sees them.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Waits for both an adapter and a bound Maps row, because the list is filled after setup
        // returns.
        await(() -> activity.rv.getAdapter() != null && row("Maps") != null);
    }

    private static void install(String pkg, String label, String version, byte[] apk) throws Exception {
        // Each APK sits at cache/app/<pkg>/base.apk, and sourceDir points there; the size labels
        // and the extracted bytes checked later come from this file.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app/" + pkg);
        dir.mkdirs();
        File file = new File(dir, "base.apk");
        Files.write(file.toPath(), apk);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // nonLocalizedLabel gives the label as this literal text, with no string resource needed.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = file.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The list row of the app named [name], or null. */
    private View row(String name) {
        // Only children currently attached to the RecyclerView are searched, so an app that is not
        // laid out yields null.
        for (int i = 0; i < activity.rv.getChildCount(); i++) {
            View row = activity.rv.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.song)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.rv.getChildCount(); i++) {
            names.add(((TextView) activity.rv.getChildAt(i).findViewById(R.id.song)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsInstalledAppsAndSearchFiltersByName() {
        View notes = row("Notes");
        // The version shows as "V " plus versionName.
        assertEquals("V 2.1", ((TextView) notes.findViewById(R.id.packagename)).getText().toString());
        assertEquals("2.93KB", ((TextView) notes.findViewById(R.id.size)).getText().toString());
        assertEquals("1.50MB", ((TextView) row("Maps").findViewById(R.id.size)).getText().toString());

        SearchView search = (SearchView) activity.toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        // The query MAP matches Maps despite the different case; the looper is idled so the
        // filtered result reaches the list.
        search.setQuery("MAP", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Maps"), names());
        // An empty query brings the full list back; containsAll still passes if other installed
        // apps appear too.
        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(names().containsAll(List.of("Maps", "Notes")));
    }

    @Test
    public void searchBeforeTheListIsLoadedWaitsForIt() throws Exception {
        // Reflection reaches a private static field of ShadowPackageManager; if that field is
        // missing, getDeclaredField throws NoSuchFieldException and the test fails before anything
        // runs.
        Field lock = ShadowPackageManager.class.getDeclaredField("lock");  // while held, the loading waits
        lock.setAccessible(true);
        synchronized (lock.get(null)) {
            activity = Robolectric.buildActivity(AppActivity.class).setup().get();
            SearchView search = (SearchView) activity.toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
            search.setQuery("MAP", false);
            // The search ends on an empty query, so once loading resumes the list must show every
            // app rather than a stale MAP filter.
            search.setQuery("", false);
        }
        // Runs after the lock is released; both rows showing proves the late load applied the last
        // query, not the first.
        await(() -> row("Maps") != null && row("Notes") != null);
    }

    /** Taps Notes, picks [choice] in the dialog (3, 提取APK, is picked at first) and presses 确定. */
    private void choose(int choice) {
        // The click on cardview1 opens an AlertDialog with a single-choice list.
        row("Notes").findViewById(R.id.cardview1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getCheckedItemPosition());
        dialog.getListView().setItemChecked(choice, true);
        // The positive button acts on the checked position; idling then runs the work posted to
        // the main looper.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachChoiceDoesItsAct() throws Exception {
        choose(0);
        // Choice 0 starts the launcher activity registered in installApps.
        assertEquals("com.example.notes.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        choose(1);
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // Uninstall, and app details at choice 4, both carry a package: URI with the package name.
        assertEquals("package:com.example.notes", uninstall.getDataString());

        choose(2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("com.example.notes", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(texts(activity).contains("复制成功"));

        choose(3);
        // The saved file is named label-version.apk, so Notes 2.1 becomes Notes-2.1.apk under
        // 工具箱/应用管理/安装包 on external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "工具箱/应用管理/安装包/Notes-2.1.apk");
        // Extraction finishes asynchronously, so the test waits for the 提取成功 text before reading
        // the file.
        await(() -> texts(activity).contains("提取成功"));
        assertArrayEquals(notesApk, Files.readAllBytes(saved.toPath()));
        assertTrue(texts(activity).contains("已保存到" + saved.getPath()));

        choose(4);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:com.example.notes", details.getDataString());

        choose(5);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app/com.example.notes/base.apk");
        // The expected URI joins the authority, the root segment and the APK's canonical path,
        // which is why getCanonicalPath is used here rather than getPath.
        assertEquals("content://com.sample.app.apkextract/root" + apk.getCanonicalPath(), stream.toString());
        // Masking checks that the read-grant flag is set, whatever other flags are present.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
