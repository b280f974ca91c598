package com.obtavel.android.personal.wallet.cashback.cashbackdatum;

import com.obtavel.android.module.cashback.RequestSigner;
import com.obtavel.android.cashback.chat.CashBackApi;
import com.obtavel.android.util.net.NetContent;

import h.a.l_2;

public class CashBackDatumModel implements CashBackDatumContract.Model {

    @Override
    public l_2<String> fetchChatMessages(String transId) {
        // A fresh signature is taken per request and appended to the built URL as is.
        String cashBackSignature = RequestSigner.getSignature();
        return NetContent.getStringRx(CashBackApi.buildMaterialsUploadUrl(transId) + cashBackSignature);
    }

    @Override
    public l_2<String> getShareInfo(String transId) {
        String cashBackSignature = RequestSigner.getSignature();
        return NetContent.getStringRx(CashBackApi.buildSharePacketUrl(transId) + cashBackSignature);
    }
}
