/*
 * Shows withdrawal accounts in a RecyclerView, each row with the account id and company name and
 * either a delete button or a selected-row marker. Three fields hold the shared state: showDelete
 * picks the mode, selectedPosition marks the chosen row and clickedPosition records the row whose
 * delete button was tapped. The setters only store values and never refresh rows, so a change
 * appears only after the caller notifies the adapter or the rows rebind. Tapping delete finishes
 * the hosting Activity and leaves the tapped position readable through getClickedPosition.
 */
package com.obtavel.android.personal.wallet.withdrawcash.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.model.text.AccountItem;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {
    /**
     * The one view type returned for every position; onCreateViewHolder inflates a row only for
     * this value.
     */
    private final int viewType = 1;

    private Context context;
    /**
     * The constructor replaces this with its argument, so it can be null; getItemCount and
     * onBindViewHolder both guard against that.
     */
    private ArrayList<AccountItem> accounts = new ArrayList<>();
    /**
     * 是否显示“删除”
     */
    private boolean showDelete = false;
    /**
     * 选择的位置
     */
    private int selectedPosition = -1;
    /**
     * 删除的位置
     */
    private int clickedPosition = -1;

    public AccountListAdapter(Context context, ArrayList<AccountItem> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0, so a null list shows no rows instead of throwing.
        return (accounts == null || accounts.isEmpty()) ? 0 : accounts.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, final int position) {
        // Guards only against a null or empty list; position must still be below the list size.
        if (accounts != null && accounts.size() > 0) {
            AccountItem accountItem = accounts.get(position);
            // 账号
            String account = accountItem.getAccountId();
            // An empty or missing value is written as an empty string so a recycled row does not
            // keep the text of an earlier account.
            if (StringUtils.isNotEmpty(account)) {
                holder.accountView.setText(account);
            } else {
                holder.accountView.setText("");
            }
            // 名字
            String accountName = accountItem.getAccountCompany();
            if (StringUtils.isNotEmpty(accountName)) {
                holder.nameView.setText(accountName);
            } else {
                holder.nameView.setText("");
            }
            // In delete mode the marker is hidden on every row; otherwise only the row whose
            // position equals selectedPosition shows it, e.g. selectedPosition 2 marks the third
            // row.
            if (showDelete) {
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.selectedView.setVisibility(View.GONE);
            } else {
                holder.deleteView.setVisibility(View.GONE);
                if (selectedPosition == position) {
                    holder.selectedView.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedView.setVisibility(View.GONE);
                }
            }
            // A new listener is set on each bind, so the captured position is the one from this
            // holder's latest bind.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Stores the tapped row and clears the selection before finishing; the context
                    // must be an Activity or the cast throws ClassCastException.
                    clickedPosition = position;
                    selectedPosition = -1;
                    ((Activity) (context)).finish();
                }
            });
        }
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AccountViewHolder accountViewHolder = null;
        // Only view type 1, which getItemViewType always returns, gets an inflated row.
        switch (viewType) {
            case 1:
                View accountView = LayoutInflater.from(context).inflate(R.layout.personal_wallet_account_list_item, viewGroup, false);
                accountViewHolder = new AccountViewHolder(accountView);
                break;
            default:
                break;
        }
        return accountViewHolder;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    class AccountViewHolder extends RecyclerView.ViewHolder {
        protected ImageView iconView;
        protected TextView nameView;
        protected TextView accountView;
        protected TextView deleteView;
        protected ImageView selectedView;

        /**
         * Looks up the row's child views once so that each bind does not search the layout again.
         */
        public AccountViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.personal_withdrawals_account_icon);
            this.nameView = itemView.findViewById(R.id.personal_withdrawals_account_name);
            this.accountView = itemView.findViewById(R.id.personal_withdrawals_account);
            this.deleteView = itemView.findViewById(R.id.personal_delete_withdrawals_account);
            this.selectedView = itemView.findViewById(R.id.personal_selected_withdrawals_account);
        }

    }
}
