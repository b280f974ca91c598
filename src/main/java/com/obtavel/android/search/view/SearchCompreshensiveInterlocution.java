/*
 * Renders the question section of a comprehensive search result as one titled card with a row for
 * each question, highlighting the search keyword in each title and reply. bindAsk rebuilds the
 * content on each call. It shows a "more" link only when the total count is above three, and that
 * link posts a KeywordHolder event carrying one entry of the search tag array. Tapping a row opens
 * BBSReplyListActivity for that ask id, logs an analytics event and then notifies the optional
 * SearchItemCallback. The four constructors each store the context and a LayoutInflater, both of
 * which bindAsk and the click handlers rely on.
 */
package com.obtavel.android.search.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.search.bean.KeywordHolder;
import com.obtavel.android.search.callback.SearchItemCallback;
import com.obtavel.android.search.model.SearchAsk;
import com.obtavel.android.search.model.SearchAskItem;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.util.SearchHighlighter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SearchCompreshensiveInterlocution extends LinearLayout {
    /**
     * Kept from construction; it supplies the inflater and is the context used to start the reply
     * activity when a row is tapped.
     */
    private Context context;
    private LayoutInflater inflater;

    public SearchCompreshensiveInterlocution(Context context) {
        super(context);
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears earlier children first, so binding twice does not stack two cards; when ask or its
     * list is null or empty, the layout is left empty.
     */
    public void bindAsk(SearchAsk ask, final String keyword, SearchItemCallback callback) {
        this.removeAllViews();
        if (ask == null || ask.getArrayList() == null || ask.getArrayList().size() == 0) return;
        View root = inflater.inflate(R.layout.serach_comprehensive_product, this, false);
        TextView titleView = root.findViewById(R.id.search_title);
        View lineView = root.findViewById(R.id.search_space);
        lineView.setVisibility(View.VISIBLE);
        titleView.setText(MAppliction.getInstance().getResources().getString(R.string.search_ask_title));
        RelativeLayout moreLayout = root.findViewById(R.id.search_product_more);
        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 5 of the search_tag array decides which tag the more link posts, so
                // reordering that array changes where the link leads.
                String[] tags = getResources().getStringArray(R.array.search_tag);
                EventBus.getDefault().post(new KeywordHolder(tags[5]));
            }
        });
        TextView numberView = root.findViewById(R.id.search_poduct_number);
        String number = ask.getAllNumber();
        // A null or unparsable total is caught and leaves count at 0, which hides the more link
        // rather than failing the bind.
        int count = 0;
        try {
            count = Integer.parseInt(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a total of "3" hides the link, while "4" shows it with the count passed through
        // SearchUtils.formatCompactCount.
        if (count <= 3) {
            moreLayout.setVisibility(View.GONE);
        } else {
            moreLayout.setVisibility(View.VISIBLE);
            numberView.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.search_ask_more), SearchUtils.formatCompactCount(number)));
        }
        LinearLayout groupLayout = root.findViewById(R.id.search_group);
        final ArrayList<SearchAskItem> items = ask.getArrayList();
        if (items == null || items.size() == 0) return;
        for (int i = 0; i < items.size(); i++) {
            View view = inflater.inflate(R.layout.search_interlocution_item, this, false);
            TextView contentView = view.findViewById(R.id.search_interlocution_ask_tite);
            final LinearLayout linearLayout = view.findViewById(R.id.search_interlocution_answer_img_layout);
            TextView answersContentView = view.findViewById(R.id.search_interlocution_answer_tite);
            TextView timeView = view.findViewById(R.id.search_interlocution_answer_data);
            TextView answerView = view.findViewById(R.id.search_interlocution_answer_number);
            ImageView lineView1 = view.findViewById(R.id.search_hot_product_line);
            final SearchAskItem item = items.get(i);
            SearchHighlighter.create().highlightMatches(keyword, item.getTitle(), contentView);
            // A reply that is empty or is the literal text "null" counts as unanswered: the answer
            // block is hidden and the label shows the search_ask_me text instead of a reply count.
            if (TextUtils.isEmpty(item.getReplyContent()) || item.getReplyContent().equals("null")) {
                linearLayout.setVisibility(View.GONE);
                answerView.setText(MAppliction.getInstance().getResources().getString(R.string.search_ask_me));
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                SearchHighlighter.create().highlightMatches(keyword, item.getReplyContent(), answersContentView);
                answerView.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.search_ask_number), SearchUtils.formatCompactCount(item.getReplyCount())));
            }
            timeView.setText(item.getWdate());
            // Only the last row hides its divider, so a list of three items draws two dividers.
            if (i == items.size() - 1) {
                lineView1.setVisibility(View.GONE);
            } else {
                lineView1.setVisibility(View.VISIBLE);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback is optional: the activity launch and the analytics event happen
                    // whether or not one was passed.
                    if (context != null) {
                        Intent intent = new Intent(context, BBSReplyListActivity.class);
                        intent.putExtra("key_ask_id", item.getAskid());
                        context.startActivity(intent);
                        MobclickAgent.onEvent(context, "searchresult_click_zonghe", "searchresult_click_zonghe");
                        if (callback != null) {
                            callback.onAskClick(item);
                        }
                    }
                }
            });
            // Rows go into search_group inside root, and root is attached to this layout only
            // after every row is built.
            groupLayout.addView(view);
        }
        addView(root);
    }

    /**
     * Inflation constructor from XML; like the other constructors, it must set context and
     * inflater before bindAsk can run.
     */
    public SearchCompreshensiveInterlocution(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchCompreshensiveInterlocution(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
    }

    @TargetApi(21)
    public SearchCompreshensiveInterlocution(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
    }

}
