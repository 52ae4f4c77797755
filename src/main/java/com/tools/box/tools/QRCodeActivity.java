/*
 * Builds a QR code from typed text with chosen colours, size and an optional logo, and shows it in
 * a dialog. The colour dialogs only paint the swatches. Nothing is read until the fab is pressed,
 * when the content, swatch colours, seekbar size and logo are gathered and passed to
 * QrCodeGenerator. A picked logo is kept in logo, and its Uri path is shown in tplj.
 */
package com.tools.box.tools;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.R;
import com.tools.box.ViewIds;
import com.tools.box.utils.PermissionUtils;
import com.tools.box.utils.QrCodeGenerator;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;


/**
 * 二维码生成: content, background (bj, swatch bj1) and foreground (qj, swatch qj1) colours, a logo
 * when the toggle says so (logo_card: xztp picks it, tplj shows it), size (seekbar1) → fab shows the code.
 */
public class QRCodeActivity extends AppCompatActivity {
    ViewGroup root;
    Toolbar toolbar;
    CardView logo_card, bj, qj, bj1, qj1;
    MaterialButtonToggleGroup toggle;
    TextInputLayout textInputLayout;
    TextInputEditText textInputEditText;
    DiscreteSeekBar seekbar1;
    ExtendedFloatingActionButton fab;
    MaterialButton xztp;
    TextView tplj;

    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    /**
     * Null until a pick decodes; it is kept when the toggle hides logo_card, but passed on only
     * while b2 is checked.
     */
    Bitmap logo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            logo = PictureScreens.picked(this, data);
            // A failed decode clears tplj.
            tplj.setText(logo == null ? null : data.getData().getPath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictureScreens.setUp(this, R.layout.activity_qrcode, R.string.pic_qrcode_title);

        pickIntent.setType("image/*");
        // Code size in pixels, from 200 to 1000, starting at 500; the same value is used for both
        // width and height.
        seekbar1.setMin(200);
        seekbar1.setMax(1000);
        seekbar1.setProgress(500);
        // The empty callback means picking a colour changes only the swatch; the colour is read
        // back from it when the code is built.
        bj.setOnClickListener(v -> PictureScreens.chooseColor(this, bj1, () -> { }));
        qj.setOnClickListener(v -> PictureScreens.chooseColor(this, qj1, () -> { }));
        toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Animates logo_card appearing or collapsing within root.
            TransitionManager.beginDelayedTransition(root, new AutoTransition());
            logo_card.setVisibility(group.getCheckedButtonId() == ViewIds.b2 ? View.VISIBLE : View.GONE);
        });
        xztp.setOnClickListener(v -> PermissionUtils.Companion.request(this, new QRCodePermissionListener(this)));

        fab.setOnClickListener(v -> {
            String content = String.valueOf(textInputEditText.getText());
            // Empty content puts an error on the field and builds nothing; a later valid press
            // clears it.
            if (TextUtils.isEmpty(content)) {
                textInputLayout.setError(getString(R.string.pic_qr_empty));
                return;
            }
            textInputLayout.setError(null);
            int size = seekbar1.getProgress();
            // Swatch colours go as ARGB hex strings with alpha, e.g. 0xFF1E88E5 becomes
            // "#FF1E88E5"; qj1's colour is passed before bj1's.
            Bitmap code = QrCodeGenerator.createQrCode(content, size, size,
                    String.format("#%08X", PictureScreens.colorOf(qj1)), String.format("#%08X", PictureScreens.colorOf(bj1)),
                    toggle.getCheckedButtonId() == ViewIds.b2 ? logo : null);
            ImageView image = new ImageView(this);
            // Lets the image view keep the code's square shape inside the dialog.
            image.setAdjustViewBounds(true);
            image.setImageBitmap(code);
            new AlertDialog.Builder(this).setView(image).setPositiveButton(R.string.确定, null).show();
        });
    }
}
