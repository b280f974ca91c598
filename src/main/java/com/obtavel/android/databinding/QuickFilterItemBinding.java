/*
 * Holds one quick filter button's views and adds a plain expanded flag that is not part of the
 * data binding cycle. setExpanded stores the flag and sets the indicator's visibility at once,
 * VISIBLE for true and GONE for false, without going through requestRebind. getExpanded reads the
 * stored value back. The other hooks do nothing.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.quick_filter_item, one quick filter button of the game list. Its
 * expanded variable shows the mark under the button while the button's popup is open.
 */
public class QuickFilterItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(R.id.filter_layout, 1);
        sViewsWithIds.put(R.id.filter_text, 2);
        sViewsWithIds.put(R.id.filter_arrow, 3);
        sViewsWithIds.put(R.id.indicator_view, 4);
    }

    @NonNull
    public final RelativeLayout filterLayout;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final ImageView filterArrow;
    @NonNull
    public final View indicatorView;

    /**
     * Starts false, but the indicator keeps the visibility given in the layout until setExpanded
     * is first called.
     */
    private boolean expanded;

    public QuickFilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private QuickFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        filterLayout = (RelativeLayout) bindings[1];
        filterText = (TextView) bindings[2];
        filterArrow = (ImageView) bindings[3];
        indicatorView = (View) bindings[4];
        setRootTag(root);
    }

    @NonNull
    public static QuickFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The generated binder mapper for R.layout.quick_filter_item picks the instance. The view
        // is inflated with no parent and is not attached.
        return DataBindingUtil.inflate(inflater, R.layout.quick_filter_item, null, false);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Applied straight to the view on the calling thread, so this must run on the main thread.
        // invalidateAll does not reapply it.
        indicatorView.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public boolean getExpanded() {
        return expanded;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // expanded is not a declared variable, so it cannot be set through setVariable; callers
        // use setExpanded.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
