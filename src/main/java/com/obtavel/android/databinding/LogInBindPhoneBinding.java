/*
 * Binds a LogInBindPhoneViewModel to a phone-and-code screen. Eight LiveData values of the view
 * model are observed in local slots 0 to 7, and each change sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those flags, rereads only the values whose
 * bits are set, and pushes them into the views as text, visibility, enabled state, colors, text
 * watchers and click handlers. setViewModel and invalidateAll set bits in the same flag word, so
 * nothing reaches the views until executeBindings runs. Clicks on the bound views go through one
 * reused LogInBindPhoneClickListener that forwards them to the view model's onClick.
 */
package com.obtavel.android.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.BR;
import com.obtavel.android.R;
import com.obtavel.android.login.vm.LogInBindPhoneViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.widget.HeaderView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class LogInBindPhoneBinding extends PhoneBindLoginFragmentBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to slots 9 to 12 of the 13-element
     * bindings array; slots 0 to 8 hold the root and the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.phone_number_layout, 10);
        sViewsWithIds.put(R.id.code_layout, 11);
        sViewsWithIds.put(R.id.line, 12);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final HeaderView headerView;
    @NonNull
    private final EditText phoneEdit;
    /**
     * Created on first use in executeBindings and then reused on every rebind; only the view model
     * it points at is replaced.
     */
    private LogInBindPhoneClickListener mAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 through 0x80 stand for LiveData slots 0 through 7, 0x100 for a replaced view model
     * and 0x200 for a full refresh; always read and written while holding this lock. The initial
     * -1 is overwritten with 0x200 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public LogInBindPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 13-element array with views found
        // by binding tag or by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LogInBindPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observer slots, matching slots 0 to 7 passed to
        // updateLiveDataRegistration in executeBindings; the other arguments hand the superclass
        // its view fields by array index.
        super(bindingComponent, root, 8
                , (TextView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (RoundRelativeLayout) bindings[11]
                , (TextView) bindings[6]
                , (View) bindings[12]
                , (EditText) bindings[2]
                , (RoundRelativeLayout) bindings[10]
                , (RoundTextView) bindings[7]
                , (TextView) bindings[9]
        );
        // Clears the binding tags that mapBindings used to locate these views; the views found by
        // id (indices 9 to 12) carry no such tag and are left alone.
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.sendCodeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerView = (HeaderView) bindings[1];
        this.headerView.setTag(null);
        this.phoneEdit = (EditText) bindings[4];
        this.phoneEdit.setTag(null);
        this.phoneInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets 0x200 so the first pass reruns every read block and every apply block.
        invalidateAll();
    }

    /**
     * Each onChange helper marks its slot dirty only for BR._all, the id reported for LiveData
     * changes, and returns true so a rebind follows; any other field id changes nothing and
     * returns false. The bit set, not the method name, decides which block reruns; for example,
     * 0x80 is slot 7, which executeBindings reads as clearCodeVisible.
     */
    private boolean onChangeViewModelCodeVisible(MutableLiveData<Integer> ViewModelCodeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdown(MutableLiveData<Integer> ViewModelCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreementChecked(MutableLiveData<Boolean> ViewModelAgreementChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(MutableLiveData<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(MutableLiveData<String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(MutableLiveData<String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and leads to another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A local copy keeps this pass on one view model even if setViewModel runs meanwhile.
        LogInBindPhoneViewModel viewModel = this.viewModel;
        TextWatcher codeWatcher;
        HeaderView.ClickListener headerListener;
        boolean codeEnabled;
        String codeButtonText;
        boolean agreementVisible;
        int clearCodeVisible;
        int clearPhoneVisible;
        boolean bindEnabled;
        String phone;
        String code;
        int sendCodeTextColor;
        TextWatcher phoneWatcher;
        LogInBindPhoneClickListener onClickListener;
        int submitButtonColor;

        // 0x3ff covers all ten input bits; every apply mask below is inside it, so when this test
        // fails nothing is read and no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // The watchers, header listener and click listener are plain fields with no observer,
            // so they are read again only when the view model is replaced or a full refresh runs
            // (0x300). With a null view model all four become null, and the apply block then
            // clears them from the views.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel::codeWatcher
                codeWatcher = viewModel.codeWatcher;
                // read viewModel::phoneWatcher
                phoneWatcher = viewModel.phoneWatcher;
                // read viewModel::onClick
                LogInBindPhoneClickListener listener = this.mAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new LogInBindPhoneClickListener();
                    this.mAndroidViewViewOnClickListener = listener;
                }
                // viewModel is non-null on this path, so withViewModel points the shared listener
                // at it and returns the listener itself.
                onClickListener = listener.withViewModel(viewModel);
                // read viewModel::headerListener
                headerListener = viewModel.headerListener;
            } else {
                codeWatcher = null;
                phoneWatcher = null;
                onClickListener = null;
                headerListener = null;
            }

            // 0x301 means slot 0 changed, the view model was replaced, or a full refresh is
            // running.
            long codeEnabledDirty = dirtyFlags & 0x301L;
            if (codeEnabledDirty != 0) {
                // read viewModel::codeEnabled
                LiveData viewModelCodeEnabled = viewModel != null ? viewModel.getCodeEnabled : null;
                // Points slot 0's observer at the current LiveData, or drops it when that is null,
                // so a replaced view model stops driving this view.
                updateLiveDataRegistration(0, viewModelCodeEnabled);
                // safeUnbox turns a null LiveData or an unset value into false, which disables
                // sendCodeText and gives it the grey color.
                codeEnabled = ViewDataBinding.safeUnbox(viewModelCodeEnabled != null ? (Boolean) viewModelCodeEnabled.getValue() : null);
                if (codeEnabledDirty != 0) {
                    dirtyFlags |= codeEnabled ? 0x800L : 0x400L;
                }
                if (codeEnabled) {
                    // The color resource is resolved against sendCodeText's context: color_4BA7FF
                    // when enabled, color_afb3ba when not.
                    sendCodeTextColor = ViewDataBinding.getColorFromResource(this.sendCodeText, R.color.color_4BA7FF);
                } else {
                    sendCodeTextColor = ViewDataBinding.getColorFromResource(this.sendCodeText, R.color.color_afb3ba);
                }
            } else {
                sendCodeTextColor = 0;
                codeEnabled = false;
            }

            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel::codeButtonText
                LiveData viewModelCodeButtonText = viewModel != null ? viewModel.codeButtonText : null;
                updateLiveDataRegistration(1, viewModelCodeButtonText);
                if (viewModelCodeButtonText != null) {
                    codeButtonText = (String) viewModelCodeButtonText.getValue();
                } else {
                    codeButtonText = null;
                }
            } else {
                codeButtonText = null;
            }

            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel::clearPhoneVisible
                LiveData viewModelClearPhoneVisible = viewModel != null ? viewModel.clearPhoneVisible : null;
                updateLiveDataRegistration(2, viewModelClearPhoneVisible);
                // safeUnbox gives 0 for null, and 0 is View.VISIBLE, so a missing value leaves
                // clearIcon shown.
                clearPhoneVisible = ViewDataBinding.safeUnbox(viewModelClearPhoneVisible != null ? (Integer) viewModelClearPhoneVisible.getValue() : null);
            } else {
                clearPhoneVisible = 0;
            }

            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel::code
                LiveData viewModelCode = viewModel != null ? viewModel.code : null;
                updateLiveDataRegistration(3, viewModelCode);
                if (viewModelCode != null) {
                    code = (String) viewModelCode.getValue();
                } else {
                    code = null;
                }
            } else {
                code = null;
            }

            // Example: the LiveData registered in slot 4 changes, onFieldChange(4) sets 0x10, and
            // in the next pass 0x10 & 0x310 is non-zero, so only phone is reread here and only the
            // phoneInput text is set below; every other block is skipped.
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel::phone
                LiveData viewModelPhone = viewModel != null ? viewModel.phone : null;
                updateLiveDataRegistration(4, viewModelPhone);
                if (viewModelPhone != null) {
                    phone = (String) viewModelPhone.getValue();
                } else {
                    phone = null;
                }
            } else {
                phone = null;
            }

            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel::agreementVisible
                LiveData viewModelAgreementVisible = viewModel != null ? viewModel.agreementVisible : null;
                updateLiveDataRegistration(5, viewModelAgreementVisible);
                agreementVisible = ViewDataBinding.safeUnbox(viewModelAgreementVisible != null ? (Boolean) viewModelAgreementVisible.getValue() : null);
            } else {
                agreementVisible = false;
            }

            long bindEnabledDirty = dirtyFlags & 0x340L;
            // Same pattern as slot 0: enabled state and button color both come from one value,
            // color_main_blue when true and color_C8CACF when false or null.
            if (bindEnabledDirty != 0) {
                // read viewModel::bindEnabled
                LiveData viewModelBindEnabled = viewModel != null ? viewModel.bindEnabled : null;
                updateLiveDataRegistration(6, viewModelBindEnabled);
                bindEnabled = ViewDataBinding.safeUnbox(viewModelBindEnabled != null ? (Boolean) viewModelBindEnabled.getValue() : null);
                if (bindEnabledDirty != 0) {
                    dirtyFlags |= bindEnabled ? 0x2000L : 0x1000L;
                }
                if (bindEnabled) {
                    submitButtonColor = ViewDataBinding.getColorFromResource(this.submitButton, R.color.color_main_blue);
                } else {
                    submitButtonColor = ViewDataBinding.getColorFromResource(this.submitButton, R.color.color_C8CACF);
                }
            } else {
                submitButtonColor = 0;
                bindEnabled = false;
            }

            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel::clearCodeVisible
                LiveData viewModelClearCodeVisible = viewModel != null ? viewModel.clearCodeVisible : null;
                updateLiveDataRegistration(7, viewModelClearCodeVisible);
                // safeUnbox gives 0, View.VISIBLE, when the value is null; the result drives
                // closeIcon.
                clearCodeVisible = ViewDataBinding.safeUnbox(viewModelClearCodeVisible != null ? (Integer) viewModelClearCodeVisible.getValue() : null);
            } else {
                clearCodeVisible = 0;
            }
        } else {
            // These defaults only give the locals a value; none is applied because no apply mask
            // can match when 0x3ff does not.
            clearPhoneVisible = 0;
            sendCodeTextColor = 0;
            submitButtonColor = 0;
            codeWatcher = null;
            clearCodeVisible = 0;
            onClickListener = null;
            phoneWatcher = null;
            headerListener = null;
            codeEnabled = false;
            codeButtonText = null;
            code = null;
            agreementVisible = false;
            phone = null;
            bindEnabled = false;
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {
            this.titleText.setOnClickListener(onClickListener);
            this.closeIcon.setOnClickListener(onClickListener);
            this.clearIcon.setOnClickListener(onClickListener);
            this.sendCodeText.setOnClickListener(onClickListener);
            BindingAdapters.bindHeadClick(this.headerView, headerListener);
            // phoneEdit takes codeWatcher and the code text, while phoneInput takes phoneWatcher
            // and the phone text.
            BindingAdapters.bindTextWatcher(this.phoneEdit, codeWatcher);
            BindingAdapters.bindTextWatcher(this.phoneInput, phoneWatcher);
            this.submitButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // closeIcon follows clearCodeVisible from slot 7; clearIcon follows clearPhoneVisible
            // from slot 2.
            this.closeIcon.setVisibility(clearCodeVisible);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.clearIcon.setVisibility(clearPhoneVisible);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.sendCodeText.setEnabled(codeEnabled);
            this.sendCodeText.setTextColor(sendCodeTextColor);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so echoing a value the user just typed does not reset the cursor.
            TextViewBindingAdapter.setText(this.sendCodeText, codeButtonText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, code);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters.bindAddFocusListener(this.phoneInput, agreementVisible);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.submitButton.setBackgroundColor(submitButtonColor);
            // Background color and enabled state change together, so a disabled submit button
            // always shows color_C8CACF.
            this.submitButton.setEnabled(bindEnabled);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than OR-ing, since 0x200 alone already makes every
                // block run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change or invalidation until executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 73 is the only variable id this binding accepts; any other id returns false and
            // stores nothing.
            if (73 == variableId) {
                setViewModel((LogInBindPhoneViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; each case sets bit
        // 1 << slot, so case 3 sets 0x8 for the code value.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreementChecked((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountdown((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCodeVisible((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LogInBindPhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x100 reruns every read block, moving all eight observers to the new view model's
            // LiveData and rebinding watchers and listeners.
            mDirtyFlags |= 0x100L;
        }
        // Notifies anything observing this binding that variable 73 changed, then schedules the
        // rebind that applies it.
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * One instance serves titleText, closeIcon, clearIcon, sendCodeText and submitButton, and
     * hands every click to the current view model's onClick.
     */
    public static class LogInBindPhoneClickListener implements View.OnClickListener{
        private LogInBindPhoneViewModel viewModel;
        public LogInBindPhoneClickListener withViewModel(LogInBindPhoneViewModel value){
            this.viewModel = value;
            // Returning null for a null view model leaves the views with no listener, instead of
            // one that has nothing to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }
}
