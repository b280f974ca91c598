/*
 * Supplies the product-detail screen's data operations. Six of its methods return NetContent
 * Flowables of raw response strings, and saveRecord records that a product was viewed.
 * Fixed-endpoint methods format the product id and, where needed, the session id from
 * UserInfoStore into a query string, then append RequestSigner.getSignParams(). getProductInfo and
 * setSaleTipInfo send a URL built by the caller unchanged. saveRecord either increments a stored
 * view count or inserts a new row, then posts a ProductHistoyItem on the default EventBus.
 */
package com.obtavel.android.checkprice.model;

import android.database.Cursor;
import android.util.Log;

import com.obtavel.android.MAppliction;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.product.contract.ProductDetailContract;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.network.sign.RequestSigner;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailsModel extends ProductDetailContract.ProductDetailModel{
    @Override
    public Flowable<String> getParamAndSample(String proId) {
        // The type value is fixed and only proId varies. The signing parameters are appended after
        // formatting, so they follow every other query field.
        return NetContent.requestFlowable(String.format("https://api.example/Pro/ProPicParam/V2?proId=%s&ci=and720&type=%s", proId, "0")+ RequestSigner.getSignParams());
    }

    @Override
    public Flowable<String> getProductInfo(String url) {
        // No signing suffix is added here, so the caller's URL must already carry every parameter
        // the endpoint expects.
        return  NetContent.requestFlowable(url);
    }

    @Override
    public Flowable<String> checkSaleTip(String proId) {
        // The session id is read from UserInfoStore on every call, so a login or logout between
        // calls changes the request. reserveType is fixed.
        return  NetContent.requestFlowable(String.format("https://api.example/Pro/Reserve/V1?ci=and710&proId=%s&ssid=%s&reserveType=%s",proId, UserInfoStore.getSsid(),"2")+ RequestSigner.getSignParams());
    }

    @Override
    public Flowable<String> getReviewLike(String proID, String revId) {
        String url =String.format("https://api.example/Pro/ProReview_Vote/V1?proId=%s&revId=%s&ci=and720",proID,revId);
        String ssidStr = "&ssid=" + UserInfoStore.getSsid();
        String imei = "&imei="
                + DeviceInfo.getInstance().channel;
        // The parts are appended in this order, so the query reads proId, revId, ci, ssid, imei
        // and then the signing parameters.
        url += ssidStr+imei;
        return NetContent.requestFlowable(url+RequestSigner.getSignParams());
    }

    @Override
    public Flowable<String> cancelSaleTipNotice(String proID) {
        // Uses the same session lookup as checkSaleTip but sends no reserveType field.
        return  NetContent.requestFlowable(String.format("https://api.example/Pro/Reserve_CancelNotice/V1?ci=and710&proId=%s&ssid=%s",proID, UserInfoStore.getSsid())+ RequestSigner.getSignParams());
    }

    @Override
    public Flowable<String> setSaleTipInfo(String url) {
        // Like getProductInfo, it sends the caller's URL as it is, with no signing suffix added.
        return NetContent.requestFlowable(url);
    }

    @Override
    public void saveRecord(final ProductPlain mExtraProduct) {
        // No subscribeOn is applied, so the body below runs on the thread that calls saveRecord,
        // and the database query and write happen there. observeOn moves only the EventBus post to
        // a new thread. Exceptions thrown in the body reach the error consumer, not the caller.
        Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(FlowableEmitter<Object> rxEmitter) throws Exception {
                Cursor cursor = ProductUrls
                        .queryPriceProductById(
                                MAppliction.getInstance(),
                                mExtraProduct
                                        .getProID());
                // moveToFirst returns false for an empty result, so a product with no stored row
                // falls through to the insert branch.
                if (cursor != null && cursor.moveToFirst()) {
                    // Column index 1 of the first row holds the current count. For example, a
                    // stored 3 is written back as 4, together with the current time in
                    // milliseconds as a string.
                    int count = cursor
                            .getInt(1);
                    count++;
                    ProductUrls
                            .updatePriceProductCount(
                                    MAppliction.getInstance(),
                                    mExtraProduct
                                            .getProID(),
                                    count,
                                    Calendar.getInstance()
                                            .getTimeInMillis()
                                            + "");
                } else {
                    ProductUrls
                            .savePriceProduct(
                                    MAppliction.getInstance(),
                                    mExtraProduct,
                                    Calendar.getInstance()
                                            .getTimeInMillis()
                                            + "");
                }
                // The cursor is closed after either branch. The null check covers a query that
                // returned no cursor.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                // If the subscriber was disposed before the write finished, nothing is emitted and
                // no history event is posted.
                if (!rxEmitter.isCancelled()) {
                    rxEmitter.onNext(new Object());
                    rxEmitter.onComplete();
                }
            }
        }, io.reactivex.BackpressureStrategy.BUFFER).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // One event is posted per successful save. It carries no data, so listeners learn
                // only that a save happened.
                EventBus.getDefault().post(
                        new ProductHistoyItem());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are only logged, and the caller gets no signal.
                Log.w("ProductDetailsModel", "saveRecord failed", throwable);
            }
        });
    }
}
