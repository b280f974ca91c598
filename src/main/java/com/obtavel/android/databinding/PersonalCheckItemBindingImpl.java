/*
 * Binds a fourteen-view item layout whose views carry no data expressions, so the binding only
 * tracks whether a rebind is pending. The public constructor lets mapBindings fill an array from
 * the view tree, using the id table to place each view at a fixed index. The private constructor
 * hands those slots to the superclass and then requests a first rebind. Because no variable or
 * observable is bound, executeBindings has nothing to write and only resets the dirty state.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;

public class PersonalCheckItemBindingImpl extends PersonalHomeItemTextBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Each id maps to the slot in the bindings array where mapBindings stores that view; slot
        // 0 is left for the root layout, giving 14 slots in all.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_check_unpass, 1);
        sparseIntArray.put(R.id.option_view, 2);
        sparseIntArray.put(R.id.iv_photo, 3);
        sparseIntArray.put(R.id.tv_name, 4);
        sparseIntArray.put(R.id.tv_time, 5);
        sparseIntArray.put(R.id.iv_more, 6);
        sparseIntArray.put(R.id.rl_content, 7);
        sparseIntArray.put(R.id.tv_content, 8);
        sparseIntArray.put(R.id.single_img, 9);
        sparseIntArray.put(R.id.ll_show_num, 10);
        sparseIntArray.put(R.id.tv_yuedu, 11);
        sparseIntArray.put(R.id.tv_pinglun, 12);
        sparseIntArray.put(R.id.tv_dianzan, 13);
    }

    public PersonalCheckItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // 14 is the slot count, the root plus the 13 ids above; the included-layouts argument is
        // null because sIncludes is null for this layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding sets; it makes hasPendingBindings true until the
            // rebind scheduled by requestRebind runs executeBindings and clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object object) {
        return true;
    }

    private PersonalCheckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are handed over in the superclass's parameter order, not by index, so slot 6
        // (iv_more) comes first; the 0 tells the superclass that no observable fields are watched.
        super(bindingComponent, view, 0, (ImageView) bindings[6], (RoundImageView) bindings[3], (View) bindings[1], (LinearLayout) bindings[10], (View) bindings[2], (RelativeLayout) bindings[7], (RelativeLayout) bindings[0], (RoundAngleImageView) bindings[9], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[11]);
        // -1 sets every bit until invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
