/*
 * Maps thirty-two id-tagged views of an order-editor layout and ties them to one DiyViewModel.
 * setViewModel wires six bottom-bar click listeners to handlers of the model and requests a pass.
 * executeBindings then reads two LiveData from the model, registers them as observed fields 0 and
 * 1, and writes the title text and a price prefixed with a yen sign. When either LiveData changes,
 * onFieldChange marks the binding dirty and the base class schedules another pass. A single dirty
 * flag, guarded by the binding's monitor, carries this state between calls.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.business.product.equip.DiyViewModel;
import com.obtavel.android.equip.categories.DiyGropyGoScoreView;
import com.obtavel.android.equip.categories.GoScoreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.equip_diy, the equipment order editor: the page title (titleLive) and the total
 * price (draftFlagLive) of its {@link DiyViewModel}, and the bottom bar's buttons to its add,
 * select-all, delete, save and share actions.
 */
public class EquipDiyBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets slot i + 1 from its position in this array, so clTitleBar is slot 1 and
        // diyGoScoreView slot 32. The order must match the casts in the private constructor,
        // because inserting an id here shifts every later slot.
        int[] ids = {R.id.clTitleBar, R.id.backView, R.id.tvTitle, R.id.tvPageFunc, R.id.ivCover,
                R.id.addCoverView, R.id.deleteCoverView, R.id.etOrderTitle, R.id.normalInputHeader,
                R.id.tvOrderDesc, R.id.normalInputFooter, R.id.bigInputHeader, R.id.et_order_desc_big,
                R.id.bigInputFooter, R.id.scrollScene, R.id.llScene, R.id.scrollSubject, R.id.llSubject,
                R.id.chooseTopicLayout, R.id.chooseTopicButton, R.id.llTopic, R.id.refreshLayout, R.id.rvList,
                R.id.tvAddProduct, R.id.tvAddSpace, R.id.tvSelectAll, R.id.tvDelete, R.id.tvPrice,
                R.id.saveButton, R.id.submitButton, R.id.goScoreView, R.id.diyGoScoreView};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    @NonNull public final ConstraintLayout clTitleBar;
    @NonNull public final ImageView backView;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvPageFunc;
    @NonNull public final ImageView ivCover;
    @NonNull public final TextView addCoverView;
    @NonNull public final ImageView deleteCoverView;
    @NonNull public final EditText etOrderTitle;
    @NonNull public final View normalInputHeader;
    @NonNull public final TextView tvOrderDesc;
    @NonNull public final View normalInputFooter;
    @NonNull public final View bigInputHeader;
    @NonNull public final EditText etOrderDescBig;
    @NonNull public final View bigInputFooter;
    @NonNull public final HorizontalScrollView scrollScene;
    @NonNull public final LinearLayout llScene;
    @NonNull public final HorizontalScrollView scrollSubject;
    @NonNull public final LinearLayout llSubject;
    @NonNull public final LinearLayout chooseTopicLayout;
    @NonNull public final TextView chooseTopicButton;
    @NonNull public final LinearLayout llTopic;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvList;
    @NonNull public final TextView tvAddProduct;
    @NonNull public final TextView tvAddSpace;
    @NonNull public final TextView tvSelectAll;
    @NonNull public final TextView tvDelete;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView saveButton;
    @NonNull public final TextView submitButton;
    @NonNull public final GoScoreView goScoreView;
    @NonNull public final DiyGropyGoScoreView diyGoScoreView;

    @Nullable
    private DiyViewModel viewModel;
    private boolean dirty = true;

    public EquipDiyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: the 32 mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private EquipDiyBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Declares two observable fields: index 0 for the title LiveData and index 1 for the price
        // LiveData, matching the registrations in executeBindings.
        super(bindingComponent, root, 2);
        clTitleBar = (ConstraintLayout) b[1];
        backView = (ImageView) b[2];
        tvTitle = (TextView) b[3];
        tvPageFunc = (TextView) b[4];
        ivCover = (ImageView) b[5];
        addCoverView = (TextView) b[6];
        deleteCoverView = (ImageView) b[7];
        etOrderTitle = (EditText) b[8];
        normalInputHeader = (View) b[9];
        tvOrderDesc = (TextView) b[10];
        normalInputFooter = (View) b[11];
        bigInputHeader = (View) b[12];
        etOrderDescBig = (EditText) b[13];
        bigInputFooter = (View) b[14];
        scrollScene = (HorizontalScrollView) b[15];
        llScene = (LinearLayout) b[16];
        scrollSubject = (HorizontalScrollView) b[17];
        llSubject = (LinearLayout) b[18];
        chooseTopicLayout = (LinearLayout) b[19];
        chooseTopicButton = (TextView) b[20];
        llTopic = (LinearLayout) b[21];
        refreshLayout = (SmartRefreshLayout) b[22];
        rvList = (RecyclerView) b[23];
        tvAddProduct = (TextView) b[24];
        tvAddSpace = (TextView) b[25];
        tvSelectAll = (TextView) b[26];
        tvDelete = (TextView) b[27];
        tvPrice = (TextView) b[28];
        saveButton = (TextView) b[29];
        submitButton = (TextView) b[30];
        goScoreView = (GoScoreView) b[31];
        diyGoScoreView = (DiyGropyGoScoreView) b[32];
        setRootTag(root);
        // Requests the first pass, which, with no model, clears the title and the price texts.
        invalidateAll();
    }

    @NonNull
    public static EquipDiyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the creation of the binding to DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.equip_diy, null, false);
    }

    public void setViewModel(@Nullable DiyViewModel viewModel) {
        this.viewModel = viewModel;
        // The method references and both lambdas capture this viewModel argument rather than the
        // field, so each listener stays tied to the model it was created for. A null argument
        // registers nothing and leaves earlier listeners as they were.
        if (viewModel != null) {
            tvAddProduct.setOnClickListener(viewModel::onAddProductClick);
            tvAddSpace.setOnClickListener(viewModel::onAddSpaceClick);
            tvSelectAll.setOnClickListener(viewModel::onSelectAllClick);
            tvDelete.setOnClickListener(viewModel::onDeleteSelected);
            saveButton.setOnClickListener(v -> viewModel.onSaveClick(true));
            submitButton.setOnClickListener(v -> viewModel.onShareClick(true));
        }
        // Requests a pass so the title and price are read from the new model.
        invalidateAll();
    }

    @Nullable
    public DiyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted; the model is only set through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either registered LiveData marks the binding dirty, whatever localFieldId
        // holds. Returning true makes the base class schedule a rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag before reading the model, so a change that arrives during this pass is
        // not lost.
        synchronized (this) {
            dirty = false;
        }
        LiveData<String> title = viewModel == null ? null : viewModel.getTitleLive();
        LiveData<String> price = viewModel == null ? null : viewModel.getDraftFlagLive();
        // Registering moves observation to the current LiveData and drops it when the value is
        // null. LiveData is only observed once a lifecycle owner has been set on the binding.
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, price);
        // With no model or no LiveData, the title text is cleared.
        tvTitle.setText(title == null ? null : title.getValue());
        // A missing price clears the text instead of showing a bare sign. For example, "128.5"
        // shows "¥128.5" and null shows nothing, while an empty string still shows "¥".
        tvPrice.setText(price == null || price.getValue() == null ? null : "¥" + price.getValue());
    }
}
