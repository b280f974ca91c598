/*
 * BaseView extension that receives an untyped ad list, an ad count, and single Admodel objects
 * through two separate methods.
 */
package com.obtavel.android.listener;

import com.obtavel.android.checkprice.ui.view.BaseView;
import com.obtavel.android.model.Admodel;

import java.util.ArrayList;

public interface AdListView extends BaseView {
    void showAdList(ArrayList data);
    void setAdCount(int adCount);
    void showAd(Admodel admodel);
    void showAdDetail(Admodel admodel);
}
