/*
 * Connects a profile-editing screen to a LogInGuideEditInfoViewModel. setViewModel and changes in
 * three LiveData fields set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, reads only the inputs whose bits are set, and writes the matching views.
 * The value of isMale picks the backgrounds of clearIcon and indicatorIcon, nickname fills
 * nicknameInput and birthday fills tv2. The view model's onClick and selectBuyTime reach five
 * views through two cached listener objects. Each LiveData is observed under a fixed local slot (0
 * isMale, 1 nickname, 2 birthday), which onFieldChange maps back to its flag bit.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class LoginGuideEditInfoBinding extends com.obtavel.android.databinding.LoginGuideEditInfoFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 8 to 15 take views that have no binding expression. Slots 1 to 7 are the views
        // whose tags are cleared in the constructor, and slot 0 is the root, which is why
        // mapBindings is asked for 16 entries.
        sViewsWithIds.put(com.obtavel.android.R.id.avatar_layout, 8);
        sViewsWithIds.put(com.obtavel.android.R.id.avatar, 9);
        sViewsWithIds.put(com.obtavel.android.R.id.sex, 10);
        sViewsWithIds.put(com.obtavel.android.R.id.sex_layout, 11);
        sViewsWithIds.put(com.obtavel.android.R.id.space, 12);
        sViewsWithIds.put(com.obtavel.android.R.id.birthday_tip, 13);
        sViewsWithIds.put(com.obtavel.android.R.id.more, 14);
        sViewsWithIds.put(com.obtavel.android.R.id.autograph, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout14;
    @NonNull
    private final android.widget.TextView tv2;
    // listeners
    private viewModelAndroidViewViewOnClickAndroidViewView viewModelAndroidViewViewOnClickAndroidViewViewOnClickListener;
    private viewModelBuyTimeAndroidViewView buyTimeViewModelAndroidViewViewOnClickListener;

    public LoginGuideEditInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoginGuideEditInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the local ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[8]
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.nicknameLayout.setTag(null);
        this.clearIcon.setTag(null);
        this.nicknameInput.setTag(null);
        this.submitLayout.setTag(null);
        this.indicatorIcon.setTag(null);
        this.rootLayout14 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout14.setTag(null);
        this.tv2 = (android.widget.TextView) bindings[5];
        this.tv2.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Starts with only bit 4 (0x10) set. Every mask tested in executeBindings contains 0x10,
        // so the first pass writes all views even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 73 is the id of the viewModel variable, the same one passed to notifyPropertyChanged.
        // For any other id the method returns false and nothing changes.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.login.vm.LogInGuideEditInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.login.vm.LogInGuideEditInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is part of every mask tested in executeBindings. A new view model
            // therefore re-reads all three LiveData fields, re-registers them and re-points both
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class to schedule a rebind, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGender((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGender(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGender, int fieldId) {
        // Only a change of the whole value (BR._all) sets bit 0. Any other fieldId returns false
        // and leaves the flags as they were.
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared inside one lock. A change that arrives while this
            // pass runs therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGender = null;
        android.graphics.drawable.Drawable clearIconAndroidDrawableIclagingLoginGuideGirlUncheckEyeIconAndroidDrawableIclagingLoginGuideGirlCheckViewModelGenderGetValueBooleanTrueClearIconAndroidDrawableIclagingLoginGuideBodyCheckClearIconAndroidDrawableIclagingLoginGuideBodyUncheck = null;
        android.view.View.OnClickListener viewModelAndroidViewViewOnClickAndroidViewViewOnClickListener = null;
        com.obtavel.android.login.vm.LogInGuideEditInfoViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelGenderGetValue = null;
        java.lang.String viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle0 = null;
        boolean viewModelGenderGetValueBooleanJavaLangBooleanFalse = false;
        java.lang.String viewModelSubtitle = null;
        android.view.View.OnClickListener buyTimeViewModelAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle0 = null;
        android.graphics.drawable.Drawable eyeIconAndroidDrawableIclagingLoginGuideGirlUncheckEyeIconAndroidDrawableIclagingLoginGuideGirlCheckViewModelGenderGetValueBoolean = null;

        // 0x1f covers bits 0 to 4, the five inputs. When none of them is set there is nothing to
        // read, and every local keeps its null or false default.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines isMale (0x1), viewModel (0x8) and the initial bit (0x10). For example,
            // setViewModel alone gives 0x8, and 0x8 & 0x19 = 0x8, so both gender drawables are
            // recomputed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMale
                        viewModelGender = viewModel.isMale;
                    }
                    // Moves the slot 0 observer onto the current LiveData. With no view model, the
                    // null passed here drops the previous observation.
                    updateLiveDataRegistration(0, viewModelGender);


                    if (viewModelGender != null) {
                        // read viewModel.isMale.getValue()
                        viewModelGenderGetValue = viewModelGender.getValue();
                    }

                    // safeUnbox turns a null value into false, so an unset isMale is treated like
                    // false.
                    viewModelGenderGetValueBooleanJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGenderGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    // Bits 5 to 8 only record the branch taken on the local copy, and no later
                    // test in this method reads them. True gives indicatorIcon
                    // login_guide_girl_uncheck and clearIcon login_guide_body_check. False or null
                    // gives login_guide_girl_check and login_guide_body_uncheck.
                    if(viewModelGenderGetValueBooleanJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.isMale.getValue() ? login_guide_girl_uncheck : login_guide_girl_check
                    eyeIconAndroidDrawableIclagingLoginGuideGirlUncheckEyeIconAndroidDrawableIclagingLoginGuideGirlCheckViewModelGenderGetValueBoolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.indicatorIcon.getContext(), viewModelGenderGetValueBooleanJavaLangBooleanFalse ? R.drawable.login_guide_girl_uncheck : R.drawable.login_guide_girl_check);
                    // read viewModel.isMale.getValue() ? login_guide_body_check : login_guide_body_uncheck
                    clearIconAndroidDrawableIclagingLoginGuideGirlUncheckEyeIconAndroidDrawableIclagingLoginGuideGirlCheckViewModelGenderGetValueBooleanTrueClearIconAndroidDrawableIclagingLoginGuideBodyCheckClearIconAndroidDrawableIclagingLoginGuideBodyUncheck = viewModelGenderGetValueBooleanJavaLangBooleanFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.clearIcon.getContext(), R.drawable.login_guide_body_check) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.clearIcon.getContext(), R.drawable.login_guide_body_uncheck);
            }
            // 0x1a is nickname (0x2), viewModel and the initial bit. The nickname value ends up in
            // viewModelTitle, which is written to nicknameInput.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelTitle0 = viewModel.nickname;
                    }
                    updateLiveDataRegistration(1, viewModelTitle0);


                    if (viewModelTitle0 != null) {
                        // read viewModel.nickname.getValue()
                        viewModelTitle = viewModelTitle0.getValue();
                    }
            }
            // The listeners depend only on the view model, so this mask (0x18) has no LiveData
            // bit. With a null view model both listener locals stay null.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelAndroidViewViewOnClickAndroidViewViewOnClickListener = (((this.viewModelAndroidViewViewOnClickAndroidViewViewOnClickListener == null) ? (this.viewModelAndroidViewViewOnClickAndroidViewViewOnClickListener = new viewModelAndroidViewViewOnClickAndroidViewView()) : this.viewModelAndroidViewViewOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::selectBuyTime
                        buyTimeViewModelAndroidViewViewOnClickListener = (((this.buyTimeViewModelAndroidViewViewOnClickListener == null) ? (this.buyTimeViewModelAndroidViewViewOnClickListener = new viewModelBuyTimeAndroidViewView()) : this.buyTimeViewModelAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0x1c is birthday (0x4), viewModel and the initial bit. The value, held in
            // viewModelSubtitle, is written to tv2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelSubtitle0 = viewModel.birthday;
                    }
                    updateLiveDataRegistration(2, viewModelSubtitle0);


                    if (viewModelSubtitle0 != null) {
                        // read viewModel.birthday.getValue()
                        viewModelSubtitle = viewModelSubtitle0.getValue();
                    }
            }
        }
        // Each view is written under the same mask its inputs were read with, so a LiveData change
        // touches only its own views. For example, an isMale change sets 0x1, which passes the
        // 0x19 test but not 0x18, 0x1a or 0x1c.
        if ((dirtyFlags & 0x18L) != 0) {

            // nicknameLayout is the only view wired to selectBuyTime, and the other four share the
            // onClick listener. All five get null when there is no view model.
            this.nicknameLayout.setOnClickListener(buyTimeViewModelAndroidViewViewOnClickListener);
            this.clearIcon.setOnClickListener(viewModelAndroidViewViewOnClickAndroidViewViewOnClickListener);
            this.submitLayout.setOnClickListener(viewModelAndroidViewViewOnClickAndroidViewViewOnClickListener);
            this.indicatorIcon.setOnClickListener(viewModelAndroidViewViewOnClickAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(viewModelAndroidViewViewOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clearIcon, clearIconAndroidDrawableIclagingLoginGuideGirlUncheckEyeIconAndroidDrawableIclagingLoginGuideGirlCheckViewModelGenderGetValueBooleanTrueClearIconAndroidDrawableIclagingLoginGuideBodyCheckClearIconAndroidDrawableIclagingLoginGuideBodyUncheck);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.indicatorIcon, eyeIconAndroidDrawableIclagingLoginGuideGirlUncheckEyeIconAndroidDrawableIclagingLoginGuideGirlCheckViewModelGenderGetValueBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With no view model or an unset nickname LiveData, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameInput, viewModelTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, viewModelSubtitle);
        }
    }
    /**
     * One instance is kept per binding and re-pointed by setValue. setValue returns null for a
     * null view model, so no listener is installed in that case.
     */
    public static class viewModelAndroidViewViewOnClickAndroidViewView implements android.view.View.OnClickListener{
        private com.obtavel.android.login.vm.LogInGuideEditInfoViewModel value;
        public viewModelAndroidViewViewOnClickAndroidViewView setValue(com.obtavel.android.login.vm.LogInGuideEditInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model captured by the last setValue call.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Follows the same holder pattern as the class above, but forwards clicks to selectBuyTime
     * instead of onClick.
     */
    public static class viewModelBuyTimeAndroidViewView implements android.view.View.OnClickListener{
        private com.obtavel.android.login.vm.LogInGuideEditInfoViewModel value;
        public viewModelBuyTimeAndroidViewView setValue(com.obtavel.android.login.vm.LogInGuideEditInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectBuyTime(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMale
        flag 1 (0x2L): viewModel.nickname
        flag 2 (0x4L): viewModel.birthday
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isMale.getValue() is false
        flag 6 (0x40L): viewModel.isMale.getValue() is true
        flag 7 (0x80L): viewModel.isMale.getValue() is false
        flag 8 (0x100L): viewModel.isMale.getValue() is true
    flag mapping end*/
}
