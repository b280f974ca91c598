/*
 * Shows withdrawal history rows in a RecyclerView. Each row holds a company icon loaded by Glide,
 * the company name, a status message, the amount with a yuan suffix and a date. Each field is
 * shown only when it is non-empty and hidden otherwise, and every branch resets its view so a
 * recycled row carries nothing from an earlier record. addRecords appends a page to the list and
 * setRecords replaces it, and both redraw every row.
 */
package com.obtavel.android.personal.wallet.withdrawcash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.model.text.WithdrawRecord;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;

/**
 * 提现记录
 */
public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.RecordViewHolder> {
    private final int viewType = 1;

    private Context context;
    /**
     * Public, and replaced by reference in the constructor and in setRecords, so it can be null;
     * getItemCount then reports 0.
     */
    public ArrayList<WithdrawRecord> records = new ArrayList<WithdrawRecord>();

    public RecordListAdapter(Context context, ArrayList<WithdrawRecord> records) {
        this.context = context;
        this.records = records;
    }


    /**
     * 追加数据
     */
    public void addRecords(ArrayList<WithdrawRecord> records) {
        // Creates the list when it is null so a first page can be appended; a null argument throws
        // NullPointerException.
        if (this.records == null) {
            this.records = new ArrayList<WithdrawRecord>();
        }
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (records == null || records.isEmpty()) ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, final int position) {
        // Guards only against a null or empty list; position must still be below the list size.
        if (records != null && records.size() > 0) {
            WithdrawRecord item = records.get(position);
            // id
            String id = item.getCashId();
            // icon
            String icon = item.getCompanyIcon();
            if (StringUtils.isNotEmpty(icon)) {
                // Loads the icon as a bitmap, showing the bundled icon while loading and on
                // failure. It requests a half-size thumbnail first and applies no transition
                // animation.
                Glide.with(context).asBitmap().load(icon).placeholder(R.drawable.personal_add_withdrawals_account_icon_alipay).error(R.drawable.personal_add_withdrawals_account_icon_alipay).thumbnail(0.5f).dontAnimate().into(holder.iconView);
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                // Cancels any pending Glide load for this reused view before clearing it, so an
                // image from an earlier record cannot arrive later in a row that has no icon.
                Glide.with(context).clear(holder.iconView);
                holder.iconView.setImageDrawable(null);
                holder.iconView.setVisibility(View.GONE);
            }
            // company
            String company = item.getCompanyName();
            if (StringUtils.isNotEmpty(company)) {
                holder.companyView.setVisibility(View.VISIBLE);
                holder.companyView.setText(company);
            } else {
                holder.companyView.setVisibility(View.GONE);
                holder.companyView.setText("");
            }
            // state
            String state = item.getPresentStatusMsg();
            if (StringUtils.isNotEmpty(state)) {
                holder.stateView.setVisibility(View.VISIBLE);
                holder.stateView.setText(state);
            } else {
                holder.stateView.setVisibility(View.GONE);
                holder.stateView.setText("");
            }
            // num
            String num = item.getPrice();
            // The amount is shown as given plus a yuan suffix, e.g. "50" becomes "50元"; no number
            // parsing takes place.
            if (StringUtils.isNotEmpty(num)) {
                holder.numView.setVisibility(View.VISIBLE);
                holder.numView.setText(num + "元");
            } else {
                holder.numView.setVisibility(View.GONE);
                holder.numView.setText("");
            }
            // date
            String date = item.getDate();
            if (StringUtils.isNotEmpty(date)) {
                holder.dateView.setVisibility(View.VISIBLE);
                holder.dateView.setText(date);
            } else {
                holder.dateView.setVisibility(View.GONE);
                holder.dateView.setText("");
            }
        }
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType always returns 1, so every row reaches the inflating case.
        switch (viewType) {
            case 1:
                View accountView = LayoutInflater.from(context).inflate(R.layout.personal_wallet_withdrawal_cash_records_list_item, viewGroup, false);
                return new RecordViewHolder(accountView);
        }
        return null;
    }


    public void setRecords(ArrayList<WithdrawRecord> records) {
        if (this.records == null) {
            this.records = new ArrayList<WithdrawRecord>();
        }
        // Replaces the list by reference; passing null is allowed and shows no rows.
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        protected ImageView iconView;
        protected TextView companyView;
        protected TextView stateView;
        protected TextView numView;
        protected TextView dateView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.personal_withdrawals_account_icon);
            this.companyView = itemView.findViewById(R.id.personal_withdrawals_account_company);
            this.stateView = itemView.findViewById(R.id.personal_withdrawals_account_state);
            this.numView = itemView.findViewById(R.id.personal_withdrawals_account_num);
            this.dateView = itemView.findViewById(R.id.personal_withdrawals_account_date);
        }

    }
}
