package com.obtavel.android.business.product.equip.bean;

/**
 * The answer of the order editor's category request (DiyViewModel.requestCate, held in its
 * cateLive); no page reads its fields.
 */
public class EquipCateBean {
}
