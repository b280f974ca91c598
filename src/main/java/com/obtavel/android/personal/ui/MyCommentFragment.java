/*
 * Shows the signed-in user's comments as a paged list fetched from a server and drawn by an inner
 * BaseAdapter. Every fetch goes through loadComments: on first visibility, on pull-down with the
 * page reset to 1, and on scroll load-more with the next page. Its callbacks update the shared
 * page counter, the item list, the loading view and the refresh state. The adapter holds the same
 * list object as commentItems, so a change made through either is seen by both. Row expand state
 * lives in two position-keyed maps that are emptied whenever page 1 reloads.
 */
package com.obtavel.android.personal.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.bbs.view.CollapsibleTextView;
import com.obtavel.android.checkprice.view.GeneralLoadingView;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.network.api.PersonalJsonParser;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.personal.modle.CommentItem;
import com.obtavel.android.personal.modle.PersonalComment;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.pullrefresh.PullToRefreshBase;
import com.obtavel.android.view.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的评论fragment
 */
public class MyCommentFragment extends Fragment implements PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Read from the "Login" preferences in onCreate; it is an empty string when no id is stored,
     * and it is sent as-is in the request.
     */
    private String userId;
    //回复状态
    private String replyStatus = "all";
    /**
     * Next page to request. It starts at 1, moves to page + 1 after a non-empty response, and is
     * reset to 1 by pull-down and onDestroyView; after page 1 arrives it is 2, so the next
     * load-more asks for page 2.
     */
    private int page = 1;
    //评论类型
    private int type;
    //fragment页面展示标识
    private boolean useVisble;
    /**
     * Null until onCreateView runs, and setUserVisibleHint checks it before loading.
     */
    private View rootView;
    private PullToRefreshListView pullview;
    private ListView pullList;
    /**
     * Set to null in clearData, then rebuilt by onCreateView or, if still null, by the next page-1
     * response.
     */
    private MyCommentFragment.CommentAdapter adapter;
    /**
     * Created once in onCreate and handed to each adapter by reference; whether it is empty
     * decides if becoming visible starts a load.
     */
    private List<CommentItem> commentItems;
    private SharedPreferences loginMsg;
    //刷新时间记录
    private int lastUpdateTime;
    /**
     * Shows the loading, empty and failed states over the list; a new retry listener is attached
     * on each failure.
     */
    private GeneralLoadingView loadingView;
    //是否需要重新加载
    private boolean reload = false;
    //判断当前条目段落展开收起状态
    private HashMap<Integer, Boolean> mStringExistentMap;
    /**
     * Expand flags for each row's commented-on text, keyed by position like mStringExistentMap;
     * only true is ever stored, so a present key means expanded.
     */
    private Map<Integer, Boolean> otherMStringExistentMap;

    //清空数据
    private void clearData() {
        // Emptying the shared list in place also empties any adapter built over it.
        adapter = null;
        if (commentItems != null) {
            commentItems.clear();
        }
    }

    /**
     * 加载指定页的评论列表
     */
    private void loadComments(String userId, final int type, String replyStatus, final int page) {
        // reload is set after a failure or when visibility starts a first load, so only those
        // calls switch the loading view to LOADING; pull-down and load-more leave it as it is.
        if (reload) {
            loadingView.setLoadingStatus(GeneralLoadingView.LoadingStatus.LOADING);
            reload = false;
        }
        String url = String.format("http://direct.wap.example/ipj/myComment/?v=1.0&page=%s&replyStatus=%s&type=%s&userid=%s",
                page, replyStatus, type, userId);
        // Every request also carries the version parameter from UserUrls.
        url += "&" + UserUrls.VS_PARAM;
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                PersonalComment commentJson = PersonalJsonParser.parsePersonalComments(s);
                boolean mHasMoreData = false;
                // A parsed body with a data list counts as success even if the list is empty; a
                // null parse result or null data goes to the failure branch.
                if (commentJson != null && commentJson.getData() != null) {
                    loadingView.setLoadingStatus(GeneralLoadingView.LoadingStatus.SUCCESS);
                    if (commentJson.getData().size() > 0) {
                        // A full page is taken as 15 items: 15 returned means more may follow,
                        // while 9 returned turns off further load-more. A total that is an exact
                        // multiple of 15 costs one extra request that comes back empty.
                        mHasMoreData = commentJson.getData().size() >= 15;
                        // Page 1 replaces the rows instead of appending, so a pull-down does not
                        // duplicate them. The expand maps are cleared because their positions
                        // pointed at the old rows.
                        if (page == 1) {
                            mStringExistentMap.clear();
                            otherMStringExistentMap.clear();
                            // After onDestroyView the adapter is null, so one is built over
                            // commentItems here to receive the items.
                            if (adapter == null) {
                                if (commentItems == null) {
                                    commentItems = new ArrayList<CommentItem>();
                                }
                                adapter = new CommentAdapter(commentItems);
                            }
                            adapter.getItems().clear();
                        }
                        // The counter moves only after data arrives, so an empty or failed request
                        // leaves it on the same page.
                        MyCommentFragment.this.page = page + 1;
                        adapter.getItems().addAll(commentJson.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // Only an empty first page shows the empty state. An empty later page
                        // keeps the rows, and with mHasMoreData still false it stops further
                        // load-more.
                        if (MyCommentFragment.this.page == 1) {
                            loadingView.setLoadingTextViewBackground(R.drawable.personal_comment_empty);
                            loadingView.setText(R.string.personal_comment_of_mine_empty);
                            loadingView.setLoadingStatus(GeneralLoadingView.LoadingStatus.EMPTY);
                            mHasMoreData = true;
                        }
                    }
                } else {
                    // The retry listener reloads the page that failed, since the counter was not
                    // advanced, and reload makes that retry show LOADING first.
                    reload = true;
                    loadingView.setLoadingTextViewBackground(R.drawable.error_show_photo);
                    loadingView.setText(R.string.personal_comment_error);
                    loadingView.setRefreshListener(new GeneralLoadingView.RefreshListener() {

                        @Override
                        public void onRefresh() {
                            loadComments(MyCommentFragment.this.userId, MyCommentFragment.this.type, MyCommentFragment.this.replyStatus, MyCommentFragment.this.page);
                        }
                    });
                    loadingView.setLoadingStatus(GeneralLoadingView.LoadingStatus.FAILED);
                    mHasMoreData = true;
                }
                // Both completion calls run whichever gesture started the load, so any refresh
                // indicator still showing is ended.
                pullview.onPullDownRefreshComplete();
                pullview.onPullUpRefreshComplete();
                pullview.setHasMoreData(mHasMoreData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The network-error path matches the parse-failure branch above but does not
                // change the has-more flag.
                reload = true;
                loadingView.setLoadingTextViewBackground(R.drawable.error_show_photo);
                loadingView.setText(R.string.personal_comment_error);
                loadingView.setRefreshListener(new GeneralLoadingView.RefreshListener() {

                    @Override
                    public void onRefresh() {
                        loadComments(MyCommentFragment.this.userId, MyCommentFragment.this.type, MyCommentFragment.this.replyStatus, MyCommentFragment.this.page);
                    }
                });
                loadingView.setLoadingStatus(GeneralLoadingView.LoadingStatus.FAILED);
                pullview.onPullDownRefreshComplete();
                pullview.onPullUpRefreshComplete();
            }
        });
    }

    /**
     * The type goes into the arguments bundle, which onCreate reads back with getArguments.
     */
    public static com.obtavel.android.personal.ui.MyCommentFragment newInstance(int type) {
        com.obtavel.android.personal.ui.MyCommentFragment newFragment = new com.obtavel.android.personal.ui.MyCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Load-more always resets the reply filter to "all" before it fetches the page held in the
        // counter.
        replyStatus = "all";
        loadComments(userId, type, replyStatus, page);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A visible hint that arrived before the view existed could not load, because rootView was
        // null. Replaying it here starts the first load now that the views are ready.
        if (useVisble) {
            setUserVisibleHint(true);
        }
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If no id is stored, the id is an empty string. The "type" read below requires arguments,
        // so the fragment must be made through newInstance.
        loginMsg = getActivity().getSharedPreferences("Login", 0);
        userId = loginMsg.getString("userid", "");
        type = getArguments().getInt("type");
        mStringExistentMap = new HashMap<Integer, Boolean>();
        otherMStringExistentMap = new HashMap<>();
        commentItems = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.comment_page_fragment_of_mine, container, false);
        pullview = rootView.findViewById(R.id.comment_page_fragment_pullToRefreshListView);
        loadingView = rootView.findViewById(R.id.comment_page_fragment_loadingView);
        loadingView.setTextColor(getResources().getColor(R.color.personal_comment_text_color));
        pullview.setScrollLoadEnabled(true);
        pullview.setPullLoadEnabled(false);
        pullList = pullview.getRefreshableView();
        // Each time the view is created, a new adapter is attached over the existing list,
        // replacing any adapter made during a page-1 response.
        adapter = new CommentAdapter(commentItems);
        pullList.setAdapter(adapter);
        pullList.setDivider(null);
        pullList.setSelector(new ColorDrawable(0));
        // The fragment itself receives both the pull-down and the load-more callbacks.
        pullview.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the page and emptying the list means that when the view is recreated and
        // shown, the empty list starts a fresh load from page 1.
        page = 1;
        clearData();
    }

    //设置用户用户可见fragment
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (rootView != null) {
                // Loads only when nothing has been fetched yet; otherwise becoming visible just
                // redraws the existing rows.
                if (commentItems != null && commentItems.size() <= 0) {
                        reload = true;
                    loadComments(userId, type, replyStatus, page);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Stored so that onActivityCreated can replay a hint that came before the view existed.
        useVisble = isVisibleToUser;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Reset before loading so that the response replaces the list instead of appending to it.
        page = 1;
        loadComments(userId, type, replyStatus, page);
        // A positive lastUpdateTime is turned by DateUtils2 into relative text with "更新" appended;
        // zero or less blanks the label.
        if (lastUpdateTime > 0) {
            pullview.setLastUpdatedLabel(DateUtils2.getTimeAgoText(lastUpdateTime) + "更新");
        } else {
            pullview.setLastUpdatedLabel("");
        }
    }

    /**
     * Each row's child views are cached in the row's tag, so the findViewById lookups run only
     * when a row is inflated.
     */
    static class ViewHolder {
        ImageView avatar;//头像
        TextView userName;//评论人名称
        TextView time;//更新时间
        TextView floorIndex;//楼层号
        LinearLayout contentContainer;//被评论内容容器
        TextView otherUserName;//被评论者昵称
        CollapsibleTextView otherContent;//被评论内容
        CollapsibleTextView content;//评论内容
        TextView source;//评论来源
        TextView title;//此评论所属资讯标题
    }

    /**
     * Wraps the list it is given without copying it; loadComments edits that list through getItems
     * and then calls notifyDataSetChanged itself.
     */
    private class CommentAdapter extends BaseAdapter {
        private List<CommentItem> items;

        public CommentAdapter(List<CommentItem> mItems) {
            items = mItems;
        }

        public List<CommentItem> getItems() {
            return items;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, but getItem has no such guard.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the cached holder, so every field below is set or reset on each
            // bind to keep a previous item's values from showing.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.comment_page_fragment_of_mine_listview_item, null);
                holder = new ViewHolder();
                holder.avatar = convertView.findViewById(R.id.comment_page_fragment_about_me_listView_item_useravatar);
                holder.userName = convertView.findViewById(R.id.comment_page_fragment_about_me_listView_item_userName);
                holder.time = convertView.findViewById(R.id.comment_page_fragment_about_me_listView_item_time);
                holder.floorIndex = convertView.findViewById(R.id.comment_page_fragment_about_me_listView_item_floor_index);
                holder.contentContainer = convertView.findViewById(R.id.comment_page_fragment_about_me_listView_item_content_container);
                holder.otherUserName = convertView.findViewById(R.id.comment_page_fragment_about_me_listView_item_other_username);
                holder.otherContent = convertView.findViewById(R.id.comment_page_fragment_about_me_listView_item_other_content);
                holder.content = convertView.findViewById(R.id.comment_page_fragment_about_me_listView_item_content);
                holder.source = convertView.findViewById(R.id.comment_page_fragment_about_me_listView_item_from);
                holder.title = convertView.findViewById(R.id.comment_page_fragment_about_me_listView_item_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final CommentItem item = items.get(position);
            // The avatar is skipped once the fragment is detached, because getActivity then
            // returns null and Glide cannot be started with it.
            if (isAdded()) {
                Glide.with(getActivity())
                        .load(item.getPic())
                        .placeholder(R.drawable.personal_default_avatar)
                        .error(R.drawable.personal_default_avatar)
						.override(64, 64)
                        .dontAnimate()
                        .into(holder.avatar);
            }
            // The row's nickName goes into otherUserName, and toNickName goes into userName below.
            holder.otherUserName.setText(item.getNickName());
            holder.time.setText(item.getRedate());
            holder.floorIndex.setText("");
            // The reply block shows only when both the replied-to text and its nickname are
            // non-blank; otherwise its container is hidden.
            if (StringUtils.isNotBlank(item.getToContent()) && StringUtils.isNotBlank(item.getToNickName())) {
                holder.userName.setText(item.getToNickName());
                holder.contentContainer.setVisibility(View.VISIBLE);
                holder.content.setContent(item.getToContent(), TextView.BufferType.NORMAL, 2, new CollapsibleTextView.ExpandListener() {
                    @Override
                    public void onClick() {
                        // The expansion is recorded by position so it survives row recycling; the
                        // check below restores it on rebind and collapses rows that were never
                        // expanded.
                        mStringExistentMap.put(position, true);
                    }
                });
                if (mStringExistentMap.containsKey(position)) {
                    holder.content.expand();
                } else {
                    holder.content.collapse();
                }

            } else {
                holder.contentContainer.setVisibility(View.GONE);
            }
            //通用代码
            holder.otherContent.setContent(item.getContent(), TextView.BufferType.NORMAL, 4, new CollapsibleTextView.ExpandListener() {
                @Override
                public void onClick() {
                    otherMStringExistentMap.put(position, true);
                }
            });
            if (otherMStringExistentMap.containsKey(position)) {
                holder.otherContent.expand();
            } else {
                holder.otherContent.collapse();
            }

            // A new listener is set on each bind, so a recycled row opens the article of the item
            // it now shows.
            holder.title.setText("原文: " + item.getDocTitle());
            holder.title.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "976");
                    NewsItem mItem = new NewsItem();
                    mItem.setLink(item.getDocId());
                    // The doc type defaults to 0 when it is null or not a number, since any parse
                    // exception is swallowed. The value travels to NewsNavigator through
                    // setCommentCount, with the doc id set as the link.
                    int type=0;
                    try {
                         type = Integer.parseInt(item.getDocType());
                    }catch (Exception e){

                    }
                    mItem.setCommentCount(type);
                    NewsNavigator.openArticle(getActivity(), mItem);
                }
            });

            // Cleared first so that an unknown or blank typeId leaves the source empty, with no
            // icon carried over from a recycled row.
            holder.source.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.source.setText("");
            if (StringUtils.isNotBlank(item.getTypeId())) {
                String typeId = item.getTypeId();
                //评论来源:typeId值：【0表示PC端,2表示WAP端，3表示苹果客户端,4表示android客户端,5表示安卓智能硬件，6表示ios智能硬件，7表示windows Phone】
                if ("0".equals(typeId)) {
                    // In each branch a non-empty modelTail replaces the platform's default label;
                    // only the icon and the fallback string differ.
                    holder.source.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.comment_page_pc, 0);
                    if (item.getModelTail() != null && !item.getModelTail().equals("")) {
                        holder.source.setText(item.getModelTail());
                    } else {
                        holder.source.setText(R.string.comment_about_me_fragment_from_pc);
                    }
                } else if ("2".equals(typeId)) {
                    holder.source.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.comment_page_wap, 0);
                    if (item.getModelTail() != null && !item.getModelTail().equals("")) {
                        holder.source.setText(item.getModelTail());
                    } else {
                        holder.source.setText(R.string.comment_about_me_fragment_from_wap);
                    }
                } else if ("3".equals(typeId)) {
                    holder.source.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.comment_page_ios, 0);
                    if (item.getModelTail() != null && !item.getModelTail().equals("")) {
                        holder.source.setText(item.getModelTail());
                    } else {
                        holder.source.setText(R.string.comment_about_me_fragment_from_iphone);
                    }
                } else if ("4".equals(typeId)) {
                    holder.source.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.comment_page_android, 0);
                    if (item.getModelTail() != null && !item.getModelTail().equals("")) {
                        holder.source.setText(item.getModelTail());
                    } else {
                        holder.source.setText(R.string.comment_about_me_fragment_from_android);
                    }
                } else if ("5".equals(typeId)) {
                    // Types 5 and 6 share one icon and differ only in their fallback label.
                    holder.source.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.comment_page_hd,
                            0);
                    if (item.getModelTail() != null && !item.getModelTail().equals("")) {
                        holder.source.setText(item.getModelTail());
                    } else {
                        holder.source.setText(R.string.comment_about_me_fragment_from_ahd);
                    }
                } else if ("6".equals(typeId)) {
                    holder.source.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.comment_page_hd,
                            0);
                    if (item.getModelTail() != null && !item.getModelTail().equals("")) {
                        holder.source.setText(item.getModelTail());
                    } else {
                        holder.source.setText(R.string.comment_about_me_fragment_from_ihd);
                    }
                } else if ("7".equals(typeId)) {
                    holder.source.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.comment_page_wp, 0);
                    if (item.getModelTail() != null && !item.getModelTail().equals("")) {
                        holder.source.setText(item.getModelTail());
                    } else {
                        holder.source.setText(R.string.comment_about_me_fragment_from_wp);
                    }
                }
            }
            return convertView;
        }
    }
}
