/*
 * Binds a media multi-select preview screen to a MultiSelectViewModel: a header, a preview pager,
 * a title text and an action button. Setting the view model wires the header listener, the pager's
 * page-change listener and two reused click handlers that route taps to the model's crop and
 * send-result methods. The model's page-indicator LiveData is observed in local slot 0, and its
 * value is shown as the header title. Dirty bits record what changed, and executeBindings
 * reapplies only the matching parts.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.media.vm.MultiSelectViewModel;

public class MultiSelectBinding extends MultiSelectPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the crop container is found by ID. Slot 0 is the root and slots 1 to 4 are the
        // views bound below, so 6 slots are mapped.
        viewsWithIds.put(R.id.crop_view, 5);
    }

    private PickClickHandler pickClickHandler;
    private ActionClickHandler actionClickHandler;
    /**
     * Dirty bits: 0x1 page-indicator value, 0x2 new view model, 0x4 full invalidate. Starting at
     * all ones keeps hasPendingBindings true before the first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public MultiSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private MultiSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single LiveData slot, used for the page indicator.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[5]
                , (com.obtavel.android.widget.HeaderView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[4]
                , (com.luck.picture.lib.widget.PreviewViewPager) bindings[2]
        );
        this.headerView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.previewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((MultiSelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MultiSelectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in both masks executeBindings tests, so a new model rewires every listener
            // and moves the observer.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChange((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChange(androidx.lifecycle.MutableLiveData<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 falls outside the 0x6 mask, so a page-indicator change only refreshes
                    // the header title and leaves the listeners alone.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets new bits
            // and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        ViewPager.OnPageChangeListener viewModelListener = null;
        com.obtavel.android.widget.HeaderView.ClickListener viewModelHeaderListener = null;
        android.view.View.OnClickListener viewModelPickClickHandler = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        android.view.View.OnClickListener viewModelActionClickHandler = null;
        com.obtavel.android.media.vm.MultiSelectViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



            if ((dirtyFlags & 0x6L) != 0) {

                // When the model is null all four stay null, so the header, the pager and both
                // click targets are given null.
                if (viewModel != null) {
                    // read viewModel::sendResult
                    viewModelPickClickHandler = ((this.pickClickHandler == null) ? (this.pickClickHandler = new PickClickHandler()) : this.pickClickHandler).setValue(viewModel);
                    // read viewModel.headerListener
                    viewModelHeaderListener = viewModel.headerListener;
                    // read viewModel.listener
                    viewModelListener = viewModel.pageChangeListener;
                    // read viewModel::startCrop
                    viewModelActionClickHandler = ((this.actionClickHandler == null) ? (this.actionClickHandler = new ActionClickHandler()) : this.actionClickHandler).setValue(viewModel);
                }
            }
            // This read sits outside the 0x6 check because 0x7 already covers every bit, so the
            // observer is re-registered on any pass.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.pageIndicator;
            }
            updateLiveDataRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.obtavel.android.util.BindingAdapters.bindHeadClick(this.headerView, viewModelHeaderListener);
            // Taps on the title text go to startCrop and taps on the action button go to
            // sendResult, through the two handlers below.
            this.titleText.setOnClickListener(viewModelActionClickHandler);
            this.actionButton.setOnClickListener(viewModelPickClickHandler);
            com.obtavel.android.util.BindingAdapters.bindViewPagerChangeListener(this.previewPager, viewModelListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no value yet, the header title is set to null.
            this.headerView.setTitle(viewModelTitleGetValue);
        }
    }

    // Listener Stub Implementations
    public static class ActionClickHandler implements View.OnClickListener {
        private MultiSelectViewModel value;

        public ActionClickHandler setValue(MultiSelectViewModel value) {
            this.value = value;
            // Returns null for a null model; executeBindings only calls it with a non-null one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.startCrop(arg0);
        }
    }
    /**
     * Same pattern as ActionClickHandler, but its taps go to sendResult.
     */
    public static class PickClickHandler implements View.OnClickListener {
        private MultiSelectViewModel value;

        public PickClickHandler setValue(MultiSelectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendResult(arg0);
        }
    }
}
