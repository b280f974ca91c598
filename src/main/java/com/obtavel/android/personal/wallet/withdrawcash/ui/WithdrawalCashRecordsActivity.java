/*
 * Shows the withdrawal history for the user identified by the stored ssid. onCreate finds the
 * views, requests the record list and then attaches listeners. The reply either fills a
 * RecordListAdapter or shows the empty-state layout. Tapping a record opens
 * WithdrawalCashDetailActivity with its cashId, and the customer-service icon opens
 * WithdrawalCashQuestionsActivity. The records field is the shared link between the network
 * callback and the click handler.
 */
package com.obtavel.android.personal.wallet.withdrawcash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.personal.wallet.withdrawcash.adapter.RecordListAdapter;
import com.obtavel.android.wallet.withdraw.api.WithdrawApi;
import com.obtavel.android.wallet.withdraw.api.WithdrawJsonParser;
import com.obtavel.android.model.text.WithdrawRecord;

import java.util.ArrayList;
import java.util.Map;

/**
 * 钱包提现记录界面
 *
 */
public class WithdrawalCashRecordsActivity extends ZHActivity
        implements View.OnClickListener {

    private Button backButton;
    private TextView titleView;
    private ImageView customerServiceButton;
    private ImageView recordsButton;

    private LinearLayout emptyView;

    private NewsRecyleView recyclerView;
    protected RecordListAdapter adapter;
    protected LRecyclerViewAdapter lRecyclerAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Given to the adapter at construction, then replaced by the parsed list; it becomes null when
     * the reply's map has no "list" entry.
     */
    public ArrayList<WithdrawRecord> records = new ArrayList<>();

    private void initViews() {
        MAppliction.getInstance().attachSwipeBack(this);

        backButton = findViewById(R.id.back);

        titleView = findViewById(R.id.title);
        titleView.setText("提现记录");
        titleView.setVisibility(View.VISIBLE);

        customerServiceButton = findViewById(R.id.customerService);
        // The shared title bar has both icons; this screen shows customer service and hides the
        // records shortcut.
        customerServiceButton.setVisibility(View.VISIBLE);
        recordsButton = findViewById(R.id.withdrawalRecords);
        recordsButton.setVisibility(View.GONE);

        emptyView = findViewById(R.id.no_content);

        recyclerView = findViewById(R.id.mRecyclerView);
        // Pull-to-refresh is off, so loadRecords' single request is the only source of rows.
        recyclerView.setPullRefreshEnabled(false);

        adapter = new RecordListAdapter(this, records);
        lRecyclerAdapter = new LRecyclerViewAdapter(this, adapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(lRecyclerAdapter);
        AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(this));
    }

    private void loadRecords() {
        // The ssid is part of the URL, so the returned list belongs to the currently stored
        // session.
        String url = WithdrawApi.getRecordUrl(UserInfoStore.getSsid());
        NetContent.getStringWithPv(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The empty layout is shown in three cases: an empty body, a null or empty
                        // parsed map, or a list that is null or has no items. The error listener
                        // is empty, so a failed request changes neither the list nor the empty
                        // view.
                        if (StringUtils.isNotEmpty(response)) {
                            Map<String, Object> map = WithdrawJsonParser.parseRecordList(response);
                            if (map != null && !map.isEmpty()) {
                                records = (ArrayList<WithdrawRecord>) map.get("list");
                                if (records != null && records.size() > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    adapter.setRecords(records);
                                    // Both branches set TheEnd, so the footer reports the end
                                    // whether fewer than 10 records or at least 10 came back.
                                    if (records.size() < 10){
                                        LoadingFooterHelper.setFooterState(recyclerView,
                                                LoadingFooter.State.TheEnd);
                                    }else {
                                        LoadingFooterHelper.setFooterState(recyclerView,
                                                LoadingFooter.State.TheEnd);
                                    }
                                }else {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            emptyView.setVisibility(View.VISIBLE);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        customerServiceButton.setOnClickListener(this);

        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // The check covers a null list and a position past the end; a record with an empty
                // cashId is not opened, because the detail screen would have nothing to load.
                if (records != null && records.size() > position){
                    String cashId = records.get(position).getCashId();
                    if (StringUtils.isNotEmpty(cashId)){
                        Intent intent =
                                new Intent(WithdrawalCashRecordsActivity.this,
                                        WithdrawalCashDetailActivity.class);
                        // This literal must match WithdrawalCashDetailActivity.CASH_ID_EXTRA, or
                        // the detail screen reads no id.
                        intent.putExtra("cashId", cashId);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // Scrolling triggers nothing: reaching the bottom loads no further page and no refresh
        // starts.
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }

            @Override
            public void onBottom() {
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onRefresh() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // One handler serves the back button and the customer-service icon, told apart by view id.
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }else if (id == R.id.customerService){
            Intent intent = new Intent(WithdrawalCashRecordsActivity.this,
                    WithdrawalCashQuestionsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before loadRecords and bindListeners, because the callback writes to
        // the adapter and emptyView, and the listeners attach to the buttons and lRecyclerAdapter.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.personal_wallet_withdrawal_cash_records_layout);

        initViews();

        loadRecords();

        bindListeners();
    }
}
