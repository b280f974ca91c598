/*
 * Shows a single horizontal row of five shortcut cells over a background image, sized to the full
 * screen width and 96 dp high. Each constructor builds a default list of items and hands a copy of
 * it to a new adapter. refreshModules replaces the adapter's copy with a second set of five items.
 * For each cell, the adapter picks a ModuleType and attaches a ModuleClickListener, which opens a
 * screen or web page for that type and then sends a from/to statistics event. The calendar cell's
 * red dot is driven by a boolean in the "Settings" preferences, and the cell can play a slide-in
 * image when a LinkInfo is supplied.
 */
package com.obtavel.android.renew.news.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.assemble.ProductAssembleSquareActivity;
import com.obtavel.android.checkprice.ui.compare.ProductCompareEditActivity;
import com.obtavel.android.follow.api.NewCalendarLauncher;
import com.obtavel.android.hotSale.ui.HotSaleMainActivity;
import com.obtavel.android.knowledge.ui.KnowledgeMainActivity;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.personal.ui.ActivityCenterActivity;
import com.obtavel.android.personal.ui.NewCalenderActivity;
import com.obtavel.android.personal.ui.NewCalenderDetailActivity;
import com.obtavel.android.publictry.ui.PublicTryListActivity;
import com.obtavel.android.renew.news.model.LinkInfo;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.goodsold.GoodSoldEvents;
import com.obtavel.android.ui.event.message.ContentEvent;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.image.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdModuleView extends RelativeLayout {

    /**
     * These ints are used as key prefixes: each is concatenated with the app version string, so
     * every version has its own flag, and a key that has never been written reads as true.
     */
    public static final int PREF_KEY_MODULE_B = 2236962;
    public static final int PREF_KEY_MODULE_C = 3355443;
    public static final int PREF_KEY_CALENDAR = 1118481;

    private ImageView backgroundImage;
    private RecyclerView recyclerView;
    private ModuleAdapter adapter;

    /**
     * Pixel width of one cell, computed once in initViews and passed to each adapter that
     * initModules creates.
     */
    private int itemWidth;
    private int screenWidth;
    private int bannerHeight;

    /**
     * Default list built by initModules; the adapter copies it, so later edits to this list do not
     * reach the adapter.
     */
    List<ModuleItem> moduleItems;

    /**
     * Every constructor runs the same three steps in this order; initViews must come first because
     * initModules reads recyclerView and itemWidth, which it sets.
     */
    public AdModuleView(Context context) {
        super(context);
        initViews();
        initModules();
        onInitFinished();
    }

    public AdModuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initModules();
        onInitFinished();
    }

    public AdModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initModules();
        onInitFinished();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdModuleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
        initModules();
        onInitFinished();
    }

    private View rootView;

    /**
     * Inflates the layout into this view, sets a horizontal layout manager, and then forces the
     * root to screen width by 96 dp.
     */
    private void initViews() {
        inflate(getContext(), R.layout.skin_module_layout, this);
        rootView=findViewById(R.id.root);
        backgroundImage = findViewById(R.id.bg);
        recyclerView = findViewById(R.id.recyle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The row's usable width is the screen width minus the list's side margins minus 16 dp,
        // split evenly by integer division; e.g. 1080 px with 16 px margins and 16 dp = 48 px
        // gives (1080-16-16-48)/5 = 200 px.
        MarginLayoutParams layoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
        //一行模块等份
        itemWidth = (DisplayUtil.getScreenSize()[0] - layoutParams.leftMargin - layoutParams.rightMargin - DensityUtils.dpToPx(16.0F)) / columnCount;
        screenWidth = DisplayUtil.getScreenSize()[0];
        bannerHeight = Utils.dp2px(getContext(), 96.0F);
        ViewGroup.LayoutParams rootLayoutParams=rootView.getLayoutParams();
        rootLayoutParams.width=screenWidth;
        rootLayoutParams.height=bannerHeight;
        rootView.setLayoutParams(rootLayoutParams);

    }
    /**
     * Serves as both the width divisor in initViews and the initial capacity of moduleItems.
     */
    private final int columnCount =5;
    /**
     * Builds the five default cells in a fixed order. Order matters because these items carry no
     * type, so the adapter maps position 0 to 4 onto the first five ModuleType constants. Each
     * call creates and installs a new adapter.
     */
    private void initModules() {
        moduleItems = new ArrayList<>(columnCount);
        Resources resources = MAppliction.getInstance().getResources();
        Context context = getContext();
        SharedPreferences sp = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        //日历-展示
        boolean newCalenderSP = sp.getBoolean(PREF_KEY_CALENDAR + DeviceInfo.getInstance().appVersion, true);
        sp.getBoolean(PREF_KEY_MODULE_B + DeviceInfo.getInstance().appVersion, true);
        sp.getBoolean(PREF_KEY_MODULE_C + DeviceInfo.getInstance().appVersion, true);

        moduleItems.add(new ModuleItem(loadDrawable(R.drawable.icon_module_cunji, "icon_cunji.png"), resources.getString(R.string.module_cuanji), false));
        moduleItems.add(new ModuleItem(loadDrawable(R.drawable.icon_module_product_rank, "icon_product_rank.png"), resources.getString(R.string.module_hot_sale), false));
        // Third position, so this cell binds as NEW_CALENDAR; its selected flag decides whether
        // the red dot shows.
        moduleItems.add(new ModuleItem(loadDrawable(R.drawable.icon_module_calender, "icon_push_calendar.png"), resources.getString(R.string.module_push_calendar), newCalenderSP));
        moduleItems.add(new ModuleItem(loadDrawable(R.drawable.icon_module_knowledge, "icon_product_good_say.png"), resources.getString(R.string.module_knoeledge), false));
        moduleItems.add(new ModuleItem(loadDrawable(R.drawable.icon_try_use, "icon_product_good_say.png"), resources.getString(R.string.module_try_use), false));

        adapter = new ModuleAdapter(moduleItems, itemWidth);
        recyclerView.setAdapter(adapter);

    }
    /**
     * Only unregisters when registered, which pairs with the guarded register in
     * onAttachedToWindow.
     */
    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 将模块替换为显卡、CPU、跑分、5G、PK
     */
    public void refreshModules() {
        // Works on the adapter's own list, because the adapter does not share moduleItems. Each
        // new item carries an explicit type, so binding does not fall back to position.
        adapter.getItems().clear();
        Resources resources = MAppliction.getInstance().getResources();
        adapter.getItems().add(new ModuleItem(loadDrawable(R.drawable.icon_module_xianka,"icon_product_good_say.png"), resources.getString(R.string.module_xianka), false, ModuleClickListener.ModuleType.XIANKA));
        adapter.getItems().add(new ModuleItem(loadDrawable(R.drawable.icon_module_cpu,"icon_product_good_say.png"), resources.getString(R.string.module_cpu), false, ModuleClickListener.ModuleType.CPU));
        adapter.getItems().add(new ModuleItem(loadDrawable(R.drawable.icon_module_phone_score,"icon_product_good_say.png"), resources.getString(R.string.module_phone_score), false, ModuleClickListener.ModuleType.PHONE_SCORE));
        adapter.getItems().add(new ModuleItem(loadDrawable(R.drawable.icon_module_5g,"icon_product_good_say.png"), resources.getString(R.string.module_5g), false, ModuleClickListener.ModuleType.P5G));
        adapter.getItems().add(new ModuleItem(loadDrawable(R.drawable.icon_module_pk,"icon_product_good_say.png"), resources.getString(R.string.module_pk), false, ModuleClickListener.ModuleType.PK));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers on every attach so that skin events rebuild the cells; the check keeps a
        // reattach from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventBus();
    }

    /**
     * The adapter rebinds every cell; the calendar cell plays the slide-in image when the event
     * has a non-empty author string.
     */
    public void setNewCalenderAnimationData(LinkInfo linkInfo) {
        adapter.setCalendarEvent(linkInfo);
    }

    /**
     * Empty hook, run after initModules in every constructor and after each skin event.
     */
    public void onInitFinished() {

    }

    /**
     * Runs on the main thread for each ContentEvent. It installs a fresh default adapter, so items
     * set by refreshModules and any calendar event held by the old adapter are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void skin(ContentEvent contentEvent) {
        initModules();
        onInitFinished();
    }

    /**
     * Returns the drawable for the id, or null if loading throws; a null icon leaves that cell's
     * image empty.
     */
    private Drawable loadDrawable(int id, String fileName) {
        Drawable drawable = null;
        try {
            drawable = getDrawableRes(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * An unknown id throws Resources.NotFoundException, which loadDrawable catches.
     */
    private Drawable getDrawableRes(int resId) throws Resources.NotFoundException {
        return getResources().getDrawable(resId);
    }

    /**
     * Data for one cell: icon, title, red dot flag and an optional ModuleType. When the type is
     * null, the adapter derives it from the cell's position.
     */
    private static class ModuleItem {

        private Drawable icon;
        private String title;
        private boolean selected;
        private ModuleClickListener.ModuleType type;

        public ModuleItem(Drawable icon, String title, boolean selected) {
            this.icon = icon;
            this.title = title;
            this.selected = selected;
        }

        public ModuleItem(Drawable icon, String title, boolean selected, ModuleClickListener.ModuleType type) {
            this.icon = icon;
            this.title = title;
            this.selected = selected;
            this.type = type;
        }

        public ModuleClickListener.ModuleType getType() {
            return type;
        }

        public void setType(ModuleClickListener.ModuleType type) {
            this.type = type;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Binds ModuleItem entries into fixed-width cells, using its own copy of the list and an
     * optional calendar event shared by all binds.
     */
    private static class ModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ModuleItem> items;
        private int itemWidth;
        private LinkInfo calendarEvent;

        /**
         * Copies only a non-empty list; with null or empty input, items stays null, getItemCount
         * returns 0 and getItems returns null.
         */
        public ModuleAdapter(List<ModuleItem> items, int itemWidth) {
            if (items != null && !items.isEmpty()) {
                this.items = new ArrayList<>(items.size());
                this.items.addAll(items);
            }
            this.itemWidth = itemWidth;
        }

        /**
         * Day of month from the default calendar as a plain number, e.g. "7".
         */
        private String getCurrentDay() {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            return String.valueOf(day);
        }

        @Override
        public int getItemCount() {
            if (items == null || items.isEmpty()) {
                return 0;
            }
            return items.size();
        }

        public List<ModuleItem> getItems() {
            return items;
        }

        public void setCalendarEvent(LinkInfo model) {
            this.calendarEvent = model;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //填充数据
            final ModuleItem item = items.get(position);
            final ModuleViewHolder viewHolder = (ModuleViewHolder) holder;
            // Positional fallback: the position indexes ModuleType.values() when it is in range,
            // e.g. 2 gives NEW_CALENDAR and 5 gives PK. Out of range gives null, and a null type
            // makes taps do nothing.
            ModuleClickListener.ModuleType tmpModuleType = position < ModuleClickListener.ModuleType.values().length && position > -1 ? ModuleClickListener.ModuleType.values()[position] : null;
            // An explicit item type wins over the positional one.
            final ModuleClickListener.ModuleType moduleType = item.type != null ? item.getType() : tmpModuleType;
            viewHolder.icon.setImageDrawable(item.getIcon());
            viewHolder.titleText.setText(item.title);
            if (item.selected) {
                viewHolder.redPoint.setVisibility(VISIBLE);
            } else {
                viewHolder.redPoint.setVisibility(GONE);
            }

            // The slide-in runs only on the calendar cell, and only while an event with a
            // non-empty author string is held; that string is loaded as the image.
            if (calendarEvent != null && StringUtils.isNotEmpty(calendarEvent.getAuthor())
                    && moduleType == ModuleClickListener.ModuleType.NEW_CALENDAR) {
                //load动画加载的图片
                viewHolder.newsImage.setVisibility(VISIBLE);
                // Kept disabled until the animation starts, then hidden and disabled when it ends,
                // so the image can be tapped only while it is animating.
                viewHolder.newsImage.setEnabled(false);
                Glide.with(viewHolder.itemRoot.getContext()).asBitmap().load(calendarEvent.getAuthor()).placeholder(R.drawable.icon_default_detail).error(R.drawable.icon_default_detail).dontAnimate().into(viewHolder.newsImage);
                Animation animation = AnimationUtils.loadAnimation(viewHolder.itemRoot.getContext(), R.anim.calender_from_down);
                viewHolder.newsImage.setAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        viewHolder.newsImage.setEnabled(true);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewHolder.newsImage.clearAnimation();
                        viewHolder.newsImage.setVisibility(GONE);
                        viewHolder.newsImage.setEnabled(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                // Hidden in every other case, because a recycled holder may still show it from an
                // earlier bind.
                viewHolder.newsImage.setVisibility(GONE);
            }
            // Set on every bind, but it fires only while the image is visible and enabled, which
            // happens only on the branch where calendarEvent is non-null.
            viewHolder.newsImage.setOnClickListener( new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.newsImage.setVisibility(GONE);
                    // Opens the calendar detail screen, passing the event's id and title as
                    // extras.
                    Intent intent = new Intent(viewHolder.itemRoot.getContext(), NewCalenderDetailActivity.class);
                    intent.putExtra("EVENT_ID", calendarEvent.getId());
                    intent.putExtra("EVENT_TITLE", calendarEvent.getTitle());
                    viewHolder.itemRoot.getContext().startActivity(intent);
                }
            });

            if (moduleType == ModuleClickListener.ModuleType.NEW_CALENDAR) {
                //日历模块隐藏日期
                viewHolder.dayText.setVisibility(GONE);
                viewHolder.dayText.setText(getCurrentDay());
            }

            // Rebuilt on each bind with this cell's type and red dot. Once the base handler has
            // hidden the calendar cell's dot, the item's selected flag is cleared as well, so a
            // later rebind keeps the dot hidden.
            viewHolder.itemRoot.setOnClickListener(new ModuleClickListener(viewHolder.itemRoot.getContext(), moduleType, viewHolder.redPoint) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (moduleType == ModuleClickListener.ModuleType.NEW_CALENDAR && viewHolder.redPoint.getVisibility() == GONE) {
                        item.selected = false;
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell's width is forced to itemWidth, so five cells fill the row.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skin_module_item_layout, parent, false);
            //模块撑满
            itemView.getLayoutParams().width = itemWidth;
            ModuleViewHolder viewHolder = new ModuleViewHolder(itemView);
            return viewHolder;
        }

        private static class ModuleViewHolder extends RecyclerView.ViewHolder {

            private View itemRoot;
            private ImageView icon;
            private TextView titleText;
            private TextView dayText;
            private ImageView redPoint;
            private ImageView newsImage;

            public ModuleViewHolder(View itemView) {
                super(itemView);
                itemRoot=itemView.findViewById(R.id.root);
                icon = (ImageView) itemView.findViewById(R.id.img);
                titleText = itemView.findViewById(R.id.text);
                dayText = itemView.findViewById(R.id.canlendar_day);
                redPoint = itemView.findViewById(R.id.red_point);
                newsImage = itemView.findViewById(R.id.img_news);
            }
        }
    }

    /**
     * Routes a cell tap by ModuleType and then sends one from/to statistics event. A tap is
     * ignored when the type is null or the weakly held context has been collected.
     */
    private static class ModuleClickListener implements OnClickListener {

        /**
         * Held weakly, so a listener attached to a view does not keep the context alive.
         */
        private WeakReference<Context> contextRef;
        private ModuleType moduleType;
        /**
         * The cell's red dot, hidden when the calendar cell is tapped.
         */
        private ImageView hideView;

        /**
         * Declaration order matters: adapter positions 0 to 4 map to the first five constants.
         * XIANKA, CPU, PHONE_SCORE and P5G open their url in the in-app web page.
         */
        enum ModuleType {
            CUJI(0),
            /**
             * The url is read from application resources when the enum is first loaded.
             */
            PAIHANG(1, MAppliction.getInstance().getResources().getString(R.string.module_paihang_url)),
            NEW_CALENDAR(2),
            KNOWLEDGE(3),
            TRY_USE(4),
            PK(5),
            XIANKA(11, "https://m.vendor.example/vga/soc.html"),
            CPU(12, "https://m.vendor.example/cpu/soc.html"),
            PHONE_SCORE(13, "https://api.vendor.example/Web/ToolBar/MobileRun/V1"),
            P5G(14, "https://api.vendor.example/Web/ToolBar/Speed/V1");

            private int code;
            private String url;

            ModuleType(int code) {
                this.code = code;
            }

            ModuleType(int code, String url) {
                this.code = code;
                this.url = url;
            }
        }

        public ModuleClickListener(Context context, ModuleType moduleType, ImageView hideView) {
            contextRef = new WeakReference<>(context);
            this.moduleType = moduleType;
            this.hideView = hideView;
        }

        private void openSquareHelper(View v) {
            //打开日历页面
            NewCalendarLauncher.startCalendar(v.getContext());
        }

        /**
         * Uses the tapped view's context instead of the weak reference.
         */
        private void openTryList(View v) {
            Intent intent = new Intent(v.getContext(), PublicTryListActivity.class);
            v.getContext().startActivity(intent);
        }

        /**
         * Returns null once the referenced context has been collected; most callers check for this
         * before use.
         */
        private Context getContext2() {
            if (contextRef != null && contextRef.get() != null) {
                return contextRef.get();
            }
            return null;
        }

        /**
         * Hides the red dot and writes false under the prefix plus app version, the same key
         * initModules reads, so later builds for this version keep the dot hidden. commit writes
         * synchronously.
         */
        private void hideModuleAndSaveFlag(int moduleFlag) {
            hideView.setVisibility(GONE);
            Context context = getContext2();
            SharedPreferences.Editor editor = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
            editor.putBoolean(moduleFlag + DeviceInfo.getInstance().appVersion, false);
            editor.commit();
        }

        private void openAssembleSquare() {
            Context context = getContext2();
            if (context != null) {
                context.startActivity(new Intent(context, ProductAssembleSquareActivity.class));
            }
        }

        private void openKnowledge() {
            Context context = getContext2();
            if (context != null) {
                context.startActivity(new Intent(context, KnowledgeMainActivity.class));
            }
        }

        private void openActivityCenter() {
            Context context = getContext2();
            if (context != null) {
                context.startActivity(new Intent(context, ActivityCenterActivity.class));
                //点击事件上传
                ZolEventReporter.sendFromToEvent(PresetEvents.quickEntryFromEvent("event_center"), PresetEvents.quickEntryToEvent());
            }
        }

        private void openCalendar() {
            Context context = getContext2();
            if (context != null) {
                context.startActivity(new Intent(context, NewCalenderActivity.class));
            }
        }

        /**
         * Starts the intent only while the context is still alive.
         */
        private void startIntent(Intent intent) {
            Context context = getContext2();
            if (context != null) {
                context.startActivity(intent);
            }
        }

        private void openWebPage(String url) {
            if (getContext2() != null) {
                MyWebActivity.open(contextRef.get(), url);
            }
        }

        /**
         * Each branch sets fromEvent before opening its screen, and only PAIHANG also sets
         * toEvent; the pair is sent after the switch.
         */
        @Override
        public void onClick(View v) {
            if (contextRef == null || contextRef.get() == null) {
                return;
            }
            if (moduleType == null) {
                return;
            }
            ZOLToEvent toEvent = null;
            ZOLFromEvent fromEvent = null;
            switch (moduleType) {
                case CUJI: {
                    // Counts the tap in the analytics library under "mokuai", with a per-module
                    // label.
                    MobclickAgent.onEvent(MAppliction.getInstance(), "mokuai", "diy_square");
                    fromEvent = PresetEvents.homepageEntryFromEvent("diy_square");
                    openAssembleSquare();
                    break;
                }
                case PK: {
                    MobclickAgent.onEvent(MAppliction.getInstance(), "mokuai", "mokuai_pk");
                    //打开对比
                    Intent intentContrast = new Intent(getContext2(), ProductCompareEditActivity.class);
                    // Opens the compare editor with an empty subcategory id.
                    intentContrast.putExtra("subcateId", "");
                    fromEvent = PresetEvents.quickEntryFromEvent("product_pk");
                    startIntent(intentContrast);
                    break;
                }
                case KNOWLEDGE: {
                    //处理好说
                    MobclickAgent.onEvent(MAppliction.getInstance(), "mokuai", "mokuai_haoshuo");
                    fromEvent = PresetEvents.homepageEntryFromEvent("knowledge");
                    openKnowledge();
                    break;
                }
                case PAIHANG: {
                    //打开常规排行榜
                    fromEvent = PresetEvents.homepageEntryFromEvent("good_sold");
                    toEvent = GoodSoldEvents.homepageToEvent();
                    HotSaleMainActivity.start(getContext2());
                    break;
                }
                case TRY_USE: {
                    MobclickAgent.onEvent(MAppliction.getInstance(), "mokuai", "mokuai_zolpaihang");
                    //打开试用
                    fromEvent = PresetEvents.homepageEntryFromEvent("zol_try");
                    openTryList(v);
                    break;
                }
                case NEW_CALENDAR: {
                    //打开日历
                    openSquareHelper(v);
                    fromEvent = PresetEvents.homepageEntryFromEvent("new_product_calender");
                    //点击后不再展示
                    hideModuleAndSaveFlag(PREF_KEY_CALENDAR);
                    break;
                }
                case XIANKA: {
                    fromEvent = PresetEvents.quickEntryFromEvent("vgacard_rank");
                    // Each web-page type opens the url stored on its enum constant.
                    openWebPage(moduleType.url);
                    break;
                }
                case CPU: {
                    fromEvent = PresetEvents.quickEntryFromEvent("cpu_rank");
                    openWebPage(moduleType.url);
                    break;
                }
                case PHONE_SCORE: {
                    fromEvent = PresetEvents.quickEntryFromEvent("phone_antuturank");
                    openWebPage(moduleType.url);
                    break;
                }
                case P5G: {
                    fromEvent = PresetEvents.quickEntryFromEvent("5g_speedtest");
                    openWebPage(moduleType.url);
                    break;
                }
                default:
                    break;
            }
            //上传统计数据
            ZolEventReporter.sendFromToEvent(fromEvent, toEvent);
        }

    }
}
