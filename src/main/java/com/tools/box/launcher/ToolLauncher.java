/*
 * Opens a tool chosen by its display name. Each tryLaunch method acts only when the name equals
 * its own tool name and otherwise does nothing. Seven of them start an activity of this app
 * through open. The vibrator one vibrates for half a second instead, and the system UI tuner one
 * starts a component of the system UI package.
 */
package com.tools.box.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.Toast;

import com.tools.box.tools.CompassActivity;
import com.tools.box.tools.DrawActivity;
import com.tools.box.tools.LevelActivity;
import com.tools.box.tools.PictureColorActivity;
import com.tools.box.tools.PictureCompressActivity;
import com.tools.box.tools.PictureWaterActivity;
import com.tools.box.tools.QRCodeActivity;

/**
 * 工具启动：每个方法只认自己那一个工具名，点击时九个方法依次调用
 */
public final class ToolLauncher {
    /**
     * The constructor is private and every method is static, so the class is never instantiated.
     */
    private ToolLauncher() {
    }

    public static void tryLaunchCompass(Activity activity, String name) {
        open(activity, name, "指南针", CompassActivity.class);
    }

    public static void tryLaunchLevel(Activity activity, String name) {
        open(activity, name, "水平仪", LevelActivity.class);
    }

    public static void tryLaunchDraw(Activity activity, String name) {
        open(activity, name, "简易画板", DrawActivity.class);
    }

    public static void tryLaunchVibrator(Activity activity, String name) {
        // The constant comes first, so a null name gives false rather than throwing. vibrate(500)
        // is the millisecond overload.
        if ("振动器".equals(name)) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
        }
    }

    public static void tryLaunchSystemUiTuner(Activity activity, String name) {
        if ("系统界面调节工具".equals(name)) {
            // The tuner is a component of the system UI package, not of this app. Where a device
            // lacks it, startActivity throws ActivityNotFoundException, which is caught below and
            // shown as a toast.
            Intent intent = new Intent().setComponent(new ComponentName("com.android.systemui", "com.android.systemui.tuner.TunerActivity"));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "本机没有系统界面调节工具", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void tryLaunchQrCode(Activity activity, String name) {
        open(activity, name, "二维码生成", QRCodeActivity.class);
    }

    public static void tryLaunchPictureWater(Activity activity, String name) {
        open(activity, name, "图片水印", PictureWaterActivity.class);
    }

    public static void tryLaunchPictureColor(Activity activity, String name) {
        open(activity, name, "图片取色", PictureColorActivity.class);
    }

    public static void tryLaunchPictureCompress(Activity activity, String name) {
        open(activity, name, "图片压缩", PictureCompressActivity.class);
    }

    private static void open(Activity activity, String name, String tool, Class<? extends Activity> screen) {
        // tool.equals(null) is false, so a null name launches nothing.
        if (tool.equals(name)) {
            activity.startActivity(new Intent(activity, screen));
        }
    }
}
