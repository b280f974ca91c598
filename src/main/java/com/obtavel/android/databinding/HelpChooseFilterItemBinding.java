/*
 * Maps the tab layout's views into three public fields. mapBindings fills a three-slot array: slot
 * 0 is the root, and the ids in sViewsWithIds fill slots 1 and 2. The private constructor then
 * casts each slot to its field. No variable or expression is bound, so code that shows a tab sets
 * the views itself.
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
 * Binds R.layout.help_choose_fliter_item, one navigation tab of the help-choose home: a is the
 * selected-tab indicator, b the tab's layout, c its name.
 */
public class HelpChooseFilterItemBinding extends ViewDataBinding {

    /**
     * Keys are view ids and values are slots in the bindings array: R.id.img goes to slot 1 and
     * R.id.tv_item_text to slot 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.tv_item_text, 2);
    }

    @NonNull
    public final ImageView a;
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final TextView c;

    public HelpChooseFilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HelpChooseFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.a = (ImageView) bindings[1];
        this.b = (LinearLayout) bindings[0];
        this.c = (TextView) bindings[2];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because executeBindings has nothing to write.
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
