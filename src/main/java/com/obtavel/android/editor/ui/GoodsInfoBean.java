package com.obtavel.android.editor.ui;

import java.io.Serializable;

/**
 * Product returned from the topic screen as the "GoodsInfo" serializable extra.
 */
public class GoodsInfoBean implements Serializable {
    public String productId;//商品id
    public String price;//商品价格
    public String skuId;//商品最小库存单位id
    public String skuName;//商品最小库存单位名称
    public String skuPic;//商品最小库存单位主图
    public String spuId;//商品spu id
    public String mark;//备注名
    public String onlyThis;//是否是唯一一件商品
}
