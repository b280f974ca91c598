/*
 * Renders the video block of a comprehensive search result inside this LinearLayout. bindNewVideos
 * clears old children and inflates the shared section layout with the video title, spacer and a
 * "more" row. It then adds one search_new_video row per NewsItem before attaching the section.
 * Each row reads NewsItem getters as they stand: the cover from getTime, the small text from
 * getCommentUrl, the highlighted title from getNewsId, the info line from getShareText, plus a
 * compact view count. Row clicks open the item through NewsNavigator, log an analytics event and
 * notify the optional listener.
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
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.search.bean.KeywordHolder;
import com.obtavel.android.search.callback.SearchItemCallback;
import com.obtavel.android.search.model.SearchNews;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.util.SearchHighlighter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
* @描述 搜索综合页视频视图
**/
public class SearchComprehensiveNewVideo extends LinearLayout {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Every constructor stores the context and looks up the inflater, the only state bindNewVideos
     * relies on.
     */
    public SearchComprehensiveNewVideo(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchComprehensiveNewVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchComprehensiveNewVideo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchComprehensiveNewVideo(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null result, null list or empty list leaves the view empty, because removeAllViews runs
     * first; listener may be null.
     */
    public void bindNewVideos(SearchNews products, final String searchText, final SearchItemCallback listener) {
        removeAllViews();
        if (products == null || products.getArrayList() == null || products.getArrayList().size() == 0) {
            return;
        }
        View root = inflater.inflate(R.layout.serach_comprehensive_product, this, false);
        TextView title = root.findViewById(R.id.search_title);
        // Unlike the product section, this one always shows its top spacer, with no flag to
        // control it.
        root.findViewById(R.id.search_space).setVisibility(VISIBLE);
        title.setText(MAppliction.getInstance().getResources().getString(R.string.search_video_title));
        RelativeLayout total = root.findViewById(R.id.search_product_more);
        total.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads search_tag at click time; the array needs at least four entries or this
                // click throws.
                String[] searchTag = getResources().getStringArray(R.array.search_tag);
                KeywordHolder holder = new KeywordHolder(searchTag[3]);//跳转到对应的视频TAG 综合页index=3
                EventBus.getDefault().post(holder);
            }
        });
        TextView number = root.findViewById(R.id.search_poduct_number);
        final String allhot = products.getAllNumber();
        //产品总数量
        int count = 0;
        try {
            // A null or non-numeric total throws and is caught, leaving count at 0 and hiding the
            // "more" row.
            count = Integer.parseInt(allhot);
        } catch (Exception e) {
        }
        // The threshold here is 3: "3" hides the "more" row, while "4" shows it with the compact
        // total in the search_video_more format.
        if (count <= 3) {
            total.setVisibility(GONE);
        } else {
            total.setVisibility(VISIBLE);
            String msg = String.format(MAppliction.getInstance().getString(R.string.search_video_more), SearchUtils.formatCompactCount(allhot));
            number.setText(msg);
        }
        LinearLayout videoGroup = root.findViewById(R.id.search_group);
        final ArrayList<NewsItem> datas = products.getArrayList();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            View videoRoot = inflater.inflate(R.layout.search_new_video, this, false);
            ImageView image = videoRoot.findViewById(R.id.search_new_video_image);
            TextView time = videoRoot.findViewById(R.id.search_new_video_time);
            ImageView line = videoRoot.findViewById(R.id.search_hot_product_line);
            TextView videoTitle = videoRoot.findViewById(R.id.search_new_video_title);
            TextView data = videoRoot.findViewById(R.id.search_new_video_data);
            TextView videoNumber = videoRoot.findViewById(R.id.search_new_video_number);
            // Each entry is used directly with no null check, so the list must hold no null items.
            final NewsItem item = datas.get(i);
            if (context != null) {
                Glide.with(context).load(item.getTime()).placeholder(R.drawable.bplaceholder).error(R.drawable.bplaceholder).into(image);
            }
            time.setText(item.getCommentUrl());
            SearchHighlighter.create().highlightMatches(searchText, item.getNewsId(), videoTitle);
            data.setText(item.getShareText());
            // The numeric count becomes text through "" + before formatting. The label is hidden
            // when the result is empty or exactly "0", and shown otherwise.
            String videoNum = SearchUtils.formatCompactCount("" + item.getViewCount());
            if (!TextUtils.isEmpty(videoNum) && !videoNum.equals("0")) {
                videoNumber.setVisibility(VISIBLE);
                videoNumber.setText(videoNum);
            } else {
                videoNumber.setVisibility(GONE);
            }
            // The row at the last index hides its divider; every earlier row shows one.
            if (i == datas.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            // item is final, so each row's handler opens its own item and passes it to
            // onArticleClick.
            videoRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null) {
                        NewsNavigator.openArticle(context, item);
                        MobclickAgent.onEvent(context, "searchresult_click_zonghe", "searchresult_click_zonghe");
                        if (listener != null) {
                            listener.onArticleClick(item);
                        }
                    }
                }
            });
            videoGroup.addView(videoRoot);
        }
        // The section is attached only after every row has been added.
        addView(root);
    }
}
