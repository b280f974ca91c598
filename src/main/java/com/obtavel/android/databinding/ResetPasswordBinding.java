/*
 * Binds a LinearLayout screen of inputs, labels, buttons and a header to a ResetPasswordViewModel,
 * pushing eleven LiveData values and the model's watchers, focus listeners and click routing into
 * the views. Each LiveData has a local field id from 0 to 10 and a matching dirty bit from 0x1 to
 * 0x400, setViewModel adds 0x800 and invalidateAll sets 0x1000. When an observed LiveData changes,
 * onFieldChange sets its bit, and executeBindings then takes and clears the flags. It rereads only
 * the values whose own bit or one of the two high bits is set, re-registers their observers and
 * writes them to the views. One ResetPasswordClickHandler is kept and pointed at the current
 * model, and four views share it.
 */
package com.obtavel.android.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.login.vm.ResetPasswordViewModel;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.widget.HeaderView;
import com.obtavel.android.widget.roundview.RoundTextView;

public class ResetPasswordBinding extends ResetPasswordActivityBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No resource-id map is supplied, so mapBindings fills all thirteen slots without one.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Forwards clicks to the model it was last given, so the same listener instance can be reused
     * across rebinds.
     */
    public static class ResetPasswordClickHandler implements View.OnClickListener{
        private ResetPasswordViewModel viewModel;
        public ResetPasswordClickHandler setListener(ResetPasswordViewModel viewModel) {
          this.viewModel = viewModel;
          // Returning null for a null model means the views receive a null listener instead of one
          // that points at no model.
          return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Clicks on clearButton, submitButton, hintText and toggleIcon all arrive here and are
            // passed to the model together with the clicked view.
            viewModel.onClick(arg0);
        }
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * These views are kept here instead of in the parent: the header from slot 1, the inputs from
     * slots 10 and 2, and the labels from slots 7 and 9.
     */
    @NonNull
    private final HeaderView header;
    @NonNull
    private final EditText passwordInput;
    @NonNull
    private final EditText accountInput;
    @NonNull
    private final TextView hintText2;
    @NonNull
    private final TextView errorText;
    /**
     * Created on the first pass that sees a non-null model, then reused for the life of the
     * binding.
     */
    private ResetPasswordClickHandler onClickListener;
    /**
     * All bits are set at first, so hasPendingBindings is true until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public ResetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root and 1 to 12 are the views passed to the parent or kept
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed LiveData fields, matching the local ids 0 to 10 that
        // onFieldChange switches on.
        super(bindingComponent, root, 11
            , (EditText) bindings[8]
            , (ImageView) bindings[3]
            , (RoundTextView) bindings[12]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (EditText) bindings[6]
            , (ImageView) bindings[11]
            );
        // Clears each view's tag after the view has been mapped; views given to the parent are
        // reached through the parent's fields.
        this.firstInput.setTag(null);
        this.clearButton.setTag(null);
        this.submitButton.setTag(null);
        this.secondInput.setTag(null);
        this.hintText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.header = (HeaderView) bindings[1];
        this.header.setTag(null);
        this.passwordInput = (EditText) bindings[10];
        this.passwordInput.setTag(null);
        this.accountInput = (EditText) bindings[2];
        this.accountInput.setTag(null);
        this.hintText2 = (TextView) bindings[7];
        this.hintText2.setTag(null);
        this.errorText = (TextView) bindings[9];
        this.errorText.setTag(null);
        this.thirdInput.setTag(null);
        this.toggleIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 falls inside every block mask in executeBindings, because each mask
                // includes 0x1800, so one invalidate forces every value to be reread and written.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
        
                // variable id of the view model
                case 73 :
                    setViewModel((ResetPasswordViewModel) variable);
                    break;
                    default:
                        variableSet = false;
            }
                return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x800 is also in every mask, so a new model refreshes all views and re-registers
            // all eleven observers against its LiveData.
            mDirtyFlags |= 0x800L;
        }
        // 73 is the same id that setVariable routes to this method.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id tells which LiveData fired, and the numbers match the registration calls in
        // executeBindings; for example, id 8 is passwordText, registered with
        // updateLiveDataRegistration(8, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelPasswordText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelErrorVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelLabelVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<String> ViewModelPhone, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, which asks for a rebind; any other id
        // returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<String> ViewModelAccount, int fieldId) {
        // Same pattern with bit 0x2, which rebinds thirdInput's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelButtonVisibility, int fieldId) {
        // Bit 0x4 drives clearButton's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<String> ViewModelHint, int fieldId) {
        // Bit 0x8 drives secondInput's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Bit 0x10 drives hintText's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        // Bit 0x20 drives firstInput's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        // Bit 0x40 drives both hintText's enabled state and its text color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<String> ViewModelCode, int fieldId) {
        // Bit 0x80 drives the image loaded into toggleIcon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordText(androidx.lifecycle.MutableLiveData<String> ViewModelPasswordText, int fieldId) {
        // Bit 0x100 drives passwordInput's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelErrorVisibility, int fieldId) {
        // Bit 0x200 drives errorText's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelLabelVisibility, int fieldId) {
        // Bit 0x400 drives hintText2's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPhoneGet = null;
        TextWatcher viewModelSecondInputWatcherGet = null;
        String viewModelAccountGet = null;
        ResetPasswordViewModel viewModel = this.viewModel;
        // These defaults are written only under the same mask that would have computed them, so a
        // skipped block never pushes its default into a view.
        int intViewModelButtonVisibilityGetValue = 0;
        TextWatcher viewModelPasswordWatcherGet = null;
        String viewModelHintGet = null;
        HeaderView.ClickListener viewModelHeaderClickGet = null;
        View.OnFocusChangeListener viewModelThirdFocusListenerGet = null;
        ResetPasswordClickHandler clickHandler = null;
        View.OnFocusChangeListener viewModelFirstFocusListenerGet = null;
        TextWatcher viewModelFirstWatcherGet = null;
        String viewModelTitleGet = null;
        String viewModelSubtitleGet = null;
        boolean viewModelEnabledGetValue = false;
        TextWatcher viewModelAccountWatcherGet = null;
        int viewModelLabelVisibilityGetValue = 0;
        int colorFromResourceHintTextAndroidColorColor_4BA7FFAndroidColorColor_afb3ba = 0;
        String viewModelPasswordTextGet = null;
        String viewModelCodeGet = null;
        TextWatcher viewModelThirdWatcherGet = null;
        int intViewModelErrorVisibilityGetValue = 0;

        // 0x1fff covers bits 0x1 through 0x1000, that is every field bit plus the model and
        // invalidate bits.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Example: a phone update sets only 0x1; 0x1 & 0x1801 is non-zero, so phone is reread,
            // while 0x1 & 0x1802 is zero, so the account block is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Keeps the observer for local id 0 on the current phone LiveData; with a null
                // model, null is passed and the registration is dropped.
                updateLiveDataRegistration(0, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = (String) viewModelPhone.getValue();
                }
            }
            // Watchers, focus listeners and the header click are plain fields, not LiveData, so
            // they are reread only when the model changes or everything is invalidated; with a
            // null model they all stay null.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                viewModelSecondInputWatcherGet = viewModel.secondInputWatcher;
                viewModelHeaderClickGet = viewModel.headerClick;
                viewModelThirdFocusListenerGet = viewModel.thirdFocusListener;
                viewModelPasswordWatcherGet = viewModel.passwordWatcher;
                viewModelFirstFocusListenerGet = viewModel.firstFocusListener;
                viewModelFirstWatcherGet = viewModel.firstWatcher;
                ResetPasswordClickHandler onClickListener = this.onClickListener;
                if (onClickListener == null) {
                    onClickListener = new ResetPasswordClickHandler();
                    this.onClickListener = onClickListener;
                }
                // Points the shared handler at the current model; clickHandler is null when the
                // model is null.
                clickHandler = onClickListener.setListener(viewModel);
                viewModelAccountWatcherGet = viewModel.accountWatcher;
                viewModelThirdWatcherGet = viewModel.thirdWatcher;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData viewModelAccount = null;
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                updateLiveDataRegistration(1, viewModelAccount);
                if (viewModelAccount != null) {
                    viewModelAccountGet = (String) viewModelAccount.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData viewModelButtonVisibility = null;
                if (viewModel != null) {
                    // read viewModel.buttonVisibility
                    viewModelButtonVisibility = viewModel.buttonVisibility;
                }
                updateLiveDataRegistration(2, viewModelButtonVisibility);
                // safeUnbox turns a missing LiveData or a null value into 0, which is
                // View.VISIBLE, so clearButton shows by default.
                intViewModelButtonVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelButtonVisibility != null ? (Integer) viewModelButtonVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData viewModelHint = null;
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                updateLiveDataRegistration(3, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintGet = (String) viewModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateLiveDataRegistration(5, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = (String) viewModelSubtitle.getValue();
                }
            }
            // Kept in a local because the same mask is tested again just below.
            long enabledFlags = dirtyFlags & 0x1840L;
            if (enabledFlags != 0) {
                LiveData viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.enabled;
                }
                updateLiveDataRegistration(6, viewModelEnabled);
                // A missing LiveData or a null value unboxes to false.
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null);
                if (enabledFlags != 0) {
                    dirtyFlags |= viewModelEnabledGetValue ? 0x4000L : 0x2000L;
                }
                // Example: enabled true picks color_4BA7FF, and false or null picks color_afb3ba;
                // the color is resolved here so the write below only applies it.
                colorFromResourceHintTextAndroidColorColor_4BA7FFAndroidColorColor_afb3ba = ViewDataBinding.getColorFromResource(this.hintText,
                        viewModelEnabledGetValue ? R.color.color_4BA7FF : R.color.color_afb3ba);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData viewModelCode = null;
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                updateLiveDataRegistration(7, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGet = (String) viewModelCode.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData viewModelPasswordText = null;
                if (viewModel != null) {
                    // read viewModel.passwordText
                    viewModelPasswordText = viewModel.passwordText;
                }
                updateLiveDataRegistration(8, viewModelPasswordText);
                if (viewModelPasswordText != null) {
                    viewModelPasswordTextGet = (String) viewModelPasswordText.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData viewModelErrorVisibility = null;
                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.errorVisibility;
                }
                updateLiveDataRegistration(9, viewModelErrorVisibility);
                // As with the other visibility values, null unboxes to 0 and errorText is shown.
                intViewModelErrorVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelErrorVisibility != null ? (Integer) viewModelErrorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData viewModelLabelVisibility = null;
                if (viewModel != null) {
                    // read viewModel.labelVisibility
                    viewModelLabelVisibility = viewModel.labelVisibility;
                }
                updateLiveDataRegistration(10, viewModelLabelVisibility);
                // Null again unboxes to 0, so hintText2 is shown until a value arrives.
                viewModelLabelVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLabelVisibility != null ? (Integer) viewModelLabelVisibility.getValue() : null);
            }
        }
        // Handlers are written only when the model changes or on invalidate, because they are not
        // observed; null handlers are passed on as they are.
        if ((dirtyFlags & 0x1800L) != 0) {
            BindingAdapters.bindFocusChangeListener(this.firstInput, viewModelFirstFocusListenerGet);
            BindingAdapters.bindTextWatcher(this.firstInput, viewModelFirstWatcherGet);
            this.clearButton.setOnClickListener(clickHandler);
            this.submitButton.setOnClickListener(clickHandler);
            BindingAdapters.bindTextWatcher(this.secondInput, viewModelSecondInputWatcherGet);
            this.hintText.setOnClickListener(clickHandler);
            BindingAdapters.bindHeadClick(this.header, viewModelHeaderClickGet);
            BindingAdapters.bindTextWatcher(this.passwordInput, viewModelPasswordWatcherGet);
            BindingAdapters.bindTextWatcher(this.accountInput, viewModelAccountWatcherGet);
            BindingAdapters.bindFocusChangeListener(this.thirdInput, viewModelThirdFocusListenerGet);
            BindingAdapters.bindTextWatcher(this.thirdInput, viewModelThirdWatcherGet);
            this.toggleIcon.setOnClickListener(clickHandler);
        }
        // Each write below uses the same mask as the block that read its value; firstInput shows
        // the subtitle value.
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The value comes from buttonVisibility as read above.
            this.clearButton.setVisibility(intViewModelButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // secondInput shows hint, hintText shows title, accountInput shows phone and
            // thirdInput shows account; these pairings come from the masks, not from the view
            // names.
            TextViewBindingAdapter.setText(this.secondInput, viewModelHintGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // The enabled state and the text color come from the same boolean, so whenever enabled
            // is false or null, hintText is disabled and drawn with color_afb3ba.
            this.hintText.setEnabled(viewModelEnabledGetValue);
            this.hintText.setTextColor(colorFromResourceHintTextAndroidColorColor_4BA7FFAndroidColorColor_afb3ba);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // passwordInput shows passwordText; a null value is passed on unchanged.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordTextGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // hintText2 follows labelVisibility and errorText follows errorVisibility, each under
            // its own bit.
            this.hintText2.setVisibility(viewModelLabelVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.errorText.setVisibility(intViewModelErrorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, viewModelAccountGet);
        }
        // Runs for a change to the code LiveData (bit 0x80), a new model or an invalidate.
        if ((dirtyFlags & 0x1880L) != 0) {
            // The code string, or null when there is no LiveData or no value, is handed to
            // ImageBindingAdapter.loadNormalImage for toggleIcon.
            ImageBindingAdapter.loadNormalImage(this.toggleIcon, viewModelCodeGet);
        }
    }
}
