/*
 * Fills a detail-page section from a SummaryRelate with a title, a horizontal row of cards and,
 * for long lists, a short vertical list of text rows. bindSideGoods splits the list by size. With
 * seven or more entries, the first five become cards and the sixth and seventh become rows. With
 * four to six, all become cards and the vertical area is hidden. With three or fewer, all become
 * cards and the vertical area is left as it was. Clicks go to the ProductDetailNavigator with a
 * one-based position in the full list.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.utils.ProductDetailNavigator;
import com.obtavel.android.checkprice.view.detail.DetailViewWrapper;
import com.obtavel.android.side.been.GoodThingDetailModel;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.widget.VerticalImageSpan;

import java.util.List;

/**
 * 商品详请 好物参考
 */
public class SideGoodsView extends DetailViewWrapper {
    private Context context;
    private LayoutInflater inflater;
    private ProductDetailNavigator clickListener;

    /**
     * initContext must run before any render method, because the rendering relies on the inflater
     * it creates.
     */
    public SideGoodsView(Context context, ProductDetailNavigator navigator) {
        initContext(context);
        clickListener = navigator;
    }

    /**
     * 加载好物参考
     */
    public void bindSideGoods(SummaryRelate productSummaryShowModel, LinearLayout contentLayout) {
        // The model is used without a null check, so it must be non-null whenever the layout is.
        if (contentLayout == null) return;
        setView(contentLayout);
        TextView title = contentLayout.findViewById(R.id.product_side_good_title);
        title.setText(productSummaryShowModel.getName());
        List<GoodThingDetailModel> item = productSummaryShowModel.getGoodThingDetailModels();
        LinearLayout goodInfoHVlayout = contentLayout.findViewById(R.id.produc_siede_good_horizontalscrollview_layout);
        LinearLayout goodInfoVlayout = contentLayout.findViewById(R.id.produc_siede_good_vertical_view);
        renderHorizontalGoods(goodInfoHVlayout, item);
        if (item != null && item.size() > 3 && item.size() < 7) {
            goodInfoVlayout.setVisibility(View.GONE);
        } else if (item != null && item.size() >= 7) {
            // subList(5, 7) takes the entries at indices 5 and 6; entries from index 7 onward are
            // never shown.
            renderVerticalGoods(goodInfoVlayout, item.subList(5, 7));
        }
    }

    public void initContext(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    private void renderHorizontalGoods(LinearLayout hsvContentLayout, List<GoodThingDetailModel> goods) {
        // For seven or more entries only indices 0 to 4 become cards; shorter lists are shown in
        // full. Indices in the shown list equal those in the full list, so goods.get(i) below
        // picks the same entry.
        List<GoodThingDetailModel> shownGoods = goods != null && goods.size() >= 7 ? goods.subList(0, 5) : goods;
        hsvContentLayout.removeAllViews();
        for (int i = 0; shownGoods != null && i < shownGoods.size(); i++) {
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.product_detail_side_good_item, null);
            final LinearLayout rootLayout = item.findViewById(R.id.root_layout);
            ImageView goodImg = item.findViewById(R.id.product_side_good_icon);
            TextView goodName = item.findViewById(R.id.product_side_good_name);
            TextView goodContent = item.findViewById(R.id.product_side_good_short_title);
            ImageView postImg = item.findViewById(R.id.product_side_good_author_icon);
            TextView postName = item.findViewById(R.id.product_side_good_author);

            final GoodThingDetailModel goodInfo = goods.get(i);
            // The tag stores the loop index, which the click handler reads back to find the entry
            // and its position.
            item.setTag(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);
            // Each card gets a white background with 5dp rounded corners, built in code.
            shape.setCornerRadius(DensityUtils.dpToPx(5.f));
            rootLayout.setBackgroundDrawable(shape);
            // A null entry gets no card at all, but later cards keep their full-list index.
            if (goodInfo != null) {
                try{
                    // A failed image load is swallowed, for example when the image list is empty,
                    // so the card still shows its text.
                    Glide.with(context).load(goodInfo.getImgList().get(0)).into(goodImg);
                }catch(Exception e){}

                try{
                    Glide.with(context).load(goodInfo.getAuthPic()).transform(new CircleCropTransform()).into(postImg);
                }catch(Exception e){}

                goodContent.setText(goodInfo.getContent());
                goodName.setText(goodInfo.getProName());
                postName.setText(goodInfo.getAuthor());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int i = (int)item.getTag();
                            // Reports position i + 1, so the first card is position 1.
                            onHorizontalItemClick(goods.get(i), i);
                        } catch (Exception e) {

                        }
                    }
                });
                hsvContentLayout.addView(item);
            }
        }
    }

    private void renderVerticalGoods(LinearLayout vContentLayout, List<GoodThingDetailModel> goods) {
        vContentLayout.removeAllViews();
        if (goods != null && goods.size() > 0) {
            for (int i = 0; i < goods.size(); i++) {
                LinearLayout item = (LinearLayout) inflater.inflate(R.layout.produc_siede_good_vertical_item_view, null);
                final TextView title = item.findViewById(R.id.title);
                // Row text is the entry's content, prefixed by its tag label when it has one.
                setTagLabel(title, goods.get(i).getContent(), goods.get(i).getTag());
                item.setTag(i);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int i = (int)item.getTag();
                            onVerticalItemClick(goods.get(i), i);
                        } catch (Exception e) {

                        }
                    }
                });
                vContentLayout.addView(item);
                // Only the first row is followed by a 0.5dp separator with 10dp margins. With the
                // two rows that bindSideGoods passes, the separator sits between them.
                if(i == 0){
                    try{
                        ImageView view = new ImageView(context);
                        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.dpToPx(0.5f));
                        params.topMargin = DensityUtils.dpToPx(10.f);
                        params.bottomMargin = DensityUtils.dpToPx(10.f);
                        view.setLayoutParams(params);
                        vContentLayout.addView(view);
                    }catch(Exception e){}
                }
            }
        }
    }

    /**
     * 设置好物参考TAG
     */
    public void setTagLabel(TextView tagView, String tagTitle, String goodTag) {
        // With no tag the row shows plain text. Otherwise the tag label is drawn into a bitmap and
        // shown as an inline image before the text.
        if (!TextUtils.isEmpty(goodTag)) {
            try {
                TextView tagLabel = new TextView(context);
                tagLabel.setTextSize(DensityUtils.getDensity() * 10);
                tagLabel.setTextColor(Color.WHITE);
                tagLabel.setText(goodTag);
                tagLabel.setIncludeFontPadding(false);
                tagLabel.setPadding(DensityUtils.dpToPx(3), DensityUtils.dpToPx(1), DensityUtils.dpToPx(3), DensityUtils.dpToPx(1));
                tagLabel.setGravity(Gravity.CENTER);
                tagLabel.setBackgroundResource(R.drawable.product_detail_side_good_back);
                // Measuring with UNSPECIFIED specs and laying out at that size gives the label its
                // natural width and height, which the bitmap then copies.
                tagLabel.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                tagLabel.layout(0, 0, tagLabel.getMeasuredWidth(), tagLabel.getMeasuredHeight());
                Bitmap tagBitmap = Bitmap.createBitmap(tagLabel.getWidth(), tagLabel.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tagBitmap);
                tagLabel.draw(canvas);
                SpannableStringBuilder spanStr = new SpannableStringBuilder();
                // The image span replaces the first of the three leading spaces. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers only that one character.
                spanStr.append("   " + tagTitle);
                Drawable tagDrawable = new BitmapDrawable(tagBitmap);
                tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
                spanStr.setSpan(new VerticalImageSpan(tagDrawable), 0, 1, 33);
                tagView.setCompoundDrawablePadding(DensityUtils.dpToPx(8));
                tagView.setText(spanStr);
            } catch (RuntimeException e) {
                tagView.setText(tagTitle);
            } catch (Exception e) {
                tagView.setText(tagTitle);
            }
        } else {
            tagView.setText(tagTitle);
        }
    }

    public void onHorizontalItemClick(GoodThingDetailModel good, int positon){
        if(clickListener != null){
            clickListener.openGoodThingDetail(good, positon + 1);
        }
    }

    public void onVerticalItemClick(GoodThingDetailModel good, int positon){
        if(clickListener != null){
            // Vertical rows come from full-list indices 5 and 6, so index + 6 gives positions 6
            // and 7, continuing after the five cards.
            clickListener.openGoodThingDetail(good, positon + 6);
        }
    }
}
