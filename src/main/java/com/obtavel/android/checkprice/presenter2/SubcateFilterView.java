/*
 * Extends HotSaleBannerPresenter and registers its own HotSaleBannerView with setView. When the
 * inherited presenter delivers banner items, the one whose subcategory id matches the id given at
 * construction is passed to the SubcateSelectListener. A helper builds an ImageView sized to the
 * screen width.
 */
package com.obtavel.android.checkprice.presenter2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtavel.android.listener.SubcateSelectListener;
import com.obtavel.android.hotSale.bean.SubcateItem;
import com.obtavel.android.hotSale.presenter.HotSaleBannerPresenter;
import com.obtavel.android.util.DisplayUtil;

import java.util.List;

public class SubcateFilterView extends HotSaleBannerPresenter{

    private SubcateSelectListener listener;
    private String subcateId;
    /**
     * showBanners passes the raw List on as List<SubcateItem>, so every element must be a
     * SubcateItem, or the loop in selectSubcate throws ClassCastException. Errors are ignored.
     */
    private HotSaleBannerView callback = new HotSaleBannerView() {
        @Override
        public void showBanners(List banners) {
            selectSubcate(banners);
        }

        @Override
        public void showError() {

        }
    };

    public SubcateFilterView(SubcateSelectListener listener,String subcateId) {

        this.subcateId = subcateId;
        this.listener=listener;

        // setView runs after both fields are assigned, so the callback finds them set.
        setView(callback);
    }

    // full screen width, height in a 360:50 ratio
    public ImageView createImageView(Context context){
        ImageView iv = new ImageView(context);

        int w = DisplayUtil.getScreenSize()[0] ;
        // For example, a 1080-pixel width gives 1080*50/360 = 150. Integer division truncates, so
        // a width of 1000 gives 138.
        int h = DisplayUtil.getScreenSize()[0] * 50 / 360;
        iv.setLayoutParams(new LinearLayout.LayoutParams(w, h));

        return iv;
    }

    public  void selectSubcate(List<SubcateItem> hotSaleAdItems){
        // An empty subcateId or a null list returns without notifying. Only the first match is
        // passed on, and no match means no call.
        if (TextUtils.isEmpty(subcateId)||hotSaleAdItems == null) {
            return;
        }
        for (SubcateItem item:hotSaleAdItems){
            if (subcateId.equals(item.getSubcateId())) {
                listener.onSubcateSelected(item);
                break;
            }
        }
    }

    @Override
    public void onDestory() {
        // Clears the inherited rxManager's subscriptions and drops the listener reference.
        rxManager.clear();
        listener=null;
    }
}
