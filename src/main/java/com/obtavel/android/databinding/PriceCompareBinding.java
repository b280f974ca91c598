/*
 * Wires a compare page whose views are fields of ProductCompareMainViewBinding and whose header is
 * an included header_layout_new binding. This binding holds no data of its own, so its methods
 * mostly pass work on to headerInclude. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on the header as well as on this binding. A change reported by the
 * header arrives as observed field 0 and sets bit 0x1 here.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * 数据绑定对比列表页面
 */
public class PriceCompareBinding extends ProductCompareMainViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Eighteen slots in total. setIncludes says that the container in slot 1 holds an included
        // header_layout_new, whose binding goes into slot 2.
        includes = new ViewDataBinding.IncludedLayouts(18);
        includes.setIncludes(1, new String[]{"header_layout_new"}, new int[]{2}, new int[]{R.layout.header_layout_new});
        // Views found by id fill slots 3 to 17. Slot 0 is the root and slot 1 is the container,
        // both found by tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scroll_view, 3);
        viewsWithIds.put(R.id.price_compare_list, 4);
        viewsWithIds.put(R.id.price_ll_no_compare_view, 5);
        viewsWithIds.put(R.id.no_compare_view, 6);
        viewsWithIds.put(R.id.price_add_compare_btn, 7);
        viewsWithIds.put(R.id.more_pk_info, 8);
        viewsWithIds.put(R.id.pk, 9);
        viewsWithIds.put(R.id.pk_lable, 10);
        viewsWithIds.put(R.id.price_ll_compare, 11);
        viewsWithIds.put(R.id.bottom_line, 12);
        viewsWithIds.put(R.id.price_start_compare_btn, 13);
        viewsWithIds.put(R.id.delete_layout, 14);
        viewsWithIds.put(R.id.clear, 15);
        viewsWithIds.put(R.id.delete, 16);
        viewsWithIds.put(R.id.top_ying, 17);
    }

    // views
    @androidx.annotation.NonNull
    private final RelativeLayout containerLayout;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = 0xffffffffffffffffL;

    public PriceCompareBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private PriceCompareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single case in onFieldChange, where the header arrives as field 0. The
        // slots follow the superclass's parameter order.
        super(bindingComponent, root, 1
                , (View) bindings[12]
                , (RoundTextView) bindings[15]
                , (RoundTextView) bindings[16]
                , (LinearLayout) bindings[14]
                , (HeaderLayoutNewBinding) bindings[2]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[10]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[4]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[13]
                , (ScrollView) bindings[3]
                , (RoundTextView) bindings[17]
        );
        // This links the header to this binding so that its rebinds are routed through this one.
        // It has to follow super, which assigns headerInclude.
        setContainedBinding(this.headerInclude);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The header keeps its own flags, so it is invalidated separately after this binding's
            // bit is set.
            dirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that the header observes with the same owner as this binding.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderLayoutNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(HeaderLayoutNewBinding HeaderInclude, int fieldId) {
        // Only field id 0 from the header sets bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(headerInclude);
    }
}
