/*
 * Fills a RecyclerView with identical watermark rows, each inflated from the watermark layout and
 * showing the same rotated hint text. Binding ignores the position, so every row looks alike and
 * no per-item state is kept.
 */
package com.ralrobex.scanlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.scanlibrary.LayoutIds;
import com.ralrobex.scanlibrary.ViewIds;
import com.ralrobex.scanlibrary.img.LeanTextView;

public final class ExportHintAdapter extends RecyclerView.Adapter<ExportHintAdapter.HintViewHolder> {
    private final Context context;

    // The hint is repeated a fixed number of times as a slanted watermark.
    @Override
    public int getItemCount() {
        return 12;
    }

    public static final class HintViewHolder extends RecyclerView.ViewHolder {
        public HintViewHolder(View view) {
            super(view);
        }
    }

    public ExportHintAdapter(Context context) {
        this.context = context;
    }

    @Override
    public HintViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent drops the root's XML layout params, so the layout manager
        // supplies its default ones.
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.watermark_layout, null, false);
        return new HintViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HintViewHolder hintViewHolder, int position) {
        // The holder caches no child view, so the lookup repeats on each bind and needs the layout
        // to contain this id.
        LeanTextView leanTextView = hintViewHolder.itemView.findViewById(ViewIds.lean_text);
        leanTextView.setDegrees(45);
        leanTextView.setText("导出到SK卡或删除图片\n下方操作");
    }
}
