package com.tools.box.tools;

import static com.tools.box.tools.FilesTestSupport.await;
import static com.tools.box.tools.FilesTestSupport.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.tools.box.utils.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FilesTestSupport.ScanShadow.class)
public class ExtractAudioActivityTest {

    @Test
    public void picksAVideoAndWritesItsAudioTrackToAFile() throws Exception {
        // The file exists so that the path resolved from the picker points at a real file; the
        // tracks themselves are registered on the shadow for this path.
        File video = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        byte[] audio = "AAC frames of the clip".getBytes();
        DataSource source = DataSource.toDataSource(video.getPath());
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 320, 240), "H264 frames".getBytes());
        // The audio is track 1, so the activity must find it by its audio format rather than take
        // track 0, which is video.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), audio);
        // Granted before launch, so button1 goes straight to the picker without asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();

        activity.button1.performClick();
        // The same intent is handed back to receiveResult, so the result matches this request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        // the document picker answers with a document of the primary storage
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(
                "content://com.android.externalstorage.documents/document/primary%3AMovies%2Fclip.mp4")));
        // primary%3AMovies%2Fclip.mp4 URL-decodes to primary:Movies/clip.mp4, which resolves to
        // Movies/clip.mp4 under external storage.
        assertEquals(video.getPath(), activity.resultText.getText().toString());
        assertEquals(View.VISIBLE, activity.card.getVisibility());

        // Extraction runs asynchronously, so the test waits for the 提取成功 text before listing the
        // output directory.
        activity.button2.performClick();
        await(() -> texts(activity).contains("提取成功"));
        File dir = new File(Environment.getExternalStorageDirectory(), "工具箱/视频提取音频");
        File[] out = dir.listFiles();
        assertEquals(1, out.length);
        // The name is Audio- plus three two-digit fields and .mp3, for example Audio-14-05-09.mp3.
        assertTrue(out[0].getName().matches("Audio-\\d\\d-\\d\\d-\\d\\d\\.mp3"));
        // The output holds exactly the audio track's sample bytes and nothing from the video
        // track.
        assertArrayEquals(audio, Files.readAllBytes(out[0].toPath()));
        assertTrue(texts(activity).contains("已保存到" + out[0].getPath()));
    }

    @Test
    public void aVideoWithoutAudioOrThatCannotBeReadEndsTheLoadingWithTheReason() throws Exception {
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        String[] videos = {"Movies/silent.mp4", "Movies/broken.mp4"};
        // These relative paths have no files behind them; only shadow tracks are registered for
        // them.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(videos[0]), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[8]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(videos[1]), new MediaFormat(), new byte[8]);  // a track of no known kind
        for (String video : videos) {
            // Setting resultText is enough to choose a video without the picker.
            activity.resultText.setText(video);
            activity.button2.performClick();
            // Each run must close the progress dialog, both when the video has no audio track and
            // when it cannot be read.
            await(() -> !DialogUtils.progressDialog.isShowing());
        }
        // Only the silent video's reason is checked by its text; for the broken video the test
        // only checks that loading ends.
        assertTrue(texts(activity).contains("该视频没有音轨"));
        // The directory must exist here, or list() returns null and the test throws; it must also
        // hold no file from either run.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "工具箱/视频提取音频").list().length);
    }

    @Test
    public void withoutAVideoItWarnsAndWithoutPermissionItDoesNotPick() {
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        // With no path set, button2 shows a warning instead of extracting.
        activity.button2.performClick();
        assertTrue(texts(activity).contains("请先选择视频"));

        // Without granted permissions, button1 requests WRITE_EXTERNAL_STORAGE before anything is
        // picked.
        activity.button1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // -1 is PERMISSION_DENIED, given for both requested permissions to simulate a refusal.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请您检查您的存储权限", ShadowToast.getTextOfLatestToast());
        // The recorded REQUEST_PERMISSIONS intent is the permission request itself; the null that
        // follows shows no picker was started after the refusal.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
