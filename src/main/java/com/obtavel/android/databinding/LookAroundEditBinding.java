/*
 * Connects an edit screen layout to LookAroundEditViewModel. LiveData fields of the model drive
 * the search input text, the title text, and the submit button's enabled state, text colour,
 * background and clicks. Text typed into the search input flows back into contentText. Bits in
 * dirtyFlags record which inputs changed: setViewModel, the LiveData change handlers and
 * invalidateAll set bits and request a rebind. executeBindings later consumes those bits and
 * touches only the views they cover. The included header layout binding is kept in step by
 * forwarding invalidation, the lifecycle owner and each binding pass to it.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

public class LookAroundEditBinding extends LookAroundEditActivityBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleView;
    // listeners
    private PrimaryClickListener primaryListener;
    /**
     * Both listener fields are created lazily in executeBindings and reused afterwards. Only their
     * target view model is swapped, so a rebind does not allocate new listeners.
     */
    private SecondaryClickListener secondaryListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textCallback = new androidx.databinding.InverseBindingListener() {
        // Runs when the search input's text changes and copies that text into
        // viewModel.contentText. It does nothing if the view model or that LiveData is null.
        // Writing the LiveData notifies the observer registered as local field 0, which marks 0x1
        // and rebinds the input with the value just written.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentText.getValue()
            String viewModelContentTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtavel.android.lookAround.vm.LookAroundEditViewModel viewModel = LookAroundEditBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                androidx.lifecycle.MutableLiveData<java.lang.String> contentText1 = viewModel.contentText;

                // The same flag serves as a combined guard: it stays true only when both the model
                // and its contentText exist.
                if (contentText1 == null) {
                    viewModelJavaLangObjectNull = false;
                }
                if (viewModelJavaLangObjectNull) {

                    contentText1.setValue(viewModelContentTextGet);
                }
            }
        }
    };
    // end Inverse Binding Event Handlers

    private long dirtyFlags = -1;

    static {
        // There are nine mapped slots: 0 is the root, 1 to 4 are tagged views, 5 is the included
        // header layout, and 6 to 8 are the views found by id. The include is registered under the
        // root at slot 5 together with its layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                0,
                new java.lang.String[]{"header_layout_binding"},
                new int[]{5},
                new int[]{com.obtavel.android.R.layout.header_layout_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obtavel.android.R.id.recyclerView, 6);
        sViewsWithIds.put(com.obtavel.android.R.id.product1, 7);
        sViewsWithIds.put(com.obtavel.android.R.id.product2, 8);
    }

    public LookAroundEditBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LookAroundEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are declared, matching ids 0 to 4 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5
                , (android.widget.EditText) bindings[1]
                , (com.obtavel.android.databinding.HeaderLayoutBinding) bindings[5]
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.obtavel.image.view.SwiptRecyclerView) bindings[6]
        );
        this.searchInput.setTag(null);
        // Links the included header binding to this one as its containing binding.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.submitButton.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x40. This value therefore forces all
            // views to rebind and reinstalls the text watcher; the header binding is invalidated
            // as well.
            dirtyFlags = 0x40L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header binding also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 73 is the id of the viewModel variable
        if (73 == variableId) {
            setViewModel((com.obtavel.android.lookAround.vm.LookAroundEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.lookAround.vm.LookAroundEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of each view-model mask (0x61, 0x60, 0x64, 0x68, 0x70) but is not 0x40.
            // A new model therefore re-reads every LiveData and re-registers the observers, but
            // does not reinstall the text watcher.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration in executeBindings:
        // 0 is contentText, 2 is buttonEnabled, 3 is buttonColor and 4 is actionText. Each handler
        // sets its own dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeHeaderBinding((com.obtavel.android.databinding.HeaderLayoutBinding) object, fieldId);
            case 2:
                return onChangeEnabledData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeSubtitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeHintData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNameData(androidx.lifecycle.MutableLiveData<java.lang.String> NameData, int fieldId) {
        // LiveData changes arrive with BR._all, and any other field id returns false and leaves
        // the flags alone. Marking 0x1 makes the next pass re-read contentText and reset the
        // search input text.
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(com.obtavel.android.databinding.HeaderLayoutBinding HeaderBinding, int fieldId) {
        // No mask in executeBindings tests 0x2. The header is refreshed instead by
        // executeBindingsOn at the end of every pass.
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnabledData, int fieldId) {
        // Field 2 is buttonEnabled. 0x4 drives the submit button's enabled state and text colour.
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleData(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleData, int fieldId) {
        // Field 3 is registered for buttonColor, so its changes land here and set 0x8, which
        // drives the submit button's background.
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHintData(androidx.lifecycle.MutableLiveData<java.lang.String> HintData, int fieldId) {
        // Field 4 is registered for actionText. 0x10 drives the title text.
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header binding gets the same owner, so its LiveData is observed under the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass then sets fresh bits for the next rebind instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obtavel.android.lookAround.vm.LookAroundEditViewModel viewModel = this.viewModel;
        java.lang.String viewModelContentTextE = null;
        java.lang.String viewModelButtonColorE = null;
        java.lang.String viewModelActionTextE = null;
        java.lang.Boolean viewModelButtonEnabledEBoolean = null;
        boolean viewModelButtonEnabledEBooleanTrue = false;
        int submitButtonTextColor = 0;
        SecondaryClickListener viewModelSubmitClickListener = null;
        PrimaryClickListener viewModelHintClickListener = null;
        LiveData<java.lang.String> viewModelContentText = null;
        LiveData<java.lang.Boolean> viewModelButtonEnabled = null;
        LiveData<java.lang.String> viewModelButtonColor = null;
        LiveData<java.lang.String> viewModelActionText = null;

        // 0x7d is the union of all data-reading masks. For example, a buttonEnabled change gives
        // flags 0x4, which enters here; only the 0x64 block then runs, leaving the text, listeners
        // and background untouched.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentText
                    viewModelContentText = viewModel.contentText;
                }
                // Registration runs even when the LiveData is null, so the observer follows the
                // current model. The value can still be null, in which case setText receives null.
                updateLiveDataRegistration(0, viewModelContentText);

                if (viewModelContentText != null) {
                    // read viewModel.contentText.getValue()
                    viewModelContentTextE = viewModelContentText.getValue();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                // With no view model, the listener locals stay null, so the click listeners are
                // cleared further down.
                if (viewModel != null) {
                    // read the cached hint click listener bound to viewModel
                    viewModelHintClickListener = (((this.primaryListener == null) ? (this.primaryListener = new PrimaryClickListener()) : this.primaryListener).setValue(viewModel));
                    // read the cached submit click listener bound to viewModel
                    viewModelSubmitClickListener = (((this.secondaryListener == null) ? (this.secondaryListener = new SecondaryClickListener()) : this.secondaryListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabled = viewModel.buttonEnabled;
                }
                updateLiveDataRegistration(2, viewModelButtonEnabled);

                // A null LiveData and a null value both become false after safeUnbox. That gives a
                // disabled button with color_999999 text, while true gives white text.
                if (viewModelButtonEnabled != null) {
                    // read viewModel.buttonEnabled.getValue()
                    viewModelButtonEnabledEBoolean = viewModelButtonEnabled.getValue();
                }
                // read safeUnbox(viewModel.buttonEnabled.getValue())
                viewModelButtonEnabledEBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledEBoolean);
                // The local copy gains 0x100 for true or 0x80 for false, matching the two colour
                // branches in the flag mapping.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelButtonEnabledEBooleanTrue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.buttonEnabled.getValue() ? @color/white : @color/color_999999
                submitButtonTextColor = getColorFromResource(this.submitButton, viewModelButtonEnabledEBooleanTrue ? com.obtavel.android.R.color.white : com.obtavel.android.R.color.color_999999);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonColor
                    viewModelButtonColor = viewModel.buttonColor;
                }
                // This registers field 3, which onFieldChange routes to onChangeSubtitleData.
                updateLiveDataRegistration(3, viewModelButtonColor);

                if (viewModelButtonColor != null) {
                    // read viewModel.buttonColor.getValue()
                    viewModelButtonColorE = viewModelButtonColor.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.actionText
                    viewModelActionText = viewModel.actionText;
                }
                updateLiveDataRegistration(4, viewModelActionText);

                if (viewModelActionText != null) {
                    // read viewModel.actionText.getValue()
                    viewModelActionTextE = viewModelActionText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // This runs for a content change (0x1), a new model (0x20) or a full refresh (0x40).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelContentTextE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher that feeds textCallback is installed only on a full refresh, such as the
            // first pass after construction.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textCallback);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelActionTextE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.submitButton.setEnabled(viewModelButtonEnabledEBooleanTrue);
            this.submitButton.setTextColor(submitButtonTextColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // headerLayout here is the RelativeLayout from slot 2, not the included header
            // binding. It receives the hint listener, while the submit button receives the submit
            // listener.
            this.submitButton.setOnClickListener(viewModelSubmitClickListener);
            this.headerLayout.setOnClickListener(viewModelHintClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.submitButton.setBackgroundColor(viewModelButtonColorE);
        }
        // The included header binding is bound on every pass, whatever flags were set.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations

    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.lookAround.vm.LookAroundEditViewModel value;

        /**
         * Returns null for a null model, so the result can be passed straight to
         * setOnClickListener to clear the listener.
         */
        public PrimaryClickListener setValue(com.obtavel.android.lookAround.vm.LookAroundEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onHintClick of the model set last. The listener is installed
            // only while that model is non-null.
            value.onHintClick(arg0);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.lookAround.vm.LookAroundEditViewModel value;

        public SecondaryClickListener setValue(com.obtavel.android.lookAround.vm.LookAroundEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onSubmitClick of the model set last.
            value.onSubmitClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.contentText
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): viewModel.buttonEnabled
        flag 3 (0x8L): viewModel.buttonColor
        flag 4 (0x10L): viewModel.actionText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.buttonEnabled.getValue() ? @color/white : @color/color_999999
        flag 8 (0x100L): viewModel.buttonEnabled.getValue() ? @color/white : @color/color_999999
    flag mapping end*/
    //end
}
