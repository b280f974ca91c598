/*
 * Binds a floating search panel to an EditContentSubhectFloatViewModel. It shows the keyword in
 * the search input, drives the clear button's visibility from a LiveData, and routes clicks on the
 * close button, the header and the clear button to the view model's handlers. setViewModel and the
 * two LiveData slots each set a bit in mDirtyFlags, and executeBindings applies only the views
 * whose mask matches the snapshot of those bits. The three listener classes are created lazily,
 * kept for the life of the binding, and re-pointed at the current view model on each rebind.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditContentSubhectFloatViewModel;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

public class FloatFragmentBinding extends EditContentFloatSubjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Unbound views with ids take slots 5 to 9. Slot 0 holds the root FloatViewGroup, and
        // slots 1 to 4 hold views bound without ids, so 10 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_view, 5);
        sViewsWithIds.put(R.id.bootom_view, 6);
        sViewsWithIds.put(R.id.head_view, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.float_fragment, 9);
    }

    // Bit 0: clearVisibility, bit 1: keyword, bit 2: viewModel, bit 3: invalidate all
    private long mDirtyFlags = -1;
    @NonNull
    private final ImageView mCloseButton;
    @NonNull
    private final RelativeLayout mHeadLayout;
    @NonNull
    private final ImageView mBottomButton;
    private SearchFocusClickListener mSearchFocusListener;
    private ClearClickListener mClearClickListener;
    private CancelClickListener mCancelClickListener;

    public FloatFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FloatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (AutoCompleteTextView) bindings[3]
                , (DragViewGroup) bindings[6]
                , (FrameLayout) bindings[9]
                , (FloatHeaderView) bindings[7]
                , (FloatViewGroup) bindings[0]
                , (View) bindings[5]
                , (TextView) bindings[8]
        );
        this.searchInput.setTag(null);
        this.floatGroup.setTag(null);
        this.mCloseButton = (ImageView) bindings[1];
        this.mCloseButton.setTag(null);
        this.mHeadLayout = (RelativeLayout) bindings[2];
        this.mHeadLayout.setTag(null);
        this.mBottomButton = (ImageView) bindings[4];
        this.mBottomButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough for a full pass, because every mask tested in executeBindings
            // (0xc, 0xd and 0xe) includes 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 73 is routed to setViewModel. Any other id returns false and changes
        // nothing.
        if (73 == variableId) {
            setViewModel((EditContentSubhectFloatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditContentSubhectFloatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are those passed to updateLiveDataRegistration. Slot 0 holds the
        // clearVisibility LiveData and slot 1 holds keyword, despite the method names.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCount(androidx.lifecycle.MutableLiveData<Integer> viewModelSelectedCount, int fieldId) {
        // Only fieldId 0 is treated as a change to the LiveData value. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<String> viewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a LiveData update during the pass marks
        // bits for a later rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> viewModelSelectedCount = null;
        EditContentSubhectFloatViewModel viewModel = this.viewModel;
        int viewModelClearVisibilityGONE = 0;
        LiveData<String> viewModelTitleText = null;
        String viewModelTitleTextValue = null;
        SearchFocusClickListener viewModelOnSearchFocusJavaLangObjectAndroidViewF = null;
        ClearClickListener viewModelOnClearClickJavaLangObjectAndroidViewVo = null;
        CancelClickListener viewModelOnCancelClickJavaLangObjectAndroidViewV = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xc means a new view model or invalidate all. The listeners depend only on the
            // view model, so LiveData changes skip this block.
            if ((dirtyFlags & 0xcL) != 0) {

                // A null view model leaves all three listeners null, which removes the click
                // handling from the close button, the header and the bottom button.
                if (viewModel != null) {
                    // read viewModel::onSearchFocus
                    if (this.mSearchFocusListener == null) {
                        this.mSearchFocusListener = new SearchFocusClickListener();
                    }
                    viewModelOnSearchFocusJavaLangObjectAndroidViewF = this.mSearchFocusListener.bind(viewModel);
                    // read viewModel::onClearClick
                    if (this.mClearClickListener == null) {
                        this.mClearClickListener = new ClearClickListener();
                    }
                    viewModelOnClearClickJavaLangObjectAndroidViewVo = this.mClearClickListener.bind(viewModel);
                    // read viewModel::onCancelClick
                    if (this.mCancelClickListener == null) {
                        this.mCancelClickListener = new CancelClickListener();
                    }
                    viewModelOnCancelClickJavaLangObjectAndroidViewV = this.mCancelClickListener.bind(viewModel);
                }
            }

            // The Integer in clearVisibility is used directly as a visibility value. safeUnbox
            // maps a null LiveData or a null value to 0, which equals View.VISIBLE, so the bottom
            // button then shows.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.clearVisibility
                if (viewModel != null) {
                    viewModelSelectedCount = viewModel.clearVisibility;
                }
                // Registration also runs with null, so slot 0 tracks only the LiveData of the
                // current view model.
                updateLiveDataRegistration(0, viewModelSelectedCount);

                viewModelClearVisibilityGONE = ViewDataBinding.safeUnbox(viewModelSelectedCount != null ? viewModelSelectedCount.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelTitleText = viewModel.keyword;
                }
                updateLiveDataRegistration(1, viewModelTitleText);

                // A missing keyword leaves the value null, and searchInput is set to null text.
                if (viewModelTitleText != null) {
                    viewModelTitleTextValue = viewModelTitleText.getValue();
                }
            }
        }
        // The text is written on a keyword change (bit 1) or a view model change, not when only
        // clearVisibility moved.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelTitleTextValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mCloseButton.setOnClickListener(viewModelOnCancelClickJavaLangObjectAndroidViewV);
            this.mHeadLayout.setOnClickListener(viewModelOnSearchFocusJavaLangObjectAndroidViewF);
            this.mBottomButton.setOnClickListener(viewModelOnClearClickJavaLangObjectAndroidViewVo);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mBottomButton.setVisibility(viewModelClearVisibilityGONE);
        }
    }

    /**
     * Forwards clicks to onCancelClick of the bound view model. It is attached only when bind
     * returned this, that is, when the view model was non-null.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private EditContentSubhectFloatViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCancelClick(arg0);
        }

        public CancelClickListener bind(EditContentSubhectFloatViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    /**
     * Forwards clicks to onClearClick of the bound view model. It is installed on mBottomButton,
     * whose visibility is driven separately by clearVisibility.
     */
    public static class ClearClickListener implements View.OnClickListener {
        private EditContentSubhectFloatViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onClearClick(arg0);
        }

        public ClearClickListener bind(EditContentSubhectFloatViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    /**
     * Forwards clicks to onSearchFocus of the bound view model. It is installed on the header
     * layout rather than on the search input itself.
     */
    public static class SearchFocusClickListener implements View.OnClickListener {
        private EditContentSubhectFloatViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSearchFocus(arg0);
        }

        public SearchFocusClickListener bind(EditContentSubhectFloatViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
}
