/*
 * Hosts one EquipDraftFragment under a title bar whose right-hand button switches the draft list
 * in and out of edit mode. The edit flag moves both ways. A button click flips the activity's flag
 * and pushes it into the fragment through applyEditMode. The fragment reports its own changes back
 * through onEditModeChanged, which updates the flag and label but does not call the fragment
 * again. onResume records a start time and onPause reports the elapsed time with the page name and
 * source page.
 */
package com.obtavel.android.equip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obtavel.android.R;
import com.obtavel.android.databinding.ActivityEquipDraftBinding;
import com.obtavel.android.util.nettools.ZHActivity;

import analytics.AnalyticsTracker;

/**
 * 清单草稿列表
 */
public class EquipDraftActivity extends ZHActivity implements EquipDraftFragment.EditModeListener {

    private ActivityEquipDraftBinding binding;

    /**
     * Read from the "sourcePage" extra; it stays null when the launching intent lacks that extra,
     * and is passed as-is to the duration report.
     */
    private String sourcePage;
    private String pageName = "草稿箱页";

    private EquipDraftFragment draftFragment;


    /**
     * True while the list is being managed; the edit button then reads "完成", otherwise "管理".
     */
    private boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEquipDraftBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent != null) {
            sourcePage = intent.getStringExtra("sourcePage");
        }

        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips first and then pushes the new value, so the fragment always receives the
                // state the label will show.
                EquipDraftActivity.this.editMode = !EquipDraftActivity.this.editMode;
                updateEditState();
            }
        });
        binding.titleBar.titleText.setText("草稿箱");
        binding.titleBar.editButton.setText("管理");
        binding.titleBar.editButton.setVisibility(View.VISIBLE);

        draftFragment = new EquipDraftFragment();
        showFragment(draftFragment);

        binding.executePendingBindings();
    }

    /**
     * Used only for changes that start in the activity; changes that start in the fragment go
     * through onEditModeChanged, so the fragment is not told about a change it reported itself.
     */
    private void updateEditState() {
        binding.titleBar.editButton.setText(this.editMode ? "完成" : "管理");
        draftFragment.applyEditMode(this.editMode);
    }

    /**
     * 切换碎片
     */
    private void showFragment(Fragment fragment) {

        if (fragment == null) {
            fragment = new EquipDraftFragment();
        }

        // Only an EquipDraftFragment is accepted; any other Fragment subclass would throw
        // ClassCastException here. The listener is attached before the transaction so the fragment
        // can report edit changes once it is in place.
        EquipDraftFragment draftFragment = (EquipDraftFragment)fragment;
        draftFragment.setEditModeListener(this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        try {
            // commitAllowingStateLoss lets the replace go through even after state has been saved,
            // and executePendingTransactions runs it immediately instead of on a later pass.
            fragmentTransaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
        }
    }

    @Override
    public void onEditModeChanged(boolean editMode) {
        this.editMode = editMode;
        binding.titleBar.editButton.setText(editMode ? "完成" : "管理");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // opemTime is set in onResume, so this is the milliseconds the page was visible since its
        // last resume.
        long time = System.currentTimeMillis() - opemTime;
        AnalyticsTracker.reportPageDuration(this, pageName, sourcePage, time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }
}
