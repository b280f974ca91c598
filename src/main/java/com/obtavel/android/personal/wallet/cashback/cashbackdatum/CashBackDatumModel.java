/*
 * Builds GET requests for a transaction's chat messages and for its share data. Each URL is built
 * from the id and has a signature from RequestSigner appended, and the body comes back unparsed as
 * a Flowable.
 */
package com.obtavel.android.personal.wallet.cashback.cashbackdatum;

import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.cashback.chat.CashBackApi;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class CashBackDatumModel implements CashBackDatumContract.Model {

    @Override
    public Flowable<String> fetchChatMessages(String transId) {
        // The signature is fetched on every call and appended straight after the URL built for the
        // id.
        String cashBackSignature = RequestSigner.getSignature();
        return NetContent.getStringRx(CashBackApi.buildMaterialsUploadUrl(transId) + cashBackSignature);
    }

    @Override
    public Flowable<String> getShareInfo(String transId) {
        String cashBackSignature = RequestSigner.getSignature();
        return NetContent.getStringRx(CashBackApi.buildSharePacketUrl(transId) + cashBackSignature);
    }
}
