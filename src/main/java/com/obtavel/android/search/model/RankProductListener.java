package com.obtavel.android.search.model;

import java.util.ArrayList;

/**
 * description:排行榜产品列表监听
 */
public interface RankProductListener {

    /**
     * 数据获取成功回调
     */
    void onRankProductData(ArrayList<SearchRankPro> searchRankProList);

    /**
     * 数据获取失败回调
     */
    void onRankProductError();
}
