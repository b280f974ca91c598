/*
 * Shows a caller-owned list of collection accounts as rows of account_manager_item, one per entry,
 * with the method and the account number. The caller registers a listener for taps on the row
 * content and another for the delete button. Both report the row's current adapter position, which
 * indexes into the same list the caller keeps. The content view is stretched to the list's width,
 * so each row fills the list.
 */
package com.obtavel.android.personal.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.walletv2.CollAccountInfo;
import com.obtavel.android.widget.SlideRecyclerView;

import java.util.List;

/**
 * The collection accounts of the account management page: each row shows the account's method and
 * number; tapping it picks the account, sliding it shows its delete button.
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }

    public interface OnDeleteListener {
        void onDelete(View v, int position);
    }

    private final Context context;
    /**
     * Held by reference, not copied: the caller's later changes show once it notifies the adapter,
     * and the positions that the listeners report index into this list.
     */
    private final List<CollAccountInfo> accounts;
    /**
     * Read only for its width when a row is bound.
     */
    private final SlideRecyclerView list;
    private OnItemClickListener onItemClickListener;
    private OnDeleteListener onDeleteListener;

    public AccountAdapter(Context context, List<CollAccountInfo> accounts, SlideRecyclerView list) {
        this.context = context;
        this.accounts = accounts;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.account_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CollAccountInfo account = accounts.get(position);
        holder.method.setText(account.getCollectMethod());
        holder.account.setText(account.getCollectAccount());
        // Before the list has been laid out its width is 0, so the screen width is used instead;
        // for example, a list width of 0 on a 1080px-wide screen gives content 1080px wide.
        holder.content.getLayoutParams().width = list.getWidth() > 0 ? list.getWidth()
                : context.getResources().getDisplayMetrics().widthPixels;
        holder.content.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, so a row that
            // moved after an earlier delete reports its current index; NO_POSITION, for a row
            // being removed or waiting for layout, is ignored.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, pos);
            }
        });
        holder.delete.setOnClickListener(v -> {
            // Same position rule as the row tap, so deleting by this index removes the account
            // that is shown.
            int pos = holder.getAdapterPosition();
            if (onDeleteListener != null && pos != RecyclerView.NO_POSITION) {
                onDeleteListener.onDelete(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the held list, so the caller must notify the adapter after adding or removing
        // accounts.
        return accounts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View content;
        final TextView method;
        final TextView account;
        final TextView delete;

        Holder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.account_content);
            method = itemView.findViewById(R.id.account_method);
            account = itemView.findViewById(R.id.account_number);
            delete = itemView.findViewById(R.id.account_delete);
        }
    }
}
