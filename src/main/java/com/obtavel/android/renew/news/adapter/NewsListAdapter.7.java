package com.obtavel.android.renew.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.ad.youdao.YouDaoAdModel;
import com.obtavel.android.ad.youdao.YouDaoWebActivity;
import com.obtavel.android.manager.AppInitializer;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.news.NewsValueHolder;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.UrlReporter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 资讯列表适配器
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.BaseViewHolder> {
    private static final String TAG = "BaseNewsListRecyleAdapt";
    public static ItemRemovedListener callback;
    public static ItemStateCallback itemStateCallback;
    public static ItemActionCallback itemActionCallback;
    private NewsItem commentInfo;
    private HeaderHolder headerHolder;
    private FooterHolder extraHolder;
    private boolean hasMore;
    private ArrayList<SubscribeItem> bannerList;
    private int pageIndex2;
    private boolean isRefreshing;
    private boolean autoPlay;
    private final int TYPE_NO_IMAGE;
    private final int TYPE_DEFAULT;
    private final int TYPE_BIG_IMAGE;
    private final int TYPE_THREE_IMAGE;
    private final int TYPE_ROAD_BLOCK;
    private final int TYPE_ZHIBO;
    private final int TYPE_AD_BIG_PICTURE;
    private final int TYPE_TOPIC_BIG_IMAGE;
    private final int TYPE_TECHNOLOGY_PACKAGE;
    private final int TYPE_DYNAMIC_ONE_IMAGE;
    private int playingPosition;
    private int pageIndex;
    private boolean hasFooter;
    private int lastItemIndex;
    private int rightMargin;
    private Map<Integer, BaseNewsHolder> holderCache;
    private Context context;
    private String channelId;
    private ArrayList<NewsItem> newsList;

    class AdViewHolder extends BaseViewHolder {
        private LinearLayout outerView;
        private TextView titleView;
        private ImageView mainImageView;
        private View lineView;


        public AdViewHolder(View view) {
            super(view);
            outerView = (LinearLayout) view.findViewById(R.id.native_outer_view);
            titleView = (TextView) view.findViewById(R.id.youdao_native_ad_title);
            mainImageView = (ImageView) view.findViewById(R.id.youdao_native_ad_native_main_image);
            lineView = view.findViewById(R.id.item_line);


        }


    }

    class VideoAdViewHolder extends BaseViewHolder {

        private ViewGroup rootLayout;
        private View videoAdTag;
        private View lineView;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            rootLayout = (ViewGroup) itemView.findViewById(R.id.root);
            videoAdTag= itemView.findViewById(R.id.video_ad_tag);
            lineView= itemView.findViewById(R.id.line);
            videoAdTag.setOnClickListener(null);
            rootLayout.setOnClickListener(null);


        }
        public void bindAd(NewsValueHolder holder) {
            if (holder!=null){
                if (holder.getValue()!=null){
                    // The container is emptied on each bind so that views left from an earlier
                    // item do not remain in a recycled holder.
                    if (rootLayout.getChildCount()>0){
                        rootLayout.removeAllViews();
                    }
                    // Channel "9" shows the video ad tag without the divider, and other channels
                    // do the reverse. With no channel the tag is hidden and the divider keeps its
                    // previous state.
                    if (!TextUtils.isEmpty(channelId)){
                        if(channelId.equals("9")){
                            lineView.setVisibility(View.GONE);
                            videoAdTag.setVisibility(View.VISIBLE);
                        }else{
                            lineView.setVisibility(View.VISIBLE);
                            videoAdTag.setVisibility(View.GONE);
                        }

                    }else{
                        videoAdTag.setVisibility(View.GONE);
                    }

                }
            }

        }
    }

    class AdBigPictureViewHolder extends BaseNewsHolder {
        protected LinearLayout videoSourceLayout;
        protected ImageView imageView;

        public AdBigPictureViewHolder(View itemView) {
            super(itemView);
            videoSourceLayout = (LinearLayout) itemView.findViewById(R.id.video_source);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void bindAdBigPictureItem(BaseNewsHolder commHolder, int position) {
        // In this layout the title comes from getNewsId, the image URL from getTime and the label
        // colour from getPubDate.
        AdBigPictureViewHolder holder = (AdBigPictureViewHolder) commHolder;


        NewsItem header = newsList.get(position);


        if (StringUtils.isNotBlank(header.getNewsId())) {

            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(header.getNewsId());
            holder.title.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.title.setVisibility(View.GONE);
        }
        // With photo display off, no network load is made and a fixed image is shown. thumbnail
        // 0.1f first shows a copy at a tenth of the target size.
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            Glide.with(context).asBitmap().load(header.getTime())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.pdplaceholder)
                    .error(R.drawable.pdplaceholder)
                    .dontAnimate()
                    .into(holder.imageView);

        } else {
            holder.imageView.setImageResource(R.drawable.no_wifi_img);
        }

        String label = header.getTypeLabel();
        String typeColor = header.getPubDate();
        if (StringUtils.isNotBlank(label) && StringUtils.isNotBlank(typeColor)) {
            // Only "#RRGGBB" is accepted. The stroke inserts alpha 29 hex after the hash, so
            // "#ff6867" strokes with "#29ff6867", about 16 percent opacity. A parse failure is
            // caught and leaves the label as it already was.
            if (typeColor.startsWith("#") && typeColor.length() == 7) {
                try {
                    commHolder.type.setText(label);
                    commHolder.type.setTextColor(Color.parseColor(typeColor));
                    commHolder.type.setBackgroundResource(R.drawable.news_type_white_corner_bg);
                    Drawable background = commHolder.type.getBackground();
                    // The stroke can only be set when the background resource inflates to a
                    // GradientDrawable. Any other drawable keeps its own border.
                    if (background != null && background instanceof GradientDrawable) {

                        ((GradientDrawable) commHolder.type.getBackground()).setStroke(1, Color.parseColor(typeColor.replace("#", "#29")));

                    }
                    commHolder.type.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                commHolder.type.setText("");
                commHolder.type.setVisibility(View.GONE);
            }
        } else {
            commHolder.type.setText("");
            commHolder.type.setVisibility(View.GONE);
        }

        // This layout never shows the date, interest, comment count or source, even when the
        // common binding made them visible.
        commHolder.date.setVisibility(View.GONE);
        commHolder.interest.setVisibility(View.GONE);
        commHolder.commentNum.setVisibility(View.GONE);
        commHolder.mediaSource.setVisibility(View.GONE);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * moreBaseInfos must not be null, because addAll throws on null. The whole list is redrawn,
     * not just the appended range.
     */
    public void appendNews(ArrayList<NewsItem> moreBaseInfos) {
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        newsList.addAll(moreBaseInfos);
        notifyDataSetChanged();
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public void setPageIndex2(int pageIndex2) {
        this.pageIndex2 = pageIndex2;

    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Returns null for a null list or for a position at or past the end.
     */
    public NewsItem getItem(int position) {
        return newsList != null && newsList.size() > position ? newsList.get(position) : null;
    }


    public int getPageIndex2() {
        return pageIndex2;
    }

    public Map<Integer, BaseNewsHolder> getHolderCache() {
        return holderCache;
    }

    public ArrayList<NewsItem> getNewsList() {
        return newsList;
    }

    /**
     * The given list itself is kept, so later changes to it show up only after another notify.
     */
    public void setNewsList(ArrayList<NewsItem> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public ArrayList<SubscribeItem> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<SubscribeItem> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }


    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isHasFooter() {
        return hasFooter;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (newsList != null && !newsList.isEmpty()) {
            return newsList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // channelId is dereferenced below without a null check, so it must be set before the list
        // is laid out. For example, status 5 becomes type 2, except in channel "15", where it
        // stays 5 and binds as live. Status 7 falls to the default, type 1.
        NewsItem baseInfo = newsList.get(position);
        int commentCount = baseInfo.getCommentCount();
        int status = baseInfo.getStatus();
        int type = 5;

        if (status != -1) {
            switch (status) {
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 2;
                    break;
                case 5:
                    if (!channelId.equals("15")) {
                        type = 2;
                    }
                    break;
                case 3:
                case 4:
                case 6:
                case 10:
                case 11:
                case 12:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    type = status;
                    break;
                default:
                    type = 1;
                    break;
            }
        } else {
            // Status -1 means the type comes from the comment count. Outside channel "15" the
            // starting type is 1, and in "15" it stays 5. For example, commentCount 6 with at
            // least three images gives 3, commentCount 34 gives 1 and commentCount 35 gives 35.
            if (!channelId.equals("15")) {
                type = 1;
            }
            int baseType = type;
            if (commentCount == 6) {
                // 图片不少于三张时使用类型3
                List<NewsImg> list = new ArrayList<>();
                list = loadDetailItems(baseInfo);
                if (list != null && list.size() >= 3) {
                    baseType = 3;
                }
            }
            if (commentCount == 34) {
                baseType = 1;
            }
            if (commentCount == 35) {
                baseType = 35;
            }

            if (baseInfo instanceof NewsValueHolder) {
                type = 13;
            } else {
                type = baseType;
            }
            // This check runs last, so a YouDaoAdModel always ends as type 1000, even if it also
            // matched the NewsValueHolder check above.
            if (baseInfo instanceof YouDaoAdModel) {
                type = 1000;
            }
        }

        // Type 1 with no getTime value is turned into 10, the plain text binder. For example,
        // status -1, commentCount 34 and an empty time give 10, not 1.
        if (type == 1) {
            if (StringUtils.isEmpty(baseInfo.getTime())) {
                return 10;
            }
        }
        return type;

    }

    /**
     * 为item设置内容
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Binding does nothing when the list is null or empty.
        if (newsList == null || newsList.size() <= 0) return;
        final NewsItem mData = newsList.get(position);
        // commentInfo is overwritten on every bind, so it describes only the item at this position
        // until the next bind.
        commentInfo = mData;
        if (holder instanceof VideoAdViewHolder && commentInfo instanceof NewsValueHolder) {
            NewsValueHolder holder2 = (NewsValueHolder) commentInfo;
            VideoAdViewHolder videoHolder = (VideoAdViewHolder) holder;
            if (holder2.getValue() != null) {
                videoHolder.bindAd(holder2);
            }
        } else if (holder instanceof AdViewHolder && commentInfo instanceof YouDaoAdModel) {
            AdViewHolder ad = (AdViewHolder) holder;
            if (StringUtils.isNotEmpty(commentInfo.getNewsId())) {
                ad.titleView.setText(commentInfo.getNewsId());
            } else {
                ad.titleView.setText("");
            }

            String urlString = commentInfo.getCoverUrl();
            if (StringUtils.isNotEmpty(urlString)) {
                if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                    Glide.with(context).asBitmap().load(urlString)
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.pdplaceholder)
                            .error(R.drawable.pdplaceholder)
                            .dontAnimate()
                            .into(ad.mainImageView);

                } else {
                    ad.mainImageView.setImageResource(R.drawable.no_wifi_img);
                }

            } else {
                ad.mainImageView.setImageResource(R.drawable.no_wifi_img);
            }
            // Impression URLs are requested on each bind, so an ad scrolled back into view is
            // reported again.
            List<String> monitorUrlList = commentInfo.getImageList();

            if (monitorUrlList != null && monitorUrlList.size() > 0) {
                UrlReporter.requestUrlBatch(monitorUrlList);
            }
            // The click data is copied into locals now, so the listener uses this item's URLs and
            // not whatever commentInfo holds when the row is tapped.
            String clickUrl = commentInfo.getThumbnail();
            List clickUrlList = commentInfo.getCommentList();
            ad.outerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickUrlList != null && clickUrlList.size() > 0) {
                        UrlReporter.requestUrlBatch(clickUrlList);
                    }
                    if (StringUtils.isNotEmpty(clickUrl)) {
                        YouDaoWebActivity.start(context, clickUrl);
                    }
                }
            });
        } else {

            // Every holder that matches neither ad case must be a BaseNewsHolder, or this cast
            // throws ClassCastException. That includes a video ad holder bound to an item that is
            // not a NewsValueHolder.
            BaseNewsHolder commHolder = (BaseNewsHolder) holder;
            bindRefreshHeader(commHolder, position);
            bindMediaItem(commHolder, position);
            if (holder instanceof HeaderHolder) {

                headerHolder = (HeaderHolder) holder;
                NewsItem header = newsList.get(position);
                if (StringUtils.isNotBlank(header.getNewsId())) {
                    headerHolder.title.setText(header.getNewsId());
                }

                // Items whose detail URL is a key in appInfoMap get the grey #777777 title, and
                // all others get #222222.
                if (AppInitializer.getInstance().appInfoMap != null && AppInitializer.getInstance().appInfoMap.containsKey(header.getDetailUrl())) {
                    headerHolder.title.setTextColor(Color.parseColor("#777777"));
                } else {
                    headerHolder.title.setTextColor(Color.parseColor("#222222"));
                }

                // Line state depends on the next item, so nothing here changes for the last item
                // in the list.
                if (newsList.size() > position + 1) {
                    NewsItem item = newsList.get(position + 1);
                    if (item.getStatus() == 4) {
                        headerHolder.itemLine.setVisibility(View.VISIBLE);
                        headerHolder.headerLine.setVisibility(View.GONE);
                    } else {
                        headerHolder.itemLine.setVisibility(View.GONE);
                        // A lastItemIndex of 0 disables this rule. Otherwise the item right before
                        // lastItemIndex hides its header line.
                        if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                            headerHolder.headerLine.setVisibility(View.GONE);
                        } else {
                            headerHolder.headerLine.setVisibility(View.VISIBLE);
                        }

                    }
                    // This second check overwrites both lines set just above, so the next item's
                    // comment count decides the final itemLine and headerLine state.
                    if (item.getCommentCount() == 5) {
                        headerHolder.itemLine.setVisibility(View.VISIBLE);
                        headerHolder.headerLine.setVisibility(View.GONE);
                    } else {
                        headerHolder.itemLine.setVisibility(View.GONE);
                        if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                            headerHolder.headerLine.setVisibility(View.GONE);
                        } else {
                            headerHolder.headerLine.setVisibility(View.VISIBLE);
                        }

                    }
                    // The bottom line is hidden for the first item and for the item at
                    // lastItemIndex.
                    if (position != 0 && position != lastItemIndex) {
                        headerHolder.headerBottomLine.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.headerBottomLine.setVisibility(View.GONE);
                    }

                }
                commHolder.interest.setVisibility(View.GONE);
                // pageIndex is reset to 1 before the media package binds for this header.
                pageIndex = 1;
                bindMediaPackage(position, 1, header);
            } else if (holder instanceof FooterHolder) {
                extraHolder = (FooterHolder) holder;
                NewsItem footer = newsList.get(position);
                if (StringUtils.isNotBlank(footer.getNewsId())) {
                    extraHolder.title.setText(footer.getNewsId());
                }
                if (AppInitializer.getInstance().appInfoMap != null && AppInitializer.getInstance().appInfoMap.containsKey(footer.getDetailUrl())) {
                    extraHolder.title.setTextColor(Color.parseColor("#777777"));
                } else {
                    extraHolder.title.setTextColor(Color.parseColor("#222222"));
                }

                if (newsList.size() > position + 1) {
                    NewsItem item = newsList.get(position + 1);
                    if (item.getStatus() == 14) {
                        extraHolder.itemLine.setVisibility(View.VISIBLE);
                        extraHolder.footerLine.setVisibility(View.GONE);
                    } else {
                        extraHolder.itemLine.setVisibility(View.GONE);
                        if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                            extraHolder.footerLine.setVisibility(View.GONE);
                        } else {
                            extraHolder.footerLine.setVisibility(View.VISIBLE);
                        }

                    }
                    // As in the header branch, this overrides the result of the status 14 check
                    // above.
                    if (item.getCommentCount() == 5) {
                        extraHolder.itemLine.setVisibility(View.VISIBLE);
                        extraHolder.footerLine.setVisibility(View.GONE);
                    } else {
                        extraHolder.itemLine.setVisibility(View.GONE);
                        if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                            extraHolder.footerLine.setVisibility(View.GONE);
                        } else {
                            extraHolder.footerLine.setVisibility(View.VISIBLE);
                        }

                    }
                    if (position != 0 && position != lastItemIndex) {
                        extraHolder.footerBottomLine.setVisibility(View.VISIBLE);
                    } else {
                        extraHolder.footerBottomLine.setVisibility(View.GONE);
                    }

                }
                commHolder.interest.setVisibility(View.GONE);
                bindTechnologyPackage(position, footer);
            } else {


                if (StringUtils.isNotBlank(commentInfo.getNewsId())) {
                    commHolder.title.setText(commentInfo.getNewsId());
                }
                if (AppInitializer.getInstance().appInfoMap != null && AppInitializer.getInstance().appInfoMap.containsKey(commentInfo.getDetailUrl())) {
                    commHolder.title.setTextColor(Color.parseColor("#777777"));
                } else {
                    commHolder.title.setTextColor(Color.parseColor("#222222"));
                }

                // pingUrl is called every time the row binds, not once per item.
                String reportUrl = commentInfo.getExtraThirtyFour2();
                if (StringUtils.isNotEmpty(reportUrl)) {
                    UrlReporter.pingUrl(reportUrl);
                }


                bindTypeLabel(commHolder.type, commentInfo.getTypeLabel(), commentInfo.getPubDate());

                String mediaText = commentInfo.getExtraFive();
                if (StringUtils.isNotBlank(mediaText)) {
                    commHolder.mediaSource.setText(mediaText);
                    commHolder.mediaSource.setVisibility(View.VISIBLE);
                } else {
                    commHolder.mediaSource.setText("");
                    commHolder.mediaSource.setVisibility(View.GONE);
                }

                int sortOrderLength = commentInfo.getSortOrder();
                // The string form of an int is never empty, so only a zero count hides the view.
                if (StringUtils.isEmpty("" + sortOrderLength) || sortOrderLength == 0) {
                    commHolder.commentNum.setVisibility(View.GONE);
                    commHolder.commentNum.setText("" + sortOrderLength);
                } else {
                    commHolder.commentNum.setVisibility(View.VISIBLE);
                    commHolder.commentNum.setText("" + sortOrderLength + "评论");

                    // Counts above 99 turn red, except in channels "3001", "0", "15" and "8". For
                    // example, 100 in channel "2" is red, while 100 in channel "8" stays grey.
                    if (sortOrderLength > 99 && !channelId.equals("3001") && !channelId.equals("0") && !channelId.equals("15") && !channelId.equals("8")) {
                        commHolder.commentNum.setTextColor(Color.parseColor("#ff6867"));
                    } else {
                        commHolder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
                    }

                }


                String time = commentInfo.getColumnId();
                if (StringUtils.isNotBlank(commentInfo.getColumnId())) {
                    // Channel "1" shows the raw column value. Channel "0" shows the relative time
                    // only when the raw value contains today's formatted day, and hides it
                    // otherwise. Other channels always show the relative time.
                    if (channelId.equals("1")) {
                        commHolder.date.setVisibility(View.VISIBLE);
                        commHolder.date.setText(time);
                    } else {

                        String timeFormat = DateUtils2.formatTimeAgoFromString(time);
                        if (channelId.equals("0")) {
                            String date = DateUtils2.formatDay(System.currentTimeMillis());
                            if (StringUtils.isNotEmpty(date)) {


                                if (time.contains(date)) {
                                    commHolder.date.setVisibility(View.VISIBLE);
                                    commHolder.date.setText(timeFormat);
                                } else {
                                    commHolder.date.setText("");
                                    commHolder.date.setVisibility(View.GONE);

                                }


                            } else {
                                commHolder.date.setText("");
                                commHolder.date.setVisibility(View.GONE);
                            }

                        } else {
                            commHolder.date.setVisibility(View.VISIBLE);
                            commHolder.date.setText(timeFormat);
                        }

                    }

                } else {
                    commHolder.date.setText("");
                    commHolder.date.setVisibility(View.GONE);
                }

                // The view type is recomputed so the binder matches the holder created for it.
                // Types 18 and 19 share one binder. Any type without a case keeps only the common
                // fields bound above.
                int type = getItemViewType(position);

                switch (type) {
                    case 1:
                        bindCommentHolder(commHolder, position);
                        break;
                    case 2:
                        bindNewsItem(commHolder, position);
                        break;
                    case 3:
                        bindNewsItem2(commHolder, position);
                        break;
                    case 5:
                        bindLiveHolder(commHolder, position);
                        break;
                    case 6:
                        bindReplyCountItem(commHolder, position);
                        break;
                    case 35:
                        bindRatingItem(commHolder, position);
                        break;
                    case 10:
                        bindPlainTextItem(commHolder, position);
                        break;
                    case 11:
                        bindAdBigPictureItem(commHolder, position);
                        break;
                    case 12:
                        bindTopicItem(commHolder, position);
                        break;
                    case 15:
                        bindReplyHolder(commHolder, position);
                        break;
                    case 16:
                        bindVideoItem(commHolder, position);
                        break;
                    case 17:
                        bindType17Item(commHolder, position);
                        break;
                    case 18:
                        bindType18Item(commHolder, position);
                        break;
                    case 19:
                        bindType18Item(commHolder, position);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
