/*
 * Binds a login view model onto a layout that contains an included binding, headerBinding, and
 * keeps the two in step. Setting the model, or a change in one of its two LiveData fields, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then snapshots the bits and
 * refreshes only the views whose mask they hit. The submit text shows agreementText, takes a check
 * or uncheck drawable from isAgreed and forwards taps to the model's onAgreeClick, while the
 * header view gets the model's headerListener. Each run ends by executing the included binding,
 * and invalidateAll, hasPendingBindings and setLifecycleOwner reach it as well.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.BR;
import com.obtavel.android.R;

public class LoginNormalViewBinding extends LoginNormalLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, includes login_cust_view, and the binding for that include lands in
        // slot 3 of the six-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"login_cust_view"},
            new int[] {3},
            new int[] { R.layout.login_cust_view});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions fill slots 4 and 5.
        sViewsWithIds.put(R.id.login_view, 4);
        sViewsWithIds.put(R.id.other_fragment, 5);
    }

    private LoginClickListener mClickListener;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.obtavel.android.widget.HeaderView headerView;

    public LoginNormalViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginNormalViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields; their ids 0, 1 and 2 are the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.obtavel.android.databinding.LoginCustViewBinding) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerView = (com.obtavel.android.widget.HeaderView) bindings[1];
        this.headerView.setTag(null);
        this.submitText.setTag(null);
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and lies inside every mask in executeBindings. The
                // included binding is invalidated too, so both redraw.
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it at the
        // end.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73 is the id setViewModel passes to notifyPropertyChanged; other ids are refused with
        // false.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.login.vm.LogInNormalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.login.vm.LogInNormalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new model and lies in every mask, so all of this binding's views
            // refresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding runs under the same lifecycle owner as this one.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is agreementText, which sets 0x1; field 1 is the included binding, which
        // sets 0x2; field 2 is isAgreed, which sets 0x4. A true return makes the library request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeLoginCustView((com.obtavel.android.databinding.LoginCustViewBinding) object, fieldId);
            case 2 :
                return onChangeCheckedLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<android.text.SpannableString> TitleLiveData, int fieldId) {
        switch (fieldId) {
            // Only the all-properties notice is acted on; any other field id returns false and
            // changes nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginCustView(com.obtavel.android.databinding.LoginCustViewBinding LoginCustView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x2 falls in none of the masks in executeBindings, so this change
                        // reaches the screen only through executeBindingsOn(headerBinding).
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCheckedLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CheckedLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes arriving during the run set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString viewModelTitleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<android.text.SpannableString> viewModelTitleLiveData = null;
        com.obtavel.android.login.vm.LogInNormalViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelCheckedLiveDataGetValue = null;
        android.graphics.drawable.Drawable viewModelCheckedLiveDataJavaLangObjectNullViewModelSubmitTextGetContextResourcesGetDrawableR_drawable_shanyan_agreement_uncheckViewModelSubmitTextGetContextResourcesGetDrawableR_drawable_shanyan_agreement_check = null;
        com.obtavel.android.widget.HeaderView.ClickListener viewModelHeaderListener = null;
        boolean viewModelCheckedLiveDataGetValueBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCheckedLiveData = null;
        LoginClickListener viewModelLoginClickListener = null;

        // 0x1d is 0x10, 0x8, 0x4 and 0x1 together, the bits that feed any of the three groups
        // below.
        if ((dirtyFlags & 0x1dL) != 0) {
            // The listeners depend only on the model reference, so only a full refresh or a new
            // model re-reads them.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.headerListener
                        viewModelHeaderListener = viewModel.headerListener;
                        if (mClickListener == null) {
                            mClickListener = new LoginClickListener();
                        }
                        // Reuses one listener repointed at the current model. With a null model,
                        // null is passed to both bindHeadClick and setOnClickListener.
                        viewModelLoginClickListener = mClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleLiveData
                        viewModelTitleLiveData = viewModel.agreementText;
                    }
                // Re-registering on each run moves the observer to the current LiveData, or drops
                // it when that is null, so local field 0 follows the model.
                updateLiveDataRegistration(0, viewModelTitleLiveData);

                if (viewModelTitleLiveData != null) {
                    // read viewModel.titleLiveData.getValue()
                    viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkedLiveData
                        viewModelCheckedLiveData = viewModel.isAgreed;
                    }
                // Same for isAgreed as local field 2. Its changes set 0x4, which re-runs only the
                // drawable group.
                updateLiveDataRegistration(2, viewModelCheckedLiveData);

                if (viewModelCheckedLiveData != null) {
                    // read viewModel.checkedLiveData.getValue()
                    viewModelCheckedLiveDataGetValue = viewModelCheckedLiveData.getValue();
                }

                // read safeUnbox(viewModel.checkedLiveData.getValue())
                viewModelCheckedLiveDataGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedLiveDataGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCheckedLiveDataGetValueBooleanTrue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // safeUnbox turns a null value into false. With no model or no value the
                    // uncheck drawable shows, and true picks the check drawable, loaded through
                    // the submit text's context.
                    viewModelCheckedLiveDataJavaLangObjectNullViewModelSubmitTextGetContextResourcesGetDrawableR_drawable_shanyan_agreement_uncheckViewModelSubmitTextGetContextResourcesGetDrawableR_drawable_shanyan_agreement_check = ((viewModelCheckedLiveDataGetValueBooleanTrue) ? (AppCompatResources.getDrawable(this.submitText.getContext(), R.drawable.shanyan_agreement_check)) : (AppCompatResources.getDrawable(this.submitText.getContext(), R.drawable.shanyan_agreement_uncheck)));
            }
        }
        // All writes follow all reads, and each write group uses the same mask that computed its
        // values.
        if ((dirtyFlags & 0x18L) != 0) {
            com.obtavel.android.util.BindingAdapters.bindHeadClick(this.headerView, viewModelHeaderListener);
            this.submitText.setOnClickListener(viewModelLoginClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.submitText, viewModelCheckedLiveDataJavaLangObjectNullViewModelSubmitTextGetContextResourcesGetDrawableR_drawable_shanyan_agreement_uncheckViewModelSubmitTextGetContextResourcesGetDrawableR_drawable_shanyan_agreement_check);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, viewModelTitleLiveDataGetValue);
        }
        // Runs the included binding's pending bindings after this one's.
        executeBindingsOn(headerBinding);
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.login.vm.LogInNormalViewModel value;
        public LoginClickListener setValue(com.obtavel.android.login.vm.LogInNormalViewModel value) {
            this.value = value;
            // Returns null for a null model so setOnClickListener removes the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAgreeClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
