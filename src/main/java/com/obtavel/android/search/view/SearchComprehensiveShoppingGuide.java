/*
 * Renders the shopping-guide article list of a comprehensive search result. bindShoppingGuide
 * clears old children and inflates a section with its spacer shown. It adds one
 * item_search_shopping_guide row per NewsItem, showing a title from getNewsId, a date line from
 * getColumnId and an image loaded from getTime. Row height and a top spacer depend on position.
 * Clicks open the article through NewsNavigator and call the listener's onVideoClick.
 */
package com.obtavel.android.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.search.callback.SearchItemCallback;
import com.obtavel.android.search.model.SearchDaoGou;
import com.obtavel.android.util.DensityUtils;

public class SearchComprehensiveShoppingGuide extends LinearLayout {


    private static final String TAG = "SearchComprehensiveShop";
    private LayoutInflater inflater;
    private Context context;

    /**
     * The one- and two-argument forms chain to the three-argument one with null attributes and
     * style 0, so context and inflater are set in one place.
     */
    public SearchComprehensiveShoppingGuide(Context context) {
       this(context,null);
    }

    public SearchComprehensiveShoppingGuide(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchComprehensiveShoppingGuide(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null holder, null list or empty list leaves the view with no children; listener may be
     * null and is captured by every row's handler.
     */
    public void bindShoppingGuide(SearchDaoGou searchDaoGou, SearchItemCallback listener){
        removeAllViews();
        if (searchDaoGou == null || searchDaoGou.getList() == null || searchDaoGou.getList().size() == 0) {
            return;
        }
        View rootView = inflater.inflate(R.layout.serach_comprehensive_shopping_guide, this, false);
        LinearLayout linearLayoutGroup = rootView.findViewById(R.id.ll_search_group);
        rootView.findViewById(R.id.search_space).setVisibility(VISIBLE);
        // getList() is read again on each use, so it has to return the same list for the whole
        // binding.
        for (int i = 0; i < searchDaoGou.getList().size(); i++) {
            View linearlayout = inflater.inflate(R.layout.item_search_shopping_guide, this, false);
            ImageView iv_shopping_guide_img = linearlayout.findViewById(R.id.iv_shopping_guide_img);
            View view_top = linearlayout.findViewById(R.id.view_top);
            RelativeLayout rl_daoGou_root = linearlayout.findViewById(R.id.rl_daoGou_root);
            TextView stitle = linearlayout.findViewById(R.id.stitle);
            TextView sdate = linearlayout.findViewById(R.id.sdate);
            // sdate is forced visible whatever its layout default is.
            sdate.setVisibility(VISIBLE);
            View view_line = linearlayout.findViewById(R.id.view_line);
            final NewsItem item = searchDaoGou.getList().get(i);
            stitle.setText(item.getNewsId());
            sdate.setText(item.getColumnId());
            if (context != null) {
                Glide.with(context).load(item.getTime()).placeholder(R.drawable.bplaceholder).error(R.drawable.bplaceholder).into(iv_shopping_guide_img);
            }
            // Only the row at the last index hides its bottom line.
            if (i == searchDaoGou.getList().size() - 1) {
                view_line.setVisibility(View.GONE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams layoutParams = rl_daoGou_root.getLayoutParams();
            // The first row hides the top spacer and is 90 dp tall, while later rows show it and
            // are 105 dp. Three items therefore come out as 90, 105 and 105 dp, converted to
            // pixels by DensityUtils.dpToPx.
            if (i == 0) {
                view_top.setVisibility(View.GONE);
                layoutParams.height = DensityUtils.dpToPx(90.0F);
            } else {
                view_top.setVisibility(View.VISIBLE);
                layoutParams.height = DensityUtils.dpToPx(105.0F);
            }
            // Written back so the changed height takes effect on layout.
            rl_daoGou_root.setLayoutParams(layoutParams);
            // item is final per pass, so each row opens its own article and reports it through
            // onVideoClick.
            linearlayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null && item != null) {
                        NewsNavigator.openArticle(context, item);
                        if (listener != null) {
                            listener.onVideoClick(item);
                        }
                    }
                }
            });
            linearLayoutGroup.addView(linearlayout);
        }
        // The section is attached after all rows are in place.
        addView(rootView);
    }
}
