/*
 * Wraps an inflated activity_equip_space tree. Fourteen slots are filled by id through mapBindings
 * and copied into final fields. The first slot is wrapped in its own EquipTitleBarBinding, so the
 * title bar's children are reachable as well. A view model can be attached through setVariable or
 * setViewModel and read back with getViewModel. Attaching one changes no view and requests no
 * rebind. The other binding hooks do nothing, so the views stay exactly as the page code sets
 * them.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.equip.vm.EquipSpaceViewModel;
import com.obtavel.android.view.DataStatusView;

/**
 * Holds the views of R.layout.activity_equip_space (EquipSpaceListActivity) and its viewModel
 * variable (id 73). The page drives the views itself; no expression is bound.
 */
public class EquipSpaceListBinding extends ViewDataBinding {

    /**
     * Id-to-slot table for mapBindings. Slot 0 is unused, which is why the array size is 15 for
     * these fourteen ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar_expanded, 1);
        sViewsWithIds.put(R.id.param_filter_item, 2);
        sViewsWithIds.put(R.id.filter_manu_view, 3);
        sViewsWithIds.put(R.id.add_space_button, 4);
        sViewsWithIds.put(R.id.question_content, 5);
        sViewsWithIds.put(R.id.filter_manu_text, 6);
        sViewsWithIds.put(R.id.pop_list_layout, 7);
        sViewsWithIds.put(R.id.device_loading, 8);
        sViewsWithIds.put(R.id.content_fragment, 9);
        sViewsWithIds.put(R.id.content_id, 10);
        sViewsWithIds.put(R.id.equipment_result, 11);
        sViewsWithIds.put(R.id.error_message, 12);
        sViewsWithIds.put(R.id.cancel_button, 13);
        sViewsWithIds.put(R.id.confirm_button, 14);
    }

    /**
     * Null until setViewModel is called, and it can be reset to null.
     */
    @Nullable
    protected EquipSpaceViewModel viewModel;

    @NonNull
    public final EquipTitleBarBinding appBarExpanded;
    @NonNull
    public final RecyclerView paramFilterItem;
    @NonNull
    public final DataStatusView filterManuView;
    @NonNull
    public final TextView addSpaceButton;
    @NonNull
    public final LinearLayout questionContent;
    @NonNull
    public final TextView filterManuText;
    @NonNull
    public final TextView popListLayout;
    @NonNull
    public final TextView deviceLoading;
    @NonNull
    public final FrameLayout contentFragment;
    @NonNull
    public final View contentId;
    @NonNull
    public final EditText equipmentResult;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;

    public EquipSpaceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private EquipSpaceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The included title bar view is found by id like the others. It is then wrapped in a
        // second binding, whose constructor maps the title bar's own children from that view.
        appBarExpanded = new EquipTitleBarBinding(bindingComponent, (View) bindings[1]);
        paramFilterItem = (RecyclerView) bindings[2];
        filterManuView = (DataStatusView) bindings[3];
        addSpaceButton = (TextView) bindings[4];
        questionContent = (LinearLayout) bindings[5];
        filterManuText = (TextView) bindings[6];
        popListLayout = (TextView) bindings[7];
        deviceLoading = (TextView) bindings[8];
        contentFragment = (FrameLayout) bindings[9];
        contentId = (View) bindings[10];
        equipmentResult = (EditText) bindings[11];
        errorMessage = (TextView) bindings[12];
        cancelButton = (TextView) bindings[13];
        confirmButton = (TextView) bindings[14];
        // Tags the root so that a binding lookup on it finds this instance.
        setRootTag(root);
    }

    @Nullable
    public EquipSpaceViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable EquipSpaceViewModel viewModel) {
        // Only stores the reference: no view reads it here and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so there is never a pending pass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 73 is the only variable accepted. Any other id returns false, so generic callers can
        // tell the variable was not taken. A value of the wrong type throws ClassCastException at
        // the cast.
        if (73 == variableId) {
            setViewModel((EquipSpaceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
