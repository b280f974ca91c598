/*
 * Loads and shows the major tech events for one day. onCreate inflates the fragment's own view
 * tree, registers with EventBus and requests the list for `date` through NetContent. The JSON
 * reply is parsed into MajorEvent objects carrying their news items, then shown in a RecyclerView
 * through MajorEventAdapter wrapped in WrapperRecyclerAdapter; an empty or failed reply shows a
 * dated empty hint instead. A DateChangeEvent replaces `date` and requests again. Tapping a row
 * opens MajorEventDetailActivity and reports statistics that include the time the fragment last
 * became visible.
 */
package com.obtavel.android.personal.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.calendar.event.DateChangeEvent;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.MajorEvent;
import com.obtavel.android.renew.news.ui.MajorEventDetailActivity;
import com.obtavel.android.statistics.StatisticsReporter;
import com.obtavel.android.statistics.event.EventInfoFactory;
import com.obtavel.android.ui.recyleview.recyclerview.WrapperRecyclerAdapter;
import com.obtavel.android.ui.widget.listener.OnItemClickListener;
import com.obtavel.android.util.DateFormatUtils;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ValidFragment is the lint check that flags fragments with non-default constructors, which this
 * class has.
 */
@SuppressLint({ "ValidFragment" , "NewApi" })
public class MajorEventFragment extends Fragment {

    private DataStatusView dataStatusView;
    private MajorEventAdapter adapter;

    private View rootView;
    private RecyclerView eventList;

    // Filled with year, month and day after a leading zero has been stripped from month and day.
    // For example, "2021", "3" and "5" give the header shown above the first row.
    private final String titleFormat = "%s年%s月%s日重点科技事件";
    private LinearLayout noEventLayout;
    private TextView noEventText;
    // Takes only month and day, with the same zero stripping as the header.
    private final String emptyTextFormat = "%s月%s日还没有科技事件~";
    // Holds the most recently parsed list. Each request replaces it, and the click listener reads
    // it to pick the tapped event, so it must match the list handed to the adapter.
    private ArrayList<MajorEvent> events;
    // Split on "-" into year, month and day by setHeadText and showNoEventText. It stays null with
    // the no-argument constructor until a DateChangeEvent sets it.
    private String date;
    
    // Zero until the fragment is first shown; sent with the click statistics.
    private long visibleStartTime;

    public MajorEventFragment() {
    }

    // Stores the day whose events onCreate loads.
    public MajorEventFragment(String date) {
        this.date = date;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. initViews must run before reloadEvents, because requestEvents
        // immediately toggles dataStatusView and noEventLayout.
        initData();
        initViews();
        reloadEvents();
        initState();
    }

    private void initState() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is built once in onCreate and reused, so it may still sit in the parent from an
        // earlier onCreateView; it is removed from that parent first so it can be attached
        // again.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // The container is never used for inflation, since rootView was inflated with no parent in
        // initViews.
        return rootView;
    }

    private void initData() {
        events = new ArrayList<MajorEvent>();
        // Registered for the whole fragment lifetime and paired with unregister in onDestroy. Date
        // changes are therefore received even while no view is attached.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        // Uses the activity's inflater, so getActivity must already be non-null when onCreate
        // runs.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_major_event_layout, null, false);
        dataStatusView = rootView.findViewById(R.id.mDataStatusView);
        noEventLayout = rootView.findViewById(R.id.no_event_layout);
        noEventText = rootView.findViewById(R.id.no_event_text);

        eventList = rootView.findViewById(R.id.mLRecyclerView);
        eventList.setLayoutManager(new LinearLayoutManager(getActivity()));
        eventList.setItemAnimator(new DefaultItemAnimator());
        adapter = new MajorEventAdapter(getActivity());
        // This first adapter has no list, so getItemCount returns 0 until showEvents installs a
        // filled adapter.
        WrapperRecyclerAdapter refreshHeaderAdapter = new WrapperRecyclerAdapter(getActivity(), adapter);
        eventList.setAdapter(refreshHeaderAdapter);
    }

    private void reloadEvents() {
        requestEvents(date);
    }

    // 请求日历重点新闻事件列表信息
    private void requestEvents(String date) {
        if (events == null) {
            events = new ArrayList<MajorEvent>();
        } else {
            events = new ArrayList<MajorEvent>();
        }
        // The list is replaced with an empty one and the loading status shown before the request. An empty response
        // body returns early and leaves these views as they are.
        showDataStatus();
        hideNoEventLayout();
        // The endpoint template is filled with "2" and the date. Volley delivers both listeners on
        // the main thread, where the view toggling below runs.
        NetContent.get(String.format(NewsAccessor.CALENDAR_MAJOREVENT_URL, "2", date),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            // parseEvents returns null when "event" is missing or empty, which
                            // leads to the empty hint. Any parse exception is caught and printed,
                            // and the empty hint is shown.
                            events = parseEvents(response);
                            if (events != null && !events.isEmpty()) {
                                showEvents(events);
                            } else {
                                hideDataStatus();
                                hideEventList();
                                showNoEventText();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideDataStatus();
                            hideEventList();
                            showNoEventText();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        // A network failure produces the same empty hint as a reply with no
                        // events.
                        hideDataStatus();
                        hideEventList();
                        showNoEventText();
                    }
                });
    }

    // Binds one MajorEvent per row and shows the dated header only on the first row.
    private class MajorEventAdapter extends RecyclerView.Adapter<MajorEventAdapter.EventViewHolder> {
        private Context context;
        private ArrayList<MajorEvent> events;

        /**
         * Must be a compile-time constant because onCreateViewHolder uses it as a case label.
         * getItemViewType returns it for every position.
         */
        private final int viewType = 1;

        class EventViewHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private TextView introduction;
            private TextView time;
            private TextView place;
            private RelativeLayout headLayout;
            private TextView headText;

            public EventViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.event_title_detail);
                introduction = itemView.findViewById(R.id.event_introduction_detail);
                time = (TextView) itemView.findViewById(R.id.event_time_detail);
                place = itemView.findViewById(R.id.event_place_detail);
                headLayout = itemView.findViewById(R.id.major_event_head_layout);
                headText = itemView.findViewById(R.id.major_event_head_text);
            }

        }

        public MajorEventAdapter(Context context) {
            this.context = context;
        }

        public MajorEventAdapter(Context context, ArrayList<MajorEvent> events) {
            this.context = context;
            this.events = events;
        }

        @Override
        public int getItemViewType(int position) {
            return viewType;
        }

        @Override
        public EventViewHolder onCreateViewHolder(ViewGroup parent, int tyoe) {
            EventViewHolder viewHolder = null;
            // The default branch yields null, but it cannot be reached because only viewType is
            // ever reported.
            switch (tyoe) {
            case viewType:
                viewHolder = new EventViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.fragment_major_event_detail_item, parent, false));
                break;
            default:
                break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(EventViewHolder holder, int position) {
            // events is null in the adapter built without a list, but getItemCount then reports 0
            // rows, so this method is not called.
            final MajorEvent event = events.get(position);
            if (event != null) {
                if (position == 0) {
                    holder.headLayout.setVisibility(View.VISIBLE);
                    setHeadText(holder, date);
                } else {
                    // Holders are recycled, so the header is hidden again here. Otherwise a holder
                    // that once showed row 0 would keep its header elsewhere.
                    holder.headLayout.setVisibility(View.GONE);
                }
                holder.title.setText(event.getTitle());
                holder.introduction.setText(event.getDetail());
                holder.place.setText(event.getPlace());
                holder.time.setText(event.getTime());
            }
        }

        @Override
        public int getItemCount() {
            if (events != null && !events.isEmpty()) {
                return events.size();
            }
            return 0;
        }

        /**
         * Splits the date on "-" and removes one leading zero from month and day when the part is
         * longer than one character. For example, "2021-03-05" becomes year "2021", month "3" and
         * day "5", while a lone "0" stays "0". The title parameter is then reused for the
         * formatted header.
         */
        private void setHeadText(EventViewHolder holder, String title) {
            if (holder.headLayout != null && holder.headText != null) {
                String[] date = title.split("-");
                String year = date[0];
                String month = date[1].trim();
                String day = date[2].trim();
                if (month.length() > 1) {
                    if (month.substring(0, 1).equals("0")) {
                        month = month.substring(1, month.length());
                    }
                }
                if (day.length() > 1) {
                    if (day.substring(0, 1).equals("0")) {
                        day = day.substring(1, day.length());
                    }
                }
                title = String.format(titleFormat, year, month, day);
                holder.headText.setText(title);
            }
        }
    }

    private void showEvents(ArrayList<MajorEvent> allEvents) {
        hideNoEventLayout();
        hideDataStatus();
        showEventList();
        // Each successful reply gets a new adapter and wrapper rather than updating the old one,
        // and the click listener is attached to the new wrapper.
        adapter = new MajorEventAdapter(getActivity(), allEvents);
        WrapperRecyclerAdapter wrapperAdapter = new WrapperRecyclerAdapter(getActivity(), adapter);
        eventList.setAdapter(wrapperAdapter);

        wrapperAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemLongClick(View v, int position) {

            }

            @Override
            public void onItemClick(View v, int position) {
                // The bounds check uses the events field, which onResponse assigned to the same
                // list just given to the adapter.
                if (events != null && events.size() > position) {
                    // The same event id "1123" goes to two analytics calls, followed by a
                    // StatisticsReporter record carrying visibleStartTime.
                    MobclickAgent.onEvent(getActivity(), "1123");
                    MajorEvent event = events.get(position);
                    Intent intent = new Intent(getActivity(), MajorEventDetailActivity.class);
                    // Passing MajorEvent as an extra requires it to be Serializable or Parcelable.
                    intent.putExtra("major_event", event);
                    startActivity(intent);
                    StatisticsUtil.onEvent(getActivity(), "1123");
                    StatisticsReporter.send(EventInfoFactory.create("event_calender", "more_article", visibleStartTime));
                }
            }
        });
    }

    private void showNoEventText() {
        // requestEvents hides this layout before every request, so the hint text is rebuilt for
        // the current date each time a reply ends up here.
        if (noEventLayout.getVisibility() != View.VISIBLE) {
            noEventLayout.setVisibility(View.VISIBLE);
            String[] dateArr = date.split("-");
            // Dates that do not split into exactly three parts leave the previous text in place.
            // For example, "2021-03-05" gives month "3" and day "5" for emptyTextFormat.
            if (dateArr.length == 3) {
                String year = dateArr[0];
                String month = dateArr[1].trim();
                String day = dateArr[2].trim();
                if (month.length() > 1) {
                    if (month.substring(0, 1).equals("0")) {
                        month = month.substring(1, month.length());
                    }
                }
                if (day.length() > 1) {
                    if (day.substring(0, 1).equals("0")) {
                        day = day.substring(1, day.length());
                    }
                }
                String emptyHintText = String.format(emptyTextFormat, month, day);
                noEventText.setText(emptyHintText);
            }
        }
    }

    // These visibility helpers call setVisibility only when the state actually changes.
    private void hideNoEventLayout() {
        if (noEventLayout.getVisibility() != View.GONE) {
            noEventLayout.setVisibility(View.GONE);
        }
    }

    private void showEventList() {
        if (eventList.getVisibility() != View.VISIBLE) {
            eventList.setVisibility(View.VISIBLE);
        }
    }

    private void showDataStatus() {
        if (dataStatusView.getVisibility() != View.VISIBLE) {
            dataStatusView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEventList() {
        if (eventList.getVisibility() != View.GONE) {
            eventList.setVisibility(View.GONE);
        }
    }

    private void hideDataStatus() {
        if (dataStatusView.getVisibility() != View.GONE) {
            dataStatusView.setVisibility(View.GONE);
        }
    }

    // 解析科技事件列表数据
    private ArrayList<MajorEvent> parseEvents(String response) throws Exception {
        JSONObject topObj = new JSONObject(response);
        // Returns null when "event" is absent, not an array or empty; the caller turns that into
        // the empty hint. Array entries that are not objects are skipped, and fields missing from
        // an entry are left unset.
        if (topObj.has("event")) {
            JSONArray eventArr = topObj.optJSONArray("event");
            if (eventArr != null && eventArr.length() > 0) {
                ArrayList<MajorEvent> tempEvents = new ArrayList<MajorEvent>();
                for (int i = 0; i < eventArr.length(); i++) {
                    JSONObject eventObj = eventArr.optJSONObject(i);
                    if (eventObj != null) {
                        MajorEvent event = new MajorEvent();
                        if (eventObj.has("title")) {
                            event.setTitle(eventObj.optString("title"));
                        }
                        if (eventObj.has("detail")) {
                            event.setDetail(eventObj.optString("detail"));
                        }
                        if (eventObj.has("place")) {
                            event.setPlace(eventObj.optString("place"));
                        }
                        if (eventObj.has("live")) {
                            // News from "live", "doc", "video" and "topic" is appended to one list
                            // on the event, always in that order, so live items come first.
                            ArrayList<MajorEvent.NewsItem> newsItems = parseNewsItems(event, eventObj, "live");
                            if (newsItems != null && !newsItems.isEmpty()) {
                                event.getNewsList().addAll(newsItems);
                            }
                        }
                        if (eventObj.has("doc")) {
                            ArrayList<MajorEvent.NewsItem> newsItems = parseNewsItems(event, eventObj, "doc");
                            if (newsItems != null && !newsItems.isEmpty()) {
                                event.getNewsList().addAll(newsItems);
                            }
                        }
                        if (eventObj.has("video")) {
                            ArrayList<MajorEvent.NewsItem> newsItems = parseNewsItems(event, eventObj, "video");
                            if (newsItems != null && !newsItems.isEmpty()) {
                                event.getNewsList().addAll(newsItems);
                            }
                        }
                        if (eventObj.has("topic")) {
                            ArrayList<MajorEvent.NewsItem> newsItems = parseNewsItems(event, eventObj, "topic");
                            if (newsItems != null && !newsItems.isEmpty()) {
                                event.getNewsList().addAll(newsItems);
                            }
                        }
                        if (eventObj.has("date")) {
                            // Copies only startTime and endTime; a "date" value that is not an
                            // object is ignored.
                            parseDate(eventObj, event);
                        }
                        tempEvents.add(event);
                    }
                }
                return tempEvents;
            }
        }
        return null;
    }

    private void parseDate(JSONObject eventObj, MajorEvent event) {
        JSONObject dateObj = eventObj.optJSONObject("date");
        if (dateObj != null) {
            if (dateObj.has("startTime")) {
                event.setStartTime(dateObj.optString("startTime"));
            }
            if (dateObj.has("endTime")) {
                event.setEndTime(dateObj.optString("endTime"));
            }
        }
    }

    // Keeps the text between the first "-" and the first space. For example, "2021-03-05 10:00"
    // gives start 5 and end 10, so the result is "03-05". The start index is never below 0 because
    // 1 is added to indexOf, so the input is returned unchanged when no space follows the first
    // "-" or when there is no space at all.
    private String parseTime(String time) {
        String finalTime = time;
        int timeStartIndex = time.indexOf("-") + 1;
        int timeEndIndex = time.indexOf(" ");
        if (timeStartIndex >= 0 && timeStartIndex <= timeEndIndex && timeEndIndex <= time.length()) {
            finalTime = time.substring(timeStartIndex, timeEndIndex);
        }
        return finalTime;
    }

    // 解析视频等信息
    private ArrayList<MajorEvent.NewsItem> parseNewsItems(MajorEvent event, JSONObject eventObj, String newsType) {
        if (eventObj.has(newsType)) {
            JSONArray newsArr = eventObj.optJSONArray(newsType);
            if (newsArr != null && newsArr.length() > 0) {
                ArrayList<MajorEvent.NewsItem> newsItems = new ArrayList<MajorEvent.NewsItem>();
                for (int j = 0; j < newsArr.length(); j++) {
                    JSONObject newsObj = newsArr.optJSONObject(j);
                    if (newsObj != null) {
                        // Each NewsItem is an inner-class instance bound to the event it belongs
                        // to.
                        MajorEvent.NewsItem newsItem = event.new NewsItem();
                        if (newsObj.has("title")) {
                            newsItem.setTitle(newsObj.optString("title"));
                        }
                        if (newsObj.has("pic")) {
                            newsItem.setPic(newsObj.optString("pic"));
                        }
                        if (newsObj.has("docId")) {
                            newsItem.setDocId(newsObj.optString("docId"));
                        }
                        if (newsObj.has("pubtime")) {
                            newsItem.setPubTime(parseTime(newsObj.optString("pubtime")));
                        }
                        // For the four keys parseEvents passes in, the stored type always equals
                        // the JSON key it came from.
                        if (newsType.equals("live")) {
                            newsItem.setType("live");
                        } else if (newsType.equals("doc")) {
                            newsItem.setType("doc");
                        } else if (newsType.equals("video")) {
                            newsItem.setType("video");
                        } else if (newsType.equals("topic")) {
                            newsItem.setType("topic");
                        }
                        newsItems.add(newsItem);
                    }
                }
                return newsItems;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData. Without it, EventBus would keep delivering to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(DateChangeEvent pro) {
        if (pro != null) {
            date = pro.getDate();
            if (StringUtils.isEmpty(date)) {
                date = DateFormatUtils.getCurrentDate();
            }
            requestEvents(date);
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the moment of becoming visible is recorded; hiding the fragment does not reset the
        // value.
        if(isVisibleToUser){
            visibleStartTime = System.currentTimeMillis();
        }
    }
}
