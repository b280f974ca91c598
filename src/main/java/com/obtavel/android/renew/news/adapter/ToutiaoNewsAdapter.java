/*
 * Shows NewsItem cards with an image, a title, a trimmed date, a comment count, a coloured tag and
 * a video icon. Every card is sized from the first item's dimensions and the screen width. A tap
 * calls openArticle, which blocks repeat taps for one second and records the article as viewed. It
 * then picks a destination from the item's getCommentCount value: picture tour, web page, BBS
 * thread or news detail. Finally it reports a statistics event labelled with the source string
 * given to the constructor.
 */
package com.obtavel.android.renew.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.AppInitializer;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.statistics.event.StatisticsHelper;
import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ToutiaoNewsAdapter extends RecyclerView.Adapter<ToutiaoNewsAdapter.ToutiaoViewHolder> {

    private Context context;
    private ArrayList<NewsItem> items;

    private final int viewTypeNormal = 0;
    private final int viewTypeDefault = 1;
    /**
     * getItemViewType only ever returns viewTypeNormal, so the other two values are never used.
     */
    private final int viewTypeExtra = 2;
    private final int clickDelayMillis = 1000;
    /**
     * Becomes the id of a NewsClassItem in reportContentItemEvent, from which the page type and
     * channel name are derived.
     */
    private String source;

    /**
     * Shared by all cards, so one tap blocks taps on every card for clickDelayMillis.
     */
    private boolean clickEnabled = true;

    public ToutiaoNewsAdapter(Context context, ArrayList<NewsItem> newsItem, String source) {
        this.context = context;
        this.items = newsItem;
        this.source = source;
    }

    /**
     * The analytics event is logged before the delay check, so it counts taps that are then
     * dropped.
     */
    private void openArticle(NewsItem item) {
        MobclickAgent.onEvent(context, "zixun_toutiao", "zixun_toutiao_baoban_detail");
        // When clickEnabled is false, the else branch returns, so neither navigation nor
        // reportContentItemEvent runs.
        if (item == null || clickEnabled) {
            clickEnabled = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickEnabled = true;
                }
            }, clickDelayMillis);
            // Made lazily, and keyed and valued by the detail URL of each opened article.
            if (AppInitializer.getInstance().appInfoMap == null) {
                AppInitializer.getInstance().appInfoMap = new HashMap();
            }
            AppInitializer.getInstance().appInfoMap.put(item.getDetailUrl(), item.getDetailUrl());
            ApiUrls.insertViewedArticle(context, item.getDetailUrl());
            // The extra keys do not follow the getter names, for example articleTitle comes from
            // getNewsId and type from getCommentCount. This intent is only used in the final else
            // branch.
            final Intent intent = new Intent();
            intent.putExtra("articleID", item.getAuthor());
            intent.putExtra("articleTitle", item.getNewsId());
            intent.putExtra("articleDate", item.getColumnId());
            intent.putExtra("articleCont", item.getKeywords());
            intent.putExtra("docs", item.getEditor());
            intent.putExtra("type", item.getCommentCount() + "");
            intent.putExtra("allow_pic", item.getExtraEighteen());
            intent.putExtra("mediaId", item.getExtraOne());
            // For type 20 the article id gets a "t" prefix and keji is set. The type matches none
            // of the branches below, so it still goes to the news detail screen.
            if (item.getCommentCount() == 20) {
                intent.putExtra("keji", true);
                intent.putExtra("articleID", "t" + item.getAuthor());
            }
            // For type 6 the picture tour opens only when the SDK string parses to a number above
            // 4. Otherwise nothing opens, but the event is still reported.
            if (item.getCommentCount() == 6) {
                new Intent();
                if (Integer.valueOf(Build.VERSION.SDK).intValue() > 4) {
                    PicTourLauncher.launchPicTour(context, item.getAuthor(), item.getNewsId(), item.getThumbnail(), "1", true, item.getExtraTwentyFive());
                }
            } else if (item.getCommentCount() == 18) {
                String des = item.getThumbnail();
                Intent videoIntent = new Intent(context, MyWebActivity.class);
                videoIntent.putExtra("url", des);
                videoIntent.putExtra("textLength", 20);
                videoIntent.putExtra("pic_url", item.getTime());
                context.startActivity(videoIntent);
            } else if (item.getCommentCount() == 10) {
                Intent bbsIntent = new Intent(context, BBSContentActivity.class);
                bbsIntent.putExtra("boardid", item.getThumbnailSmall() + "");
                bbsIntent.putExtra("bookid", item.getChannelName() + "");
                bbsIntent.putExtra("bbs", item.getPlayUrl() + "");
                bbsIntent.putExtra("wdate", item.getColumnId() + "");
                context.startActivity(bbsIntent);
            } else {
                // All other types, 20 included, go to the news detail screen and are also recorded
                // as read.
                NewsNavigator.startNewsDetail(context, intent, "" + item.getCommentCount());
                ApiUrls.recordReadItem(item.getAuthor(), item.getNewsId(), item.getColumnId(), item.getTime(), item.getEditor(), context, item.getKeywords());
            }
        } else {
            return;
        }
        // Reached by every branch once a tap gets past the delay check.
        reportContentItemEvent("content_item", item);
    }

    @Override
    public int getItemCount() {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes to it affect the adapter.
     */
    public ArrayList<NewsItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ToutiaoViewHolder holder, int position) {
        // Every card takes its size from the first item: getLikeCount is used as the width and
        // getPageIndex as the height.
        final NewsItem item = items.get(position);
        NewsItem newsItem = items.get(0);
        int width = newsItem.getLikeCount();
        int height = newsItem.getPageIndex();
        // If either value is zero, 312 by 490 is used.
        if (width == 0 || height == 0) {
            width = 312;
            height = 490;
        }
        int screenWidth = MAppliction.getInstance().getResources().getDisplayMetrics().widthPixels;
        // Worked example: for a screen 1080 px wide and the 312/490 fallback, imgHeight = 468 and
        // imgWidth = 468 / 312 * 490 = 735. The root is then about 780 tall and 735 wide.
        int imgHeight = (int) ((float) screenWidth * 0.43333334F);
        int imgWidth = (int) ((float) imgHeight / (width + 0.0F) * height);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rootLayout.getLayoutParams();
        layoutParams.height = (int) (screenWidth * 0.7222222F);
        layoutParams.width = imgWidth;

        holder.rootLayout.setLayoutParams(layoutParams);

        // The image view gets the same size as the one computed for the root width, so the picture
        // fills the card across.
        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        params.height = imgHeight;
        params.width = imgWidth;

        holder.image.setLayoutParams(params);

        // Captures this position's item, so a recycled card opens the right article.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openArticle(item);
            }
        });

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        imgParams.height = imgHeight;
        imgParams.width = imgWidth;
        holder.image.setLayoutParams(imgParams);

        holder.title.setText(item.getNewsId());

        // Splits getColumnId on spaces and drops the first five characters of the first part. For
        // example, "YYYY-MM-DD hh:mm" is shown as "MM-DD".
        if (StringUtils.isNotBlank(item.getColumnId())) {
            holder.date.setVisibility(View.VISIBLE);
            String[] pubDateStr = item.getColumnId().split(" ");
            // A first part shorter than five characters shows empty text. Exactly five characters
            // also leaves an empty string.
            if (!TextUtils.isEmpty(pubDateStr[0]) && pubDateStr[0].length() >= 5) {
                pubDateStr[0] = pubDateStr[0].substring(5);
                holder.date.setText(pubDateStr[0]);
            } else {
                holder.date.setText("");
            }

        } else {
            holder.date.setText("");
            holder.date.setVisibility(View.GONE);
        }

        int sortOrder = item.getSortOrder();

        // sortOrder + "" is never blank, so the inner check always runs. Zero hides the count, and
        // any other value shows it followed by 评论.
        if (StringUtils.isNotBlank(sortOrder + "")) {
            if (sortOrder == 0) {
                holder.commentCount.setText("");
                holder.commentCount.setVisibility(View.GONE);
            } else {
                holder.commentCount.setText(item.getSortOrder() + "评论");
                holder.commentCount.setVisibility(View.VISIBLE);
            }
        }

        // The tag is cleared first so a recycled card never shows the previous item's tag if
        // bindTagView leaves it untouched.
        holder.typeTag.setText("");
        bindTagView(holder, item.getLabel(), item.getPubDate());

        String picUrl = item.getTime();
        if (StringUtils.isNotBlank(picUrl)) {
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                // Loads the picture at the computed size, 735 by 468 in the example.
                Glide.with(context).load(picUrl).error(R.drawable.pdplaceholder).override(imgWidth, imgHeight).into(holder.image);
            } else {
                holder.image.setImageResource(R.drawable.no_wifi_img);
            }
        } else {
            holder.image.setImageResource(R.drawable.pdplaceholder);
        }

        // Type 9 is the only value that shows the play icon.
        if (item.getCommentCount() == 9) {
            holder.videoPlayIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoPlayIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tag only when its text is present and its colour has the form "#RRGGBB" (seven
     * characters). Otherwise the tag is hidden.
     */
    private void bindTagView(ToutiaoViewHolder viewHoder, String leftTagTxt, String leftTagTxtColor) {

        if (StringUtils.isNotBlank(leftTagTxt) && StringUtils.isNotBlank(leftTagTxtColor)) {
            if (!leftTagTxtColor.startsWith("#") || leftTagTxtColor.length() != 7) {
                viewHoder.typeTag.setText("");
                viewHoder.typeTag.setVisibility(View.GONE);
                return;
            }
            try {
                viewHoder.typeTag.setText(leftTagTxt);
                viewHoder.typeTag.setTextColor(Color.parseColor(leftTagTxtColor));

                viewHoder.typeTag.setBackgroundResource(R.drawable.news_type_white_bg);
                Drawable drawable = viewHoder.typeTag.getBackground();
                // The background is tinted only when it is a GradientDrawable. Otherwise the tag
                // keeps the plain background.
                if (drawable != null && drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable) viewHoder.typeTag.getBackground();
                    // Adds an alpha of 0x1A, about 10%, so "#FF0000" becomes "#1AFF0000" for both
                    // the 1 px stroke and the fill.
                    leftTagTxtColor = leftTagTxtColor.replace("#", "#1A");
                    gradientDrawable.setStroke(1, Color.parseColor(leftTagTxtColor));
                    gradientDrawable.setColor(Color.parseColor(leftTagTxtColor));
                }
                viewHoder.typeTag.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            viewHoder.typeTag.setText("");
            viewHoder.typeTag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeNormal;
    }

    @Override
    public ToutiaoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only viewTypeNormal is ever requested, so the null return is never reached.
        if (viewType == viewTypeNormal) {
            return new ToutiaoViewHolder(LayoutInflater.from(context).inflate(R.layout.renew_news_toutiao_newslist_road_block_view_item, parent, false));
        }
        return null;

    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the adapter after replacing
     * the list.
     */
    public void setItems(ArrayList<NewsItem> items) {
        this.items = items;
    }

    class ToutiaoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;
        protected TextView title;
        protected TextView date;
        protected TextView commentCount;
        protected TextView typeTag;
        protected ImageView image;
        protected ImageView videoPlayIcon;

        public ToutiaoViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.road_block_view_item_root);
            title = itemView.findViewById(R.id.stitle);
            date = itemView.findViewById(R.id.sdate);
            commentCount = itemView.findViewById(R.id.comment_num);
            typeTag = itemView.findViewById(R.id.type);
            image = itemView.findViewById(R.id.image);
            videoPlayIcon =itemView.findViewById(R.id.btn_video_play);
        }
    }

    /**
     * Wraps source in a NewsClassItem to get the page type and channel name, and uses
     * getCommentCount to get the content type. Article fields go into a JSON object. If that step
     * throws, an empty object is sent instead. The event is stamped with the current time and a
     * count of 1.
     */
    private void reportContentItemEvent(String event, NewsItem item) {
        int columnType = item.getCommentCount();
        NewsClassItem classItem = new NewsClassItem();
        classItem.setId(source);
        String pageType = StatisticsHelper.getListType(classItem);
        String channelName = StatisticsHelper.getRecommendChannelName(classItem);
        String contentType = StatisticsHelper.getColumnType(columnType);
        JSONObject params = new JSONObject();
        try {
            params = StatisticsHelper.putToArticleInfo(params, item);
        } catch (Exception ignore) {
        }
        String sourceCol = StatisticsHelper.getArticleSourceType(item);
        String sourceId = StatisticsHelper.getArticleChannel(item);
        String sourceType = StatisticsHelper.getDetailPageType(item);
        String sourceName = StatisticsHelper.getArticlePageName(item);
        StatisticsReporter.reportEvent(pageType, channelName, event, contentType, System.currentTimeMillis(), 1, sourceCol, sourceId, sourceType, sourceName, params);
    }
}
