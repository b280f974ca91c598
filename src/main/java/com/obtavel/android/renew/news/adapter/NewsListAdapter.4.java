package com.obtavel.android.renew.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.db.cache.VideoNewsCache;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.NewsTag;
import com.obtavel.android.renew.news.ui.AddSubscribeSucessDialog;
import com.obtavel.android.renew.news.ui.HomePageMediaNewsListActivity;
import com.obtavel.android.renew.news.ui.SynSubscribeDialog;
import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.view.VideoView.StateCodeMap;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.net.volley.Response;
import com.obtavel.android.util.net.volley.VolleyError;
import com.obtavel.android.util.nettools.CacheFileUtil;
import com.obtavel.android.util.nettools.CachedContent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.DaoException;

/**
 * Row state such as read positions is kept in the "news_spf_name" preferences file, which is
 * shared by the channels.
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.BaseViewHolder> {

    private static final String LOG_TAG = "BaseNewsListRecyleAdapt";

    // 列表条目类型
    private final int TYPE_NO_IMAGE;
    private final int TYPE_DEFAULT;
    private final int TYPE_BIG_IMAGE;
    private final int TYPE_ROAD_BLOCK;
    private final int TYPE_ZHIBO;
    private final int TYPE_VIDEO;
    private final int TYPE_AD_BIG_PICTURE;
    private final int TYPE_TOPIC_BIG_IMAGE;
    private final int TYPE_AD_GDT;
    private final int TYPE_TECHNOLOGY_PACKAGE;
    private final int TYPE_PLAY_VIDEO;
    private final int TYPE_DYNAMIC_ONE_IMAGE;

    /**
     * Holders are keyed by Integer.
     */
    private Map<Integer, BaseNewsHolder> holderCache;
    private ArrayList<NewsItem> newsList; // 数据列表
    private Context context;
    /**
     * This flag is static and public, so it is shared by every instance.
     */
    public static boolean isLoadingEnabled;
    private int lastItemIndex; // 上次读取位置下标
    private int rightMargin; // 7天以前位置下标

    private String channelId;

    // 防止重复点击
    private boolean hasMore2;

    /**
     * 主动抛出删除事件监听器
     */
    public interface ItemRemovedListener {
        /**
         * 删除事件完成回调
         *
         * @param isSucceed true:成功 false:失败
         */
        void onResult(boolean isSucceed);
    }

    /**
     * 刷新提示栏点击回调
     */
    public interface ItemActionCallback {
        void onResult(boolean isSucceed, int position);
    }

    /**
     * 视频频道刷新提示栏点击回调
     */
    public interface ItemStateCallback {
        void onResult(boolean isSucceed, int postion);
    }

    private int pageIndex;

    private int pageIndex2;
    private boolean hasMore;

    /**
     * These static listeners are shared by all adapter instances, and the last one set wins.
     */
    public static ItemRemovedListener callback; // 回调监听器
    public static ItemActionCallback itemActionCallback;
    public static ItemStateCallback itemStateCallback;

    /**
     * 删除不感兴趣的条目
     *
     * @param position 条目位置
     */
    private void removeItem(int position, String itemKey, String url) {

        // A position at or past the end does nothing: no request, no callback and no statistics. A
        // negative position is not guarded.
        if (newsList.size() > position) {

            NewsItem newsItem = newsList.get(position);
            if (newsItem != null) {
                String md5Id = "";
                String cId = "";
                String title = "";
                String authorId = "";
                // Which fields fill the request depends on getCommentCount(). For 10, md5Id is "0"
                // and cId, authorId and title are filled. For 27 and for all others, only md5Id is
                // set. Fields left unset stay "", so all eight format arguments are always
                // present.
                if (newsItem.getCommentCount() == 10) {
                    md5Id = "0";
                    cId = newsItem.getPlayUrl();
                    authorId = newsItem.getThumbnailSmall();
                    title = newsItem.getChannelName();
                } else if (newsItem.getCommentCount() == 27) {
                    md5Id = newsItem.getExtraTwentyOne();
                } else {
                    md5Id = newsItem.getAuthor();
                }
                String thumnail = newsItem.getThumbnail();
                String tagType = newsItem.getCommentCount() + "";

                String cheannel = DeviceInfo.getInstance().channel;

                // The argument order must match the placeholders in NO_INTEREST_URL. Values go in
                // as they are, with no encoding here.
                String url2 = String.format(
                        NewsAccessor.NO_INTEREST_URL, md5Id, tagType, cId, authorId, title, cheannel, thumnail, itemKey);

                // Both listeners are empty. The row is removed locally whatever the server
                // answers, and a failed request is neither retried nor reported.
                NetContent.getStringWithPv(url2, new Response.Listener<String>() {

                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {

                    public void onErrorResponse(VolleyError error) {
                    }
                });


                String newsSource = newsItem.getSource();
                // Items with source "1" get a record through ApiUrls, updated if one exists and
                // added if not, with the tag type and the current time. Every other item is
                // instead deleted from NewsCache by its detail URL.
                if (StringUtils.isNotBlank(newsSource) && newsSource.equals("1")) {
                    boolean isAdded = ApiUrls.hasRecord(context, newsItem.getDetailUrl());
                    if (isAdded) {
                        ApiUrls.updateRecord(context, newsItem.getDetailUrl(), tagType,
                                System.currentTimeMillis(), newsSource);
                    } else {
                        ApiUrls.addRecord(context, newsItem.getDetailUrl(), tagType, System.currentTimeMillis(),
                                newsSource);
                    }
                } else {
                    com.obtavel.android.db.cache.NewsCache.deleteByKeyword(newsItem.getDetailUrl());
                }



                // Remove first so the list size already matches what notifyItemRemoved reports.
                // Saved positions behind the removed row each move up by one; a saved position at
                // or before it stays. Example: with lastItemIndex 5, removing row 2 stores 4,
                // while removing row 5 keeps 5, so the tip now falls on the row that was at 6.
                newsList.remove(position);
                if (lastItemIndex > position) {
                    lastItemIndex -= 1;
                    SharedPreferences spf = context.getSharedPreferences(
                            "news_spf_name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = spf.edit();
                    ed.putInt("last_read_position", lastItemIndex);
                    ed.commit();
                }
                if (rightMargin > position) {
                    rightMargin -= 1;
                    SharedPreferences spf2 = context.getSharedPreferences(
                            "news_spf_name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed2 = spf2.edit();
                    ed2.putInt("seven_day_read_position",
                            rightMargin);
                    ed2.commit();
                }
                // The listener is static and shared by every adapter instance. It is told of
                // success before the removal is notified to the view.
                if (callback != null)
                    callback.onResult(true); // 回调
                // Item消除动画
                notifyItemRemoved(position);

                // 刷新受影响的Item以正确处理所占空间以及Onclick位置message
                if (newsList != null && newsList.size() > position) {
                    // Rows after the removed one are rebound because click listeners set in
                    // bindRefreshHeader captured their old position. Example: 10 rows left after
                    // removing row 3 rebinds rows 3 to 9, which is 7 rows.
                    notifyItemRangeChanged(position, newsList.size() - position);
                }
                //友盟统计，不感兴趣
                MobclickAgent.onEvent(context, "zixun_toutiao_hate");
                StatisticsReporter.reportNoInterest(url, System.currentTimeMillis(), 1);
            }
        }
    }

    /**
     * 绑定滚动事件：上拉、下拉动作
     *
     * @param manager      布局管理器
     * @param adapter      列表适配器
     * @param recyclerView 列表
     * @param item         数据项
     */
    private void bindScrollListeners(final LinearLayoutManager manager, final ToutiaoNewsAdapter adapter, final LRecyclerView recyclerView, final NewsItem item) {

        recyclerView.setLScrollStateListener(new LRecyclerView.ScrollStateListener() {

            @Override
            public void onStateChanged(int state) {

                switch (state) {

                    case RecyclerView.SCROLL_STATE_IDLE:

                        int firstCompleteVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                        if (adapter.getItems() != null) {
                            int visibleItem; // 当前可见Item
                            // When the first fully visible row is the second-to-last, the last row
                            // counts as the visible one.
                            if (firstCompleteVisibleItem == adapter.getItems().size() - 2) {
                                visibleItem = firstCompleteVisibleItem + 1;
                            } else {
                                visibleItem = firstCompleteVisibleItem;
                            }
                            if (visibleItem == -1) {
                                manager.findFirstVisibleItemPosition();
                            }
                        }
                        break;
                }
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {

            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }


            @Override
            public void onRefresh() {

                // Refresh restarts paging at 1. onBottom increments first, so loads go 1, 2, 3 on
                // the shared pageIndex field.
                pageIndex = 1;
                // 设置分页起始于1
                loadPackageList(pageIndex, item);

            }

            @Override
            public void onBottom() {

                // 加载更多数据
                pageIndex++;
                loadPackageList(pageIndex, item);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }
        });
    }

    /**
     * 绑定媒体头部信息及订阅状态
     *
     * @param holder
     * @param position: 位置下标
     */
    private void bindMediaItem(final BaseNewsHolder holder, final int position) {

        // Channel "9" never shows the media header, so none of the header binding below runs for
        // it.
        if (channelId.equals("9")) {
            holder.mediaHeaderLayout.setVisibility(View.GONE);
        } else {
            holder.mediaHeaderLayout.setVisibility(View.VISIBLE);
            final String authorId;
            final String authorIcon;
            final String authorName;

            boolean hasAttention;

            final NewsItem item = newsList.get(position);
            authorId = item.getExtraOne();
            authorIcon = item.getExtraFour();
            authorName = item.getExtraThree();
            hasAttention = item.isHot();

            // Channel "10" skips this check. Otherwise, with no ssid the header follows the
            // locally saved subscriptions, and with an ssid it follows item.isHot().
            if (!channelId.equals("10")) {
                if (StringUtils.isEmpty(UserInfoStore.getSsid())) {
                    String savedSubscribeIds = SubscribePrefs.getSavedSubscribeIds();
                    if (StringUtils.isEmpty(savedSubscribeIds)) {
                        holder.mediaHeaderLayout.setVisibility(View.GONE);
                    } else {
                        if (StringUtils.isNotEmpty(authorId)) {
                            String authorType = item.getExtraTwo();
                            // The subscribe key is authorId + "_" + type, with type defaulting to
                            // "1". Example: author "123" with an empty type gives "123_1". It is
                            // matched with String.contains against the whole saved id string.
                            String productID = authorId + "_" + (StringUtils.isEmpty(authorType) ? "1" : authorType);
                            if (savedSubscribeIds.contains(productID)) {
                                holder.mediaHeaderLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.mediaHeaderLayout.setVisibility(View.GONE);
                            }
                        } else {
                            holder.mediaHeaderLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (hasAttention) {
                        holder.mediaHeaderLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.mediaHeaderLayout.setVisibility(View.GONE);
                    }
                }
            }

            // 判空
            if (StringUtils.isNotEmpty(authorId) && StringUtils.isNotEmpty(authorIcon)
                    && StringUtils.isNotEmpty(authorName)) {
                // 加载信息
                holder.mediaHeaderName.setText(authorName);
                // With photo display turned off, a local placeholder is shown and no image is
                // requested.
                if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                    Glide.with(context).asBitmap().load(authorIcon).thumbnail(0.1f).placeholder(R.drawable.icon_default_detail).error(R.drawable.icon_default_detail).dontAnimate().into(holder.mediaHeaderLogo);
                } else {
                    holder.mediaHeaderLogo.setImageResource(R.drawable.no_wifi_img);
                }

                // 进入媒体专题页面
                holder.mediaHeaderLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (item != null) {
                            String mediaType = item.getExtraTwo();
                            if (StringUtils.isEmpty(mediaType))
                                mediaType = "1";
                            // 防止重复点击
                            // 连续点击有bug，startActivity打开两个activity
                            if (!hasMore2) {
                                return;
                            }
                            hasMore2 = false;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    hasMore2 = true;
                                }
                            }, 1000);

                            if (hasMore) {
                                MobclickAgent.onEvent(context, "zixun_guanzhu_tiaozhuan", "zixun_guanzhu_tiaozhuan_already_homepage");
                            } else {
                                MobclickAgent.onEvent(context, "zixun_guanzhu_tiaozhuan", "zixun_guanzhu_tiaozhuan_recommend_homepage");
                            }

                            Intent intent = new Intent(context, HomePageMediaNewsListActivity.class);
                            intent.putExtra("media_id", authorId);
                            intent.putExtra("media_type", mediaType);
                            intent.putExtra("media_name", authorName);
                            intent.putExtra("media_icon_url", authorIcon);
                            context.startActivity(intent);
                        }
                    }
                });

                // When hasMore is true the subscribe button is hidden entirely. It also picks the
                // analytics label used on a header click.
                if (hasMore) {
                    holder.subscribeStateLayout.setVisibility(View.GONE);
                } else {
                    holder.subscribeStateLayout.setVisibility(View.VISIBLE);

                    String savedSubscribeIds = SubscribePrefs.getSavedSubscribeIds();
                    String authorType = item.getExtraTwo();
                    String productID = authorId + "_" + (StringUtils.isEmpty(authorType) ? "1" : authorType);

                    // Channel "10" takes its button state only from the locally saved ids. Other
                    // channels hide the whole header for a user without ssid who has not saved
                    // this author. A user with an ssid sees it only when item.isHot().
                    if (channelId.equals("10")) {
                        if (StringUtils.isEmpty(savedSubscribeIds)) {
                            holder.subscribeStateText.setText("关注");

                            holder.subscribeStateText.setTextColor(Color.parseColor("#0888f5"));
                            holder.subscribeStateIcon.setVisibility(View.VISIBLE);
                        } else {
                            if (savedSubscribeIds.contains(productID)) {
                                holder.subscribeStateText.setText("已关注");
                                holder.subscribeStateText.setTextColor(Color.parseColor("#A0A0A0"));
                                holder.subscribeStateIcon.setVisibility(View.GONE);
                            } else {
                                holder.subscribeStateText.setText("关注");
                                holder.subscribeStateText.setTextColor(Color.parseColor("#0888f5"));
                                holder.subscribeStateIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (!StringUtils.isNotEmpty(UserInfoStore.getSsid())) {
                            if (StringUtils.isEmpty(savedSubscribeIds)) {// 未登录并未关注专题新闻
                                holder.mediaHeaderLayout.setVisibility(View.GONE);
                            } else {
                                if (savedSubscribeIds.contains(productID)) {// 未登录并关注专题新闻
                                    holder.subscribeStateText.setText("已关注");
                                    holder.subscribeStateText.setTextColor(Color.parseColor("#A0A0A0"));
                                    holder.subscribeStateIcon.setVisibility(View.GONE);
                                    holder.mediaHeaderLayout.setVisibility(View.VISIBLE);
                                } else {// 未登录并未关注专题新闻
                                    holder.mediaHeaderLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (item.isHot()) {
                                holder.subscribeStateText.setText("已关注");
                                holder.subscribeStateText.setTextColor(Color.parseColor("#A0A0A0"));
                                holder.subscribeStateIcon.setVisibility(View.GONE);

                                holder.subscribeStateLayout.setVisibility(View.VISIBLE);
                                holder.mediaHeaderLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.subscribeStateLayout.setVisibility(View.GONE);
                                holder.mediaHeaderLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    /**解决订阅状态的切换问题*/
                    holder.subscribeStateLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The toggle acts only in channel "10"; in other channels a click does
                            // nothing. A saved id is removed. Otherwise the id is added, with one
                            // of three prompts: the sync dialog, shown once and then disabled,
                            // plus a toast; the success dialog, marked shown today, with no toast;
                            // or just the toast.
                            if (channelId.equals("10")) {
                                String authorType = item.getExtraTwo();
                                if (StringUtils.isEmpty(authorType)) {
                                    authorType = "1";
                                }

                                //订阅到本地,已订阅则取消订阅
                                String savedSubscribeIds = SubscribePrefs
                                        .getSavedSubscribeIds();
                                String productID = authorId + "_" + authorType;

                                // An empty saved string and an id not yet saved follow the same
                                // subscribe flow.
                                if (StringUtils.isEmpty(savedSubscribeIds)) {
                                    if (SubscribePrefs.shouldShowSyncSubscribeDialog()) {
                                        // 弹出云同步弹框
                                        Intent syn = new Intent(context,
                                                SynSubscribeDialog.class);
                                        context.startActivity(syn);
                                        // 之后不再弹出同步弹框
                                        SubscribePrefs.disableSyncSubscribeDialog();

                                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                    } else if (SubscribePrefs.shouldShowSubscribeSuccessDialog()) {
                                        // 弹出关注成功弹框
                                        Intent doPublish = new Intent(context,
                                                AddSubscribeSucessDialog.class);
                                        context.startActivity(doPublish);

                                        SubscribePrefs
                                                .markSubscribeDialogShownToday();
                                    } else {
                                        //订阅成功 toast
                                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                    }

                                    SubscribePrefs.addSubscribe(authorId, authorType);

                                    // Only the views are changed. The item and adapter are not
                                    // notified, so a rebind shows whatever the saved ids then say.
                                    holder.subscribeStateText.setText("已关注");
                                    holder.subscribeStateText.setTextColor(Color.parseColor("#A0A0A0"));
                                    holder.subscribeStateIcon.setVisibility(View.GONE);
                                } else {
                                    if (savedSubscribeIds.contains(productID)) {
                                        SubscribePrefs.removeSubscribe(authorId, authorType);

                                        holder.subscribeStateText.setText("关注");
                                        holder.subscribeStateText.setTextColor(Color.parseColor("#0888f5"));
                                        holder.subscribeStateIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        if (SubscribePrefs.shouldShowSyncSubscribeDialog()) {
                                            // 弹出云同步弹框
                                            Intent syn = new Intent(context,
                                                    SynSubscribeDialog.class);
                                            context.startActivity(syn);
                                            // 之后不再弹出同步弹框
                                            SubscribePrefs
                                                    .disableSyncSubscribeDialog();

                                            Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                        } else if (SubscribePrefs
                                                .shouldShowSubscribeSuccessDialog()) {
                                            // 弹出关注成功弹框
                                            Intent doPublish = new Intent(
                                                    context,
                                                    AddSubscribeSucessDialog.class);
                                            context.startActivity(doPublish);

                                            SubscribePrefs
                                                    .markSubscribeDialogShownToday();
                                        } else {
                                            //订阅成功 toast
                                            Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                        }

                                        SubscribePrefs.addSubscribe(authorId, authorType);

                                        holder.subscribeStateText.setText("已关注");
                                        holder.subscribeStateText.setTextColor(Color.parseColor("#A0A0A0"));
                                        holder.subscribeStateIcon.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });
                }
            } else {
                holder.mediaHeaderLayout.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 提前加载图片集
     *
     * @param item 数据Item
     * @return
     */
    private List<NewsImg> loadDetailItems(NewsItem item) {
        List<NewsImg> images = null;

        try {
            if (item != null) {
                images = item.getImages();

                // Null or empty images are cleared and loaded again. A DaoException falls back to
                // NewsCache by detail URL. Any other exception is swallowed and returns what was
                // held, possibly null. A null item returns null.
                if (images == null
                        || (images != null && images.isEmpty())) {
                    item.clearImages();
                    images = item.loadImages(); // 加载Images
                }
            }

        } catch (DaoException e) {
            // 读取失败时从缓存中查找
            if (item != null)
                images = com.obtavel.android.db.cache.NewsCache
                        .findImages(item.getDetailUrl());
        } catch (Exception e) {
        }

        return images;
    }

    /**
     * 更新条目分割线与粗分割线的显示状态
     *
     * @param holder
     */
    private void updateBoldLineVisibility(BoldLineHolder holder, int position) {

        // Only rows that have a following row are touched. For the last position no line
        // visibility is changed here, so the holder keeps what it last showed.
        if (newsList.size() > position + 1) {
            NewsItem item = newsList.get(position + 1);

            NewsItem boldLineItem = newsList.get(position);
            int linePosition = boldLineItem.getCommentCount();
            int status = item.getStatus();
            if (status == 4 && status == 14) {
                holder.itemLine.setVisibility(View.VISIBLE);
                holder.belowBoldLine.setVisibility(View.GONE);
            } else {
                holder.itemLine.setVisibility(View.GONE);
                if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                    holder.itemLine.setVisibility(View.VISIBLE);
                    holder.belowBoldLine.setVisibility(View.GONE);
                } else if (linePosition == 10) {
                    holder.itemLine.setVisibility(View.GONE);

                    holder.belowBoldLine.setVisibility(View.VISIBLE);
                } else {
                    holder.itemLine.setVisibility(View.VISIBLE);
                    holder.belowBoldLine.setVisibility(View.GONE);
                }
            }

            // This block overwrites the itemLine and belowBoldLine values set just above, and the
            // top-line block below overwrites itemLine again. Order matters: belowBoldLine finally
            // follows the next row's getCommentCount(), and itemLine follows the top-line rules.
            int commentCount = item.getCommentCount();
            // 底部线
            if (commentCount == 5 || commentCount == 29 || commentCount == 30 || commentCount == 31
                    || commentCount == 10) {
                holder.itemLine.setVisibility(View.VISIBLE);
                holder.belowBoldLine.setVisibility(View.GONE);
            } else {
                holder.itemLine.setVisibility(View.GONE);
                if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                    holder.belowBoldLine.setVisibility(View.GONE);
                    holder.itemLine.setVisibility(View.VISIBLE);
                } else if (linePosition == 10) {
                    holder.itemLine.setVisibility(View.GONE);

                    holder.belowBoldLine.setVisibility(View.VISIBLE);
                } else {
                    holder.itemLine.setVisibility(View.VISIBLE);
                    holder.belowBoldLine.setVisibility(View.GONE);
                }
            }
            // 顶部线
            if (position == 0 || position == lastItemIndex) {
                holder.itemLine.setVisibility(View.GONE);
                holder.aboveBoldLine.setVisibility(View.GONE);
            } else if (linePosition == 10) {
                holder.itemLine.setVisibility(View.GONE);

                holder.aboveBoldLine.setVisibility(View.VISIBLE);
            } else {
                holder.itemLine.setVisibility(View.VISIBLE);
                holder.aboveBoldLine.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 根据状态码获取图标资源
     *
     * @param item
     * @return
     */
    private int lookupIconResource(NewsItem item) {

        // Returns 0 when the item is null, the author is empty, or the author is not a key in
        // StateCodeMap.stateCodes.
        int res = 0;

        if (item != null) {
            String cache = item.getAuthor();
            String stateCode = cache;
            if (StringUtils.isNotEmpty(cache)) {
                if (StateCodeMap.stateCodes.containsKey(stateCode)) {
                    res = StateCodeMap.stateCodes.get(stateCode);
                }
            }
        }

        return res;

    }

    /**
     * <p>
     * 设置监听回调事件
     * </p>
     *
     * @param listener
     */
    public static void setItemRemovedListener(ItemRemovedListener listener) {
        callback = listener;
    }

    /**
     * 下拉刷新监听事件
     *
     * @param listener
     */
    public static void setTopRefreshListener(ItemActionCallback listener) {
        itemActionCallback = listener;
    }

    /**
     * 绑定刷新提示栏(只针对头条频道与视频频道)
     *
     * @param holder
     * @param position: 位置下标
     */
    private void bindRefreshHeader(BaseNewsHolder holder, final int position) {

        if (channelId.equals("0")) {
            SharedPreferences spf = context.getSharedPreferences("news_spf_name", Context.MODE_PRIVATE);
            // lastItemIndex is reloaded from preferences on every bind. A change made elsewhere
            // only lasts if it was saved under last_read_position, as removeItem does.
            lastItemIndex = spf.getInt("last_read_position", 0);

            holder.timeTipsLayout.setVisibility(View.GONE);
            Long lastRefreshTime;
            SharedPreferences pref = context.getSharedPreferences("news_spf_name", Context.MODE_PRIVATE);
            // A stored 0 means no read position, so the tip never shows on row 0. With no saved
            // refresh time, the current time is used, so the hint is built from a zero difference.
            if (lastItemIndex != 0 && position == lastItemIndex) {
                // 第一条已读文章
                holder.timeTipsLayout.setVisibility(View.VISIBLE);

                lastRefreshTime = pref.getLong("last_refresh_time",
                        System.currentTimeMillis());
                String refreshIR = DateUtils2.getReadHint(lastRefreshTime,
                        System.currentTimeMillis());// 获得该update时间点和现在的差值
                holder.refreshTimeTips.setText(refreshIR);
                holder.refreshTimeTipsImg.setVisibility(View.VISIBLE);

            } else {
                holder.timeTipsLayout.setVisibility(View.GONE);
            }

            // Hides the divider on the row directly above the read tip. Example: with
            // lastItemIndex 8, row 7 has no divider and row 8 shows the tip.
            if (lastItemIndex != 0 && position == lastItemIndex - 1) {// 首页分割线
                holder.itemLine.setVisibility(View.GONE);
            } else {
                // rightMargin is only reloaded in this branch. On the row just above the read tip
                // it keeps whatever value it had before.
                rightMargin = spf.getInt(
                        "seven_day_read_position", 0);
                if (rightMargin != 0 && position == rightMargin - 1) {// 七天分割线
                    holder.itemLine.setVisibility(View.GONE);
                } else {
                    holder.itemLine.setVisibility(View.VISIBLE);
                }
            }

            holder.timeTipsLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemActionCallback != null) {
                        itemActionCallback.onResult(true, position);

                        // The label is chosen at click time from the current field values: "top"
                        // for the read-tip row, "middle" for the seven-day row, and none
                        // otherwise.
                        if (position == lastItemIndex) {
                            MobclickAgent.onEvent(context, "zixun_toutiao_refresh_top");
                        } else if (position == rightMargin) {
                            MobclickAgent.onEvent(context, "zixun_toutiao_refresh_middle");
                        }
                    }
                }
            });

            holder.interest.setVisibility(View.VISIBLE);

        } else if (channelId.equals("9")) {
            SharedPreferences spf = context.getSharedPreferences("news_spf_name", Context.MODE_PRIVATE);
            lastItemIndex = spf.getInt("last_read_video_position", 0);

            // In channel "9" the click listener is only attached while the tip is shown, and it
            // reports through itemStateCallback rather than itemActionCallback.
            if (lastItemIndex != 0 && position == lastItemIndex) {
                holder.timeTipsLayout.setVisibility(View.VISIBLE);
                Long lastRefreshTime = context.getSharedPreferences("news_spf_name", Context.MODE_PRIVATE).getLong("last_refresh_video_time", System.currentTimeMillis());

                String refreshIR = DateUtils2.getReadHint(lastRefreshTime, System.currentTimeMillis());
                holder.refreshTimeTips.setText(refreshIR);

                holder.timeTipsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemStateCallback != null) {
                            MobclickAgent.onEvent(context, "zixun_video_refresh_top");
                            itemStateCallback.onResult(true, position);
                        }
                    }
                });
            } else {
                holder.timeTipsLayout.setVisibility(View.GONE);
            }

            holder.interest.setVisibility(View.GONE);

        } else {
            holder.timeTipsLayout.setVisibility(View.GONE);
            holder.interest.setVisibility(View.GONE);
        }

        holder.interest.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The item is fetched again at click time using the position captured at bind. The
                // size check stops a stale position from reaching past the end.
                if (newsList != null && newsList.size() > position) {
                    NewsItem item = newsList.get(position);
                    if (item != null) {
                        String itemKey = item.getExtraTwentyThree();
                        showPopupMenu(v, position, itemKey);
                    }
                }
            }
        });

    }

    /**
     * 自定义Holder继承BaseNewsHolder
     */
    class BoldLineHolder extends BaseNewsHolder {

        /**
         * findViewById returns null when the row layout lacks these ids.
         */
        private RelativeLayout aboveBoldLine;
        private RelativeLayout belowBoldLine;

        public BoldLineHolder(View itemView) {
            super(itemView);

            aboveBoldLine = (RelativeLayout) itemView
                    .findViewById(R.id.bold_line_above_is_bold_line);
            belowBoldLine = (RelativeLayout) itemView
                    .findViewById(R.id.bold_line_below_is_bold_line);

        }


    }

    private CachedContent getNetToolInfo(String cacheUrl) {
        return CacheFileUtil.readCache(cacheUrl);
    }

    /**
     * 视频刷新监听事件
     * @param listener
     */
    public static void setVideoRefreshListener(ItemStateCallback listener) {
        itemStateCallback = listener;
    }

    private List<NewsTag> loadMediaItems(
            NewsItem item) {
        List<NewsTag> mediaItems = null;

        try {
            if (item != null) {
                mediaItems = item.getRelatedItems();

                // 处理Media返回null的情况
                if (mediaItems == null
                        || (mediaItems != null && mediaItems.isEmpty())) {
                    item.clearRelatedItems();
                    mediaItems = item.getRelatedItems();

                    // 标签为空，从videoNewsCache
                    if (mediaItems == null || mediaItems.size() == 0) {
                        mediaItems = VideoNewsCache.findTags(item.getDetailUrl());
                    }
                }

            }

        } catch (DaoException e) {
            // 读取失败时从缓存中查找
            if (item != null)
                mediaItems = VideoNewsCache.findTags(item
                        .getDetailUrl());
        } catch (Exception e) {
        }

        return mediaItems;
    }

    /**
     * 定义BaseViewHolder
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
