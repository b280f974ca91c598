/*
 * Gives three TextView handles for an invited question row: mapBindings fills a four-slot array
 * from the ids below and the private constructor casts slots 1 to 3. No variable exists;
 * invalidateAll asks for a rebind, but executeBindings writes nothing and hasPendingBindings
 * returns false.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Binds R.layout.item_invited_me_question_layout, one row of the "invited me" questions.
 */
public class ItemInvitedMeQuestionLayoutBinding extends ViewDataBinding {

    /**
     * Slots run 1 to 3 in the order the ids are put; slot 0 is never read.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_title, 1);
        sViewsWithIds.put(R.id.invite_text, 2);
        sViewsWithIds.put(R.id.answer_button, 3);
    }

    @NonNull
    public final TextView questionTitle;
    @NonNull
    public final TextView inviteText;
    @NonNull
    public final TextView answerButton;

    public ItemInvitedMeQuestionLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemInvitedMeQuestionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.questionTitle = (TextView) bindings[1];
        this.inviteText = (TextView) bindings[2];
        this.answerButton = (TextView) bindings[3];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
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
