/*
 * Builds the news block of the combined search results. bindNews clears this view and returns on a
 * null or empty list. Otherwise it inflates the shared section shell with the news title and a
 * "more" row that shows only for totals above 3. Each news item gets one inflated row holding two
 * alternative layouts, and the item's status picks which one is visible: 0 for text only, 1 for
 * text with one thumbnail, 3 for three images. Taps go through openNews, which opens the article
 * via NewsNavigator and logs analytics, then reach the optional callback.
 */
package com.obtavel.android.search.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.search.callback.SearchItemCallback;
import com.obtavel.android.search.model.SearchNews;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.util.SearchHighlighter;

import java.util.ArrayList;

/**
 * 综合搜索结果-新闻
 */
public class SearchComprehensiveFreshNews extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;

    public SearchComprehensiveFreshNews(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchComprehensiveFreshNews(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchComprehensiveFreshNews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchComprehensiveFreshNews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns without navigating when context is null; otherwise it opens the article and logs the
     * same combined-results click event the forum block logs.
     */
    private void openNews(NewsItem itme) {
        if (context == null) {
            return;
        }
        NewsNavigator.openArticle(context,itme);
        MobclickAgent.onEvent(context, "searchresult_click_zonghe", "searchresult_click_zonghe");
    }

    /**
     * @param searchNews   数据对象
     * @param keyword      关键字
     * @param itemCallback 点击回调
     */
    public void bindNews(SearchNews searchNews, String keyword, SearchItemCallback itemCallback) {
        // Cleared first so rebinding replaces the previous block; a null or empty list leaves it
        // empty.
        this.removeAllViews();
        if (searchNews == null || searchNews.getArrayList() == null || searchNews.getArrayList().size() == 0) {
            return;
        }
        View v = inflater.inflate(R.layout.serach_comprehensive_product, this, false);
        TextView tvTitle = v.findViewById(R.id.search_title);
        View space = v.findViewById(R.id.search_space);
        space.setVisibility(VISIBLE);
        tvTitle.setText(MAppliction.getInstance().getResources().getString(R.string.search_news_title));

        RelativeLayout rlMore = v.findViewById(R.id.search_product_more);
        // Tapping "more" posts a KeywordHolder with entry index 2 of the search_tag array on the
        // default EventBus.
        rlMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] tag_array = getResources().getStringArray(R.array.search_tag);
                org.greenrobot.eventbus.EventBus.getDefault().post(new com.obtavel.android.search.bean.KeywordHolder(tag_array[2]));
            }
        });
        TextView tvRecommend = v.findViewById(R.id.search_poduct_number);
        String newsNumber = searchNews.getAllNumber();
        // A null or non-numeric count leaves total at 0, so the "more" row is hidden.
        int total = 0;
        try {
            total = Integer.parseInt(newsNumber);
        } catch (Exception e) {

        }
        // For example, "25" shows the row with its compact-formatted count, while "2" or a
        // non-number hides it.
        if (total <= 3) {
            rlMore.setVisibility(GONE);
        } else {
            rlMore.setVisibility(VISIBLE);
            tvRecommend.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.search_news_more), SearchUtils.formatCompactCount(newsNumber)));
        }

        LinearLayout ll = v.findViewById(R.id.search_group);
        if (searchNews != null && searchNews.getArrayList() != null && searchNews.getArrayList().size() > 0) {
            for (int i = 0; i < searchNews.getArrayList().size(); i++) {
                // Each row carries both layouts; the status check below hides one of them.
                View itemView = inflater.inflate(R.layout.search_fresh_news, this, false);
                RelativeLayout normalLayout = itemView.findViewById(R.id.search_news_normal_layout);
                //普通的图片
                ImageView ivNormalImage = normalLayout.findViewById(R.id.search_news_image);
                // 标题
                TextView tvNormalTitle = normalLayout.findViewById(R.id.search_news_title);
                // 日期
                TextView tvNormalDate = normalLayout.findViewById(R.id.search_news_data);
                //评论
                TextView tvNormalComment = normalLayout.findViewById(R.id.search_news_comment_number);

                RelativeLayout threeImageLayout = itemView.findViewById(R.id.search_news_three_image_layout);
                // 标题
                TextView tvThreeImageTitle = threeImageLayout.findViewById(R.id.search_news_title);
                // 日期
                TextView tvThreeImageDate = threeImageLayout.findViewById(R.id.search_news_data);
                //评论
                TextView tvThreeImageComment = threeImageLayout.findViewById(R.id.search_news_comment_number);
                //图片数量
                TextView tvThreeImageNumber = threeImageLayout.findViewById(R.id.search_news_iamge_number);

                ImageView imga = threeImageLayout.findViewById(R.id.imga);
                ImageView imgb = threeImageLayout.findViewById(R.id.imgb);
                ImageView imgc = threeImageLayout.findViewById(R.id.imgc);

                final NewsItem fresh = searchNews.getArrayList().get(i);
                // A null item returns from the whole method: later items are not built and the
                // shell is never added, so the block stays empty.
                if (fresh == null) {
                    return;
                }
                int status = fresh.getStatus();
                // Any status other than 0, 1 or 3 changes no visibility and fills no content,
                // leaving the row with the layout's defaults plus the divider and click handler.
                if (status == 1 || status == 0) {
                    normalLayout.setVisibility(VISIBLE);
                    threeImageLayout.setVisibility(GONE);
                    if (status == 0) {
                        ivNormalImage.setVisibility(GONE);
                    } else {
                        ivNormalImage.setVisibility(VISIBLE);
                        if (context != null) {
                            // The value loaded as the thumbnail comes from getTime(). The title,
                            // date and comment count below come from getNewsId(), getShareText()
                            // and getSortOrder().
                            Glide.with(context).load(fresh.getTime()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).into(ivNormalImage);
                        }
                    }
                    SearchHighlighter.create().highlightMatches(keyword, fresh.getNewsId(), tvNormalTitle);
                    tvNormalDate.setText(fresh.getShareText());
                    // The int count is turned into a string before formatting; an empty result or
                    // exactly "0" hides the comment view.
                    String comment = SearchUtils.formatCompactCount("" + fresh.getSortOrder());
                    if (TextUtils.isEmpty(comment) || comment.equals("0")) {
                        tvNormalComment.setVisibility(GONE);
                    } else {
                        tvNormalComment.setVisibility(VISIBLE);
                        tvNormalComment.setText(comment);
                    }
                } else if (status == 3) { //三张图
                    threeImageLayout.setVisibility(VISIBLE);
                    normalLayout.setVisibility(GONE);
                    tvThreeImageDate.setText(fresh.getShareText());
                    SearchHighlighter.create().highlightMatches(keyword, fresh.getNewsId(), tvThreeImageTitle);
                    String comment = SearchUtils.formatCompactCount("" + fresh.getSortOrder());
                    if (TextUtils.isEmpty(comment) || comment.equals("0")) {
                        tvThreeImageComment.setVisibility(GONE);
                    } else {
                        tvThreeImageComment.setVisibility(VISIBLE);
                        tvThreeImageComment.setText(comment);
                    }
                    // Thumbnails load only when the item has exactly three images; any other count
                    // leaves the three image views as the layout shows them.
                    if (context != null) {
                        ArrayList<NewsImg> images = (ArrayList<NewsImg>) fresh.getImages();
                        if (images != null && images.size() == 3) {
                            Glide.with(context).load(images.get(0).getImgAlt()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).into(imga);
                            Glide.with(context).load(images.get(1).getImgAlt()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).into(imgb);
                            Glide.with(context).load(images.get(2).getImgAlt()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).into(imgc);
                        }
                    }
                    // The picture count label is getBrief() followed by the character 图.
                    tvThreeImageNumber.setText(fresh.getBrief() + "图");
                }
                ImageView iv = itemView.findViewById(R.id.search_fresh_news_line);
                // The divider is hidden only under the last row.
                if (i == searchNews.getArrayList().size() - 1) {
                    iv.setVisibility(View.GONE);
                } else {
                    iv.setVisibility(VISIBLE);
                }

                // openNews handles a null context by returning early, but the callback below still
                // fires in that case.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openNews(fresh);
                        if (itemCallback != null) {
                            itemCallback.onNewsClick(fresh);
                        }
                    }
                });
                ll.addView(itemView);
            }
        }
        // Reached only when no item in the list was null.
        this.addView(v);
    }
}
