package com.obtavel.android.publictry.ptdetail;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.R;
import com.obtavel.android.databinding.ActivityTryApplyBinding;
import com.obtavel.android.publictry.ptdetail.viewmodel.ApplyTryViewModel;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * The application form of a public test. The test's id comes under "ID", either as an extra or in
 * the "bundle" extra of a route call; the typed fields are kept for the next form.
 */
@Route(path = "/public/try/apply ")
public class ApplyTryActivity extends ZHActivity {
    private ApplyTryViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTryApplyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_try_apply);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String tryId = bundle != null ? bundle.getString("ID") : getIntent().getStringExtra("ID");
        viewModel = new ApplyTryViewModel(tryId);
        viewModel.markActive();
        binding.setDetail(viewModel);
    }

    @Override
    protected void onPause() {
        viewModel.saveInput();
        super.onPause();
    }
}
