/*
 * Shows a calendar above three pages: a push page, a major-events page and a read-history page.
 * They are switched by header tabs or swipes and all keyed to one selected date. onCreate reads
 * the intent and registers with EventBus, builds the views, sets up the calendar, binds listeners
 * and then jumps the pager to the requested page. Each page change goes through onTabSelected,
 * which recolors the tabs, records currentTab and reloads calendar marks for that page; month
 * changes and a login event reload marks too. Each mark request keeps the value markRequestSeq had
 * when it was sent, and its response is ignored once a newer load has begun.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.chat.event.TextState;
import com.obtavel.android.personal.modle.ReadHistoryLoginEvent;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.person.CalendarStats;
import com.obtavel.android.ui.calendar.view.CalendarParentView;
import com.obtavel.android.ui.calendar.view.CalendarView;
import com.obtavel.android.ui.calendar.model.event.CalendarPlaceholderEvent;
import com.obtavel.android.util.DateFormatUtils;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/personal/read/history")
public class MyReadActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Boolean extra: when true, leaving by the back key or the back button opens MainActivity
     * rather than only finishing.
     */
    public static final String EXTRA_IS_BACK_MAIN = "is_back_main";
    public static final String TYPE_HISTORY_ID="2";
    public static final String TYPE_EVENT_ID="2";
    /**
     * Boolean extra asking for the calendar to be closed once layout is done; when it is absent
     * the calendar stays open.
     */
    public static final String KEY_CLOSE_CALENDAR = "key_close_calendar";
    private View backButton;
    private TextView titleText;
    private CalendarView calendarView;
    private CalendarParentView calendarParentView;
    private RelativeLayout todayPushLayout;
    private TextView todayPushText;
    private RelativeLayout majorEventLayout;
    private TextView majorEventText;
    private RelativeLayout readHistoryLayout;
    private TextView readHistoryText;
    private ViewPager viewPager;
    private int currentTab;
    private final int tabCount = 3;
    private String userId;
    /**
     * Date string shared by the calendar, the analytics events and the pages the adapter builds.
     * It is set from the intent, falls back to the current date, and is then replaced by date
     * clicks and month changes.
     */
    private String selectedDate=null;
    /**
     * Analytics tag of the page being shown. It is kept in step with the pager in onPageSelected
     * and used as the source tag of change_date and tab_change events.
     */
    private String currentTabTag;
    private boolean closeCalendarOnStart = false;
    /**
     * Counter bumped by every loadPageData call. A mark response is applied only if the counter
     * still holds the value it had when that request was sent.
     */
    private int markRequestSeq = 0;

    private final String defaultTypeId = "1";
    private final String defaultSourceId = "1";

    private void setCurrentPage(int currentTab) {
        this.currentTab = currentTab;
    }

    private void onTabSelected(int checkedId) {
        if (checkedId != currentTab) {
            viewPager.setCurrentItem(checkedId);
            highlightTab(checkedId);
            // Order matters. resetCurrentTab restores the old tab's look through currentTab, so it
            // must run before setCurrentPage replaces it. highlightTab can go first because it
            // takes the new index directly.
            resetCurrentTab();
            setCurrentPage(checkedId);
            // Marks are reloaded for the new page using the current selectedDate.
            loadPageData(checkedId);
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        //日期选择逻辑
        calendarView.setOnCalendarClickListener(new CalendarView.CalendarClickListener() {
            @Override
            public void onDateClick(int year, int month, int day) {
                StatisticsUtil.recordEvent(MyReadActivity.this,"1129");
        // Only the month is zero-padded: year Y, month 3, day 5 gives Y-03-5, and month 10 stays
        // 10.
        String monthStr = month > 9 ? month + "" : "0" + month;
                selectedDate = year + "-" + monthStr + "-" + day;
                // Both events go out on the default bus to any subscriber; a day click does not
                // reload the marks here.
                EventBus.getDefault().post(new TextState(selectedDate));
                EventBus.getDefault().post(new CalendarPlaceholderEvent());
                ZOLFromEvent clickEvent = CalendarStats.buildCalendarFromEvent(currentTabTag, "change_date", lastActiveTime);
                ZolEventReporter.sendFromEvent(clickEvent);
            }
        });
        calendarView.setOnCalendarDateChangedListener(new CalendarView.DateChangedListener() {
            @Override
            public void onDateChanged(int year, int month) {
                // The title shows year and month with the Chinese characters for each.
                // selectedDate moves to the first of that month, with no zero-padding of the
                // month, so month 3 gives Y-3-01.
                titleText.setText(year+"年"+month+"月");
                selectedDate = year + "-" + month + "-01";
                // Reloads the marks of the page now shown for the new month.
                loadPageData(currentTab);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // onTabSelected runs first. The event is then built with the old currentTabTag as
                // source and the new tag as target, and only after that does currentTabTag
                // advance.
                onTabSelected(i);
                ZOLFromEvent tabChangeEvent = CalendarStats.buildCalendarFromEvent(currentTabTag, "tab_change", lastActiveTime);
                String newTag = tabTag(i);
                tabChangeEvent.setTargetPage(newTag);
                currentTabTag = newTag;
                ZolEventReporter.sendFromEvent(tabChangeEvent);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A null listener still makes these views clickable, so taps on the header and the date
        // strip are consumed there and do nothing.
        findViewById(R.id.head).setOnClickListener(null);
        findViewById(R.id.calendar_date).setOnClickListener(null);
        todayPushLayout.setOnClickListener(this);
        majorEventLayout.setOnClickListener(this);
        readHistoryLayout.setOnClickListener(this);
    }

    private void highlightTab(int checkedId) {
        // Selected look: white text on the calendar_selected background. An index outside 0-2
        // changes nothing.
        int color = getResources().getColor(R.color.white);

        if (checkedId == 0) {
            todayPushText.setTextColor(color);
            todayPushText.setBackgroundResource(R.drawable.calendar_selected);
        } else if (checkedId == 1) {
            majorEventText.setTextColor(color);
            majorEventText.setBackgroundResource(R.drawable.calendar_selected);
        } else if (checkedId == 2) {
            readHistoryText.setTextColor(color);
            readHistoryText.setBackgroundResource(R.drawable.calendar_selected);
        }
    }

    private void resetCurrentTab() {
        // Unselected look, applied to whichever tab currentTab still names.
        int color = getResources().getColor(R.color.color_0888f5);

        if (currentTab == 0) {
            todayPushText.setTextColor(color);
            todayPushText.setBackgroundResource(R.drawable.calendar_normal);

        } else if (currentTab == 1) {
            majorEventText.setTextColor(color);
            majorEventText.setBackgroundResource(R.drawable.calendar_normal);
        } else if (currentTab == 2) {
            readHistoryText.setTextColor(color);
            readHistoryText.setBackgroundResource(R.drawable.calendar_normal);
        }
    }

    private boolean isBackToMain = false;
    private int initialPosition = 0;

    private void readIntent() {
        // Registered during onCreate and paired with the unregister in onDestroy; it lets the bus
        // deliver ReadHistoryLoginEvent to this activity.
        EventBus.getDefault().register(this);
        userId = UserInfoStore.getUserId();
        Intent intent=getIntent();
        // The page to open first, 0 when the extra is missing.
        initialPosition = intent.getIntExtra("position",0);
        isBackToMain = intent.getBooleanExtra(EXTRA_IS_BACK_MAIN, false);
        selectedDate = intent.getStringExtra("date");
        // A missing or empty date extra falls back to today's date as formatted by
        // DateFormatUtils.
        if (StringUtils.isEmpty(selectedDate)) {
            selectedDate = DateFormatUtils.getCurrentDate();
        }
        if (intent.hasExtra(KEY_CLOSE_CALENDAR)) {
            closeCalendarOnStart = intent.getBooleanExtra(KEY_CLOSE_CALENDAR, false);
        }
    }


    private void initViews() {
        calendarView = findViewById(R.id.calendar);
        calendarParentView = findViewById(R.id.calendar_parent);
        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        titleText = findViewById(R.id.title);
        // Clears the title view's compound drawables, then restyles it as the calendar's month
        // title.
        titleText.setCompoundDrawables(null,null,null,null);
        titleText.setText(DateFormatUtils.formatYearMonthChinese());
        titleText.setTextColor(getResources().getColor(R.color.calendar_head_title_color));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.calendar_title_text_size));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        titleText.setLayoutParams(layoutParams);

        todayPushLayout = findViewById(R.id.today_push_layout);
        todayPushText = findViewById(R.id.today_push_text);
        majorEventLayout = findViewById(R.id.major_event_layout);
        majorEventText = findViewById(R.id.major_event_text);
        readHistoryLayout = findViewById(R.id.read_history_layout);
        readHistoryText = findViewById(R.id.read_history_text);

        viewPager = findViewById(R.id.view_pager);
        // The adapter is attached here, before the page listener exists, while the pager is on
        // page 0.
        viewPager.setAdapter(new ReadPagerAdapter(getSupportFragmentManager()));
    }

    private void loadPageData(int position) {
        // Page 0 only clears marks. Page 1 clears its marks and sets them again from a response
        // with dates. Page 2 re-reads the sid, since login can happen while this screen is
        // open, and requests history only for a non-empty id other than "0". Otherwise the
        // calendar stays unmarked.
        markRequestSeq++;
        // The counter is bumped before any branch, so switching to page 0 also makes earlier page
        // 1 or 2 responses stale. Example: a page 1 request leaves with 4, a swipe to page 0 makes
        // it 5, and the late response sees 4 != 5 and leaves the marks cleared.
        if (position == 1) {
            calendarView.clearMarks();
            loadMajorEvents(defaultTypeId,selectedDate);
        } else if (position == 2) {
            userId = UserInfoStore.getUserId();
            calendarView.clearMarks();
            if(userId!=null&&!userId.equals("0")&&userId.length()>0) {
                loadReadHistory(userId, defaultTypeId, selectedDate);
            }
        } else {
            calendarView.clearMarks();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setContentView(R.layout.personal_read_calendar_layout);
        // readIntent runs before initViews and setupCalendar, which read selectedDate and
        // closeCalendarOnStart.
        readIntent();
        initViews();
        setupCalendar();
        // Listeners are bound before the pager is moved, so the page listener sees the jump.
        bindListeners();
        // This is set before setCurrentItem because a jump to page 1 or 2 fires onPageSelected,
        // which reads it as the source tag. For position 0, onTabSelected returns at once since
        // currentTab is already 0, so no marks load here.
        currentTabTag = tabTag(initialPosition);
        //移动到哪一页
        viewPager.setCurrentItem(initialPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isBackToMain) {
            // openMainActivity also finishes this screen, and the key is still passed on to the
            // default handling below.
            openMainActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (isBackToMain) {
                    openMainActivity();
                } else {
                    finish();
                }
                break;
            case R.id.today_push_layout:
                // Tab taps only move the pager; recoloring, loading and analytics happen in
                // onPageSelected.
                viewPager.setCurrentItem(0);
                break;
            case R.id.major_event_layout:
                viewPager.setCurrentItem(1);
                break;
            case R.id.read_history_layout:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
    private void loadMajorEvents(String type,String date){
        // Snapshot of the counter, compared with markRequestSeq when the response arrives.
        final int requestSeq = markRequestSeq;
        // The URL is built from the type and the date. Error responses are dropped, which leaves
        // the marks as loadPageData cleared them.
        NetContent.getStringWithPv(String.format(NewsAccessor.CALENDAR_MAJOREVENT_URL,type,date), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if(!TextUtils.isEmpty(s)){
                    try {
                        List<String> datesList = parseDateList(s);
                        // Marks are replaced only for a current, non-empty result; an empty list
                        // keeps the clear done by loadPageData.
                        if (requestSeq == markRequestSeq && datesList != null && !datesList.isEmpty()) {
                            calendarView.clearMarks();
                            calendarView.addMarks(datesList, 0);

                        }
                    } catch (Exception e) {
                        // Malformed JSON thrown by parseDateList ends up here and leaves the marks
                        // untouched.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }
    private void loadReadHistory(String id,String type,String date){
        final int requestSeq = markRequestSeq;
        // The request carries the user id, type and date, formatted into the history URL.
        NetContent.getStringWithPv(String.format(UserApi.HISTORY_READ_LIST_URL, id,type,date), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if(!TextUtils.isEmpty(s)){
                    try {
                        List<String> datesList = parseStatusList(s);
                        // Same staleness and emptiness check as for major events.
                        if (requestSeq == markRequestSeq && datesList != null && !datesList.isEmpty()) {
                            calendarView.clearMarks();
                            calendarView.addMarks(datesList, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }
    public void openMainActivity() {
        // Starts MainActivity with isFromNotification set, then finishes this screen so it leaves
        // the back stack.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromNotification", true);
        startActivity(intent);
        finish();
    }
    private String tabTag(int position) {
        if (position == 0) return "push_calendar";
        if (position == 1) return "event_calender";
        // Any position other than 0 or 1 maps to the read-history tag.
        return "readhistory_calender";
    }
    private void setupCalendar() {
        String sDate = "9999-12-31";
        Date smaxDate = null;
        try {
            // Parses the fixed upper bound for the calendar. On a ParseException smaxDate stays
            // null and is passed on as it is.
            smaxDate = new SimpleDateFormat("yyyy-MM-dd").parse(sDate);
        } catch (ParseException e) {
        }
        calendarView.updateMaxDate(smaxDate, true);
        calendarView.clearDecorations();
        // Old decorations are cleared first, so only the selected date carries this decoration.
        calendarView.setDecoration(selectedDate, -100);
        if (closeCalendarOnStart) {
            //等待布局完成后关闭日历
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    calendarParentView.close();
                }
            });
        }
    }

    //解析有事件日期的数据列表
    private List<String> parseDateList(String jsonData) throws Exception {
        // Returns an empty list when result is missing, not an array or empty, and skips blank
        // entries. Malformed JSON throws to the caller. Example: {"result":["a","","b"]} gives [a,
        // b].
        List<String> dateList = new ArrayList<>();

        JSONObject jsonObject = new JSONObject(jsonData);
        if (jsonObject.has("result")) {
            JSONArray resultArray = jsonObject.optJSONArray("result");
            if (resultArray != null && resultArray.length() > 0) {
                for (int i = 0; i < resultArray.length(); i++) {
                    String date = resultArray.optString(i);
                    if (!TextUtils.isEmpty(date)) {
                        dateList.add(date);
                    }
                }
            }
        }
        
        return dateList;
    }

    //解析有阅读记录的数据列表
    private List<String> parseStatusList(String jsonData) {
        List<String> statusList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // Entries are read only when status is the string 1 and list exists; any other status
            // gives an empty list.
            if (jsonObject.has("status") && jsonObject.getString("status").equals("1") && jsonObject.has("list")) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");

                int i = 0;
                while (i < jsonArray.length()) {
                    String value = jsonArray.getString(i);
                    statusList.add(value);
                    i++;
                }
            }
        } catch (JSONException e) {
            // A JSON error partway through the list keeps the entries read so far, and those are
            // returned.
            e.printStackTrace();
        }
        return statusList;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadHistoryLoginEvent(ReadHistoryLoginEvent event) {
        if (event != null) {
                // Reloads the marks of the page being shown; for page 2 this re-reads the user id
                // now that a login has happened.
                loadPageData(currentTab);
        }
    }

    private void setupStatusBar() {
        // statusBarTint and window come from BaseFragmentActivity; onCreate calls this before
        // setContentView.
        statusBarTint.setTintEnabled(true);
        statusBarTint.setTintColorResource(R.color.status_home_blue_bar_bg);
        // setStatusBarColor exists only from Lollipop on, so older systems get the tint alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.status_home_blue_bar_bg));
        }
    }
    private class ReadPagerAdapter extends FragmentPagerAdapter {

        public ReadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when a page's fragment is not yet in the
            // fragment manager, so each page gets selectedDate as it stood at that moment.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // 今日推送
                    MobclickAgent.onEvent(MyReadActivity.this, "push calendar");
                    fragment = new PushCalendarFragment(selectedDate);
                    break;
                case 1:
                    fragment = new NewCalenderFragment(selectedDate,1);
                            break;
                case 2:
                    // 阅读历史
                    fragment = new ReadCalendarFragment(selectedDate);
                    break;
            }

            // Null only for positions outside 0-2, which getCount does not allow.
            return fragment;
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
