/*
 * Shows the signed-in user's forum replies as a paged list, with pull-down reload and loading of
 * further pages. Each row pairs the reply with the post it belongs to. onCreate builds the views
 * once, and setUserVisibleHint starts the first load. Later loads come from the pull listener or
 * from tapping the error view, and all of them go through loadReplies. The response handler
 * updates items, currentPage, totalPages and lastUpdateTime, and on a page-1 load it clears the
 * two expansion maps. The adapter renders rows from items, restores expanded text from those maps
 * by position, and lets the title open the original post at the page that holds the reply's floor.
 */
package com.obtavel.android.bbs.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.bbs.model.PostInfo;
import com.obtavel.android.bbs.view.CollapsibleTextView;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.DataStatusView.Status;
import com.obtavel.android.view.pullrefresh.PullToRefreshBase;
import com.obtavel.android.view.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRepliesFragment extends Fragment implements View.OnClickListener,
        android.widget.AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    private PullToRefreshListView pullListView;
    private ListView listView;
    private View rootView;
    private LayoutInflater inflater;
    private SharedPreferences loginPrefs;
    private DataStatusView statusView;
    private ReplyAdapter adapter;
    /**
     * Next page to request, starting at 1. It is advanced only after a page has been added and
     * reset to 1 by pull-down, so page 1 replaces the items.
     */
    private int currentPage = 1;
    /**
     * Last page count reported by the server. It is 0 until a response carries "page" and is
     * unchanged when one does not.
     */
    private int totalPages;
    /**
     * Time of the last successful page load in milliseconds, used for the pull-down label. It
     * stays -1 until the first load succeeds.
     */
    private long lastUpdateTime = -1;

    /**
     * Backing list for the adapter. In this class only loadReplies changes it.
     */
    private List<PostInfo> items = new ArrayList<PostInfo>();

    /**
     * Adapter positions whose main content the user expanded. When getView binds that position
     * again, it expands the content instead of collapsing it.
     */
    private Map<Integer, Boolean> expandedContent = new HashMap<Integer, Boolean>();
    /**
     * Adapter positions whose other content the user expanded. getView uses it in the same way as
     * expandedContent.
     */
    private Map<Integer, Boolean> expandedOther = new HashMap<Integer, Boolean>();

    /**
     * Requests currentPage of the user's replies and applies the result asynchronously. Callers
     * set currentPage before calling.
     */
    private void loadReplies() {
        String url = String.format("http://forum.example/bbs/my/myReply.php?userid=%s&page=%s",
                UserInfoStore.getUserId(),
                String.valueOf(currentPage))
                + "&" + UserUrls.VS_PARAM;
        NetContent.requestString(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stays true unless a page is successfully added, so failed or malformed
                        // responses never switch off further loading.
                        boolean hasMore = true;
                        if (!TextUtils.isEmpty(response)) {
                            Map<String, Object> responseObject = JsonParser
                                    .parseUserReplies(response);
                            if (responseObject != null
                                    && responseObject.containsKey("list")) {
                                if (responseObject.containsKey("page")) {
                                    totalPages = Integer
                                            .parseInt((String) responseObject
                                                    .get("page"));
                                }
                                List<PostInfo> newItems = (List<PostInfo>) responseObject
                                        .get("list");
                                // Page 1 replaces the list. Both expansion maps are cleared as
                                // well, because they are keyed by position and the positions now
                                // refer to new items.
                                if (currentPage == 1) {
                                    items.clear(); // 如果是下拉刷新，先将原来的内容清空
                                    expandedContent.clear();
                                    expandedOther.clear();
                                    if (newItems.size() == 0) { // 如果第一页都为空，显示数据为空的空白页，不提示再上拉刷新和加载更多了
                                        pullListView.setVisibility(View.GONE);
                                        adapter.notifyDataSetChanged();
                                        pullListView.onPullDownRefreshComplete();
                                        pullListView.onPullUpRefreshComplete();
                                        statusView.setVisibility(View.VISIBLE);
                                        statusView
                                                .setStatus(Status.POSTS);
                                        // Returning here skips setHasMoreData and the shared
                                        // completion calls below, which is why both
                                        // refresh-complete calls are repeated just above.
                                        return;
                                    }
                                }
                                items.addAll(newItems);
                                adapter.notifyDataSetChanged();
                                // Set only when a page has actually been added, so the pull-down
                                // label counts from the last successful load and not from the last
                                // attempt.
                                lastUpdateTime = System.currentTimeMillis();

                                // Example: with totalPages 2, adding page 2 moves currentPage to 3
                                // and hasMore becomes false. Without any "page" entry, totalPages
                                // is 0 and hasMore is false after the first page.
                                currentPage++;
                                hasMore = currentPage <= totalPages;
                                pullListView.setVisibility(View.VISIBLE);
                                statusView.setVisibility(View.GONE);
                            } else {
                                // The parsed map is null or has no "list" entry. The error state
                                // shown here is the one that onClick retries from.
                                statusView.setStatus(Status.ERROR);
                                pullListView.setVisibility(View.GONE);
                            }
                        } else {
                            statusView.setStatus(Status.ERROR);
                            pullListView.setVisibility(View.GONE);
                        }


                        pullListView.onPullDownRefreshComplete(); // 下拉刷新和加载更多同一个接口
                        pullListView.onPullUpRefreshComplete();
                        pullListView.setHasMoreData(hasMore);
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A request failure shows the error state and hides the list, which makes
                        // the status view tappable for a retry.
                        statusView.setStatus(Status.ERROR);
                        pullListView.setVisibility(View.GONE);
                    }
                });
    }

    private void logEvent(String eventID) {
        MobclickAgent.onEvent(getActivity(), eventID);
    }

    /**
     * Pull-up fetches the page after the last one loaded, and pull-down restarts from page 1.
     */
    private void initPullRefresh() {
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadReplies();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                loadReplies();

                // loadReplies only queues the request, so this label still reflects the previous
                // successful load and not the one just started.
                if (lastUpdateTime > 0) {
                    pullListView.setLastUpdatedLabel(
                            DateUtils2.getTimeAgoText(lastUpdateTime) + "更新");
                } else {
                    pullListView.setLastUpdatedLabel("");
                }
            }
        });
    }

    /**
     * Caches the row's views in the row's tag so that recycled rows skip the view lookups.
     */
    static class ReplyViewHolder {
        TextView title;
        ImageView avatar;
        TextView username;
        TextView time;
        ImageView reply;
        LinearLayout contentContainer;
        TextView contentUserName;
        CollapsibleTextView content;
        CollapsibleTextView otherContent;
        TextView from;
        ImageView fromIcon;
        TextView floorIndex;
    }

    /**
     * Adapter over items with position ids. It reads the expansion maps to restore state and
     * writes to them through the expand listeners.
     */
    class ReplyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Every field of the holder is set again on each call, so a recycled row shows only this
         * position's data, except the source label, whose handling is shown below.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final PostInfo postInfo = items.get(position);

            ReplyViewHolder holder;
            if (convertView != null) {
                // A recycled row already carries the holder that was set as its tag when the row
                // was first inflated.
                holder = (ReplyViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.my_posts_item, parent, false);
                holder = new ReplyViewHolder();
                holder.avatar = (ImageView) convertView
                        .findViewById(R.id.my_posts_item_useravatar);
                holder.username = (TextView) convertView
                        .findViewById(R.id.my_posts_item_username);
                holder.time = (TextView) convertView
                        .findViewById(R.id.my_posts_item_time);
                holder.floorIndex = (TextView) convertView
                        .findViewById(R.id.my_posts_item_floor_index);
                holder.contentUserName = (TextView) convertView
                        .findViewById(R.id.my_posts_item_content_userName);
                holder.content = (CollapsibleTextView) convertView
                        .findViewById(R.id.my_posts_item_content);
                holder.contentContainer = (LinearLayout) convertView
                        .findViewById(R.id.my_posts_item_content_container);
                holder.otherContent = (CollapsibleTextView) convertView
                        .findViewById(R.id.my_posts_item_other_content);
                holder.title = (TextView) convertView
                        .findViewById(R.id.my_posts_item_title);

                holder.from = (TextView) convertView
                        .findViewById(R.id.my_posts_item_from);
                holder.fromIcon = (ImageView) convertView
                        .findViewById(R.id.my_posts_item_from_icon);
                holder.reply = (ImageView) convertView
                        .findViewById(R.id.my_posts_item_reply);
                convertView.setTag(holder);
            }

            // 设置头像
            if (getActivity() != null) {
                // Glide.with needs the activity, so the avatar is loaded only while the fragment
                // is attached. marginReduce is 30dp in pixels and is requested as a square size.
                // The same drawable serves as placeholder and error image.
                final int marginReduce = DensityUtil.dip2px(30.0F);
                Glide.with(getActivity()).load(postInfo.getAvatarUrl())
                        .placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder)
                        .override(marginReduce, marginReduce)
                        .dontAnimate().into(holder.avatar);
            }

            // 设置，来自，手机。。
            if (!StringUtils.isEmpty(postInfo.getSourceType())) {
                // Type "0" maps to the PC icon, "1" to wap, "2" to iOS and "3" to Android. Each
                // uses the server's source text when that text is present and a default string
                // when it is null or empty. An empty type or any other value leaves the label as
                // it was before this bind.
                String bbs_source = postInfo.getSourceType();
                if ("0".equals(bbs_source)) {
                    holder.from.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.comment_page_pc, 0);
                    if (postInfo.getSourceText() == null
                            || postInfo.getSourceText().equals("")) {
                        holder.from.setText(R.string.comment_about_me_fragment_from_pc);
                    } else {
                        holder.from
                                .setText(postInfo.getSourceText());
                    }
                } else if ("1".equals(bbs_source)) {
                    holder.from.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.comment_page_wap, 0);
                    if (postInfo.getSourceText() == null
                            || postInfo.getSourceText().equals("")) {
                        holder.from.setText(R.string.comment_about_me_fragment_from_wap);
                    } else {
                        holder.from
                                .setText(postInfo.getSourceText());
                    }
                } else if ("2".equals(bbs_source)) {
                    holder.from.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.comment_page_ios, 0);
                    if (postInfo.getSourceText() == null
                            || postInfo.getSourceText().equals("")) {
                        holder.from.setText(R.string.comment_about_me_fragment_from_iphone);
                    } else {
                        holder.from
                                .setText(postInfo.getSourceText());
                    }
                } else if ("3".equals(bbs_source)) {
                    holder.from.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.comment_page_android, 0);
                    if (postInfo.getSourceText() == null
                            || postInfo.getSourceText().equals("")) {
                        holder.from
                                .setText(R.string.comment_about_me_fragment_from_android);
                    } else {
                        holder.from
                                .setText(postInfo.getSourceText());
                    }
                }
            }

            holder.username.setText(postInfo.getUserName());
            holder.time.setText(postInfo.getTime());
            // Floors "0" and "null" hide the floor label. Other values show the number with the floor suffix.
            if (postInfo.getFloor().equals("0") || postInfo.getFloor().equals("null")) {
                holder.floorIndex.setVisibility(View.GONE);
            } else {
                holder.floorIndex.setVisibility(View.VISIBLE);
                // For example, floor "12" shows as "12楼".
                holder.floorIndex.setText(postInfo.getFloor() + "楼");

            }

            holder.contentUserName.setText(postInfo.getContentUserName());
            // Empty content hides the whole quoted block, including the content user name that was
            // set just above.
            if (TextUtils.isEmpty(postInfo.getContent())) {
                holder.contentContainer.setVisibility(View.GONE);
            } else {
                holder.contentContainer.setVisibility(View.VISIBLE);
                // setContent runs on every bind, and its listener records the position when the
                // user expands the text. The check below then re-applies expanded or collapsed
                // state from that record, passing 2 here and 4 for the other content.
                holder.content.setContent(postInfo.getContent(),
                        TextView.BufferType.NORMAL, 2, new CollapsibleTextView.ExpandListener() {
                            @Override
                            public void onClick() {
                                expandedContent.put(position, true);
                            }
                        });
                if (expandedContent.containsKey(position)) {
                    holder.content.expand();
                } else {
                    holder.content.collapse();
                }
            }
            // The other content is always shown, whether or not the quoted block is hidden.
            holder.otherContent.setContent(postInfo.getOtherContent(),
                    TextView.BufferType.NORMAL, 4, new CollapsibleTextView.ExpandListener() {
                        @Override
                        public void onClick() {
                            expandedOther.put(position, true);
                        }
                    });
            if (expandedOther.containsKey(position)) {
                holder.otherContent.expand();
            } else {
                holder.otherContent.collapse();
            }
            holder.title.setText("原文:  "
                    + postInfo.getTitle());
            // Tapping the title is the only navigation from a row, since onItemClick is empty. It
            // sends an analytics event and opens the post with the ids carried by its PostInfo.
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logEvent("979");
                    Intent intent = new Intent(getActivity(),
                            BBSContentActivity.class);
                    intent.putExtra("bbs", postInfo.getBbs());
                    intent.putExtra("boardid", postInfo.getBoardId());
                    intent.putExtra("bookid", postInfo.getBookId());
                    intent.putExtra("newBookId", postInfo.getNewBookId());
                    intent.putExtra("newBoardId", postInfo.getNewBoardId());
                    intent.putExtra("bbsId", postInfo.getBbsId());
                    intent.putExtra("fromType", postInfo.getFromType());

                    // Example: floor 31 gives 31 / 15 + 1 = 3. Floor 30 divides evenly, so it
                    // gives 30 / 15 = 2, and floor 15 gives 1. Floors "0" and "null" add no page
                    // extra.
                    if (!postInfo.getFloor().equals("0") && !postInfo.getFloor().equals("null")) {
                        // 15 floors per page
                        int page = Integer.parseInt(postInfo.getFloor())
                                % 15 != 0 ? Integer
                                .parseInt(postInfo.getFloor())
                                / 15 + 1 : Integer
                                .parseInt(postInfo.getFloor())
                                / 15;
                        intent.putExtra("page", page);
                    }
                    startActivity(intent);
                }
            });

            // The reply button is always hidden in this list.
            holder.reply.setVisibility(View.GONE);
            return convertView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built here instead of in onCreateView, so both the view and the loaded items
        // outlive view recreation. view_pager is passed only for layout parameters, with
        // attachToRoot false.
        inflater = getActivity().getLayoutInflater();
        rootView = inflater.inflate(R.layout.mypublish_bbs_published,
                (ViewGroup) getActivity().findViewById(R.id.view_pager), false);
        pullListView = (PullToRefreshListView) rootView
                .findViewById(R.id.mypublish_bbs_published_xListView);
        // Pull loading is switched off and scroll loading on. Further pages still arrive through
        // onPullUpToRefresh, which calls loadReplies.
        pullListView.setPullLoadEnabled(false);
        pullListView.setScrollLoadEnabled(true);
        pullListView.setOnScrollListener(this);

        listView = pullListView.getRefreshableView();
        listView.setOnItemClickListener(this);
        // No dividers and a transparent selector, since tapping a row has no effect of its own.
        listView.setDividerHeight(0);
        listView.setSelector(R.color.transparent_color);
        adapter = new ReplyAdapter();
        listView.setAdapter(adapter);

        statusView = (DataStatusView) rootView
                .findViewById(R.id.data_status);
        statusView.setOnClickListener(this);

        if (getActivity() != null) {
            loginPrefs = getActivity().getSharedPreferences("Login",
                    Context.MODE_PRIVATE);
        }

        currentPage = 1;
        initPullRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is built once in onCreate and reused, so it is detached from any earlier parent
        // before being returned, because a view that still has a parent cannot be added again.
        // Only rootView is removed from that parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null) {
            // Loads only after onCreate has built the views and only while the list is empty, so
            // showing a filled page again does not refetch it.
            if (items == null || items.size() <= 0) {
                statusView.setStatus(Status.LOADING);
                loadReplies();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

    /**
     * Rows do nothing when tapped. Navigation goes through the title listener set in getView.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        // A retry happens only from the error state. Tapping the status view while it shows
        // loading or the empty state does nothing.
        if (v.getId() == R.id.data_status && statusView.getCurrentStatus() == Status.ERROR) {
            statusView.setStatus(Status.LOADING);
            loadReplies();
        }
    }
}
