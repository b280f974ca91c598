/*
 * Mutable wrapper around one list of goods entries. The holder keeps the exact list reference it
 * is given and returns that same reference, so a change made to the list through either side shows
 * up on the other.
 */
package com.obtavel.android.event.sticky;

import com.obtavel.android.lookAround.bean.LookAroundPictureItem;

import java.util.List;

/**
 * 商品列表数据
 */
public class GoodsListHolder {

    private List<LookAroundPictureItem.GoodsListDTO> goodsList;

    public GoodsListHolder(List<LookAroundPictureItem.GoodsListDTO> goodsList) {
        this.goodsList = goodsList;
    }

    public List<LookAroundPictureItem.GoodsListDTO> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<LookAroundPictureItem.GoodsListDTO> goodsList) {
        this.goodsList = goodsList;
    }
}
