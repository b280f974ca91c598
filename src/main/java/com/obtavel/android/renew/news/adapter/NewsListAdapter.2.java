package com.obtavel.android.renew.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.EllipsizeTextHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.WebViewUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯列表适配器
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsViewHolder> {

    private static final String TAG = "BaseNewsListRecyleAdapt";
    private final int TYPE_NO_IMAGE;
    private final int TYPE_DEFAULT;
    private final int TYPE_BIG_IMAGE;
    private final int TYPE_ROAD_BLOCK;
    private final int TYPE_PRODUCT;
    private final int TYPE_VIDEO;
    private final int TYPE_PLAY_VIDEO;
    private final int TYPE_DYNAMIC_ONE_IMAGE;
    private final int TYPE_TECHNOLOGY_PACKAGE;
    private final int TYPE_NATIVE_AD;
    private final int TYPE_NATIVE_AD_ALT;

    private boolean hasMore2;
    private LRecyclerViewAdapter loadingView;

    private String channelId;
    private String channelTag;
    private Context context;
    private ArrayList<NewsItem> newsList;
    private ArrayList<NewsItem> filteredItems;
    private ArrayList<SubscribeItem> bannerList;

    private NewsItem selectedItem;
    private boolean hasFooter;
    private boolean isRefreshing;
    private HeaderHolder headerHolder;
    private boolean autoPlay;
    private int playingPosition;
    private Map<Integer, BaseNewsViewHolder> holderCache;

    /**
     * Binds the multi-image row. The holder must be a DoublePicHolder, or the cast fails.
     */
    private void bindMultiImageItem(BaseNewsViewHolder holder, final int position) {
        DoublePicHolder holder2 = (DoublePicHolder) holder;
        final NewsItem item = newsList.get(position);
        int type = item.getCommentCount();// 类型
        // Only items whose getCommentCount() is 32 get the digest, time, official name and action
        // row. Any other value shows infoText and hides the divider.
        if (type == 32) {
            updateDoubleSeparators(holder2, position);
            holder2.infoText.setVisibility(View.GONE);
            String digest = item.getNewsId();
            CharSequence sc = digest;
            // Digests longer than 140 characters are cut to three lines with a "全文" label in link
            // blue. Shorter ones may take up to seven lines.
            if (digest.length() > 140) {
                ViewGroup.LayoutParams bodyParams = holder2.titleText.getLayoutParams();
                // A width of 0 or less is a layout constant (match_parent −1, wrap_content −2) or
                // unset. The title gets a concrete pixel width, screen width minus 15 dp, before
                // the helper fits the text into three lines.
                if (bodyParams.width <= 0) {
                    int width = DisplayUtil.getScreenSize()[0] - DensityUtils.dpToPx(15.0F);
                    bodyParams.width = width;
                    holder2.titleText.setLayoutParams(bodyParams);
                }
                int moreTextColor = Color.parseColor("#3690dd");
                SpannableString moreLable = EllipsizeTextHelper.create().setTextWithMoreLabel(holder2.titleText, digest, 3, moreTextColor, "全文");
                // The helper may return null, and then the full digest is shown uncut.
                sc = (moreLable != null) ? moreLable : sc;
                holder2.titleText.setText(sc);
            } else {
                holder2.titleText.setMaxLines(7);
                holder2.titleText.setText(sc);
            }
            String time = item.getExtraFifteen2();
            // The time is shown relative to now. When it is empty the view is hidden.
            if (StringUtils.isNotEmpty(time)) {
                String timeShow = DateUtils2.formatTimeAgoFromString(time);
                holder2.timeText.setVisibility(View.VISIBLE);
                holder2.timeText.setText(timeShow);
            } else {
                holder2.timeText.setVisibility(View.GONE);
            }
            String officalName = item.getExtraTwentyEight();
            // The official icon and name are shown or hidden together.
            if (StringUtils.isNotEmpty(officalName)) {
                holder2.officialIcon.setVisibility(View.VISIBLE);
                holder2.officialNameText.setVisibility(View.VISIBLE);
                holder2.officialNameText.setText(officalName);
            } else {
                holder2.officialIcon.setVisibility(View.GONE);
                holder2.officialNameText.setVisibility(View.GONE);
            }
            /**评论数*/
            String replyNum = item.getExtraNine();
            // For these items the action row is always visible and the reply icon always hidden.
            // The reply count shows only when it is present.
            holder2.actionLayout.setVisibility(View.VISIBLE);
            holder2.replyIcon.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(replyNum)) {
                holder2.replyText.setVisibility(View.VISIBLE);
                holder2.replyText.setText(replyNum);
            } else {
                holder2.replyText.setVisibility(View.GONE);
                holder2.replyText.setText("");
            }
            /**点赞数*/
            String praiseNum = item.getExtraFourteen();
            if (StringUtils.isNotEmpty(praiseNum)) {
                holder2.praiseText.setText(praiseNum);
                holder2.praiseText.setVisibility(View.VISIBLE);
                // isVisible() is read here as "already praised": blue text with the pressed icon
                // when true, grey text with the plain icon when false.
                if (item.isVisible()) {
                    holder2.praiseText.setTextColor(Color.parseColor("#0888F5"));
                    holder2.praiseText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_list_dynamic_zan_down_icon, 0, 0, 0);
                } else {
                    holder2.praiseText.setTextColor(Color.parseColor("#666666"));
                    holder2.praiseText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_list_dynamic_zan_icon, 0, 0, 0);
                }
            } else {
                // An empty praise count still shows, as "0".
                holder2.praiseText.setVisibility(View.VISIBLE);
                holder2.praiseText.setText("0");
            }
            holder2.praiseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the first tap counts. The flag is set before the count is parsed, so a
                    // count that is empty or not a number still marks the item as praised. In that
                    // case the count is not raised and nothing is reported, because the parse
                    // failure is caught here.
                    if (!item.isVisible()) {
                        item.setVisible(true);
                        try {
                            if (StringUtils.isNotEmpty(item.getExtraFourteen())) {
                                int praiseNnumBack = Integer.valueOf(item.getExtraFourteen()) + 1;
                                item.setExtraFourteen(praiseNnumBack + "");
                                reportThumbUp(item.getAuthor(), UserInfoStore.getUserId());
                            }
                        } catch (Exception e) {
                        }
                        // The listener holds the position from bind time. The item goes back in at
                        // that same index, and notifyDataSetChanged redraws every row so the new
                        // colour, icon and count show up.
                        newsList.remove(position);
                        newsList.add(position, item);
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "你已经点过赞了哦~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            int pageNum = item.getSortOrder();
            if (StringUtils.isNotEmpty(pageNum + "")) {
                holder2.countText.setText(pageNum + "");
                holder2.countText.setVisibility(View.VISIBLE);
            } else {
                holder2.countText.setVisibility(View.VISIBLE);
                holder2.countText.setText("0");
            }
        } else {
            holder2.infoText.setVisibility(View.VISIBLE);
            holder2.dividerLine.setVisibility(View.GONE);
        }
        List<NewsImg> uris = loadDetailItems(item);
        // With fewer than three images the method returns before it touches imageGrid.
        if (uris == null || uris.isEmpty() || uris.size() < 3) {
            return;
        }
        // When photo display is off the grid is hidden completely, unlike the single image, which
        // shows no_wifi_img.
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            holder2.imageGrid.setVisibility(View.VISIBLE);
            NewsListDynamicImageAdapter imageAdapter = new NewsListDynamicImageAdapter(context);
            LinearLayout.LayoutParams msLayoutParams = (LinearLayout.LayoutParams) holder2.imageGridLayout.getLayoutParams();
            holder2.imageGrid.setNumColumns(3);
            if (uris.size() >= 3 && uris.size() < 6) {
                // The grid has three columns and each row is 228/720 of the screen width. 3–5
                // images become one row, 6–8 become two (456) and 9 or more become three (684).
                // For example, a 1080 px screen gives 342, 684 or 1026 px.
                msLayoutParams.height = DisplayUtil.getScreenSize()[0] * 228 / 720;
                uris = uris.subList(0, 3);
            } else if (uris.size() >= 6 && uris.size() < 9) {
                msLayoutParams.height = DisplayUtil.getScreenSize()[0] * 456 / 720;
                uris = uris.subList(0, 6);
            } else if (uris.size() >= 9) {
                msLayoutParams.height = DisplayUtil.getScreenSize()[0] * 684 / 720;
                uris = uris.subList(0, 9);
            }
            imageAdapter.setItems(uris);
            holder2.imageGrid.setLayoutParams(msLayoutParams);
            holder2.imageGrid.setAdapter(imageAdapter);
            holder2.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                    Map<String, String> map = new HashMap<>();
                    map.put("docId", item.getAuthor());
                    map.put("type", item.getCommentCount() + "");
                    map.put("position", position + "");
                    if (context != null) {
                        // Opens the picture tour at the tapped grid index, with the item's
                        // getAuthor as docId and its getCommentCount as type.
                        PicTourLauncher.launch(map, 9, context);
                    }
                }
            });
        } else {
            holder2.imageGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the single-image row. The holder must be a DoublePicNoTagHolder. The type 32 part does
     * the same as in bindMultiImageItem.
     */
    private void bindSingleImageItem(BaseNewsViewHolder holder, final int position) {
        DoublePicNoTagHolder holder2 = (DoublePicNoTagHolder) holder;
        final NewsItem item = newsList.get(position);
        int type = item.getCommentCount();// 类型
        if (type == 32) {
            // Separators are updated only for type 32 items, the same as in the multi-image row.
            updateDoubleNoTagSeparators(holder2, position);
            holder2.infoText.setVisibility(View.GONE);
            String digest = item.getNewsId();
            CharSequence sc = digest;
            if (digest.length() > 140) {
                ViewGroup.LayoutParams bodyParams = holder2.titleText.getLayoutParams();
                if (bodyParams.width <= 0) {
                    int width = DisplayUtil.getScreenSize()[0] - DensityUtils.dpToPx(15.0F);
                    bodyParams.width = width;
                    holder2.titleText.setLayoutParams(bodyParams);
                }
                int moreTextColor = Color.parseColor("#3690dd");
                SpannableString moreLable = EllipsizeTextHelper.create().setTextWithMoreLabel(holder2.titleText, digest, 3, moreTextColor, "全文");
                sc = (moreLable != null) ? moreLable : sc;
                holder2.titleText.setText(sc);
            } else {
                holder2.titleText.setMaxLines(7);
                holder2.titleText.setText(sc);
            }
            String time = item.getExtraFifteen2();
            if (StringUtils.isNotEmpty(time)) {
                String timeShow = DateUtils2.formatTimeAgoFromString(time);
                holder2.timeText.setVisibility(View.VISIBLE);
                holder2.timeText.setText(timeShow);
            } else {
                holder2.timeText.setVisibility(View.GONE);
            }
            String officalName = item.getExtraTwentyEight();
            if (StringUtils.isNotEmpty(officalName)) {
                holder2.officialIcon.setVisibility(View.VISIBLE);
                holder2.officialNameText.setVisibility(View.VISIBLE);
                holder2.officialNameText.setText(officalName);
            } else {
                holder2.officialIcon.setVisibility(View.GONE);
                holder2.officialNameText.setVisibility(View.GONE);
            }
            /**评论数*/
            String replyNum = item.getExtraNine();
            holder2.actionLayout.setVisibility(View.VISIBLE);
            holder2.replyIcon.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(replyNum)) {
                holder2.replyText.setVisibility(View.VISIBLE);
                holder2.replyText.setText(replyNum);
            } else {
                holder2.replyText.setVisibility(View.GONE);
                holder2.replyText.setText("");
            }
            /**点赞数*/
            String praiseNum = item.getExtraFourteen();
            if (StringUtils.isNotEmpty(praiseNum)) {
                holder2.praiseText.setText(praiseNum);
                holder2.praiseText.setVisibility(View.VISIBLE);
                if (item.isVisible()) {
                    holder2.praiseText.setTextColor(Color.parseColor("#0888F5"));
                    holder2.praiseText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_list_dynamic_zan_down_icon, 0, 0, 0);
                } else {
                    holder2.praiseText.setTextColor(Color.parseColor("#666666"));
                    holder2.praiseText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_list_dynamic_zan_icon, 0, 0, 0);
                }
            } else {
                holder2.praiseText.setVisibility(View.VISIBLE);
                holder2.praiseText.setText("0");
            }
            holder2.praiseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!item.isVisible()) {
                        item.setVisible(true);
                        try {
                            if (StringUtils.isNotEmpty(item.getExtraFourteen())) {
                                int praiseNnumBack = Integer.valueOf(item.getExtraFourteen()) + 1;
                                item.setExtraFourteen(praiseNnumBack + "");
                                reportThumbUp(item.getAuthor(), UserInfoStore.getUserId());
                            }
                        } catch (Exception e) {
                        }
                        newsList.remove(position);
                        newsList.add(position, item);
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "你已经点过赞了哦~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            int pageNum = item.getSortOrder();
            if (StringUtils.isNotEmpty(pageNum + "")) {
                holder2.countText.setText(pageNum + "");
                holder2.countText.setVisibility(View.VISIBLE);
            } else {
                holder2.countText.setVisibility(View.VISIBLE);
                holder2.countText.setText("0");
            }
        } else {
            holder2.infoText.setVisibility(View.VISIBLE);
            holder2.dividerLine.setVisibility(View.GONE);
        }
        String imgAlt = item.getTime();
        if (StringUtils.isNotEmpty(imgAlt)) {
            holder2.singleImage.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder2.singleImage.getLayoutParams();
            int widthRaw = item.getPageIndex();
            int heightRaw = item.getLikeCount();
            // Box shape comes from getPageIndex (width) against getLikeCount (height). A wider
            // image gets 220×165 dp, a taller one 165×220 dp, and equal values give 220×220 dp.
            // For example, 800×600 gets the wide box.
            if (widthRaw > heightRaw) {
                //宽图  220dp*165dp
                int width = DensityUtils.dpToPx(220.0F);
                int height = DensityUtils.dpToPx(165.0F);
                params.width = width;
                params.height = height;
            } else if (widthRaw < heightRaw) {
                //高图   165dp*220dp
                int width = DensityUtils.dpToPx(165.0F);
                int height = DensityUtils.dpToPx(220.0F);
                params.width = width;
                params.height = height;
            } else {
                //正方形
                int width = DensityUtils.dpToPx(220.0F);
                int height = DensityUtils.dpToPx(220.0F);
                params.width = width;
                params.height = height;
            }
            holder2.singleImage.setLayoutParams(params);
            // With photo display off, no click listener is set in this branch.
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                Glide.with(context)
                        .asBitmap()
                        .load(imgAlt)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .thumbnail(0.5f)
                        .override(params.width, params.height)
                        .dontAnimate()
                        .into(holder2.singleImage);
                holder2.singleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        map.put("docId", item.getAuthor());
                        map.put("type", item.getCommentCount() + "");
                        // The single image always opens the tour at index 0.
                        map.put("position", 0 + "");
                        if (context != null) {
                            PicTourLauncher.launch(map, 9, context);
                        }
                    }
                });
            } else {
                holder2.singleImage.setImageResource(R.drawable.no_wifi_img);
            }
        } else {
            holder2.singleImage.setVisibility(View.GONE);
        }
    }

    //话题 holder
    class HuatiHolder extends BaseNewsViewHolder {
        protected ImageView image;
        private RelativeLayout imageContainer;
        private TextView attendNumText;

        public HuatiHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            imageContainer = itemView.findViewById(R.id.image_relativelayout);
            attendNumText = itemView.findViewById(R.id.huati_attend_num);
        }

    }

    /**
     * Binds a topic row: a banner whose height follows the screen width, plus the participant
     * count.
     */
    private void bindTopicItem(BaseNewsViewHolder holder, final int position) {
        HuatiHolder holder2 = (HuatiHolder) holder;
        DisplayMetrics dm = MAppliction.getInstance().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int height = w_screen / 3;

        NewsItem newsItem = newsList.get(position);
        newsItem.getCommentCount();
        holder2.infoText.setVisibility(View.GONE);
        holder2.reviewText.setVisibility(View.GONE);
        holder2.playLabelText.setVisibility(View.GONE);
        holder2.reviewPraiseText.setVisibility(View.GONE);
        holder2.playIcon.setVisibility(View.VISIBLE);

        String peoAtent = newsItem.getSummary();
        if (StringUtils.isNotEmpty(peoAtent)) {
            // The participant count is shown as "N人参与". When it is empty the text is cleared and
            // the view hidden.
            holder2.attendNumText.setVisibility(View.VISIBLE);
            holder2.attendNumText.setText(peoAtent + "人参与");
        } else {
            holder2.attendNumText.setText("");
            holder2.attendNumText.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder2.imageContainer.getLayoutParams();
        int width = dm.widthPixels;
        params.width = width;
        // 0.30555555 is 220/720, so a 720 px wide screen gives a 220 px container and 1080 px
        // gives 330 px. The bitmap is requested at width × width/3 (1080 × 360), which is slightly
        // taller than the box.
        params.height = (int) (width * 0.30555555f);
        holder2.imageContainer.setLayoutParams(params);
        // Cover image fallback order: the cover URL, then the first gallery image's getImgAlt,
        // then getTime. The same order is used in bindVideoItem.
        String imgAlt = newsItem.getCoverUrl();//如果后台有封面传封面
        if (TextUtils.isEmpty(imgAlt)) {//如果后台无封面填充图集
            List<NewsImg> uris = loadDetailItems(newsItem);
            if (uris != null && uris.size() > 0) {
                imgAlt = uris.get(0).getImgAlt();
            }
        }
        if (TextUtils.isEmpty(imgAlt)) {
            imgAlt = newsItem.getTime();//填充列表头图
        }
        // This check is isNotBlank while the fallbacks above use isEmpty. A value that is only
        // whitespace ends up as the placeholder, not a load.
        if (StringUtils.isNotBlank(imgAlt)) {
            holder2.image.setVisibility(View.VISIBLE);
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                Glide.with(context)
                        .asBitmap()
                        .load(imgAlt)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .thumbnail(0.5f)
                        .dontAnimate()
                        .override(w_screen, height)
                        .into(holder2.image);

            } else {
                holder2.image.setImageResource(R.drawable.no_wifi_img);
            }

        } else {
            // With no usable URL the image shows the placeholder, whatever the photo setting is.
            holder2.image.setImageResource(R.drawable.pdplaceholder);
        }

    }

    class BoldLineHolder extends BaseNewsViewHolder {
        private RelativeLayout aboveBoldLine;
        private RelativeLayout belowBoldLine;

        public BoldLineHolder(View itemView) {
            super(itemView);
            aboveBoldLine = itemView.findViewById(R.id.bold_line_above_is_bold_line);
            belowBoldLine = itemView.findViewById(R.id.bold_line_below_is_bold_line);
        }

    }

    /**
     * The holder must be a BoldLineHolder, though only its infoText is used here.
     */
    private void bindReplyCountItem(BaseNewsViewHolder holder, int position) {
        NewsItem item = newsList.get(position);
        int type = item.getCommentCount();// 类型
        BaseNewsViewHolder holder2 = (BoldLineHolder) holder;
        // Only type 10 items get the reply count. It is shown in grey as "N回帖" and hidden when N
        // is 0.
        if (type == 10) {
            int num = item.getSortOrder();
            if (StringUtils.isNotEmpty(num + "")) {
                holder2.infoText.setText(num + "回帖");
                holder2.infoText.setTextColor(Color.parseColor("#A0A0A0"));
                if (num == 0) {
                    holder2.infoText.setVisibility(View.GONE);
                } else {
                    holder2.infoText.setVisibility(View.VISIBLE);
                }
            } else {
                holder2.infoText.setVisibility(View.GONE);
                holder2.infoText.setText(num + "");
            }
        }
    }

    /**
     * The plain holder type named in the adapter's generic parameter.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {

        public NewsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds a video row, switching between the cover image and the inline player based on
     * playingPosition.
     */
    private void bindVideoItem(BaseNewsViewHolder holder, final int position) {
        // The cache is keyed by adapter position, so a later bind at the same position replaces
        // the earlier holder.
        holderCache.put(position, holder);
        final ArticleHolder holder2 = (ArticleHolder) holder;
        holder2.topLayout.setVisibility(View.GONE);
        final NewsItem item = newsList.get(position);
        DisplayMetrics dm = MAppliction.getInstance().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder2.videoContainer.getLayoutParams();
        int width = dm.widthPixels;
        params.width = width;
        // The video box is 0.55 of the screen width, for example 594 px tall on a 1080 px wide
        // screen.
        params.height = (int) (width * 0.55f);
        holder2.videoContainer.setLayoutParams(params);
        if (StringUtils.isNotEmpty(item.getNewsId())) {
            holder2.titleText.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams au = (LinearLayout.LayoutParams) holder2.titleText.getLayoutParams();
            // These margins are raw pixels, not dp, so their visual size changes with screen
            // density.
            au.setMargins(0, 18, 0, 22);
            holder2.titleText.setLayoutParams(au);
        } else {
            holder2.titleText.setVisibility(View.GONE);
        }
        holder2.timeText.setVisibility(View.GONE);
        holder2.imagesLayout.setVisibility(View.GONE);
        holder2.labelText.setVisibility(View.GONE);
        holder2.praiseText.setVisibility(View.GONE);
        holder2.countText.setVisibility(View.VISIBLE);
        holder2.countText.setBackgroundResource(R.drawable.newplay);
        String imgAlt = item.getCoverUrl();//如果后台有封面传封面
        if (TextUtils.isEmpty(imgAlt)) {//如果后台无封面填充图集
            List<NewsImg> uris = loadDetailItems(item);
            if (uris != null && uris.size() > 0) {
                imgAlt = uris.get(0).getImgAlt();
            }
        }
        if (TextUtils.isEmpty(imgAlt)) {
            imgAlt = item.getTime();//填充列表头图
        }
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            Glide.with(context)
                    .asBitmap()
                    .load(imgAlt)
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.pdplaceholder)
                    .error(R.drawable.pdplaceholder)
                    .dontAnimate()
                    .into(holder2.coverImage);
        } else {
            holder2.coverImage.setImageResource(R.drawable.no_wifi_img);
        }
        if (StringUtils.isNotBlank(item.getThumbnail())) {
            holder2.durationText.setText(item.getThumbnail());
        } else {
            // A blank duration shows "00:00".
            holder2.durationText.setText("00:00");
        }
        holder2.videoLayout.setOnClickListener(new ItemClickListener2(holder2, position));

        // Only the row at playingPosition shows the player. Every other row shows its cover and
        // releases its player, so a recycled holder does not keep playing media from an earlier
        // row.
        if (playingPosition == position) {
            holder2.videoPlayer.setVisibility(View.VISIBLE);
            holder2.coverImage.setVisibility(View.GONE);
        } else {
            holder2.videoPlayer.setVisibility(View.GONE);
            holder2.coverImage.setVisibility(View.VISIBLE);
            holder2.videoPlayer.releasePlayer();
        }

        // This runs after the visibility step above, so with autoPlay on, every bound video row
        // asks for the SHRINK/PLAY state, including rows whose player was just released.
        if (autoPlay) {
            holder2.videoPlayer.setPlayerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PLAY);
        }
        if (!channelId.equals("165") && !channelId.equals("210")) {
            channelId.equals("74");
        }
    }

    /**
     * Binds a product rating row with price, praise rate, review count and product image.
     */
    private void bindRatingItem(BaseNewsViewHolder holder, final int position) {
        RatingViewHolder holder2 = (RatingViewHolder) holder;
        final NewsItem item = newsList.get(position);
        // isRefreshing works as a toggle across binds, not per row: a type 35 item shows the
        // divider only if the previous rating bind left the flag false, and any other bind clears
        // it. The result depends on the order rows are bound, not on their position.
        if (!isRefreshing && item.getCommentCount() == 35) {
            isRefreshing = true;
            holder2.dividerLine.setVisibility(View.VISIBLE);
        } else {
            isRefreshing = false;
            holder2.dividerLine.setVisibility(View.GONE);
        }
        String content = item.getExtraFifteen();

        if (!TextUtils.isEmpty(content)) {
            // The price is shown with a "￥" prefix, and the whole price block is hidden when it is
            // empty.
            holder2.priceText.setText("￥" + content);
            holder2.priceLayout.setVisibility(View.VISIBLE);
        } else {
            holder2.priceLayout.setVisibility(View.GONE);
        }
        String ddd = item.getExtraThirtySeven();
        // The praise rate and review count are always shown, whatever their values are.
        holder2.praiseText.setText("好评率" + ddd);
        holder2.praiseText.setVisibility(View.VISIBLE);
        String sdad = item.getExtraThirtySix();
        holder2.countText.setText(sdad + "点评");
        holder2.countText.setVisibility(View.VISIBLE);
        holder2.priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the price opens the product URL in a web view and sends a commerce
                // event with the item's getAuthor.
                WebViewUtils.openUrl(context, item.getProductUrl());
                EBusinessEvent.sendEBusinessThread(view.getContext(), "新品详情页列表产品卡片商品", "新品详情页", "京东", item.getAuthor());
            }
        });
        String imgAlt = item.getTime();
        if (StringUtils.isNotBlank(imgAlt)) {
            holder2.productImage.setVisibility(View.VISIBLE);
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                Glide.with(context)
                        .asBitmap()
                        .load(imgAlt)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .dontAnimate()
                        .into(holder2.productImage);
            } else {
                holder2.productImage.setImageResource(R.drawable.no_wifi_img);
            }
        } else {
            // With no image URL the product image stays visible and shows the placeholder.
            holder2.productImage.setVisibility(View.VISIBLE);
            holder2.productImage.setImageResource(R.drawable.pdplaceholder);
        }
    }
}
