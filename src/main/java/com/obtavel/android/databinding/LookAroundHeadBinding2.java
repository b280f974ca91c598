/*
 * Wires two included layouts, look_around_head_calendar and look_around_head_model, into the
 * parent's headerContent and headerExtra fields and drives them together with itself.
 * Invalidation, pending checks, the lifecycle owner and each rebind pass are forwarded to both
 * children, so executePendingBindings on this binding also brings the included layouts up to date.
 * It has no variables of its own.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.obtavel.android.R;

/**
 * Binds look_around_head: its views are found by their ids, named after the fields of
 * LookAroundHeadBinding. Its included layouts are bound as their own bindings and rebound with
 * this one.
 */
public class LookAroundHeadBinding2 extends LookAroundHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots; both includes hang under slot 0, the root, and arrive in slots 1 and 2 as
        // bindings of the named layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"look_around_head_calendar", "look_around_head_model"}, new int[]{1, 2}, new int[]{R.layout.look_around_head_calendar, R.layout.look_around_head_model});
        // The id table stays empty, so only the root and the two includes are collected.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    public LookAroundHeadBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LookAroundHeadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LookAroundHeadCalendarBinding) bindings[1]
            , (LookAroundHeadModelBinding) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container of each child, so a rebind a child requests is routed
        // through this one.
        setContainedBinding(this.headerContent);
        setContainedBinding(this.headerExtra);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Children are invalidated before scheduling, so the single pass that follows rebinds them
        // too.
        headerContent.invalidateAll();
        headerExtra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding or either child has work.
        return headerContent.hasPendingBindings() || headerExtra.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so any LiveData they observe follows the same lifecycle.
        headerContent.setLifecycleOwner(lifecycleOwner);
        headerExtra.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, headerContent first.
        executeBindingsOn(headerContent);
        executeBindingsOn(headerExtra);
    }
}
