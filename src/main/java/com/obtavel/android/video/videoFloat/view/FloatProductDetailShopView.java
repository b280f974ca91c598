/*
 * Builds a list of shop rows for one product: a title line, then one inflated row per
 * SummaryB2CItem. Each row shows the shop name, optional note text, a formatted price and a
 * rounded icon loaded with Glide. Every non-null showShops call first clears old children through
 * addTitle, so the view holds only the latest list. Row clicks go to itemClickListener with the
 * item and its list index.
 */
package com.obtavel.android.video.videoFloat.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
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

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.utils.DigitUtils;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.glide_image.GlideRoundTransform;

import java.util.List;

public class FloatProductDetailShopView extends LinearLayout {

    /**
     * Read at click time, not when rows are built, so a listener set after showShops still gets
     * clicks on existing rows.
     */
    public ItemClickListener2 itemClickListener;


    public FloatProductDetailShopView(Context context) {
        this(context, null);
    }

    /**
     * Removes every child before adding the label, so it has to run before any rows are added.
     * Otherwise those rows would be wiped.
     */
    private void addTitle() {
        removeAllViews();
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#777777"));
        textView.setText("电商价格");
        textView.setTextSize(13);
        addView(textView);
        // The cast holds because addView without params gives the child the default
        // LinearLayout.LayoutParams of this layout. That is also why the 15dp margins are set
        // after addView.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dpToPx(15);
        layoutParams.topMargin = DensityUtils.dpToPx(15);
        layoutParams.leftMargin = DensityUtils.dpToPx(15);
        textView.setLayoutParams(layoutParams);

    }

    public void showShops(List<SummaryB2CItem> list) {
        // A null list hides the view and leaves earlier rows in place. An empty list instead
        // clears the view down to the title alone.
        if (list == null) {
            setVisibility(GONE);
            return;
        }
        LayoutInflater from = LayoutInflater.from(getContext());
        addTitle();
        for (int i = 0; i < list.size(); i++) {
            // Inflated against this layout for correct layout params but not attached yet, so the
            // single addView at the end of the loop attaches it.
            View inflate = from.inflate(R.layout.float_product_detail_shop_item, this, false);
            ImageView imageView = inflate.findViewById(R.id.shop_image);
            TextView textName = inflate.findViewById(R.id.shop_name);
            TextView textInfo = inflate.findViewById(R.id.shop_info);
            TextView textPrice = inflate.findViewById(R.id.shop_price);
            SummaryB2CItem item = list.get(i);
            // A null entry still adds a row with the layout's default content, but that row gets
            // no click handler.
            if (item != null) {
                //电商平台
                textName.setText(item.getCnName());

                String document = item.getDocument();
                // A null or empty document hides the info line, so the row's height does not keep
                // an empty gap.
                if (!TextUtils.isEmpty(document)) {
                    textInfo.setText(item.getDocument());
                    textInfo.setVisibility(VISIBLE);
                } else {
                    textInfo.setVisibility(GONE);
                }
                String priceInfo = item.getPrice();
                //价格
                if (!TextUtils.isEmpty(priceInfo) && priceInfo.endsWith("起")) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("¥" + priceInfo);
                    builder.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The endsWith check makes builder.length() - 1 the index of that final suffix
                    // character, so the span covers exactly one character.
                    builder.setSpan(new RelativeSizeSpan(0.76f), (builder.length() - 1), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_666666)), (builder.length() - 1), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textPrice.setText(builder);

                } else if (!TextUtils.isEmpty(priceInfo) && !DigitUtils.isAllDigits(priceInfo)) {
                    textPrice.setText(priceInfo);
                } else {
                    if (!TextUtils.isEmpty(priceInfo)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder("¥" + priceInfo);
                        builder.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textPrice.setText(builder);
                    } else {
                        // Reached only for null or empty price text; TextView shows null text as
                        // empty.
                        textPrice.setText(priceInfo);
                    }
                }

                // The load and the click wiring share one try. If the Glide call throws, the row
                // is still added, but it has no click listener.
                try {
                    // The icon is sized to 50×50 pixels by override, then center-cropped and given
                    // GlideRoundTransform with 2. The shop placeholder drawable is used when the
                    // load fails.
                    Glide.with(getContext())
                            .load(item.getIcon())
                            .error(R.drawable.summary_b2c_no_logo)
                            .override(50, 50)
                            .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 2))
                            .dontAnimate()
                            .into(imageView);
                    // A final copy of the loop index is needed for the anonymous listener; item is
                    // effectively final already.
                    final int position = i;
                    inflate.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(item, position);
                            }
                        }
                    });
                } catch (Exception e) {

                }

            }


            // Rows are added after the title in list order, so the row for position p is child p +
            // 1.
            addView(inflate);
        }
    }

    public void setItemClickListener(ItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Click callback that receives the row's SummaryB2CItem and its index in the list passed to
     * showShops.
     */
    public interface ItemClickListener2 {
        void onItemClick(SummaryB2CItem item, int position);
    }

    public FloatProductDetailShopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatProductDetailShopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatProductDetailShopView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
}
