/*
 * Fetches the wallet page for the chosen period. load builds a signed URL from the session id and
 * the period's code, requests JSON, turns it into WalletIndexData and hands it to the callback on
 * the main thread. setDate picks the period for the next load.
 */
package com.obtavel.android.personal.wallet.wallet_apply.index;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.personal.wallet.wallet_apply.ApiUrls;
import com.obtavel.android.personal.wallet.wallet_apply.CalendarTime;
import com.obtavel.android.personal.wallet.wallet_apply.e.DataSource2;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletIndexData;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 钱包首页-数据源: the user's wallet summary and the detail lines of the chosen period. The
 * response's fields are read by the names of WalletIndexData's; a failed request gives null.
 */
public class WalletIndexLoader implements DataSource2<WalletIndexData> {

    private CalendarTime date = CalendarTime.FISRT_IN;

    public void setDate(CalendarTime date) {
        // Null is ignored, so date is never null when load reads its code.
        if (date != null) {
            this.date = date;
        }
    }

    @Override
    public void load(Callback2<WalletIndexData> callback) {
        if (callback == null) {
            return;
        }
        String url = String.format(ApiUrls.WALLET_INDEX_URL, UserInfoStore.getSsid(), "and642", date.getCode())
                + RequestSigner.getSignature();
        // Parsing runs before observeOn, so it happens off the main thread; a network or parse
        // error reaches the callback as null.
        NetContent.getJsonObjectRx(url)
                .map(json -> JSON.parseObject(json.toString(), WalletIndexData.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, error -> callback.onResult(null));
    }
}
