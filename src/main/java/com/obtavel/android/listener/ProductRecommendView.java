/*
 * BaseView extension receiving recommended products as one untyped ArrayList.
 */
package com.obtavel.android.listener;

import com.obtavel.android.checkprice.ui.view.BaseView;

import java.util.ArrayList;

public interface ProductRecommendView extends BaseView {
    void showRecommend(ArrayList products);
}
