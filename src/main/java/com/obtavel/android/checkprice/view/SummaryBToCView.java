/*
 * Fills this LinearLayout with one inflated row per SummaryB2CItem, separated by thin divider
 * views, and forwards row clicks to a registered ItemClickListener with the item's URL and index.
 * addItem rebuilds every child from the list and picks, per item, between a priced layout and a
 * text-only layout by its config value. The listener may be set before or after addItem, since
 * each click reads the field when it fires.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.util.CommonUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.image.AsyncImageLoader;

import java.util.List;

/**
 * 概述 b2c
 */
public class SummaryBToCView extends LinearLayout {
    /**
     * Assigned in both full constructors, and the single-argument constructor delegates, so
     * addItem can inflate however the view was built.
     */
    private LayoutInflater mInflater;

    public SummaryBToCView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SummaryBToCView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SummaryBToCView(Context context) {
        this(context, null);
    }

    private ItemClickListener mItemClickListener;

    /**
     * 监听
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 加入布局
     * @param list 数据源
     */
    public void addItem(List<SummaryB2CItem> list) {
        // A null list leaves the current rows untouched, while an empty list clears them and adds
        // nothing.
        if (list != null) {
            // One params object, 1px high and full width, is reused for every divider; its 15dp
            // side margins are set before each addView.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
            // 移除自己的所有布局
            this.removeAllViews();

            for (int i = 0; i < list.size(); i++) {
                final int position = i;

                // attachToRoot false gives the row layout params suited to this parent without
                // adding it yet; it is added explicitly after binding.
                View view = mInflater.inflate(R.layout.summary_b2c_view, this, false);

                final SummaryB2CItem item = list.get(i);
                final String url = item.getUrl();

                TextView summaryB2CViewPrice;// b2c价格
                TextView summaryB2CViewPriceSymbol;// b2c人民币符号
                TextView summaryB2CViewName;// b2c供应商
                TextView summaryB2CViewLink;// b2c购买按钮
                ImageView summaryB2CViewLogo;// b2c logo
                summaryB2CViewPrice = view.findViewById(R.id.summary_b2c_view_price);
                summaryB2CViewPriceSymbol = view.findViewById(R.id.summary_b2c_view_price_symbol);
                summaryB2CViewName = view.findViewById(R.id.summary_b2c_view_name);
                summaryB2CViewLink = view.findViewById(R.id.summary_b2c_view_link);
                summaryB2CViewLogo = view.findViewById(R.id.summary_b2c_view_logo);

                // Only 1 and 2 are handled: 1 shows price, symbol, name and buy text; 2 hides the
                // price and shows intro and link text; any other value leaves the row's texts as
                // inflated.
                int config = item.getConfig();

                // The logo is loaded only for a non-blank icon URL; otherwise the image keeps
                // whatever the layout sets.
                if (StringUtils.isNotBlank(item.getIcon())) {
                    AsyncImageLoader.setViewImage(summaryB2CViewLogo, item.getIcon(), 38, 38);
                }

                // 点击事件
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        if (mItemClickListener != null) {
                            mItemClickListener.onClick(url, position);
                        }
                    }
                });


                // 显示价格
                if (config == 1) {
                    summaryB2CViewPrice.setVisibility(View.VISIBLE);
                    summaryB2CViewPriceSymbol.setVisibility(View.VISIBLE);
                    summaryB2CViewPrice.setText(item.getPrice());
                    summaryB2CViewName.setText(item.getCnName());
                    summaryB2CViewLink.setText(item.getBuyText());
                }
                // 不显示价格
                else if (config == 2) {
                    summaryB2CViewPrice.setVisibility(View.GONE);
                    summaryB2CViewPriceSymbol.setVisibility(View.GONE);
                    summaryB2CViewName.setText(item.getIntro());
                    summaryB2CViewLink.setText(item.getLinkText());
                }

                this.addView(view);

                // Dividers go only between rows: three items yield three rows and two lines, five
                // children in all.
                if (i != list.size() - 1) {
                    View line = new View(this.getContext());
                    lp.leftMargin = lp.rightMargin = CommonUtils.dip2px(this.getContext(), 15);

                    line.setBackgroundResource(R.color.price_filter_line_color);
                    this.addView(line, lp);
                }
            }
        }
    }

    public interface ItemClickListener {

        void onClick(String url, int position);
    }
}
