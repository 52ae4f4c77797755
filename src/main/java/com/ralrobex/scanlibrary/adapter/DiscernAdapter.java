/*
 * Shows recognition results in a RecyclerView, one row per DiscernInfoBean, with the item's name
 * and, when a score is present, a percentage. onCreateViewHolder inflates each row through data
 * binding. onBindViewHolder then gets that same binding back from the row's root view and fills
 * its two text views.
 */
package com.ralrobex.scanlibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.scanlibrary.LayoutIds;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.databinding.AbstractItemScoreBinding;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 识别结果
 */
public final class DiscernAdapter extends RecyclerView.Adapter<DiscernAdapter.DiscernViewHolder> {

    private final Context context;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up at the next
     * bind once RecyclerView is notified.
     */
    private final ArrayList<DiscernInfoBean> dataList;

    public DiscernAdapter(Context context, ArrayList<DiscernInfoBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        return (dataList != null && dataList.size() > 0) ? dataList.size() : 0;
    }

    public final ArrayList<DiscernInfoBean> getDataList() {
        return dataList;
    }

    @Override
    public void onBindViewHolder(DiscernViewHolder holder, int position) {
        // Returns the binding attached when the row was inflated in onCreateViewHolder; if it is
        // null the row is left unchanged.
        AbstractItemScoreBinding viewBinding = (AbstractItemScoreBinding) DataBindingUtil.getBinding(holder.itemView);
        if (viewBinding != null) {
            DiscernInfoBean bean = getDataList().get(position);

            String score = bean.getScore();
            if (!TextUtils.isEmpty(score)) {
                // The score is parsed as a decimal fraction, rounded half-up to two places, then
                // shifted two places right; "0.87654" becomes 0.88, then 88, and shows as "88.0%".
                // A non-numeric string makes this constructor throw NumberFormatException.
                BigDecimal b = new BigDecimal(score);
                double scoreVal = b.setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).doubleValue();
                viewBinding.itemScore.setVisibility(View.VISIBLE);
                viewBinding.itemScore.setText("相似度：" + scoreVal + "%") ;
            } else {
                // Rows are recycled, so an empty score must hide the view here or an earlier row's
                // score would stay visible.
                viewBinding.itemScore.setVisibility(View.GONE);
            }

            viewBinding.itemName.setText("相似物：" + bean.getName());
        }
    }

    @Override
    public DiscernViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ViewDataBinding databind = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.discern_item_layout, parent, false);

        View rootView = databind.getRoot();
        return new DiscernViewHolder(rootView);
    }

    public static final class DiscernViewHolder extends RecyclerView.ViewHolder {

        /**
         * A constructor that initializes the View of this RecyclerView.ViewHolder.
         *
         * @param itemView The View which is typically the return value of
         *                 {@link RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)}.
         */
        public DiscernViewHolder(View itemView) {
            super(itemView);
        }
    }
}
