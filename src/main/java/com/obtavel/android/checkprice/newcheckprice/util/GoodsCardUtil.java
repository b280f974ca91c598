/*
 * Stateless static helper. bindCardInfo reads the CardInfo from RelatedProductInfo and writes it
 * into the binding's views, returning at once when there is no card info.
 */
package com.obtavel.android.checkprice.newcheckprice.util;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtavel.android.databinding.EditContentGoodsDetailV7Binding;
import com.obtavel.android.editor.bean.CardInfo;
import com.obtavel.android.editor.bean.GoodsTag;
import com.obtavel.android.editor.bean.RelatedProductInfo;

/**
 * Fills a product card (edit_content_goods_detail_v7) from the product's card info: its picture,
 * name, final price and mark, and one label per goods tag.
 */
public class GoodsCardUtil {

    public static void bindCardInfo(EditContentGoodsDetailV7Binding binding, RelatedProductInfo info, LayoutInflater inflater) {
        CardInfo card = info.getCardInfo();
        if (card == null) {
            return;
        }
        // Each picture or text is set only when non-empty, so an empty value leaves whatever the
        // view already showed, which matters when a binding is reused.
        if (!TextUtils.isEmpty(card.getSkuPic())) {
            Glide.with(binding.ivProductPic).load(card.getSkuPic()).into(binding.ivProductPic);
        }
        if (!TextUtils.isEmpty(card.getSkuName())) {
            binding.tvProductName.setText(card.getSkuName());
        }
        // Price and mark become visible only here. With an empty price, their visibility stays as
        // the layout or an earlier bind left it.
        if (!TextUtils.isEmpty(card.getFinalPrice())) {
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.tvMark.setVisibility(View.VISIBLE);
            binding.tvPrice.setText(card.getFinalPrice());
            binding.tvMark.setText(card.getFinalPriceMark());
        }
        // The labels are cleared first, so binding again does not stack a second set of tags.
        binding.priceLabelLayout.removeAllViews();
        if (card.getGoodsTag() != null) {
            for (GoodsTag tag : card.getGoodsTag()) {
                TextView label = new TextView(inflater.getContext());
                label.setText(tag.getTagTitle());
                label.setTextSize(10);
                // setTextSize(10) is in sp while the padding is raw pixels, so the label's side
                // gap does not scale with screen density.
                label.setPadding(8, 0, 8, 0);
                binding.priceLabelLayout.addView(label);
            }
        }
    }
}
