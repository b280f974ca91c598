package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.renew.news.model.NewsColumnInfo;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Detail screen for one NewsColumnInfo passed under EXTRA_EVENT. It shows the event fields and a
 * list of related items. "提醒我" opens the system calendar's insert screen directly, since that
 * hand-off needs no permission.
 */
public class MajorEventDetailActivity extends ZHActivity implements View.OnClickListener {

    /**
     * The extra must hold a Serializable NewsColumnInfo. If it is absent or null, event stays
     * null, and bindData and openSystemCalendar then do nothing.
     */
    public static final String EXTRA_EVENT  = "major_event";

    private TextView titleView;
    private Button rightButton;

    private TextView eventTitleView;
    private TextView introView;
    private TextView timeView;
    private TextView placeView;
    private ListView otherDocList;

    private NewsColumnInfo event;

    /**
     * Time the calendar screen was last opened. Taps arriving within 1000 ms of it are ignored.
     */
    private long lastClickTime;

    /**
     * Adapter over the event's items. A null or empty list gives zero rows.
     */
    private class EventDetailAdapter extends BaseAdapter{

        private List<NewsColumnInfo.NewsColumnItem> items = null;

        public EventDetailAdapter(List<NewsColumnInfo.NewsColumnItem> items){
            this.items = items;
        }

        @Override
        public int getCount() {
            if(items==null || items.isEmpty()){
                return 0;
            }
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Recycled rows still carry the previous row's text and flag background. A "doc" row sets
         * neither, so it would show stale values without this reset.
         */
        private void clearHolder(ItemHolder holder){
            holder.titleText.setText("");
            holder.timeText.setText("");
            holder.flagText.setText("");
            holder.flagText.setBackgroundDrawable(null);
        }

        /**
         * Builds a NewsItem from the three strings exactly as passed. The second becomes the
         * author, the third becomes the news id, and the first is parsed as the comment count.
         */
        private void bindItemClick(View convertView, final String id, final String author, final String name){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(MajorEventDetailActivity.this, "1124");
                    NewsItem item = new NewsItem();
                    item.setAuthor(author);
                    item.setNewsId(name);
                    // Unknown types pass typeId "", which fails parseInt and falls back to 0.
                    try {
                        item.setCommentCount(Integer.parseInt(id));
                    }catch (Exception e){
                        item.setCommentCount(0);
                    }
                    NewsNavigator.openArticle(MajorEventDetailActivity.this, item);
                }
            });
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder = null;
            if(convertView==null){
                holder = new ItemHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_major_event_detail_layout, parent, false);
                holder.icon = convertView.findViewById(R.id.image);
                holder.titleText = convertView.findViewById(R.id.title);
                holder.timeText = convertView.findViewById(R.id.time);
                holder.flagText = convertView.findViewById(R.id.flag);
                convertView.setTag(holder);
            }else{
                holder = (ItemHolder) convertView.getTag();
            }
            clearHolder(holder);
            NewsColumnInfo.NewsColumnItem item = items.get(position);
            holder.titleText.setText(item.getName());

            // Type mapping: doc gives no label and typeId 0. live gives 直播 on red, 5. video gives
            // 视频 on blue, 4. topic gives 专题 on red, 2. Any other type keeps its raw string as the
            // label, with no background and typeId "".
            String type = item.getType();
            String typeId = "";
            if("doc".equals(type)){
                typeId = "0";
                type = "";
            }else if("live".equals(type)){
                holder.flagText.setBackgroundResource(R.drawable.renew_news_icon_type_default_red);
                type = "直播";
                typeId = "5";
            }else if("video".equals(type)){
                holder.flagText.setBackgroundResource(R.drawable.renew_news_icon_type_default_blue);
                type = "视频";
                typeId = "4";
            }else if("topic".equals(type)){
                holder.flagText.setBackgroundResource(R.drawable.renew_news_icon_type_default_red);
                type = "专题";
                typeId = "2";
            }

            holder.flagText.setText(type);
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                // Loaded at a fixed 80x60 dp. For example, at density 2 that is 160x120 px.
                Glide.with(MajorEventDetailActivity.this).load( item.getIcon()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).override(DensityUtils.dpToPx(80),DensityUtils.dpToPx(60)).dontAnimate()
                        .into(holder.icon);
            }

            // The row's time text is filled from the item's url field.
            holder.timeText.setText(item.getUrl());

            // Arguments go in positionally: typeId, item id, then name.
            bindItemClick(convertView, typeId, item.getId(), item.getName());

            return convertView;

        }

        private class ItemHolder{
            private ImageView icon;
            private TextView titleText;
            private TextView timeText;
            private TextView flagText;
        }
    }



    /**
     * Field mapping: id goes to the title, name to the introduction, icon to the place, desc to
     * the start time and type to the end time.
     */
    private void bindData(){
        if(event!=null){

            eventTitleView.setText(event.getId());
            introView.setText(event.getName());
            placeView.setText(event.getIcon());
            // With no end time, the time view is shrunk to 35% of 50 dp so it fits one line. For
            // example, at density 3 that is 150 px × 0.35 = 52.5, truncated to 52 px. Otherwise it
            // shows "start\nend" on two lines.
            if(TextUtils.isEmpty(event.getType())){
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) timeView.getLayoutParams();
                lp.height = (int)(DensityUtils.dpToPx(50)*0.35f);
                timeView.setLayoutParams(lp);
                timeView.setText(event.getDesc());
            }else{
                timeView.setText(event.getDesc()+"\n"+event.getType());
            }
            otherDocList.setAdapter(new EventDetailAdapter(event.getItems()));
        }
    }

    /**
     * The shared title bar is reused: the back arrow is hidden, and tapping the title finishes the
     * screen.
     */
    private void initViews(){
        titleView = findViewById(R.id.title);
        rightButton = findViewById(R.id.head_right_text);
        titleView.setText("事件详情");
        rightButton.setText("提醒我");
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        rightButton.setVisibility(View.VISIBLE);
        findViewById(R.id.back).setVisibility(View.GONE);
        // This cast requires head_right_text to sit inside a LinearLayout.
        LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) rightButton.getLayoutParams();
        lp.rightMargin = DensityUtils.dpToPx(7);
        rightButton.setLayoutParams(lp);

        eventTitleView = findViewById(R.id.event_title_detail);
        introView = findViewById(R.id.event_introduction_detail);
        timeView = findViewById(R.id.event_time_detail);
        placeView = findViewById(R.id.event_place_detail);
        otherDocList = findViewById(R.id.list_other_doc);

    }

    @SuppressLint("MissingPermission")
	private void addToCalendar(){

        if(event==null){
            return;
        }

        String CALENDER_URL = "content://com.android.calendar/calendars";
        String CALENDER_EVENT_URL = "content://com.android.calendar/events";
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            CALENDER_URL = "content://com.android.calendar/calendars";
            CALENDER_EVENT_URL = "content://com.android.calendar/events";
        } else {
            CALENDER_URL = "content://calendar/calendars";
            CALENDER_EVENT_URL = "content://calendar/events";
        }
        String idString = "";
        Uri calendarUri = Uri.parse(CALENDER_URL);
        Cursor cursor = getContentResolver().query(calendarUri, null, null,
                null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            idString = cursor.getString(cursor.getColumnIndex("_id"));
        }

        if (cursor != null) {
            cursor.close();
        }
        ContentValues event = new ContentValues();
        event.put("title", this.event.getId()+"（科技资讯）");
        event.put("description", this.event.getName());
        event.put("eventLocation", this.event.getIcon());
        event.put("calendar_id", idString);
        long startTime = parseTime(this.event.getDesc());
        long endTime = parseTime(this.event.getType());
        if(startTime>-1){
            event.put("dtstart", startTime);
        }
        if(endTime>-1){
            event.put("dtend", endTime);
        }
        event.put("hasAlarm", 1);

        event.put("eventTimezone", TimeZone.getDefault().getID().toString());


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            Uri calendarEventUri = Uri.parse(CALENDER_EVENT_URL);
            Uri uri = getContentResolver().insert(calendarEventUri, event);

            long eventID = Long.parseLong(uri.getLastPathSegment());

            long rid = eventID;
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, rid);
            values.put(CalendarContract.Reminders.MINUTES, 30);

            // 添加事件提醒
           values.put(CalendarContract.Reminders.EVENT_ID, rid);
            values.put(
                    CalendarContract.Reminders.METHOD,
                    CalendarContract.Reminders.METHOD_ALERT);
            getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI,
                    values);

        }
    }

    /**
     * Opens the calendar insert screen directly, as it needs no permission. Taps within 1000 ms of
     * the last opening are dropped, and any exception here is swallowed.
     */
    private void onRemindClick(){

        try {
            if ((System.currentTimeMillis() - lastClickTime) >= 1000) {
                lastClickTime = System.currentTimeMillis();
                openSystemCalendar();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the default time zone. It returns -1 for null, empty or
     * unparseable text, and callers treat -1 as "no time". Trailing text such as seconds is
     * ignored by parse(String).
     */
    private long parseTime(String time){
        if(!TextUtils.isEmpty(time)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = null;
            try {
                date = sdf.parse(time);
            } catch (ParseException e) {
            }
            if(date != null){
                return date.getTime();
            }
        }
        return -1;
    }

    /**
     * event is assigned only when the extra is present and non-null.
     */
    private void initData() {
        MAppliction.getInstance().attachSwipeBack(this);
        Intent intent = getIntent();
        if(intent.hasExtra(EXTRA_EVENT) && intent.getSerializableExtra(EXTRA_EVENT)!=null){
            event = (NewsColumnInfo) intent.getSerializableExtra(EXTRA_EVENT);
        }
    }

    private void bindListeners() {
        titleView.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * Only hands the data to the calendar app through ACTION_INSERT, where the user confirms.
     * Begin and end times are added only when they parsed.
     */
    private void openSystemCalendar() {
        if(event==null){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(Events.TITLE, this.event.getId()+"（科技资讯）");
        intent.putExtra(Events.DESCRIPTION, this.event.getName());
        intent.putExtra(Events.EVENT_LOCATION, this.event.getIcon());
        long startTime = parseTime(this.event.getDesc());
        long endTime = parseTime(this.event.getType());
        if(startTime>-1){
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
        }
        if(endTime>-1){
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        }
        intent.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                finish();
                break;
            case R.id.head_right_text:
                onRemindClick();
                // The analytics event is recorded on every tap, whatever the permission outcome.
                MobclickAgent.onEvent(this, "1125");
                break;
            default:
                break;
        }

    }

    /**
     * initData must run first because bindData reads event. initViews must precede bindListeners
     * and bindData because both use the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_event_detail_layout);
        initData();
        initViews();
        bindListeners();
        bindData();
    }

}
