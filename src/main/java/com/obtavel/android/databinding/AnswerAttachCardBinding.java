/*
 * Wraps one inflated attach card: the root itself is the card layout, and the title, description
 * and delete icon are found by id under it. The answer page binding builds one of these for each
 * included card. No variables are declared, so every data-binding hook does nothing.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Binding of R.layout.answer_attach_card, the equipment-list or comparison card that the answer
 * page (AskAnswerContentActivity) inserts; the page and EquipInfoHelper fill it.
 */
public class AnswerAttachCardBinding extends ViewDataBinding {

    /**
     * Indices 1 to 3; mapBindings gets an array of 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_card_title, 1);
        sViewsWithIds.put(R.id.tv_card_desc, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
    }

    /** The card's root; the include gives it the page's id for it. */
    @NonNull public final LinearLayout layoutCard;
    @NonNull public final TextView tvCardTitle;
    @NonNull public final TextView tvCardDesc;
    @NonNull public final ImageView ivDelete;

    public AnswerAttachCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // root must be the card's LinearLayout, since the constructor casts it directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AnswerAttachCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed.
        super(bindingComponent, root, 0);
        // Taken from root rather than from the slot array, so it is the exact view passed in; any
        // other view type throws ClassCastException.
        layoutCard = (LinearLayout) root;
        tvCardTitle = (TextView) bindings[1];
        tvCardDesc = (TextView) bindings[2];
        ivDelete = (ImageView) bindings[3];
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
        // Refuses every id, since the card declares no variables.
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
