/*
 * Lets the user pick a product from the inherited compare list and hand it on for comparison.
 * createWithParams fills the arguments that the base class reads. A tapped row from the base
 * class's productList becomes a ProductPlain. The product then either opens a model-selection
 * screen or is posted straight to EventBus subscribers.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.model.ProductAddFinsh;
import com.obtavel.android.checkprice.model.ProductCompareFinsh;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.compare.ProductCompareListFragment2;
import com.obtavel.android.util.ClickThrottle;

import org.greenrobot.eventbus.EventBus;

public class ProductCompareFragment extends ProductCompareListFragment2 {


    /**
     * Stores the ids under the base class's own argument keys so the inherited list loads that
     * subcategory and manufacturer; paramVal goes under a literal key.
     */
    public static ProductCompareFragment createWithParams(String subcateId, String manuId, String paramVal) {
        ProductCompareFragment fragment = new ProductCompareFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ProductCompareListFragment2.subcateIdKey, subcateId);
        bundle.putString(ProductCompareListFragment2.manuIdKey, manuId);
        bundle.putString("paramVal", paramVal);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void openProductDetail(int position) {
        // Taps that come before the throttle interval has passed are dropped, so a double tap
        // cannot open two screens or post the events twice.
        if(!ClickThrottle.isIntervalElapsed()){
            return;
        }
        CSGProductInfo productInfo = productList.get(position);
        ProductPlain product = new ProductPlain();
        product.setProID(productInfo.getProductId());
        product.setSubcateID(productInfo.getSubId());
        product.setManuID(productInfo.getManuId());
        product.setSeriesID(productInfo.getSeriesId());
        product.setName(productInfo.getProductName());
        product.setPic(productInfo.getPic());
        // A series id that is non-empty and not "0" means the product has several models; a series
        // id of null, "" or "0" takes the direct-add branch.
        if (!TextUtils.isEmpty(productInfo.getSeriesId()) && !"0".equals(productInfo.getSeriesId())) {
            product.setMoreProduct(true);
        }
        if (product.isMoreProduct()) {
            if (getActivity() == null) return;
            // For a series, the user first picks a model; the product travels as a parcelable with
            // come_from set to 3.
            Intent intent=new Intent(getActivity(), ProductHistorySelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_extra_data", product);
            bundle.putInt("come_from", 3);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } else {
            // Without a series, the product is added at once, and a second event signals that the
            // compare pick is done.
            EventBus.getDefault().post(new ProductAddFinsh(product));
            EventBus.getDefault().post(new ProductCompareFinsh());
        }
    }
}
