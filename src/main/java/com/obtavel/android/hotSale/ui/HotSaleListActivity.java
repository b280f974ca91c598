/*
 * Opened only through the static helpers, which put the subcategory id and platform into the
 * intent. onCreate reads them back, falls back to DEFAULT_PLF when the platform is missing, and
 * builds HotSaleTabViewModel on the inflated binding. The resume and destroy events are forwarded
 * to that view model.
 */
package com.obtavel.android.hotSale.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.databinding.HotSaleListLayoutBinding;
import com.obtavel.android.hotSale.viewmodel.HotSaleTabViewModel;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * The hot-sale lists of one category, a tab per subcategory, opened on the subcategory asked for.
 */
public class HotSaleListActivity extends ZHActivity {

    private static final String KEY_SUBCATE_ID = "subcateId";
    private static final String KEY_PLF = "plf";
    /** The platform the hot-sale overview asks for. */
    private static final String DEFAULT_PLF = "6";

    private HotSaleTabViewModel viewModel;

    public static void startForSubcate(Context context, String subcateId) {
        // Uses the platform the overview asks for.
        startForSubcatePlf(context, subcateId, DEFAULT_PLF);
    }

    public static void startForSubcatePlf(Context context, String subcateId, String plf) {
        Intent intent = new Intent(context, HotSaleListActivity.class);
        intent.putExtra(KEY_SUBCATE_ID, subcateId);
        intent.putExtra(KEY_PLF, plf);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HotSaleListLayoutBinding binding = HotSaleListLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String plf = getIntent().getStringExtra(KEY_PLF);
        viewModel = new HotSaleTabViewModel(this, binding, getIntent().getStringExtra(KEY_SUBCATE_ID),
                plf == null ? DEFAULT_PLF : plf);
        binding.setTabModel(viewModel);
        // Applies the tab model to the views right away instead of waiting for the next frame.
        binding.executePendingBindings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        // The view model is released before the activity finishes its own teardown.
        viewModel.destroy();
        super.onDestroy();
    }
}
