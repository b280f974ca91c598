/*
 * Builds the hot-sale overview from two bindings, the main grid view and a separately inflated
 * header. One HotSaleGridViewModel receives both bindings and serves as the data model for each.
 * Resume and destroy are forwarded to it.
 */
package com.obtavel.android.hotSale.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.databinding.HotSaleMainTopViewBinding;
import com.obtavel.android.databinding.HotSaleMainViewBinding;
import com.obtavel.android.hotSale.viewmodel.HotSaleGridViewModel;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * The hot-sale overview: a grid of the hot-sale groups under a header, each opening its list.
 */
public class HotSaleMainActivity extends ZHActivity {

    private HotSaleGridViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, HotSaleMainActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HotSaleMainViewBinding binding = HotSaleMainViewBinding.inflate(getLayoutInflater());
        // Inflated without a parent and not set as content here. The view model gets the binding
        // and decides where it goes.
        HotSaleMainTopViewBinding headerBinding = HotSaleMainTopViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new HotSaleGridViewModel(this, binding, headerBinding);
        binding.setDataModel(viewModel);
        // Both layouts share one view model, so state changes reach the grid and the header alike.
        headerBinding.setDataModel(viewModel);
        // Only the main binding is flushed immediately.
        binding.executePendingBindings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        viewModel.destroy();
        super.onDestroy();
    }
}
