/*
 * Shows the paged message list for the current UserInfoStore ssid. Each request fetches JSON for
 * one page, parseMessages turns it into MsgItem objects with highlighted link ranges, and
 * handleData pushes them into MessageAdapter through the LRecyclerViewAdapter wrapper. Three load
 * types share one request path: the first load or a retry drives the status view, pull-to-refresh
 * restarts at the first page, and reaching the bottom requests page + 1. The fields page, total
 * and loadSucceeded carry state between callbacks, and page only advances after a non-empty page
 * arrives. Views are built once in onCreate, and onCreateView hands back that same root on every
 * call.
 */
package com.obtavel.android.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.checkprice.ui.PriceAnswerDetails;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.modle.MsgItem;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.RequestParamUtil;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageFragment extends Fragment implements View.OnClickListener {

    private View rootView;

    private DataStatusView statusView;

    private NewsRecyleView recycleView;

    private RelativeLayout emptyLayout;

    private MessageAdapter adapter;

    private LRecyclerViewAdapter wrapperAdapter;

    /**
     * Backing list shared with the adapter. handleData passes this same reference to setItems, so
     * a later load-more appends into the list the adapter already holds.
     */
    private ArrayList<MsgItem> msgItems;

    /**
     * Last "total" value from the server. It is compared against page numbers, so it acts as a
     * page count, and it keeps its old value when a response lacks the key.
     */
    private int total;

    /**
     * Page number sent for the first load, for retries and for every refresh.
     */
    private final int firstPage = 1;

    /**
     * Last page loaded. It starts at 1, is set to the requested page after a non-empty load-more,
     * and goes back to 1 on pull-to-refresh.
     */
    private int page = firstPage;

    private long lastRefreshTime = System.currentTimeMillis();

    /**
     * Both response callbacks write this before reading it, so it only describes the most recent
     * response.
     */
    private boolean loadSucceeded = false;

    /**
     * DEFAULT is the first load or a retry from the error view, LOADIND_DOWN is pull-to-refresh,
     * and LOADIND_UP loads the next page at the bottom. Each one decides which indicator is
     * stopped and whether results replace or extend the list.
     */
    private enum LoadType {
        DEFAULT,
        LOADIND_DOWN,
        LOADIND_UP
    }

    /**
     * Changes visibility only when it differs from the target, as the other show and hide helpers
     * below do.
     */
    private void hideStatusView() {
        if (statusView.getVisibility() != View.GONE) {
            statusView.setVisibility(View.GONE);
        }
    }

    private void hideEmptyLayout() {
        if (emptyLayout.getVisibility() != View.GONE) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void hideRecycleView() {
        if (recycleView.getVisibility() != View.GONE) {
            recycleView.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty results leave the current list and adapter untouched, so an empty refresh does
     * not clear rows already shown. Otherwise a first load or refresh swaps in the new list, while
     * load-more appends to the existing one.
     */
    private void handleData(ArrayList<MsgItem> items, LoadType loadType) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (loadType == LoadType.DEFAULT || loadType == LoadType.LOADIND_DOWN) {
            msgItems = items;
        } else if (loadType == LoadType.LOADIND_UP) {
            msgItems.addAll(items);
        }
        adapter.setItems(msgItems);
        // Notifies the wrapper, because the wrapper, not MessageAdapter, is the adapter given to
        // the RecyclerView in initViews.
        wrapperAdapter.notifyDataSetChanged();
        afterDataHandled();
    }

    private void afterDataHandled() {

    }

    /**
     * Throws on malformed JSON, which the response callback treats as a failed load. Each key is
     * copied only when present, so missing fields keep MsgItem defaults, and null array entries
     * are skipped. The result may be empty but is never null.
     */
    private ArrayList<MsgItem> parseMessages(String json) throws Exception {
        ArrayList<MsgItem> items = new ArrayList<MsgItem>();
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("total")) {
            total = jsonObject.optInt("total");
        }
        if (jsonObject.has("list")) {
            JSONArray array = jsonObject.optJSONArray("list");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    if (object != null) {
                        MsgItem item = new MsgItem();
                        if (object.has("msgId")) {
                            item.setMsgId(object.optString("msgId"));
                        }
                        if (object.has("type")) {
                            item.setType(object.optString("type"));
                        }
                        if (object.has("showTime")) {
                            item.setTime(object.optString("showTime"));
                        }
                        if (object.has("content")) {
                            item.setContent(object.optString("content"));
                        }
                        if (object.has("nickName")) {
                            item.setName(object.optString("nickName"));
                        }
                        if (object.has("headPic")) {
                            item.setHeadURL(object.optString("headPic"));
                        }
                        if (object.has("isRead")) {
                            item.setRead(object.optString("isRead"));
                        }
                        if (object.has("hightLight")) {
                            item.setHightLights(parseHighLights(item, object.optJSONArray("hightLight")));
                        }
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Builds one highlight per non-null object. optString yields an empty string for a missing
     * "url" or "cont", and buildLinkSpan later drops any highlight where either is empty.
     * HightLight is an inner class of MsgItem, so each one is created through the item instance.
     * An absent or empty array gives a zero-length array rather than null.
     */
    private MsgItem.HightLight[] parseHighLights(MsgItem item, JSONArray array) {
        List<MsgItem.HightLight> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    MsgItem.HightLight hlight = item.new HightLight();
                    String url = object.optString("url");
                    String cont = object.optString("cont");
                    hlight.setHightLightContent(cont);
                    hlight.setHightLightUrl(url);
                    list.add(hlight);
                }
            }
        }
        return list.toArray(new MsgItem.HightLight[0]);
    }

    /**
     * Starts with an empty list so the append path in handleData has a list before any load has
     * replaced it.
     */
    private void initList() {
        msgItems = new ArrayList<MsgItem>();
    }

    /**
     * Shared by all three load types. pageTemp is the page being asked for and is committed to
     * page only after a successful, non-empty load-more. A request error, an empty body and a
     * parse exception all end in the same failure handling.
     */
    private void requestMessages(final LoadType loadType, final int pageTemp) {
        String url = String.format("https://direct.wap.example/bbs/my/getMyMessage.php?v=1.0&ssid=%s&page=%d", UserInfoStore.getSsid(), pageTemp);
        url += RequestParamUtil.getVersionParams();
        //友盟统计
        MobclickAgent.onEvent(getActivity(), "geren_Mymsg_Refresh", "geren_Mymsg_Refresh_Note");
        // The response is parsed inside the callback. Indicators are stopped before any footer or
        // list update, so the footer state chosen below is the final one.
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayList<MsgItem> items = null;
                try {
                    if (!TextUtils.isEmpty(response)) {
                        items = parseMessages(response);
                        loadSucceeded = true;
                    } else {
                        loadSucceeded = false;
                    }
                } catch (Exception e) {
                    loadSucceeded = false;
                }
                // For load-more this first resets the footer to Normal, and the branches below may
                // then switch it to TheEnd.
                finishLoading(loadType);
                if (loadSucceeded) {
                    if (loadType == LoadType.LOADIND_UP) {
                        // A non-empty page is recorded as the current page. With total 3, page 2
                        // keeps the footer Normal, while page 3 fails 3 < 3 and shows TheEnd. An
                        // empty page leaves page unchanged and ends the list.
                        if (items != null && !items.isEmpty()) {
                            setPage(pageTemp);
                            if (pageTemp < total) { // 有返回数据则判断是否是最后一页，是则标记为已加载全部按钮
                                setFooterState(true);
                            } else {
                                setFooterState(false);
                            }
                        } else {
                            setFooterState(false);
                        }
                    } else if (loadType == LoadType.LOADIND_DOWN) {
                        // Refresh starts over at page 1. items is non-null here because a
                        // successful parse never returns null.
                        resetPage();
                        checkEmpty(items.size());
                        if (total > 1) { // 有返回数据则判断是否是最后一页，是则标记为已加载全部按钮
                            setFooterState(true);
                        } else {
                            setFooterState(false);
                        }
                    } else if (loadType == LoadType.DEFAULT) {
                        // Only the first load or a retry hides the status view and sets the list's
                        // visibility by result size. With zero items the list is hidden and the
                        // empty layout is shown.
                        hideStatusView();
                        checkEmpty(items.size());
                        updateVisibility(items.size());
                        if (total > 1) { // 有返回数据则判断是否是最后一页，是则标记为已加载全部按钮
                            setFooterState(true);
                        } else {
                            setFooterState(false);
                        }
                    }
                    // Runs after the footer decisions. For empty results it changes nothing.
                    handleData(items, loadType);
                } else {
                    // A failed refresh or load-more only stops its indicator and keeps the rows
                    // already shown. Only the first load or a retry switches to the error status,
                    // which the user can tap to retry.
                    if (loadType == LoadType.DEFAULT) {
                        showStatus(DataStatusView.Status.ERROR);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors follow the same rules as an empty body or a failed parse.
                loadSucceeded = false;
                finishLoading(loadType);
                if (loadType == LoadType.DEFAULT) {
                    showStatus(DataStatusView.Status.ERROR);
                }
            }
        });
    }

    private void resetPage() {
        page = firstPage;
    }

    /**
     * Stops whichever indicator the load type started: the pull header for refresh, or the Loading
     * footer for load-more. DEFAULT is left out because the status view covers it.
     */
    private void finishLoading(LoadType loadType) {
        if (loadType == LoadType.LOADIND_DOWN) {
            recycleView.refreshComplete();
        } else if (loadType == LoadType.LOADIND_UP) {
            LoadingFooterHelper.setFooterState(recycleView, LoadingFooter.State.Normal);
        }
    }

    private void setPage(int pageTemp) {
        page = pageTemp;
    }

    /**
     * true leaves the footer ready for the next onBottom, and false shows the end-of-list state.
     */
    private void setFooterState(boolean hasMore) {
        if (hasMore) {
            LoadingFooterHelper.setFooterState(recycleView, LoadingFooter.State.Normal);
        } else {
            LoadingFooterHelper.setFooterState(recycleView, LoadingFooter.State.TheEnd);
        }
    }

    /**
     * Inflates with a null parent so the root can later be handed to whatever container
     * onCreateView receives. MessageAdapter is wrapped by LRecyclerViewAdapter, and the wrapper is
     * what the list displays.
     */
    private void initViews() {
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_notice_layout, null, false);
        emptyLayout = rootView.findViewById(R.id.no_data_layout);
        statusView = rootView.findViewById(R.id.data_status);
        recycleView = rootView.findViewById(R.id.recyle);
        adapter = new MessageAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.setAdapter(wrapperAdapter);
    }

    /**
     * onBottom and onRefresh start requests only when the network is available. Otherwise they
     * stop their indicator at once, so the list does not stay stuck loading. The remaining scroll
     * callbacks are empty, and onHeaderStartPullDown returns false.
     */
    private void setListeners() {
        statusView.setOnClickListener(this);
        recycleView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onBottom() {
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    // The footer switches to Loading before the request, and finishLoading resets
                    // it when the response arrives. The request asks for the page after the last
                    // one loaded, for example page 2 after the first load.
                    LoadingFooterHelper.setFooterState(recycleView, LoadingFooter.State.Loading);
                    requestMessages(LoadType.LOADIND_UP, page + 1);
                } else {
                    finishLoading(LoadType.LOADIND_UP);
                }
            }

            @Override
            public void onRefresh() {
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    requestMessages(LoadType.LOADIND_DOWN, firstPage);
                } else {
                    finishLoading(LoadType.LOADIND_DOWN);
                }
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrolled(int dx, int dy) {
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
    }

    private void showStatus(DataStatusView.Status status) {
        if (statusView.getVisibility() != View.VISIBLE) {
            statusView.setVisibility(View.VISIBLE);
        }
        statusView.setStatus(status);
    }

    private void showEmptyLayout() {
        if (emptyLayout.getVisibility() != View.VISIBLE) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only ever shows the empty layout. It is hidden once, in onCreate.
     */
    private void checkEmpty(int size) {
        if (size == 0) {
            showEmptyLayout();
        }
    }

    private void showRecycleView() {
        if (recycleView.getVisibility() != View.VISIBLE) {
            recycleView.setVisibility(View.VISIBLE);
        }
    }

    private void updateVisibility(int size) {
        if (size > 0) {
            showRecycleView();
        } else {
            hideRecycleView();
        }
    }

    /**
     * Taps on the status view retry the first page only while it shows ERROR, so a tap during
     * LOADING does not start a second request.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.data_status) {
            if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                showStatus(DataStatusView.Status.LOADING);
                requestMessages(LoadType.DEFAULT, firstPage);
            }
        }
    }

    /**
     * All setup happens here rather than in onCreateView, so the views exist and the first request
     * is under way before the fragment is asked for its view. The list and views must exist before
     * listeners are attached and before the request callbacks touch them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList();
        initViews();
        setListeners();
        hideEmptyLayout();
        showStatus(DataStatusView.Status.LOADING);
        requestMessages(LoadType.DEFAULT, firstPage);
    }

    /**
     * Returns the root built in onCreate, first detaching it from any previous parent. Adding a
     * view that still has a parent throws, and the same instance is returned on every call.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Static, so it holds no implicit fragment reference. The fragment is reached through a
     * WeakReference, and binding stops once that reference is cleared.
     */
    private static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<MsgItem> items = new ArrayList<MsgItem>();

        private LayoutInflater inflater = (LayoutInflater) MAppliction.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        private WeakReference<MessageFragment> fragmentRef;

        public MessageAdapter(MessageFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(inflater.inflate(R.layout.item_msg_layout, parent, false));
        }

        /**
         * Returns null when either the text or the link is empty, which tells applyHighLights to
         * skip that highlight. Otherwise the whole text carries one LinkSpan.
         */
        private SpannableString buildLinkSpan(String cont, String link) {
            if (!TextUtils.isEmpty(cont) && !TextUtils.isEmpty(link)) {
                SpannableString spanStr = new SpannableString(cont);
                spanStr.setSpan(new LinkSpan(link), 0, cont.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spanStr;
            }
            return null;
        }

        /**
         * Each highlight's text is located in the original content, and that range in the builder
         * is replaced by a span holding the same text. Because lengths never change, offsets found
         * in content stay valid in the builder. The text is tried as a literal pattern first, then as a
         * plain indexOf, and only the first occurrence is replaced. For example, "Tom" in "Reply
         * from Tom" gives start 11 and end 14.
         */
        private void applyHighLights(TextView textView, String content, MsgItem.HightLight[] highLights) {
            if (!TextUtils.isEmpty(content) && highLights != null && highLights.length > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                for (MsgItem.HightLight hl : highLights) {
                    SpannableString ss = buildLinkSpan(hl.getHightLightContent(), hl.getHightLightUrl());
                    if (ss != null) {
                        Pattern pattern = Pattern.compile(Pattern.quote(hl.getHightLightContent()));
                        Matcher matcher = pattern.matcher(content);
                        int start, end;
                        if (matcher.find() || matcher.matches()) {
                            start = matcher.start();
                            end = matcher.end();
                        } else {
                            String cont = hl.getHightLightContent();
                            start = content.indexOf(cont);
                            end = start + cont.length();
                        }
                        // When the text is absent, indexOf returns -1 and the range is skipped, so
                        // that part of the content stays plain.
                        if (start >= 0 && end >= 0) {
                            builder.replace(start, end, ss);
                        }
                    }
                }
                // LinkMovementMethod lets taps reach each span's onClick. The else branch clears
                // it so a recycled view without links does not keep it.
                textView.setText(builder);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                textView.setText(content);
                textView.setMovementMethod(null);
            }
        }

        /**
         * Holders are recycled, so the text color goes back to the normal color before
         * applyReadColor, which can only switch to the read color. Without this reset, an unread
         * message could show a previous row's read color.
         */
        private void resetHolder(MessageViewHolder holder) {
            holder.nameText.setText("");
            holder.timeText.setText("");
            holder.contentText.setText("");
            holder.contentText.setTextColor(fragmentRef.get().getResources().getColor(R.color.price_evaluate_analysis_grid_item_title_normal));
        }

        /**
         * Only a value equal to MsgItem.READ changes the color. Empty, null or other values keep
         * the color set by resetHolder.
         */
        private void applyReadColor(TextView textView, String isRead) {
            if (!TextUtils.isEmpty(isRead)) {
                if (isRead.equals(MsgItem.READ)) {
                    textView.setTextColor(fragmentRef.get().getResources().getColor(R.color.msg_item_content_read));
                }
            }
        }

        @Override
        public int getItemCount() {
            return items != null && !items.isEmpty() ? items.size() : 0;
        }

        /**
         * A null or empty list is ignored, so the adapter keeps its earlier items. The list is
         * stored by reference, not copied.
         */
        public void setItems(ArrayList<MsgItem> items) {
            if (items != null && !items.isEmpty()) {
                this.items = items;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Nothing is bound once the fragment is gone, because the color lookups and the image
            // load below read it.
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            MessageViewHolder messageHolder = (MessageViewHolder) holder;
            resetHolder(messageHolder);
            MsgItem item = items.get(position);
            applyReadColor(messageHolder.contentText, item.getRead());
            // Glide.with on a fragment needs the fragment attached, so the avatar is requested
            // only while isAdded is true. The override applies the same 30dp value, converted by
            // DensityUtil.dip2px, to both width and height.
            if (fragmentRef.get().isAdded()) {
                Glide.with(fragmentRef.get())
                        .load(item.getHeadURL())
                        .placeholder(R.drawable.personal_default_avatar)
                        .error(R.drawable.personal_default_avatar)
                        .override(DensityUtil.dip2px(fragmentRef.get().getActivity(), 30.0F), DensityUtil.dip2px(fragmentRef.get().getActivity(), 30.0F))
                        .dontAnimate()
                        .into(messageHolder.headImage);
            }
            messageHolder.nameText.setText(item.getName());
            messageHolder.timeText.setText(item.getTime());
            messageHolder.contentText.setText(item.getContent());
            applyHighLights(messageHolder.contentText, item.getContent(), item.getHightLights());
        }

        /**
         * Looks up the four row views once per inflated row, so binding does not repeat the
         * lookups.
         */
        private static class MessageViewHolder extends RecyclerView.ViewHolder {

            private TextView nameText;

            private TextView timeText;

            private TextView contentText;

            private ImageView headImage;

            public MessageViewHolder(@NonNull View itemView) {
                super(itemView);
                headImage = itemView.findViewById(R.id.user_head);
                nameText = itemView.findViewById(R.id.user_name);
                timeText = itemView.findViewById(R.id.time);
                contentText = itemView.findViewById(R.id.content);
            }
        }

        /**
         * Non-static so it can read the adapter's fragmentRef. The stored link decides, on click,
         * which screen opens.
         */
        private class LinkSpan extends ClickableSpan {

            private final String httpPrefix = "http://";

            private final String httpsPrefix = "https://";

            private final String bbsDetailPrefix = "app://bbs-detail/";

            private final String articleDetailPrefix = "app://article-detail/";

            private final String askJumpPrefix = "app://ask/jump/";

            private final String askReplyPrefix = "app://ask-reply/";

            /**
             * Has no trailing slash, so any link starting with it matches. It is checked last.
             */
            private final String bbsHomePrefix = "app://bbs-home";

            private String url;

            public LinkSpan(String url) {
                this.url = url;
            }

            /**
             * Draws the link in the highlight color with no underline, and clears the shadow and
             * shader so the span shows as colored plain text.
             */
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(fragmentRef.get().getResources().getColor(R.color.msg_item_hight_light_color));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.setShader(null);
            }

            /**
             * Checks prefixes in this order: web links, bbs-detail, article-detail, ask jump,
             * ask-reply, then bbs-home. A link with none of these prefixes does nothing.
             */
            @Override
            public void onClick(@NonNull View widget) {
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith(httpPrefix) || url.startsWith(httpsPrefix)) {
                        openWebPage();
                    } else if (url.startsWith(bbsDetailPrefix)) {
                        openBbsDetail();
                    } else if (url.startsWith(articleDetailPrefix)) {
                        openArticleDetail();
                    } else if (url.startsWith(askJumpPrefix)) {
                        openAskJump();
                    } else if (url.startsWith(askReplyPrefix)) {
                        openAskReply();
                    } else if (url.startsWith(bbsHomePrefix)) {
                        openBbsHome();
                    }
                }
            }

            /**
             * Acts only while the fragment is attached. It posts a TypedLabel on the default
             * EventBus and then finishes the host activity.
             */
            private void openBbsHome(){
                if (fragmentRef.get().isAdded()) {
                    EventBus.getDefault().post(new TypedLabel(2, "BBS_KEY", "interaction_bbs"));
                    fragmentRef.get().getActivity().finish();
                }
            }

            /**
             * Passes the link and a textLength extra of 20 to MyWebActivity.
             */
            private void openWebPage() {
                Intent intent = new Intent(fragmentRef.get().getActivity(), MyWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("textLength", 20);
                fragmentRef.get().getActivity().startActivity(intent);
            }

            private String[] splitPath(String url, String start) {
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(start)) {
                    return null;
                }
                String suffix = url.replace(start, "");
                String[] paths = suffix.split("/");
                return paths;
            }

            /**
             * Opens BBSContentActivity only when exactly three segments are present, passed as
             * bbs, boardid and bookid, and then records a statistics event. Any other count does
             * nothing.
             */
            private void openBbsDetail() {
                String[] paths = splitPath(url, bbsDetailPrefix);
                if (paths != null && paths.length == 3) {
                    String bbs = paths[0];
                    String boardid = paths[1];
                    String bookid = paths[2];
                    Intent intent = new Intent(fragmentRef.get().getActivity(), BBSContentActivity.class);
                    intent.putExtra("bbs", bbs);
                    intent.putExtra("boardid", boardid);
                    intent.putExtra("bookid", bookid);
                    fragmentRef.get().getActivity().startActivity(intent);
                    StatisticsUtil.recordEvent(fragmentRef.get().getActivity(), "1016");
                }
            }

            /**
             * Needs exactly two segments, an id and a name. The name goes into the NewsItem
             * author. If the id parses as an int it is carried in the comment count field, and a
             * non-numeric id gives 0.
             */
            private void openArticleDetail() {
                String[] paths = splitPath(url, articleDetailPrefix);
                if (paths != null && paths.length == 2) {
                    String id = paths[0];
                    String name = paths[1];
                    NewsItem item = new NewsItem();
                    item.setAuthor(name);
                    try {
                        int appId = Integer.parseInt(id);
                        item.setCommentCount(appId);
                    } catch (Exception e) {
                        item.setCommentCount(0);
                    }
                    NewsNavigator.openArticle(fragmentRef.get().getActivity(), item);
                    StatisticsUtil.recordEvent(fragmentRef.get().getActivity(), "1017");
                }
            }

            /**
             * Needs exactly two segments, ask id then reply id, and opens PriceAnswerDetails with
             * its input hidden.
             */
            private void openAskReply() {
                String[] paths = splitPath(url, askReplyPrefix);
                if (paths != null && paths.length == 2) {
                    String askid = paths[0];
                    String replyid = paths[1];
                    Intent intent = new Intent(fragmentRef.get().getActivity(), PriceAnswerDetails.class);
                    intent.putExtra("askId", askid);
                    intent.putExtra("replyid", replyid);
                    intent.putExtra("isShowInput", false);
                    fragmentRef.get().getActivity().startActivity(intent);
                }
            }

            /**
             * Requires two segments but uses only the first, the ask id, for BBSReplyListActivity.
             */
            private void openAskJump() {
                String[] paths = splitPath(url, askJumpPrefix);
                if (paths != null && paths.length == 2) {
                    String askid = paths[0];
                    Intent intent = new Intent(fragmentRef.get().getActivity(), BBSReplyListActivity.class);
                    intent.putExtra("key_ask_id", askid);
                    fragmentRef.get().getActivity().startActivity(intent);
                }
            }

        }

    }

}
