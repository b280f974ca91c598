/*
 * Binds a phone-number login view model to its screen. The view model's LiveData fields drive
 * text, enabled state, colors and visibility, and one shared click handler sends clicks back to
 * the view model. Each source owns one bit in dirtyFlags. setViewModel, LiveData callbacks routed
 * through onFieldChange, and invalidateAll set bits under the binding's lock and request a rebind.
 * executeBindings then takes and clears the bits, re-reads only the sources that are marked,
 * re-registers their LiveData observers in slots 0 to 6, and writes the affected views.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.login.vm.PhoneNumberLogInViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * Concrete binding behind PhoneNumberLoginFragmentBinding. The superclass holds the view fields
 * and the viewModel reference used below.
 */
public class PhoneLoginBinding extends PhoneNumberLoginFragmentBinding {

    /**
     * No included layouts are mapped, so mapBindings handles only views that are directly in this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps three view ids to binding slots 9, 10 and 11. mapBindings finds these views by id
     * rather than by binding tag and stores them in those slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone_number_layout, 9);
        sViewsWithIds.put(R.id.code_layout, 10);
        sViewsWithIds.put(R.id.line, 11);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final EditText phoneNumberEditText;
    /**
     * Created on first need in executeBindings and then kept, so a new view model reuses the same
     * listener object.
     */
    private PhoneLoginClickHandler clickHandler;
    // bit set of bindings that still have to be rebound
    private long dirtyFlags = -1L;

    public PhoneLoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 12-slot array: slots 0 to 8 come from binding
        // tags and slots 9 to 11 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }

    private PhoneLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields, matching slots 0 to 6 passed to
        // updateLiveDataRegistration. The array entries are cast in the superclass constructor's
        // parameter order, while slots 0 and 3 are kept in this class's own fields.
        super(bindingComponent, root, 7, (TextView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[2], (RoundRelativeLayout) bindings[10], (TextView) bindings[5], (View) bindings[11], (TextView) bindings[8], (EditText) bindings[1], (RoundRelativeLayout) bindings[9], (RoundTextView) bindings[6]);
        // Setting each bound view's tag to null clears the binding tag that mapBindings used to
        // locate it.
        this.titleText.setTag(null);
        this.closeImage.setTag(null);
        this.clearImage.setTag(null);
        this.hintText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberEditText = (EditText) bindings[3];
        this.phoneNumberEditText.setTag(null);
        this.sendCodeText.setTag(null);
        this.phoneInput.setTag(null);
        this.loginButton.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from its root.
        setRootTag(root);
        // Schedules the first full pass, so every view is written once even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the full-invalidate bit. Every block mask in executeBindings includes
            // it, so the next pass re-reads all seven fields and re-wires all listeners. Assigning
            // rather than OR-ing loses nothing, because 0x100 already covers every block.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, field or full, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 73 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false so the caller knows this binding did not take the variable.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.login.vm.PhoneNumberLogInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1<<n
        // (slot 0 gives 0x1, slot 6 gives 0x40). For example, verificationCode is registered in
        // slot 3, so its change reaches onChangeViewModelPhone, which sets 0x8, the bit in the
        // 0x188 mask that re-reads verificationCode.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCanSend((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelSendText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelTipVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelLoginEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelNoticeVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }

    private boolean onChangeViewModelCanSend(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCanSend, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true; any other fieldId returns false
        // and changes nothing. The six handlers below follow the same pattern with their own bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 selects the 0x182 blocks, which re-read getCodeText and write it into hintText.
     */
    private boolean onChangeViewModelSendText(androidx.lifecycle.MutableLiveData<String> ViewModelSendText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 selects the 0x184 blocks, which re-read clearPhoneVisible and apply it to
     * clearImage.
     */
    private boolean onChangeViewModelTipVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelTipVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 selects the 0x188 blocks, which re-read verificationCode and show it in
     * phoneNumberEditText.
     */
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 selects the 0x190 blocks, which re-read phoneNumber and show it in phoneInput.
     */
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<String> ViewModelCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 selects the 0x1a0 blocks, which re-read logInEnabled for loginButton's color and
     * enabled state.
     */
    private boolean onChangeViewModelLoginEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoginEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 selects the 0x1c0 blocks, which re-read clearCodeVisible and apply it to
     * closeImage.
     */
    private boolean onChangeViewModelNoticeVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelNoticeVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PhoneNumberLogInViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x80 is the view model bit. Every block mask includes it, because every field,
            // watcher and click target is read from the new model.
            dirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 73 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock. A change that arrives while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass works against the same view model.
        PhoneNumberLogInViewModel viewModel = this.viewModel;
        // These defaults stay in place when the view model or a field is null, so the views then
        // get null text, false and 0.
        java.lang.String viewModelSendTextGetValue = null;
        LiveData<Boolean> viewModelCanSend = null;
        boolean viewModelCanSendGetValue = false;
        PhoneLoginClickHandler androidDatabindingCollectionsEmptyMap = null;
        LiveData<String> viewModelSendText = null;
        LiveData<Boolean> viewModelLoginEnabled = null;
        boolean viewModelLoginEnabledGetValue = false;
        java.lang.String viewModelPhoneGetValue = null;
        LiveData<String> viewModelPhone = null;
        LiveData<String> viewModelCode = null;
        LiveData<Integer> viewModelNoticeVisibility = null;
        int viewModelLoginEnabledViewColorColorMainBlueViewColorColorC8cacf = 0;
        TextWatcher viewModelCodeWatcher = null;
        TextWatcher viewModelPhoneWatcher = null;
        LiveData<Integer> viewModelTipVisibility = null;
        int viewModelNoticeVisibilityGetValue = 0;
        int viewModelCanSendViewColorColor4ba7FFViewColorColorAfb3ba = 0;
        int viewModelTipVisibilityGetValue = 0;
        java.lang.String viewModelCodeGetValue = null;

        // 0x1ff covers bits 0x1 through 0x100, so nothing is read unless some bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x180 is the view model bit plus the full bit. Watchers and the click target change
            // only when one of these is set.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    viewModelCodeWatcher = viewModel.codeTextWatcher;
                    viewModelPhoneWatcher = viewModel.phoneTextWatcher;
                    // the click handler is created once and reused for every view model
                    androidDatabindingCollectionsEmptyMap = ((clickHandler == null) ? (clickHandler = new PhoneLoginClickHandler()) : clickHandler).bindViewModel(viewModel);
                }
            }
            // For example, if getCodeEnabled fires, only 0x1 is set: 0x181 matches and this block
            // runs, while the 0x180-only block above is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    viewModelCanSend = viewModel.getCodeEnabled;
                }
                // Re-registering replaces the observer held in slot 0, and a null field clears the
                // slot, so LiveData from a previous view model stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelCanSend);

                // safeUnbox turns a null Boolean into false, so a missing value disables hintText.
                viewModelCanSendGetValue = safeUnbox(viewModelCanSend != null ? viewModelCanSend.getValue() : null);

                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelCanSendGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // hintText supplies the context for resolving the color, which is picked by the
                // same boolean that enables it.
                viewModelCanSendViewColorColor4ba7FFViewColorColorAfb3ba = getColorFromResource(hintText, viewModelCanSendGetValue ? R.color.color_4BA7FF : R.color.color_afb3ba);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    viewModelSendText = viewModel.getCodeText;
                }
                updateLiveDataRegistration(1, viewModelSendText);

                if (viewModelSendText != null) {
                    viewModelSendTextGetValue = viewModelSendText.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    viewModelTipVisibility = viewModel.clearPhoneVisible;
                }
                // Slot 2 holds clearPhoneVisible, and its change sets bit 0x4.
                updateLiveDataRegistration(2, viewModelTipVisibility);

                // A null Integer unboxes to 0.
                viewModelTipVisibilityGetValue = safeUnbox(viewModelTipVisibility != null ? viewModelTipVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    viewModelCode = viewModel.verificationCode;
                }
                // Slot 3 holds verificationCode, and its change sets bit 0x8.
                updateLiveDataRegistration(3, viewModelCode);

                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    viewModelPhone = viewModel.phoneNumber;
                }
                // Slot 4 holds phoneNumber, and its change sets bit 0x10.
                updateLiveDataRegistration(4, viewModelPhone);

                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    viewModelLoginEnabled = viewModel.logInEnabled;
                }
                updateLiveDataRegistration(5, viewModelLoginEnabled);

                // A null logInEnabled unboxes to false, which leaves the button disabled and gray.
                viewModelLoginEnabledGetValue = safeUnbox(viewModelLoginEnabled != null ? viewModelLoginEnabled.getValue() : null);

                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelLoginEnabledGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                viewModelLoginEnabledViewColorColorMainBlueViewColorColorC8cacf = getColorFromResource(loginButton, viewModelLoginEnabledGetValue ? R.color.color_main_blue : R.color.color_C8CACF);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    viewModelNoticeVisibility = viewModel.clearCodeVisible;
                }
                updateLiveDataRegistration(6, viewModelNoticeVisibility);

                // Slot 6 holds clearCodeVisible; a null value unboxes to 0.
                viewModelNoticeVisibilityGetValue = safeUnbox(viewModelNoticeVisibility != null ? viewModelNoticeVisibility.getValue() : null);
            }
        }
        // With a null view model the handler reference stays null, so all six click listeners are
        // set to null.
        if ((dirtyFlags & 0x180L) != 0) {
                titleText.setOnClickListener(androidDatabindingCollectionsEmptyMap);
                closeImage.setOnClickListener(androidDatabindingCollectionsEmptyMap);
                clearImage.setOnClickListener(androidDatabindingCollectionsEmptyMap);
                hintText.setOnClickListener(androidDatabindingCollectionsEmptyMap);
                // The code watcher goes on phoneNumberEditText, which also displays
                // verificationCode, and the phone watcher goes on phoneInput, which displays
                // phoneNumber.
                BindingAdapters.bindTextWatcher(this.phoneNumberEditText, viewModelCodeWatcher);
                sendCodeText.setOnClickListener(androidDatabindingCollectionsEmptyMap);
                BindingAdapters.bindTextWatcher(this.phoneInput, viewModelPhoneWatcher);
                loginButton.setOnClickListener(androidDatabindingCollectionsEmptyMap);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                // The Integer is passed straight to setVisibility, so the field must hold View
                // visibility constants.
                closeImage.setVisibility(viewModelNoticeVisibilityGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                clearImage.setVisibility(viewModelTipVisibilityGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                // Enabled state and text color both follow the same boolean, so they change
                // together.
                hintText.setEnabled(viewModelCanSendGetValue);
                hintText.setTextColor(viewModelCanSendViewColorColor4ba7FFViewColorColorAfb3ba);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                // Each text write is guarded by its own bit, so an unrelated field change leaves
                // the text as it is.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(hintText, viewModelSendTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(phoneNumberEditText, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(phoneInput, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                loginButton.setBackgroundColor(viewModelLoginEnabledViewColorColorMainBlueViewColorColorC8cacf);
                // Background color and enabled state are both driven by logInEnabled.
                loginButton.setEnabled(viewModelLoginEnabledGetValue);
        }
    }

    /**
     * One listener serves all six clickable views and passes the clicked view on, leaving the view
     * model to tell the views apart.
     */
    public static class PhoneLoginClickHandler implements View.OnClickListener {
        private PhoneNumberLogInViewModel viewModel;
        /**
         * Returns null for a null model, so the caller installs null listeners; otherwise it
         * returns itself after storing the model.
         */
        public PhoneLoginClickHandler bindViewModel(PhoneNumberLogInViewModel viewModel){
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View view) {

            // Uses whichever model the last bindViewModel call stored.
            this.viewModel.onClick(view);

        }
    }

}
