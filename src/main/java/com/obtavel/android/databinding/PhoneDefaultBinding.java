/*
 * Binds the phone-number default layout to a PhoneNumberDefaultViewModel, whose only effect is the
 * submit button's click handler. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings reads both through mask 0x3, clears them under the lock, and attaches or removes
 * the listener.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.login.vm.PhoneNumberDefaultViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public class PhoneDefaultBinding extends PhoneNumberDefaultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No tables are needed: the root in slot 0 and the submit button in slot 1 are the only
        // mapped views, so mapBindings gets 2 slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    private PhoneNumberClickListener clickListener;
    private long dirtyFlags = -1;

    public PhoneDefaultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PhoneDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the view model is only read, never observed for changes.
        super(bindingComponent, root, 0, (RoundTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PhoneNumberDefaultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 0x2 suffices, since mask 0x3 in executeBindings covers both bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 73 is the view model's variable id, the same one setViewModel passes to
        // notifyPropertyChanged.
        if (73 == variableId) {
            setViewModel((PhoneNumberDefaultViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhoneNumberDefaultViewModel ViewModel = this.viewModel;
        PhoneNumberClickListener loginClick = null;
        long viewModelDirty = dirtyFlags & 0x3L;

        // With a null view model loginClick stays null, so the button loses its listener.
        // Otherwise the cached listener is repointed rather than recreated.
        if (viewModelDirty != 0 && ViewModel != null) {
            PhoneNumberClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new PhoneNumberClickListener();
                this.clickListener = listener;
            }
            loginClick = listener.setValue(ViewModel);
        }

        if (viewModelDirty != 0) {
            this.buttonSubmit.setOnClickListener(loginClick);
        }
    }

    public static class PhoneNumberClickListener implements View.OnClickListener {
        private PhoneNumberDefaultViewModel value;
        public PhoneNumberClickListener setValue(PhoneNumberDefaultViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because setValue hands out this listener only for a non-null
            // view model.
            this.value.onLoginClick(arg0);
        }
    }
}
