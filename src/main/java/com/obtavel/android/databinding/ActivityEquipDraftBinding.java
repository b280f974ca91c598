/*
 * Wraps the inflated equip-draft layout so code gets typed access to its title bar and its
 * fragment container, with no data bound. inflate builds the view tree with no parent, and
 * mapBindings finds the two views by id. The constructor then wraps the title bar view in its own
 * EquipDraftTitleBarBinding. No observable fields or variables exist, so every binding callback
 * does nothing.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.activity_equip_draft (EquipDraftActivity): the included title bar
 * and the container of the drafts fragment. There is no bindable variable.
 */
public class ActivityEquipDraftBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. No id maps to slot 0, so
     * the ids count from 1 and the array holds 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull
    public final EquipDraftTitleBarBinding titleBar;
    @NonNull
    public final FrameLayout container;

    public ActivityEquipDraftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityEquipDraftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 holds the title bar as a plain view found by id, and a separate child binding is
        // built over it here.
        titleBar = new EquipDraftTitleBarBinding(bindingComponent, (View) bindings[1]);
        container = (FrameLayout) bindings[2];
        setRootTag(root);
    }

    @NonNull
    public static ActivityEquipDraftBinding inflate(@NonNull LayoutInflater inflater) {
        // Always builds a new binding, since a freshly inflated view carries none to reuse. The
        // view gets no parent and is not attached.
        return new ActivityEquipDraftBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.activity_equip_draft, null, false));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
