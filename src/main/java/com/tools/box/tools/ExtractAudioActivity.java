/*
 * Lets the user pick one or more videos and extract the audio track of one to an MP3 file. Pick
 * results that arrive with request code 101 are turned into file paths, and the first path is
 * shown in resultText inside a card. button2 reads that text back as the source path. Extraction
 * and media scanning run on a worker thread, and failures are reported on the UI thread through an
 * Alerter. The view fields are filled by ButterKnife.bind before any listener uses them.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ColorRes;
import com.tools.box.LayoutIds;
import com.tools.box.StringRes;
import com.tools.box.utils.AudioExtractor;
import com.tools.box.utils.DialogUtils;
import com.tools.box.utils.PathUtils;
import com.tools.box.utils.PermissionUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExtractAudioActivity extends AppCompatActivity {

    ViewGroup root;
    Toolbar toolbar;
    MaterialButton button1;
    CardView card;
    MaterialButton button2;
    TextView resultText;

    /**
     * Set up in onCreate to accept video MIME types and to allow choosing several items at once.
     */
    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, so the card and text stay as they
        // were.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> paths = new ArrayList<>();
            if (data != null) {
                // When several items are chosen they arrive as ClipData, and a single choice comes
                // through getData. Each Uri is turned into a file path by PathUtils.getPath.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        Uri uri = item.getUri();
                        paths.add(PathUtils.getPath(getApplicationContext(), uri));
                    }
                } else {
                    paths.add(PathUtils.getPath(getApplicationContext(), data.getData()));
                }
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                card.setVisibility(View.VISIBLE);
                // Only the first path is shown, and that text is what the extract button later
                // uses as its source.
                resultText.setText(paths.get(0));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_extract_audio);
		// Must follow setContentView, because ButterKnife looks up
		// ExtractAudioActivity_ViewBinding and fills root, toolbar, the buttons, card and
		// resultText from the inflated layout.
		ButterKnife.bind(this);
		
		/*
		 初始化沉浸式
		 Init immersive
		 */
		ImmersionBar statusBar = ImmersionBar.with(this);
		statusBar.fitsSystemWindows(true);
		statusBar.statusBarColor(ColorRes.appbarColor);
		statusBar.navigationBarColor(ColorRes.backgroundColor);
		statusBar.autoDarkModeEnable(true);
		// The settings above take effect only when init applies them.
		statusBar.init();
		
		/*
		 初始化标题栏
		 Initialize the title bar
		 */
		toolbar.setTitle(getString(StringRes.视频提取音频));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        pickIntent.setType("video/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        button1.setOnClickListener(v -> PermissionUtils.Companion.request(this, new ExtractAudioPermissionListener(this)));
        button2.setOnClickListener(v -> {
            // resultText stays empty until a pick succeeds, so this check stops an extraction that
            // has no source path.
            if (TextUtils.isEmpty(resultText.getText().toString())) {
                Alerter dialog = Alerter.create(this);
                dialog.setTitle(StringRes.温馨提示);
                dialog.setText(StringRes.请先选择视频);
                dialog.setBackgroundColorInt(getResources().getColor(ColorRes.error));
                dialog.show();
            } else {
                DialogUtils.showLoading(this);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH-mm-ss");
                Date date = new Date();
                // For example, at 14:05:09 this gives "14-05-09", and the file becomes
                // "Audio-14-05-09.mp3". The date is not part of the name.
                String format = simpleDateFormat.format(date);
                // The output folder is created on the main thread before the worker starts, so the
                // extractor writes into a directory that already exists.
                if (!PathUtils.exists(PathUtils.getRootPath().concat("/工具箱/视频提取音频/")))
                    PathUtils.createDir(PathUtils.getRootPath().concat("/工具箱/视频提取音频/"));
                final String name = "Audio-" + format + ".mp3";
                // Extraction runs off the main thread. A false result (no audio track) or any
                // thrown exception closes the loading dialog and shows why, with no scan.
                new Thread(() -> {
                     try {
                         if (AudioExtractor.extractAudio(resultText.getText().toString(),
                                 PathUtils.getRootPath().concat("/工具箱/视频提取音频/").concat(name))) {
                             // The new file is handed to the media scanner so it gets indexed. On
                             // this path the loading dialog is not dismissed here, and the scan
                             // listener receives the activity and the file name.
                             MediaScannerConnection.scanFile(this,
                                     new String[]{PathUtils.getRootPath()
                                             .concat("/工具箱/视频提取音频/")
                                             .concat(name)},
                                     null,
                                     new ExtractAudioScanListener(this, name));
                             return;
                         }
                         throw new IOException("该视频没有音轨");
                     } catch (Exception e) {
                         // Dismissing the dialog and showing the Alerter both touch views, so the
                         // worker posts them back to the UI thread.
                         runOnUiThread(() -> {
                             DialogUtils.progressDialog.dismiss();
                             Alerter.create(this).setTitle(StringRes.温馨提示).setText(String.valueOf(e.getMessage()))
                                     .setBackgroundColorInt(getResources().getColor(ColorRes.error)).show();
                         });
                     }
                }).start();
            }
        });
    }
}
