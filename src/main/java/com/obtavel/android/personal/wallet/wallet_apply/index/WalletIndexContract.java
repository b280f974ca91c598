package com.obtavel.android.personal.wallet.wallet_apply.index;

import com.obtavel.android.personal.wallet.wallet_apply.e.View2;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletIndexData;

/**
 * The wallet page's view: it shows the loaded page, or its error state for null.
 */
public interface WalletIndexContract extends View2<WalletIndexData> {

    void showWalletData(WalletIndexData data);

    @Override
    default void showResult(WalletIndexData result) {
        showWalletData(result);
    }
}
