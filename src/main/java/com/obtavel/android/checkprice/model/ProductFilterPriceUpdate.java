package com.obtavel.android.checkprice.model;

/**
 * 价格筛选刷新
 */
public class ProductFilterPriceUpdate {



}
