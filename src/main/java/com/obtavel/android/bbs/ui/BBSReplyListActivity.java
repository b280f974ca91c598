/*
 * Shows one question with its paged list of answers, and offers follow, answer, share, report and
 * night-mode actions. beforeInitView reads the intent extras and registers for EventBus, initView
 * builds the list and sends the first answer-list and share-config requests, and afterLoadData
 * wires the click and scroll listeners. parseAskResponse turns each answer-list response into a
 * ThreadDetail, which then drives the question header, the list rows, the loading footer and the
 * bottom follow bar, and moves currentPage on. requestReplyList, loadNextPage and onRefreshData
 * share paging state through currentPage, totalPage, isRefreshing and isPageLoading, and
 * isConcernRequesting stops follow requests from overlapping. Most user actions also send
 * analytics events built from buildStatParams and the opemTime that onResume resets.
 */
package com.obtavel.android.bbs.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.adapter.ReplyListAdapter;
import com.obtavel.android.bbs.model.AnswerDraft;
import com.obtavel.android.bbs.model.reply.BannerItem;
import com.obtavel.android.bbs.model.reply.FilterTag;
import com.obtavel.android.bbs.model.reply.ForumInfo;
import com.obtavel.android.bbs.model.reply.ListItem;
import com.obtavel.android.bbs.model.reply.PostItem;
import com.obtavel.android.bbs.model.reply.ProductItem2;
import com.obtavel.android.bbs.model.reply.ThreadDetail;
import com.obtavel.android.bbs.model.reply.TopicItem2;
import com.obtavel.android.bbs.ui.view.BBSBaseActivity;
import com.obtavel.android.bbs.view.BBSReplyListAskView;
import com.obtavel.android.bbs.view.ConcernPrompt;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.event.ItemState;
import com.obtavel.android.event.RankInfo2;
import com.obtavel.android.renew.news.ui.NewsReportActivity;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.share.component.core.MenuType;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.MenuShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.controller.ValueCallback2;
import com.obtavel.android.share.component.core.model.MenuItem;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.ask.AskEvents;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.webviewdetail.stats.PageViewStats;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问答回复列表页
 */
public class BBSReplyListActivity extends BBSBaseActivity implements View.OnClickListener {

    // Intent参数
    public static final String ASK_ID_KEY = "key_ask_id";

    // View
    private LRecyclerView recyclerView;
    private DataStatusView statusView;
    private BBSReplyListAskView askView;
    /**
     * Set once the question header has been put into the list, so showAskHeader inserts it only on
     * the first successful response.
     */
    private boolean askViewAdded;
    private View backButton;
    private View menuButton;
    private View replyButton;
    private View shareLayout;
    private View concernLayout;
    private TextView concernCountText;
    private TextView concernText;
    private View noConcernIcon;

    // Data
    private LRecyclerViewAdapter wrapperAdapter;
    private ReplyListAdapter replyAdapter;
    /**
     * The question from the latest successful response, and null until then; while it is null,
     * openAskEditor and openReport do nothing and updateConcernText shows the unfollowed look.
     */
    private ForumInfo askDetail;
    /**
     * Filled in later by requestShareConfig and null until that request returns, so the menu, the
     * share button and the reply-detail extras each check it before use.
     */
    private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;

    // Logic
    private String askId;
    /**
     * When true, back (the button or the key) opens MainActivity before finishing, instead of only
     * finishing.
     */
    private boolean fromNotification;
    private final int PAGE_START =1;//起始页码
    private final int PAGE_SIZE =10;//页容量
    private final int INVALID_INDEX = -1;
    private final int STATUS_SUCCESS = 1;//请求成功数据状态
    private final int STATUS_FAILED = 0;//请求失败数据状态
    /**
     * The page count from the most recent successful response; loadNextPage stops once currentPage
     * goes past it.
     */
    private int totalPage = 1;
    /**
     * The number of the next page to request: onRefreshData resets it to PAGE_START and each
     * successful page adds one, so after page 1 loads it holds 2.
     */
    private int currentPage = 1;
    /**
     * Decides between replacing and appending in showReplyItems; onRefreshData sets it and only
     * loadNextPage clears it.
     */
    private boolean isRefreshing = false;
    /**
     * Makes onConcernClick ignore further taps until requestConcernStatus finishes, whether it
     * succeeds or fails.
     */
    private boolean isConcernRequesting = false;
    /**
     * Set by loadNextPage and cleared by stopRefreshing when any response or error arrives, so
     * repeated bottom-reached events don't start overlapping page requests.
     */
    private boolean isPageLoading = false;

    //统计
    private int listHeight;
    /**
     * A 1-based screenful index, sent as the page index in navigation events.
     */
    private int scrollPage = PAGE_START;
    private String sourcePage;
    private final String defaultTitle = "问答详情";
    /**
     * An optional product id from the intent; when it is present, trackPageDuration reports it in
     * place of askId.
     */
    private String proId ;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.bbs_reply_fragment_layout);

        // === init views ===
        replyButton = findViewById(R.id.showReText);
        menuButton = findViewById(R.id.button_menu);
        backButton = findViewById(R.id.back);
        concernCountText = findViewById(R.id.guan_zhu_num_text);
        concernText = findViewById(R.id.guan_zhu_text);
        noConcernIcon = (ImageView) findViewById(R.id.no_guan_zhu_img);
        concernLayout = findViewById(R.id.guan_zhu_layout);
        shareLayout = findViewById(R.id.share_layout);
        statusView = findViewById(R.id.progress);

        menuButton.setVisibility(View.VISIBLE);

        // === init list ===
        recyclerView = findViewById(R.id.recyleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        replyAdapter = new ReplyListAdapter();
        replyAdapter.setItemListener(new ReplyItemClickListener(this));
        // Uses the askId read in beforeInitView, so that method has to run before this one;
        // onResume passes askId again later, because a response may have replaced it.
        replyAdapter.setQuestionId(askId);
        // replyAdapter is wrapped instead of being set on the list directly, and later data
        // changes are announced on wrapperAdapter.
        wrapperAdapter = new LRecyclerViewAdapter(this, replyAdapter);
        recyclerView.setAdapter(wrapperAdapter);

        // === load data ===
        setStatusView(DataStatusView.Status.LOADING);
        requestReplyList();
        requestShareConfig();

        MobclickAgent.onEvent(this, "hudong_ask_answerlist_show");
    }

    @Override
    protected void beforeInitView() {
        // The check avoids registering twice if beforeInitView runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        MAppliction.getInstance().attachSwipeBack(this);

        Intent intent = getIntent();
        // A null or empty askId makes requestReplyList and requestShareConfig do nothing, which
        // leaves the loading view on screen.
        askId = intent.getStringExtra(ASK_ID_KEY);
        sourcePage= intent.getStringExtra("sourcePage");
        proId= intent.getStringExtra("proId");
        fromNotification = intent.getBooleanExtra("isFromNotification", false);
        if (fromNotification) {
            MobclickAgent.onEvent(this, "tuisong_notificationbar", "wenda_answerdetail");
        }
    }

    @Override
    protected void afterLoadData() {
        // A tap on the status view is also handled here, but onClick acts on it only in the ERROR
        // state.
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        replyButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        concernLayout.setOnClickListener(this);
        statusView.setOnClickListener(this);
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // scrollPage becomes the 1-based screenful the list is scrolled to: with a height
                // of 800 and distanceY of 2000 it is 2000/800+1 = 3. If the height is still 0, the
                // division throws and the empty catch leaves scrollPage unchanged.
                try {
                    if(listHeight == 0){
                        listHeight  = recyclerView.getHeight();
                    }
                    scrollPage = distanceY/listHeight+1;
                } catch (Exception e) {

                }
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onBottom() {
                // Reaching the bottom asks for the next page; loadNextPage itself ignores the call
                // while a request is running or after the last page.
                loadNextPage();
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
    }

    /* 回复列表点击 */
    private static class ReplyItemClickListener extends ReplyListAdapter.ReplyItemListener<BBSReplyListActivity> {

        /**
         * 弱引用创建点击监听包括引用的activity
         *
         * @param bbsReplyActivity activity
         */
        public ReplyItemClickListener(BBSReplyListActivity bbsReplyActivity) {
            super(bbsReplyActivity);
        }

        @Override
        public void onReplyClick(PostItem replyItem, int position) {
            // The activity behind ref may already be gone, and in that case the click is dropped.
            if (ref !=null && ref.get() !=null  ) {
                ref.get().openReplyDetail(replyItem, position);
            }

        }

    }

    /* 加载更多/刷新 */
    private void requestReplyList() {
        // Without an askId nothing is requested and no callback fires, so the status view and the
        // footer stay as they are.
        if (!TextUtils.isEmpty(askId)) {
            String ssid = UserInfoStore.getSsid();
            String channel = DeviceInfo.getInstance().channel;
            // The URL is filled with the session id, askId, channel and currentPage in that order;
            // a null session id or channel is swapped for an empty string so String.format doesn't
            // insert the text null.
            NetContent.requestString(String.format(BbsDataHelper.ANSWER_LIST_URL,
                            TextUtils.isEmpty(ssid) ? "" : ssid,
                            askId,
                            TextUtils.isEmpty(channel) ? "" : channel,
                            currentPage
                    ),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Runs first on every response, so isPageLoading is cleared and the
                            // pull-to-refresh indicator stops even when parsing fails below.
                            stopRefreshing();
                            try {
                                if (StringUtils.isNotEmpty(response)) {
                                    JSONObject resultObject = new JSONObject(response);
                                    // 返回状态和消息
                                    int status = parseStatus(resultObject);
                                    String msg = parseMessage(resultObject);

                                    // Only status 1 counts as success, and parseStatus turns a
                                    // missing status into 0.
                                    if (status == STATUS_SUCCESS) { // 合法返回状态
                                        // 总的页码数
                                        int totalPage = parseTotalPage(resultObject);

                                        // 返回单条内容
                                        ThreadDetail threadDetail = parseAskResponse(resultObject);
                                        if (threadDetail != null) {
                                            // This local shadows the askDetail field; setAskDetail
                                            // below copies it across.
                                            ForumInfo askDetail = threadDetail.getAsk();
                                            List<TopicItem2> relatedList = threadDetail.getOtherAsks();
                                            List<ListItem> replyList = threadDetail.getReplies();

                                            // 相关的产品
                                            ProductPlain relatedProdcut = threadDetail.getProduct();
                                            ArrayList<ProductItem2> SeeAlso = threadDetail.getOtherPlatforms();

                                            // Only a response that carries the ask object updates
                                            // the screen and advances currentPage; without it the
                                            // page number stays the same and the next bottom event
                                            // asks for that page again.
                                            if (askDetail != null) {
                                                // On the first page with no answers, a BannerItem
                                                // placeholder row is added so the first page still
                                                // has a row to show.
                                                if (currentPage == PAGE_START && (replyList == null || replyList.isEmpty())) {
                                                    if (replyList == null) {
                                                        replyList = new ArrayList<>();
                                                    }
                                                    replyList.add(new BannerItem());
                                                }
                                                // 代入相关产品数据
                                                if (relatedProdcut != null && SeeAlso != null && currentPage == PAGE_START) {
                                                    // The related-product block is replaced only on the
                                                    // first page, and only when both the product and its
                                                    // other-platform list were parsed.
                                                    replyAdapter.clearRelated();
                                                    replyAdapter.setRelatedProduct(relatedProdcut, SeeAlso);
                                                }

                                                // Related questions become rows after the answers in
                                                // the same list.
                                                if (relatedList != null && !relatedList.isEmpty()) {
                                                    replyList.addAll(relatedList);
                                                }

                                                // setAskDetail replaces askId with the id the server
                                                // returned, and setTotalPage has to run before
                                                // updateFooterState reads totalPage.
                                                setAskDetail(askDetail);
                                                setTotalPage(totalPage);
                                                hideStatusView();
                                                showAskHeader(askDetail);
                                                showReplyItems(replyList);
                                                // Runs before incrementPage, so the footer compares
                                                // the page just loaded with totalPage: with
                                                // totalPage 3, pages 1 and 2 leave the Normal footer
                                                // and page 3 shows TheEnd.
                                                updateFooterState();
                                                // The bottom bar takes its follow state and count
                                                // from the ask object; the header gets the same
                                                // values through showAskHeader.
                                                updateConcernText(askDetail.isConcerned(), askDetail.getConcernCount());
                                                // After page 3 of 3 this makes currentPage 4, so
                                                // loadNextPage stops because 4 > 3.
                                                incrementPage();
                                            }
                                        }
                                    } else {// 非法返回状态
                                        // A server error puts the retryable ERROR view over an
                                        // empty list, but when answers are already shown it only
                                        // toasts the server message, so the loaded content stays
                                        // visible.
                                        if (!hasListItems()) {
                                            setStatusView(DataStatusView.Status.ERROR);
                                        } else {
                                            ToastUtils.showLongToastText(BBSReplyListActivity.this, msg);
                                        }
                                    }
                                } else {
                                    if (!hasListItems())
                                        setStatusView(DataStatusView.Status.ERROR);
                                    else
                                        ToastUtils.showLongToastText(BBSReplyListActivity.this, "网络不给力");
                                }
                            } catch (Exception e) {
                                // Unlike the branches above, a parsing exception switches to the
                                // ERROR view even when rows are already on screen.
                                e.printStackTrace();
                                setStatusView(DataStatusView.Status.ERROR);
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network errors follow the same rule as server errors: the ERROR view
                            // for an empty list, a toast otherwise.
                            stopRefreshing();
                            if (!hasListItems()) {
                                setStatusView(DataStatusView.Status.ERROR);
                            } else {
                                ToastUtils.showLongToastText(BBSReplyListActivity.this, "网络不给力");
                            }
                        }
                    });
        }
    }

    /* 相关问题/热门问题点击统计 */
    @Subscribe
    public void clickOther(ItemState eventObj) {
        try {
            String curPage ;
            String curPageLocal ;
            // isEnabled chooses between the related and the hot question lists; getCount is
            // 0-based, so the first row is reported with the suffix _1.
            if(eventObj.isEnabled()){
                curPage = "related_question";
                curPageLocal = "related_question_local_"+(eventObj.getCount()+1);
            }else{
                curPage = "hot_question";
                curPageLocal = " hot_question_local_"+(eventObj.getCount()+1);
            }
            // Any exception while building or sending the event is swallowed inside this EventBus
            // subscriber.
            ZolEventReporter.sendFromToEventWithExtra(AskEvents.answerListFromEventWithPage (curPage,curPageLocal,opemTime).setAction("navigate").setPageIndex(scrollPage).build(),AskEvents.answerListToEvent(),buildStatParams());
        }catch (Exception e){

        }
    }

    /* 刷新 */
    private void onRefreshData() {
        isRefreshing = true;
        // With isRefreshing set, the next successful response replaces the list instead of
        // appending; the share config is also fetched again.
        currentPage = PAGE_START;
        requestReplyList();
        requestShareConfig();
        trackEvent("refresh");
    }

    /* 向列表添加header */
    private void showAskHeader(ForumInfo detail) {
        // The header view is created and filled only once; later responses, including refreshes,
        // only update its follow state and count, not its title or content.
        if (detail != null && !askViewAdded && askView == null) {
            askViewAdded = true;
            askView = new BBSReplyListAskView(this);
            askView.setConcernAskListener(new AskConcernListener(this));
            AdapterPositionHelper.addHeader(recyclerView, askView);
            askView.setData(detail);
        } else {
            if (detail != null && askViewAdded && askView != null) {
                updateAskView(detail.isConcerned(), detail.getConcernCount());
            }
        }
    }

    /**
     * 已关注且问题数据有效时显示关注人数,否则重置文本
     *
     * @param isConcerned true : "已关注" false : "关注问题"
     * @param concernCount 已关注的总人数
     */
    private void updateConcernText(boolean isConcerned, String concernCount) {
        // Falls back to the unfollowed look when any of the three conditions fails; for example, a
        // followed question with an empty count string still shows the 关注问题 label.
        if (!isConcerned || askDetail == null || TextUtils.isEmpty(concernCount)) {
            concernText.setText("关注问题");
            noConcernIcon.setVisibility(View.VISIBLE);
            concernCountText.setVisibility(View.GONE);
            return;
        }
        // A followed question with a count such as 12 shows the count next to the 人已关注 label and
        // hides the unfollowed icon.
        concernText.setText(" 人已关注");
        concernCountText.setText(concernCount);
        concernCountText.setVisibility(View.VISIBLE);
        noConcernIcon.setVisibility(View.GONE);
    }

    /* 同步问题头部的关注状态 */
    private void updateAskView(boolean isConcerned, String concernCount) {
        if (askView != null) {
            askView.updateConcern(isConcerned, concernCount);
        }
    }

    /* 设置问题状态 */
    private void setAskDetail(ForumInfo detail) {
        // askId is replaced with the server's id, which requestShareConfig, follow requests and
        // onResume then use.
        askId = detail.getAskId();
        askDetail = detail;
    }

    /* 页码加一 */
    private void incrementPage() {
        currentPage++;
    }

    /**
     * 设置totalPage总页数
     *
     * @param totalPage 总页数
     */
    private void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /* 获取状态：成功或失败 */
    private int parseStatus(JSONObject resultObject) {
        // optInt returns STATUS_FAILED when status is missing or not numeric.
        return resultObject !=null ? resultObject.optInt("status", STATUS_FAILED) : STATUS_FAILED;
    }

    /* 获取返回消息 */
    private String parseMessage(JSONObject resultObject) {
        // optString gives an empty string when message is absent, so the error toast may be blank.
        return resultObject !=null ? resultObject.optString("message") : "";
    }

    /* 返回回复列表页码数 */
    private int parseTotalPage(JSONObject resultObject) {
        // PAGE_START is the fallback only for a null object; a response without totalPage gives 0,
        // which makes hasMorePages false and shows the end footer.
        return resultObject !=null ? resultObject.optInt("totalPage") : PAGE_START;
    }

    /* 解析当前问答 */
    private ThreadDetail parseAskResponse(JSONObject resultObject) {
        // Returns null only for a null object; otherwise it returns a ThreadDetail in which the
        // ask, replies, product, other platforms and other asks are never set when their section
        // is missing or has the wrong JSON type.
        ThreadDetail threadDetail = null;
        if (resultObject != null) {
            threadDetail = new ThreadDetail();
            // 问题详情
            if (resultObject.has("ask")) {
                JSONObject otherAskObject = resultObject.optJSONObject("ask");
                if (otherAskObject != null) {
                    ForumInfo askDetail = new ForumInfo();
                    askDetail.setAskId(otherAskObject.optString("askId"));
                    askDetail.setTitle(otherAskObject.optString("title"));
                    askDetail.setContent(otherAskObject.optString("content"));
                    askDetail.setReplyCount(otherAskObject.optString("replyCount"));
                    askDetail.setConcernCount(otherAskObject.optString("concernCount"));
                    // Boolean flags arrive as integers, and only 1 (STATUS_SUCCESS) counts as
                    // true, so 0, 2 or a missing key all give false.
                    askDetail.setConcerned(otherAskObject.optInt("isConcerned") == STATUS_SUCCESS);
                    askDetail.setYourQuestion(otherAskObject.optInt("isYourQuestion") == STATUS_SUCCESS);
                    askDetail.setHasBestAnswer(otherAskObject.optInt("hasBestAnswer") == STATUS_SUCCESS);

                    // images
                    JSONArray forumImages = otherAskObject.optJSONArray("img");
                    if (forumImages != null) {
                        for (int i = 0; i < forumImages.length(); i++) {
                            askDetail.getImages().add(forumImages.optString(i));
                        }
                    }

                    // 问答的产品标签词
                    JSONArray tagWords = otherAskObject.optJSONArray("tagWords");
                    if (tagWords != null) {
                        for (int j = 0; j < tagWords.length(); j++) {
                            JSONObject object = tagWords.optJSONObject(j);
                            String key = "";
                            String keyId = "";
                            // The first key in the object that belongs to the category,
                            // manufacturer or product pair decides which name/id pair is read; if
                            // the object has none of these keys, key stays empty and parseTagWord
                            // returns null.
                            Iterator<String> it = object.keys();
                            while (it.hasNext()) {
                                String s = it.next();
                                if (s.equals("cateName") || s.equals("cateId")) {
                                    key = "cateName";
                                    keyId = "cateId";
                                    break;
                                } else if (s.equals("manuName") || s.equals("manuId")) {
                                    key = "manuName";
                                    keyId = "manuId";
                                    break;
                                } else if (s.equals("productName") || s.equals("productId")) {
                                    key = "productName";
                                    keyId = "productId";
                                    break;
                                }
                            }
                            FilterTag tag = parseTagWord(object, key, keyId);
                            if (tag != null) {
                                // Tags are stored under their type name, so a second tag of the
                                // same type replaces the first.
                                askDetail.getTagWords().put(tag.getType().name(), tag);
                            }
                        }
                    }

                    threadDetail.setAsk(askDetail);
                }
            }

            // 当前问题回复列表
            if (resultObject.has("reply")) {
                JSONArray replyArray = resultObject.optJSONArray("reply");
                if (replyArray != null) {
                    List<ListItem> replyList = new ArrayList<>();
                    for (int i = 0; i < replyArray.length(); i++) {
                        JSONObject replyObject = replyArray.optJSONObject(i);
                        if (replyObject != null) {
                            PostItem reply = new PostItem();
                            reply.setReplyId(replyObject.optString("replyId"));
                            reply.setReplyUserId(replyObject.optString("replyuserid"));
                            reply.setName(replyObject.optString("name"));
                            reply.setHeadUrl(replyObject.optString("headUrl"));
                            reply.setIdentityLevel(replyObject.optInt("identityLevel"));
                            reply.setContent(replyObject.optString("content"));
                            reply.setApprovalCount(replyObject.optString("approvalCount"));
                            reply.setReplyCount(replyObject.optString("replyCount"));
                            reply.setDate(replyObject.optString("date"));
                            reply.setBest(replyObject.optInt("isBest") == STATUS_SUCCESS);
                            // The user id is appended with &, so replyDetailUrl is expected to
                            // carry a query string already; the id is taken from the login at
                            // parse time.
                            reply.setReplyDetailUrl(replyObject.optString("replyDetailUrl") + "&uid=" + UserInfoStore.getUserId());

                            JSONArray replyImages = replyObject.optJSONArray("imgUrl");
                            if (replyImages != null) {
                                for (int j = 0; j < replyImages.length(); j++) {
                                    reply.getImages().add(replyImages.optString(j));
                                }
                            }

                            replyList.add(reply);
                        }
                    }

                    threadDetail.setReplies(replyList);
                }
            }

            // 关联产品
            if (resultObject.has("ads")) {
                JSONObject productObject = resultObject.optJSONObject("ads");
                if (productObject != null) {
                    // Only the keys present in ads are copied, and later checks overwrite earlier
                    // ones that use the same setter: name replaces proName, priceShow replaces
                    // price, and reviewNum replaces commentNum when both are sent.
                    ProductPlain product = new ProductPlain();
                    if (productObject.has("seriesId")) {
                        product.setSeriesID(productObject.optString("seriesId"));
                    }
                    if (productObject.has("proId")) {
                        product.setProID(productObject.optString("proId"));
                    }
                    if (productObject.has("proName")) {
                        product.setName(productObject.optString("proName"));
                    }
                    if (productObject.has("commentNum")) {
                        product.setReviewNum(productObject.optString("commentNum"));
                    }
                    if (productObject.has("subcateId")) {
                        product.setSubcateID(productObject.optString("subcateId"));
                    }
                    if (productObject.has("price")) {
                        product.setPrice(productObject.optString("price"));
                    }
                    if (productObject.has("seriesProNum")) {
                        product.setSeriesProNum(productObject.optString("seriesProNum"));
                    }
                    if (productObject.has("proPic")) {
                        product.setPic(productObject.optString("proPic"));
                    }
                    if (productObject.has("otherName")) {
                        product.setOtherName(productObject.optString("otherName"));
                    }
                    if (productObject.has("manuId")) {
                        product.setManuID(productObject.optString("manuId"));
                    }
                    if (productObject.has("name")) {
                        product.setName(productObject.optString("name"));
                    }
                    if (productObject.has("secondSubcateId")) {
                        product.setSecondSubcateID(productObject.optString("secondSubcateId"));
                    }
                    if (productObject.has("manuName")) {
                        product.setManuName(productObject.optString("manuName"));
                    }
                    if (productObject.has("seriesName")) {
                        product.setSeriesName(productObject.optString("seriesName"));
                    }
                    if (productObject.has("commend")) {
                        product.setCommend(productObject.optString("commend"));
                    }
                    if (productObject.has("subcateName")) {
                        product.setSubcateName(productObject.optString("subcateName"));
                    }
                    if (productObject.has("thisWeekHit")) {
                        product.setThisWeekHit(productObject.optString("thisWeekHit"));
                    }
                    if (productObject.has("reviewNum")) {
                        product.setReviewNum(productObject.optString("reviewNum"));
                    }
                    if (productObject.has("priceShow")) {
                        product.setPrice(productObject.optString("priceShow"));
                    }
                    if (productObject.has("award")) {
                        product.setAward(productObject.optString("award"));
                    }

                    threadDetail.setProduct(product);

                    if (productObject.has("otherPlatform")) {
                        ArrayList<ProductItem2> otherPlatformProducts = new ArrayList<>();
                        JSONArray otherPlatformArray = productObject.optJSONArray("otherPlatform");
                        for (int i = 0; i < otherPlatformArray.length(); i++) {
                            ProductItem2 Item2 = new ProductItem2();
                            JSONObject otherPlatformObject = otherPlatformArray.optJSONObject(i);
                            if (otherPlatformObject.has("pic")) {
                                Item2.setPic(otherPlatformObject.optString("pic"));
                            }
                            if (otherPlatformObject.has("name")) {
                                Item2.setName(otherPlatformObject.optString("name"));
                            }
                            if (otherPlatformObject.has("price")) {
                                Item2.setPrice(otherPlatformObject.optString("price"));
                            }
                            if (otherPlatformObject.has("webUrl")) {
                                Item2.setWebUrl(otherPlatformObject.optString("webUrl"));
                            }
                            if (otherPlatformObject.has("enName")) {
                                Item2.setEnName(otherPlatformObject.optString("enName"));
                            }
                            // Each platform entry also carries the enclosing product's series,
                            // subcategory and product ids.
                            Item2.setSeriesId(product.getSeriesID());
                            Item2.setSubcateId(product.getSubcateID());
                            Item2.setProId(product.getProID());
                            otherPlatformProducts.add(Item2);
                        }
                        threadDetail.setOtherPlatforms(otherPlatformProducts);
                    }
                }
            }

            // 相关的话题
            if (resultObject.has("otherAsk")) {
                JSONArray otherAskArray = resultObject.optJSONArray("otherAsk");
                if (otherAskArray != null) {
                    int length = otherAskArray.length();
                    List<TopicItem2> threadList = new ArrayList<>(length);
                    for (int i = 0; i < length; i++) {
                        TopicItem2 topicItem = new TopicItem2();
                        JSONObject topicObject = otherAskArray.optJSONObject(i);
                        // Each TopicItem2 setter here stores the source field given in its
                        // trailing comment rather than what the setter name says, so code that
                        // reads these items has to use the same pairing.
                        topicItem.setTitle(topicObject.optString("askId"));     // 问答id
                        topicItem.setAuthor(topicObject.optString("askUserId"));// 提问用户id
                        topicItem.setSummary(topicObject.optString("name"));    // 被提问用户名
                        topicItem.setTime(topicObject.optString("headUrl"));    // 被提问头像
                        topicItem.setUrl(topicObject.optString("title"));       // 问答标题
                        topicItem.setCover(topicObject.optString("content"));   // 问答详情
                        topicItem.setViewCount(topicObject.optInt("replyCount"));           // 回复总数
                        topicItem.setReplyCount(topicObject.optInt("concernCount"));        // 关注数
                        topicItem.setTop(topicObject.optInt("askFlag") == STATUS_SUCCESS);  // 是否置顶
                        topicItem.setEssence(topicObject.optInt("isYourQuestion") == STATUS_SUCCESS); //是否是你的问答
                        topicItem.setLocked(topicObject.optInt("hasBestAnswer") == STATUS_SUCCESS);   // 是否已有最佳答案

                        JSONArray images = topicObject.optJSONArray("img");
                        if (images != null) {
                            for (int k = 0; k < images.length(); k++) {
                                topicItem.getImages().add(images.optString(k));
                            }
                        }

                        threadList.add(topicItem);
                    }

                    threadDetail.setOtherAsks(threadList);
                }
            }
        }

        return threadDetail;
    }

    /* 解析回复tag标签 */
    private FilterTag parseTagWord(JSONObject tagWords, String key, String keyId) {
        // Needs both a name and an id: {cateName: phones, cateId: 57} gives a CATE tag, while an
        // empty cateId gives null.
        if (tagWords == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(keyId))
            return null;

        String value = tagWords.optString(key);
        String valueId = tagWords.optString(keyId);

        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(valueId)) {
            FilterTag model = new FilterTag();
            model.setName(value);
            model.setId(valueId);
            if (key.equals("cateName")) {
                model.setType(FilterTag.Type2.CATE);
            } else if (key.equals("manuName")) {
                model.setType(FilterTag.Type2.MANU);
            } else if (key.equals("productName")) {
                model.setType(FilterTag.Type2.PRODUCT);
            }
            return model;
        } else {
            return null;
        }

    }

    /*请求当前问答分享数据*/
    private void requestShareConfig() {
        // Needs askId; the result arrives later and only replaces shareConstructor, so callers
        // that run before it returns see the previous value or null.
        if (TextUtils.isEmpty(askId))
            return;

        ShareRequestHelper.requestTypedShare(askId, "27", new ShareRequestHelper.ShareCallback<Activity>(this) {
            @Override
            protected void onShareLoaded(ShareConstructor sc) {
                shareConstructor = sc;
            }
        });
    }

    /*请求关注状态*/
    private void requestConcernStatus() {
        // The request uses the current session id and askId, and results are observed on the main
        // thread so the views below can be changed.
        NetContent.requestJson(String.format(BbsDataHelper.ATTENTION_ASK_URL, UserInfoStore.getSsid(), askId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject info) throws Exception {
                        if (info != null) {
                            int stateFlag = info.optInt("attent");      // 关注状态
                            int attenCount = info.optInt("attentNum");  // 总人数
                            int status = info.optInt("status");
                            String msg = info.optString("msg");         // 提示信息

                            // attent 1 means followed; the header and the bottom bar change only
                            // when status is 1, and the prompt appears only for a successful
                            // followed result.
                            final boolean isConcerned = stateFlag == 1;
                            if (status == STATUS_SUCCESS) {
                                updateAskView(isConcerned, attenCount + "");
                                updateConcernText(isConcerned, attenCount + "");
                            }

                            if (isConcerned && status == STATUS_SUCCESS) {
                                showConcernPrompt();
                            }
                        }
                        // The flag is cleared on every way out, including a null body and the
                        // error consumer below, so the follow button works again.
                        isConcernRequesting = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        isConcernRequesting = false;
                    }
                });
    }

    /* 点击关注 */
    private void onConcernClick() {
        // Without an askId or a login, the login screen opens and no request is made.
        if (TextUtils.isEmpty(askId) || !LoginHelper.isLoggedIn()) {
            openLogin();
            return;
        }

        // A tap while a follow request is still running is ignored.
        if (isConcernRequesting) {
            return;
        }

        isConcernRequesting = true;
        requestConcernStatus();
    }
    private boolean checkShareSupported() {
        // Returns true only when both checks pass without a ShareException; showMoreMenu refuses
        // to open otherwise.
        boolean result = false;
        try {
            ShareChecks.checkNotNull(shareConstructor);
            ShareChecks.checkNotNull(shareConstructor.getNormalModel());
            result = true;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return result;
    }
    /* 提交回复 */
    private void openAskEditor() {
        // Does nothing until the first successful response has set askDetail; the draft carries
        // the question's id, title, content and images to the answer editor.
        if (askDetail == null)
            return;

        AnswerDraft question = new AnswerDraft();
        question.setAskId(askDetail.getAskId());
        question.setTitle(askDetail.getTitle());
        question.setContent(askDetail.getContent());
        question.setImages(askDetail.getImages());

        Intent intent = new Intent(this, BBSMyAnswerActivity.class);
        intent.putExtra("key_question", question);
        startActivity(intent);
    }
    /* 进入回复详情 */
    private void openReplyDetail(PostItem replyItem, int position) {
        Intent intent = new Intent(this, BBSReplyDetailActivity.class);
        intent.putExtra("key_ask_id", askId);                       // 约定参数 ： 问题id
        intent.putExtra("key_reply_id", replyItem.getReplyId());             // 回复id
        intent.putExtra("key_reply_num", replyItem.getReplyCount());            // 回复总数
        intent.putExtra("key_reply_detail_url", replyItem.getReplyDetailUrl());     // 网页链接

        // 约定参数 ：
        // 分享标题
        // 分享content
        // 分享targetUrl
        if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
            String st = shareConstructor.getNormalModel().getTitle();
            String targetUrl = shareConstructor.getNormalModel().getTargetUrl();
            String summaryContent = shareConstructor.getNormalModel().getContent();

            // The share extras are added only as a full set; if the title, target URL or content
            // is empty, none of them is passed.
            if (!StringUtils.isEmpty(st) && !StringUtils.isEmpty(targetUrl) && !StringUtils.isEmpty(summaryContent)) {
                intent.putExtra("key_share_title", st);
                intent.putExtra("key_share_target_url", targetUrl);
                intent.putExtra("key_share_content", summaryContent);
            }
        }

        startActivity(intent);
        // position is 0-based, so the first answer is reported as answer_list_local_1.
        ZolEventReporter.sendFromToEventWithExtra(AskEvents.answerListFromEventWithPage ("answer_list","answer_list_local_"+(position+1),opemTime).setAction("navigate").setPageIndex(scrollPage).build(),
                AskEvents.answerDetailToEventByPage(),buildStatParams());
        MobclickAgent.onEvent(BBSReplyListActivity.this, "hudong_ask_answerlist_function", "answerdetail");

    }

    /* 添加关注提示 */
    private void showConcernPrompt() {
        ConcernPrompt prompt = new ConcernPrompt(this);
        prompt.setDuration(Toast.LENGTH_SHORT);
        prompt.show();
    }

    /**
     * 设置数据加载、成功或失败状态
     *
     * @param status sucess | error | loading
     */
    private void setStatusView(DataStatusView.Status status) {
        // Also makes the view visible again, undoing hideStatusView.
        statusView.setStatus(status);
        statusView.setVisibility(View.VISIBLE);
    }

    /* 隐藏数据状态 */
    private void hideStatusView() {
        statusView.setVisibility(View.GONE);
    }

    /* 添加列表数据，刷新或添加 */
    private void showReplyItems(List<ListItem> items) {
        // A null or empty batch leaves the list as it is.
        if (items == null || items.isEmpty())
            return;

        if (replyAdapter != null && wrapperAdapter != null) {
            // Refreshes replace the rows, and other loads append them.
            if (isRefreshing) {
                replyAdapter.setData(items);
            } else {
                replyAdapter.appendData(items);
            }
            wrapperAdapter.notifyDataSetChanged();
        } else {
            // Fallback for when the adapters are missing: both are rebuilt with this batch and set
            // on the list, and this new adapter is not given the question id that initView set.
            replyAdapter = new ReplyListAdapter();
            replyAdapter.setData(items);
            replyAdapter.setItemListener(new ReplyItemClickListener(this));
            wrapperAdapter = new LRecyclerViewAdapter(this, replyAdapter);
            recyclerView.setAdapter(wrapperAdapter);
        }
    }

    /* 停止刷新 */
    private void stopRefreshing() {
        isPageLoading = false;
        if (wrapperAdapter != null) {
            recyclerView.refreshComplete();
        }
    }

    private boolean hasListItems() {
        // Decides between the full-screen ERROR view and a toast after a failed load.
        return replyAdapter != null && replyAdapter.getItemCount() > 0;
    }

    /* 页面回退操作 */
    private void postNavigationEventAndFinish() {
        // Posts a TypedLabel on the default EventBus before finishing, for any subscriber that
        // listens for it.
        EventBus.getDefault().post(new TypedLabel(2,"BBS_KEY","interaction_wenda"));
        finish();
    }

    /* 加载下一页 */
    private void loadNextPage() {
        // Stops when every page is loaded (currentPage past totalPage) or when a page request is
        // still running.
        if (currentPage > totalPage || isPageLoading)
            return;
        isPageLoading = true;
        // Clearing isRefreshing makes showReplyItems append this page.
        isRefreshing = false;
        // Switches the footer to Loading before the request; updateFooterState sets it again after
        // a success.
        toggleFooterLoading();
        requestReplyList();
    }

    private boolean hasMorePages(){
        return currentPage < totalPage;
    }

    private void updateFooterState() {
        if (hasMorePages()) {
            LoadingFooterHelper.showFooter(this, recyclerView, 10, LoadingFooter.State.Normal, null);
        } else {
            LoadingFooterHelper.showFooter(this, recyclerView, 10, LoadingFooter.State.TheEnd, null);
        }
    }

    private void toggleFooterLoading() {
        // Flips between Loading and Normal, so a call while the footer already shows Loading turns
        // it back to Normal.
        if (LoadingFooterHelper.getLoadingState(recyclerView) != LoadingFooter.State.Loading) {
            LoadingFooterHelper.showFooter(this, recyclerView, 10, LoadingFooter.State.Loading, null);
        } else {
            LoadingFooterHelper.showFooter(this, recyclerView, 10, LoadingFooter.State.Normal, null);
        }
    }

    /* 跳转登录 */
    private void openLogin() {
        LoginHelper.launchLogin(this);
    }

    /* 举报问题，未登录时提示先登录 */
    private void openReport() {
        // Needs a loaded question; the login check uses the session id, and the report screen gets
        // the question id with report type 2.
        if (askDetail == null) {
            return;
        }
        if (StringUtils.isEmpty(UserInfoStore.getSsid())) {
            Toast.makeText(this, "请先登录再进行举报", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, NewsReportActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("askid", askDetail.getAskId());
            bundle.putInt("reprotType", 2);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 监听关注状态，同步更新回帖页关注状态即已关注人数
     */
    private class AskConcernListener implements BBSReplyListAskView.ConcernClickListener {

        /**
         * A strong reference to the activity; onDestroy removes this listener from askView.
         */
        private BBSReplyListActivity thisActivity;

        /**
         * 创建关注状态监听包括引用的activity
         *
         * @param activity activity
         */
        public AskConcernListener(BBSReplyListActivity activity) {
            thisActivity = activity;
        }

        @Override
        public void onConcernClick() {
            // Follow taps in the header go through the same onConcernClick guard as the bottom
            // bar, but with their own tracking action.
            if (thisActivity != null) {
                thisActivity.onConcernClick();
                try {
                    thisActivity.trackEvent("concernd_question_inpage");
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * 从通知进入时，返回键回到首页
     *
     * @param keyCode 按键码
     * @param event   事件
     * @return 父类处理结果
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a back press after opening from a notification, MainActivity is started and this
        // screen is finished, and the key still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && fromNotification) {
            Intent it = new Intent(this, MainActivity.class);
            it.putExtra("isFromNotification", true);
            startActivity(it);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出时应该处理事务
     */
    @Override
    protected void onDestroy() {
        // Unregisters what beforeInitView registered, so no EventBus events reach a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        // Removing the listener releases askView's hold on AskConcernListener and, through it, on
        // this activity.
        if (askView != null) {
            askView.setConcernAskListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back works like onKeyDown: after opening from a notification it returns through
                // MainActivity.
                if (fromNotification) {
                    Intent it = new Intent(this, MainActivity.class);
                    it.putExtra("isFromNotification", true);
                    startActivity(it);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.button_menu:
                MobclickAgent.onEvent(BBSReplyListActivity.this, "hudong_ask_answerdetail_function", "menu");
                showMoreMenu();
                break;
            case R.id.guan_zhu_layout:
                // Uses the same login and in-flight checks as the header's follow button.
                onConcernClick();
                trackEvent("concernd_question_page_inbuttom");
                break;
            case R.id.showReText:
                MobclickAgent.onEvent(BBSReplyListActivity.this, "hudong_ask_answerdetail_function", "comment_icon");
                openAskEditor();
                trackEvent("answer_question");
                break;
            case R.id.share_layout:
                MobclickAgent.onEvent(BBSReplyListActivity.this, "hudong_ask_answerdetail_function", "share");
                shareAnswer();
                break;
            case R.id.progress:
                // Only a tap on the ERROR view retries; taps during LOADING do nothing.
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    setStatusView(DataStatusView.Status.LOADING);
                    requestReplyList();
                    requestShareConfig();
                }
                break;
        }
    }

    /*展示更多弹窗菜单*/
    private void showMoreMenu() {
        if (!checkShareSupported()) {
            ToastUtils.showLongToastRes(this, R.string.um_share_toast);
            return;
        }
        trackEvent("menu");
        boolean currentNightMode = isNightMode();
        // The item offers the opposite mode: in night mode it shows the day icon and 日间模式,
        // otherwise the night icon and 夜间模式.
        int dayNighIcon = currentNightMode ? R.drawable.icon_menu_day_mode : R.drawable.icon_menu_night_mode;
        String menu = (currentNightMode ? "日" : "夜") + "间模式";
        ArrayList<MenuItem> menuItems = new ArrayList<>(2);
        menuItems.add(new MenuItem(dayNighIcon, menu, MenuType.NIGHT_MODE));
        menuItems.add(new MenuItem(R.drawable.icon_bbs_reply_list_report, "举报", MenuType.BBS_REPLY_LIST_ASK_REPORT));
        // shareConstructor and its normal model are non-null here because checkShareSupported
        // passed above.
        MenuShareLauncher.create(this)
                .setMenuItems(menuItems)
                .setShareData(shareConstructor.getNormalModel(), shareConstructor.getAppletModel())
                .setMenuCallback(new ValueCallback2<MenuType>() {
                    @Override
                    public void accept(MenuType type) {
                        if (type == MenuType.NIGHT_MODE) {
                            toggleNightMode();
                        } else if (type == MenuType.BBS_REPLY_LIST_ASK_REPORT) {
                            openReport();
                        }
                    }
                })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType info) {

                    }

                    @Override
                    public void share(ShareResult result) {
                        ShareResultNotifier.showShareResult(result);
                    }
                })
                .launch();
    }

    private void toggleNightMode() {
        if (isNightMode()) {
            setNightMode(false);
            Toast.makeText(this, "关闭夜间模式", Toast.LENGTH_SHORT).show();
        } else {
            setNightMode(true);
            Toast.makeText(this, "开启夜间模式", Toast.LENGTH_SHORT).show();
        }
        // The preference is committed synchronously before ThemeHelper.applyNightMode runs.
        ThemeHelper.applyNightMode(this);
    }

    private boolean isNightMode() {
        SharedPreferences preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // A missing key defaults to 0, and only 1 means night mode.
        int nightMode = preferences.getInt("night_mode", 0);
        return nightMode == 1;
    }
    private void setNightMode(boolean on) {
        SharedPreferences.Editor editor = getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        editor.putInt("night_mode", on ? 1 : 0);
        // commit writes to storage synchronously on this thread.
        editor.commit();
    }
    /* 分享回帖 */
    private void shareAnswer() {
        try {
            ShareChecks.checkNotNull(shareConstructor);
            ShareChecks.checkNotNull(shareConstructor.getNormalModel());
            // All five share fields must be non-empty or nothing is shared, and no message tells
            // the user why.
            if (!StringUtils.isEmpty(shareConstructor.getNormalModel().getTitle()) &&
                    !StringUtils.isEmpty(shareConstructor.getNormalModel().getImageUrl()) &&
                    !StringUtils.isEmpty(shareConstructor.getNormalModel().getTargetUrl()) &&
                    !StringUtils.isEmpty(shareConstructor.getNormalModel().getContent()) &&
                    !StringUtils.isEmpty(shareConstructor.getNormalModel().getDescription())
            ) {
                ShareLauncher.create(this)
                        .setShareConfig(shareConstructor)
                        .setShareListener(new ShareListener<ShareType, ShareResult>() {
                            @Override
                            public void start(ShareType info) {

                            }

                            @Override
                            public void share(ShareResult result) {
                                if (BBSReplyListActivity.this != null) {
                                    ShareResultNotifier.showShareResult(result);
                                }
                            }
                        }).shareNormal();

                MobclickAgent.onEvent(BBSReplyListActivity.this, "hudong_wenda_answerlis", "hudong_wenda_answerlist_share");
            }
            // Tracked whether or not the share started, but skipped when a check above throws.
            trackEvent("share");
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到事件后打开回答编辑页
     *
     * @param rankInfo 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startAnswerPage(RankInfo2 rankInfo) {
        // Delivered on the main thread; does nothing until askDetail is loaded.
        openAskEditor();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the close event and the time since onResume on every pause, so one visit can
        // produce several duration reports.
        ZolEventReporter.sendFromToEventWithExtra(AskEvents.answerListFromEvent("back",opemTime).setAction("close").build(), null,buildStatParams());
        trackPageDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (replyAdapter != null) {
            // Passes askId again, since setAskDetail may have replaced it with the server's id.
            replyAdapter.setQuestionId(askId);
        }

        if (askView != null) {
            askView.resetStartTime();
        }
        // Starts the timing window that trackPageDuration and the tracked events use through
        // opemTime.
        opemTime=System.currentTimeMillis();
    }

    private JSONObject buildStatParams(){
        JSONObject params = new JSONObject();
        try {
            // Both ids are set to this question's askId; a failing put is ignored, which can leave
            // a partial object.
            params.put("to_question_id", askId);
            params.put("from_question_id", askId);
        } catch (Exception e) {

        }
        return params;
    }

    private void trackEvent(String action) {
        ZolEventReporter.sendFromToEventWithExtra(AskEvents.answerListFromEvent(action,opemTime).build(), null,buildStatParams());
    }

    private void trackPageDuration(){
        // The duration is measured from the last onResume; when the intent gave a proId, it is
        // reported instead of askId, together with sourcePage and the fixed title.
        long duration = System.currentTimeMillis()-opemTime;
        PageViewStats.sendContentPageView(this, ProductEvents.buildProductDurationParams(sourcePage, defaultTitle, proId==null?askId:proId, duration));
    }
}
