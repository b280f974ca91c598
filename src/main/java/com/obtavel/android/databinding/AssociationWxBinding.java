/*
 * Binds an AssociationWXViewModel to a screen with an included header, an account EditText, a
 * title TextView and a hint TextView. executeBindings reads the view model's isEnabled and
 * accountName LiveData and wraps its two click handlers, then writes them into the views. One
 * mDirtyFlags bitmask, locked on this, is the shared state: setViewModel and the LiveData change
 * handlers OR bits into it, and executeBindings snapshots and clears it so that only the views
 * tied to set bits are rewritten. The included header binding shares this binding's lifecycle
 * owner, pending check, invalidation and execution pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.personal.vm.AssociationWXViewModel;

public class AssociationWxBinding extends UserCreatorAssociationWxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the include sits under slot 1, the container, and its binding is
        // stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"header_layout_binding"}
            , new int[] {5}
            , new int[] {R.layout.header_layout_binding});
        // With no id map, mapBindings fills the slots only from layout tags and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView titleView;
    // variables
    private AssociationWxSubmitListener viewModelOnBindClickAndroidViewViewViewModelOnAgreementClickAndroidViewViewOnClickListenerValue;
    /**
     * Cached the same way; it forwards clicks to onAgreementClick and ends up on titleView.
     */
    private AssociationWxStartListener viewModelOnAgreementClickAndroidViewViewViewModelOnBindClickAndroidViewViewOnClickListenerValue;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so a change flagged while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit map: 0x1 isEnabled changed, 0x2 accountName changed, 0x8 view model replaced, 0x10
        // invalidateAll. So 0x19 means isEnabled must be reread, 0x1a means accountName must be
        // reread and 0x18 means the listeners must be rebuilt.
        AssociationWXViewModel viewModel = this.viewModel;
        String viewModelAccountNameGet = null;
        AssociationWxStartListener viewModelOnAgreementClickAndroidViewViewViewModelOnBindClickAndroidViewViewOnClickListener = null;
        boolean viewModelIsEnabledGet = false;
        int viewModelIsEnabledViewColor0ViewColor1 = 0;
        AssociationWxSubmitListener viewModelOnBindClickAndroidViewViewViewModelOnAgreementClickAndroidViewViewOnClickListener = null;

        // 0x1b is the union of the three masks below; when only the header bit 0x4 is set, nothing
        // here is reread.
        if ((dirtyFlags & 0x1bL) != 0) {
            long isEnabledDirty = dirtyFlags & 0x19L;
            if (isEnabledDirty != 0) {
                LiveData viewModelIsEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isEnabled
                    viewModelIsEnabled = viewModel.isEnabled;
                }
                // Registering under local id 0 moves the observer to the current view model's
                // LiveData, or drops it when there is none; later changes come back through
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelIsEnabled);

                // read ViewDataBinding.safeUnbox(viewModel.isEnabled.getValue())
                viewModelIsEnabledGet = ViewDataBinding.safeUnbox(viewModelIsEnabled != null ? (Boolean) viewModelIsEnabled.getValue() : null);
                // safeUnbox turned a null model, LiveData or value into false, which gives
                // color_cccccc and a disabled hint; true gives color_0888f5 and an enabled hint.
                if (isEnabledDirty != 0) {
                    if (viewModelIsEnabledGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read ViewDataBinding.safeUnbox(viewModel.isEnabled.getValue()) ? @color/color_0888f5 : @color/color_cccccc
                viewModelIsEnabledViewColor0ViewColor1 = ViewDataBinding.getColorFromResource(this.wxHint, viewModelIsEnabledGet ? R.color.color_0888f5 : R.color.color_cccccc);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelAccountName = null;
                if (viewModel != null) {
                    // read viewModel.accountName
                    viewModelAccountName = viewModel.accountName;
                }
                // Local id 1; a new value in this LiveData reaches onChangeViewModelAccountName
                // and sets bit 0x2.
                updateLiveDataRegistration(1, viewModelAccountName);

                // Without a LiveData the text stays null and is handed to setText as null.
                if (viewModelAccountName != null) {
                    // read viewModel.accountName.getValue()
                    viewModelAccountNameGet = (String) viewModelAccountName.getValue();
                }
            }
            // Skipped for a null view model, which leaves both listeners null so that the
            // setOnClickListener calls below remove any earlier handlers.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                AssociationWxSubmitListener submitListener = viewModelOnBindClickAndroidViewViewViewModelOnAgreementClickAndroidViewViewOnClickListenerValue;
                if (submitListener == null) {
                    submitListener = new AssociationWxSubmitListener();
                    viewModelOnBindClickAndroidViewViewViewModelOnAgreementClickAndroidViewViewOnClickListenerValue = submitListener;
                }
                // setValue returns the listener itself for a non-null model, and the same object
                // is reused on every pass.
                viewModelOnBindClickAndroidViewViewViewModelOnAgreementClickAndroidViewViewOnClickListener = submitListener.setValue(viewModel);
                AssociationWxStartListener startListener = viewModelOnAgreementClickAndroidViewViewViewModelOnBindClickAndroidViewViewOnClickListenerValue;
                if (startListener == null) {
                    startListener = new AssociationWxStartListener();
                    viewModelOnAgreementClickAndroidViewViewViewModelOnBindClickAndroidViewViewOnClickListenerValue = startListener;
                }
                viewModelOnAgreementClickAndroidViewViewViewModelOnBindClickAndroidViewViewOnClickListener = startListener.setValue(viewModel);
            }
        }
        // Worked case: a new accountName value sets only 0x2; 0x2 & 0x1b is nonzero, 0x2 & 0x19
        // and 0x2 & 0x18 are zero, so this setText is the only view write.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.wxAccountInput, viewModelAccountNameGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleView.setOnClickListener(viewModelOnAgreementClickAndroidViewViewViewModelOnBindClickAndroidViewViewOnClickListener);
            this.wxHint.setOnClickListener(viewModelOnBindClickAndroidViewViewViewModelOnAgreementClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Background and enabled state always change together, both taken from the same
            // isEnabled value.
            ViewBindingAdapter.setBackground(this.wxHint, Converters.convertColorToDrawable(viewModelIsEnabledViewColor0ViewColor1));
            this.wxHint.setEnabled(viewModelIsEnabledGet);
        }
        // Flushes the included header's pending bindings in this same pass.
        executeBindingsOn(titleBar);
    }

    /**
     * Click adapter that holds the view model and calls onAgreementClick on it. onClick
     * dereferences the stored model, so it is attached only after setValue has returned it for a
     * non-null model.
     */
    public static class AssociationWxStartListener implements View.OnClickListener{
        private AssociationWXViewModel value;

        public AssociationWxStartListener setValue(AssociationWXViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onAgreementClick(arg0);
        }
    }
    /**
     * Click adapter that holds the view model and calls onBindClick on it; it follows the same
     * setValue-before-attach rule as the start listener.
     */
    public static class AssociationWxSubmitListener implements View.OnClickListener{
        private AssociationWXViewModel value;

        public AssociationWxSubmitListener setValue(AssociationWXViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onBindClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mapBindings walks root and fills six slots from the layout tags and the header include, then
     * passes the array to the private constructor.
     */
    public AssociationWxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AssociationWxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable ids handled in onFieldChange: 0 isEnabled, 1
        // accountName and 2 header. Slots 5, 2 and 4 become titleBar, wxAccountInput and wxHint.
        super(bindingComponent, root, 3
            , (HeaderLayoutBinding) bindings[5]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            );
        // Marks the header as contained in this binding.
        setContainedBinding(this.titleBar);
        // The layout tags were needed only by mapBindings; clearing them leaves the bound views
        // untagged.
        this.wxAccountInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.wxHint.setTag(null);
        setRootTag(root);
        // Queues the first full pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed: 0x10 alone matches every mask in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated as well, so its next pass is also full.
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending when this binding or the included header has unflushed bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 73 is accepted; any other id returns false, so the caller learns that
        // nothing was set.
        if (73 == variableId) {
            setViewModel((AssociationWXViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AssociationWXViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0x19, 0x1a and 0x18, so a new view model rereads both LiveData
            // fields and rebuilds both listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration; each handler sets its bit
        // and returns true, which requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeTitleBar((HeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(MutableLiveData<Boolean> LiveData, int fieldId) {
        // Only fieldId 0 is acted on; any other id returns false and requests no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountName(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(HeaderLayoutBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 appears in no mask in executeBindings. It only makes
                    // hasPendingBindings true and requests a pass, and in that pass
                    // executeBindingsOn(titleBar) still runs.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the header's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
