/*
 * Shows a paged list of community questions still waiting for an answer, and opens
 * BBSMyAnswerActivity for the question the user taps. loadData fetches the page in currentPage,
 * JsonParser.parseAskList turns the reply into a total page count and a list of AnswerDraft, and
 * setListData either replaces or extends the adapter's rows. currentPage and totalPage are shared
 * by the response handler, the bottom-of-list scroll callback and pull-to-refresh, which resets
 * currentPage to the first page. The footer state and the status view switch between loading,
 * error, empty and list states as requests finish. A SearchFilter event posted on the EventBus
 * makes the list refresh; registration happens in setupWindow and is undone in onDestroy.
 */
package com.obtavel.android.bbs.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.AnswerDraft;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.event.SearchFilter;
import com.obtavel.android.personal.view.CircleImageView;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.DataStatusView.Status;
import com.obtavel.android.widget.VerticalImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区--待回答版块话题
 */
public class BBSNeedReplyActivity extends ZHActivity implements View.OnClickListener {

    private TextView titleView;
    private Button backButton;
    private DataStatusView statusView;
    protected NewsRecyleView recyclerView;

    private MAppliction app;
    protected NeedReplyAdapter replyAdapter;
    /*分页加载*/
    protected LRecyclerViewAdapter wrapperAdapter;
    /**
     * Page number that refresh resets currentPage to; setListData treats page 1 as a replacement
     * rather than an append.
     */
    private final int startPage = 1;
    private final int pageSize = 10;
    /**
     * Next page to request, not the last one shown: it is incremented only after a non-empty
     * parsed response, so a failed request retries the same page.
     */
    private int currentPage = 1;
    /**
     * Taken from each parsed response; starting at 1 lets the first bottom-of-list callback pass
     * the currentPage <= totalPage check.
     */
    private int totalPage = 1;
    private final int delayMillis = 1000;
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Call order matters: initViews must create recyclerView and statusView before initData
        // starts the first request, whose callbacks use both.
        super.onCreate(savedInstanceState);
        setupWindow();
        initViews();
        initData();
        bindListeners();
    }


    private void bindListeners() {
        statusView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 去回答
                RecyclerView.Adapter adapter = wrapperAdapter.getAdapter();
                if (adapter == null)
                    return;
                if (adapter instanceof NeedReplyAdapter) {
                    NeedReplyAdapter needReplyAdapter = (NeedReplyAdapter) adapter;
                    // getItem returns null for a position past the end of the data, and the click
                    // is then ignored.
                    AnswerDraft question = needReplyAdapter.getItem(position);
                    if (question == null)
                        return;
                    MobclickAgent.onEvent(BBSNeedReplyActivity.this, "hudong_wenda_noanswer");
                    Intent intent = new Intent(BBSNeedReplyActivity.this, BBSMyAnswerActivity.class);
                    // The whole AnswerDraft goes into the intent, so it has to be a Serializable
                    // or Parcelable type for this putExtra overload to apply.
                    intent.putExtra("key_question", question);
                    startActivity(intent);
                    MobclickAgent.onEvent(BBSNeedReplyActivity.this, "hudong_wenda_fabiaoanswer", "hudong_wenda_fabiaoanswer_dati");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // nothing
            }
        });
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
                BBSNeedReplyActivity.this.refresh();
            }

            @Override
            public void onBottom() {
                // Example: with totalPage 3, loading page 3 leaves currentPage at 4, so 4 <= 3
                // fails and no further page is requested; the Loading check prevents a second
                // request while one is in flight.
                if (currentPage <= totalPage
                        && LoadingFooterHelper.getLoadingState(recyclerView) != LoadingFooter.State.Loading) {
                    // onBottom only gets here when the footer is not Loading, so this always
                    // switches the footer to Loading before the request starts.
                    toggleLoadingFooter();
                    loadNextPage();
                }
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onScrolled(int dx, int dy) {
            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollUp() {
            }
        });
    }


    /**
     * 加载更多
     */
    private void loadNextPage() {
        loadData();
    }

    /**
     * Flips the footer between Loading and Normal based on its current state.
     */
    private void toggleLoadingFooter() {
        LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
        if (state != LoadingFooter.State.Loading) {
            LoadingFooterHelper.showFooter(BBSNeedReplyActivity.this, recyclerView, 10,
                    LoadingFooter.State.Loading, null);
        } else {
            LoadingFooterHelper.showFooter(BBSNeedReplyActivity.this, recyclerView, 10,
                    LoadingFooter.State.Normal, null);
        }
    }


    private void initViews() {
        setContentView(R.layout.bbs_need_reply_layout);
        titleView = findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.bbs_need_your_reply);
        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundResource(R.drawable.icon_back_hui);
        statusView = findViewById(R.id.loadingView);
        // The status view starts in LOADING so a spinner shows until the first response or error
        // arrives.
        statusView.setStatus(DataStatusView.Status.LOADING);
        showStatus(DataStatusView.Status.LOADING);
        recyclerView = findViewById(R.id.mNewsRecyleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new NeedReplyAdapter(this);
        // Rows are wrapped in LRecyclerViewAdapter, which is the adapter the list actually uses
        // and which delivers item clicks.
        wrapperAdapter = new LRecyclerViewAdapter(this, replyAdapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    private void initData() {
        app = MAppliction.getInstance();
        loadData();
    }


    /**
     * Requests currentPage. The catch covers only building and sending the request; the listeners
     * run later, outside it. An empty response stops the refresh indicator and shows the error
     * view when nothing has been loaded yet.
     */
    private void loadData() {
        try {
            String url = BbsDataHelper.buildGoAnswerUrl(currentPage);
            NetContent.getStringWithPv(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Runs before the body is checked, so the refresh header and a Loading footer
                    // are cleared on every reply, empty or not.
                    stopRefresh();
                    if (!TextUtils.isEmpty(response)) {
                        Map<String, Object> map = JsonParser.parseAskList(response);
                        if (map != null && !map.isEmpty()) {
                            // The map is expected to carry "totalPage" as an integer and "list" as
                            // the page's AnswerDraft rows.
                            int totalPage = (int) map.get("totalPage");
                            List<AnswerDraft> list = (List<AnswerDraft>) map.get("list");
                            // setListData runs while currentPage still holds the page just
                            // fetched, so its page-1 check decides between replacing and
                            // appending.
                            setListData(list);
                            setTotalPage(totalPage);
                            // Also uses the fetched page number: with currentPage 2 and totalPage
                            // 2 the footer becomes TheEnd, then currentPage moves on to 3.
                            updateFooterState();
                            incrementPage();
                        }
                        // 没数据
                        if (hasData()) {
                            setListVisible(true);
                            hideStatus();
                        } else {
                            setListVisible(false);
                            showStatus(DataStatusView.Status.NOCONTENT);
                        }
                    } else {
                        showErrorView();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    stopRefresh();
                    showErrorView();
                }
            });
        } catch (Exception e) {
            stopRefresh();
            showErrorView();
        }
    }

    /**
     * Switches to the error view only when no rows have been loaded; if rows already exist they
     * stay visible and the failure shows nothing.
     */
    private void showErrorView() {
        if (!hasData()) {
            setListVisible(false);
            showStatus(DataStatusView.Status.ERROR);
        }
    }

    /**
     * Only resets the page; replacing the old rows happens in setListData once page 1 comes back
     * with at least one item.
     */
    private void refresh() {
        currentPage = startPage;
        loadData();
    }


    /**
     * Resetting a Loading footer to Normal matters after a failed page request, because onBottom
     * will not request again while the footer stays Loading.
     */
    private void stopRefresh() {
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            // The null check covers calls that arrive after recyclerView is gone or before it has
            // been assigned.
            if (LoadingFooterHelper.getLoadingState(recyclerView) == LoadingFooter.State.Loading) {
                LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
            }
        }
    }

    private void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    private void incrementPage() {
        currentPage++;
    }

    private void showStatus(Status status) {
        statusView.setStatus(status);
        if (statusView.getVisibility() != View.VISIBLE) {
            statusView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Tapping the status view reloads only in the ERROR state; taps while it shows LOADING or
     * NOCONTENT do nothing.
     */
    private void retryLoad() {
        if (statusView.getCurrentStatus() == Status.ERROR) {
            // Switching to LOADING first also stops repeated taps from starting more requests,
            // because the status is no longer ERROR.
            showStatus(Status.LOADING);
            loadData();
        }
    }

    private void setListVisible(boolean visible) {
        int current = recyclerView.getVisibility();
        final int dest = visible ? View.VISIBLE : View.GONE;
        // Returns early when the list already has the requested visibility, so no redundant
        // setVisibility call is made.
        if (current == dest) {
            return;
        }
        recyclerView.setVisibility(dest);
    }

    private void hideStatus() {
        statusView.setVisibility(View.GONE);
    }

    private boolean hasData() {
        // Rows count as present only when the adapter exists and holds at least one item; the
        // empty, error and no-content choices all depend on this.
        return replyAdapter != null && replyAdapter.getItemCount() > 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.loadingView:
                retryLoad();
                break;
        }
    }


    private void setListData(final List<AnswerDraft> list) {
        // A null or empty page leaves the adapter untouched, so a refresh that returns no rows
        // keeps the previously shown list.
        if (list == null || list.size() <= 0)
            return;
        // Rebuilds both adapters if either is missing, taking the page as the first data set
        // whatever currentPage is.
        if (wrapperAdapter == null || replyAdapter == null) {
            replyAdapter = new NeedReplyAdapter(BBSNeedReplyActivity.this);
            replyAdapter.setData(list);
            wrapperAdapter = new LRecyclerViewAdapter(BBSNeedReplyActivity.this, replyAdapter);
            recyclerView.setAdapter(wrapperAdapter);
            return;
        }
        if (wrapperAdapter == null || replyAdapter == null)
            return;
        // Page 1 replaces the rows (initial load or refresh); any later page is appended after the
        // existing ones.
        if (currentPage == 1) {
            replyAdapter.setData(list);
        } else {
            replyAdapter.appendData(list);
        }
        wrapperAdapter.notifyDataSetChanged();
    }

    private void updateFooterState() {
        // Compares the page just fetched with the server's count: for currentPage 1 and totalPage
        // 3 there is a next page, so the footer stays Normal.
        boolean hasNextPage = currentPage < totalPage;
        if (hasNextPage) {
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
        } else {
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
        }
    }

    private void setupWindow() {
        // The tint manager colours the status bar area; from Lollipop on the window's own status
        // bar colour is set as well, since setStatusBarColor needs API 21.
        mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //5.0以上修改状态栏
            window.setStatusBarColor(getResources().getColor(R.color.status_home_blue_bar_bg));
        }

        ThemeHelper.applyNightMode(this);
        // Guards against a second registration, so this method can run more than once without
        // duplicate event delivery.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Holds the question rows and binds each AnswerDraft to one item view: question text with a
     * leading icon, user name, date and avatar.
     */
    class NeedReplyAdapter extends RecyclerView.Adapter<NeedReplyAdapter.NeedReplyViewHolder> {

        private Context context;
        private ArrayList<AnswerDraft> data;

        class NeedReplyViewHolder extends RecyclerView.ViewHolder {

            protected TextView questionView;
            protected CircleImageView avatarView;
            protected TextView nameView, dateView;

            public NeedReplyViewHolder(View itemView) {
                super(itemView);
                questionView = itemView.findViewById(R.id.need_reply_question);
                avatarView = itemView.findViewById(R.id.user_head);
                nameView = itemView.findViewById(R.id.user_name);
                dateView = itemView.findViewById(R.id.date);
            }
        }

        public NeedReplyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Prefixes three spaces and puts the icon span over the first one, so the icon is drawn
         * before the text with two spaces of gap; setBounds at the drawable's intrinsic size is
         * needed because an image span draws using the drawable's bounds.
         */
        private void setQuestionText(TextView questionTextView, String q) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("   " + q);
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_bbs_reply_list_question);
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            questionTextView.setText(builder);
        }

        @Override
        public NeedReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NeedReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.bbs_need_reply_item, null, false));
        }

        @Override
        public void onBindViewHolder(NeedReplyViewHolder holder, int position) {
            // Every field below is either set or cleared, since recycled holders would otherwise
            // keep text or an avatar from an earlier row.
            if (data == null || data.size() <= 0)
                return;
            AnswerDraft question = data.get(position);
            if (question == null)
                return;
            String qStr = question.getQuestion();
            if (StringUtils.isNotEmpty(qStr)) {
                setQuestionText(holder.questionView, qStr);
            } else {
                holder.questionView.setText("");
            }
            String date = question.getDate();
            if (StringUtils.isNotEmpty(date)) {
                holder.dateView.setText(date);
            } else {
                holder.dateView.setText("");
            }
            String userName = question.getUserName();
            if (StringUtils.isNotEmpty(userName)) {
                holder.nameView.setText(userName);
            } else {
                holder.nameView.setText("");
            }
            String logoUrl = question.getAvatarUrl();
            if (StringUtils.isNotEmpty(logoUrl)) {
                // Glide loads the avatar asynchronously and shows the default avatar if loading
                // fails; a missing URL sets the default directly.
                Glide.with(context).load(logoUrl)
                        .error(R.drawable.personal_default_avatar_01)
                        .into(holder.avatarView);
            } else {
                holder.avatarView.setImageResource(R.drawable.personal_default_avatar_01);
            }
        }


        /**
         * Creates the backing list on first use, then adds the page's rows after the existing
         * ones.
         */
        public void appendData(List<AnswerDraft> list) {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(list);
        }

        @Override
        public int getItemCount() {
            return (data == null || data.isEmpty()) ? 0 : data.size();
        }


        /**
         * The caller's list becomes the backing list itself, so later appendData calls add to that
         * same list object.
         */
        public void setData(List<AnswerDraft> list) {
            if (data == null) {
                data = new ArrayList<>();
            }
            data = (ArrayList<AnswerDraft>) list;
        }

        public AnswerDraft getItem(int position) {
            // Returns null instead of throwing when position is at or past the end of the data or
            // there is no data yet.
            return (data != null && data.size() > position) ? data.get(position) : null;
        }

    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from setupWindow so events stop reaching this activity once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * 刷新回答列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendReplySuccessRefreshList(SearchFilter filter) {
        // Only the event type matters here; the SearchFilter contents are not read, and
        // ThreadMode.MAIN delivers it on the main thread, where the list view can be touched.
        recyclerView.startRefresh();
    }
}
