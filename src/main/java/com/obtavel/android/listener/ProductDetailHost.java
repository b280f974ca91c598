/*
 * Accessor contract that lets detail-page components query their host: login, favorite and
 * price-loaded flags, the main and selected ProductPlain, series and live data, plus tracker,
 * navigator and SPU view objects; refreshPage is the only method without a return value.
 */
package com.obtavel.android.listener;

import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.checkprice.utils.ProductDetailNavigator;
import com.obtavel.android.checkprice.view.detail.ProductSpuInfoView;
import com.obtavel.android.statistics.page.ProductDetailTracker;

public interface ProductDetailHost {
    void refreshPage();

    boolean isLoggedIn();

    ProductPlain getProductPlain();

    ProductPlain getSelectedProduct();

    boolean isFavorite();

    SeriesItem getSeriesItem();

    LiveInfo getLiveInfo();

    boolean isPriceLoaded();

    ProductDetailTracker getStatisticsTracker();

    ProductDetailNavigator getPriceUtils();

    ProductSpuInfoView getSpuInfoView();
}
