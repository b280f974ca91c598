/*
 * Contract that a product-detail screen offers its collaborators: they can read, replace or test
 * the selected SKU, switch tabs, check whether loading is under way, reach the SPU info view,
 * product data, live info and navigator, and trigger a reload.
 */
package com.obtavel.android.checkprice.newcheckprice;

import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.checkprice.utils.ProductDetailNavigator;
import com.obtavel.android.checkprice.view.detail.ProductSpuInfoView;

public interface ProductDetailHost {
    public BaseSkuModel getSelectedSku();

    public void selectTab(int tabIndex);

    public ProductDetailNavigator getSkuUtils();

    public void setSelectedSku(BaseSkuModel skuModel);

    public boolean hasSelectedSku();

    public boolean isLoading();

    public ProductSpuInfoView getSpuInfoView();

    public ProductPlain getProductPlain();

    public void reloadData();

    public LiveInfo getLiveInfo();
}
