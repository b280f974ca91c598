/*
 * Fills a ListView with e-commerce price quotes: each row shows a shop icon, name, a styled price
 * and one line of extra info that is a coupon, a price trend or a description. getView reuses rows
 * through a ShopViewHolder tag, formats the price with spans, picks and styles the info text,
 * loads the icon with Glide and finally calls adjustTextWidths. adjustTextWidths measures the name
 * and info text, then posts work that narrows the price view to the width the row has left. Both
 * the coupon and the reset helper restyle the same info view, and each bind runs one of them
 * before the width step measures its text.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.utils.DigitUtils;
import com.obtavel.android.util.glide_image.GlideRoundTransform;

import java.util.List;

/**
 * 电商报价
 *
 */
public class SummaryB2CShopAdapter extends BaseAdapter {
    /**
     * Held by reference from the constructor; there is no setter.
     */
    private List<SummaryB2CItem> shops;
    private Context context;
    private OnShopClickListener shopClickListener;

    /**
     * These three fields are shared by all rows. Each adjustTextWidths call overwrites them, and
     * the posted runnables use the values captured for their own row.
     */
    private int infoWidth = 0; // 文字描述所占的长度
    private int nameWidth = 0; // 商家名称所占的长度
    private int measuredWidth; // view的总宽度

    /**
     * context may be null; getView then cannot inflate new rows.
     */
    public SummaryB2CShopAdapter(Context context, List<SummaryB2CItem> shops) {
        this.context = context;
        this.shops = shops;
    }

    /**
     * Stored in the row view's tag so the findViewById lookups run only once per inflated row.
     */
    private static class ShopViewHolder {
        RelativeLayout priceLayout;
        ImageView shopImage;
        TextView shopName;
        TextView shopInfo; //优惠券
        TextView shopPrice;
        RelativeLayout rootView;
    }

    /**
     * 重置价格信息布局到没有优惠券的情况
     */
    private void resetPriceView(ShopViewHolder viewHolder) {

        // Undoes every style change showCouponView makes, since a reused row may have shown a
        // coupon before.
        viewHolder.shopInfo.setTextColor(Color.parseColor("#666666"));
        viewHolder.shopInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        viewHolder.shopInfo.setBackgroundResource(0);
        viewHolder.shopInfo.setPadding(0, 0, 0, 0);

        setPriceViewHeight(viewHolder, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 计算需要多少空间放商家名称和文字描述
     */
    private void adjustTextWidths(final ShopViewHolder viewHolder, String info, String name) {
        try {
            TextPaint infoPaint = viewHolder.shopInfo.getPaint();
            if (!TextUtils.isEmpty(info)) {
                // getDesiredWidth gives the unwrapped single-line width in pixels for this paint's
                // text size and typeface, truncated to int.
                infoWidth = (int) Layout.getDesiredWidth(info, 0, info.length(), infoPaint);
            } else {
                infoWidth = 0;
            }

            TextPaint namePaint = viewHolder.shopName.getPaint();
            if (!TextUtils.isEmpty(name)) {
                nameWidth = (int) Layout.getDesiredWidth(name, 0, name.length(), namePaint);
            }else {
                nameWidth = 0;
            }
            // Copied into finals because the next row's bind overwrites the shared fields before
            // the delayed runnable runs.
            final int rowInfoWidth = infoWidth;
            final int rowNameWidth = nameWidth;

            RelativeLayout.LayoutParams priceParams = (RelativeLayout.LayoutParams) viewHolder.shopPrice.getLayoutParams();
            // Resetting to WRAP_CONTENT first lets a reused row start from the price's natural
            // width instead of a width narrowed for an earlier row.
            priceParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.shopPrice.setLayoutParams(priceParams);

            viewHolder.rootView.post(new Runnable() {
                @Override
                public void run() {
                    // Stores the row width in the shared field; the delayed step below reads the
                    // row width again directly.
                    measuredWidth = viewHolder.rootView.getMeasuredWidth();
                }
            });

            // This runs 50 ms later so that the row has normally been measured first. The price
            // gets the width left over: 720 − 53 − 200 − 150 = 317.
            viewHolder.shopPrice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int priceMeasuredWidth = viewHolder.shopPrice.getMeasuredWidth();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.shopPrice.getLayoutParams();
                    int tempCount = viewHolder.rootView.getMeasuredWidth() - 53 - rowNameWidth - rowInfoWidth;
                    // If name and info leave no room, the width becomes 1 px, e.g. 300 − 53 − 200
                    // − 150 = −103; if the leftover is at least the price's measured width, the
                    // WRAP_CONTENT set earlier stays.
                    if (tempCount < 0) {
                        layoutParams.width = 1;
                    } else if (tempCount < priceMeasuredWidth){
                        layoutParams.width = tempCount;
                    }
                    viewHolder.shopPrice.setLayoutParams(layoutParams);
                }
            }, 50);
        } catch (Exception e) {

        }
    }

    private void setPriceViewHeight(ShopViewHolder viewHolder, int height) {
        // Despite the name, this resizes shopInfo: it sets the given height and always resets
        // width to WRAP_CONTENT.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.shopInfo.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        viewHolder.shopInfo.setLayoutParams(layoutParams);
    }

    /**
     * 显示有优惠券文字的布局
     */
    private void showCouponView(ShopViewHolder viewHolder, String coupon) {

        // 11sp red text on the coupon background, 12 dp start and 6 dp end padding, and a fixed 15
        // dp height.
        viewHolder.shopInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        viewHolder.shopInfo.setTextColor(Color.parseColor("#F74B44"));
        viewHolder.shopInfo.setBackgroundResource(R.drawable.product_detail_coupon_back);

        int startPadding = MAppliction.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_12);
        int endPadding = MAppliction.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_6);
        viewHolder.shopInfo.setPadding(startPadding, 0, endPadding, 0);
        viewHolder.shopInfo.setText(coupon);

        setPriceViewHeight(viewHolder, (int) MAppliction.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_15));
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return shops == null ? 0 : shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so an ID follows the slot, not the shop, when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopViewHolder viewHolder;
        if (convertView == null) {
            // Without a context no row can be inflated, so the still-null convertView is returned.
            if (context == null) {
                return convertView;
            }

            // Inflated with a null parent, so the row is not attached to the list here.
            convertView = LayoutInflater.from(context).inflate(R.layout.summary_b2c_shop_item, null);
            viewHolder = new ShopViewHolder();

            viewHolder.priceLayout = convertView.findViewById(R.id.price_layout);
            viewHolder.shopImage = convertView.findViewById(R.id.shop_image);
            viewHolder.shopName = (TextView) convertView.findViewById(R.id.shop_name);
            viewHolder.shopInfo = convertView.findViewById(R.id.shop_info);
            viewHolder.shopPrice = convertView.findViewById(R.id.shop_price);
            viewHolder.rootView = convertView.findViewById(R.id.root_view);

            convertView.setTag(viewHolder);
        } else {
            // Reused rows carry their holder in the tag set on inflation.
            viewHolder = (ShopViewHolder) convertView.getTag();
        }

        final SummaryB2CItem item = shops.get(position);
        if (item != null) {
            String shopName = item.getCnName();
            viewHolder.shopName.setText(shopName);

            String price = item.getPrice();
            // A price ending in 起 gets a ¥ prefix, e.g. "2999起" → "¥2999起", with ¥ at 0.8 size and
            // 起 at 0.76 in the color_666666 colour.
            if (!TextUtils.isEmpty(price) && price.endsWith("起")) {
                price = "¥" + price;
                SpannableStringBuilder style = new SpannableStringBuilder(price);
                style.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new RelativeSizeSpan(0.76f), style.length() - 1, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_666666)), style.length() - 1, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.shopPrice.setText(style);
            } else if (!TextUtils.isEmpty(price) && !DigitUtils.isAllDigits(price)) {
                viewHolder.shopPrice.setText(price);
            } else {
                // Digit-only prices get a shrunk ¥ prefix, e.g. "2999" → "¥2999"; an empty or null
                // price just clears the text.
                if (!TextUtils.isEmpty(price)) {
                    price = "¥" + price;
                    SpannableStringBuilder style = new SpannableStringBuilder(price);
                    style.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.shopPrice.setText(style);
                } else {
                    viewHolder.shopPrice.setText(price);
                }
            }

            String document = item.getDocument(); // 文字描述
            String priceTrend = item.getPriceTrend(); // 最新价格信息
            String coupon = item.getShopCoupon(); // 优惠券

            // A coupon takes precedence over both priceTrend and document.
            if (!TextUtils.isEmpty(coupon)) {
                showCouponView(viewHolder, coupon);
            } else {
                // 重置价格信息布局
                resetPriceView(viewHolder);

                // priceTrend takes precedence over document when both are present.
                if (TextUtils.isEmpty(priceTrend)) {
                    viewHolder.shopInfo.setText(document);
                } else {
                    viewHolder.shopInfo.setText(priceTrend);
                }
            }

            // An exception anywhere in this block also skips the click listener and the width step
            // for this row.
            try {
                Glide.with(context)
                        .load(item.getIcon())
                        .error(R.drawable.summary_b2c_no_logo)
                        .override(50, 50)
                        .transform(new CenterCrop(), new GlideRoundTransform(context, 2))
                        .dontAnimate()
                        .into(viewHolder.shopImage);

                // Set again on every bind so the callback uses this row's item and position; the
                // type argument is always 0 from here.
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shopClickListener != null) {
                            shopClickListener.onShopClick(item.getUrl(), position, 0);
                        }
                    }
                });

                // Widths are measured from the text that shopInfo actually displays.
                adjustTextWidths(viewHolder, viewHolder.shopInfo.getText().toString(), shopName);
            } catch (Exception e) {
            }
        }

        return convertView;
    }

    public void setOnShopClickListener(OnShopClickListener listener) {
        this.shopClickListener = listener;
    }

    public interface OnShopClickListener {
        void onShopClick(String url, int position, int type);
    }
}
