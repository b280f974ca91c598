/*
 * Screen for applying to a trial, routed at /public/try/apply/info. It reads a product id from the
 * injected bundle, passes it to the view model's productId, and then enables swipe-back.
 */
package com.obtavel.android.publictry.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.PublicTryApplyActivityBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.publictry.vm.PublicTryApplyViewModel;

@Route(path = "/public/try/apply/info")
public class PublicTryApplyActivity extends MVVMActivity<PublicTryApplyViewModel, PublicTryApplyActivityBinding> {

    @Autowired
    public Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.public_try_apply_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // bundle must already be filled from the route's "bundle" extra. A null bundle throws
        // NullPointerException here.
        String productId = bundle.getString("");
        
        this.viewModel.productId.setValue(productId);
        MAppliction.getInstance().attachSwipeBack(this);
    }

}
