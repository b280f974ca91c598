/*
 * Renders one product ad card with image, name and price, and opens the product's URL in the
 * in-app web activity when tapped. bindItem stores the item that the click listener reads later,
 * so a click before a successful bind does nothing. Each click reports an analytics count, a page
 * view, and a from/to event carrying the product's category, series and product ids; jd items also
 * send an extra e-commerce event.
 */
package com.obtavel.android.bbs.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.bbs.model.reply.ProductItem2;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.ask.AskEvents;
import com.obtavel.android.util.UrlReporter;

import org.json.JSONObject;

public class BBSReplyListAdView extends RelativeLayout {
    private ImageView imageView;
    private TextView priceText;
    private TextView nameText;
    private ProductItem2 adItem;
    /**
     * Set once when the views are inflated and never reset, so every click event measures from the
     * card's creation rather than from the last bind.
     */
    private long startTime;

    public BBSReplyListAdView(Context context) {
        super(context);
        initViews();
    }

    public BBSReplyListAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BBSReplyListAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BBSReplyListAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.item_bbs_reply_list_ad_layout, this);
        startTime = System.currentTimeMillis();
        imageView = findViewById(R.id.img);
        nameText = findViewById(R.id.name);
        priceText = findViewById(R.id.price);

        // The listener is attached once at inflation and reads adItem at click time, so rebinding
        // changes the target without re-registering.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is reported or opened when no valid item has been bound or the item has
                // no URL.
                if (adItem == null || TextUtils.isEmpty(adItem.getUrl())) {
                    return;
                }
                MobclickAgent.onEvent(view.getContext(), "hudong_ask_answerlist_bn_dianshang", adItem.getMerchantType());
                UrlReporter.sendPv("app_android_wenda_list_product_" + adItem.getMerchantType());
                ZOLFromEvent from = AskEvents.answerListFromEvent("merchant", startTime).setOpenType("navigate").build();
                // The from and to fields carry the same ids because the click stays on the same
                // product, only moving to the browser.
                JSONObject gExtra = new JSONObject();
                try {
                    String gCategoryId = adItem.getSubcateId();
                    String mProductSeriesIdl = adItem.getSeriesProId();
                    String mProductId = adItem.getProId();
                    gExtra.put("merchant_type", adItem.getMerchantType());
                    gExtra.put("from_subcate_id", gCategoryId);
                    gExtra.put("to_subcate_id", gCategoryId);
                    gExtra.put("from_pro_id", mProductId);
                    gExtra.put("to_pro_id", mProductId);
                    gExtra.put("from_series_pro_id", mProductSeriesIdl);
                    gExtra.put("to_series_pro_id", mProductSeriesIdl);
                } catch (Exception exp) {
                }
                ZolEventReporter.sendFromToEventWithExtra(from, PresetEvents.internalBrowserToEvent(), gExtra);
                // The web activity gets the URL under "url" plus a fixed "textLength" of 20.
                Intent intent = new Intent(view.getContext(), MyWebActivity.class);
                intent.putExtra("url", adItem.getUrl());
                intent.putExtra("textLength", 20);
                view.getContext().startActivity(intent);
                if (adItem.getMerchantType().equals("jd")){
                    EBusinessEvent.sendEBusinessThread(view.getContext(),"产品综述页问答子页中部商品","问答详情",adItem.getMerchantType(),adItem.getProId());
                }
            }
        });
    }

    /**
     * All three of name, price and image URL must be non-empty; otherwise the card is hidden and
     * adItem keeps whatever it held before, since it is replaced only after the checks pass.
     */
    public void bindItem(ProductItem2 adItem) {
        if (adItem == null || TextUtils.isEmpty(adItem.getName())
                || TextUtils.isEmpty(adItem.getPrice())
                || TextUtils.isEmpty(adItem.getImageUrl())) {
            this.setVisibility(GONE);
            return;
        }
        this.adItem = adItem;
        nameText.setText(adItem.getName());
        priceText.setText(adItem.getPrice());
        try {
            // Loads as a bitmap, showing a 10% scaled thumbnail first and the same placeholder
            // while loading and on error, with no fade; an exception while starting the load is
            // ignored and leaves the current image.
            Glide.with(getContext())
                    .asBitmap()
                    .load(adItem.getImageUrl())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.pdplaceholder)
                    .error(R.drawable.pdplaceholder)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception il) {
        }
    }
}
