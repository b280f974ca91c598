/*
 * Shows the news items pushed on one date as a list, loading them from the network and switching
 * between loading, empty and error states. onCreate registers with EventBus, inflates the layout
 * once, and requests the date given to the constructor; a later TextState event replaces the date
 * and loads again. The response is parsed into NewsItem objects, and each successful load builds a
 * new PushCalendarAdapter wrapped in an LRecyclerViewAdapter. The inner adapter picks one of four
 * row layouts per item from its status, comment count, image list and getTime value. It also shows
 * a date header wherever an item's share URL differs from the previous item's. Clicking a row
 * opens the article and reports an event carrying the time the fragment last became visible to the
 * user.
 */
package com.obtavel.android.personal.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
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
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.chat.event.TextState;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.person.CalendarStats;
import com.obtavel.android.ui.list.listener.OnItemClickListener2;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.DateFormatUtils;
import com.obtavel.android.util.DateUtils2;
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
 * 概述：个人中心 - 推文日历 - 推送Fragment
 */
@SuppressLint({"ValidFragment", "NewApi"})
public class PushCalendarFragment extends Fragment {

    /**
     * 根View
     */
    private View rootView;
    /**
     * 缺省页
     */
    private DataStatusView dataStatusView;

    /**
     * 默认空页面
     */
    private LinearLayout noPushLayout;

    private TextView noPushText;
    /**
     * RecyclerView
     */
    private RecyclerView recyclerView;

    /**
     * newsList
     */
    private List<NewsItem> newsList;

    /**
     * 推送日期
     */
    private String date;

    public PushCalendarFragment() {

    }

    // The date stored here is what the first load in onCreate requests, through refreshData.
    public PushCalendarFragment(String date) {
        this.date = date;
    }


    /**
     * 概述：加载推送数据
     *
     * @param date 推送日期
     */
    private void loadData(String date) {
        // One list instance is created lazily on the first call and emptied on later calls. The
        // success callback may then replace it with the parsed list.
        if (null == newsList) {
            newsList = new ArrayList<>();
        } else {
            newsList.clear();
        }
        // The status view stays visible while the request runs, and any no-push layout left from
        // an earlier empty result is hidden.
        dataStatusView.setVisibility(View.VISIBLE);
        noPushLayout.setVisibility(View.GONE);
        // The brand is upper-cased and trimmed before going into the URL, so a brand of "abc " is
        // sent as "ABC".
        String brand = Build.BRAND.toUpperCase().trim();
        // String.format fills the URL template in the order date, brand, then the signature from
        // RequestSigner. Volley calls exactly one of the two listeners below.
        NetContent.getStringWithPv(String.format(UserApi.PUSH_CALENDAR_URL, date, brand, RequestSigner.getSign()),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty body shows the NOCONTENT status rather than the no-push layout
                        // that an empty parsed result gets.
                        if (!TextUtils.isEmpty(response)) {
                            Map<String, Object> data = null;
                            try {
                                // Today's day string, formatted by DateUtils2, is passed to the
                                // parser together with the raw response. The items are read from
                                // the "data" key of the returned map.
                                data = NewsParser.parseDataMap(response, DateUtils2.formatDay(System.currentTimeMillis()));
                                // A null map, an empty map or a map without "data" all count as no
                                // pushes for the date.
                                if (null == data || data.isEmpty() || !data.containsKey("data")) {
                                    //推送内容为空
                                    dataStatusView.setVisibility(View.GONE);
                                    noPushLayout.setVisibility(View.VISIBLE);
                                    return;
                                }

                                // The cast expects an ArrayList of NewsItem under "data". Any
                                // other type throws ClassCastException, which the catch below
                                // turns into the no-push layout.
                                newsList = (ArrayList<NewsItem>) data.get("data");
                                if (null == newsList || newsList.size() <= 0) {
                                    //推送内容为空
                                    dataStatusView.setVisibility(View.GONE);
                                    noPushLayout.setVisibility(View.VISIBLE);
                                    return;
                                }

                                //向recyclerView填充数据
                                dataStatusView.setVisibility(View.GONE);
                                // Each successful load builds a new adapter pair and sets it on
                                // the RecyclerView, replacing the previous one. No change
                                // notification is needed for the new data.
                                PushCalendarAdapter mAdapter = new PushCalendarAdapter(getActivity(), newsList);
                                LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(getActivity(), mAdapter);
                                recyclerView.setAdapter(adapter);
                                adapter.setOnItemClickListener(new OnItemClickListener2() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Click positions at or beyond the list size are ignored.
                                        if (newsList.size() > position) {
                                            NewsItem newsItem = newsList.get(position);
                                            // The click event reports the visibleStartTime
                                            // recorded in setUserVisibleHint, so it reflects when
                                            // the page was last shown rather than when it was
                                            // created.
                                            NewsNavigator.openArticle(getActivity(), newsItem);
                                            //记录推文列表项点击事件上报
                                            ZolEventReporter.sendFromEvent(CalendarStats.buildCalendarFromEvent("push_calendar", "more_article", visibleStartTime));
                                        }
                                    }

                                    // Long clicks are accepted by the listener interface but do
                                    // nothing.
                                    @Override
                                    public void onItemLongClick(View view, int position) {

                                    }
                                });
                            } catch (Exception e) {
                                // Any exception from parsing, casting or adapter setup is logged,
                                // and the user sees the no-push layout.
                                e.printStackTrace();
                                dataStatusView.setVisibility(View.GONE);
                                noPushLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            dataStatusView.setStatus(DataStatusView.Status.NOCONTENT);
                            dataStatusView.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure shows the same NOCONTENT state as an empty body. There
                        // is no retry, so the next load only happens on a new TextState event.
                        dataStatusView.setStatus(DataStatusView.Status.NOCONTENT);
                        dataStatusView.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * 概述：注册EventBus
     */
    private void registerEventBus() {
        // The list is reset to a new empty instance here, so loadData always finds it non-null and
        // clears it.
        newsList = new ArrayList<>();
        // Registration happens in onCreate and is paired with unregister in onDestroy, so events
        // arrive for the whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * 概述：刷新数据
     */
    private void refreshData() {
        // Loads whatever the date field holds at the time of the call: the constructor value, or
        // the last date taken from a TextState event.
        loadData(date);
    }

    /**
     * 概述：初始化视图
     */
    private void initViews() {
        // The view is inflated once, without a parent, during onCreate and cached. onCreateView
        // returns this same view instead of inflating its own, which needs the fragment to be
        // attached to its activity when onCreate runs.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_push_calendar_layout, null, false);
        dataStatusView = rootView.findViewById(R.id.mDataStatusView);
        noPushLayout = rootView.findViewById(R.id.no_push_layout);
        noPushText = rootView.findViewById(R.id.no_push_text);
        recyclerView = rootView.findViewById(R.id.mLRecyclerView);
        // Items are laid out in a single vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 概述：事件监听
     */
    private void setupListeners() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initViews must run before refreshData, because loadData immediately
        // sets visibility on dataStatusView and noPushLayout.
        registerEventBus();
        initViews();
        setupListeners();
        refreshData();
    }

    // The inflater and container arguments are not used; the view comes from onCreate.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment's view is recreated, the cached rootView may still be attached to its
        // old container. Adding it to a new parent would then throw, so only rootView
        // is removed from that old parent.
        if (null != rootView && rootView.getParent() != null) {
            ((ViewGroup) (rootView.getParent())).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // This balances the register call in registerEventBus so the bus holds no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    // Delivered on the main thread, so loadData can change view visibility directly inside this
    // handler.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(TextState textState) {
        if (textState != null) {
            // The event text becomes the new date and is kept in the field for later refreshData
            // calls. An empty text falls back to DateFormatUtils.getCurrentDate().
            date = textState.getText();
            if (StringUtils.isEmpty(date)) {//推送日期为空的话，赋值为今天
                date = DateFormatUtils.getCurrentDate();
            }
            loadData(date);
        }
    }

    // The time is reset each time the fragment becomes visible to the user, and item-click reports
    // send it along.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleStartTime = System.currentTimeMillis();
        }
    }

    //记录保留刚进入页面时的时间
    private long visibleStartTime;

    //推送列表适配器
    private class PushCalendarAdapter extends RecyclerView.Adapter<PushCalendarAdapter.BaseViewHolder> {
        /**
         * These four type constants serve as RecyclerView view type ids. Three of them match the
         * raw status values checked in getItemViewType: 10, 15 and 3 map straight across, and
         * status 1 maps to typeDefault.
         */
        private Context context;
        private List<NewsItem> items;
        private final int typeDiscuss = 10;//无图类型
        private final int typeDefault = 1;//普通类型
        private final int typeThreeImage = 3;//3图类型
        private final int typeAnswer = 15;//回答
        private final int maxImageHeight = 1000;
        private boolean showDateHeader = true;

        /**
         * With this constructor items stays null, so getItemCount returns 0 until a list is
         * supplied.
         */
        public PushCalendarAdapter(Context context) {
            this.context = context;
        }

        public PushCalendarAdapter(Context context, List<NewsItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            BaseViewHolder viewHolder = null;
            // getItemViewType returns only these four values, so every view type it produces has a
            // matching layout and holder class.
            switch (i) {
                case typeAnswer:
                    viewHolder = new AnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.read_calendar_newslist_wenda_no_image_item, viewGroup, false));
                    break;
                case typeDiscuss:
                    viewHolder = new NoImageViewHolder(LayoutInflater.from(context).inflate(R.layout.read_calendar_newslist_no_image_item, viewGroup, false));
                    break;
                case typeDefault:
                    viewHolder = new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.read_calendar_newslist_default_item, viewGroup, false));
                    break;
                case typeThreeImage:
                    viewHolder = new ThreeImageViewHolder(LayoutInflater.from(context).inflate(R.layout.read_calendar_newslist_3_image_item, viewGroup, false));
                    break;
            }
            return viewHolder;
        }

        /**
         * Uses AppPaths.maxCounter when it is positive. Otherwise it reads heightPixels from the
         * default display's metrics through the application context.
         */
        private int getScreenHeight() {
            int screenHeight = AppPaths.maxCounter;
            if (screenHeight <= 0) {
                DisplayMetrics metric = new DisplayMetrics();
                WindowManager wm = (WindowManager) MAppliction.getInstance().getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metric);
                screenHeight = metric.heightPixels;
            }
            return screenHeight;
        }

        /**
         * Uses AppPaths.counter when it is positive. Otherwise it falls back to widthPixels from
         * the default display's metrics.
         */
        private int getScreenWidth() {
            int screenWidth = AppPaths.counter;
            if (screenWidth <= 0) {
                DisplayMetrics metric = new DisplayMetrics();
                WindowManager wm = (WindowManager) MAppliction.getInstance().getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metric);
                screenWidth = metric.widthPixels;
            }
            return screenWidth;
        }

        /**
         * 概述：处理新闻类型（前端用来显示）
         * @param holder BaseViewHolder
         * @param type 新闻类型内容
         * @param typeColor 新闻类型颜色
         */
        private void applyTypeStyle(BaseViewHolder holder, String type, String typeColor) {
            // The label is shown only when both the label text and its color string are non-blank.
            if (StringUtils.isNotBlank(type) && StringUtils.isNotBlank(typeColor)) {
                // Only the seven-character "#RRGGBB" form passes this check. Forms like "#RGB" or
                // "#AARRGGBB" hide the label instead.
                if (typeColor.startsWith("#") && typeColor.length() == 7) {
                    try {
                        holder.typeView.setText(type);
                        holder.typeView.setTextColor(Color.parseColor(typeColor));
                        // The background resource is set first so that getBackground below returns
                        // the drawable that is then tinted.
                        holder.typeView.setBackgroundResource(R.drawable.news_type_white_bg);
                        Drawable bgDrawable = holder.typeView.getBackground();
                        if (null != bgDrawable && bgDrawable instanceof GradientDrawable) {
                            GradientDrawable gradientDrawable = (GradientDrawable) holder.typeView.getBackground();
                            // Inserting "1A" after "#" adds an alpha byte, so "#FF0000" becomes
                            // "#1AFF0000". That is alpha 26 of 255, about 10% opacity, used for
                            // both the 1px stroke and the fill.
                            String targetColor = typeColor.replace("#", "#1A");
                            gradientDrawable.setStroke(1, Color.parseColor(targetColor));
                            gradientDrawable.setColor(Color.parseColor(targetColor));
                        }
                        holder.typeView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        // A color that Color.parseColor rejects is only logged.
                        e.printStackTrace();
                    }
                } else {
                    // The label is cleared and hidden here so a recycled row does not keep an
                    // earlier item's label.
                    holder.typeView.setText("");
                    holder.typeView.setVisibility(View.GONE);
                }
            } else {
                holder.typeView.setText("");
                holder.typeView.setVisibility(View.GONE);
            }
        }

        /**
         * 概述：绑定3图模样的ViewHolder
         */
        private void bindThreeImages(BaseViewHolder holder, int position) {
            // The cast holds because onBindViewHolder calls this only for typeThreeImage, whose
            // holder is always a ThreeImageViewHolder.
            ThreeImageViewHolder threeImageViewHolder = (ThreeImageViewHolder) holder;
            NewsItem newsItem = items.get(position);
            List<NewsImg> bigImgList = new ArrayList<>();
            List<NewsImg> imageList = newsItem.getImages();
            // A null or empty image list returns before the image row is touched.
            if (null == imageList || imageList.isEmpty())
                return;

            threeImageViewHolder.imageLayout.setVisibility(View.VISIBLE);
            int imgSize = imageList.size();
            // The number of images decides which views are filled: one image fills imageA, two
            // fill imageA and imageB, and three or more fill all three views, ignoring any images
            // past the third.
            if (imgSize == 1 && null != imageList.get(0)) {
                // URLs ending in ".gif" are still loaded as static bitmaps because of asBitmap().
                // For a single image they use the RESOURCE disk cache strategy; in the two- and
                // three-image branches they use DATA.
                if (!TextUtils.isEmpty(imageList.get(0).getImgAlt()) && imageList.get(0).getImgAlt().endsWith(".gif")) {
                    Glide.with(context).asBitmap().load(imageList.get(0).getImgAlt())
                            .thumbnail(0.1f)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.pdplaceholder)
                            .error(R.drawable.pdplaceholder)
                            .dontAnimate()
                            .centerCrop()
                            .into(threeImageViewHolder.imageA);
                } else {
                    Glide.with(context).asBitmap().load(imageList.get(0).getImgAlt())
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.pdplaceholder)
                            .error(R.drawable.pdplaceholder)
                            .dontAnimate()
                            .centerCrop()
                            .into(threeImageViewHolder.imageA);
                }
            } else if (imgSize == 2) {
                if (null != imageList.get(0)) {
                    if (!TextUtils.isEmpty(imageList.get(0).getImgAlt()) && imageList.get(0).getImgAlt().endsWith(".gif")) {
                        Glide.with(context).asBitmap().load(imageList.get(0).getImgAlt())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .thumbnail(0.1f)
                                .centerCrop()
                                .placeholder(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .error(R.drawable.pdplaceholder)
                                .into(threeImageViewHolder.imageA);
                    } else {
                        Glide.with(context).asBitmap().load(imageList.get(0).getImgAlt())
                                .thumbnail(0.1f)
                                .centerCrop()
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .into(threeImageViewHolder.imageA);
                    }
                }

                if (null != imageList.get(1)) {
                    if (!TextUtils.isEmpty(imageList.get(1).getImgAlt()) && imageList.get(1).getImgAlt().endsWith(".gif")) {
                        Glide.with(context).asBitmap().load(imageList.get(1).getImgAlt())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .into(threeImageViewHolder.imageB);
                    } else {
                        Glide.with(context).asBitmap().load(imageList.get(1).getImgAlt())
                                .thumbnail(0.1f)
                                .centerCrop()
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .into(threeImageViewHolder.imageB);
                    }
                }
            } else if (imgSize >= 3) {
                if (null != imageList.get(0)) {
                    if (!TextUtils.isEmpty(imageList.get(0).getImgAlt()) && imageList.get(0).getImgAlt().endsWith(".gif")) {
                        Glide.with(context).asBitmap().load(imageList.get(0).getImgAlt())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .into(threeImageViewHolder.imageA);
                    } else {
                        Glide.with(context).asBitmap().load(imageList.get(0).getImgAlt())
                                .centerCrop()
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .into(threeImageViewHolder.imageA);
                    }
                }
                if (null != imageList.get(1)) {
                    if (!TextUtils.isEmpty(imageList.get(1).getImgAlt()) && imageList.get(1).getImgAlt().endsWith(".gif")) {
                        Glide.with(context).asBitmap().load(imageList.get(1).getImgAlt())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .into(threeImageViewHolder.imageB);
                    } else {
                        Glide.with(context).asBitmap().load(imageList.get(1).getImgAlt())
                                .thumbnail(0.1f)
                                .centerCrop()
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .into(threeImageViewHolder.imageB);
                    }
                }
                if (null != imageList.get(2)) {
                    if (!TextUtils.isEmpty(imageList.get(2).getImgAlt()) && imageList.get(2).getImgAlt().endsWith(".gif")) {
                        Glide.with(context).asBitmap().load(imageList.get(2).getImgAlt())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .into(threeImageViewHolder.imageC);
                    } else {
                        Glide.with(context).asBitmap().load(imageList.get(2).getImgAlt())
                                .thumbnail(0.1f)
                                .centerCrop()
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .into(threeImageViewHolder.imageC);
                    }
                }
            } else {
                // Reached only when the list holds exactly one null entry, since an empty list
                // returned earlier. The image row is then hidden.
                threeImageViewHolder.imageLayout.setVisibility(View.GONE);
            }
        }

        /**
         * 概述：绑定视频的View Holder
         */
        private void bindVideoItem(BaseViewHolder holder, int position) {
            // The value from getTime() is loaded as the thumbnail URL; the same field decides in
            // getItemViewType whether this layout is used at all.
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            NewsItem newsItem = items.get(position);
            String imageUrl = newsItem.getTime();
            if (StringUtils.isNotBlank(imageUrl)) {
                viewHolder.videoImage.setVisibility(View.VISIBLE);
                //设置图片
                Glide.with(context).asBitmap()
                        .load(imageUrl)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .dontAnimate()
                        .centerCrop()
                        .into(viewHolder.videoImage);

                // The videoTime text, taken from getCommentUrl(), is shown only when
                // getCommentCount() is 9 and that text is non-empty. Otherwise it is hidden.
                if (newsItem.getCommentCount() == 9) {
                    if (StringUtils.isNotEmpty(newsItem.getCommentUrl())) {
                        viewHolder.videoTime.setVisibility(View.VISIBLE);
                        viewHolder.videoTime.setText(newsItem.getCommentUrl());
                    } else {
                        viewHolder.videoTime.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.videoTime.setVisibility(View.GONE);
                }
            } else {
                // A blank getTime() value shows the placeholder drawable instead of loading an
                // image.
                viewHolder.videoImage.setVisibility(View.VISIBLE);
                viewHolder.videoImage.setImageResource(R.drawable.pdplaceholder);
            }
        }


        /**
         * 概述：绑定问答样式信息
         */
        private void bindAnswerItem(BaseViewHolder holder, int position) {
            AnswerViewHolder viewHolder = (AnswerViewHolder) holder;
            NewsItem newsItem = items.get(position);
            if (null != newsItem) {
                // The answer text comes from getExtraSix(). Empty text hides the view and clears
                // it so a recycled row shows nothing stale.
                String answerContent = newsItem.getExtraSix();
                if (StringUtils.isNotEmpty(answerContent)) {
                    viewHolder.answerContent.setVisibility(View.VISIBLE);
                    viewHolder.answerContent.setText(answerContent);
                } else {
                    viewHolder.answerContent.setVisibility(View.GONE);
                    viewHolder.answerContent.setText("");
                }
            }
        }


        @Override
        public int getItemCount() {
            // Returns 0 when items is null or empty, so the list then shows no rows.
            return (null != items && !items.isEmpty()) ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Status 10, 15, 1 and 3 map straight to a type. Status -1 gives the three-image type
            // only when commentCount is 6 and there are at least three images; otherwise it gives
            // the default type. Any other status keeps the initial value of 1.
            NewsItem newsItem = items.get(position);
            int result = 1;
            int commentCount = newsItem.getCommentCount();
            int status = newsItem.getStatus();
            switch (status) {
                case 10:
                    result = typeDiscuss;
                    break;
                case 15://问答
                    result = typeAnswer;
                    break;
                case 1:
                    result = typeDefault;
                    break;
                case 3:
                    result = typeThreeImage;
                    break;
                case -1:
                    if (commentCount == 6) {
                        List<NewsImg> images = new ArrayList<>();
                        images = newsItem.getImages();
                        if (null != images && images.size() >= 3) {
                            result = typeThreeImage;
                        } else {
                            result = typeDefault;
                        }
                    } else {
                        result = typeDefault;
                    }
                    break;
            }

            //没有图片时使用无图样式
            if (result == typeDefault) {
                if (!StringUtils.isEmpty(newsItem.getTime())) {
                    result = typeDefault;
                } else {
                    result = typeDiscuss;
                }
            }
            return result;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            NewsItem newsItem = items.get(position);
            // The title text comes from getNewsId() and is set only when that value is non-blank.
            if (StringUtils.isNotBlank(newsItem.getNewsId()))
                holder.titleView.setText(newsItem.getNewsId());

            //处理评论数
            int sortOrder = newsItem.getSortOrder();
            // Concatenating an int never produces an empty string, so in practice only a sortOrder
            // of 0 hides the count.
            String sortOrderStr = sortOrder + "";
            if (StringUtils.isEmpty(sortOrderStr) || sortOrder == 0) {
                holder.commentNumView.setVisibility(View.GONE);
                holder.commentNumView.setText(sortOrder + "");
            } else {
                int commentCount = newsItem.getCommentCount();
                // The suffix depends on commentCount: 27 gives "个回答", 10 gives "回帖", 29 and 30
                // give "赞", and anything else gives "评论". For example, sortOrder 5 with
                // commentCount 10 shows "5回帖".
                switch (commentCount) {
                    case 27:
                        sortOrderStr = sortOrder + "个回答";
                        break;
                    case 10:
                        sortOrderStr = sortOrder + "回帖";
                        break;
                    case 29:
                        sortOrderStr = sortOrder + "赞";
                        break;
                    case 30:
                        sortOrderStr = sortOrder + "赞";
                        break;
                    default:
                        sortOrderStr = sortOrder + "评论";
                        break;
                }
                holder.commentNumView.setText(sortOrderStr);
                holder.commentNumView.setVisibility(View.VISIBLE);
            }

            //处理今日推文头文字
            String nowStr = newsItem.getShareUrl();
            String picUrl = newsItem.getPicUrl();
            String formatDay = DateUtils2.formatDay(System.currentTimeMillis());
            if (StringUtils.isNotEmpty(picUrl) && picUrl.contains(formatDay)) {
                nowStr = DateUtils2.formatTimeAgoFromString(picUrl);
            }

            //日期头
            String shareUrl = newsItem.getShareUrl();
            // Rows are grouped by share URL. The first row shows a header, and a later row shows
            // one when its share URL differs from the previous row's non-empty one. For share URLs
            // A, A, B, headers appear on rows 0 and 2.
            if (StringUtils.isNotEmpty(shareUrl)) {
                if (position > 0) {
                    String preShareUrl = items.get(position - 1).getShareUrl();
                    if (StringUtils.isNotEmpty(preShareUrl)) {
                        if (!shareUrl.equals(preShareUrl)) {
                            holder.todayHeadLayout.setVisibility(View.VISIBLE);
                            holder.todayHeadText.setText(nowStr);
                        } else {
                            holder.todayHeadLayout.setVisibility(View.GONE);
                        }
                    } else {
                        holder.todayHeadLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.todayHeadLayout.setVisibility(View.VISIBLE);
                    holder.todayHeadText.setText(nowStr);
                }

            }

            // Header rows hide their item divider. The top line appears only on header rows after
            // the first, which separates one date group from the next.
            if (holder.todayHeadLayout.getVisibility() == View.VISIBLE) {
                if (position == 0) {
                    holder.topLine.setVisibility(View.GONE);
                } else {
                    holder.topLine.setVisibility(View.VISIBLE);
                }
                holder.itemLine.setVisibility(View.GONE);
            } else {
                holder.itemLine.setVisibility(View.VISIBLE);
            }

            //处理日期
            String formatString = "";
            String columnId = newsItem.getColumnId();
            if (StringUtils.isNotBlank(columnId)) {
                formatString = DateUtils2.formatTimeAgoFromString(columnId);
                holder.dateView.setText(formatString);
                holder.dateView.setVisibility(View.GONE);
            } else {
                holder.dateView.setVisibility(View.GONE);
            }

            //处理TYPE
            String type = newsItem.getLabel();
            String pubDate = newsItem.getPubDate();//新闻类型颜色值
            applyTypeStyle(holder, type, pubDate);
            // typeDiscuss rows need no extra binding beyond the shared base fields set above.
            int itemViewType = getItemViewType(position);
            switch (itemViewType) {
                case typeDefault://视频
                    bindVideoItem(holder, position);
                    break;
                case typeThreeImage://3图模样
                    bindThreeImages(holder, position);
                    break;
                case typeAnswer://回答
                    bindAnswerItem(holder, position);
                    break;
            }
        }

        //BaseViewHolder
        class BaseViewHolder extends RecyclerView.ViewHolder {
            /**
             * Every row layout must contain these ids, because onBindViewHolder calls methods on
             * these views without null checks.
             */
            protected TextView titleView;//标题
            protected RelativeLayout extraLayout;//其他信息
            protected TextView dateView;//日期
            protected TextView commentNumView;//评论数
            protected TextView typeView;//标签
            protected LinearLayout itemLine;//分割线
            protected View topLine;//顶部线
            protected RelativeLayout todayHeadLayout;//今日推文头
            protected TextView todayHeadText;//今日推文头文案

            public BaseViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.stitle);//标题
                extraLayout = itemView.findViewById(R.id.extra_msg);//其他信息
                dateView = itemView.findViewById(R.id.sdate);//日期
                commentNumView = itemView.findViewById(R.id.comment_num);//评论数
                typeView = itemView.findViewById(R.id.type);//标签
                itemLine = itemView.findViewById(R.id.item_line);//分割线
                topLine = itemView.findViewById(R.id.push_calander_top_line);
                todayHeadText = itemView.findViewById(R.id.today_push_head_text);//今日推文文头
                todayHeadLayout = itemView.findViewById(R.id.today_push_head_layout);//今日推文头布局
            }
        }

        //3图模样ViewHolder
        class ThreeImageViewHolder extends BaseViewHolder {
            private int imageWidth = 0;//单张图片宽度
            private int imageHeight = 0;//单张图片高度
            private int screenWidth = 0;//屏幕宽度
            private LinearLayout imageLayout;
            private ImageView imageA;
            private ImageView imageB;
            private ImageView imageC;

            public ThreeImageViewHolder(View itemView) {
                super(itemView);
                imageLayout = itemView.findViewById(R.id.img_layout);
                imageA = itemView.findViewById(R.id.imga);
                imageB = itemView.findViewById(R.id.imgb);
                imageC = itemView.findViewById(R.id.imgc);
                LinearLayout.LayoutParams layoutParamsA = (LinearLayout.LayoutParams) imageA.getLayoutParams();
                LinearLayout.LayoutParams layoutParamsB = (LinearLayout.LayoutParams) imageB.getLayoutParams();
                LinearLayout.LayoutParams layoutParamsC = (LinearLayout.LayoutParams) imageC.getLayoutParams();
                screenWidth = getScreenWidth();
                // Three images share the screen width less 60px, with a height in the ratio
                // 140:216 minus 2. For a 1080px width: (1080-60)/3 = 340, then 340*140/216 = 220
                // in integer math, minus 2 gives 218.
                imageWidth = (screenWidth - 60) / 3;
                imageHeight = imageWidth * 140 / 216 - 2;
                layoutParamsC.width = imageWidth;
                layoutParamsB.width = imageWidth;
                layoutParamsA.width = imageWidth;
                layoutParamsC.height = imageHeight;
                layoutParamsB.height = imageHeight;
                layoutParamsA.height = imageHeight;
                imageA.setLayoutParams(layoutParamsA);
                imageA.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageB.setLayoutParams(layoutParamsB);
                imageB.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageC.setLayoutParams(layoutParamsC);
                imageC.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        //视频样式ViewHolder
        class VideoViewHolder extends BaseViewHolder {
            protected ImageView videoImage;//视频缩略图
            private RelativeLayout videoLayout;
            private TextView videoTime;

            public VideoViewHolder(View itemView) {
                super(itemView);
                videoImage = itemView.findViewById(R.id.image);
                videoLayout = itemView.findViewById(R.id.image_layout);
                videoTime = itemView.findViewById(R.id.video_time);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoImage.getLayoutParams();
                // The thumbnail size scales from a 720x1280 reference, giving 216x140 there. On a
                // 1080x1920 screen the width is 1080*216/720 = 324 and the height is 1920/1280*140
                // = 210.
                layoutParams.width = (int) (getScreenWidth() * 216 / 720f);
                layoutParams.height = (int) (getScreenHeight() / 1280f * 140);
                videoImage.setLayoutParams(layoutParams);
            }
        }


        class AnswerViewHolder extends BaseViewHolder {
            private TextView answerContent;

            public AnswerViewHolder(View itemView) {
                super(itemView);
                // This view must exist in the answer layout, since bindAnswerItem uses it without
                // a null check.
                answerContent = itemView.findViewById(R.id.answerContent);
            }
        }

        //无图ViewHolder
        class NoImageViewHolder extends BaseViewHolder {

            /**
             * Rows of this type show only the shared base fields: title, count, label and date
             * header.
             */
            public NoImageViewHolder(View itemView) {
                super(itemView);
            }
        }

    }

}
