/*
 * Drives the wallet home screen: a presenter bound in initPresenterAndPrefs loads wallet index
 * data for the current calendarTime and hands it back through showWalletData, which hides the
 * status view and binds a summary header plus a list of detail rows. The status view shows loading
 * first, then error on a null result, and a tap on it retries. calendarTime starts as FISRT_IN,
 * changes to ALL after the first result, and is changed again by EventBus events that reload the
 * data. A one-time guide opens when its preference flag is unset and the apply list is not empty.
 */
package com.obtavel.android.personal.wallet.wallet_apply.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.wallet.wallet_apply.CalendarTime;
import com.obtavel.android.personal.wallet.wallet_apply.GuideConfig;
import com.obtavel.android.personal.wallet.wallet_apply.d.CalendarTimeFilter;
import com.obtavel.android.personal.wallet.wallet_apply.d.EmptyWalletState;
import com.obtavel.android.personal.wallet.wallet_apply.e.DataSource2;
import com.obtavel.android.personal.wallet.wallet_apply.e.Presenter;
import com.obtavel.android.personal.wallet.wallet_apply.index.WalletIndexContract;
import com.obtavel.android.personal.wallet.wallet_apply.index.WalletIndexLoader;
import com.obtavel.android.personal.wallet.wallet_apply.e.d.ApplyListDataSource;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletDetailItem;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletIndexData;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletInfoGroup;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletSummary;
import com.obtavel.android.personal.wallet.wallet_apply.view.MainWalletHeadeView;
import com.obtavel.android.personal.wallet.withdrawcash.ui.WithdrawalCashQuestionsActivity;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类摘要: 钱包首页
 */
public class MainWalletActivity extends ZHActivity implements View.OnClickListener, WalletIndexContract {
    /**
     * Filter handed to the loader on every loadData; FISRT_IN is the only value under which
     * bindWalletData refreshes the header summary, and showWalletData moves it to ALL after the
     * first non-null result.
     */
    private CalendarTime calendarTime = CalendarTime.FISRT_IN;
    private View backView;
    private View actInfoView;
    private View actCsView;
    private View applyMyView;
    private View applyView;
    private View applyTempView;
    private LRecyclerView recyclerView;
    private MainWalletHeadeView headerView;
    private WalletAdapter walletAdapter;
    private LRecyclerViewAdapter recyclerAdapter;
    private WalletIndexLoader presenter;
    private SharedPreferences preferences;
    private Presenter<WalletIndexLoader, WalletIndexContract> presenterHelper;
    private DataStatusView statusView;
    /**
     * Activity info text from the latest summary; openPrompt does nothing while it is null or
     * empty.
     */
    private String promptText = "";
    /**
     * Guards header insertion so repeated loads reuse one MainWalletHeadeView instead of stacking
     * headers.
     */
    private boolean headerAdded;

    private void initViews() {
        backView = findViewById(R.id.back);
        actInfoView = findViewById(R.id.act_info);
        actCsView = findViewById(R.id.act_cs);
        recyclerView = findViewById(R.id.recyle);
        applyMyView = findViewById(R.id.apply_my);
        applyView = findViewById(R.id.apply);
        statusView = findViewById(R.id.progress);
        applyTempView = findViewById(R.id.apply_temp);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(MainWalletActivity.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with a null list, so getItemCount returns 0 until bindWalletData
        // supplies details.
        walletAdapter = new MainWalletActivity.WalletAdapter(null);
        recyclerAdapter = new LRecyclerViewAdapter(this, walletAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setPullRefreshEnabled(false);
    }

    private void initPresenterAndPrefs() {
        // EventBus throws on a second registration of the same subscriber, hence the check;
        // registering lets refreshData and selectCandarTime receive events on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MAppliction.getInstance().attachSwipeBack(this);
        preferences = getSharedPreferences("Settings", MODE_PRIVATE);
        presenter = new WalletIndexLoader();
        // Binding ties the loader to this activity as its WalletIndexContract view, so results
        // arrive through showWalletData; releasePresenter undoes it.
        presenterHelper = Presenter.bind(presenter, this);
    }

    private void updateHeaderTime(CalendarTime c) {
        // Before any summary has added the header, the call is ignored, including the calendarTime
        // assignment.
        if (c != null && headerView != null) {
            calendarTime = c;
            headerView.setCalendarTime(c);
        }
    }

    private void releasePresenter() {
        if (presenterHelper != null) {
            // Both references are nulled so later loadData calls become no-ops instead of reaching
            // a detached loader.
            presenterHelper.detach();
            presenterHelper = null;
            presenter = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void hideLoading() {
        statusView.setVisibility(View.GONE);
    }

    /**
     * Pushes the current calendarTime into the loader before triggering it, so each load reflects
     * the latest filter; after releasePresenter it does nothing.
     */
    private void loadData() {
        if (presenterHelper != null) {
            if (presenter != null) {
                presenter.setDate(calendarTime);
                presenterHelper.load();
            }

        }
    }

    private void checkFirstVisit() {
        // 如果显示过了新手引导页面就不显示了
        if (!preferences.getBoolean(GuideConfig.MAIN_WALLET_GUIDE, false)) {
            new ApplyListDataSource().load(new DataSource2.Callback2<List<WalletInfoGroup>>() {
                @Override
                public void onResult(List<WalletInfoGroup> walletInfoGroups) {
                    // The guide opens only when the apply list has at least one group; a null or
                    // empty result leaves the flag unset, so the check runs again on the next
                    // onCreate.
                    if (walletInfoGroups != null && !walletInfoGroups.isEmpty()) {
                        openGuide();
                    }
                }
            });
        }
    }

    private void showFooter(int positionStart) {
        // 列表末尾显示"到底了"状态的加载尾部
        LoadingFooterHelper.showFooterAtTop(MainWalletActivity.this, recyclerView, positionStart, LoadingFooter.State.TheEnd, null);
    }

    private void bindClickListeners() {
        backView.setOnClickListener(this);
        actInfoView.setOnClickListener(this);
        actCsView.setOnClickListener(this);
        applyMyView.setOnClickListener(this);
        applyView.setOnClickListener(this);
        statusView.setOnClickListener(this);
    }

    private void openGuide() {
        Intent intent = new Intent(this, MainWalletGuideActivity.class);
        startActivity(intent);
    }

    private void bindWalletData(WalletIndexData data) {
        WalletSummary summary = data.getSummary();
        List<WalletDetailItem> item = data.getDetails();
        // True only for a non-empty details list; it is also passed to updateSummary.
        boolean showFooter = (item != null && !item.isEmpty());
        // With a null summary nothing is bound, not even the details, so the list keeps its
        // previous contents.
        if (summary != null) {
            // 初始化header数据
            if (summary != null) {
                promptText = summary.getActivityInfo();
            }
            // The header view is inserted above the list, once.
            if (!headerAdded) {
                headerAdded = true;
                headerView = new MainWalletHeadeView(MainWalletActivity.this);
                AdapterPositionHelper.addHeader(recyclerView, headerView);
            }
            // Summary figures are refreshed only on a FISRT_IN load; loads triggered by a period
            // filter update the list but leave the header summary unchanged.
            if (headerView != null && calendarTime == CalendarTime.FISRT_IN) {
                headerView.updateSummary(summary, showFooter);
            }
            // 绑定列表数据
            if (walletAdapter == null) {
                walletAdapter = new MainWalletActivity.WalletAdapter(item);
                recyclerAdapter = new LRecyclerViewAdapter(this, walletAdapter);
                recyclerView.setAdapter(recyclerAdapter);
                recyclerView.setPullRefreshEnabled(false);
            } else {
                // setItems does not notify by itself, so the wrapping adapter is notified here to
                // rebind rows.
                walletAdapter.setItems(item);
                recyclerAdapter.notifyDataSetChanged();
            }
            if (showFooter) {
                // The footer position is the item count plus one: 3 detail items pass 4.
                showFooter(item.size() + 1);
            }
        }
    }

    private void setStatus(DataStatusView.Status status) {
        statusView.setStatus(status);
        // hideLoading sets the view to GONE once data arrives, so this makes it visible again for
        // the loading and error states.
        if (statusView.getVisibility() != View.VISIBLE) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返利申请
     */
    private void openRebateApply() {
        Intent intent = new Intent(this, RebateApplyActivity.class);
        startActivity(intent);
    }

    /**
     * 提现
     */
    private void openWithdrawal() {
        // Without a stored ssid the tap is ignored and no screen opens.
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            Intent intent = new Intent(this, WithdrawalCashQuestionsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 我的申请
     */
    private void openMyApply() {
        Intent intent = new Intent(this, MyApplyActivity.class);
        startActivity(intent);
    }

    private void openPrompt() {
        // TextUtils.isEmpty treats null as empty, so a summary without activity info disables the
        // prompt.
        if (TextUtils.isEmpty(promptText)) {
            return;
        }
        Intent intent = new Intent(this, MainWalletPromptActivity.class);
        startActivity(intent);
    }

    @Override
    public void showWalletData(WalletIndexData data) {
        if (data != null) {
            List<WalletDetailItem> details = data.getDetails();
            if (details != null && !details.isEmpty()) {

            }
            if (data.getSummary() != null) {
                // Stored in a static field that MainWalletPromptActivity reads, since the prompt
                // screen is started without extras.
                GuideConfig.cachedGuideKey = data.getSummary().getActivityInfo();
            }
            hideLoading();
            bindWalletData(data);
            // The switch happens after binding, so this first result has already refreshed the
            // header summary.
            if (calendarTime == CalendarTime.FISRT_IN) {
                calendarTime = CalendarTime.ALL;
            }
        } else {
            // A null result shows the error state; tapping the status view then retries through
            // onClick.
            setStatus(DataStatusView.Status.ERROR);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.act_info:
                openPrompt();
                break;
            case R.id.act_cs:
                openWithdrawal();
                break;
            case R.id.apply:
                openRebateApply();
                break;
            case R.id.apply_my:
                openMyApply();
                break;
            case R.id.progress:
                // Retry only from ERROR, so taps while LOADING cannot start duplicate loads.
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    setStatus(DataStatusView.Status.LOADING);
                    loadData();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wallet_layout);
        // Order matters: the presenter and preferences must exist before loadData and
        // checkFirstVisit, and the views must be found before setStatus touches statusView.
        initPresenterAndPrefs();
        initViews();
        bindClickListeners();
        setStatus(DataStatusView.Status.LOADING);
        loadData();
        checkFirstVisit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releasePresenter also unregisters from EventBus, so no further events reach this
        // activity.
        releasePresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EmptyWalletState state) {
        if (state != null) {
            // Resetting to FISRT_IN makes the next result refresh the header summary as well as
            // the list.
            calendarTime = CalendarTime.FISRT_IN;
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCandarTime(CalendarTimeFilter filter) {
        if (filter != null && filter.getCalendarTime() != null) {
            // updateHeaderTime sets the same value again, but only once a header exists; this
            // assignment covers the time before the header is added.
            calendarTime = filter.getCalendarTime();
            updateHeaderTime(filter.getCalendarTime());
            loadData();
        }
    }

    /**
     * Rows for wallet detail entries; setItems replaces the list reference and the caller must
     * notify afterwards.
     */
    private static class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<WalletDetailItem> items = null;
        private int normalColor;
        private int redColor;

        public WalletAdapter(List<WalletDetailItem> items) {
            this.items = items;
            // Both colors are resolved once from application resources rather than on every bind.
            Resources resources = MAppliction.getInstance().getResources();
            normalColor = resources.getColor(R.color.wallet_mine_color_blue);
            redColor = resources.getColor(R.color.wallet_mine_crash_color_2);
        }

        public void setItems(List<WalletDetailItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WalletViewHolder walletHolder = (WalletViewHolder) holder;
            // RecyclerView binds only positions below getItemCount, so items is non-null whenever
            // this runs.
            WalletDetailItem item = items.get(position);

            walletHolder.iconView.setImageResource(item.isIncrease() ? R.drawable.icon_mine_wallet_increase : R.drawable.icon_mine_wallet_decrease);
            walletHolder.titleView.setText(item.getTitle());
            walletHolder.infoView.setText(item.getInfo());
            walletHolder.timeView.setText(item.getTime());
            walletHolder.statusNameView.setText(item.getStatusName());
            // The sign comes from isIncrease: an increase with price 12.5 shows "+12.5" in
            // normalColor, otherwise "-12.5" in redColor.
            String priceString = (item.isIncrease() ? "+" : "-") + item.getPrice();
            walletHolder.crashNumView.setText(priceString);
            walletHolder.crashNumView.setTextColor(item.isIncrease() ? normalColor : redColor);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WalletViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_main_detail_item, parent, false));
        }

        private static class WalletViewHolder extends RecyclerView.ViewHolder {
            private ImageView iconView;
            private TextView titleView;
            private TextView infoView;
            private TextView crashNumView;
            private TextView timeView;
            private TextView statusNameView;

            public WalletViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.img);
                titleView = itemView.findViewById(R.id.title);
                infoView = itemView.findViewById(R.id.info);
                crashNumView = itemView.findViewById(R.id.crash_num);
                timeView = itemView.findViewById(R.id.time);
                statusNameView = itemView.findViewById(R.id.status_name);
            }
        }
    }
}
