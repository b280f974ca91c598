/*
 * Shows one day's reading history for the current user as a scrolling list, or a prompt when
 * nobody is logged in or nothing was read. onCreate builds the whole view once, in the order
 * initData, initViews, updateReadState, bindListeners. onCreateView then hands back that same
 * view. loadReadHistory requests the server list for dateText. Inside the success callback it
 * first adds the local database rows for that date, then adds server items that have no local
 * entry yet. The merged readList is given to the inner ReadHistoryAdapter, which reads the same
 * list for its rows and for the header count. EventBus events carrying a new date or a login
 * change run updateReadState again.
 */
package com.obtavel.android.personal.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.chat.event.TextState;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.modle.ReadHistoryLoginEvent;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.statistics.EventReporter;
import com.obtavel.android.statistics.person.CalendarStats;
import com.obtavel.android.ui.list.listener.OnItemClickListener2;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.DateFormatUtils;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阅读日历
 */
@SuppressLint({"ValidFragment", "NewApi"})
public class ReadCalendarFragment extends Fragment {
    // contentView is inflated once in initViews and returned by every onCreateView call, so it
    // outlives any single container it is attached to.
    private View contentView, placeholderView;
    // Date string substituted into the history URL and passed to the local calendar query. It is
    // null when the no-argument constructor was used, until a TextState event sets it.
    private String dateText;//传递过来的时间
    private final String emptyTipFormat = "%s月%s日你还没有阅读哦~";
    private String userId;
    private RecyclerView recyclerView;
    private ArrayList<NewsItem> readList;
    private LinearLayout noReadLayout;
    private TextView noReadText;
    private TextView noLoginText;
    private ImageView noReadImage;
    private DataStatusView dataStatusView;
    // Header percentage shown on the first row. It keeps this initial text until a non-empty
    // result is parsed. The adapter reads this field at bind time, not when it is created.
    private String readPercent = "50%";//头部显示的百分比
    // Set each time the fragment becomes visible and sent with the calendar statistics event when
    // an article is opened. It stays 0 if the fragment was never reported visible.
    private long visibleStartTime;


    // With this constructor dateText starts out null, so the first load formats a null date into
    // the URL unless a TextState event arrives first.
    public ReadCalendarFragment() {
    }

    // Stores the date only in a field, not in the arguments Bundle.
    public ReadCalendarFragment(String dateText) {
        this.dateText = dateText;
    }

    // Reads the user id fresh on every call, so a login or logout between calls is picked up. A
    // non-empty id hides the prompt and starts a load. An empty id shows the login prompt,
    // including the extra noLoginText hint that the not-read state hides.
    private void updateReadState() {
        userId = UserInfoStore.getUserId();
        if (StringUtils.isNotEmpty(userId)) {
            noReadLayout.setVisibility(View.GONE);
            loadReadHistory(userId, dateText);
        } else {
            noReadLayout.setVisibility(View.VISIBLE);
            noReadImage.setImageResource(R.drawable.calendar_no_read);
            noReadText.setText(R.string.my_read_calendar_login);
            noLoginText.setVisibility(View.VISIBLE);
        }
    }

    // Inflates with a null parent so the view is detached; onCreateView attaches it later. It uses
    // getActivity(), so it must run after the fragment is attached, which holds in onCreate.
    private void initViews() {
        contentView = getActivity().getLayoutInflater().inflate(
                R.layout.fragment_read_history_layout, null, false);
        dataStatusView = contentView.findViewById(R.id.mDataStatusView);
        noReadLayout = contentView.findViewById(R.id.no_read_layout);
        noReadImage = contentView.findViewById(R.id.no_read_img);
        noReadText = contentView.findViewById(R.id.no_read_text);

        noLoginText = contentView.findViewById(R.id.no_login_text);

        // The adapter is not set here; loadReadHistory sets a new one after each successful merge.
        recyclerView = contentView.findViewById(R.id.mLRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 根据userId和date加载阅读日历数据
     *
     * @param userId
     * @param date
     */
    private void loadReadHistory(final String userId, final String date) {
        // Clearing keeps the same list instance that any earlier adapter holds as its items. Old
        // rows and the header count therefore see the emptied list until a new adapter replaces
        // them.
        if (readList == null) {
            readList = new ArrayList<>();
        } else {
            readList.clear();
        }

        // The loading view is shown and the empty layout hidden before the request. Every response
        // path hides the loading view again.
        dataStatusView.setVisibility(View.VISIBLE);
        noReadLayout.setVisibility(View.GONE);
        // The URL template is filled with userId first and date second. Both callbacks below touch
        // views directly and end with the loading view hidden.
        NetContent.getStringWithPv(String.format(
                UserApi.HISTORY_READ_LIST_URL, userId, date),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Any exception from the cursor, the parser or the merge falls into the
                        // catch block, which shows the same empty state as a result with no rows.
                        try {
                            //先加载本地的阅读记录，再加载网络的
                            Cursor cursor = ApiUrls.queryReadCalendar(getActivity(), date, true);
                            // Walks the cursor from the last row back to the first, so rows come
                            // out in reverse query order. For example, rows A, B, C are added as
                            // C, B, A. Columns 0–3 fill author, newsId, commentCount and columnId.
                            // An empty column leaves that field at its default.
                            if (cursor.getCount() > 0) {
                                cursor.moveToLast();
                                NewsItem item = null;
                                while (!cursor.isBeforeFirst()) {
                                    item = new NewsItem();
                                    if (!TextUtils.isEmpty(cursor.getString(0))) {
                                        item.setAuthor(cursor.getString(0));
                                    }
                                    if (!TextUtils.isEmpty(cursor.getString(1))) {
                                        item.setNewsId(cursor.getString(1));
                                    }
                                    if (!TextUtils.isEmpty(cursor.getString(2))) {
                                        // Column 2 is tested for emptiness as a string before
                                        // being read as an int, so an empty value leaves the count
                                        // at its default instead of parsing it.
                                        item.setCommentCount(cursor.getInt(2));
                                    }
                                    if (!TextUtils.isEmpty(cursor.getString(3))) {
                                        item.setColumnId(cursor.getString(3));
                                    }
                                    readList.add(item);
                                    cursor.moveToPrevious();
                                }
                            }
                            // The cursor is closed before the server data is merged, so it is
                            // released whether or not the response holds items.
                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }


                            // With an empty response only the local rows remain in readList.
                            if (!TextUtils.isEmpty(response)) {
                                // The parser is given today's formatted day, not the requested
                                // date.
                                Map<String, Object> map = NewsParser.parseNewsPage(response,
                                        DateUtils2.formatDay(System.currentTimeMillis()));
                                if (map != null && !map.isEmpty()) {
                                    // The "list" entry is cast unchecked to ArrayList<NewsItem>; a
                                    // value of another type would throw and end in the catch
                                    // block.
                                    if (map.containsKey("list")) {
                                        List<NewsItem> slist = new ArrayList<>();
                                        if (slist.size() > 0) {
                                            slist.clear();
                                        }
                                        slist = ((ArrayList<NewsItem>) map
                                                .get("list"));
                                        if (slist != null && slist.size() > 0) {

                                            if (slist != null
                                                    && slist.size() > 0) {
                                                for (NewsItem item : slist) {
                                                    // The author with every "h" removed is the key used
                                                    // for local lookups; for example "h123" becomes
                                                    // "123". A server item is added only when no local
                                                    // entry exists for that key and date, so rows
                                                    // already added from the database are not
                                                    // duplicated. A null author throws here and leads to
                                                    // the empty state.
                                                    String items = item.getAuthor().replaceAll("h", "");
                                                    if (!ApiUrls.hasReadCalendarEntry(getActivity(), items, date, true)) {
                                                        readList.add(item);
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }
                            }

                            // A new adapter is built on every successful load rather than updating
                            // the old one. Its item list is this same readList.
                            if (readList != null && readList.size() > 0) {

                                dataStatusView.setVisibility(View.GONE);
                                ReadHistoryAdapter adapter = new ReadHistoryAdapter(getActivity(), readList);
                                // The wrapper adapter delivers the clicks. Each click position is
                                // passed straight to openArticle as an index into readList.
                                LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
                                recyclerView.setAdapter(lRecyclerViewAdapter);

                                lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener2() {

                                    @Override
                                    public void onItemLongClick(View view, int position) {

                                    }

                                    @Override
                                    public void onItemClick(View view, int position) {
                                        openArticle(position);
                                    }
                                });

                                // The percentage is only parsed when the merged list has rows. An
                                // empty result keeps the previous value.
                                readPercent = NewsParser.parseReadPercent(response);

                            } else {
                                // Both sources came back empty, so the not-read message replaces
                                // the loading view and the login hint is hidden.
                                dataStatusView.setVisibility(View.GONE);
                                noReadLayout.setVisibility(View.VISIBLE);
                                noLoginText.setVisibility(View.GONE);
                                noReadImage.setImageResource(R.drawable.calendar_no_read);
                                noReadText.setText(R.string.my_read_calendar_not);
                            }

                        } catch (Exception e) {
                            // On failure the partly built list is discarded and the not-read state
                            // is shown, as for an empty result.
                            e.printStackTrace();
                            readList.clear();
                            dataStatusView.setVisibility(View.GONE);
                            noReadLayout.setVisibility(View.VISIBLE);
                            noLoginText.setVisibility(View.GONE);
                            noReadImage.setImageResource(R.drawable.calendar_no_read);
                            noReadText.setText(R.string.my_read_calendar_not);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Local history is only read inside onResponse. On a network error the
                        // not-read state therefore appears even when the local store has rows for
                        // the date.
                        dataStatusView.setVisibility(View.GONE);
                        noReadLayout.setVisibility(View.VISIBLE);

                        noLoginText.setVisibility(View.GONE);
                        noReadImage.setImageResource(R.drawable.calendar_no_read);
                        noReadText.setText(R.string.my_read_calendar_not);
                    }
                });
    }


    /**
     * 打开文章
     */
    private void openArticle(int position) {
        // position comes from the list click listener and is used directly as an index into
        // readList.
        if (readList != null && readList.size() > 0) {

            // Reports a statistics event before anything else happens on a click.
            StatisticsUtil.onEvent(getActivity(),"1130");
            NewsItem item = readList.get(position);
            // A local record is only written when a session id is present and the author is not
            // "0". Items whose comment count is 6 or 10 are skipped. Opening the article below
            // happens in every case.
            if (!TextUtils.isEmpty(UserInfoStore.getSsid()) && !(item.getAuthor().equals("0"))) {

                if (!(""+item.getCommentCount()).equals("6") && !(""+item.getCommentCount()).equals("10") ){
                    // Uses the same "h"-stripped key as the merge step. The existence check passes
                    // an empty date, and the record is updated if found or inserted if not,
                    // stamped with the current date-time.
                    String id = item.getAuthor().replaceAll("h", "");
                    if (ApiUrls.hasReadCalendarEntry(getActivity(), id, "", false)) {
                        ApiUrls.updateReadCalendar(getActivity(), id, item.getNewsId(),
                                item.getCommentCount() + "", DateFormatUtils.getCurrentDateTime(), false);
                    } else {
                        ApiUrls.insertReadCalendar(getActivity(), id, item.getNewsId(),
                                item.getCommentCount() + "", DateFormatUtils.getCurrentDateTime(), false);
                    }
                }


            }
            // Runs whether or not the local record was written; the calendar event that follows
            // carries visibleStartTime.
            NewsNavigator.openArticle(getActivity(), item);
            /*日历事件上报*/
            EventReporter.sendFromEvent(CalendarStats.buildCalendarFromEvent(
                    "readhistory_calender", "more_article",
                    visibleStartTime));
        }
    }


    // The EventBus registration here pairs with the unregister in onDestroy, so events are
    // received for the fragment's whole lifetime, not just while its view exists.
    private void initData() {
        userId = UserInfoStore.getUserId();
        readList = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    // Tapping the empty or login prompt opens the login screen only when the fragment is attached
    // and no user is logged in. For a logged-in user the tap only refreshes userId.
    private void bindListeners() {
        noReadLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                userId = UserInfoStore.getUserId();
                if (isAdded() && !LoginHelper.isLoggedIn()) {//未登录
                    //跳登录页
                    LoginHelper.launchLogin(getActivity());
                }
            }
        });
    }

    // The order matters. initViews must run before updateReadState and bindListeners because both
    // touch the views. initData registers for events before the first load starts.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化数据
        initData();
        // 加载控件
        initViews();
        // 更新视图
        updateReadState();
        // 绑定监听事件
        bindListeners();
    }

    // A View can have only one parent, and adding an attached view again throws. Removing
    // contentView from its old container lets the same instance be returned when the view is
    // recreated.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    // Matches the registration done in initData.
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Delivered on the main thread because it updates views. An empty date in the event falls back
    // to the current date before the list is reloaded.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(TextState state) {
        if (state != null) {
            dateText = state.getText();
            if (StringUtils.isEmpty(dateText)) {
                dateText = DateFormatUtils.getCurrentDate();
            }
            updateReadState();
        }
    }

    // A login change triggers a reload. updateReadState then decides between the login prompt and
    // a request.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadHistoryLoginEvent(ReadHistoryLoginEvent event) {
        if (event != null) {
            updateReadState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Only the switch to visible records a time. Becoming hidden leaves the last start time in
    // place for later statistics events.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /*日历事件开始*/
        if (isVisibleToUser) {
            visibleStartTime = System.currentTimeMillis();
        }
    }

    // Renders readList with one of three row layouts chosen per item. The first row also carries
    // the header with the read count and percentage. The items field is the fragment's readList
    // itself, so the header count and the row count read the same list.
    private class ReadHistoryAdapter extends RecyclerView.Adapter<ReadHistoryAdapter.BaseHolder> {
        private Context context;
        private ArrayList<NewsItem> items;
        private boolean animate = true;
        /**
         * The view type constants 10, 3 and 1 equal the status values that getItemViewType maps
         * straight to them.
         */
        private final int noImageType = 10;
        private final int threeImageType = 3;
        private final int singleImageType = 1;
        private final int maxImageSize = 1000;


        public ReadHistoryAdapter(Context context, ArrayList<NewsItem> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Uses AppPaths.maxCounter when it is positive; otherwise it falls back to the display
         * height from the window manager.
         */
        private int screenHeight() {
            int screenh = AppPaths.maxCounter;
            if (screenh <= 0) {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager wm = (WindowManager) MAppliction.getInstance()
                        .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(dm);
                screenh = dm.heightPixels;
            }
            return screenh;
        }

        /**
         * Same as screenHeight, but uses AppPaths.counter and falls back to the display width.
         */
        private int screenWidth() {
            int screenw = AppPaths.counter;
            if (screenw <= 0) {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager wm = (WindowManager) MAppliction.getInstance()
                        .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(dm);
                screenw = dm.widthPixels;
            }
            return screenw;
        }

        /**
         * Picks the layout from the item's status, with a special case for status -1. There a
         * comment count of 6 selects three images only when at least three images exist. For
         * example, status -1, count 6 and two images gives singleImageType. A single-image result
         * with an empty getTime value becomes noImageType, because bindSingleImage uses that value
         * as the image URL. Every branch returns one of the three constants.
         */
        @Override
        public int getItemViewType(int position) {
            NewsItem item = (NewsItem) items.get(position);
            int type = item.getCommentCount();
            int showType = item.getStatus();
            int switchType = 1;
            switch (showType) {
                case 1:

                    switchType = singleImageType;
                    break;
                case 3:
                    switchType = threeImageType;
                    break;
                case -1:
                    if (type == 6) {
                        List<NewsImg> list = new ArrayList<>();
                        list = item.getImages();
                        if (list == null || list.size() < 3) {
                            switchType = singleImageType;
                        } else {
                            switchType = threeImageType;
                        }
                    } else {
                        switchType = singleImageType;
                    }
                    break;
                case 10:
                    switchType = noImageType;
                    break;
                default:
                    switchType = singleImageType;
                    break;
            }

            // 单图条目没有图片地址时按无图显示
            if (switchType == singleImageType) {
                if (StringUtils.isEmpty(item.getTime())) {
                    switchType = noImageType;
                }
            }

            return switchType;
        }


        /**
         * Loads each image's getImgAlt value as the URL into the three slots. URLs ending in
         * ".gif" also use the DATA disk cache strategy. A null or empty list loads nothing.
         */
        private void bindThreeImages(final BaseHolder holder, final int i) {
            ThreeImageHolder holderImg = (ThreeImageHolder) holder;
            NewsItem entity = (NewsItem) items.get(i);
            List<NewsImg> url = new ArrayList<>();
            url = entity.getImages();

            // 以 asBitmap 加载，gif 只显示首帧
            if (url != null && !url.isEmpty()) {
                int imageSize = url.size();
                // Exactly one non-null entry fills only the first slot; the other two keep
                // whatever a recycled holder last showed.
                if (imageSize == 1 && null != url.get(0)) {
                    if (!TextUtils.isEmpty(url.get(0).getImgAlt())
                            && url.get(0).getImgAlt().endsWith(".gif")) {
                        Glide.with(context).asBitmap().load(url.get(0).getImgAlt()).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().centerCrop()
                                .into(holderImg.firstImage);
                    } else {
                        Glide.with(context).asBitmap().load(url.get(0).getImgAlt()).thumbnail(0.1f)
                                .placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder)
                                .dontAnimate().centerCrop().into(holderImg.firstImage);
                    }

                } else if (imageSize == 2) {
                    // With two entries, each non-null entry fills its own slot and the third slot
                    // is left untouched.
                    if (null != url.get(0)) {
                        if (!TextUtils.isEmpty(url.get(0).getImgAlt())
                                && url.get(0).getImgAlt().endsWith(".gif")) {
                            Glide.with(context).asBitmap().load(url.get(0).getImgAlt()).diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .thumbnail(0.1f).centerCrop().placeholder(R.drawable.pdplaceholder).dontAnimate().error(R.drawable.pdplaceholder).into(holderImg.firstImage);
                        } else {
                            Glide.with(context).asBitmap().load(url.get(0).getImgAlt()).thumbnail(0.1f).centerCrop()
                                    .placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder)
                                    .dontAnimate().into(holderImg.firstImage);
                        }
                    }

                    if (null != url.get(1)) {
                        if (!TextUtils.isEmpty(url.get(1).getImgAlt())
                                && url.get(1).getImgAlt().endsWith(".gif")) {
                            Glide.with(context).asBitmap().load(url.get(1).getImgAlt()).diskCacheStrategy(DiskCacheStrategy.DATA).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(holderImg.secondImage);
                        } else {
                            Glide.with(context).asBitmap().load(url.get(1).getImgAlt()).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).centerCrop().dontAnimate().into(holderImg.secondImage);
                        }

                    }
                } else if (imageSize >= 3) {
                    // Three or more entries fill the three slots from the first three elements;
                    // extra images are ignored.
                    if (null != url.get(0)) {
                        if (!TextUtils.isEmpty(url.get(0).getImgAlt())
                                && url.get(0).getImgAlt().endsWith(".gif")) {
                            Glide.with(context).asBitmap().load(url.get(0).getImgAlt()).diskCacheStrategy(DiskCacheStrategy.DATA).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(holderImg.firstImage);
                        } else {
                            Glide.with(context).asBitmap().load(url.get(0).getImgAlt()).centerCrop().thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(holderImg.firstImage);
                        }
                    }

                    if (null != url.get(1)) {
                        if (!TextUtils.isEmpty(url.get(1).getImgAlt())
                                && url.get(1).getImgAlt().endsWith(".gif")) {
                            Glide.with(context).asBitmap().load(url.get(1).getImgAlt()).diskCacheStrategy(DiskCacheStrategy.DATA).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(holderImg.secondImage);
                        } else {
                            Glide.with(context).asBitmap().load(url.get(1).getImgAlt()).thumbnail(0.1f).centerCrop().placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(holderImg.secondImage);
                        }
                    }
                    if (null != url.get(2)) {
                        if (!TextUtils.isEmpty(url.get(2).getImgAlt())
                                && url.get(2).getImgAlt().endsWith(".gif")) {
                            Glide.with(context).asBitmap().load(url.get(2).getImgAlt()).diskCacheStrategy(DiskCacheStrategy.DATA).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(holderImg.thirdImage);
                        } else {
                            Glide.with(context).asBitmap().load(url.get(2).getImgAlt()).thumbnail(0.1f).centerCrop().placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(holderImg.thirdImage);
                        }

                    }

                } else {
                    // Reached only when the list holds exactly one entry and that entry is null,
                    // since every other size is handled above.
                    holderImg.imageLayout.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Uses the item's getTime value as the image URL. The thumbnail(0.1f) call shows a reduced
         * version while the full image loads. A blank value shows the placeholder drawable
         * instead.
         */
        private void bindSingleImage(final BaseHolder holder, final int i) {
            SingleImageHolder holderImg = (SingleImageHolder) holder;
            NewsItem item = (NewsItem) items.get(i);
            String imgUrl = item.getTime();

            if (StringUtils.isNotBlank(imgUrl)) {
                holderImg.image.setVisibility(View.VISIBLE);

                Glide.with(context).asBitmap().load(imgUrl).thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder).dontAnimate().centerCrop()
                        .into(holderImg.image);

                // A comment count of 9 shows the getCommentUrl text in the video-time label when
                // present. Every other case hides the label explicitly, because recycled holders
                // may still show it from an earlier item.
                if (item.getCommentCount() == 9) {
                    if (StringUtils.isNotEmpty(item.getCommentUrl())) {
                        holderImg.videoTime.setVisibility(View.VISIBLE);
                        holderImg.videoTime.setText(item.getCommentUrl());
                    } else {
                        holderImg.videoTime.setVisibility(View.GONE);
                    }
                } else {
                    holderImg.videoTime.setVisibility(View.GONE);
                }
            } else {
                holderImg.image.setVisibility(View.VISIBLE);
                holderImg.image.setImageResource(R.drawable.pdplaceholder);
            }

        }

        /**
         * Binds the fields shared by all layouts. The title comes from newsId, the comment label
         * from sortOrder, and the relative date from columnId. It then dispatches to the image
         * binder for the row's view type.
         */
        @Override
        public void onBindViewHolder(final BaseHolder holder, final int i) {
            NewsItem entity = (NewsItem) items.get(i);
            int type = entity.getCommentCount();
            String title = entity.getNewsId();
            int naNum = entity.getSortOrder();
            String date = entity.getColumnId();

            if (StringUtils.isNotBlank(title)) {
                holder.title.setText(title);
            }
            // Concatenating an int always yields digits, so only a zero count hides the label. For
            // example, 0 hides it and 12 shows "12评论".
            if (StringUtils.isEmpty("" + naNum) || naNum == 0) {
                holder.commentNum.setVisibility(View.GONE);
                holder.commentNum.setText(naNum + "");
            } else {
                holder.commentNum.setVisibility(View.VISIBLE);
                holder.commentNum.setText(naNum + "评论");
            }
            // The columnId string is turned into relative time text by DateUtils2.
            if (StringUtils.isNotBlank(date)) {
                String formatedDate = DateUtils2.formatTimeAgoFromString(date);
                holder.date.setText(formatedDate);
            }

            //设置header内容
            if (i == 0) {
                if (readList != null && readList.size() > 0) {
                    int readHistoryNum = readList.size();
                    holder.headerNum.setText(readHistoryNum + "");
                    holder.headerPercent.setText(readPercent);
                    holder.headerLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.headerLayout.setVisibility(View.GONE);
                }
                //隐藏首条下划线
                holder.itemLine.setVisibility(View.GONE);
            } else {
                // Explicitly hiding the header and showing the divider is needed because a holder
                // that once showed row 0 can be reused for any other row.
                holder.headerLayout.setVisibility(View.GONE);
                holder.itemLine.setVisibility(View.VISIBLE);
            }


            // The view type is recomputed from the item, matching the value used when this holder
            // was created.
            switch (getItemViewType(i)) {
                case singleImageType:
                    bindSingleImage(holder, i);
                    break;
                case threeImageType:
                    bindThreeImages(holder, i);
                    break;
                case noImageType:
                    break;
                default:
                    break;
            }
        }

        /**
         * Each layout gets its own holder type. The null return is never reached for values
         * produced by getItemViewType, which only returns these three constants.
         */
        @Override
        public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            switch (viewType) {
                case singleImageType:
                    return new SingleImageHolder(LayoutInflater.from(context).inflate(
                            R.layout.read_calendar_newslist_default_item, viewGroup, false));
                case threeImageType:
                    return new ThreeImageHolder(LayoutInflater.from(context).inflate(
                            R.layout.read_calendar_newslist_3_image_item, viewGroup, false));
                case noImageType:
                    return new NoImageHolder(LayoutInflater.from(context).inflate(
                            R.layout.read_calendar_newslist_no_image_item, viewGroup, false));
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getItemCount() {
            if (items != null && !items.isEmpty())
                return items.size();
            else {
                return 0;
            }
        }

        /**
         * Looks up the views present in all three row layouts, including the header views that
         * only row 0 makes visible.
         */
        class BaseHolder extends RecyclerView.ViewHolder {
            protected TextView title;
            protected RelativeLayout extraMsg;
            protected TextView date;
            protected TextView commentNum;
            protected LinearLayout itemLine;//分割线

            protected RelativeLayout headerLayout;//header内容，包括已阅读数和超过多少用户
            protected TextView headerNum;//已阅读数
            protected TextView headerPercent;//超过多少用户

            public BaseHolder(View view) {
                super(view);
                title = view.findViewById(R.id.stitle);

                extraMsg = view.findViewById(R.id.extra_msg);

                date = view.findViewById(R.id.sdate);
                commentNum = view.findViewById(R.id.comment_num);

                itemLine = view.findViewById(R.id.item_line);

                headerLayout =  view.findViewById(R.id.read_history_head_layout);
                headerNum =  view.findViewById(R.id.read_history_head_num_text);
                headerPercent =  view.findViewById(R.id.read_history_head_percent_text);
            }

        }

        /**
         * Sizes the image from the screen when the holder is created. The width is
         * screenWidth*216/720 and the height is screenHeight/1280*140. For example, 1080×1920
         * gives 324×210 pixels.
         */
        class SingleImageHolder extends BaseHolder {
            protected ImageView image;
            private RelativeLayout imageLayout;
            private TextView videoTime;//视频时长

            public SingleImageHolder(View view) {
                super(view);
                image =  view.findViewById(R.id.image);
                imageLayout =  view.findViewById(R.id.image_layout);
                videoTime =  view.findViewById(R.id.video_time);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
                params.width = (int) (screenWidth() * 216 / 720f);
                params.height = (int) (screenHeight() / 1280f * 140);
                image.setLayoutParams(params);
            }
        }

        /**
         * All three images get the same size, computed once per holder from the screen width.
         */
        class ThreeImageHolder extends BaseHolder {
            private LinearLayout imageLayout;
            private int imageWidth = 0;
            private int imageHeight = 0;
            private int spare = 0;
            private ImageView firstImage;
            private ImageView secondImage;
            private ImageView thirdImage;

            public ThreeImageHolder(View view) {
                super(view);
                imageLayout =  view
                        .findViewById(R.id.img_layout);
                firstImage =  view.findViewById(R.id.imga);
                secondImage =  view.findViewById(R.id.imgb);
                thirdImage =  view.findViewById(R.id.imgc);

                LinearLayout.LayoutParams firstImageParameter = (LinearLayout.LayoutParams) firstImage
                        .getLayoutParams();
                LinearLayout.LayoutParams secondImageParameter = (LinearLayout.LayoutParams) secondImage
                        .getLayoutParams();
                LinearLayout.LayoutParams thirdImageParameter = (LinearLayout.LayoutParams) thirdImage
                        .getLayoutParams();
                // 三张图宽度
                spare = screenWidth();
                // The width subtracts 30*2 pixels before splitting by three, and the height
                // follows a 216:140 ratio minus 2. For example, a 1080 width gives (1080-60)/3 =
                // 340, and 340*140/216 = 220, minus 2 gives 218.
                imageWidth = (spare - 30 * 2) / 3;
                imageHeight = imageWidth * 140 / 216 - 2;
                thirdImageParameter.width = imageWidth;
                secondImageParameter.width = imageWidth;
                firstImageParameter.width = imageWidth;
                thirdImageParameter.height = imageHeight;
                secondImageParameter.height = imageHeight;
                firstImageParameter.height = imageHeight;

                firstImage.setLayoutParams(firstImageParameter);
                firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                secondImage.setLayoutParams(secondImageParameter);
                secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thirdImage.setLayoutParams(thirdImageParameter);
                thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        /**
         * Used for rows with no image; it binds only the shared views from BaseHolder.
         */
        class NoImageHolder extends BaseHolder {

            public NoImageHolder(View view) {
                super(view);
            }
        }
    }

}
