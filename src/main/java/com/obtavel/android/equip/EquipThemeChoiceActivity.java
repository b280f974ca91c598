/*
 * Theme selection screen: it reads subject and post details from the intent, loads themes into a
 * two-column grid, and reacts to taps. A theme with no attributes goes straight to the order
 * creation route and this screen finishes; a theme with attributes opens ThemeOrderDialog with the
 * same details. The screen also closes itself on any FinishActivityEvent from EventBus,
 * registering in initView and unregistering in onDestroy. onPause reports the time shown since
 * onResume.
 */
package com.obtavel.android.equip;

import events.FinishActivityEvent;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.databinding.EquipThemeChoiceBinding;
import com.obtavel.android.equip.adapter.ThemeAdapter;
import com.obtavel.android.equip.bean.EquipSetBean;
import com.obtavel.android.equip.vm.EquipThemeChoiceViewModel;
import com.obtavel.android.equip.view.ThemeOrderDialog;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.util.StatusBarUtil;

import analytics.AnalyticsTracker;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主题选择页
 */
public class EquipThemeChoiceActivity extends MVVMActivity<EquipThemeChoiceViewModel, EquipThemeChoiceBinding> implements ThemeAdapter.OnThemeClickListener {

    private ThemeAdapter themeAdapter;
    private String sourcePage;
    private String subjectId;
    private String subjectName;
    private String postType;
    /**
     * Passed unchanged to the adapter and to each ThemeOrderDialog.
     */
    private String comeForm;
    /**
     * Used both as the analytics page name and as sourcePage for the next screen.
     */
    private String pageName = "主题选择页";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_select_theme;
    }

    @Override
    protected void initView(Bundle bundle) {
        StatusBarUtil.setStatusBarColor(this, android.graphics.Color.WHITE);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("sourcePage");
            subjectId = getIntent().getStringExtra("subjectId");
            subjectName = getIntent().getStringExtra("subjectName");
            postType = getIntent().getStringExtra("postType");
            comeForm = getIntent().getStringExtra("comeForm");
        }
        themeAdapter = new ThemeAdapter(viewModel,this);
        themeAdapter.setComeForm(comeForm);
        binding.themeRecycler.setAdapter(themeAdapter);
        binding.themeRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        observe();
        // Loading starts after the observer is attached, so the result reaches the adapter.
        viewModel.loadThemes();
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void observe() {
        viewModel.themeList.observe(this, new Observer<List<EquipSetBean>>() {
            @Override
            public void onChanged(List<EquipSetBean> equipSetBeans) {
                themeAdapter.setData(equipSetBeans);
            }
        });
    }

    @Override
    public void onThemeItemClick(int position) {
        if (viewModel == null || viewModel.themeList == null) {
            return;
        }
        // The position indexes the view model's list, which must already be loaded.
        EquipSetBean bean = viewModel.themeList.getValue().get(position);
        // A null or empty attribute list means no options to choose, so navigation is direct; the
        // subject id and name travel as "paramId_5" and "paramId_6".
        if (bean.getThemeAttrList() == null || bean.getThemeAttrList().size() == 0) {
            ARouter.getInstance().build("/product/equipOrderCreate")
                    .withString("sourcePage", pageName)
                    .withInt("themeId", bean.getThemeId())
                    .withString("paramData", bean.getThemeName())
                    .withString("paramId_5", subjectId)
                    .withString("paramId_6", subjectName)
                    .withString("postType", postType)
                    .navigation();
            // Finishing removes this screen from the back stack once the order page opens.
            finish();
        } else {
            ThemeOrderDialog dialog = new ThemeOrderDialog(this, viewModel, subjectId, subjectName, postType,comeForm);
            dialog.bindTheme(bean);
            dialog.show();
        }
    }

    /**
     * Delivered on the main thread so finish runs on the UI thread; any posted FinishActivityEvent
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityEvent finishActivityEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        long close = System.currentTimeMillis();
        // Elapsed milliseconds since onResume, reported with the incoming sourcePage.
        long delta = close - opemTime;
        AnalyticsTracker.trackPageView(this, pageName, sourcePage, "", "", "" + delta);
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }
}
