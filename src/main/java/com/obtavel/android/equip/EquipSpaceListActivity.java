/*
 * Lets the user pick and manage spaces: it takes a space list from the "tabList" extra, shows it
 * in a three-column grid, and lets the user add or rename a space through an input panel, select
 * spaces and delete them. The view model's LiveData is the shared state: spaceList feeds the
 * adapter, selectedSpaceIds drives the counter and the select-all control, and editMode switches
 * the title, the action text and the delete bar. initView must inject extras, wire the adapter,
 * attach observers and listeners, and only then publish the list. On back, the current list is
 * written back to the intent as the result, and onPause reports the time since onResume.
 */
package com.obtavel.android.equip;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.databinding.EquipSpaceListBinding;
import com.obtavel.android.equip.adapter.SpaceAdapter;
import com.obtavel.android.equip.bean.SpaceBean;
import com.obtavel.android.equip.vm.EquipSpaceViewModel;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.lookAround.dialog.TipDialogNew;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.StatusBarUtils;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The screen is reached through ARouter at "/equip/space".
 */
@Route(path = "/equip/space")
public class EquipSpaceListActivity extends MVVMActivity<EquipSpaceViewModel, EquipSpaceListBinding> implements SpaceAdapter.OnSpaceClickListener {
    private SpaceAdapter spaceAdapter;
    /**
     * Holds the list from the "tabList" extra, later replaced by the view model's list when the
     * result is saved.
     */
    public ArrayList<SpaceBean> spaceList;
    /**
     * ARouter injects this first; initView then overwrites it with the "sourcePage" extra.
     */
    @Autowired
    public String sourcePage;
    /**
     * spaceName and spaceId describe the space open in the input panel; the add button resets them
     * to "" and 0, and confirm passes the id to saveSpace.
     */
    private String spaceName;
    private int spaceId;
    /**
     * contentId and equipId come from int extras and keep 0 when the extras are absent; both are
     * forwarded to saveSpace.
     */
    @Autowired
    public int contentId;
    @Autowired
    public int equipId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_space;
    }


    @Override
    public void onSpaceItemClick(int position) {
        // The adapter gets the same list object through the spaceList observer, so a clicked
        // position indexes the view model's list directly; the list must already be set.
        if (viewModel != null) {
            spaceId = viewModel.spaceList.getValue().get(position).getSpaceId();
            spaceName = viewModel.spaceList.getValue().get(position).getSpaceName();
            showRenameInput(spaceId, spaceName);
        }
    }

    /**
     * 显示空间名称输入框
     */
    private void showRenameInput(int id, String spaceName) {
        // Opens the panel prefilled with the name and puts the cursor at its end, e.g. "Study"
        // gives selection 5, and an empty or null name gives 0.
        binding.contentFragment.setVisibility(View.VISIBLE);
        binding.equipmentResult.setText(TextUtils.isEmpty(spaceName) ? "" : spaceName);
        binding.equipmentResult.requestFocus();
        binding.equipmentResult.setSelection(TextUtils.isEmpty(spaceName) ? 0 : spaceName.length());
        KeyboardUtils.showKeyboard(this, binding.equipmentResult);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(this);
        // Injection must run before anything reads contentId, equipId or sourcePage.
        ARouter.getInstance().inject(this);
        // Deferred until the root has been laid out; it then places the title bar 44dp high, just
        // below the status bar.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                try {
                    int statusBarHeight = ScreenUtil.getStatusBarHeight(EquipSpaceListActivity.this);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.appBarExpanded.getRoot().getLayoutParams();
                    layoutParams.height = DensityUtil.dp2px(44.0F);
                    layoutParams.topMargin = statusBarHeight;
                    binding.appBarExpanded.getRoot().setLayoutParams(layoutParams);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        spaceAdapter = new SpaceAdapter(viewModel);
        spaceAdapter.setOnSpaceClickListener(this);
        binding.paramFilterItem.setAdapter(spaceAdapter);
        binding.paramFilterItem.setLayoutManager(new GridLayoutManager(this, 3));
        binding.appBarExpanded.titleText.setText("选择空间");
        binding.appBarExpanded.actionText.setText("管理");
        binding.appBarExpanded.actionText.setVisibility(View.VISIBLE);
        // If the extra is missing, this is null and the view model receives null as its list.
        spaceList = (ArrayList<SpaceBean>) getIntent().getSerializableExtra("tabList");
        // Replaces the injected value; it is null when the extra is absent.
        sourcePage = getIntent().getStringExtra("sourcePage");
        observe();
        listener();
        viewModel.spaceList.setValue(spaceList);
        binding.executePendingBindings();
    }


    /**
     * 隐藏输入框
     */
    private void hideEditPanel() {
        // Clearing the text fires afterTextChanged with length 0, which resets the counter to "0".
        binding.contentFragment.setVisibility(View.GONE);
        binding.equipmentResult.setText("");
    }

    private void observe() {
        viewModel.spaceList.observe(this, new Observer<List<SpaceBean>>() {
            @Override
            public void onChanged(List<SpaceBean> data) {
                // Each new list hides filterManuView through dataStatusVisible.
                viewModel.dataStatusVisible.setValue(View.GONE);
                spaceAdapter.setData(data);
            }

        });
        viewModel.dataStatusVisible.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer dataStatusVisible) {
                // Any value other than GONE, INVISIBLE included, shows the view.
                binding.filterManuView.setVisibility(dataStatusVisible == View.GONE ? View.GONE : View.VISIBLE);
            }
        });
        viewModel.selectedSpaceIds.observe(this, new Observer<HashSet<Integer>>() {
            @Override
            public void onChanged(HashSet<Integer> ids) {
                // The count of selected spaces is shown grey when zero and blue otherwise.
                int idsSize = ids == null ? 0 : ids.size();
                binding.popListLayout.setText(idsSize + "");
                binding.popListLayout.setTextColor(Color.parseColor(idsSize == 0 ? "#C8CACF" : "#27B2E7"));
                if (viewModel == null) {
                    return;
                }
                // The select-all control is marked only when every non-default space is selected,
                // e.g. 3 of 3 marks it and 2 of 3 clears it.
                if (ids.size() == viewModel.getNonDefaultSpaces().size()) {
                    binding.filterManuText.setSelected(true);
                } else {
                    binding.filterManuText.setSelected(false);
                }
            }
        });
        viewModel.editMode.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean inEditMode) {
                //进入编辑模式时选择默认为全不选
                if (spaceAdapter != null) {
                    // This runs on every editMode change, leaving as well as entering, so both
                    // directions start with nothing selected.
                    viewModel.selectAllSpaces(false, spaceAdapter.getData());
                }
                // Keeps editModeField in step with the LiveData before the adapter redraws every
                // item.
                viewModel.editModeField.set(inEditMode);
                spaceAdapter.notifyDataSetChanged();
                updateManageMode(inEditMode);
            }
        });
    }

    private void updateManageMode(boolean isEdit) {
        binding.appBarExpanded.actionText.setText(isEdit ? "完成" : "管理");
        binding.appBarExpanded.titleText.setText(isEdit ? "管理空间" : "选择空间");
        binding.questionContent.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    private void listener() {
        binding.appBarExpanded.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSelectedSpaces();
                EquipSpaceListActivity.this.finish();
            }
        });
        binding.appBarExpanded.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mode; editMode needs a non-null value here, or unboxing throws.
                viewModel.editMode.setValue(!viewModel.editMode.getValue());
            }
        });
        binding.addSpaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a blank panel whose confirm passes id 0.
                spaceId = 0;
                spaceName = "";
                showRenameInput(spaceId, spaceName);
            }
        });
        // Tapping this view or cancel closes the panel without saving.
        binding.contentId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPanel();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPanel();
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is ignored and the panel stays open; otherwise
                // the trimmed name is saved.
                if (TextUtils.isEmpty(binding.equipmentResult.getText().toString().trim())) {
                    return;
                }
                viewModel.saveSpace(spaceId, binding.equipmentResult.getText().toString().trim(), contentId, equipId);
                hideEditPanel();
            }
        });
        binding.filterManuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.toggleSelect(v, spaceAdapter.getData());
            }
        });
        // Deleting needs at least one selected id, which showDeleteDialog checks.
        binding.deviceLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        binding.equipmentResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live character counter: 0 shows "0" in grey, exactly 5 turns red, and any other
                // length is grey; e.g. "abcde" shows "5" in red and "abcdef" shows "6" in grey.
                int length = s.toString().length();
                if (length == 0) {
                    binding.errorMessage.setText("0");
                    binding.errorMessage.setTextColor(Color.parseColor("#979BA5"));
                } else if (length == 5) {
                    binding.errorMessage.setTextColor(Color.parseColor("#FF5252"));
                } else {
                    binding.errorMessage.setTextColor(Color.parseColor("#979BA5"));
                }

                if (length != 0) {
                    binding.errorMessage.setText(s.toString().length() + "");
                }
            }
        });
    }


    private void showDeleteDialog() {

        // Nothing happens when no space id is selected.
        if (viewModel == null || viewModel.selectedSpaceIds.getValue() == null
                || viewModel.selectedSpaceIds.getValue().isEmpty()
                || viewModel.selectedSpaceIds.getValue().size() <= 0) {
            return;
        }
        TipDialogNew build = new TipDialogNew.Builder(this)
                .setOkTextColorByName("#040f29")
                .setOkText("删除")
                .setTitle("温馨提示")
                .setCancelText("取消")
                .setMessage("点击删除后，当前空间下所有产品将被删除一起哦，你确定吗？")
                .setListener(new TipDialogListener() {
                    @Override
                    public void dialogCancel() {
                    }

                    @Override
                    public void dialogOk() {
                        // Removal uses each bean's isSelected flag on the LiveData's own list, in
                        // place, and notifies each index; e.g. [A*, B*, C] removes A at 0, steps
                        // back, removes B now at 0, and leaves [C].
                        for (int i = 0; i < viewModel.spaceList.getValue().size(); i++) {
                            if (viewModel.spaceList.getValue().get(i).isSelected()) {
                                viewModel.spaceList.getValue().remove(i);
                                spaceAdapter.notifyItemRemoved(i);
                                // the next item has moved into this position
                                i--;
                            }
                        }
                        // Leaving edit mode also clears the selection through the editMode
                        // observer.
                        viewModel.editMode.setValue(false);
                    }
                }).build();
        build.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same save-and-finish path as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveSelectedSpaces();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void saveSelectedSpaces() {
        Intent intent = getIntent();
        if (viewModel != null) {
            // The current list goes back in the launching intent under "tabList"; if viewModel is
            // null, the list from initView is kept.
            spaceList = (ArrayList<SpaceBean>) viewModel.spaceList.getValue();
            intent.putExtra("tabList", spaceList);
        }

        if (spaceList != null) {
            // RESULT_OK is set only when there is a list to return.
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        long close = System.currentTimeMillis();
        // opemTime is set in onResume, so delta is the visible time in milliseconds for this pass.
        long delta = close - opemTime;
        AnalyticsTracker.trackPageView(this, "选择空间页", sourcePage, "", "", "" + delta);
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }
}
