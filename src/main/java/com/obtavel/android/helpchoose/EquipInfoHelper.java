/*
 * Lets answer content layouts and discussion posts fill the same attach card. The four bind
 * methods only pick the card out of the binding they receive and pass it to fillEquip or fillPk,
 * which set the card's title and description texts.
 */
package com.obtavel.android.helpchoose;

import android.content.Context;

import com.obtavel.android.databinding.AnswerAttachCardBinding;
import com.obtavel.android.databinding.AskAnswerContentLayoutBinding;
import com.obtavel.android.databinding.PostDiscussBinding;
import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo;
import com.obtavel.android.share.component.core.act.bean.SkuInfoBean;
import com.obtavel.android.wenda.bean.PkInfoBean;

import java.util.List;

/**
 * Fills the equipment-list and comparison cards that an answer carries: the list's title and
 * description, or the two compared products' names and prices.
 */
public class EquipInfoHelper {

    public static void bindEquip(MyEquipmentResultInfo info, AskAnswerContentLayoutBinding binding, Context context) {
        fillEquip(info, binding.equipCard);
    }

    public static void bindPk(PkInfoBean info, AskAnswerContentLayoutBinding binding, Context context) {
        fillPk(info, binding.pkCard);
    }

    public static void bindEquip(MyEquipmentResultInfo info, PostDiscussBinding binding, Context context) {
        fillEquip(info, binding.equipCard);
    }

    public static void bindPk(PkInfoBean info, PostDiscussBinding binding, Context context) {
        fillPk(info, binding.pkCard);
    }

    /**
     * Title and description are copied as they are, with no fallback for null values.
     */
    private static void fillEquip(MyEquipmentResultInfo info, AnswerAttachCardBinding card) {
        card.tvCardTitle.setText(info.getContentTitle());
        card.tvCardDesc.setText(info.getContentDesc());
    }

    private static void fillPk(PkInfoBean info, AnswerAttachCardBinding card) {
        // Reads the first two compared products, so pkInfo must hold at least two entries. A null
        // skuInfo inside still renders as empty text through name and price.
        List<com.obtavel.android.share.component.core.act.bean.PkSkuBean> skus = info.getPkCardInfo().getPkInfo();
        SkuInfoBean first = skus.get(0).getSkuInfo();
        SkuInfoBean second = skus.get(1).getSkuInfo();
        // For skus named A and B, the title reads "A VS B".
        card.tvCardTitle.setText(name(first) + " VS " + name(second));
        card.tvCardDesc.setText(price(first) + " / " + price(second));
    }

    private static String name(SkuInfoBean sku) {
        return sku == null || sku.getSkuName() == null ? "" : sku.getSkuName();
    }

    private static String price(SkuInfoBean sku) {
        // A mark, if present, goes in front of the price: mark "¥" and price "999" give "¥999". A
        // missing price gives an empty string even when a mark is set.
        return sku == null || sku.getPrice() == null ? "" : sku.getMark() == null ? sku.getPrice() : sku.getMark() + sku.getPrice();
    }
}
