/*
 * Shows a consent dialog that cannot be cancelled. Its body text links to the user agreement and
 * the privacy policy, and each link opens PolicyToolsActivity with a title and a URL from
 * AppConfig. The agree and disagree buttons report the choice to the listener set through
 * setOnCheckedListener, then dismiss the dialog. The listener is read at click time, so it can be
 * set after the dialog is shown.
 */
package com.tools.box;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tools.box.base.BaseFragment;
import com.tools.box.binding.DialogPrivacyBinding;
import com.tools.box.setting.PolicyToolsActivity;
import com.tools.box.utils.SpanTextBuilder;

/**
 * 隐私弹窗
 */
public final class PrivacyDialogFragment extends BaseFragment<DialogPrivacyBinding> {
    /**
     * Receives true on agree and false on disagree. It may stay null, and then the buttons only
     * dismiss the dialog.
     */
    private OnCheckedListener listener;
    /**
     * Tap handler for the agreement link in the content text. It launches the policy page, then
     * sets the TextView's highlight colour to transparent so the tapped link shows no press
     * highlight.
     */
    private ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(PrivacyDialogFragment.this.getContext(), PolicyToolsActivity.class);
            intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "用户协议");
            intent.putExtra(PolicyToolsActivity.Companion.getUrlKey(), AppConfig.companion.getUserAgreementUrl());
            Context context = PrivacyDialogFragment.this.getContext();
            // getContext returns null once the fragment is detached, so the launch is skipped in
            // that case.
            if (context != null) {
                context.startActivity(intent);
            }
            ((TextView) view).setHighlightColor(PrivacyDialogFragment.this.getResources().getColor(android.R.color.transparent));
        }

        // This override does not call super, so ClickableSpan's default link colour and underline
        // are never applied. Only the underline is switched off here, and the text keeps whatever
        // foreground colour it was given.
        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setUnderlineText(false);
        }
    };
    /**
     * Works like the agreement span, but with the privacy title and AppConfig's privacy URL.
     */
    private ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(PrivacyDialogFragment.this.getContext(), PolicyToolsActivity.class);
            intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "隐私政策");
            intent.putExtra(PolicyToolsActivity.Companion.getUrlKey(), AppConfig.companion.getPrivacyUrl());
            Context context = PrivacyDialogFragment.this.getContext();
            if (context != null) {
                context.startActivity(intent);
            }
            ((TextView) view).setHighlightColor(PrivacyDialogFragment.this.getResources().getColor(android.R.color.transparent));
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setUnderlineText(false);
        }
    };

    public PrivacyDialogFragment() {
        super(0.9F, 0.0F);
    }

    /**
     * The listener runs before dismiss, while the fragment is still attached. The dialog closes
     * whether or not a listener is set.
     */
    private static final void onAgreeClick(PrivacyDialogFragment privacyDialogFragment, View view) {
        OnCheckedListener onCheckedListener = privacyDialogFragment.listener;
        if (onCheckedListener != null) {
            onCheckedListener.onChecked(true);
        }
        privacyDialogFragment.dismiss();
    }

    /**
     * Mirrors onAgreeClick but reports false.
     */
    private static final void onDisagreeClick(PrivacyDialogFragment privacyDialogFragment, View view) {
        OnCheckedListener onCheckedListener = privacyDialogFragment.listener;
        if (onCheckedListener != null) {
            onCheckedListener.onChecked(false);
        }
        privacyDialogFragment.dismiss();
    }

    @Override
    public DialogPrivacyBinding createBinding() {
        return DialogPrivacyBinding.inflate(getLayoutInflater());
    }

    public final void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.listener = onCheckedListener;
    }

    @Override
    public void bindListeners() {
        binding.agreeBtn.setOnClickListener(view -> onAgreeClick(this, view));
        binding.disagreeBtn.setOnClickListener(view -> onDisagreeClick(this, view));
    }

    @Override
    public void setupContent() {
        // With cancel disabled, back presses and outside taps do not close the dialog, so the two
        // buttons are the only way out.
        setCancelable(false);
        binding.titleTv.setText("温馨提示");
        binding.welcomeTv.setText("欢迎使用" + getResources().getString(StringIds.app_name) + "!");
        // LinkMovementMethod is what lets the ClickableSpans in contentTv receive taps; without it
        // the links are drawn but do nothing.
        binding.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        TextView textView = binding.contentTv;
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        spanTextBuilder.append("您可阅读完整的");
        spanTextBuilder.setForegroundColor(getResources().getColor(ColorRes.base_un_privacy_text));
        spanTextBuilder.append("《用户服务协议》");
        spanTextBuilder.setClickSpan(this.userAgreementSpan);
        spanTextBuilder.setForegroundColor(getResources().getColor(ColorRes.base_privacy_text));
        spanTextBuilder.append("《隐私政策》");
        spanTextBuilder.setClickSpan(this.privacySpan);
        spanTextBuilder.setForegroundColor(getResources().getColor(ColorRes.base_privacy_text));
        spanTextBuilder.append("各条款信息，来了解详细内容。如您同意，请点击“同意”开始接受我们的服务。");
        spanTextBuilder.setForegroundColor(getResources().getColor(ColorRes.base_un_privacy_text));
        textView.setText(spanTextBuilder.create());
    }

    /**
     * Callback for the user's choice; agreed is true only when the agree button is pressed.
     */
    public interface OnCheckedListener {
        void onChecked(boolean agreed);
    }
}
