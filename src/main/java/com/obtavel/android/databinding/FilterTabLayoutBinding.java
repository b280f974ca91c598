/*
 * Exposes the SegmentTabLayout and the more-filter row, with its text and icon, from one
 * filter_tab_layout tree. The views are found by id through mapBindings and copied out of the slot
 * array in the constructor. There are no inflate or bind helpers, so a caller builds the binding
 * from an already inflated view. All binding hooks do nothing.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.obtavel.android.R;

/**
 * Holds the views of R.layout.filter_tab_layout, the sort tabs and the filter drawer button that
 * the game list includes. No variable is bound.
 */
public class FilterTabLayoutBinding extends ViewDataBinding {

    /**
     * Four ids, at slots 1 to 4. Slot 0 is unused, so the array size is 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.more_filter_layout, 2);
        sViewsWithIds.put(R.id.more_filter_view, 3);
        sViewsWithIds.put(R.id.more_filter_view_image, 4);
    }

    @NonNull
    public final SegmentTabLayout tabLayout;
    @NonNull
    public final LinearLayout moreFilterLayout;
    @NonNull
    public final TextView moreFilterView;
    @NonNull
    public final ImageView moreFilterViewImage;

    public FilterTabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FilterTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tabLayout = (SegmentTabLayout) bindings[1];
        moreFilterLayout = (LinearLayout) bindings[2];
        moreFilterView = (TextView) bindings[3];
        moreFilterViewImage = (ImageView) bindings[4];
        // Tags the root so that DataBindingUtil.getBinding on it returns this instance.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so a pending-bindings pass finds no work.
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
