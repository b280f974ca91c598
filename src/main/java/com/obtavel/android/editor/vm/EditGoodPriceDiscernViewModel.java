/*
 * Backs the screen where a user pastes a goods link. On create it registers on the default event
 * bus and loads guide items into discernItems. discernGoodsLink sends the link for analysis, then
 * either opens the price editor or posts a failure message to totastInfo. Requests go through
 * observe and are kept in compositeDisposable. destroy undoes what create set up, unregistering
 * from the bus and clearing those subscriptions.
 */
package com.obtavel.android.editor.vm;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.csg.event.CloseEvent;
import com.obtavel.android.csg.network.GoodsDiscernApi;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.editor.bean.DiscernItem;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.widget.HeaderView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditGoodPriceDiscernViewModel extends MVVMViewModel<GoodsDiscernApi> {

    public MutableLiveData<List<DiscernItem>> discernItems = new MutableLiveData<>();
    public MutableLiveData<String> toastText = new MutableLiveData<>();
    /**
     * The top and bottom headers behave the same way: back closes the screen and the function
     * button does nothing.
     */
    public HeaderView.ClickListener topHeaderListener = new HeaderView.ClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onFunctionClick() {

        }
    };
    public HeaderView.ClickListener bottomHeaderListener = new HeaderView.ClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onFunctionClick() {

        }
    };


    /**
     * Any CloseEvent posted on the default bus closes this screen and is delivered on the main
     * thread. Events only arrive while the ViewModel is registered, between create and destroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseEvent event) {
        finish();
    }

    @Override
    protected void create() {
        EventBus.getDefault().register(this);
        // The payload's data is published as-is, so a null list reaches observers of discernItems
        // as null. Failures are only printed, and no message is shown to the user.
        compositeDisposable.add(observe(iRequest.fetchDiscernItems(ApiConstants.GUIDE_LIST_URL))
                .subscribe(new Consumer<BaseResult<List<DiscernItem>>>() {
                    @Override
                    public void accept(BaseResult<List<DiscernItem>> listBaseResult) throws Throwable {
                        discernItems.setValue(listBaseResult.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void discernGoodsLink(String goodsLink) {
        // The pasted link is the single argument to the LINK_ANALYSIS_URL format string and goes
        // into the request URL unchanged.
        String url = String.format(ApiConstants.LINK_ANALYSIS_URL, goodsLink);
        compositeDisposable.add(observe(iRequest.fetchDetailResult(url)).subscribe(new Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                String data = result.getData();
                if (!TextUtils.isEmpty(data)) {
                    // The data field is itself a JSON string holding a goodsInfo object and an
                    // optional relationProduct object.
                    JSONObject goodsJson = JSON.parseObject(data).getJSONObject("goodsInfo");
                    JSONObject productJson = JSON.parseObject(data).getJSONObject("relationProduct");
                    CSGGoodsInfo goodsInfo = JSON.parseObject(goodsJson.toString(), CSGGoodsInfo.class);
                    ProductPlain product = null;
                    // The related product is optional. When relationProduct is absent, product
                    // stays null and that null is still put into the bundle under "product".
                    if (productJson != null) {
                        product = new ProductPlain();
                        product.setName(productJson.getString("productName"));
                        product.setProID(productJson.getString("productId"));
                        product.setSubcateID(productJson.getString("productSubId"));
                        product.setPic(productJson.getString("productImg"));
                    }

                    // Navigation needs both a parsed goods object and an errcode of exactly "0".
                    // Any other code, even with goods data present, falls through to the fixed
                    // failure message.
                    if (goodsInfo != null && "0".equals(result.getErrcode())) {

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("goods", goodsInfo);
                        bundle.putParcelable("product", product);
                        ARouter.getInstance()
                                .build("/csg/edit/good/price")
                                .withBundle("bundle", bundle)
                                .navigation();
                    } else {
                        totastInfo.setValue("链接识别失败，请确认您填写的是京东商品链接。");
                    }
                } else {
                    // An empty data field shows the server's errmsg, so the user sees why the link
                    // was rejected.
                    if (result != null) {
                        totastInfo.setValue(result.getErrmsg());
                    } else {
                        totastInfo.setValue("链接识别失败，请确认您填写的是京东商品链接。");
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Network failures, and exceptions thrown while parsing in the success consumer,
                // both end here with the same fixed message used for an unrecognised link.
                totastInfo.setValue("链接识别失败，请确认您填写的是京东商品链接。");
            }
        }));
    }

    @Override
    protected void destroy() {
        // Unregistering here pairs with the register call in create. Without it the bus would keep
        // delivering CloseEvent to this ViewModel after it is destroyed.
        EventBus.getDefault().unregister(this);
        compositeDisposable.clear();
    }
}
