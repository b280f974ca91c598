/*
 * Binds the login screen's views to an AccountLogInViewModel and keeps them in step with the view
 * model's LiveData fields. Each observed LiveData has one bit in dirtyFlags, and the view model
 * itself and a full invalidation have two more. Change callbacks set bits under a lock and ask for
 * a rebind. executeBindings then takes and clears the bits and rereads only the values whose bits
 * are set. It pushes those values into the views: text, visibility, the eye drawable, the submit
 * button's colour and enabled state, text watchers and one shared click listener that forwards to
 * the view model.
 */
package com.obtavel.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.login.vm.AccountLogInViewModel;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class AccountLogInBinding extends AccountLoginFragmentBinding {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives the views with ids phone_number_layout and password_layout slots 9 and 10 in the
     * bindings array. executeBindings never writes to them; they are only handed on to the
     * superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_number_layout, 9);
        sViewsWithIds.put(R.id.password_layout, 10);
    }

    /**
     * rootLayout and passwordEdit are held here rather than passed to the superclass;
     * executeBindings sets passwordEdit's text, watcher and password visibility.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final EditText passwordEdit;
    /**
     * Created on the first pass that has a non-null view model, then reused, so all seven
     * clickable views share one instance.
     */
    private AccountLogInBinding.LoginClickListener clickListener;
    /**
     * Bits 0x1 to 0x20 stand for the LiveData in local fields 0 to 5, 0x40 for a replaced view
     * model and 0x80 for a full invalidation. It starts at -1, with every bit set, until the
     * constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1L;

    public AccountLogInBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array with the views it finds. The private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AccountLogInBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // 6 is the number of LiveData slots this binding observes; it must match ids 0 to 5 used
        // in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[8]
                , (RoundRelativeLayout) bindings[10]
                , (RoundRelativeLayout) bindings[9]
                , (TextView) bindings[7]
                , (RoundTextView) bindings[6]
                , (ImageView) bindings[5]
        );
        // The views are already found and placed in the array, so their tags are cleared.
        this.accountInput.setTag(null);
        this.clearIcon.setTag(null);
        this.eyeIcon.setTag(null);
        this.loginButtonText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEdit = (EditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.submitButton.setTag(null);
        this.backIcon.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then sets 0x80, so the
        // first pass reads every value.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local field 0 (clearAccountVisible). Only fieldId 0, the LiveData's own value change,
     * counts. The bit is set under the same lock executeBindings uses, and true tells the base
     * class to schedule a rebind.
     */
    private boolean onChangeViewModelType(MutableLiveData<Integer> ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 (clearPasswordVisible): sets 0x8, so only the 0xc8 branch, eyeIcon's
     * visibility, reruns.
     */
    private boolean onChangeViewModelCode(MutableLiveData<Integer> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 (accountText): sets 0x10, which reruns the 0xd0 branch and resets
     * accountInput's text.
     */
    private boolean onChangeViewModelPhone(MutableLiveData<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 (passwordText): sets 0x2, which reruns the 0xc2 branch and resets
     * passwordEdit's text.
     */
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 (loginEnabled): sets 0x20, which reruns the 0xe0 branch for the submit
     * button's colour and enabled state.
     */
    private boolean onChangeViewModelPasswordVisible(MutableLiveData<Boolean> ViewModelPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 (passwordVisible): sets 0x4, which reruns the 0xc4 branch for password masking
     * and the eye drawable.
     */
    private boolean onChangeViewModelClearable(MutableLiveData<Boolean> ViewModelClearable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass sets a fresh bit and causes another pass, and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelClearAccountVisibleValue = 0;
        LiveData viewModelPasswordVisible = null;
        String viewModelPasswordTextValue = null;
        boolean viewModelPasswordVisibleValue = false;
        int viewModelClearedPasswordVisibleValue = 0;
        AccountLogInViewModel viewModel = this.viewModel;
        boolean viewModelLoginEnabledValue = false;
        Drawable roidiconsDrawableEyeIconAndroidDatabindingVisibleVmPasswordVisibleValueDrawableDrawableLoginVisiblePasswordDrawableLoginGonePassword = null;
        String viewModelAccountTextValue = null;
        LiveData viewModelPassword = null;
        LiveData viewModelClearAccountVisible = null;
        int viewModelLoginEnabledRed = 0;
        LiveData viewModelLoginEnabled = null;
        TextWatcher viewModelPasswordWatcher = null;
        AccountLogInBinding.LoginClickListener viewModelClickListener = null;
        LiveData viewModelClearedPasswordVisible = null;
        int viewModelPasswordVisibleRoidiconsDrawableEyeIcon = 0;
        LiveData viewModelAccountText = null;
        int viewModelLoginEnabledR = 0;
        TextWatcher viewModelAccountWatcher = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is the field's own bit OR 0xc0. A new view model or invalidateAll rereads
            // every field. For example, a passwordText change sets 0x2, and 0x2 & 0xc1 is 0, so
            // this branch is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clearAccountVisible
                    viewModelClearAccountVisible = viewModel.clearAccountVisible;
                }
                // Moves the observer for slot 0 onto the current LiveData and drops the one on any
                // earlier instance; with null, the slot is left unobserved.
                updateLiveDataRegistration(0, viewModelClearAccountVisible);

                // safeUnbox turns a null value into 0, which setVisibility treats as VISIBLE, so a
                // missing view model or LiveData shows clearIcon.
                viewModelClearAccountVisibleValue = ViewDataBinding.safeUnbox(viewModelClearAccountVisible != null ? (Integer) viewModelClearAccountVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordText
                    viewModelPassword = viewModel.passwordText;
                }
                updateLiveDataRegistration(1, viewModelPassword);

                if (viewModelPassword != null) {
                    viewModelPasswordTextValue = (String) viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordVisible
                    viewModelPasswordVisible = viewModel.passwordVisible;
                }
                updateLiveDataRegistration(2, viewModelPasswordVisible);

                // A null Boolean unboxes to false, which leaves the password masked.
                viewModelPasswordVisibleValue = ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? (Boolean) viewModelPasswordVisible.getValue() : null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelPasswordVisibleValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // eye icon follows the password visibility
                viewModelPasswordVisibleRoidiconsDrawableEyeIcon = viewModelPasswordVisibleValue ?
                        R.drawable.login_visible_password
                        : R.drawable.login_gone_password;

                // The drawable is loaded with backIcon's context and later set on backIcon. For
                // example, passwordVisible true gives login_visible_password, and false or null
                // gives login_gone_password.
                roidiconsDrawableEyeIconAndroidDatabindingVisibleVmPasswordVisibleValueDrawableDrawableLoginVisiblePasswordDrawableLoginGonePassword = AppCompatResources.getDrawable(backIcon.getContext(), viewModelPasswordVisibleRoidiconsDrawableEyeIcon);
            }
            // The listener and watchers are plain fields, not LiveData, so they are reread only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelClickListener = (clickListener == null) ? (clickListener = new LoginClickListener()) : clickListener;
                    // withViewModel returns this for a non-null view model, so the shared listener
                    // now forwards to the current one.
                    viewModelClickListener = viewModelClickListener.withViewModel(viewModel);
                    // read viewModel.passwordWatcher
                    viewModelPasswordWatcher = viewModel.passwordWatcher;
                    // read viewModel.accountWatcher
                    viewModelAccountWatcher = viewModel.accountWatcher;
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clearPasswordVisible
                    viewModelClearedPasswordVisible = viewModel.clearPasswordVisible;
                }
                updateLiveDataRegistration(3, viewModelClearedPasswordVisible);

                // As with clearAccountVisible, the Integer is used directly as a View visibility
                // value; null gives 0.
                viewModelClearedPasswordVisibleValue = ViewDataBinding.safeUnbox(viewModelClearedPasswordVisible != null ? (Integer) viewModelClearedPasswordVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountText
                    viewModelAccountText = viewModel.accountText;
                }
                updateLiveDataRegistration(4, viewModelAccountText);

                if (viewModelAccountText != null) {
                    viewModelAccountTextValue = (String) viewModelAccountText.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginEnabled
                    viewModelLoginEnabled = viewModel.loginEnabled;
                }
                updateLiveDataRegistration(5, viewModelLoginEnabled);

                // null unboxes to false, which selects color_C8CACF and disables the button.
                viewModelLoginEnabledValue = ViewDataBinding.safeUnbox(viewModelLoginEnabled != null ? (Boolean) viewModelLoginEnabled.getValue() : null);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelLoginEnabledValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // submit button color follows viewModel.loginEnabled
                viewModelLoginEnabledR = viewModelLoginEnabledValue ?
                        R.color.color_main_blue
                        : R.color.color_C8CACF;

                // Turns the colour resource id into an ARGB int, using submitButton's context.
                viewModelLoginEnabledRed = getColorFromResource(submitButton, viewModelLoginEnabledR);
            }
        }
        // With a null view model the listener is still null here, so every one of these views gets
        // a null click listener.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.obtavel.android.util.BindingAdapters.bindTextWatcher(this.accountInput, viewModelAccountWatcher);

            this.clearIcon.setOnClickListener(viewModelClickListener);

            this.eyeIcon.setOnClickListener(viewModelClickListener);

            this.loginButtonText.setOnClickListener(viewModelClickListener);

            com.obtavel.android.util.BindingAdapters.bindTextWatcher(this.passwordEdit, viewModelPasswordWatcher);
            this.forgotPasswordText.setOnClickListener(viewModelClickListener);
            this.submitButton.setOnClickListener(viewModelClickListener);
            this.backIcon.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, viewModelAccountTextValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.clearIcon.setVisibility(viewModelClearAccountVisibleValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.eyeIcon.setVisibility(viewModelClearedPasswordVisibleValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Masking and the eye drawable come from the same Boolean, so they change together.
            com.obtavel.android.util.BindingAdapters.bindVisiblePassword(this.passwordEdit, viewModelPasswordVisibleValue);
            ImageViewBindingAdapter.setImageDrawable(this.backIcon, roidiconsDrawableEyeIconAndroidDatabindingVisibleVmPasswordVisibleValueDrawableDrawableLoginVisiblePasswordDrawableLoginGonePassword);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordTextValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Background colour and enabled state are both taken from loginEnabled in the same
            // pass.
            this.submitButton.setBackgroundColor(viewModelLoginEnabledRed);
            this.submitButton.setEnabled(viewModelLoginEnabledValue);
        }
    }

    /**
     * True while any bit is set, including right after construction (0x80) or setViewModel (0x40).
     */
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
    public void setViewModel(@Nullable AccountLogInViewModel viewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // view model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // 73 is the same variable id that setVariable accepts.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: every mask includes 0x80, so the other bits are redundant and the
            // next pass refreshes everything.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id given to updateLiveDataRegistration: 0 clearAccountVisible,
        // 1 passwordText, 2 passwordVisible, 3 clearPasswordVisible, 4 accountText, 5
        // loginEnabled. Each case sets the matching bit 1 << id. Any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelType((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelClearable((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelCode((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelPasswordVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 73 is handled. A false return tells the caller this binding has no such
        // variable.
        if (73 == variableId) {
            setViewModel((AccountLogInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * One listener shared by every clickable view; it passes the clicked view on to the view
     * model's onClick.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener {
        private AccountLogInViewModel value;

        public AccountLogInBinding.LoginClickListener withViewModel(AccountLogInViewModel value) {
            this.value = value;
            // Returns null for a null view model, so it can be passed to setOnClickListener to
            // clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on withViewModel having set a non-null value before the listener was
            // attached.
            this.value.onClick(arg0);
        }
    }
}
