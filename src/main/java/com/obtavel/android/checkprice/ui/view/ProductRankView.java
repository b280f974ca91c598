package com.obtavel.android.checkprice.ui.view;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductRankTag;

import java.util.ArrayList;

/**
 * The product rank page, as its presenters drive it: the rank tags, then each tag's products.
 */
public interface ProductRankView {
    void showLoading();

    void hideLoading();

    void showLoadError();

    void onTagsLoaded(ArrayList<ProductRankTag> tags);

    void onRankListLoaded(ArrayList<ProductPlain> data);

    void onRankListEmpty();
}
