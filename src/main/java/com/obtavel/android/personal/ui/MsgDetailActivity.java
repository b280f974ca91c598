/*
 * Shows one type of message, chosen by the "messageType" extra, as a paged list, and lets the user
 * open each message's target or reply to it. onCreate reads the extras, builds the list and its
 * footer, attaches the scroll listener and requests the first page through an ItemPresenter. The
 * presenter reports back through onResult with a map holding a "data" list and a "totalCount".
 * onResult either replaces or appends the adapter's rows, depending on currentPage, and sets the
 * load-more footer. Tapping a row routes on the detail's count value to one of several screens.
 * The reply button opens one shared pop window, whose submit handler sends the reply along a path
 * picked by messageType; the paths that show the shared loading dialog dismiss it when they
 * finish.
 */
package com.obtavel.android.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.bbs.ui.BBSReplyDetailActivity;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.bbs.view.CollapsibleTextView;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.ui.PriceReviewDetailActivity;
import com.obtavel.android.manager.DeviceInfoManager;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.message.bean2.MessageItem2;
import com.obtavel.android.message.net.ItemListener;
import com.obtavel.android.message.net.ItemPresenter;
import com.obtavel.android.message.net.MessageItemModel;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsContentGoodToSayActivity;
import com.obtavel.android.renew.news.ui.NewsTopicPostActivity;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Registered as the listener of its own presenter in initData and as the click listener of the
 * title view in initListeners.
 */
public class MsgDetailActivity extends ZHActivity implements ItemListener<MessageItem2>, View.OnClickListener {
    private final String logTag = "===MsgDetailActivity";

    /**
     * Created in initData with this activity as its listener. requestMessages does nothing while
     * it is still null.
     */
    private ItemPresenter<MessageItem2> presenter;

    /**
     * Inflated without a parent in onCreate and kept because replyPopWindow.show needs it as the
     * anchor view.
     */
    private View rootView;

    /**
     * Shown only when the first page comes back with no rows. onResult hides it first on every
     * call, so a later page with data clears it.
     */
    private LinearLayout noDataLayout;
    private NewsRecyleView recyclerView;
    private TextView titleView;
    /**
     * initData replaces this with the "title" extra, which is null when the intent does not carry
     * it. initViews falls back to the default string resource when the value is empty.
     */
    private String title = "";
    private MessageAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private int firstPage = 1;
    /**
     * Holds the page number of the latest request, not of the latest result. onBottom raises it
     * before requesting, and onRefresh resets it to firstPage. onResult compares it with firstPage
     * to decide between replacing and appending.
     */
    private int currentPage = firstPage;
    /**
     * Derived in onResult from the response's totalCount. Only a non-empty response map updates
     * it.
     */
    private int totalPages;
    /**
     * Used only to derive totalPages. The request URL is formatted without it, so totalPages is
     * only right when it equals the number of items the server puts on a page.
     */
    private int pageSize = 15;

    /**
     * Read from the "messageType" extra. The values "1" to "6" select the analytics events and the
     * reply path used in the adapter.
     */
    private String messageType;

    /**
     * One instance is shared by every row. Each reply button tap replaces its reply listener, so a
     * submit goes to the row tapped last.
     */
    private CommentPageReplyPopWindow replyPopWindow;

    /**
     * Shared by all reply paths. The reply AsyncTasks show it in onPreExecute, and each completion
     * handler dismisses it if it is showing.
     */
    private PostDialog2 loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar through the base class's tint manager and also sets the window's
        // status bar color directly to the same resource.
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
        window.setStatusBarColor(getResources().getColor(R.color.status_home_blue_bar_bg));
        // Inflated through the application's inflater with no parent, then set as the content view
        // and kept as the pop window anchor.
        rootView = ((LayoutInflater) MAppliction.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_msg_detail_layout, null, false);
        setContentView(rootView);
        initData();
        initViews();
        initListeners();
        requestMessages(currentPage);
    }

    /**
     * Builds the title, the list with its wrapped adapter and footer, and the dialog and pop
     * window that the reply flow shares.
     */
    private void initViews() {
        titleView = findViewById(R.id.title);
        if (StringUtil.isNotEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText(R.string.user_center_msgs);
        }
        // The back button is hidden. Tapping the title closes the screen instead, through onClick.
        findViewById(R.id.back).setVisibility(View.GONE);
        noDataLayout = findViewById(R.id.no_data_layout);
        recyclerView = findViewById(R.id.recyle);
        adapter = new MessageAdapter(this, messageType);
        // The wrapper carries the footer and is the adapter attached to the list, so onResult
        // notifies the wrapper rather than the inner adapter.
        wrapperAdapter = new LRecyclerViewAdapter(this, adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(wrapperAdapter);
        // The footer's state is changed later through LoadingFooterHelper: Normal in
        // finishLoading, and Loading or TheEnd in setLoadMoreState.
        LoadingFooter footer = new LoadingFooter(this);
        wrapperAdapter.addFooterView(footer);

        // The loading dialog uses the cache-state layout with the reply-confirm tip text. It is
        // created once and reused for every reply.
        loadingDialog = new PostDialog2(this, getLayoutInflater().inflate(R.layout.clean_cache_state, null), 0, false);
        loadingDialog.setLoadTip(getString(R.string.comment_about_me_fragment_relpy_confirm));
        replyPopWindow = new CommentPageReplyPopWindow(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(Map<String, Object> data) {
        noDataLayout.setVisibility(View.GONE);
        if (data == null || data.isEmpty()) {
            if (currentPage == firstPage) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        } else {
            // This is an unchecked cast. A "data" value that is not an ArrayList of MessageItem2
            // fails here with a ClassCastException.
            ArrayList<MessageItem2> list = (ArrayList<MessageItem2>) data.get("data");
            if (list == null || list.size() <= 0) {
                if (currentPage == firstPage) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                }
            } else {
                // Both adapters are assigned in initViews, which runs before the first request in
                // onCreate.
                if (adapter != null && wrapperAdapter != null) {
                    if (list.size() > 0) {
                        if (adapter != null && adapter != null) {
                            // Replacing goes through setData, which also clears the remembered
                            // expand state. Appending keeps it, because the new rows take
                            // positions after the old ones.
                            if (currentPage == firstPage) {
                                adapter.setData(list);
                            } else {
                                adapter.addData(list);
                            }
                            // Notifies the wrapper, which is the adapter actually attached to the
                            // list.
                            wrapperAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (currentPage == firstPage) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                        }
                    }
                    // Sets the footer to Normal and ends the refresh. The setLoadMoreState call
                    // below then sets the footer again from totalPages.
                    finishLoading();
                }
            }
            // Partial pages round up, so a totalCount of 31 with pageSize 15 gives 3. Whenever the
            // map is non-empty it must hold "totalCount" as an Integer, because the cast unboxes it.
            totalPages = (int) Math.ceil(((int) data.get("totalCount")) / (double) pageSize);
            // Load-more stays enabled while currentPage is below totalPages. With totalPages 2,
            // page 1 leaves the footer in Loading, and page 2 switches it to TheEnd.
            if (currentPage < totalPages) {
                setLoadMoreState(true);
            } else {
                setLoadMoreState(false);
            }
        }
        // Runs on every path, including the empty-map path, so the pull-down refresh indicator is
        // released even when no rows arrive.
        recyclerView.refreshComplete();
    }

    /**
     * Builds the presenter over a MessageItemModel, registers this activity with the application
     * object, and reads the two extras that the rest of the screen depends on.
     */
    private void initData() {
        presenter = new ItemPresenter<MessageItem2>(new MessageItemModel(), this);
        MAppliction.getInstance().addActivity(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        messageType = intent.getStringExtra("messageType");
    }

    /**
     * Returns the footer to Normal and ends any pull-down refresh in progress.
     */
    private void finishLoading() {
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
        recyclerView.refreshComplete();
    }


    /**
     * The URL format takes its arguments in this order: page, messageType, session id and device
     * id. Each call also logs a refresh event, so first loads, load-more and pull-to-refresh are
     * all counted the same way.
     */
    private void requestMessages(int page) {
        if (presenter != null) {
            String url = String.format(UserUrls.MESSAGE_LIST_URL, page, messageType, UserManager.getSsid(), DeviceInfoManager.getInstance().getDeviceId());
            presenter.loadItems(url);
            trackRefreshEvent(messageType);
        }
    }

    /**
     * Picks the destination screen from the detail's count value. The detail's getters are used as
     * follows: getTitle gives the document id, getCount the type, getAuthor the target URL, getTag
     * the picture URL, and getLink, getTime and getSource the forum, board and book ids. A message
     * with no detail is ignored.
     */
    private void handleMessageClick(MessageItem2 data) {
        if (data == null || data.getDetail() == null) {
            return;
        }
        MessageItem2.MessageDetail topicItem = data.getDetail();
        String docid = topicItem.getTitle();

        int docType = topicItem.getCount();
        String url = topicItem.getAuthor();

        String picUrl = topicItem.getTag();
        String bbsid = topicItem.getLink();
        String boardid = topicItem.getTime();
        String bookid = topicItem.getSource();
        Intent i = null;
        // This local shadows the activity's title field. It holds the message's own title, which
        // is passed on as the article title.
        String title = data.getTag();
        data.getSource();

        // Built for every tap, but passed on only in the final fallback branch to NewsNavigator.
        Intent inte = new Intent();
        inte.putExtra("articleID", docid);
        inte.putExtra("articleTitle", title);
        inte.putExtra("type", docType + "");
        // Build.VERSION.SDK is the API level as a string. It is parsed and compared so the picture
        // tour opens only above level 4, and otherwise the tap does nothing.
        if (docType == 6) {
            if (Integer.valueOf(Build.VERSION.SDK) > 4) {
                PicTourLauncher.open(this, docid, title, url, "1", true, "");
            }
        } else if (docType == 18) {
            i = new Intent(this, MyWebActivity.class);
            i.putExtra("url", url);
            i.putExtra("textLength", 20);
            i.putExtra("AdsID", docid);
            i.putExtra("pic_url", picUrl);
            startActivity(i);
        } else if (docType == 10) {
            i = new Intent(this, BBSContentActivity.class);
            i.putExtra("boardid", boardid);
            i.putExtra("bookid", bookid);
            i.putExtra("bbs", bbsid);
            i.putExtra("wdate", topicItem.getSummary());

            startActivity(i);
        } else if (docType == 27) {
            String replyId = topicItem.getThumbUrl();

            String shareContent = topicItem.getNote();
            String shareTitle = topicItem.getRemark();
            String shareUrl = topicItem.getExtra();


            // Type 27 opens the reply detail only when the message names a reply. Otherwise the tap
            // does nothing.
            if (StringUtil.isNotEmpty(replyId)) {
                i = new Intent(this, BBSReplyDetailActivity.class);
                i.putExtra("key_ask_id", docid);
                i.putExtra("key_reply_id", replyId);

                i.putExtra("key_reply_detail_url", url);

                // The share extras are added only when the title, URL and content are all
                // non-empty. With any one of them missing, none of the three is sent.
                if (!StringUtil.isEmpty(shareTitle) && !StringUtil.isEmpty(shareUrl) && !StringUtil.isEmpty(shareContent)) {
                    i.putExtra("key_share_title", shareTitle);
                    i.putExtra("key_share_target_url", shareUrl);
                    i.putExtra("key_share_content", shareContent);
                }
                this.startActivity(i);
            }
        } else if (docType == 28) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "chanpinku_dainping", "xiaoxi");
            Intent intent = new Intent();
            String proid = topicItem.getCoverUrl();
            String subcateid = topicItem.getSubtitle();
            intent.setClass(MsgDetailActivity.this, PriceReviewDetailActivity.class);
            intent.putExtra("proId", docid);
            intent.putExtra("subCateId", subcateid);
            intent.putExtra("reviewId", proid);
            startActivity(intent);

        } else if (docType == 29) {
            i = new Intent(this, NewsContentGoodToSayActivity.class);
            i.putExtra("key_hs_id", docid);
            i.putExtra("key_hs_url", url);
            startActivity(i);
        } else if (docType == 31) {
            i = new Intent(this, MyWebActivity.class);
            i.putExtra("url", url);
            i.putExtra("textLength", 20);
            i.putExtra("AdsID", docid);
            i.putExtra("pic_url", picUrl);
            startActivity(i);
        } else {
            NewsNavigator.startNewsDetail(MsgDetailActivity.this, inte, docType + "");
        }
    }

    /**
     * Sets both the list's no-more flag and the footer's look. With more pages the footer shows
     * Loading; on the last page it shows TheEnd.
     */
    private void setLoadMoreState(boolean isHasMore) {
        if (isHasMore) {
            recyclerView.setNoMore(false);
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        } else {
            recyclerView.setNoMore(true);
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
        }
    }

    /**
     * Wires the title click and the list's scroll callbacks. Only onBottom and onRefresh act.
     * onBottom does not compare currentPage with totalPages itself.
     */
    private void initListeners() {
        titleView.setOnClickListener(this);
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {

            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                currentPage += 1;
                requestMessages(currentPage);
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onRefresh() {
                currentPage = firstPage;
                requestMessages(currentPage);
            }
        });
    }

    /**
     * Logs a row-open event whose label is chosen by message type "1" to "6". Type "6" logs a
     * second event as well, and any other value logs nothing.
     */
    private void trackMessageOpen(String type) {
        if (type.equals("1")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_DP_detail");
        } else if (type.equals("2")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_LT_Detail");
        } else if (type.equals("3")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_WD_Detail");
        } else if (type.equals("4")) {

            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_WZ_Detail");
        } else if (type.equals("5")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_CJD_Detail");
        } else if (type.equals("6")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_HSDP_Detail");
            MobclickAgent.onEvent(MsgDetailActivity.this, "chanpinku_haoshuo", "xiaoxi");
        }
    }

    /**
     * Logs a reply-click event whose label is chosen by message type "1" to "6". Any other value
     * logs nothing.
     */
    private void trackReplyEvent(String type) {
        if (type.equals("1")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_DP_reply");
        } else if (type.equals("2")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_LT_reply");
        } else if (type.equals("3")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_WD_reply");
        } else if (type.equals("4")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_WZ_reply");
        } else if (type.equals("5")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_CJD_reply");
        } else if (type.equals("6")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Click", "geren_Mymsg_Click_HSDP_reply");
        }
    }

    /**
     * Called by every requestMessages. It logs one refresh event whose label is chosen by message
     * type "1" to "6".
     */
    private void trackRefreshEvent(String type) {
        if (type.equals("1")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Refresh", "geren_Mymsg_Refresh_DP");
        } else if (type.equals("2")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Refresh", "geren_Mymsg_Refresh_LT");
        } else if (type.equals("3")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Refresh", "geren_Mymsg_Refresh_WD");
        } else if (type.equals("4")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Refresh", "geren_Mymsg_Refresh_WZ");
        } else if (type.equals("5")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Refresh", "geren_Mymsg_Refresh_CJD");
        } else if (type.equals("6")) {
            MobclickAgent.onEvent(MsgDetailActivity.this, "geren_Mymsg_Refresh", "geren_Mymsg_Refresh_HSDP");
        }
    }

    /**
     * This is an inner class, so it uses the activity's replyPopWindow, loadingDialog, rootView
     * and helper methods directly. It also keeps a weak reference to the activity for image
     * loading, toasts and launches.
     */
    class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * When the referenced activity is gone, onBindViewHolder returns early and leaves the
         * holder showing whatever it was bound to before.
         */
        private WeakReference<MsgDetailActivity> activityRef;

        private LayoutInflater inflater;
        /**
         * Replaced by setData and extended by addData. Positions in this list are the keys of the
         * two expand maps.
         */
        private ArrayList<MessageItem2> items = new ArrayList<>();

        /**
         * Expanded state is keyed by adapter position, and entries are only ever set to true. It
         * is cleared by setData, since a new list puts other items at those positions.
         */
        private Map<Integer, Boolean> expandedContent = new HashMap<>();
        /**
         * Follows the same rules as expandedContent, but for the second collapsible text of each
         * row.
         */
        private Map<Integer, Boolean> expandedOther = new HashMap<>();

        /**
         * A copy of the activity's message type, passed in by the constructor. The reply handler
         * branches on it.
         */
        private String messageType;

        public MessageAdapter(MsgDetailActivity context, String type) {
            this.activityRef = new WeakReference<MsgDetailActivity>(context);
            // The inflater comes from the application object, not from the activity.
            this.inflater = (LayoutInflater) MAppliction.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            messageType = type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // There is one view type, so every row uses the same item layout.
            return new MessageViewHolder(inflater.inflate(R.layout.my_msg_detail_list_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            final MessageItem2 item = items.get(position);
            final MessageViewHolder viewHolder = (MessageViewHolder) holder;
            String avatarUrl = item.getAvatar();
            // The avatar is requested at 30dp converted to pixels for both width and height, and
            // the placeholder image is used while loading and on error.
            int size = DensityUtil.dp2px(30);
            Glide.with(activityRef.get()).load(avatarUrl).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).override(size, size).dontAnimate().into(viewHolder.avatar);
            // The name is also used by the type 4 and type 5 reply paths, as the pop window hint
            // and as the topic screen's title.
            String nickName = item.getTime();
            if (StringUtil.isNotEmpty(nickName)) {
                viewHolder.username.setText(nickName);
            } else {
                viewHolder.username.setText("");
            }
            String time = item.getSource();
            if (StringUtil.isNotEmpty(time)) {
                // If formatTime throws, the time view is cleared.
                try {
                    String timeStr = DateUtils2.formatRelativeTime(time);
                    if (StringUtil.isNotEmpty(timeStr)) {
                        viewHolder.time.setText(timeStr);
                    } else {
                        viewHolder.time.setText("");
                    }
                } catch (Exception e) {
                    viewHolder.time.setText("");
                }
            } else {
                viewHolder.time.setText("");
            }
            String replyUserName = item.getImageUrl();
            if (StringUtil.isNotEmpty(replyUserName)) {
                viewHolder.contentUserName.setText(replyUserName);
            } else {
                viewHolder.contentUserName.setText("");
            }
            String content = item.getUrl();
            // An empty main text hides its whole container. Its expand state is then neither read
            // nor applied.
            if (TextUtils.isEmpty(content)) {
                viewHolder.contentContainer.setVisibility(View.GONE);
            } else {
                viewHolder.contentContainer.setVisibility(View.VISIBLE);
                viewHolder.content.setContent(content, TextView.BufferType.NORMAL, 2, new CollapsibleTextView.ExpandListener() {

                    @Override
                    public void onClick() {
                        // Records the position captured at bind time. Because only setData clears
                        // the map, the flag stays with that row until the list is replaced.
                        expandedContent.put(position, true);
                    }
                });
                // Expand or collapse is applied on every bind, so a recycled holder does not carry
                // the previous row's expansion.
                if (expandedContent.containsKey(position)) {
                    viewHolder.content.expand();
                } else {
                    viewHolder.content.collapse();
                }
            }
            // Unlike the main text, the second text is set without an empty check, and its view
            // stays visible.
            String otherContent = item.getType();
            viewHolder.otherContent.setContent(otherContent, TextView.BufferType.NORMAL, 4, new CollapsibleTextView.ExpandListener() {

                @Override
                public void onClick() {
                    expandedOther.put(position, true);
                }
            });
            if (expandedOther.containsKey(position)) {
                viewHolder.otherContent.expand();
            } else {
                viewHolder.otherContent.collapse();
            }
            // Opens the author's profile only when the message has a user id. Otherwise the tap
            // does nothing.
            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String userid = item.getUserId();
                    if (StringUtil.isNotEmpty(userid)) {
                        PersonalMainHomeActivity.launch(activityRef.get(), userid);
                    }
                }
            });
            // The icon can show only together with a non-empty label, and only when an icon URL is
            // present. With no label, both views are hidden.
            String from = item.getLabel();
            if (!StringUtil.isEmpty(from)) {
                viewHolder.fromView.setVisibility(View.VISIBLE);
                viewHolder.fromView.setText(from);
                String fromIconUrl = item.getId();
                if (StringUtil.isNotEmpty(fromIconUrl)) {
                    viewHolder.fromIcon.setVisibility(View.VISIBLE);
                    Glide.with(activityRef.get()).asBitmap().load(fromIconUrl).placeholder(R.drawable.comment_page_android).error(R.drawable.comment_page_android).into(viewHolder.fromIcon);
                } else {
                    viewHolder.fromIcon.setVisibility(View.GONE);
                }
            } else {
                viewHolder.fromView.setText("");
                viewHolder.fromView.setVisibility(View.GONE);
                viewHolder.fromIcon.setVisibility(View.GONE);
            }
            // The row tap handler is set only when there is an original title. Otherwise it is
            // cleared, so a recycled holder does not open the previous row's target.
            String title = item.getTag();
            if (StringUtil.isNotEmpty(title)) {
                viewHolder.titleView.setText("原文:  " + title);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row without a detail ignores taps. With a detail, it routes through
                        // handleMessageClick and logs the open event.
                        if (item.getDetail() != null) {
                            handleMessageClick(item);
                            trackMessageOpen(messageType);
                        }
                    }
                });
            } else {
                viewHolder.titleView.setText("");
                viewHolder.itemView.setOnClickListener(null);
            }
            // Each tap shows the shared pop window first and then installs a new listener, which
            // is bound to this row's item and name.
            viewHolder.replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //回复
                    replyPopWindow.show(rootView);
                    replyPopWindow.setOnReplyListener(new CommentPageReplyPopWindow.OnReplyListener() {
                        @Override
                        public void onReply(String text) {
                            //回复提交
                            if (NetworkUtil.isNetworkAvailable(activityRef.get())) {
                                if (TextUtils.isEmpty(text)) {
                                    Toast.makeText(activityRef.get(), "请填写评论内容~", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Type 1 sends a price review reply.
                                    if (messageType.equals("1")) {
                                        if (NetworkUtil.isNetworkAvailable(MsgDetailActivity.this)) {
                                            if (TextUtils.isEmpty(text)) {
                                                Toast.makeText(MsgDetailActivity.this, getString(R.string.bbs_post_send_content_tip), Toast.LENGTH_SHORT).show();
                                            } else {
                                                MessageItem2.MessageDetail followItem = item.getDetail();
                                                if (followItem != null) {
                                                    String askID = followItem.getTitle();
                                                    String subCateId = followItem.getSubtitle();
                                                    String contentId = followItem.getCoverUrl();

                                                    String userID = UserManager.getUserId();
                                                    String cateID = followItem.getCategory();

                                                    // The argument order must match the indices read in
                                                    // PriceReplyTask.doInBackground: ask id,
                                                    // sub-category id, content id, user id, reply text,
                                                    // category id.
                                                    new PriceReplyTask().execute(askID, subCateId, contentId, userID, text, cateID);
                                                    loadingDialog.show();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(MsgDetailActivity.this, getString(R.string.errcode_network_unavailable), Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (messageType.equals("2")) {
                                        if (NetworkUtil.isNetworkAvailable(MsgDetailActivity.this)) {
                                            if (TextUtils.isEmpty(text)) {
                                                Toast.makeText(MsgDetailActivity.this, getString(R.string.bbs_post_send_content_tip), Toast.LENGTH_SHORT).show();
                                            } else {
                                                MessageItem2.MessageDetail topicItem = item.getDetail();
                                                if (topicItem == null) {
                                                    // A missing detail drops the reply here without a
                                                    // toast and without showing the loading dialog.
                                                    return;
                                                }
                                                Map<String, String> params = buildBbsParams(item, text);
                                                new BbsReplyTask().execute(params);
                                                loadingDialog.show();
                                            }
                                        } else {
                                            Toast.makeText(MsgDetailActivity.this, getString(R.string.errcode_network_unavailable), Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (messageType.equals("3")) {//问答回复
                                        if (NetworkUtil.isNetworkAvailable(MsgDetailActivity.this)) {
                                            if (TextUtils.isEmpty(text)) {
                                                Toast.makeText(MsgDetailActivity.this, getString(R.string.bbs_post_send_content_tip), Toast.LENGTH_SHORT).show();
                                            } else {
                                                // The loading dialog is shown after the topic
                                                // check, and the response and error handlers dismiss
                                                // it.
                                                MessageItem2.MessageDetail followItem = item.getDetail();
                                                if (followItem == null) {
                                                    return;
                                                }
                                                loadingDialog.show();
                                                Map<String, String> params = buildReplyParams(item, text);
                                                // The form parameters come from buildReplyParams.
                                                // The response handler and the error handler both
                                                // close the loading dialog.
                                                NetContent.post("https://api.example/ask/addcomment.php?v=3.0", new Response.Listener<String>() {
                                                    @Override
                                                    public void onResponse(String response) {
                                                        try {
                                                            // Any non-empty response that parses as JSON shows
                                                            // its "msg" as a toast and clears and closes the pop
                                                            // window, whatever the outcome was.
                                                            if (!TextUtils.isEmpty(response)) {
                                                                JSONObject object = new JSONObject(response);
                                                                String info = object.optString("info");
                                                                String msg = object.optString("msg");
                                                                String shenhe = new String(msg.getBytes("utf-8"), "utf-8");
                                                                ToastUtil.showText(MsgDetailActivity.this, shenhe);

                                                                if (replyPopWindow.isShowing()) {
                                                                    replyPopWindow.clearText();
                                                                    replyPopWindow.dismiss();
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                                            loadingDialog.dismiss();
                                                        }
                                                    }
                                                }, new Response.ErrorListener() {
                                                    @Override
                                                    public void onErrorResponse(VolleyError error) {
                                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                                            loadingDialog.dismiss();
                                                        }
                                                        Toast.makeText(MsgDetailActivity.this, getString(R.string.errcode_network_unavailable), Toast.LENGTH_SHORT).show();
                                                    }
                                                }, params);
                                            }
                                        } else {
                                            Toast.makeText(MsgDetailActivity.this, getString(R.string.errcode_network_unavailable), Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (messageType.equals("4")) {
                                        MessageItem2.MessageDetail topic = item.getDetail();
                                        if (topic == null) {
                                            return;
                                        }
                                        int docType = topic.getCount();
                                        String docId = topic.getTitle();
                                        String replyId = topic.getThumbUrl();
                                        if (docType == 21) {
                                            Intent i = new Intent(MsgDetailActivity.this, NewsTopicPostActivity.class);
                                            i.putExtra("docid", docId);
                                            i.putExtra("replyId", replyId);
                                            i.putExtra("title", nickName);
                                            startActivity(i);
                                        } else {
                                            replyPopWindow.setHint("回复" + nickName);
                                            replyPopWindow.show(rootView);
                                            if (replyPopWindow.checkLogin()) {
                                                // The arguments are the text, the document id, the
                                                // reply id and the session id. doInBackground passes
                                                // the fourth value on in its user-id slot.
                                                new AskReplyTask(MsgDetailActivity.this).execute(text, docId, replyId, UserManager.getSsid());
                                            }
                                        }
                                    } else if (messageType.equals("5")) {
                                        MessageItem2.MessageDetail followItem = item.getDetail();
                                        if (followItem == null) {
                                            return;
                                        }
                                        int type = followItem.getCount();
                                        String docId = followItem.getTitle();
                                        docId = "z" + docId;
                                        String replyId = followItem.getThumbUrl();
                                        replyPopWindow.setHint("回复" + nickName);
                                        replyPopWindow.show(rootView);
                                        if (replyPopWindow.checkLogin()) {
                                            new AskReplyTask(MsgDetailActivity.this).execute(text, docId, replyId, UserManager.getSsid());
                                        }
                                    } else if (messageType.equals("6")) {//好说
                                        if (NetworkUtil.isNetworkAvailable(MsgDetailActivity.this)) {
                                            if (TextUtils.isEmpty(text)) {
                                                Toast.makeText(MsgDetailActivity.this, getString(R.string.bbs_post_send_content_tip), Toast.LENGTH_SHORT).show();
                                            } else {
                                                MessageItem2.MessageDetail followItem = item.getDetail();
                                                if (followItem != null) {
                                                    String hsId = followItem.getTitle();
                                                    String replyId = followItem.getThumbUrl();
                                                    String reviewId = followItem.getImageUrl();
                                                    String userID = UserManager.getUserId();
                                                    new HsReplyTask().execute(hsId, replyId, reviewId, userID, text);
                                                    loadingDialog.show();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(MsgDetailActivity.this, getString(R.string.errcode_network_unavailable), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } else {
                                // When there is no network, the user only gets a toast. The pop
                                // window stays open with its text.
                                Toast.makeText(activityRef.get(), activityRef.get().getString(R.string.errcode_network_unavailable), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }

        /**
         * Builds the form for the type 3 reply. Every value passes through toUtf8, so a null id
         * becomes "". "parentid" is added only when the detail's getImageUrl value is non-empty.
         * The caller must have checked that the detail is not null.
         */
        private Map<String, String> buildReplyParams(MessageItem2 o, String reply) {
            String encodeUserId = toUtf8(UserManager.getUserId());
            String askId = toUtf8(o.getDetail().getTitle());
            String replyId = toUtf8(o.getDetail().getThumbUrl());
            String parentReplyId = toUtf8(o.getDetail().getImageUrl());

            String encodeReply = toUtf8(reply);
            Map<String, String> params = new HashMap<String, String>();
            params.put("userid", encodeUserId);
            params.put("askid", askId);
            params.put("replyid", replyId);
            params.put("content", encodeReply);
            if (!TextUtils.isEmpty(parentReplyId)) {
                params.put("parentid", toUtf8(parentReplyId));
            }
            return params;
        }

        /**
         * Builds the forum reply form from the detail. The board, book, reply and forum ids come
         * from getTime, getSource, getThumbUrl and getDate. The source marker "3" and "fromType"
         * are fixed, and the version is prefixed, so a versionName V is sent as "andV".
         */
        private Map<String, String> buildBbsParams(MessageItem2 o, String reply) {
            o.getDetail().getLink();
            String bbsId = o.getDetail().getDate();
            String boardId = o.getDetail().getTime();
            String bookId = o.getDetail().getSource();
            String replyId = o.getDetail().getThumbUrl();
            Map<String, String> params = new HashMap<String, String>();
            params.put("boardid", boardId);
            params.put("content", reply);
            params.put("z_from", "3");
            params.put("vs", "and" + DeviceInfoManager.getInstance().versionName);
            params.put("bookid", bookId);
            params.put("to_id", replyId);
            params.put("bbsid", bbsId);
            params.put("fromType", "new");
            params.put("brand", DeviceInfoManager.getInstance().brand);
            params.put("model", DeviceInfoManager.getInstance().model);
            params.put("deviceName", DeviceInfoManager.getInstance().deviceName);
            return params;
        }

        /**
         * Encodes with the platform default charset and decodes the bytes as UTF-8. Null or empty
         * input returns "", and an unsupported-encoding failure also leaves "".
         */
        private String toUtf8(String text) {
            String utf8Str = "";
            try {
                if (!TextUtils.isEmpty(text)) {
                    utf8Str = new String(text.getBytes(), "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return utf8Str;
        }

        @Override
        public int getItemCount() {
            if (items == null || items.isEmpty()) {
                return 0;
            }
            return items.size();
        }

        /**
         * A null or empty list returns early and leaves the current rows and expand state in
         * place. Otherwise the rows are replaced, and both expand maps are cleared, because their
         * positions now point at other messages.
         */
        public void setData(List<MessageItem2> tempList) {
            if (tempList == null || tempList.isEmpty()) {
                return;
            }
            items.clear();
            expandedContent.clear();
            expandedOther.clear();
            items.addAll(0, tempList);
        }

        /**
         * Appends without touching the expand maps, since the new rows take positions after every
         * existing key.
         */
        public void addData(List<MessageItem2> tempList) {
            if (items == null) {
                items = new ArrayList<>();
            }
            if (tempList == null || tempList.isEmpty()) {
                return;
            }
            items.addAll(tempList);
        }

        /**
         * Looks up the row's views once when the holder is created, so binding does no view
         * searches.
         */
        private class MessageViewHolder extends RecyclerView.ViewHolder {

            private View itemView;
            private ImageView avatar;
            private TextView username;
            private TextView time;
            private TextView contentUserName;
            private CollapsibleTextView content;
            private LinearLayout contentContainer;
            private CollapsibleTextView otherContent;
            private TextView titleView;
            private TextView fromView;
            private ImageView fromIcon;
            private ImageView replyButton;

            public MessageViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                avatar = itemView.findViewById(R.id.my_posts_item_useravatar);
                username = itemView.findViewById(R.id.my_posts_item_username);
                time = itemView.findViewById(R.id.my_posts_item_time);
                contentUserName = itemView.findViewById(R.id.my_posts_item_content_userName);
                content = itemView.findViewById(R.id.my_posts_item_content);
                contentContainer = itemView.findViewById(R.id.my_posts_item_content_container);
                otherContent = itemView.findViewById(R.id.my_posts_item_other_content);
                titleView = itemView.findViewById(R.id.my_posts_item_title);
                fromView = itemView.findViewById(R.id.my_posts_item_from);
                fromIcon = itemView.findViewById(R.id.my_posts_item_from_icon);
                replyButton = itemView.findViewById(R.id.my_posts_item_reply);
                // The description text inside the collapsible main text is recolored once, when
                // the holder is built.
                TextView descView = content.findViewById(R.id.desc_tv);
                descView.setTextColor(MAppliction.getInstance().getResources().getColor(R.color.bbs_post_image_text));
            }
        }

        /**
         * Sends a forum reply on a background thread and reports the result on the main thread.
         */
        class BbsReplyTask extends AsyncTask<Map<String, String>, Object, String> {

            @Override
            protected String doInBackground(Map<String, String>... maps) {
                String result = "";
                try {
                    String userid = null;
                    // The user id is added only when a session id exists. Otherwise a null
                    // "userid" value goes into the form map.
                    if (UserManager.getSsid() != null) {
                        userid = UserManager.getUserId();
                    }
                    Map<String, String> params = maps[0];
                    params.put("userid", userid);
                    params.put("TERMINAL_TYPE", DeviceInfoManager.getInstance().terminalType);
                    params.put("OS_TYPE", DeviceInfoManager.getInstance().osType);
                    params.put("OS_LANG", DeviceInfoManager.getInstance().osLang);
                    params.put("SOFT_TYPE", DeviceInfoManager.getInstance().softType);
                    // Any failure while posting is logged and leaves the result as "", which
                    // parseStatus turns into null and onPostExecute treats as a failure.
                    result = MultipartUploader.post("https://api.example/bbs/client/reply.php", params, null, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                String status = parseStatus(result);

                // Success requires a "status" of "1". Only then is the pop window cleared and
                // closed; any other status, or a missing one, shows the failure toast.
                if (status != null && status.equals("1")) {
                    Toast.makeText(MsgDetailActivity.this, getString(R.string.send_ok), Toast.LENGTH_SHORT).show();
                    if (replyPopWindow.isShowing()) {
                        replyPopWindow.clearText();
                        replyPopWindow.dismiss();
                    }
                } else {
                    Toast.makeText(MsgDetailActivity.this, getString(R.string.send_faild), Toast.LENGTH_SHORT).show();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }

        /**
         * Returns the "status" value as a string, or null when the result is null, empty, not
         * JSON, or has no "status". getString turns a number into text, so {"status":1} gives "1".
         */
        private String parseStatus(String result) {
            String status = null;
            if (result != null && !result.equals("")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.has("status")) {
                        status = obj.getString("status");
                    }
                    return status;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return status;
        }

        /**
         * Posts an ask-style reply through ApiUrls.postComment. The group id is always passed as
         * null. Each of the three checked failures is logged and returns null.
         */
        class AskReplyTask extends AsyncTask<String, Integer, Map<String, String>> {
            private Context context;

            public AskReplyTask(Context context) {
                this.context = context;
            }

            @Override
            protected Map<String, String> doInBackground(String... params) {
                try {
                    String content = null;
                    String docId = null;
                    String replyId = null;
                    String userId = null;
                    String groupId = null;

                    content = params[0];
                    docId = params[1];
                    replyId = params[2];
                    userId = params[3];
                    return ApiUrls.postComment(context, content, docId, replyId, userId, groupId);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Map<String, String> result) {
                // The "detail" text is toasted whenever it is present. The pop window is closed
                // only when "esg" is "0". A null or empty map shows the reply-failed message
                // instead.
                if (result != null && result.size() > 0) {
                    String msg = result.get("detail");
                    String esg = result.get("esg");
                    if (StringUtil.hasValue(msg)) {
                        ToastUtil.showText(context, msg);
                    }
                    if (StringUtil.hasValue(esg) && "0".equals(esg)) {
                        if (replyPopWindow.isShowing()) {
                            replyPopWindow.clearText();
                            replyPopWindow.dismiss();
                        }
                    }
                } else {
                    ToastUtil.showRes(context, R.string.comment_about_me_fragment_reply_failed);
                }

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            protected void onPreExecute() {
                loadingDialog.show();
            }
        }

        /**
         * Sends a reply in two steps: it builds the JSON body with NewsAccessor, then sends it. A
         * non-empty reply is parsed into a JSONObject.
         */
        class HsReplyTask extends AsyncTask<String, Void, JSONObject> {

            @Override
            protected JSONObject doInBackground(String... params) {
                String hsId = params[0];
                String replyId = params[1];
                String reviewId = params[2];
                String userId = params[3];
                String replyInfo = params[4];
                JSONObject result = null;
                try {
                    String json = NewsAccessor.getHSReplyJson(hsId, replyId, reviewId, userId, replyInfo);
                    String ret = NewsAccessor.sendHSNewsReply(json);
                    if (!TextUtils.isEmpty(ret)) {
                        JSONObject obj = new JSONObject(ret);
                        result = obj;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(JSONObject result) {
                super.onPostExecute(result);
                // A null result shows no toast and only closes the dialog. Otherwise an "info" of
                // "ok" counts as success and closes the pop window, and any other value shows the
                // failure message.
                if (result != null) {
                    int resId = R.string.price_review_detail_reply_failed;
                    if (result.optString("info").equals("ok")) {
                        resId = R.string.price_review_detail_reply_success;
                        if (replyPopWindow.isShowing()) {
                            replyPopWindow.clearText();
                            replyPopWindow.dismiss();
                        }
                    }
                    ToastUtil.showRes(MsgDetailActivity.this, resId);
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingDialog.show();
            }
        }

        /**
         * Sends a price review reply built by CheckPriceJsonParser from the six arguments, and
         * returns the server's answer as a string.
         */
        class PriceReplyTask extends AsyncTask<String, Integer, String> {

            @Override
            protected String doInBackground(String... params) {
                try {
                    String askID = null;

                    String userID = null;
                    String replyInfo = null;
                    askID = params[0];
                    String subCateId = params[1];
                    String contentId = params[2];

                    userID = params[3];
                    replyInfo = params[4];
                    String cateID = params[5];
                    return ProductUrls.postProReviewReply(CheckPriceJsonParser.buildReviewRequest(askID, subCateId, contentId, userID, replyInfo, cateID));
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {

                // Comparing the literal with the result handles a null result. Only the exact
                // string "1" counts as success.
                if ("1".equals(result)) {
                    // These toasts use the application context rather than the activity.
                    ToastUtil.showRes(getApplicationContext(), R.string.price_review_detail_reply_success);
                    if (replyPopWindow.isShowing()) {
                        replyPopWindow.clearText();
                        replyPopWindow.dismiss();
                    }
                } else {
                    ToastUtil.showRes(getApplicationContext(), R.string.price_review_detail_reply_failed);
                }

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingDialog.show();

            }
        }


    }

}
