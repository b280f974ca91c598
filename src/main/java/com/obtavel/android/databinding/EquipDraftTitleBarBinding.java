/*
 * Finds three id-tagged views of a title bar and exposes them as fields; every binding hook is
 * empty or returns false, so no pass is ever scheduled or changes a view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.equip_draft_title_bar, the title bar of the drafts page.
 * There is no bindable variable: the page sets the texts and click handlers themselves.
 */
public class EquipDraftTitleBarBinding extends ViewDataBinding {

    /**
     * Ids fill slots 1 to 3 of the four-slot array asked for in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.edit_button, 3);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView editButton;

    public EquipDraftTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EquipDraftTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers no observable fields, which agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        backButton = (ImageView) bindings[1];
        titleText = (TextView) bindings[2];
        editButton = (TextView) bindings[3];
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so this is always false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused with false.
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
