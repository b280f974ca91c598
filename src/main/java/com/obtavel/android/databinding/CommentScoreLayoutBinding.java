/*
 * Gives typed access to a rating bar and its name label, found by id when the binding is built. No
 * variable, observed field or binding expression is involved, so there is never a pending pass,
 * and every update comes from code that holds this binding.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.comment_score_layout, the star score included in the comment
 * publish page; the page's binding writes the score and its name into them.
 */
public class CommentScoreLayoutBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills: rating_bar to 1 and score_name
     * to 2, with slot 0 left out of the map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rating_bar, 1);
        sViewsWithIds.put(R.id.score_name, 2);
    }

    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView scoreName;

    public CommentScoreLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CommentScoreLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing here watches data.
        super(bindingComponent, root, 0);
        ratingBar = (RatingBar) bindings[1];
        scoreName = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
