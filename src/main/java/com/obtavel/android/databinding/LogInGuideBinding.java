/*
 * Binds the login guide layout. The constructor locates the root layout, the button and the
 * content frame. setViewModel, or setVariable with id 73, sets bit 0 and schedules a rebind;
 * invalidateAll sets bit 1 instead. On the next pass executeBindings points the button at a cached
 * GuideClickListener for the current view model, or removes the listener when the model is null,
 * so a tap reaches onSkipClick.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.login.vm.LogInGuideViewModel;

public class LogInGuideBinding extends LoginGuideActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The content frame is found by its id and stored in slot 2. The root (slot 0) and the
        // button (slot 1) are found by tag.
        sViewsWithIds.put(R.id.view_content, 2);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private GuideClickListener mViewModelOnSkipClickAndroidViewViewOnClickListener;
    /**
     * Bit 0 means a new view model and bit 1 means a full rebind. The all-ones start value is
     * replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LogInGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private LogInGuideBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (com.obtavel.android.widget.roundview.RoundTextView) bindings[1],
                (android.widget.FrameLayout) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This discards any pending bits but keeps the full-rebind bit, which the 0x3 mask in
            // executeBindings still matches.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((LogInGuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LogInGuideViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under one lock. A setter that runs after this point
            // sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        LogInGuideViewModel _const_ViewModel = viewModel;
        GuideClickListener _const_GuideClickListener = null;

        if ((dirtyFlags & 0x3L) != 0 && _const_ViewModel != null) {
            // viewModel::onSkipClick
            if (mViewModelOnSkipClickAndroidViewViewOnClickListener == null) {
                mViewModelOnSkipClickAndroidViewViewOnClickListener = new GuideClickListener();
            }
            _const_GuideClickListener = mViewModelOnSkipClickAndroidViewViewOnClickListener.setViewModel(_const_ViewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the local stays null, so the old listener is removed rather than
            // left on a stale model.
            this.button.setOnClickListener(_const_GuideClickListener);
        }
    }
    // Listener Stub Implementations
    public static class GuideClickListener implements View.OnClickListener {
        private LogInGuideViewModel value;

        public GuideClickListener setViewModel(LogInGuideViewModel value) {
            this.value = value;
            // Returning null for a null model means onClick is never installed with a null target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSkipClick(arg0);
        }
    }
}
