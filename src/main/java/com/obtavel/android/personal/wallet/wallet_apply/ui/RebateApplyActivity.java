/*
 * Lists the user's read products grouped by day. onCreate binds an ApplyListDataSource and this
 * activity to a Presenter and starts a load. The result arrives in showResult, which flattens the
 * groups into rows for ApplyAdapter, and onDestroy detaches the presenter.
 */
package com.obtavel.android.personal.wallet.wallet_apply.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.wallet.wallet_apply.e.Presenter;
import com.obtavel.android.personal.wallet.wallet_apply.e.d.ApplyListDataSource;
import com.obtavel.android.personal.wallet.wallet_apply.e.d.ApplyListView;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletInfo;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletInfoGroup;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利申请: the products the user read, day by day, each with the rebate it can earn. An empty
 * history shows the no-info view.
 */
public class RebateApplyActivity extends ZHActivity implements ApplyListView {

    private Presenter<ApplyListDataSource, ApplyListView> presenter;
    private RecyclerView recyclerView;
    private View noInfoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_apply_layout);
        MAppliction.getInstance().attachSwipeBack(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("返利申请");
        noInfoView = findViewById(R.id.no_info_layout);
        recyclerView = findViewById(R.id.recyle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter is kept so that onDestroy can detach this view from it.
        presenter = Presenter.bind(new ApplyListDataSource(), this);
        presenter.load();
    }

    @Override
    public void showResult(List<WalletInfoGroup> groups) {
        // Each group adds its title string and then its WalletInfo items. Two groups holding two
        // items and one item give five rows: title, info, info, title, info.
        List<Object> rows = new ArrayList<>();
        if (groups != null) {
            for (WalletInfoGroup group : groups) {
                rows.add(group.getGroupTitle());
                rows.addAll(group.getItems());
            }
        }
        // Null or an empty list gives no rows and shows the no-info view. A group with no items
        // still adds its title, so in that case the no-info view stays hidden.
        noInfoView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is made for each result, so the list is replaced, not appended to.
        recyclerView.setAdapter(new ApplyAdapter(rows));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the presenter bound in onCreate once the activity is torn down.
        presenter.detach();
    }

    /** A day's title row, then a row a product read that day. */
    private static class ApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_TITLE = 0;
        private static final int TYPE_INFO = 1;
        private final List<Object> rows;

        ApplyAdapter(List<Object> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            // Any row that is not a WalletInfo counts as a title, and onBindViewHolder then reads
            // it as a String.
            return rows.get(position) instanceof WalletInfo ? TYPE_INFO : TYPE_TITLE;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_INFO) {
                return new InfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rebate_apply_layout, parent, false));
            }
            // Title rows need no layout file: each is a plain TextView padded 12 dp on the left,
            // top and right, with none below.
            TextView titleView = new TextView(parent.getContext());
            int padding = DensityUtils.dpToPx(12);
            titleView.setPadding(padding, padding, padding, 0);
            // The subclass is empty and anonymous because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(titleView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            // Holders that are not an InfoHolder were built for title rows, so this row is a group
            // title string.
            if (!(holder instanceof InfoHolder)) {
                ((TextView) holder.itemView).setText((String) row);
                return;
            }
            WalletInfo info = (WalletInfo) row;
            InfoHolder h = (InfoHolder) holder;
            // The product name goes in as the title, the article title as the info line and the
            // rebate message in the status field, and Glide loads the picture into the image view.
            h.titleView.setText(info.getProName());
            h.infoView.setText(info.getDocTitle());
            h.statusView.setText(info.getFanLiMsg());
            Glide.with(h.imageView).load(info.getProPic()).into(h.imageView);
        }

        /**
         * Looks up the four views of item_rebate_apply_layout once, when the holder is created, so
         * binding only sets values.
         */
        private static class InfoHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;
            final TextView titleView;
            final TextView infoView;
            final TextView statusView;

            InfoHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.img);
                titleView = itemView.findViewById(R.id.title);
                infoView = itemView.findViewById(R.id.info);
                statusView = itemView.findViewById(R.id.status_name);
            }
        }
    }
}
