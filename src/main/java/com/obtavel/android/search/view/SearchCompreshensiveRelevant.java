/*
 * Renders the related-keywords section of a comprehensive search result as a titled card with at
 * most four keywords, two per row. bindCorrelative clears earlier content and hides the more link.
 * It then builds one row for one or two items, or two rows for three or more, and skips any item
 * past the fourth. Each keyword is highlighted against the search keyword. A tap goes through
 * openKeyword, which posts a SearchItem event, logs an analytics event and calls the optional
 * callback's onHeaderClick. The four constructors each store the context and the LayoutInflater
 * that the binding uses.
 */
package com.obtavel.android.search.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.search.callback.SearchItemCallback;
import com.obtavel.android.search.model.SearchCorrelative;
import com.obtavel.android.search.model.SearchCorrelativeItem;
import com.obtavel.android.search.model.SearchItem;
import com.obtavel.android.util.SearchHighlighter;

import org.greenrobot.eventbus.EventBus;

public class SearchCompreshensiveRelevant extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;

    public SearchCompreshensiveRelevant(Context context) {
        super(context);
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Shows nothing when the input is null or its list is empty. A null entry found partway
     * through also returns before root is attached, so the whole card stays empty.
     */
    public void bindCorrelative(SearchCorrelative correlative, final String keyword, final SearchItemCallback callback) {
        this.removeAllViews();
        if (correlative == null || correlative.getArrayList() == null || correlative.getArrayList().size() == 0)
            return;
        View root = inflater.inflate(R.layout.serach_comprehensive_product, this, false);
        TextView titleView = root.findViewById(R.id.search_title);
        View lineView = root.findViewById(R.id.search_space);
        lineView.setVisibility(View.VISIBLE);
        titleView.setText(MAppliction.getInstance().getResources().getString(R.string.search_relevant));
        View moreLayout = root.findViewById(R.id.search_product_more);
        moreLayout.setVisibility(View.GONE);
        LinearLayout groupLayout = root.findViewById(R.id.search_group);
        // At most two rows of two keywords each
        int forCount = correlative.getArrayList().size() > 2 ? 2 : 1;
        // Example: five items give forCount 2 and show items 0 to 3; three items give two rows
        // with the last right slot blank; two items give one full row.
        for (int i = 0; i < forCount; i++) {
            View relevantView = inflater.inflate(R.layout.search_relevant, this, false);
            TextView tvLeft = relevantView.findViewById(R.id.left_name);
            TextView tvRight = relevantView.findViewById(R.id.right_name);
            // The single-row branch only sees sizes 1 and 2, because any larger list sets forCount
            // to 2.
            if (forCount == 1) {
                if (correlative.getArrayList().size() == 1) {
                    // The cast expects the list to hold SearchCorrelativeItem objects; any other
                    // element type throws ClassCastException here.
                    final SearchCorrelativeItem item = (SearchCorrelativeItem) correlative.getArrayList().get(0);
                    if (item == null) {
                        return;
                    }
                    SearchHighlighter.create().highlightMatches(keyword, item.getKword(), tvLeft);
                    tvLeft.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openKeyword(item.getKword(), callback);
                        }
                    });
                    // INVISIBLE rather than GONE keeps the space of the empty right slot in the
                    // row.
                    tvRight.setVisibility(View.INVISIBLE);
                } else if (correlative.getArrayList().size() == 2) {
                    final SearchCorrelativeItem item = (SearchCorrelativeItem) correlative.getArrayList().get(0);
                    if (item == null) {
                        return;
                    }
                    SearchHighlighter.create().highlightMatches(keyword, item.getKword(), tvLeft);
                    tvLeft.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openKeyword(item.getKword(), callback);
                        }
                    });
                    final SearchCorrelativeItem item1 = (SearchCorrelativeItem) correlative.getArrayList().get(1);
                    if (item1 == null) {
                        return;
                    }
                    SearchHighlighter.create().highlightMatches(keyword, item1.getKword(), tvRight);
                    tvRight.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openKeyword(item1.getKword(), callback);
                        }
                    });

                }
            } else {
                // The first of two rows always uses items 0 and 1; both indexes exist because this
                // branch needs at least three items.
                if (i == 0) {
                    final SearchCorrelativeItem item = (SearchCorrelativeItem) correlative.getArrayList().get(0);
                    if (item == null) {
                        return;
                    }
                    SearchHighlighter.create().highlightMatches(keyword, item.getKword(), tvLeft);
                    tvLeft.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openKeyword(item.getKword(), callback);
                        }
                    });
                    final SearchCorrelativeItem item1 = (SearchCorrelativeItem) correlative.getArrayList().get(1);
                    if (item1 == null) {
                        return;
                    }
                    SearchHighlighter.create().highlightMatches(keyword, item1.getKword(), tvRight);
                    tvRight.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openKeyword(item1.getKword(), callback);
                        }
                    });
                } else {
                    // The second row holds item 2 alone when there are exactly three items, and
                    // items 2 and 3 otherwise; indexes past 3 are never read.
                    if (correlative.getArrayList().size() == 3) {
                        final SearchCorrelativeItem item = (SearchCorrelativeItem) correlative.getArrayList().get(2);
                        if (item == null) {
                            return;
                        }
                        SearchHighlighter.create().highlightMatches(keyword, item.getKword(), tvLeft);
                        tvLeft.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openKeyword(item.getKword(), callback);
                            }
                        });
                        tvRight.setVisibility(View.INVISIBLE);
                    } else if (correlative.getArrayList().size() > 3) {
                        final SearchCorrelativeItem item = (SearchCorrelativeItem) correlative.getArrayList().get(2);
                        if (item == null) {
                            return;
                        }
                        SearchHighlighter.create().highlightMatches(keyword, item.getKword(), tvLeft);
                        tvLeft.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openKeyword(item.getKword(), callback);
                            }
                        });
                        final SearchCorrelativeItem item1 = (SearchCorrelativeItem) correlative.getArrayList().get(3);
                        if (item1 == null) {
                            return;
                        }
                        SearchHighlighter.create().highlightMatches(keyword, item1.getKword(), tvRight);
                        tvRight.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openKeyword(item1.getKword(), callback);
                            }
                        });
                    }

                }
            }

            // Each finished row is added to the group, and root joins this layout only after the
            // loop, so any early return drops the whole card.
            groupLayout.addView(relevantView);
        }
        addView(root);
    }

    /**
     * Posts a SearchItem that pairs the tapped keyword with a fixed category string, so that an
     * EventBus subscriber can start the new search. It then logs the same analytics event as the
     * question rows and calls onHeaderClick only when a callback was given.
     */
    public void openKeyword(String keyword, SearchItemCallback callback) {
        EventBus.getDefault().post(new SearchItem(keyword, "综合"));
        MobclickAgent.onEvent(context, "searchresult_click_zonghe", "searchresult_click_zonghe");
        if (callback != null) {
            callback.onHeaderClick();
        }
    }

    /**
     * Inflation constructor from XML; it has to set context and inflater, because bindCorrelative
     * and openKeyword use both.
     */
    public SearchCompreshensiveRelevant(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchCompreshensiveRelevant(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
    }

    @TargetApi(21)
    public SearchCompreshensiveRelevant(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
    }
}
