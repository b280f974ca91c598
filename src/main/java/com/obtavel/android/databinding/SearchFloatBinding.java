/*
 * Keeps a floating search panel's views in step with a SearchFloatViewViewModel: seven LiveData
 * fields drive texts, a data status and several visibilities, and five click targets forward to
 * view-model methods. Each LiveData is observed in a slot from 0 to 6, and a change in slot n sets
 * dirty bit 1 << n. Replacing the view model sets 0x80, and invalidateAll sets 0x100. A pass of
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers only the
 * fields whose bits are set, and then writes only the views those values feed. The listener stubs
 * are built once per binding and pointed at each new view model.
 */
package com.obtavel.android.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.SearchFloatViewViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class SearchFloatBinding extends CsgFloatSearchViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 10 to 13, after slots 0 to 9, which are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.space_view, 10);
        sViewsWithIds.put(R.id.bootom_view, 11);
        sViewsWithIds.put(R.id.head_view, 12);
        sViewsWithIds.put(R.id.title, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView1, mboundView2, mboundView4 and mboundView8 are bound views that the parent
     * exposes no field for. Each gets a click listener, and mboundView4 also gets a visibility.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundTextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listener stubs
    private SearchFloatBinding.VoiceClickListener mVoiceClickListener;
    /**
     * Each stub is created on the first pass that has a non-null view model and is then reused,
     * re-pointed at whatever model is current.
     */
    private SearchFloatBinding.SearchClickListener mSearchClickListener;
    private SearchFloatBinding.BackClickListener mBackClickListener;
    private SearchFloatBinding.ClearClickListener mClearClickListener;
    private SearchFloatBinding.DataClickListener mDataClickListener;

    public SearchFloatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, indices 0 to 13, and index 0 is the root FloatViewGroup that
        // becomes floatParent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchFloatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 tells the parent how many observer slots to allocate, matching cases 0 to 6 in
        // onFieldChange. The array elements are cast in the order of the parent constructor's
        // parameters, so that order must match.
        super(bindingComponent, root, 7
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.obtavel.android.video.videoFloat.view.DragViewGroup) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.obtavel.android.view.DataStatusView) bindings[9]
            , (com.obtavel.android.video.videoFloat.view.FloatHeaderView) bindings[12]
            , (com.obtavel.android.video.videoFloat.view.FloatViewGroup) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (View) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // These views were located through the tags set in the layout, and clearing the tags
        // leaves each view's tag free afterwards.
        this.searchInput.setTag(null);
        this.parentView.setTag(null);
        this.dataStatuView.setTag(null);
        this.floatParent.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.obtavel.android.widget.roundview.RoundTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.searchList.setTag(null);
        this.cancelBtn.setTag(null);
        setRootTag(root);
        // Marks every binding stale, so the first pass writes all views even when no view model
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies inside every mask tested in executeBindings (0x181, 0x182, 0x184,
                // 0x188, 0x190, 0x1a0, 0x1c0 and 0x180), so the next pass refreshes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so pending work is simply a nonzero dirty mask.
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
        // Only id 73 is accepted, the same id that setViewModel announces. An object of the wrong
        // type for that id throws ClassCastException, and any other id returns false.
        if (73 == variableId) {
            setViewModel((SearchFloatViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchFloatViewViewModel ViewModel) {
        // Bit 0x80 makes every block in executeBindings re-read its field from the new model and
        // re-register the slot's observer, so observers on the old model's LiveData are replaced.
        // A null model leaves the views with null texts, zero visibilities and no click listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear about the new model before the rebind is scheduled.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones given to updateLiveDataRegistration in executeBindings, and
        // each handler sets bit 1 << slot; for example, slot 5, resultVisibility, sets 0x20.
        // Returning true reports that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onDataStatusVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onTitleTextChanged((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onHeadVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onDataStatusChanged((androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 5 :
                return onBottomVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onTopVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onDataStatusVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDataStatusVisible, int fieldId) {
        // Slot 0 holds dataStatusVisible, and bit 0x1 reruns only blocks whose mask contains it,
        // here the dataStatuView visibility. Any fieldId other than 0 marks nothing and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleTextChanged(androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelHighlightTip, int fieldId) {
        // Slot 1 holds highlightTip, and bit 0x2 refreshes only the cancelBtn text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword, int fieldId) {
        // Slot 2 holds keyword, and bit 0x4 refreshes only the searchInput text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHeadVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCloseVisibility, int fieldId) {
        // Slot 3 holds closeVisibility, and bit 0x8 refreshes only the parentView visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDataStatusChanged(androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status> viewModelDataStatuses, int fieldId) {
        // Slot 4 holds dataStatuses, and bit 0x10 reruns BindingAdapters.bindStatus on
        // dataStatuView.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBottomVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelResultVisibility, int fieldId) {
        // Slot 5 holds resultVisibility, and bit 0x20 updates the searchList and cancelBtn
        // visibilities together.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTopVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTipVisibility, int fieldId) {
        // Slot 6 holds tipVisibility, and bit 0x40 refreshes only the mboundView4 visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared as one step under the lock, so a change flagged after
        // this point sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works from a single model.
        SearchFloatViewViewModel viewModel = this.mViewModel;
        // Every local starts as null, zero or false, so a null model or a missing LiveData falls
        // through to these values. Each value is written to a view only under the same mask that
        // computed it.
        LiveData<java.lang.Integer> viewModelDataStatusVisible = null;
        LiveData<SpannableString> viewModelHighlightTip = null;
        LiveData<java.lang.String> viewModelKeyword = null;
        LiveData<java.lang.Integer> viewModelCloseVisibility = null;
        LiveData<DataStatusView.Status> viewModelDataStatuses = null;
        LiveData<java.lang.Integer> viewModelResultVisibility = null;
        LiveData<java.lang.Integer> viewModelTipVisibility = null;
        java.lang.Integer viewModelDataStatusVisibleGetValue = null;
        java.lang.Integer viewModelCloseVisibilityGetValue = null;
        java.lang.Integer viewModelResultVisibilityGetValue = null;
        java.lang.Integer viewModelTipVisibilityGetValue = null;
        SpannableString viewModelHighlightTipGetValue = null;
        java.lang.String viewModelKeywordGetValue = null;
        DataStatusView.Status viewModelDataStatusesGetValue = null;
        int viewModelDataStatusVisibleSafeUnbox = 0;
        int viewModelCloseVisibilitySafeUnbox = 0;
        int viewModelResultVisibilitySafeUnbox = 0;
        int viewModelTipVisibilitySafeUnbox = 0;
        boolean viewModelResultVisibilityIsZero = false;
        int resultListVisibility = 0;
        SearchFloatBinding.VoiceClickListener viewModelVoiceClick = null;
        SearchFloatBinding.BackClickListener viewModelBackClick = null;
        SearchFloatBinding.DataClickListener viewModelDataClick = null;
        SearchFloatBinding.SearchClickListener viewModelSearchClick = null;
        SearchFloatBinding.ClearClickListener viewModelClearClick = null;

        // 0x1ff covers bits 0 to 8, which are all the bits that can feed a value, so a pass with
        // only other bits set reads nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is dataStatusVisible's own bit 0x1 plus 0x80 for a new model and 0x100 for
            // invalidateAll, and every block below follows the same pattern with its own bit. For
            // example, a dirty value of 0x20 matches only 0x1a0 and skips this block.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataStatusVisible
                    viewModelDataStatusVisible = viewModel.dataStatusVisible;
                }
                // Registering is redone on every matching pass. Passing null when the model is
                // null drops the observer held in slot 0, so the old model's LiveData no longer
                // marks this binding dirty.
                updateLiveDataRegistration(0, viewModelDataStatusVisible);

                // A missing LiveData or a null value unboxes to 0 through safeUnbox, and 0 as a
                // visibility is View.VISIBLE, so the status view shows in that case.
                if (viewModelDataStatusVisible != null) {
                    // read viewModel.dataStatusVisible.getValue()
                    viewModelDataStatusVisibleGetValue = viewModelDataStatusVisible.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dataStatusVisible.getValue())
                viewModelDataStatusVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelDataStatusVisibleGetValue);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.highlightTip
                    viewModelHighlightTip = viewModel.highlightTip;
                }
                // Slot 1 tracks highlightTip. The SpannableString, which may be null, is kept as
                // is for the cancelBtn text.
                updateLiveDataRegistration(1, viewModelHighlightTip);

                if (viewModelHighlightTip != null) {
                    // read viewModel.highlightTip.getValue()
                    viewModelHighlightTipGetValue = viewModelHighlightTip.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.keyword;
                }
                // Slot 2 tracks keyword. When the model or the value is null, null is what the
                // text adapter receives for searchInput.
                updateLiveDataRegistration(2, viewModelKeyword);

                if (viewModelKeyword != null) {
                    // read viewModel.keyword.getValue()
                    viewModelKeywordGetValue = viewModelKeyword.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closeVisibility
                    viewModelCloseVisibility = viewModel.closeVisibility;
                }
                // closeVisibility goes straight to parentView.setVisibility, so its value is used
                // as a View visibility constant, and null becomes 0.
                updateLiveDataRegistration(3, viewModelCloseVisibility);

                if (viewModelCloseVisibility != null) {
                    // read viewModel.closeVisibility.getValue()
                    viewModelCloseVisibilityGetValue = viewModelCloseVisibility.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.closeVisibility.getValue())
                viewModelCloseVisibilitySafeUnbox = ViewDataBinding.safeUnbox(viewModelCloseVisibilityGetValue);
            }
            // The listeners depend only on the model itself, so only 0x80 or 0x100 rebuilds them.
            // With a null model all five stay null and the views lose their click handling.
            if ((dirtyFlags & 0x180L) != 0) {

                // Each stub is created on first use and re-aimed at the current model by setValue,
                // which returns the stub itself for a non-null model.
                if (viewModel != null) {
                    // read viewModel::onEmptyClick
                    viewModelVoiceClick = (((mVoiceClickListener == null) ? (mVoiceClickListener = new VoiceClickListener()) : mVoiceClickListener).setValue(viewModel));
                    // read viewModel::onSearchFocus
                    viewModelBackClick = (((mBackClickListener == null) ? (mBackClickListener = new BackClickListener()) : mBackClickListener).setValue(viewModel));
                    // read viewModel::onClearClick
                    viewModelDataClick = (((mDataClickListener == null) ? (mDataClickListener = new DataClickListener()) : mDataClickListener).setValue(viewModel));
                    // read viewModel::onCloseClick
                    viewModelSearchClick = (((mSearchClickListener == null) ? (mSearchClickListener = new SearchClickListener()) : mSearchClickListener).setValue(viewModel));
                    // read viewModel::onEditClick
                    viewModelClearClick = (((mClearClickListener == null) ? (mClearClickListener = new ClearClickListener()) : mClearClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataStatuses
                    viewModelDataStatuses = viewModel.dataStatuses;
                }
                // Slot 4 tracks dataStatuses, and its Status value, possibly null, is handed to
                // BindingAdapters.bindStatus.
                updateLiveDataRegistration(4, viewModelDataStatuses);

                if (viewModelDataStatuses != null) {
                    // read viewModel.dataStatuses.getValue()
                    viewModelDataStatusesGetValue = viewModelDataStatuses.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resultVisibility
                    viewModelResultVisibility = viewModel.resultVisibility;
                }
                // Slot 5 tracks resultVisibility. Its number sets cancelBtn directly, while
                // searchList gets the opposite.
                updateLiveDataRegistration(5, viewModelResultVisibility);

                if (viewModelResultVisibility != null) {
                    // read viewModel.resultVisibility.getValue()
                    viewModelResultVisibilityGetValue = viewModelResultVisibility.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.resultVisibility.getValue())
                viewModelResultVisibilitySafeUnbox = ViewDataBinding.safeUnbox(viewModelResultVisibilityGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.resultVisibility.getValue()) == 0
                viewModelResultVisibilityIsZero = viewModelResultVisibilitySafeUnbox == 0;
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelResultVisibilityIsZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // resultList is hidden whenever clearText gets the value 0 (VISIBLE)
                if (viewModelResultVisibilityIsZero) {
                    // For example, a resultVisibility of 0 (View.VISIBLE) or null makes cancelBtn
                    // VISIBLE and searchList GONE. A value of 8 (View.GONE) makes cancelBtn GONE
                    // and searchList VISIBLE. A value of 4 (INVISIBLE) also shows the list, since
                    // only 0 hides it.
                    resultListVisibility = View.GONE;
                } else {
                    resultListVisibility = View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tipVisibility
                    viewModelTipVisibility = viewModel.tipVisibility;
                }
                // Slot 6 tracks tipVisibility, which applies to mboundView4, the same view that
                // carries the DataClickListener.
                updateLiveDataRegistration(6, viewModelTipVisibility);

                if (viewModelTipVisibility != null) {
                    // read viewModel.tipVisibility.getValue()
                    viewModelTipVisibilityGetValue = viewModelTipVisibility.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tipVisibility.getValue())
                viewModelTipVisibilitySafeUnbox = ViewDataBinding.safeUnbox(viewModelTipVisibilityGetValue);
            }
        }
        // Writes use the same masks as the reads, so each view is touched only when a value it
        // shows was recomputed in this pass.
        if ((dirtyFlags & 0x184L) != 0) {
                // The text flows one way only: nothing here reads typed text back into keyword.
                TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGetValue);
            }
        if ((dirtyFlags & 0x188L) != 0) {
                this.parentView.setVisibility(viewModelCloseVisibilitySafeUnbox);
            }
        if ((dirtyFlags & 0x190L) != 0) {
                // The status and the visibility of dataStatuView come from separate fields. When
                // both change in one pass, bindStatus runs first and the setVisibility from
                // dataStatusVisible follows.
                BindingAdapters.bindStatus(this.dataStatuView, viewModelDataStatusesGetValue);
            }
        if ((dirtyFlags & 0x181L) != 0) {
                this.dataStatuView.setVisibility(viewModelDataStatusVisibleSafeUnbox);
            }
        if ((dirtyFlags & 0x180L) != 0) {
                // A null listener clears click handling on that view.
                this.mboundView1.setOnClickListener(viewModelBackClick);
                this.mboundView2.setOnClickListener(viewModelVoiceClick);
                this.mboundView4.setOnClickListener(viewModelDataClick);
                this.mboundView8.setOnClickListener(viewModelSearchClick);
                this.cancelBtn.setOnClickListener(viewModelClearClick);
            }
        if ((dirtyFlags & 0x1c0L) != 0) {
                // mboundView4's visibility follows tipVisibility, while its click target is
                // refreshed only with the model.
                this.mboundView4.setVisibility(viewModelTipVisibilitySafeUnbox);
            }
        if ((dirtyFlags & 0x1a0L) != 0) {
                // Both views are driven by one value: searchList by the inverted
                // resultListVisibility, and cancelBtn by the raw number.
                this.searchList.setVisibility(resultListVisibility);
                this.cancelBtn.setVisibility(viewModelResultVisibilitySafeUnbox);
            }
        if ((dirtyFlags & 0x182L) != 0) {
                // cancelBtn's text comes from highlightTip while its visibility comes from
                // resultVisibility, so either can change without touching the other.
                TextViewBindingAdapter.setText(this.cancelBtn, viewModelHighlightTipGetValue);
            }
    }

    // Listener Stub Implementations
    public static class DataClickListener implements View.OnClickListener{
        private SearchFloatViewViewModel value;
        /**
         * Returning null for a null model lets executeBindings pass null to setOnClickListener. A
         * stub that is installed on a view therefore always holds a non-null model when onClick
         * runs.
         */
        public DataClickListener setValue(SearchFloatViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mboundView4; the clicked view goes to onClearClick of the model last
            // passed to setValue.
            this.value.onClearClick(arg0); 
        }
    }
    public static class ClearClickListener implements View.OnClickListener{
        private SearchFloatViewViewModel value;
        public ClearClickListener setValue(SearchFloatViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Installed on cancelBtn; clicks go to onEditClick of the current model.
            this.value.onEditClick(arg0); 
        }
    }
    public static class BackClickListener implements View.OnClickListener{
        private SearchFloatViewViewModel value;
        public BackClickListener setValue(SearchFloatViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mboundView1; clicks go to onSearchFocus of the current model.
            this.value.onSearchFocus(arg0); 
        }
    }
    public static class VoiceClickListener implements View.OnClickListener{
        private SearchFloatViewViewModel value;
        public VoiceClickListener setValue(SearchFloatViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mboundView2; clicks go to onEmptyClick of the current model.
            this.value.onEmptyClick(arg0); 
        }
    }
    public static class SearchClickListener implements View.OnClickListener{
        private SearchFloatViewViewModel value;
        public SearchClickListener setValue(SearchFloatViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mboundView8; clicks go to onCloseClick of the current model.
            this.value.onCloseClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataStatusVisible
        flag 1 (0x2L): viewModel.highlightTip
        flag 2 (0x4L): viewModel.keyword
        flag 3 (0x8L): viewModel.closeVisibility
        flag 4 (0x10L): viewModel.dataStatuses
        flag 5 (0x20L): viewModel.resultVisibility
        flag 6 (0x40L): viewModel.tipVisibility
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.resultVisibility != 0
        flag 10 (0x400L): viewModel.resultVisibility == 0
    flag mapping end*/
}
