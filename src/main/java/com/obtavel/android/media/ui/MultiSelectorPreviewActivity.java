/*
 * Shows the media list handed over by MultiMediaActivity.openPreview in a pager and leaves the
 * final result to MultiSelectViewModel. ARouter injection fills bundle in onCreate, and initView
 * reads the list from it. When the view model posts intentResult, that intent becomes this
 * activity's OK result, which MultiMediaActivity forwards unchanged.
 */
package com.obtavel.android.media.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtavel.android.R;
import com.obtavel.android.databinding.MultiSelectPreviewBinding;
import com.obtavel.android.media.gallery.MediaPagerAdapter;
import com.obtavel.android.media.vm.MultiSelectViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;

import java.util.List;

@Route(path = "/multi/select/picture/preview")
public class MultiSelectorPreviewActivity extends MVVMActivity<MultiSelectViewModel, MultiSelectPreviewBinding> {
    @Autowired
    public Bundle bundle;
    private MediaPagerAdapter previewAdapter;
    private PictureSelectionConfig selectionConfig;
    private List<LocalMedia> mediaList;


    private void initViewPageAdapterData(List<LocalMedia> mediaList) {
        previewAdapter = new MediaPagerAdapter(mediaList);
        binding.previewPager.setAdapter(previewAdapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The key matches the one openPreview writes; bundle must already be non-null here.
        mediaList = bundle.getParcelableArrayList("extra_result_media");
        initViewPageAdapterData(mediaList);
        viewModel.bindAdapter(previewAdapter, binding.container);
        setStatusBarColor(Color.BLACK);

        // Each posted intent ends the screen with RESULT_OK, which MultiMediaActivity relays as
        // its own result.
        viewModel.intentResult.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 69 go to the view model's handleCropResult; other request codes
        // are ignored here.
        if (requestCode == 69) {
            viewModel.handleCropResult(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the "bundle" extra into the bundle field through the matching Autowired injector.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.multi_select_preview;
    }
}
