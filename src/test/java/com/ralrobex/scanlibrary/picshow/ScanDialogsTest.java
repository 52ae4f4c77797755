/*
 * Tests DiscernResultDialog's word and currency results and the two consent dialogs,
 * ProtocolDialog and PermissionDialog, on a Robolectric activity. Results are handed in as beans,
 * with words parsed from JSON by Gson as a server answer would be. The tests read back the text
 * views, the clipboard and the latest toast. The consent test gives both dialogs listeners that
 * record each call, in order, into one string.
 */
package com.ralrobex.scanlibrary.picshow;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.scanlibrary.ScanIds;
import com.ralrobex.scanlibrary.StyleIds;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.WordInfoBean;
import com.tools.box.utils.PermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** DiscernResultDialog's text and currency results; the two consent dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ScanDialogsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Two word entries are shown and copied as the same text.
     */
    @Test
    public void wordsAreShownAndCopied() {
        DiscernResultDialog dialog = new DiscernResultDialog(activity, StyleIds.dialog);
        WordInfoBean words = new Gson().fromJson("{\"words_result\":[{\"words\":\"第一行\"},{\"words\":\"第二行\"}]}", WordInfoBean.class);
        dialog.showWords(words, "/photo.jpg");
        dialog.show();
        // Each entry is followed by a newline, so the text ends with one.
        assertEquals("第一行\n第二行\n", text(dialog, ScanIds.words_tv));
        // Copy puts the shown text on the clipboard and toasts "copied successfully".
        dialog.findViewById(ScanIds.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一行\n第二行\n", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The text is set without show() being called. Currency results hide the copy button.
     */
    @Test
    public void currencyShowsItsNameOrTheFailure() {
        DiscernResultDialog dialog = new DiscernResultDialog(activity, StyleIds.dialog);
        CurrencyInfoBean currency = new CurrencyInfoBean();
        currency.currencyName = "美元";
        dialog.showCurrency(currency, "/photo.jpg");
        assertEquals("美元", text(dialog, ScanIds.words_tv));
        assertEquals(View.GONE, dialog.findViewById(ScanIds.copy_tv).getVisibility());
        // An empty currency name shows "recognition failed" instead of the name.
        currency.currencyName = "";
        dialog.showCurrency(currency, "/photo.jpg");
        assertEquals("识别失败", text(dialog, ScanIds.words_tv));
    }

    /**
     * Each dialog's content text can be read before it is shown. Agree and cancel each dismiss the
     * dialog and reach its listener once.
     */
    @Test
    public void consentDialogsShowTheirTextAndReachTheListener() {
        StringBuilder said = new StringBuilder();
        ProtocolDialog protocol = new ProtocolDialog(activity, StyleIds.dialog);
        protocol.setListener(new ProtocolDialog.OnDialogClickListener() {
            public void onCancel() { said.append("cancel;"); }
            public void onAgree() { said.append("agree;"); }
        });
        PermissionDialog permission = new PermissionDialog(activity, StyleIds.dialog);
        permission.setListener(new PermissionDialog.PermissionDialogListener() {
            public void onCancel() { said.append("cancel;"); }
            public void onAgree() { said.append("agree;"); }
        });
        assertEquals("为了您正常使用该功能，我们将获取您的相机与存储权限", text(protocol, ScanIds.protocol_content));
        assertEquals("为了您浏览咨询及缓存文件，我们会申请存储权限", text(permission, ScanIds.protocol_content));
        // For each dialog in turn: show and agree, then show again and cancel.
        for (android.app.Dialog dialog : new android.app.Dialog[]{protocol, permission}) {
            dialog.show();
            dialog.findViewById(ScanIds.protocol_agree).performClick();
            assertFalse(dialog.isShowing());
            dialog.show();
            dialog.findViewById(ScanIds.protocol_cancel).performClick();
            assertFalse(dialog.isShowing());
        }
        // The order is protocol agree, protocol cancel, permission agree, permission cancel.
        assertEquals("agree;cancel;agree;cancel;", said.toString());
    }
}
