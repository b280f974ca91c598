/*
 * Contract for loading ranking products from a URL and delivering them to a RankProductListener.
 */
package com.obtavel.android.search.model;

public interface SearchHotProductData {

    /**
     * 加载 排行榜产品数据
     */
    void loadRankProduct(String url, RankProductListener listener);
}
