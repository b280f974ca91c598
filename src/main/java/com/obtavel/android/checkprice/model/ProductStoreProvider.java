/*
 * Fetches product-detail bottom-bar data and adds or removes one product in the user's collection
 * over the network. Each outcome goes to an OperaListener on the Android main thread.
 * getBottomData builds a GET URL from session and product values, parses the reply with fastjson,
 * and passes the model on only when errcode is 0; errors go to showMessage. updateProductStore
 * posts a one-product JSON body, reduces the reply to a success flag and picks one of four string
 * resources. The listener field is the only shared state, and the two methods need no particular
 * call order.
 */
package com.obtavel.android.checkprice.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.newcheckprice.ProductApiUrls;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ProductStoreProvider {

    /**
     * Both callbacks run on the main thread because each chain calls
     * observeOn(AndroidSchedulers.mainThread()) before subscribe.
     */
    public interface OperaListener {
        void updateBottomData(ProductDetailBottomModel data);
        void showMessage(String msg);
    }

    /**
     * Public and mutable: callbacks read it when a result arrives, not when the request starts, so
     * setting it to null stops delivery of pending results.
     */
    public OperaListener operaListener;

    public ProductStoreProvider(OperaListener operaListener) {
        this.operaListener = operaListener;
    }


    public void getBottomData(String pid, String subcateId) {
        // The format arguments go in this order: user id, session id, pid, subcateId, app version
        // code; they must match the placeholder order in productDetailBottomUrl.
        NetContent.getStringRx(String.format(ProductApiUrls.productDetailBottomUrl,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                pid,
                subcateId,
                DeviceInfo.getInstance().appVersionCode)).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // With no listener the reply is not parsed at all.
                        if (operaListener != null) {
                            JSONObject object = JSON.parseObject(s);
                            // A nonzero errcode is dropped silently: neither updateBottomData nor
                            // showMessage is called.
                            if (object.getIntValue("errcode") == 0) {
                                ProductDetailBottomModel data = JSON.parseObject( object.getString("data"), ProductDetailBottomModel.class);
                                operaListener.updateBottomData(data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Copied to a local so the null check and the call use the same reference
                        // even if the field changes in between.
                        OperaListener temp = operaListener;
                        if (temp != null) {
                            String msg = throwable.getMessage();
                            // A null or empty message falls back to toString(), which still names
                            // the exception class.
                            temp.showMessage(TextUtils.isEmpty(msg) ? throwable.toString() : msg);
                        }
                    }
                });
    }

    /**
     *
     * 更新我的产品库
     */
    @Deprecated
    public void updateProductStore(final ProductPlain productPlain, final boolean isCollect) {
        List<ProductPlain> list = new ArrayList<>();
        list.add(productPlain);
        // isCollect becomes flag 1 for adding and 0 for removing.
        org.json.JSONObject jsonArray = ProductUrls.buildProductListJson(UserInfoStore.getSsid(),
                list, isCollect ? 1 : 0);
        // When no body could be built, no request is sent and the listener hears nothing.
        if (jsonArray != null) {
            NetContent.postJsonRx("http://api.example/bbs/my/addCollection.php", jsonArray).map(new Function<org.json.JSONObject, Boolean>() {
                @Override
                public Boolean apply(org.json.JSONObject jsonObject) throws Exception {
                    // Success needs an info field equal to exactly ok; a missing field, an empty
                    // value or OK in upper case all yield false.
                    if (jsonObject != null && jsonObject.has("info")) {
                        String info = jsonObject.optString("info");
                        return !TextUtils.isEmpty(info) && info.equals("ok");
                    }
                    return false;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (operaListener == null) {
                        return;
                    }
                    // Four outcomes, each mapped to its own string resource: add succeeded, add
                    // failed, removal succeeded, removal failed.
                    if (isCollect) {
                        if (aBoolean) {
                            operaListener.showMessage(MAppliction.getInstance().getResources().getString(
                                    R.string.fov_ok));
                        } else {
                            operaListener.showMessage(MAppliction.getInstance().getResources().getString(
                                    R.string.fov_feild));
                        }
                    } else {
                        if (aBoolean) {
                            operaListener.showMessage(MAppliction.getInstance().getResources().getString(
                                    R.string.collect_cancel_success));
                        } else {
                            operaListener.showMessage(MAppliction.getInstance().getResources().getString(
                                    R.string.collect_cancel_fail));
                        }
                    }
                }
            },new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    OperaListener temp = operaListener;
                    if (temp == null) {
                        return;
                    }
                    // A network or mapping error shows the same failure text that a false result
                    // would for the requested action.
                    if (isCollect) {
                        temp.showMessage(MAppliction.getInstance().getResources().getString(R.string.fov_feild));
                    } else {
                        temp.showMessage(MAppliction.getInstance().getResources().getString(R.string.collect_cancel_fail));
                    }
                }
            });
        }
    }

}
