/*
 * Builds the forum-post block of the combined search results. bindBbs clears this view and returns
 * on a null or empty list; otherwise it inflates a section shell with a title, a "more" row and a
 * group container. For each post it inflates a row and prefixes the title with icon spans for the
 * good and picture flags. It then highlights keyword matches, fills the date, reply and watch
 * counts, and wires a tap that opens BBSContentActivity, logs an analytics event and notifies the
 * callback. The shell is added to this view only after every row is in the group.
 */
package com.obtavel.android.search.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.search.bean.KeywordHolder;
import com.obtavel.android.search.callback.SearchItemCallback;
import com.obtavel.android.search.model.SearchBBS;
import com.obtavel.android.search.model.SearchBBSItem;
import com.obtavel.android.search.model.SearchKey;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.util.SearchHighlighter;

import java.util.ArrayList;

public class SearchComprehensiveEssencebbs extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;

    public SearchComprehensiveEssencebbs(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchComprehensiveEssencebbs(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchComprehensiveEssencebbs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchComprehensiveEssencebbs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * @param searchBBS    数据对象
     * @param keyword      关键字
     * @param itemCallback 点击回调
     */
    public void bindBbs(SearchBBS searchBBS, String keyword, SearchItemCallback itemCallback) {
        // Cleared first so rebinding replaces the old block; a null or empty list leaves the view
        // empty.
        this.removeAllViews();
        if (searchBBS == null || searchBBS.getArrayList() == null || searchBBS.getArrayList().size() == 0) {
            return;
        }
        // The news block uses the same shell layout, with a different title, "more" text and rows.
        View v = inflater.inflate(R.layout.serach_comprehensive_product, this, false);
        TextView tvTitle = v.findViewById(R.id.search_title);
        View space = v.findViewById(R.id.search_space);
        space.setVisibility(VISIBLE);
        tvTitle.setText(MAppliction.getInstance().getResources().getString(R.string.search_bbs_title));

        RelativeLayout rlMore = v.findViewById(R.id.search_product_more);
        // Tapping "more" posts a KeywordHolder carrying entry index 4 of the search_tag array on
        // the default EventBus. The array needs at least five entries or this throws.
        rlMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] tag_array = getResources().getStringArray(R.array.search_tag);
                org.greenrobot.eventbus.EventBus.getDefault().post(new KeywordHolder(tag_array[4]));
            }
        });
        TextView tvRecommend = v.findViewById(R.id.search_poduct_number);
        String bbsNumber = searchBBS.getAllNumber();
        // A null or non-numeric count leaves total at 0, which hides the "more" row instead of
        // failing.
        int total = 0;

        try {
            total = Integer.parseInt(bbsNumber);
        } catch (Exception e) {

        }
        // Only a parsed total above 3 shows the row: "12" shows it and "3" hides it. The label is
        // built from the raw string through formatCompactCount, not from the parsed int.
        if (total <= 3) {
            rlMore.setVisibility(GONE);
        } else {
            rlMore.setVisibility(VISIBLE);
            tvRecommend.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.search_bbs_more), SearchUtils.formatCompactCount(bbsNumber)));

        }

        LinearLayout ll = v.findViewById(R.id.search_group);
        if (searchBBS != null && searchBBS.getArrayList() == null) {
            return;
        }
        for (int i = 0; i < searchBBS.getArrayList().size(); i++) {
            // Inflated against this view for its layout params, but added to the group container
            // at the end of each pass.
            View itemView = inflater.inflate(R.layout.search_essence_bbs_item, this, false);
            // 标题
            TextView tv_value = itemView.findViewById(R.id.search_essence_bbs_title);
            // 底部的线
            ImageView iv = itemView.findViewById(R.id.search_hot_product_line);
            // 日期
            TextView tv_other = itemView.findViewById(R.id.search_essence_bbs_data);
            // 回复
            TextView tvReply = itemView.findViewById(R.id.search_essence_bbs_reply);
            //浏览
            TextView tv_watch_count = itemView.findViewById(R.id.search_bbs_watch);
            final SearchBBSItem bbs = searchBBS.getArrayList().get(i);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            ArrayList<SearchKey> searchKeyList = new ArrayList<SearchKey>();
            // With both flags set, the title gets four leading spaces. The essence icon covers
            // character 0 and the image icon character 2, leaving characters 1 and 3 as gaps. For
            // the title "Tips" the text is "    Tips", with icons at 0 and 2 and the title
            // starting at 4.
            if (bbs.getIsGood() == 1 && bbs.getIspic() == 1) {
                if (TextUtils.isEmpty(bbs.getTitle())) {
                    spannable.append("    ");
                } else {
                    spannable.append("    " + bbs.getTitle());
                }

                // setBounds gives the drawable its intrinsic size; an ImageSpan draws within the
                // drawable's bounds, so without this the icon would not appear.
                Drawable d = context.getResources().getDrawable(R.drawable.search_essence_bbs);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                ImageSpan is = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                spannable.setSpan(is, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                d = context.getResources().getDrawable(R.drawable.search_essence_image);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                is = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                spannable.setSpan(is, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            } else if (bbs.getIsGood() == 1) {
                if (TextUtils.isEmpty(bbs.getTitle())) {
                    spannable.append("  ");
                } else {
                    spannable.append("  " + bbs.getTitle());
                }
                Drawable d = context.getResources().getDrawable(R.drawable.search_essence_bbs);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                ImageSpan is = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                spannable.setSpan(is, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (bbs.getIspic() == 1) {
                if (TextUtils.isEmpty(bbs.getTitle())) {
                    spannable.append("  ");
                } else {
                    spannable.append("  " + bbs.getTitle());
                }
                Drawable d = context.getResources().getDrawable(R.drawable.search_essence_image);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                ImageSpan is = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                spannable.setSpan(is, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                if (TextUtils.isEmpty(bbs.getTitle())) {
                    spannable.append("");
                } else {
                    spannable.append(bbs.getTitle());
                }
            }
            // Matches are searched in the same string the spannable holds, padding included, and
            // only when the title is non-empty; otherwise the key list stays empty.
            if (!TextUtils.isEmpty(bbs.getTitle())) {
                searchKeyList = SearchHighlighter.create().searchKeys(keyword, spannable.toString(), tv_value);
            }
            // Runs for every row, even with an empty key list; no other line here gives the title
            // view its content.
            SearchUtils.highlightKeywords(searchKeyList, spannable, tv_value);
            // Hides the divider under the last row: with three posts, rows 0 and 1 show it and row
            // 2 hides it.
            if (i == searchBBS.getArrayList().size() - 1) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(VISIBLE);
            }
            tv_other.setText(bbs.getCreateTime());
            // An empty formatted reply count hides its view; the watch count below follows the
            // same rule.
            String replyNum = SearchUtils.formatCompactCount(bbs.getReply_count());
            if (TextUtils.isEmpty(replyNum)) {
                tvReply.setVisibility(GONE);
            } else {
                tvReply.setVisibility(VISIBLE);
                tvReply.setText(replyNum);
            }
            String watchNun = SearchUtils.formatCompactCount(bbs.getWatch());
            if (TextUtils.isEmpty(watchNun)) {
                tv_watch_count.setVisibility(View.GONE);
            } else {
                tv_watch_count.setVisibility(View.VISIBLE);
                tv_watch_count.setText(watchNun);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null) {
                        // The post reaches BBSContentActivity through the boardid, bookid, wdate
                        // and bbs intent extras set below.
                        Intent intent = new Intent(context, BBSContentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bbs.getTitle());
                        bundle.putString("newBoardId", bbs.getBoardId());
                        bundle.putString("newBookId", bbs.getBookId());
                        bundle.putString("bbsId", bbs.getBbsId());
                        bundle.putString("fromType", "new");
                        intent.putExtra("boardid", bbs.getBoardId());
                        intent.putExtra("bookid", bbs.getBookId());
                        intent.putExtra("wdate", bbs.getPosted_time());
                        intent.putExtra("bbs", bbs.getBbsName());
                        context.startActivity(intent);
                        // The analytics event is logged after the activity starts, then the
                        // optional callback gets the clicked post.
                        MobclickAgent.onEvent(context, "searchresult_click_zonghe", "searchresult_click_zonghe");
                        if (itemCallback != null) {
                            itemCallback.onBbsClick(bbs);
                        }
                    }
                }
            });
            ll.addView(itemView);
        }
        // Adding the shell last means the block appears only once all rows are built.
        this.addView(v);
    }
}
