package com.obtavel.android.personal.wallet.wallet_apply.e.d;

import com.obtavel.android.personal.wallet.wallet_apply.e.View2;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletInfoGroup;

import java.util.List;

/**
 * 返利-申请历史-视图
 */

public interface ApplyListView extends View2<List<WalletInfoGroup>> {


}
