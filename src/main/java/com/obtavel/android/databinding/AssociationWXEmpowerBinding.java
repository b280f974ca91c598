/*
 * Loads the image at the view model's qrcodeUrl into an image view, connects three clickable views
 * to the view model's onSaveClick, onRefreshClick and shareToWeChat, and drives an included header
 * binding. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then refreshes only the views
 * whose inputs changed. The qrcodeUrl LiveData is observed through slot 0, so its updates reach
 * onChangeViewModelTitle as bit 0x1. A lifecycle owner must be set before those updates arrive.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.personal.vm.AssociationWXEmpowerViewModel;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class AssociationWXEmpowerBinding extends UserCreatorAssociationWxEmpowerBinding {

    /**
     * The binding of header_layout_binding, included inside the root view at slot 0, goes into
     * slot 5 of the eight-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding tags are found by id: code_image fills slot 6 and tip fills slot 7, so
     * the super constructor receives them as bindings[6] and bindings[7].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"header_layout_binding"}, new int[]{5}, new int[]{R.layout.header_layout_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_image, 6);
        sViewsWithIds.put(R.id.tip, 7);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    private FirstClickListener mFirstClickListener;
    /**
     * Each listener field, mFirstClickListener included, is created on first use in
     * executeBindings and then re-pointed at the current view model through setValue, so later
     * passes reuse the same object.
     */
    private SecondClickListener mSecondClickListener;
    private ThirdClickListener mThirdClickListener;

    public AssociationWXEmpowerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the eight slots from view tags, sIncludes and
        // sViewsWithIds before the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AssociationWXEmpowerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for the qrcodeUrl LiveData and 1 for the header
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (RoundRelativeLayout) bindings[6]
                , (HeaderLayoutBinding) bindings[5]
                , (TextView) bindings[2]
                , (RoundTextView) bindings[4]
                , (RoundTextView) bindings[3]
                , (TextView) bindings[7]
        );
        // Makes the header a contained binding, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; the same is done for each bound view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.firstTextView.setTag(null);
        this.firstRoundText.setTag(null);
        this.secondRoundText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the flags to 0x8, which lies inside both masks tested in executeBindings, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 stands for a full rebind and already covers every other bit, so it replaces the
            // pending bits instead of adding to them.
            mDirtyFlags = 0x8L;
        }
        // The header keeps its own flags and must be invalidated separately.
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under; fieldId 0 means the whole
        // object changed rather than one property.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeHeaderBinding((HeaderLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(HeaderLayoutBinding HeaderBinding, int fieldId) {
        // Bit 0x2 appears in neither the 0xd nor the 0xc mask in executeBindings, so a header
        // change only marks this binding pending, and executeBindingsOn refreshes the header's own
        // views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to the header so that its LiveData observers use the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 73 is the id setViewModel passes to notifyPropertyChanged; any other id is refused with
        // false.
        if (73 == variableId) {
            setViewModel((AssociationWXEmpowerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a change arriving during this pass sets
            // fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        AssociationWXEmpowerViewModel viewModel = mViewModel;
        FirstClickListener viewModelOnSaveClickAndroidViewViewOnClickListener = null;
        SecondClickListener viewModelShareToWeChatAndroidViewViewOnClickListener = null;
        ThirdClickListener viewModelOnRefreshClickAndroidViewViewOnClickListener = null;

        // 0xd combines qrcodeUrl 0x1, viewModel 0x4 and full rebind 0x8. When only the LiveData
        // changes, dirtyFlags is 0x1. This block runs, but 0x1 & 0xc is 0, so the click listeners
        // are left untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                // With a null view model the three listener locals stay null, and the views below
                // then have their click listeners removed.
                if (viewModel != null) {
                    // read viewModel::onSaveClick
                    viewModelOnSaveClickAndroidViewViewOnClickListener = (((mFirstClickListener == null) ? (mFirstClickListener = new FirstClickListener()) : mFirstClickListener).setValue(viewModel));
                    // read viewModel::shareToWeChat
                    viewModelShareToWeChatAndroidViewViewOnClickListener = (((mSecondClickListener == null) ? (mSecondClickListener = new SecondClickListener()) : mSecondClickListener).setValue(viewModel));
                    // read viewModel::onRefreshClick
                    viewModelOnRefreshClickAndroidViewViewOnClickListener = (((mThirdClickListener == null) ? (mThirdClickListener = new ThirdClickListener()) : mThirdClickListener).setValue(viewModel));
                }
            }


            LiveData<String> viewModelTitle = null;
            if (viewModel != null) {
                // read viewModel.qrcodeUrl
                viewModelTitle = viewModel.qrcodeUrl;
            }
            // Registers slot 0 on the current view model's qrcodeUrl, replacing any earlier
            // registration in that slot, so a new view model's LiveData takes over.
            updateLiveDataRegistration(0, viewModelTitle);

            // read viewModel.qrcodeUrl.getValue()
            viewModelTitleGet = viewModelTitle != null ? viewModelTitle.getValue() : null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.firstTextView.setOnClickListener(viewModelOnSaveClickAndroidViewViewOnClickListener);
            this.firstRoundText.setOnClickListener(viewModelOnRefreshClickAndroidViewViewOnClickListener);
            this.secondRoundText.setOnClickListener(viewModelShareToWeChatAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Tested with the same bits as the read above, so viewModelTitleGet is the value just
            // read; it is null when the view model, its LiveData or the held value is null.
            ImageBindingAdapter.loadImage(this.mboundView1, viewModelTitleGet);
        }
        // Runs the header's pending bindings within the same pass.
        executeBindingsOn(this.headerLayout);
    }

    // Listener Stub Implementations
    public static class FirstClickListener implements View.OnClickListener {
        /**
         * onClick dereferences this field without a check; executeBindings attaches the listener
         * only after setValue received a non-null view model.
         */
        private AssociationWXEmpowerViewModel mViewModel;

        public FirstClickListener setValue(AssociationWXEmpowerViewModel value) {
            this.mViewModel = value;
            // Returning null for a null view model lets the result go straight to
            // setOnClickListener, where it removes the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onSaveClick(arg0);
        }
    }

    public static class SecondClickListener implements View.OnClickListener {
        private AssociationWXEmpowerViewModel mViewModel;

        public SecondClickListener setValue(AssociationWXEmpowerViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.shareToWeChat(arg0);
        }
    }

    public static class ThirdClickListener implements View.OnClickListener {
        private AssociationWXEmpowerViewModel mViewModel;

        public ThirdClickListener setValue(AssociationWXEmpowerViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onRefreshClick(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.qrcodeUrl
        flag 1 (0x2L): includedBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public void setViewModel(@Nullable AssociationWXEmpowerViewModel ViewModel) {
        // Bit 0x4 lies in both the listener mask and the qrcodeUrl mask, so a new view model
        // rewires the clicks and reloads the image.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
}
