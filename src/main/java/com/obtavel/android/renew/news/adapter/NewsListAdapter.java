package com.obtavel.android.renew.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ViewMeasureUtil;
import com.obtavel.android.util.glide_image.CircleCropTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻列表 RecyclerView 适配器
 * 
 * 支持多种卡片样式展示
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.BaseViewHolder> {
    private static final String TAG = "BaseNewsListRecyleAdapt";
    
    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * These are static, so they are shared by every adapter instance, and the last assignment from
     * any screen replaces them for all.
     */
    public static boolean globalFlag;
    public static ItemActionCallback itemActionCallback;
    public static ItemStateCallback itemStateCallback;
    public static ItemRemovedListener itemRemovedListener;
    
    private MAppliction application;
    private Context context;
    private String channelId;
    private ArrayList<NewsItem> newsList;
    private ArrayList<SubscribeItem> bannerList;
    private HeaderHolder headerHolder;
    private FooterHolder footertHolder;
    /**
     * Paging starts at 1, not 0.
     */
    private int pageIndex = 1;
    private int pageIndex2;
    
    private ArrayList<NewsItem> filteredItems;
    private LRecyclerViewAdapter emptyView;
    
    private LRecyclerViewAdapter loadingView;
    private int loadMoreThreshold = 10;
    private boolean hasFooter = false;
    
    private boolean hasMore = true;
    private boolean hasMore2;
    
    private boolean isRefreshing;
    private String channelTag;
    private int lastItemIndex = 0;
    
    private int playingPosition = 0;
    private boolean autoPlay = false;
    private NewsItem commentInfo;

    private Map<Integer, BaseNewsHolder> holderCache = new HashMap<>();

    private int rightMargin = 0;

    private final int typeTen = 10;
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    private final int typeFour = 4;
    private final int typeFive = 5;
    private final int typeSix = 6;
    private final int typeEleven = 11;
    private final int typeTwelve = 12;
    private final int typeThirteen = 13;
    private final int typeFourteen = 14;
    private final int typeFifteen = 15;
    private final int typeSixteen = 16;
    private final int typeSeventeen = 17;
    private final int typeEighteen = 18;
    private final int typeNineteen = 19;
    private final int typeThirtyFive = 35;
    private final int delayMillis = 1000;
    private final int intervalMillis = 1000;

    /**
     * Sizes the image area and toggles the optional rows per card style, then loads the cover.
     * Views that a branch does not touch keep their state from the previous item, because holders
     * are recycled.
     */
    private void bindNewsItem(BaseNewsHolder viewHolder, int position) {
        SinglePicHolder holder = (SinglePicHolder) viewHolder;
        DisplayMetrics dm = MAppliction.q().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        NewsItem info = (NewsItem) newsList.get(position);
        int imageWidth = 0;
        int imageHeight = 0;
        int viewType;
        // The card style is read from getCommentCount(). Only 9 (video), 5 (live), 29, 30 and 31
        // get their own handling; every other value uses the default layout in the last branch.
        viewType = info.getCommentCount();//获取新闻类型
        //video 类型处理
        if (viewType == 9) {
            holder.playButton.setVisibility(View.VISIBLE);
            holder.videoTime.setVisibility(View.VISIBLE);
            holder.commentNum.setVisibility(View.VISIBLE);
            holder.videoTime.setText((CharSequence) info.getCommentUrl());
            int viewCount = info.getViewCount();
            String strViewCount = "";
            // Counts of 10000 or more are shown in units of 万 with one decimal: 12345 becomes
            // "1.2万次播放", 9999 stays "9999次播放". String.format uses the default locale, so the
            // decimal separator follows the device.
            if (viewCount >= 10000) {
                strViewCount = String.format("%.1f", ((Float.valueOf(viewCount).floatValue() / 10000.0f)));
                strViewCount += "万次播放";
            } else {
                strViewCount = info.getViewCount()+"次播放";
            }
            holder.commentNum.setText(strViewCount);
        } else {
            holder.playButton.setVisibility(View.GONE);
            holder.videoTime.setVisibility(View.GONE);
        }
        if (viewType == 5) {//直播
            // In channel "15" the live card skips this sizing, so imageWidth and imageHeight stay
            // 0. The image then loads without an override, and the layout params and visibilities
            // keep whatever the recycled view had.
            if (!channelId.equals("15")) {
                holder.zhiboState.setVisibility(View.VISIBLE);
                holder.hasDiscountLayout.setVisibility(View.GONE);
                holder.userInfoLayout.setVisibility(View.GONE);
                holder.extraUserInfoLayout.setVisibility(View.GONE);
                // This cast requires imageLayout to sit inside a LinearLayout, otherwise a
                // ClassCastException is thrown. The same holds for the title casts below.
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout
                        .getLayoutParams();
                imageLayoutParams.width = w_screen;
                // 0.30555555f is 220/720 of the screen width. 0.51666665f below is 372/720, the
                // same ratio the default branch writes as (w / 720f) * 372f; for a 1080px screen
                // that gives 558px. The float form can truncate a pixel lower.
                imageLayoutParams.height = (int) (w_screen * 0.30555555f);
                // The decode width is 30dp smaller than the container width, but the decode height
                // is not reduced, so the requested bitmap is slightly narrower in proportion than
                // the container.
                imageWidth = w_screen - DensityUtils.dpToPx(30.0f);
                imageHeight = (int) (dm.widthPixels * 0.30555555f);
                holder.imageLayout.setLayoutParams(imageLayoutParams);
                LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
                // setMargins takes raw pixels, so these margins are not scaled by screen density.
                titleParam.setMargins(0, 30, 0, 20);
                holder.title.setLayoutParams(titleParam);
            }
            if (!TextUtils.isEmpty(info.getCategory())) {
                holder.zhiboAttendNum.setText(info.getCategory() + "人参与");
            } else {
                holder.zhiboAttendNum.setText("100人参与");
            }
            // A null content throws here. Values other than "0" to "3" leave the icon the recycled
            // view already showed.
            if (info.getContent().equals("0")) {
                holder.zhiboStateIcon.setBackgroundResource(R.drawable.zhibo_state_liveing_icon);
            } else if (info.getContent().equals("1")) {
                holder.zhiboStateIcon.setBackgroundResource(R.drawable.zhibo_state_live_done_icon);
            } else if (info.getContent().equals("2")) {
                holder.zhiboStateIcon.setBackgroundResource(R.drawable.zhibo_state_live_advance_icon);
            } else if (info.getContent().equals("3")) {
                holder.zhiboStateIcon.setBackgroundResource(R.drawable.zhibo_state_live_coming_icon);
            }
            holder.userInfoLayout.setVisibility(View.GONE);
        } else if (viewType == 29) {
            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout
                    .getLayoutParams();
            imageLayoutParams.width = w_screen;
            imageLayoutParams.height = (int) (w_screen * 0.51666665f);
            imageWidth = w_screen - DensityUtils.dpToPx(30.0f);
            imageHeight = (int) (dm.widthPixels * 0.51666665f);
            holder.imageLayout.setLayoutParams(imageLayoutParams);
            LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            titleParam.setMargins(0, 14, 0, 18);
            holder.title.setLayoutParams(titleParam);
            holder.zhiboState.setVisibility(View.GONE);
            holder.hasDiscountLayout.setVisibility(View.GONE);
            holder.userInfoLayout.setVisibility(View.GONE);
            holder.extraUserInfoLayout.setVisibility(View.VISIBLE);
            holder.extraReferencePriceLayout.setVisibility(View.GONE);
            holder.extraWendaAnswerLayout.setVisibility(View.GONE);
            String extraTwelve = info.getExtraTwelve();
            //点赞
            String extraFourteen = info.getExtraFourteen();
            String extraNine = info.getExtraNine();
            String extraEleven = info.getExtraEleven();
            if (StringUtils.isNotEmpty(extraTwelve)) {
                holder.extraHaoshuoScore.setText(extraTwelve);
                holder.extraHaoshuoScoreLayout.setVisibility(View.VISIBLE);
            } else {
                holder.extraHaoshuoScoreLayout.setVisibility(View.GONE);
            }
            // The grey text colour is set only when likes are present. Otherwise the view keeps
            // the colour from its previous binding.
            if (StringUtils.isNotEmpty(extraFourteen)) {
                holder.commentNum.setText(extraFourteen + "赞");
                holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
                if (extraFourteen.equals("0")) {
                    holder.commentNum.setVisibility(View.GONE);
                } else {
                    holder.commentNum.setVisibility(View.VISIBLE);
                }
            } else {
                holder.commentNum.setVisibility(View.GONE);
                holder.commentNum.setText("" + extraFourteen);
            }
            if (StringUtils.isNotEmpty(extraNine)) {
                holder.extraUserName.setVisibility(View.VISIBLE);
                holder.extraUserName.setText(extraNine);
            } else {
                holder.extraUserName.setVisibility(View.GONE);
                holder.extraUserName.setText("");
            }
            if (StringUtils.isNotEmpty(extraEleven)) {
                holder.extraUserLogo.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .asBitmap().load(extraEleven)
                        .transform(new CircleCropTransform())
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .thumbnail(0.5f)
                        .dontAnimate()
                        .into(holder.extraUserLogo);
            } else {
                // A missing avatar also hides the user name, overriding the name check above. Keep
                // this check after that one.
                holder.extraUserLogo.setVisibility(View.GONE);
                holder.extraUserName.setVisibility(View.GONE);
            }
        } else if (viewType == 30) {
            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout
                    .getLayoutParams();
            imageLayoutParams.width = w_screen;
            imageLayoutParams.height = (int) (w_screen * 0.51666665f);
            imageWidth = w_screen - DensityUtils.dpToPx(30.0f);
            imageHeight = (int) (dm.widthPixels * 0.51666665f);
            holder.imageLayout.setLayoutParams(imageLayoutParams);
            LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            titleParam.setMargins(0, 14, 0, 18);
            holder.title.setLayoutParams(titleParam);
            holder.zhiboState.setVisibility(View.GONE);
            holder.hasDiscountLayout.setVisibility(View.GONE);
            holder.userInfoLayout.setVisibility(View.GONE);
            holder.extraUserInfoLayout.setVisibility(View.VISIBLE);
            holder.extraHaoshuoScoreLayout.setVisibility(View.GONE);
            holder.extraWendaAnswerLayout.setVisibility(View.GONE);
            String extraThirty = info.getExtraThirty();
            //点赞
            String extraFourteen = info.getExtraFourteen();
            String extraNine = info.getExtraNine();
            String extraEleven = info.getExtraEleven();
            if (StringUtils.isNotEmpty(extraThirty)) {
                holder.extraReferencePrice.setText(extraThirty);
                holder.extraReferencePriceLayout.setVisibility(View.VISIBLE);
            } else {
                holder.extraReferencePriceLayout.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(extraNine)) {
                holder.extraUserName.setVisibility(View.VISIBLE);
                holder.extraUserName.setText(extraNine);
            } else {
                holder.extraUserName.setVisibility(View.GONE);
                holder.extraUserName.setText("");
            }
            if (StringUtils.isNotEmpty(extraFourteen)) {
                if (extraFourteen.equals("0")) {
                    holder.commentNum.setVisibility(View.GONE);
                    holder.commentNum.setText("");
                } else {
                    holder.commentNum.setText(extraFourteen + "赞");
                    holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
                    holder.commentNum.setVisibility(View.VISIBLE);
                }
            } else {
                holder.commentNum.setVisibility(View.GONE);
                holder.commentNum.setText("" + extraFourteen);
            }
            if (StringUtils.isNotEmpty(extraEleven)) {
                holder.extraUserLogo.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .asBitmap().load(extraEleven)
                        .transform(new CircleCropTransform())
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .thumbnail(0.5f)
                        .dontAnimate()
                        .into(holder.extraUserLogo);
            } else {
                holder.extraUserLogo.setVisibility(View.GONE);
                holder.extraUserName.setVisibility(View.GONE);
            }
        } else if (viewType == 31) {
            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout
                    .getLayoutParams();
            imageLayoutParams.width = w_screen;
            imageLayoutParams.height = (int) (w_screen * 0.51666665f);
            imageWidth = w_screen - DensityUtils.dpToPx(30.0f);
            imageHeight = (int) (dm.widthPixels * 0.51666665f);
            holder.imageLayout.setLayoutParams(imageLayoutParams);
            LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            titleParam.setMargins(0, 14, 0, 23);
            holder.title.setLayoutParams(titleParam);

            holder.zhiboState.setVisibility(View.GONE);
            holder.hasDiscountLayout.setVisibility(View.VISIBLE);
            holder.userInfoLayout.setVisibility(View.VISIBLE);
            holder.extraUserInfoLayout.setVisibility(View.GONE);
            //点赞
            String extraFourteen = info.getExtraFourteen();
            String extraNine = info.getExtraNine();
            info.getExtraEleven();
            // This overrides the VISIBLE set a few lines up, so the discount row depends only on
            // getExtraTwentyFour().
            if (StringUtils.isNotEmpty(info.getExtraTwentyFour())) {
                holder.hasDiscountLayout.setVisibility(View.VISIBLE);
            } else {
                holder.hasDiscountLayout.setVisibility(View.GONE);
            }
            holder.userInfoLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(extraNine)) {
                holder.userName.setVisibility(View.VISIBLE);
                holder.userLogo.setVisibility(View.GONE);
                holder.userName.setText("导师:" + extraNine);
            } else {
                holder.userName.setVisibility(View.GONE);
                holder.userLogo.setVisibility(View.GONE);
                holder.userName.setText("");
            }
            if (StringUtils.isNotEmpty(extraFourteen)) {
                if (extraFourteen.equals("0")) {
                    holder.commentNum.setVisibility(View.GONE);
                    holder.commentNum.setText("");
                } else {
                    holder.commentNum.setText(extraFourteen + "赞");
                    holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
                    holder.commentNum.setVisibility(View.VISIBLE);
                }
            } else {
                holder.commentNum.setVisibility(View.GONE);
                holder.commentNum.setText("" + extraFourteen);
            }
        } else {
            holder.zhiboState.setVisibility(View.GONE);
            holder.hasDiscountLayout.setVisibility(View.GONE);
            holder.userInfoLayout.setVisibility(View.GONE);
            holder.extraUserInfoLayout.setVisibility(View.GONE);
            // Only this default branch resets the divider lines. The live and 29–31 branches leave
            // them as the recycled view had them.
            holder.itemLine.setVisibility(View.VISIBLE);
            holder.boldLineBelow.setVisibility(View.GONE);
            holder.boldLineAbove.setVisibility(View.GONE);
            holder.zhiboState.setVisibility(View.GONE);
            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout
                    .getLayoutParams();
            imageLayoutParams.width = w_screen;
            imageLayoutParams.height = (int) ((w_screen / 720f) * 372f);
            imageWidth = w_screen - DensityUtils.dpToPx(30.0f);
            imageHeight = (int) ((dm.widthPixels / 720f) * 372f);
            holder.imageLayout.setLayoutParams(imageLayoutParams);
            LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            titleParam.setMargins(0, 12, 0, 16);
            holder.title.setLayoutParams(titleParam);
        }
        // The image source falls back in order: cover URL, then the first detail image's
        // getImgAlt(), then getTime().
        String headUrl = info.getCoverUrl();
        if (TextUtils.isEmpty(headUrl)) {
            List<NewsImg> list = loadDetailItems(info);
            if (list != null && list.size() > 0) {
                headUrl = list.get(0).getImgAlt();
            }
        }
        if (TextUtils.isEmpty(headUrl)) {
            headUrl = info.getTime();
        }
        if (StringUtils.isNotBlank(headUrl)) {
            holder.image.setVisibility(View.VISIBLE);
            //根据图片尺寸确定加载的策略
            if (imageWidth > 0 && imageHeight > 0) {
                // When photo loading is switched off, a static image is shown and no request is
                // made.
                if (!PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                    holder.image.setImageResource(R.drawable.no_wifi_img);
                } else {
                    Glide.with(context)
                            .asBitmap().load(headUrl)
                            .placeholder(R.drawable.pdplaceholder)// 占位图
                            .error(R.drawable.pdplaceholder) //错误的占位图
                            .thumbnail(0.5f)
                            .override(imageWidth, imageHeight)
                            .dontAnimate()//去掉显示动画
                            .into(holder.image);
                }
            } else {
                if (!PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                    holder.image.setImageResource(R.drawable.no_wifi_img);
                } else {
                    Glide.with(context)
                            .asBitmap().load(headUrl)
                            .placeholder(R.drawable.pdplaceholder)// 占位图
                            .error(R.drawable.pdplaceholder) //错误的占位图
                            .thumbnail(0.5f)
                            .dontAnimate()//去掉显示动画
                            .into(holder.image);
                }
            }
        } else {
            // Visibility is not touched here, so the image stays as it was on the recycled view.
            holder.image.setImageResource(R.drawable.pdplaceholder);
        }
    }

    /**
     * 跟帖评论的样式
     *
     * @param viewHolder
     * @param position
     */
    private void bindCommentHolder(BaseNewsHolder viewHolder, int position) {
        // Binds the card with an optional hot comment row, where a tap opens the article detail.
        // Then it decides whether the date still fits on the meta line.
        HotCommentVideoHolder holder = (HotCommentVideoHolder) viewHolder;
        final NewsItem info = (NewsItem) newsList.get(position);
        String headUrl = info.getTime();
        if (StringUtils.isNotBlank(headUrl)) {
            holder.image.setVisibility(View.VISIBLE);
            if (!PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                holder.image.setImageResource(R.drawable.no_wifi_img);
            } else {
                Glide.with(context)
                        .asBitmap().load(headUrl)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder)// 占位图
                        .error(R.drawable.pdplaceholder) //错误的占位图
                        .dontAnimate()//去掉显示动画
                        .into(holder.image);
            }
            // The video check runs only when an image URL is present. When the URL is blank,
            // videoTime keeps its previous state.
            if(info.getCommentCount()==9){//视频的播放次数
                // The play count is shown only in channel "9". In other channels commentNum keeps
                // what the recycled view had.
                if (channelId.equals("9")) {
                    holder.commentNum.setVisibility(View.VISIBLE);
                    int viewCount = info.getViewCount();
                    String strViewCount = "";
                    if (viewCount >= 10000) {
                        strViewCount = String.format("%.1f", ((Float.valueOf(viewCount).floatValue() / 10000.0f)));
                        strViewCount += "万次播放";
                    } else {
                        strViewCount = info.getViewCount()+"次播放";
                    }
                    holder.commentNum.setText(strViewCount);
                    holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
                }
                if (StringUtils.isNotEmpty(info.getCommentUrl())) {
                    holder.videoTime.setVisibility(View.VISIBLE);
                    holder.videoTime.setText((CharSequence) info.getCommentUrl());
                } else {
                    holder.videoTime.setVisibility(View.GONE);
                }
            }else{
                holder.videoTime.setVisibility(View.GONE);
            }
        } else {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(R.drawable.pdplaceholder);
        }
        String strComment = info.getExtraSixteen();
        if (StringUtils.isNotEmpty(strComment)) {
            // This event fires on every bind, so scrolling a row back into view counts it again.
            MobclickAgent.onEvent(context, "zixun_phone_comment");
            holder.hotCommentLayout.setVisibility(View.VISIBLE);
            holder.hotCommentContent.setText("" + strComment);
            String urlUserLogo = info.getExtraEleven();
            // With no avatar URL the previous avatar on the recycled view remains.
            if (StringUtils.isNotEmpty(urlUserLogo)) {
                Glide.with(context)
                        .asBitmap().load(urlUserLogo)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder)// 占位图
                        .error(R.drawable.pdplaceholder) //错误的占位图
                        .dontAnimate()//去掉显示动画
                        .into(holder.hotCommentUserLogo);
            }
            int screenWidth = getScreenWidth();
            // With a non-positive width the max width from an earlier binding stays in place.
            if (screenWidth > 0) {
                // Multiplying before dividing keeps the precision of integer division: a 1080px
                // screen gives 1080 * 520 / 720 = 780px.
                int textContentWidth = screenWidth * 520 / 720;
                holder.hotCommentContent.setMaxWidth(textContentWidth);
            }
            // The listener captures this binding's info; rebinding the row replaces it, so clicks
            // always use the current item.
            holder.hotCommentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The "articleID" extra carries getAuthor() and "articleTitle" carries
                    // getNewsId(). reportArticleClick receives the same values, so both must
                    // change together.
                    String curColumnId = info.getAuthor();
                    intent.putExtra("articleID", curColumnId);// 获取articleID
                    intent.putExtra("articleTitle", info.getNewsId());
                    intent.putExtra("fromHotComment", true);
                    intent.putExtra("type", "" + info.getCommentCount());// 文章类型
                    NewsNavigator.startNewsDetail(context, intent, ""+info.getCommentCount());
                    MobclickAgent.onEvent(context, "zixun_phone_comment_click");
                    ApiUrls.reportArticleClick(context, info.getAuthor(),
                            info.getNewsId(), info.getColumnId(),
                            info.getTime(), info.getEditor(), info.getKeywords());

                }
            });
        } else {
            holder.hotCommentLayout.setVisibility(View.GONE);
        }
        // 宽度不足以放下日期时隐藏日期
        int width = DensityUtils.dpToPx(200.0f);
        int[] widthType = ViewMeasureUtil.measureView(holder.type);
        int typeWidth = widthType[0];
        int[] widthSource = ViewMeasureUtil.measureView(holder.mediaSource);
        int mediaWidth = widthSource[0];
        int widthCommentNum = ViewMeasureUtil.measureView(holder.commentNum)[0];
        int widthInterest = ViewMeasureUtil.measureView(holder.interest)[0];
        int[] widthDate = ViewMeasureUtil.measureView(holder.date);
        int dateWidth = widthDate[0];
        int width_tmp = width - typeWidth - mediaWidth
                - widthCommentNum - widthInterest
                - DensityUtils.dpToPx(30.0f);
        if((width_tmp)<dateWidth){
            viewHolder.date.setVisibility(View.GONE);
        }else{
            viewHolder.date.setVisibility(View.VISIBLE);
        }
    }
    public interface ItemRemovedListener {
        void onResult(boolean state);
    }

    public interface ItemStateCallback {
        void onResult(boolean state,int position);
    }

    public interface ItemActionCallback {
        void onResult(boolean state,int position);
    }

    /**
     * The early return on a null context leaves context, channelId and newsList all null, so every
     * later bind or list access on such an adapter fails. Callers must pass a non-null context
     * and, for the live and video branches, a non-null channelId.
     */
    public NewsListAdapter(Context context, String channelId) {
        if (context == null) {
            return;
        }
        this.context = context;
        this.channelId = channelId;
        application = MAppliction.q();
        // newsList has no initializer, so this always creates a fresh empty list.
        if (newsList == null) {
            newsList = new ArrayList<NewsItem>();
        }
    }

}
