/*
 * Builds a list of subscription rows inside a LinearLayout from SubscribeItem data: one inflated
 * row per item with icon, name, intro and arrow, and 1-pixel divider views between rows. Each
 * addItem call replaces all earlier children. A click on a row hands that item's media type to the
 * ItemClickListener set through setOnItemClickListener. The listener is read at click time, so it
 * can be set before or after addItem.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.image.AsyncImageLoader;
import com.obtavel.android.util.image.RoundImageView;

import java.util.List;

public class SubscribeToParkSiHooVideoMV extends LinearLayout {

    private LayoutInflater mInflater;
    private ItemClickListener mItemClickListener;

    public SubscribeToParkSiHooVideoMV(Context context) {
        super(context, null);
        // Each constructor fetches the inflater that addItem uses, so any of them leaves the view
        // ready to fill.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SubscribeToParkSiHooVideoMV(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SubscribeToParkSiHooVideoMV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addItem(List<SubscribeItem> list) {
        // A null list leaves the current rows as they are.
        if (list == null)
            return;
        // Full width with a height of 1 pixel, which is used for the divider between
        // rows.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // Clears the old rows and dividers so the view shows only this list.
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = mInflater.inflate(R.layout.news_meida_subscribe_item_view, this, false);
            final SubscribeItem item = list.get(i);
            // A null item stops the build: rows already added stay and later items are skipped.
            if (item == null)
                return;
            RoundImageView mediaIcon = view.findViewById(R.id.iv_media_icon);
            TextView mediaName = view.findViewById(R.id.tv_media_name);
            TextView mediaInfo = view.findViewById(R.id.tv_media_intro);
            TextView mediaMark = view.findViewById(R.id.btn_mark);
            // The icon is loaded only for a non-blank picture URL; otherwise it keeps the layout's
            // image.
            if (StringUtils.isNotBlank(item.getMediaPic())) {
                AsyncImageLoader.setViewImage(mediaIcon, item.getMediaPic(), 250, 187);
            }
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    if (mItemClickListener != null) {
                        mItemClickListener.onClick(item.getMediaType());
                    }
                }
            });
            mediaName.setText(item.getDescription());
            mediaInfo.setText(item.getMeidaInformation());
            mediaMark.setBackgroundResource(R.drawable.subscribe_arrow);
            addView(view);
            // Dividers go only between rows, so three items give two dividers, and all of them
            // share lp.
            if (i != list.size() - 1) {
                View v = new View(getContext());
                v.setBackgroundResource(R.color.price_filter_line_color);
                addView(v, lp);
            }
        }
    }

	public void setOnItemClickListener(ItemClickListener itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}

	/**
	 * Receives the media type of the clicked item.
	 */
	public interface ItemClickListener {
		void onClick(String type);
	}

}
