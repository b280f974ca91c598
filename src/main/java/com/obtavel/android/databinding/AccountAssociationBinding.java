/*
 * Binds the account association screen: a text view shows the current value of the view model's
 * weixinTipLiveData, and a header layout is included as a child binding. The tip view and the
 * account list are handed to the parent class as fields. Setting the view model, a change in the
 * observed LiveData, or invalidateAll each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, moves the LiveData observer to the current
 * model, sets the text, and then runs the header's own bindings. The flag field is only touched
 * while synchronized on the binding, so changes can be recorded while a pass is running.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.vm.UserCreatorAccountAssociationViewModel;

public class AccountAssociationBinding extends UserCreatorAccountAssociationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots are reserved for mapped views: the header include sits in slot 2 under the
        // root in slot 0, and tip and account_list take slots 3 and 4, matching the indexes the
        // private constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"header_layout_binding"}, new int[]{2}, new int[]{R.layout.header_layout_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip, 3);
        sViewsWithIds.put(R.id.account_list, 4);
    }

    // 0x1: tip text changed, 0x2: header changed, 0x4: view model set, 0x8: rebind everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView titleText4;

    public AccountAssociationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array in that slot order, including the
        // header's binding, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountAssociationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[4]
                , (HeaderLayoutBinding) bindings[2]
                , (TextView) bindings[3]
        );
        // Registering the header as a contained binding ties its rebind requests to this binding.
        this.setContainedBinding(this.includedLayout);
        this.container = (RelativeLayout) bindings[0];
        // Clearing the tags the layout placed on these views marks them as mapped, and the root
        // tag set below lets this binding be looked up from the root view.
        this.container.setTag(null);
        this.titleText4 = (TextView) bindings[1];
        this.titleText4.setTag(null);
        this.setRootTag(root);
        // Ending with a full invalidation makes the first pass set the text, even when no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x8 lies inside the 0xd mask that executeBindings
            // tests, so it already covers the tip text.
            mDirtyFlags = 0x8L;
        }
        // The header keeps its own flags, so it must be invalidated separately.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means executeBindings has not yet consumed a change; the header is
            // checked on its own because its flags are not counted here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 73 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable is not part of this layout. A non-null
        // object of another type fails the cast.
        if (73 == variableId) {
            setViewModel((UserCreatorAccountAssociationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserCreatorAccountAssociationViewModel ViewModel) {
        // The observer on the new model's LiveData is not attached here; it is only registered
        // during the next executeBindings.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the header's LiveData observers follow the same lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; ids without a case return
        // false, meaning nothing needs rebinding.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onHeaderChanged((HeaderLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> titleLiveData, int fieldId) {
        // Only field id 0, a change of the whole object, marks the tip bit; other field ids return
        // false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(HeaderLayoutBinding Header, int fieldId) {
        // The same rule applies to the header: only field id 0 sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means changes arriving during this
            // pass set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleLiveDataValue = null;
        UserCreatorAccountAssociationViewModel viewModel = this.viewModel;
        LiveData<String> titleLiveData = null;

        // 0xd covers bits 0x1, 0x4 and 0x8, so a header-only change skips the text. For flags 0x2,
        // 0x2 & 0xd is 0, and only the header's bindings run.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.weixinTipLiveData
                titleLiveData = viewModel.weixinTipLiveData;
            }
            // Registering again on each such pass moves the observer to the current model's
            // LiveData. With a null view model the slot is registered with null, and the text
            // below is set to null.
            updateLiveDataRegistration(0, titleLiveData);

            if (titleLiveData != null) {
                // read viewModel.weixinTipLiveData.getValue()
                titleLiveDataValue = titleLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText4, titleLiveDataValue);
        }
        // The header's pending bindings run after this binding's text, on every pass.
        executeBindingsOn(includedLayout);
    }

}
