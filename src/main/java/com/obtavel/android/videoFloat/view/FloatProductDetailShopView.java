/*
 * Fills this LinearLayout with shop price rows built from SummaryB2CItem entries and forwards row
 * taps to one registered listener. setShopItems clears the view, adds a grey text label, then
 * inflates one row per entry, filling the name, an optional document line, a formatted price and a
 * rounded logo loaded by Glide. Each filled row gets its own ItemClickListener holding this view,
 * the item and its index, which calls back into onItemClick at tap time. That method drops the tap
 * when no listener is set, so the listener can be set before or after the rows are built.
 */
package com.obtavel.android.videoFloat.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.glide_image.GlideRoundTransform;

import java.util.List;

public class FloatProductDetailShopView extends LinearLayout {

    /**
     * Receives row taps through onItemClick; while null, taps are dropped. It is public, so it can
     * also be assigned directly instead of through setItemClickListener.
     */
    public ShopItemClickListener listener;

    public interface ShopItemClickListener {

        void onItemClick(SummaryB2CItem item, int position);

    }

    public FloatProductDetailShopView(Context context) {
        this(context, null);
    }

    public FloatProductDetailShopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatProductDetailShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatProductDetailShopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setItemClickListener(ShopItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Removes every child, including rows from an earlier call, before adding the label. The
     * margins are set after addView because the TextView only gets LinearLayout.LayoutParams once
     * added without params; reading them before would give null and the cast and margin writes
     * would fail.
     */
    private void addHeaderLabel() {
        removeAllViews();
        TextView tvLabel = new TextView(getContext());
        tvLabel.setTextColor(Color.parseColor("#777777"));
        tvLabel.setText("电商价格");
        tvLabel.setTextSize(13f);
        addView(tvLabel);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLabel.getLayoutParams();
        lp.bottomMargin = DensityUtil.dp2px(15.0f);
        lp.topMargin = DensityUtil.dp2px(15.0f);
        lp.leftMargin = DensityUtil.dp2px(15.0f);
        tvLabel.setLayoutParams(lp);
    }

    public void setShopItems(List<SummaryB2CItem> items) {
        // A null list hides the view and keeps the old rows. An empty list shows only the label,
        // and any non-null list makes the view VISIBLE again.
        if (items == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        addHeaderLabel();
        for (int i = 0; i < items.size(); i++) {
            // attachToRoot is false, so the row is only added by the addView call below after it
            // is filled, while passing this as parent still lets the row's root layout parameters
            // be resolved.
            View itemView = inflater.inflate(R.layout.float_product_detail_shop_item, this, false);
            ImageView ivShopLogo = itemView.findViewById(R.id.shop_image);
            TextView tvShopName = itemView.findViewById(R.id.shop_name);
            TextView tvShopDocument = itemView.findViewById(R.id.shop_info);
            TextView tvShopPrice = itemView.findViewById(R.id.shop_price);
            SummaryB2CItem item = items.get(i);
            // A null entry still adds a row, but one left unfilled, with no click handler and no
            // logo load.
            if (item != null) {
                tvShopName.setText(item.getCnName());
                if (!TextUtils.isEmpty(item.getDocument())) {
                    tvShopDocument.setText(item.getDocument());
                    tvShopDocument.setVisibility(VISIBLE);
                } else {
                    tvShopDocument.setVisibility(GONE);
                }
                String tempPrice = item.getPrice();
                // Prices ending in 起 get a ¥ prefix at 80% size and a last character at 76% size
                // in color_666666. Example: "99起" becomes "¥99起" of length 4, so the ¥ span covers
                // 0 to 1 and the 起 span covers 3 to 4.
                if (!TextUtils.isEmpty(tempPrice) && tempPrice.endsWith("起")) {
                    tempPrice = "¥" + tempPrice;
                    SpannableStringBuilder builder = new SpannableStringBuilder(tempPrice);
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
                    builder.setSpan(sizeSpan, 0, "¥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sizeSpan = new RelativeSizeSpan(0.76f);
                    builder.setSpan(sizeSpan, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_666666));
                    builder.setSpan(colorSpan, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvShopPrice.setText(builder);
                } else if (!TextUtils.isEmpty(tempPrice) && !StringHelper.isNumeric(tempPrice)) {
                    tvShopPrice.setText(tempPrice);
                } else if (!TextUtils.isEmpty(tempPrice)) {
                    tempPrice = "¥" + tempPrice;
                    SpannableStringBuilder builder = new SpannableStringBuilder(tempPrice);
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
                    builder.setSpan(sizeSpan, 0, "¥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvShopPrice.setText(builder);
                } else {
                    tvShopPrice.setText(tempPrice);
                }
                // The click listener is set before the try, so if the image load throws, the row
                // is still added and stays clickable.
                // Position is the index in items, counting null entries; it is not the child
                // index, which is shifted by the label.
                itemView.setOnClickListener(new ItemClickListener(this, item, i));
                try {
                    // The logo is requested at 50 by 50, center-cropped and then passed through
                    // GlideRoundTransform with argument 2; a failed load shows summary_b2c_no_logo
                    // instead.
                    Glide.with(getContext()).load(item.getIcon())
                            .error(R.drawable.summary_b2c_no_logo)
                            .override(50, 50)
                            .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 2))
                            .dontAnimate()
                            .into(ivShopLogo);
                } catch (Exception e) {

                }
            }
            addView(itemView);
        }
    }

    /**
     * A static class holding explicit references; it routes the tap through the view's
     * onItemClick, so whichever listener is set at tap time gets it, not the one set when the rows
     * were built.
     */
    private static class ItemClickListener implements OnClickListener {
        private FloatProductDetailShopView shop;
        private SummaryB2CItem item;
        private int position;

        private ItemClickListener(FloatProductDetailShopView shop, SummaryB2CItem tagItem, int index) {
            this.shop = shop;
            this.item = tagItem;
            position = index;
        }

        @Override
        public void onClick(View v) {
            if (shop != null) {
                shop.onItemClick(item, position);
            }
        }
    }

    /**
     * Public, so callers can also fire the listener directly; with no listener set the call
     * returns without effect.
     */
    public void onItemClick(SummaryB2CItem item, int position) {
        if (listener == null) {
            return;
        }
        listener.onItemClick(item, position);
    }
}
