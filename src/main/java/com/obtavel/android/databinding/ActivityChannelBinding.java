/*
 * Binds a screen whose own views carry no bound expressions: a ConstraintLayout root holding a
 * LinearLayout with four copies of the same included channel layout, plus an iv_shadow image. Each
 * binding call here only fans out to the four child bindings, keeping them in step for pending
 * checks, invalidation, lifecycle owner and rebinds. A change reported by a child sets one bit of
 * mDirtyFlags, 0x1 through 0x8 for child slots 0 to 3, while invalidateAll sets 0x10.
 * executeBindings clears the mask and runs each child's bindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obtavel.android.R;

public class ActivityChannelBinding extends CsgProductActivityChannelBinding {

//     Views
    @NonNull
    private final ConstraintLayout constraintRoot;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root, 1 the LinearLayout, 2 to 5 the four includes and 6
        // the shadow image. setIncludes on slot 1 records that this view holds the includes at
        // indices 2, 3, 4 and 5.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"include_activity_channel_layout", "include_activity_channel_layout", "include_activity_channel_layout", "include_activity_channel_layout"},
                new int[]{2, 3, 4, 5}, new int[]{R.layout.include_activity_channel_layout, R.layout.include_activity_channel_layout, R.layout.include_activity_channel_layout, R.layout.include_activity_channel_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_shadow, 6);
    }

    public ActivityChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of length 7, indexed by the
        // slots set up in the static block. The private constructor then casts its entries to
        // typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared before the children run, so a child change that arrives during their
        // rebinds sets a fresh bit instead of being wiped by this reset.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.secondItem);
        ViewDataBinding.executeBindingsOn(this.fourthItem);
        ViewDataBinding.executeBindingsOn(this.thirdItem);
        ViewDataBinding.executeBindingsOn(this.firstItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding is pending if its own mask is non-zero or if any one of the four children
        // still has work; the first true answer ends the check.
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: the 0x10 bit alone replaces any child bits, since each
            // child is also invalidated right after.
            mDirtyFlags = 0x10L;
        }
        secondItem.invalidateAll();
        fourthItem.invalidateAll();
        thirdItem.invalidateAll();
        firstItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 3 belong to the four child bindings; any other id is not observed here
        // and yields false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChildLayout0Changed((IncludeActivityChannelLayoutBinding) object, fieldId);
            case 1:
                return onChildLayout1Changed((IncludeActivityChannelLayoutBinding) object, fieldId);
            case 2:
                return onChildLayout2Changed((IncludeActivityChannelLayoutBinding) object, fieldId);
            case 3:
                return onChildLayout3Changed((IncludeActivityChannelLayoutBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included child keeps its own owner, so the owner is forwarded to all four to let
        // their LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        fourthItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only a change with fieldId 0 sets bit 0x1 and returns true, which makes the binding schedule
     * a rebind; any other fieldId is ignored.
     */
    private boolean onChildLayout0Changed(IncludeActivityChannelLayoutBinding childBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildLayout1Changed(IncludeActivityChannelLayoutBinding childBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildLayout2Changed(IncludeActivityChannelLayoutBinding childBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildLayout3Changed(IncludeActivityChannelLayoutBinding childBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    private ActivityChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching the four onChildLayout cases.
        // The child bindings go to the parent type from slots 5, 2, 4 and 3, the shadow image from
        // slot 6 and the container from slot 1.
        super(bindingComponent, root, 4
                , (IncludeActivityChannelLayoutBinding) bindings[5]
                , (IncludeActivityChannelLayoutBinding) bindings[2]
                , (IncludeActivityChannelLayoutBinding) bindings[4]
                , (IncludeActivityChannelLayoutBinding) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[1]
        );
        // Registering each child as contained links it to this binding, so a rebind requested by
        // the child goes through this one.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.fourthItem);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, leaving the tags free for
        // other use.
        this.constraintRoot.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, because it touches all four children and schedules
        // the first bind.
        invalidateAll();
    }
}
