package com.obtavel.android.personal.wallet.wallet_apply.e.d;

import com.obtavel.android.personal.wallet.wallet_apply.e.View2;
import com.obtavel.android.personal.wallet.wallet_apply.model.MyApplyItem;

import java.util.List;

/**
 * 返利-我的申请-视图
 */

public interface MyApplyView extends View2<List<MyApplyItem>> {


}
