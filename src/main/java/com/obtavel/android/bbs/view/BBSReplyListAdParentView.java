/*
 * Shows up to two product ad cards from one inflated layout, filled from the first two entries of
 * the list passed to bindAds.
 */
package com.obtavel.android.bbs.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.obtavel.android.R;
import com.obtavel.android.bbs.model.reply.ProductItem2;

import java.util.List;

public class BBSReplyListAdParentView extends LinearLayout {
    private BBSReplyListAdView firstAdView;
    private BBSReplyListAdView secondAdView;

    public BBSReplyListAdParentView(Context context) {
        super(context);
        init();
    }

    public BBSReplyListAdParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BBSReplyListAdParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BBSReplyListAdParentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here, so both child cards are found before bindAds can be called.
     */
    private void init() {
        inflate(getContext(), R.layout.item_bbs_reply_list_ad_parent_layout, this);
        firstAdView = findViewById(R.id.ad_1);
        secondAdView = findViewById(R.id.ad_2);
    }

    /**
     * With one item, the first card is bound and the second becomes INVISIBLE, so it keeps its
     * space in the layout, unlike GONE; a null or empty list hides the whole row.
     */
    public void bindAds(List<ProductItem2> items) {
        if (items == null || items.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Visibility is restored before binding because bindItem hides a card that got an
        // incomplete item, and a reused row would otherwise stay hidden.
        firstAdView.setVisibility(VISIBLE);
        firstAdView.bindItem(items.get(0));

        if (items.size() > 1) {
            secondAdView.setVisibility(VISIBLE);
            secondAdView.bindItem(items.get(1));
        } else {
            secondAdView.setVisibility(INVISIBLE);
        }
    }
}
