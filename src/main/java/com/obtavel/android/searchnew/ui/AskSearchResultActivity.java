/*
 * Hosts question search results for one keyword passed in the intent. It adds an AskSearchFragment
 * set up with the keyword's question title, the caller's source page and this page's name. A
 * search-key chip takes the user back to the search page with the current title, or with an empty
 * key, and closes this screen. The scan button opens the capture screen once camera permission is
 * granted. Time on the page is measured from onResume to onPause and reported on each pause.
 */
package com.obtavel.android.searchnew.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.obtavel.android.R;
import com.obtavel.android.databinding.ActivityAskSearchResultBinding;
import com.obtavel.android.databinding.ItemSearchKeyBinding;
import com.obtavel.android.editor.ui.PermissionInterceptor;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.qrcode.ui.CaptureActivity;
import com.obtavel.android.searchnew.bean.WendaGuessInfo;
import com.obtavel.android.searchnew.vm.SearchAskViewModel;
import com.obtavel.android.util.RouterUtil;
import com.obtavel.permissions.util.PermissionsHelper;

import analytics.AnalyticsTracker;

import java.util.List;

public class AskSearchResultActivity extends MVVMActivity<SearchAskViewModel, ActivityAskSearchResultBinding> {
    private PermissionsHelper permissionsUtils;
    private FragmentManager supportFragmentManager;
    private AskSearchFragment askSearchFragment;
    private WendaGuessInfo keyword;
    private String sourcePage = "";
    private String pageName = "帮你选搜索结果列表页";
    private long beginTime = 0;

    public AskSearchResultActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_search_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        supportFragmentManager = getSupportFragmentManager();
        // The extra is cast to WendaGuessInfo. When it is absent, keyword is null and the fragment
        // is created with an empty keyword.
        keyword = (WendaGuessInfo) getIntent().getSerializableExtra("keyWord");
        sourcePage = getIntent().getStringExtra("sourcePage");
        askSearchFragment = AskSearchFragment.newInstance(keyword != null ? keyword.getQuestionTitle() : "");
        // The source page and page name are set before the commit, so they are in place when the
        // fragment sets up its view.
        askSearchFragment.setSourcePage(sourcePage);
        askSearchFragment.setPageName(pageName);
        supportFragmentManager.beginTransaction().add(R.id.ll_ask_container, askSearchFragment).commit();
        listener();
        initSearchKeyLayout();
    }

    private void closePageToSearch(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", keyword);
        RouterUtil.navigate("/wenda/result", bundle);
        finish();
    }

    private void initSearchKeyLayout() {
        // Clearing first means a second call cannot leave a duplicate chip.
        if (binding.searchKeyContainer.getChildCount() > 0) {
            binding.searchKeyContainer.removeAllViews();
        }
        // Tapping the container reopens search only when there is a title; with no title, the tap
        // does nothing.
        binding.searchKeyContainer.setOnClickListener(v -> {
            if (keyword != null && !TextUtils.isEmpty(keyword.getQuestionTitle())) {
                closePageToSearch(keyword.getQuestionTitle());
            }
        });

        if (keyword != null && !TextUtils.isEmpty(keyword.getQuestionTitle())) {
            ItemSearchKeyBinding subBinding = ItemSearchKeyBinding.inflate(getLayoutInflater());
            subBinding.setKeyword(keyword.getQuestionTitle());
            subBinding.keywordText.setOnClickListener(view -> {
                closePageToSearch(keyword.getQuestionTitle());
            });
            binding.searchKeyContainer.addView(subBinding.getRoot());
            subBinding.executePendingBindings();
            // Clear navigates with an empty key and still finishes this screen.
            subBinding.clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePageToSearch("");
                }
            });
        }
    }

    private void listener() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toScanActivity(view);
            }
        });
    }


    private void toScanActivity(View v) {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // Starts capture only when every requested permission was granted; a partial grant
                // does nothing here.
                if (!allGranted) {
                    return;
                }
                startActivity(new Intent(AskSearchResultActivity.this, CaptureActivity.class));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stay time in milliseconds since the last onResume. For example, resuming at 10000 and
        // pausing at 13500 reports 3500.
        long i = System.currentTimeMillis();
        long dur = i - beginTime;
        String keywordTitle = keyword != null ? keyword.getQuestionTitle() : "";
        AnalyticsTracker.trackPageStay(this, pageName, sourcePage, keywordTitle, "", dur + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so each pause reports only the latest visible stretch.
        beginTime = System.currentTimeMillis();
    }
}
