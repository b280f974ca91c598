/*
 * Finds the tab bar c and the pager g in the inflated root through an id-to-slot map and keeps
 * them as public final fields. There are no variables or observed fields. The constructor maps the
 * views, stores the binding on the root, then requests a first pass, and each pass only clears the
 * dirty flag.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;

/**
 * Binds R.layout.activity_my_answer, the user's questions, answers and invitations: c is the tab
 * bar over the pager g.
 */
public class MyAnswerActivityBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot index: the view with tab_layout lands in bindings[1] and
        // view_pager in bindings[2], while index 0 is the root.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    @NonNull
    public final SlidingTabLayout c;
    @NonNull
    public final ViewPager g;

    /**
     * -1 sets every bit, so the binding counts as pending before invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MyAnswerActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots hold the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MyAnswerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed field slots: nothing is listened to.
        super(bindingComponent, root, 0);
        // The casts throw ClassCastException if the layout's view under that id has another type.
        this.c = (SlidingTabLayout) bindings[1];
        this.g = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so a concurrent invalidateAll either lands before and is
            // cleared, or after and stays pending.
            mDirtyFlags = 0;
        }
    }
}
