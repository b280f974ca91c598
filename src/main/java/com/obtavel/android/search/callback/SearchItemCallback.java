/*
 * Receives taps on search result rows, one method per row kind; every method except onHeaderClick
 * gets the tapped item's data.
 */
package com.obtavel.android.search.callback;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.search.model.SearchAskItem;
import com.obtavel.android.search.model.SearchBBSItem;
import com.obtavel.android.search.model.SearchBannerAdItem;
import com.obtavel.android.search.model.SearchShopItem;

public interface SearchItemCallback {
    void onHeaderClick();

    /**
     * News, article and video taps all carry a NewsItem, so which method is called is the only
     * thing that tells them apart.
     */
    void onNewsClick(NewsItem data);

    void onArticleClick(NewsItem data);

    void onVideoClick(NewsItem data);

    void onProductClick(ProductPlain data);

    void onAskClick(SearchAskItem data);

    void onBannerAdClick(SearchBannerAdItem data);

    void onBbsClick(SearchBBSItem data);

    void onShopClick(SearchShopItem data);

}
