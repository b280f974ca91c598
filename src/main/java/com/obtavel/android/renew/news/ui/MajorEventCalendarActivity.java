/*
 * Shows a month calendar of highlighted events, marks the days that have events, and lists the
 * events of a chosen day. onCreate starts two background loads: DateLoadTask fetches the event
 * days of the shown month, and EventLoadTask fetches today's events. Month changes from the arrow
 * buttons or the calendar go through onMonthChanged, which resets currentMonth and fetches that
 * month's days. Only results whose request still matches currentMonth are used. A day tap loads
 * events only if the day is in eventDates. Otherwise the empty view is shown, and tapping a listed
 * event opens MajorEventDetailActivity.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.api.MajorEventApi;
import com.obtavel.android.renew.news.model.MajorEvent;
import com.obtavel.android.renew.news.model.MajorEvent.RelatedContent;
import com.obtavel.android.ui.calendar.view.CalendarView;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类名称：MajorEventCalendarActivity
 * 功能描述：重点科技事件
 */
public class MajorEventCalendarActivity extends ZHActivity implements
        View.OnClickListener, CalendarView.OnCalendarClickListener, CalendarView.OnCalendarDateChangedListener {
    private TextView titleView;
    private ImageView lastMonthButton;
    private ImageView nextMonthButton;
    private TextView currentDateView;
    private CalendarView calendarView;
    private ListView eventListView;
    private DataStatusView loadingView;
    private View emptyView;

    /**
     * Backing list for EventAdapter, cleared and refilled in place by showEvents so the adapter
     * keeps the same reference.
     */
    private List<MajorEvent> events;
    /**
     * Days of the shown month that have events, as "yyyy-MM-dd" strings; replaced by
     * markEventDates and checked by onDateSelected before any event request.
     */
    private List<String> eventDates;

    /**
     * Created on the first non-empty result; later results only call notifyDataSetChanged.
     */
    private EventAdapter adapter;
    /**
     * Inflated once by showEvents; headerTitleView inside it is what updateHeader writes to.
     */
    private View headerView;
    private TextView headerTitleView;

    /**
     * Month on display as "yyyy-MM"; DateLoadTask compares its request date against this to drop
     * answers for a month the user has left.
     */
    private String currentMonth;
    /**
     * Filled with year, month and day in that order by updateHeader.
     */
    private final String titleFormat = "%s年%s月%s日重点科技事件";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_event_calendar_layout);

        // initData must run before the loads below, because DateLoadTask reads currentMonth when
        // its result arrives.
        initData();
        initViews();
        // Listeners are bound after initViews, since every view they are set on is looked up
        // there.
        bindListeners();

        // Both loads use today's date and run as separate tasks, so the day marks and the event
        // list can arrive in either order.
        loadEventDates();
        loadTodayEvents();
    }

    @Override
    public void onClick(View v) {
        // The title view doubles as the back control here, because initViews hides the regular
        // back view.
        switch (v.getId()) {
            case R.id.title:
                finish();
                break;
            case R.id.btn_last_month:
                goToPreviousMonth();
                break;
            case R.id.btn_next_month:
                goToNextMonth();
                break;
        }
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // java.util.Date counts years from 1900 and months from 0, so the 1-based month from the
        // calendar is shifted down before formatting, e.g. month 3 becomes 2.
        Date d = new Date();
        d.setYear(year - 1900);
        d.setMonth(month - 1);
        d.setDate(day);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(d);
        // Avoids a network request for days the month's date list did not name; the string must
        // match the server's format exactly, since contains uses equals.
        if (eventDates.contains(date)) {
            loadEvents(date);
        } else {
            // No request is made here, so loading is hidden directly to cover a load that may
            // still be showing it.
            hideEventList();
            hideLoading();
            showEmptyView();
        }
    }

    @Override
    public void onMonthChanged(int year, int month) {
        showYearMonth(year, month);

        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-");

        // Pads the month to two digits so it matches the "yyyy-MM" of initData, e.g. 3 becomes
        // "03" and 11 stays "11".
        if (month >= 10) {
            sb.append(month);
        } else {
            sb.append("0").append(month);
        }
        // currentMonth is set before the request starts; a DateLoadTask still running for the old
        // month then fails isCurrentMonth and its result is dropped.
        currentMonth = sb.toString();
        // The request needs a full day, so the first of the month is appended; currentMonth was
        // taken before this and keeps only "yyyy-MM".
        loadEventDates(sb.append("-01").toString());
    }


    /**
     * 初始化data
     */
    private void initData() {
        events = new ArrayList<>();
        eventDates = new ArrayList<>();

        Date d = new Date(System.currentTimeMillis());
        // Month part only, so isCurrentMonth can match it inside any "yyyy-MM-dd" of the same
        // month.
        currentMonth = new SimpleDateFormat("yyyy-MM").format(d);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleView = findViewById(R.id.title);
        lastMonthButton = findViewById(R.id.btn_last_month);
        nextMonthButton = findViewById(R.id.btn_next_month);
        currentDateView = findViewById(R.id.text_current_date);
        calendarView = findViewById(R.id.calendar);
        eventListView = findViewById(R.id.list_events);
        loadingView = findViewById(R.id.loading);
        emptyView = findViewById(R.id.nothing_ui);

        // The layout's title text is cleared here.
        titleView.setText("");
        findViewById(R.id.back).setVisibility(View.GONE);

        setCurrentDate();
        setCalendarMaxDay();
    }

    /**
     * 显示当前日期
     */
    private void setCurrentDate() {
        Date d = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("");
        currentDateView.setText(format.format(d));
    }

    /**
     * 设置日历可点击的最大日期
     */
    private void setCalendarMaxDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // d stays null if parse throws ParseException, and that value is passed on to the calendar
        // as is.
        Date d = null;
        try {
            d = format.parse("");
        } catch (ParseException e) {
        }
        calendarView.setCalendarMaxDay(d);
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        titleView.setOnClickListener(this);
        lastMonthButton.setOnClickListener(this);
        nextMonthButton.setOnClickListener(this);
        calendarView.setOnCalendarClickListener(this);
        calendarView.setOnCalendarDateChangedListener(this);
    }

    /**
     * 上一个月
     */
    private void goToPreviousMonth() {
        calendarView.lastMonth();
    }

    /**
     * 下一个月
     */
    private void goToNextMonth() {
        calendarView.nextMonth();
    }

    /**
     * 显示当前年月
     *
     * @param year  年
     * @param month 月
     */
    private void showYearMonth(int year, int month) {
        currentDateView.setText(year + "" + month + "");
    }

    /**
     * 日历标记有事件的日期
     *
     * @param dates
     */
    private void markEventDates(List<String> dates) {
        // The list is replaced rather than merged, so days from an earlier month do not stay
        // selectable.
        eventDates.clear();
        eventDates.addAll(dates);

        // The same list is given to the calendar for drawing, keeping the visible marks and the
        // clickable days in step.
        calendarView.markDates(dates, 0);
    }

    /**
     * 显示事件列表
     *
     * @param events
     */
    private void showEvents(List<MajorEvent> events) {
        // Visibility is switched before the data swap so the empty view and spinner from an
        // earlier request never overlap the list.
        hideEmptyView();
        hideLoading();
        showEventList();

        this.events.clear();
        this.events.addAll(events);

        // The header is added only once and before the adapter is first set, which older ListView
        // versions require; later calls reuse it.
        if (eventListView.getHeaderViewsCount() == 0) {
            headerView = getLayoutInflater().inflate(R.layout.major_event_head_layout, eventListView, false);
            headerTitleView = headerView.findViewById(R.id.title);
            eventListView.addHeaderView(headerView);
        }
        if (adapter == null) {
            adapter = new EventAdapter();
            eventListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新头部标题
     *
     * @param date
     */
    private void updateHeader(String date) {
        // Expects "yyyy-MM-dd"; fewer than three dash-separated parts would throw
        // ArrayIndexOutOfBoundsException. Callers only pass dates that passed isValidDate.
        String[] split = date.split("-");
        String year = split[0];
        String month = split[1].trim();
        String day = split[2].trim();
        // Strips one leading zero so the title reads naturally, e.g. "yyyy-03-05" gives month "3"
        // and day "5"; a lone "0" is kept because of the length check.
        if (month.length() > 1 && month.substring(0, 1).equals("0")) {
            month = month.substring(1, month.length());
        }
        if (day.length() > 1 && day.substring(0, 1).equals("0")) {
            day = day.substring(1, day.length());
        }

        // headerTitleView exists only after showEvents has run once, which is why onEventsLoaded
        // calls showEvents first.
        headerTitleView.setText(String.format(titleFormat, year, month, day));
    }

    /**
     * Reads the activity's events list directly; position indexes that list, and each row shows
     * only the event title.
     */
    private class EventAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (events != null && !events.isEmpty()) {
                return events.size();
            } else {
                return 0;
            }

        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard view recycling: a new row is inflated only when none is offered, and the
            // holder saved in its tag avoids repeated findViewById calls.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_major_event, parent, false);

                TextView titleView = convertView.findViewById(R.id.title);

                holder = new ViewHolder();
                holder.titleView = titleView;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final MajorEvent event = events.get(position);

            holder.titleView.setText(event.getTitle());

            // The listener is set again on each bind, because a recycled row would otherwise open
            // the event it showed before.
            setItemClick(convertView, event);

            return convertView;
        }

        private void setItemClick(View view, final MajorEvent event) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MajorEventCalendarActivity.this, MajorEventDetailActivity.class);
                    // The whole MajorEvent, with its related contents, travels in the intent, so
                    // it must be Serializable or Parcelable for this putExtra overload to compile.
                    intent.putExtra("major_event", event);
                    startActivity(intent);
                    StatisticsUtil.onEvent(MajorEventCalendarActivity.this, "1123");
                }
            });
        }

        private class ViewHolder {
            private TextView titleView;
        }
    }

    /**
     * 加载一个日期列表
     */
    private void loadEventDates() {
        // Uses today, which falls in the month initData stored, so the first result passes
        // isCurrentMonth.
        loadEventDates(getToday());
    }

    private void loadEventDates(String date) {
        // Only dates that parse as "yyyy-MM-dd" start a request; invalid input is ignored silently
        // with no loading or empty view shown.
        if (isValidDate(date)) {
            DateLoadTask task = new DateLoadTask();
            task.execute(date);
        }
    }

    /**
     * 加载当天数据
     */
    private void loadTodayEvents() {
        // Loads today's list regardless of whether today is in eventDates, since that list may not
        // have arrived yet.
        loadEvents(getToday());
    }

    private void loadEvents(String date) {
        if (isValidDate(date)) {
            EventLoadTask task = new EventLoadTask();
            task.execute(date);
        }
    }

    /**
     * yyyy-MM-dd 格式判断
     *
     * @param date
     * @return
     */
    private boolean isValidDate(String date) {
        // SimpleDateFormat is lenient by default and parse reads only a leading part of the text,
        // so out-of-range values or trailing text can still pass; a null date throws inside the
        // try and gives false.
        boolean convertSuccess = true;

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.parse(date);

        } catch (Exception e) {
            convertSuccess = false;
        }

        return convertSuccess;
    }


    private String getToday() {
        Date d = new Date(System.currentTimeMillis());
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private void showEventList() {
        // Each visibility helper writes only on a real change, so calling them repeatedly in any
        // order is harmless.
        if (eventListView.getVisibility() != View.VISIBLE) {
            eventListView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEventList() {
        if (eventListView.getVisibility() != View.GONE) {
            eventListView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        if (emptyView.getVisibility() != View.VISIBLE) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 请求日期列表的异步任务
     */
    private class DateLoadTask extends AsyncTask {
        private final String requestType = "1";

        /**
         * Set on the background thread in requestDates and read later by isCurrentMonth.
         */
        private String date;

        @Override
        protected Object doInBackground(Object[] params) {
            return requestDates((String) params[0]);
        }

        /**
         * Runs on the background thread; any exception, from the request or the JSON, leaves dates
         * null.
         */
        protected List<String> requestDates(String... params) {
            List<String> dates = null;

            try {
                date = params[0];
                String json = MajorEventApi.request("", date);

                // The month check is made after the network call returns, so a user who changed
                // month during the request gets no stale marks.
                if (isCurrentMonth()) {
                    dates = parseDates(json);
                }
            } catch (Exception e) {
            }

            return dates;
        }

        @Override
        protected void onPostExecute(Object o) {
            onDatesLoaded((List<String>) o);
        }

        protected void onDatesLoaded(List<String> dates) {
            // Called from onPostExecute on the main thread, so markEventDates may touch the views.
            super.onPostExecute(dates);
            // A null or empty result leaves the existing marks and eventDates as they were.
            if (dates != null && !dates.isEmpty()) {
                markEventDates(dates);
            }
        }

        /**
         * 是否是当月判断
         *
         * @return
         */
        private boolean isCurrentMonth() {
            // Plain substring test: a request date "yyyy-MM-01" matches currentMonth "yyyy-MM" of
            // the same month only.
            return !TextUtils.isEmpty(currentMonth) && date.contains(currentMonth);
        }

        /**
         * Reads the "result" array as date strings and skips empty entries; a missing or empty
         * array yields an empty list, not null.
         */
        private List<String> parseDates(String json) throws Exception {
            List<String> dates = new ArrayList<>();

            JSONObject object = new JSONObject(json);
            if (object.has("result")) {
                JSONArray array = object.optJSONArray("result");
                if (array != null && array.length() > 0) {
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        String path = array.optString(i);
                        if (!TextUtils.isEmpty(path)) {
                            dates.add(path);
                        }
                    }
                }
            }

            return dates;
        }
    }

    /**
     * 获取列表数据
     */
    private class EventLoadTask extends AsyncTask {
        private final String requestType = "2";

        /**
         * Set in the background before the request and read on the main thread by onEventsLoaded
         * to build the header title.
         */
        private String date;

        @Override
        protected Object doInBackground(Object[] params) {
            return requestEvents((String) params[0]);
        }


        /**
         * Runs on the background thread; a failed request or malformed JSON leaves events null,
         * which onEventsLoaded treats like an empty day.
         */
        protected List<MajorEvent> requestEvents(String... params) {
            List<MajorEvent> events = null;

            try {
                date = params[0];
                String json = MajorEventApi.request("", date);
                events = parseEvents(json);

            } catch (Exception e) {
            }

            return events;
        }

        @Override
        protected void onPostExecute(Object o) {
            onEventsLoaded((List<MajorEvent>) o);
        }

        protected void onEventsLoaded(List<MajorEvent> events) {
            super.onPostExecute(events);

            // The header is updated only after showEvents, because that call creates
            // headerTitleView on the first result.
            if (events != null && !events.isEmpty()) {
                showEvents(events);
                updateHeader(date);
            } else {
                // Only loading and empty view are toggled; the list's visibility is left as it
                // was.
                hideLoading();
                showEmptyView();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the spinner appears before the
            // request starts.
            showLoading();
        }

        /**
         * Returns null when the "event" array is missing or empty, otherwise one MajorEvent per
         * object entry; entries that are not objects are skipped, and each field is set only if
         * its key is present.
         */
        private List<MajorEvent> parseEvents(String json) throws Exception {
            List<MajorEvent> events = null;

            JSONObject object = new JSONObject(json);
            if (object.has("event")) {
                JSONArray array = object.optJSONArray("event");
                if (array != null && array.length() > 0) {
                    events = new ArrayList<>();
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            MajorEvent event = new MajorEvent();

                            if (item.has("title")) {
                                event.setTitle(item.optString("title"));
                            }
                            if (item.has("detail")) {
                                event.setDetail(item.optString("detail"));
                            }
                            if (item.has("place")) {
                                event.setPlace(item.optString("place"));
                            }
                            if (item.has("live")) {
                                // The four related kinds are appended to one list in the fixed
                                // order live, doc, video, topic, so the detail screen sees them
                                // grouped in that order.
                                ArrayList<RelatedContent> eventLive = parseEventList(event, item, "live");
                                if (eventLive != null && !eventLive.isEmpty()) {
                                    event.getRelatedContents().addAll(eventLive);
                                }
                            }
                            if (item.has("doc")) {
                                ArrayList<RelatedContent> eventDoc = parseEventList(event, item, "doc");
                                if (eventDoc != null && !eventDoc.isEmpty()) {
                                    event.getRelatedContents().addAll(eventDoc);
                                }
                            }
                            if (item.has("video")) {
                                ArrayList<RelatedContent> eventVideo = parseEventList(event, item, "video");
                                if (eventVideo != null && !eventVideo.isEmpty()) {
                                    event.getRelatedContents().addAll(eventVideo);
                                }
                            }
                            if (item.has("topic")) {
                                ArrayList<RelatedContent> eventTopic = parseEventList(event, item, "topic");
                                if (eventTopic != null && !eventTopic.isEmpty()) {
                                    event.getRelatedContents().addAll(eventTopic);
                                }
                            }
                            // The "date" key must hold an object; parseDate ignores it otherwise.
                            if (item.has("date")) {
                                parseDate(item, event);
                            }

                            events.add(event);
                        }
                    }
                }
            }

            return events;
        }

        /**
         * 解析 live、doc、video、topic
         *
         * @param parent
         * @param object
         * @param type
         */
        private ArrayList<RelatedContent> parseEventList(MajorEvent parent, JSONObject object, String type) {
            // Returns null when the array is missing or empty; callers check for both null and
            // empty before adding.
            ArrayList<RelatedContent> list = null;

            if (object.has(type)) {
                JSONArray array = object.optJSONArray(type);
                if (array != null && array.length() > 0) {
                    list = new ArrayList<>();
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            // RelatedContent is an inner class of MajorEvent, so each entry is
                            // created bound to the event it belongs to.
                            RelatedContent event = parent.new RelatedContent();

                            if (item.has("title")) {
                                event.setTitle(item.optString("title"));
                            }
                            if (item.has("")) {
                                event.setImageUrl(item.optString(""));
                            }
                            if (item.has("docId")) {
                                event.setDocId(item.optString("docId"));
                            }
                            if (item.has("pubtime")) {
                                String pubtime = item.optString("pubtime");
                                event.setPubTime(extractTime(pubtime));
                            }
                            // The JSON key becomes the entry's type; only these four keys are ever
                            // passed in by parseEvents.
                            if (type.equals("live")) {
                                event.setType("live");
                            } else if (type.equals("doc")) {
                                event.setType("doc");
                            } else if (type.equals("video")) {
                                event.setType("video");
                            } else if (type.equals("topic")) {
                                event.setType("topic");
                            }
                            list.add(event);
                        }
                    }
                }
            }

            return list;
        }

        /**
         * Keeps the text between the first dash and the first space, e.g. "YYYY-MM-DD hh:mm" gives
         * "MM-DD". With no space, end is -1, and if the first space comes before the first dash
         * start exceeds end, so both cases return the input unchanged.
         */
        private String extractTime(String pubtime) {
            String time = pubtime;

            int start = pubtime.indexOf("-") + 1;
            int end = pubtime.indexOf(" ");
            if (start >= 0 && start <= end && end <= pubtime.length()) {
                time = pubtime.substring(start, end);
            }

            return time;
        }

        /**
         * Copies startTime and endTime as raw strings from the nested "date" object; each is left
         * unset when its key is absent.
         */
        private void parseDate(JSONObject object, MajorEvent event) {
            JSONObject date = object.optJSONObject("date");
            if (date != null) {
                if (date.has("startTime")) {
                    event.setStartTime(date.optString("startTime"));
                }
                if (date.has("endTime")) {
                    event.setEndTime(date.optString("endTime"));
                }
            }
        }
    }
}
