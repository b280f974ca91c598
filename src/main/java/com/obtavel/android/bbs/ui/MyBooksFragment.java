/*
 * Shows the signed-in user's own forum posts as a paged list that reloads on pull-down and appends
 * further pages. onCreate builds the view tree once and sets up the adapter and refresh listener,
 * and onCreateView returns that same tree. The first request starts when the fragment becomes
 * visible with an empty list. Later requests come from the pull listener or from tapping the error
 * view. Every request goes through loadBooks, whose response handler shares currentPage,
 * totalPages and items with the adapter and chooses between the list, an empty-state view and an
 * error view.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.bbs.model.PostInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.DataStatusView.Status;
import com.obtavel.android.view.pullrefresh.PullToRefreshBase;
import com.obtavel.android.view.pullrefresh.PullToRefreshListView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MyBooksFragment extends Fragment implements View.OnClickListener,
        android.widget.AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    private PullToRefreshListView pullListView;
    private ListView listView;
    private View rootView;
    private LayoutInflater inflater;
    private SharedPreferences loginPrefs;
    private DataStatusView statusView;
    private BookAdapter adapter;
    /**
     * Next page to request, starting at 1. loadBooks advances it only after a page has been added,
     * and pull-down resets it, so page 1 means the items are replaced rather than appended.
     */
    private int currentPage = 1;
    /**
     * Page count last reported by the server. It keeps its old value, initially 0, when a response
     * has no "page" entry.
     */
    private int totalPages;
    /**
     * Time of the previous pull-down in milliseconds. It is -1 until the first pull-down, which is
     * why the first label is empty.
     */
    private long lastUpdateTime = -1;

    /**
     * Backing list for the adapter and onItemClick. In this class only loadBooks changes it.
     */
    private List<PostInfo> items = new ArrayList<PostInfo>();

    /**
     * Requests currentPage of the user's posts, sorted by the "wdate" type, and applies the result
     * in the callback. The request is asynchronous, so callers must set currentPage before
     * calling, as the pull-down handler does.
     */
    private void loadBooks() {
        String url = String.format("http://forum.example/bbs/my/myBook.php?userid=%s&page=%s&type=%s",
                UserInfoStore.getUserId(),
                String.valueOf(currentPage), "wdate")
                + "&" + UserUrls.VS_PARAM;
        NetContent.requestString(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stays true when the body is empty or lacks a list, so only a
                        // successfully added page can switch off further loading.
                        boolean hasMore = true;
                        if (!TextUtils.isEmpty(response)) {
                            Map<String, Object> responseObject = JsonParser
                                    .parseUserList(response);
                            if (responseObject != null
                                    && responseObject.containsKey("list")) {
                                if (responseObject.containsKey("page")) {
                                    totalPages = Integer
                                            .parseInt((String) responseObject
                                                    .get("page"));
                                }
                                List<PostInfo> newItems = (List<PostInfo>) responseObject
                                        .get("list");
                                if (currentPage == 1) {
                                    items.clear(); // 如果是下拉刷新，先将原来的内容清空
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

                                // Example: with totalPages 3, adding page 3 moves currentPage to 4
                                // and hasMore becomes false. If no "page" entry has ever arrived,
                                // totalPages is 0 and hasMore is false after the first page.
                                currentPage++;
                                hasMore = currentPage <= totalPages;
                                pullListView.setVisibility(View.VISIBLE);
                                statusView.setVisibility(View.GONE);
                            } else {
                                // The parsed map is null or has no "list" entry. The list is
                                // hidden in favour of the error state, which onClick treats as
                                // retryable.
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
                        // A request failure gets the same error state as a bad body. Both refresh
                        // indicators are stopped, and the has-more flag is left as it was.
                        statusView.setStatus(Status.ERROR);
                        pullListView.setVisibility(View.GONE);
                        pullListView.onPullDownRefreshComplete();
                        pullListView.onPullUpRefreshComplete();
                    }
                });
    }

    private void logEvent(String eventID) {
        MobclickAgent.onEvent(getActivity(), eventID);
    }

    /**
     * Wires the two pull gestures to loadBooks. Pull-up reuses currentPage as the last successful
     * load advanced it, and pull-down restarts from page 1.
     */
    private void initPullRefresh() {
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadBooks();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 重置currentPage参数
                currentPage = 1;
                // 执行请求
                loadBooks();


                // 更新上次刷新的时间
                if (lastUpdateTime > 0) {
                    // Shows how long ago the previous pull-down happened. lastUpdateTime is read
                    // here before it is overwritten below.
                    pullListView.setLastUpdatedLabel(
                            DateUtils2.getTimeAgoText(lastUpdateTime) + "更新");
                } else {
                    pullListView.setLastUpdatedLabel("");
                }
                lastUpdateTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * Caches a row's three text views in the row's tag so that recycled rows skip the view
     * lookups.
     */
    static class BookViewHolder {
        TextView title;
        TextView username;
        TextView boardName;
    }

    /**
     * Adapter over items. Item ids are simply positions.
     */
    class BookAdapter extends BaseAdapter {
        public BookAdapter() {
        }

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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PostInfo postInfo = items.get(position);
            BookViewHolder holder;
            if (convertView != null) {
                // A recycled row already carries the holder that was set as its tag when the row
                // was first inflated.
                holder = (BookViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.bbs_search_book_list_item, parent, false);
                holder = new BookViewHolder();
                holder.title = convertView.findViewById(R.id.title);
                holder.username = (TextView) convertView
                        .findViewById(R.id.username);
                holder.boardName = (TextView) convertView
                        .findViewById(R.id.boardname);
                convertView.setTag(holder);
            }

            holder.title.setText(postInfo.getTitle());
            String time = postInfo.getDate();
            String date = null;
            // Any other value is reduced to its yyyy-MM-dd day part. parse reads from the start of
            // the string and ignores trailing text, so a value with a time after the day keeps
            // only the day. If parsing fails, date stays null and the text view is cleared.
            if (time.contains("刚刚")) { // 如果是刚刚发表的帖子
                date = time;
            } else {
                try {
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date dateDate = formatter
                            .parse(postInfo.getDate());
                    date = formatter.format(dateDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The view held as username shows the formatted date.
            holder.username.setText(date);
            holder.boardName.setText(postInfo.getBoardName());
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
        // onPullUpToRefresh, which calls loadBooks.
        pullListView.setPullLoadEnabled(false);
        pullListView.setScrollLoadEnabled(true);
        pullListView.setOnScrollListener(this);

        listView = pullListView.getRefreshableView();
        listView.setOnItemClickListener(this);
        adapter = new BookAdapter();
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
        // before being returned. Only rootView is removed from that parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions at or beyond the item count. Otherwise it sends both analytics events
        // and opens the post with the ids carried by its PostInfo.
        if (items.size() > position) {
            logEvent("980");
            StatisticsUtil.sendEvent(getActivity(), "851");
            PostInfo postInfo = items.get(position);

            Intent intent = new Intent(getActivity(), BBSContentActivity.class);
            intent.putExtra("bbs", postInfo.getBbs());
            intent.putExtra("boardid", postInfo.getBoardId());
            intent.putExtra("bookid", postInfo.getBookId());
            intent.putExtra("newBookId", postInfo.getNewBookId());
            intent.putExtra("newBoardId", postInfo.getNewBoardId());
            intent.putExtra("bbsId", postInfo.getBbsId());
            intent.putExtra("fromType", postInfo.getFromType());
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only after onCreate has built the views and only while the list is empty, so a
        // page that is already filled is not fetched again when shown.
        if (isVisibleToUser && rootView != null) {

            if (items == null || items.size() <= 0) {
                statusView.setStatus(Status.LOADING);
                loadBooks();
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

    @Override
    public void onClick(View v) {
        // A retry happens only from the error state. Tapping the status view while it shows
        // loading or the empty state does nothing.
        if (v.getId() == R.id.data_status && statusView.getCurrentStatus() == Status.ERROR) {
            statusView.setStatus(Status.LOADING);
            loadBooks();
        }
    }
}
