/*
 * Supplies the "hot_list" page of the assembled-build list. The base fragment gets its request URL
 * and page name here, with sort order chosen by the type given to the constructor. Selecting an
 * item only logs an analytics event.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.PriceAssembleItem;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@SuppressLint("ValidFragment")
public class AssembleHotListFragment extends BaseAssembleFragment {

    private int sortType;

    @Override
    public String getPageName() {
        return "hot_list";
    }

    @Override
    public String getRequestUrl(int page) {
        // sortType 0 maps to orderBy "3", 1 maps to "2", and any other value keeps "1". For
        // example, sortType 0 on page 2 ends the URL with "&c=diyList&orderBy=3&page=2".
        String orderBy = "1";
        if (sortType == 0) {
            orderBy = "3";
        } else if (sortType == 1) {
            orderBy = "2";
        }
        return ProductUrls.ACCESSORIES_RANK_URL + "&c=diyList&orderBy=" + orderBy + "&page=" + page;
    }

    @Override
    public void onItemSelected(int itemPosition, PriceAssembleItem item) {
        MobclickAgent.onEvent(getActivity(), "chanpinku_cuanjiguangchang_paihang_detail", "zonghe");
    }

    @Override
    public boolean isCheckModeEnabled() {
        return true;
    }

    /**
     * The no-argument constructor leaves sortType at 0, so it requests orderBy "3".
     */
    public AssembleHotListFragment()
    {

    }
    public AssembleHotListFragment(int type)
    {
        sortType=type;
    }

}
