/*
 * Binds AssociationBTViewModel to a screen with an included header, an edit field, images and a
 * submit text. It observes five LiveData fields of the model: imageVisibility,
 * placeholderVisibility, screenshotPath, submitEnabled and accountName. Each source owns a bit in
 * mDirtyFlags. The view model itself owns flag 0x40, and a full invalidation owns flag 0x80.
 * onFieldChange and setViewModel set those bits. executeBindings takes a snapshot of the bits,
 * reads only the sources whose masks match, then writes only the affected views, and finishes by
 * running the header binding. Click handling goes through four small reusable listener classes
 * that forward each click to a view-model method.
 */
package com.obtavel.android.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.personal.vm.AssociationBTViewModel;

public class AssociationBinding extends UserCreatorAssociationBinding  {
    /**
     * Eleven binding slots. The view in slot 1 includes header_layout_binding, whose binding fills
     * slot 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"header_layout_binding"},
            new int[] {10},
            new int[] {R.layout.header_layout_binding});
        // No views are looked up by id, so every slot comes from a binding tag.
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final LinearLayout mLinearBottom;
    @androidx.annotation.NonNull
    private final RelativeLayout mRelativeRoot;
    @androidx.annotation.NonNull
    private final LinearLayout mLinearTop;
    @androidx.annotation.NonNull
    private final EditText mEditText;
    @androidx.annotation.NonNull
    private final TextView mTitleView;
    /**
     * Each listener field starts null and is created on the first pass that has the view model.
     * Later passes reuse the same instance and repoint it at the current view model.
     */
    @androidx.annotation.Nullable
    private AssociationBinding.ViewModelClickListenerL mListenerL;
    @androidx.annotation.Nullable
    private AssociationBinding.ViewModelClickListenerR mListenerR;
    @androidx.annotation.Nullable
    private AssociationBinding.ViewModelClickListenerP mListenerP;
    @androidx.annotation.Nullable
    private AssociationBinding.ViewModelClickListenerN mListenerN;


    /**
     * mapBindings walks root and fills an 11-slot array from the binding tags, including the
     * header binding in slot 10. The private constructor then casts each slot to its view type.
     */
    public AssociationBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AssociationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 6 matches the six slot ids, 0 to 5, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 6
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[7]
            , (com.obtavel.android.databinding.HeaderLayoutBinding) bindings[10]
            , (EditText) bindings[2]
            , (TextView) bindings[9]
            , (ImageView) bindings[4]
            );
        // mapBindings found these views by their binding tags. Once the views are held in fields,
        // the tags are cleared.
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        // Registers the header binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        this.accountEdit.setTag(null);
        this.mRelativeRoot = (RelativeLayout) bindings[0];
        this.mRelativeRoot.setTag(null);
        this.mLinearBottom = (LinearLayout)bindings[6];
        this.mLinearBottom.setTag(null);
        this.mLinearTop = (LinearLayout)bindings[1];
        this.mLinearTop.setTag(null);
        this.mEditText = (EditText) bindings[3];
        this.mEditText.setTag(null);
        this.mTitleView = (TextView) bindings[8];
        this.mTitleView.setTag(null);
        this.submitText.setTag(null);
        this.clearImage.setTag(null);
        // Stores this binding on the root view so that a later bind call on that root finds it.
        setRootTag(root);
        // Schedules the first full pass before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 0x80 alone triggers a full pass, because every block mask in executeBindings
        // includes it. The header binding keeps its own flags, so it is invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the header binding still has
        // pending bindings. The flags are read under the same lock that writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only variable id 73 is accepted, and it is routed to setViewModel. Any other id returns
        // false and changes nothing. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((AssociationBTViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable AssociationBTViewModel ViewModel) {
        // Flag 0x40 is in every block mask, so a new model, or null, re-registers all LiveData,
        // rebuilds the listeners and rewrites every bound view. requestRebind only schedules the
        // pass and does not run it now.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the header binding's LiveData follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    // a field id of 0 stands for a change of the whole observed object
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is imageVisibility, 1 is
        // placeholderVisibility, 2 is screenshotPath, 4 is submitEnabled and 5 is accountName.
        // Case 3 treats the object as the header binding. Any other slot returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTab((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHeader((com.obtavel.android.databinding.HeaderLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVisible, int fieldId) {
        // Each handler here sets one dirty bit and returns true only when fieldId is 0. Any other
        // field id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTab(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.obtavel.android.databinding.HeaderLayoutBinding Header, int fieldId) {
        // Flag 0x8 matches no block mask in executeBindings. Returning true still lets a pass run,
        // and that pass reaches executeBindingsOn(toolbar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every block below sees the same instance
        // even if setViewModel runs during the pass.
        AssociationBTViewModel viewModel = this.viewModel;
        LiveData<java.lang.Integer> viewModelVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = 0;
        LiveData<java.lang.Integer> viewModelTab = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTabGet = 0;
        LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        LiveData<java.lang.Boolean> viewModelSubmitEnable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnableGet = false;
        int viewModelSubmitEnableAndroidColorColor_cccccc = 0;
        LiveData<java.lang.String> viewModelAccountName = null;
        java.lang.String viewModelAccountNameGet = null;
        TextWatcher viewModelHomepageWatcher = null;
        AssociationBinding.ViewModelClickListenerL viewModelRequestStoragePermissionAndroidViewViewOnClickListener = null;
        AssociationBinding.ViewModelClickListenerR viewModelOnSubmitClickAndroidViewViewOnClickListener = null;
        AssociationBinding.ViewModelClickListenerP viewModelOpenAgreementAndroidViewViewOnClickListener = null;
        AssociationBinding.ViewModelClickListenerN viewModelResetAndroidViewViewOnClickListener = null;

        // 0xf7 covers every bit except 0x8, so a change that touches only the header skips all the
        // reads below.
        if ((dirtyFlags & 0xf7L) != 0) {


            // Runs when imageVisibility changed (0x1), the model changed (0x40) or everything was
            // invalidated (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.visible
                        viewModelVisible = viewModel.imageVisibility;
                    }
                    // With a null view model this registers null for slot 0, which drops the
                    // observer on the previous LiveData.
                    updateLiveDataRegistration(0, viewModelVisible);

                    // read ViewModel.visible.getValue(), 0 when missing
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
            }
            // The listeners and the text watcher depend only on the model instance, so only 0x40
            // or 0x80 rebuilds them. With a null model all five stay null and are cleared from the
            // views below.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.requestStoragePermission(android.view.View)
                        viewModelRequestStoragePermissionAndroidViewViewOnClickListener = (((mListenerL == null) ? (mListenerL = new AssociationBinding.ViewModelClickListenerL()) : mListenerL).setViewModel(viewModel));
                        // read ViewModel.homepageWatcher
                        viewModelHomepageWatcher = viewModel.homepageWatcher;
                        // read ViewModel.onSubmitClick(android.view.View)
                        viewModelOnSubmitClickAndroidViewViewOnClickListener = (((mListenerR == null) ? (mListenerR = new AssociationBinding.ViewModelClickListenerR()) : mListenerR).setViewModel(viewModel));
                        // read ViewModel.openAgreement(android.view.View)
                        viewModelOpenAgreementAndroidViewViewOnClickListener = (((mListenerP == null) ? (mListenerP = new AssociationBinding.ViewModelClickListenerP()) : mListenerP).setViewModel(viewModel));
                        // read ViewModel.reset(android.view.View)
                        viewModelResetAndroidViewViewOnClickListener = (((mListenerN == null) ? (mListenerN = new AssociationBinding.ViewModelClickListenerN()) : mListenerN).setViewModel(viewModel));
                    }
            }
            // Example: placeholderVisibility emits a value and sets 0x2. Since 0x2 & 0xc2 is
            // nonzero, this block runs. Since 0x2 & 0xc1 is zero, the imageVisibility block is
            // skipped.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.tab
                        viewModelTab = viewModel.placeholderVisibility;
                    }
                    updateLiveDataRegistration(1, viewModelTab);

                    // read ViewModel.tab.getValue(), 0 when missing
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTabGet = ViewDataBinding.safeUnbox(viewModelTab != null ? viewModelTab.getValue() : null);
            }
            // screenshotPath is observed in slot 2. Its value, or null when the LiveData or its
            // value is absent, goes to the image loader below.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.screenshotPath;
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            // One unboxed boolean from submitEnabled drives two outputs on submitText: its enabled
            // state and the background color chosen just below.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.submitEnable
                        viewModelSubmitEnable = viewModel.submitEnabled;
                    }
                    updateLiveDataRegistration(4, viewModelSubmitEnable);

                    // read ViewModel.submitEnable.getValue(), false when missing
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnableGet = ViewDataBinding.safeUnbox(viewModelSubmitEnable != null ? viewModelSubmitEnable.getValue() : null);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnableGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewModel.submitEnable.getValue() ? @color/color_0888f5 : @color/color_cccccc
                    viewModelSubmitEnableAndroidColorColor_cccccc = androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnableGet ? 
                        ViewDataBinding.getColorFromResource(submitText, R.color.color_0888f5) : 
                        ViewDataBinding.getColorFromResource(submitText, R.color.color_cccccc);
            }
            // accountName is observed in slot 5. If the model, the LiveData or its value is null,
            // null is passed on to setText.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.accountName
                        viewModelAccountName = viewModel.accountName;
                    }
                    updateLiveDataRegistration(5, viewModelAccountName);


                    if (viewModelAccountName != null) {
                        // read ViewModel.accountName.getValue()
                        viewModelAccountNameGet = viewModelAccountName.getValue();
                    }
            }
        }
        // A missing placeholderVisibility value unboxes to 0, which View treats as VISIBLE.
        // rootLayout is therefore shown unless a value says otherwise.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.rootLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTabGet);
        }
        // Click on backImage goes to reset, on mLinearBottom to requestStoragePermission, on
        // mTitleView to openAgreement and on submitText to onSubmitClick. homepageWatcher is
        // attached to mEditText through the app's BindingAdapters helper.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.backImage.setOnClickListener(viewModelResetAndroidViewViewOnClickListener);
            com.obtavel.android.util.BindingAdapters.bindTextWatcher(this.mEditText, viewModelHomepageWatcher);
            this.mLinearBottom.setOnClickListener(viewModelRequestStoragePermissionAndroidViewViewOnClickListener);
            this.mTitleView.setOnClickListener(viewModelOpenAgreementAndroidViewViewOnClickListener);
            this.submitText.setOnClickListener(viewModelOnSubmitClickAndroidViewViewOnClickListener);
        }
        // Same unboxing rule as above: with no value, backImage gets visibility 0, which is
        // VISIBLE.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.backImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.accountEdit, viewModelAccountNameGet);
        }
        // The color int is wrapped in a drawable for the background, and the enabled state comes
        // from the same boolean, so the look and the state come from one value.
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewBindingAdapter.setBackground(this.submitText, Converters.convertColorToDrawable(viewModelSubmitEnableAndroidColorColor_cccccc));
            this.submitText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnableGet);
        }
        // The image reloads only when screenshotPath, the model or the full-invalidation bit is
        // set, so other updates do not restart loading.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundedCornerImage(this.clearImage, viewModelTitleGet);
        }
        // Runs the header binding's pending work on every pass, whatever flags were set here.
        executeBindingsOn(toolbar);
    }
    /**
     * Forwards clicks to requestStoragePermission on the held model. setViewModel returns null for
     * a null model, so the binding then installs no listener instead of one holding null.
     */
    public static class ViewModelClickListenerL implements android.view.View.OnClickListener{
        private AssociationBTViewModel value;
        public ViewModelClickListenerL setViewModel(AssociationBTViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.requestStoragePermission(arg0); 
        }
    }
    /**
     * Same pattern as the other listeners, forwarding to reset.
     */
    public static class ViewModelClickListenerN implements android.view.View.OnClickListener{
        private AssociationBTViewModel value;
        public ViewModelClickListenerN setViewModel(AssociationBTViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.reset(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to openAgreement.
     */
    public static class ViewModelClickListenerP implements android.view.View.OnClickListener{
        private AssociationBTViewModel value;
        public ViewModelClickListenerP setViewModel(AssociationBTViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAgreement(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onSubmitClick.
     */
    public static class ViewModelClickListenerR implements android.view.View.OnClickListener{
        private AssociationBTViewModel value;
        public ViewModelClickListenerR setViewModel(AssociationBTViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.tab
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): header
        flag 4 (0x10L): viewModel.submitEnable
        flag 5 (0x20L): viewModel.accountName
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnable.getValue()) ? @color/color_0888f5 : @color/color_cccccc
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnable.getValue()) ? @color/color_0888f5 : @color/color_cccccc
    flag mapping end*/
}
