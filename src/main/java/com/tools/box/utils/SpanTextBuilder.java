/*
 * Builds styled text piece by piece. append records where the newest text starts, and each style
 * call covers from there to the current end, so a style applies only to the text appended just
 * before it.
 */
package com.tools.box.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本拼接：每个样式作用于最后追加的一段文字
 */
public final class SpanTextBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start offset of the last appended piece; it is 0 before any append.
     */
    private int start;

    public SpanTextBuilder append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanTextBuilder setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanTextBuilder setClickSpan(ClickableSpan clickSpan) {
        return span(clickSpan);
    }

    public CharSequence create() {
        return builder;
    }

    private SpanTextBuilder span(Object span) {
        // Exclusive ends stop the span from growing over text appended later. For example, after
        // append("ab") then append("cd"), start is 2 and the span covers 2 to 4.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
