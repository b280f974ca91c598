/*
 * Loads hot-sale banner items and hands them to an attached view. loadBanner fetches the banner
 * JSON through NetContent and parses its "data" field into SubcateItem objects. It then switches
 * to the main thread and calls showBanners, or showError when the stream fails. The subscription
 * is registered with rxManager from BasePresenter. The view may be given at construction or later
 * through setView, and each callback checks it for null, so a result that arrives with no view
 * attached is discarded.
 */
package com.obtavel.android.hotSale.presenter;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.hotSale.api.HotSaleUrls;
import com.obtavel.android.hotSale.bean.SubcateItem;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.json.JSONObject;

public class HotSaleBannerPresenter extends BasePresenter {
    /**
     * Read when the result arrives rather than when the request starts, so setView between the two
     * changes who is notified.
     */
    private HotSaleBannerView view;


    public HotSaleBannerPresenter() {

    }


    public HotSaleBannerPresenter(HotSaleBannerView view) {
        this.view = view;
    }

    public void loadBanner() {
        rxManager.add(NetContent.getJsonObjectRx(HotSaleUrls.bannerUrl)
                .map(new Function<JSONObject, List>() {
                    @Override
                    public List apply(@NonNull JSONObject result) throws Exception {
                        // RxJava 2 rejects a null from map, so a null from parseBanner is
                        // delivered to the error consumer, which also calls showError.
                        return parseBanner(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List>() {
                               @Override
                               public void accept(List list) throws Exception {
                                   if (null != view) {
                                       if (null != list) {
                                           view.showBanners(list);
                                       } else {
                                           view.showError();
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (null != view) {
                                       view.showError();
                                   }
                               }
                           }
                ));
    }

    public List parseBanner(JSONObject result) {
        if (null != result) {
            // The "data" field is read as text and parsed into SubcateItem objects; a null
            // response object returns null.
            return (List) JSON.parseArray(result.optString("data"), SubcateItem.class);
        }
        return null;
    }

    public void setView(HotSaleBannerView view) {
        this.view = view;
    }

    public interface HotSaleBannerView {

        void showError();

        void showBanners(List<SubcateItem> list);
    }
}
