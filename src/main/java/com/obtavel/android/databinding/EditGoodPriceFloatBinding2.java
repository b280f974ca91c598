/*
 * Connects the floating price-edit panel's clickable views to an EditGoodPriceFloatViewModel.
 * Setting the model or invalidating marks a bit in dirtyFlags and requests a rebind.
 * executeBindings then points three reusable listeners at the model and installs them on the image
 * and on the two text views. No observable fields are tracked, so nothing else starts a rebind.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditGoodPriceFloatViewModel;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

public class EditGoodPriceFloatBinding2 extends EditGoodPriceFloatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The layout includes nothing, and these id-only views fill slots 4 to 11 of the 12-slot
        // bindings array, while slots 0 to 3 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_view, 4);
        sViewsWithIds.put(R.id.bootom_view, 5);
        sViewsWithIds.put(R.id.head_view, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.name_value, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.url, 10);
        sViewsWithIds.put(R.id.url_value, 11);
    }

    // views
    @NonNull
    private final ImageView imageView;
    // listeners

    private HeadClickListener headClickListener;
    private UrlClickListener urlClickListener;
    private NameClickListener nameClickListener;

    /**
     * Bits: 0x1 view model replaced, 0x2 full refresh. The value stays -1 until invalidateAll in
     * the constructor resets it.
     */
    private long dirtyFlags = -1L;

    public EditGoodPriceFloatBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EditGoodPriceFloatBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
                , (DragViewGroup) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (FloatHeaderView) bindings[6]
                , (View) bindings[9]
                , (FloatViewGroup) bindings[0]
                , (TextView) bindings[7]
                , (EditText) bindings[8]
                , (View) bindings[4]
                , (TextView) bindings[10]
                , (EditText) bindings[11]
        );

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.floatGroup.setTag(null);
        this.imageView = (ImageView) bindings[1];

        this.imageView.setTag(null);


        setRootTag(root);
        // Sets the refresh bit so the first pass installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bits are covered by the single 0x3 mask, so either one reruns all of
            // executeBindings.
            dirtyFlags = 0x2L;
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
        // 73 is the only variable id handled here, and any other id returns false.
        if (73 == variableId) {
            setViewModel((EditGoodPriceFloatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditGoodPriceFloatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can require a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a model set during the pass marks a
        // new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditGoodPriceFloatViewModel viewModel = this.mViewModel;
        NameClickListener androidDatabindingCollectionsImplsViewModelNameClickListener = null;
        HeadClickListener androidDatabindingCollectionsImplsViewModelHeadClickListener = null;
        UrlClickListener androidDatabindingCollectionsImplsViewModelUrlClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // Without a model the listener locals stay null and the views below lose their
                // click handlers. Example: setViewModel(null) sets 0x1, the 0x3 mask matches, and
                // all three setOnClickListener calls receive null.
                if (viewModel != null) {
                    androidDatabindingCollectionsImplsViewModelUrlClickListener = (((urlClickListener == null) ? (urlClickListener = new UrlClickListener()) : urlClickListener).bindViewModel(viewModel));
                    androidDatabindingCollectionsImplsViewModelNameClickListener = (((nameClickListener == null) ? (nameClickListener = new NameClickListener()) : nameClickListener).bindViewModel(viewModel));
                    androidDatabindingCollectionsImplsViewModelHeadClickListener = (((headClickListener == null) ? (headClickListener = new HeadClickListener()) : headClickListener).bindViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Through the listener classes below, the image forwards to onCancelClick, the
            // subtitle to onSaveClick and the title to onConfirmClick.
            this.imageView.setOnClickListener(androidDatabindingCollectionsImplsViewModelUrlClickListener);
            this.subtitleText.setOnClickListener(androidDatabindingCollectionsImplsViewModelHeadClickListener);
            this.titleText.setOnClickListener(androidDatabindingCollectionsImplsViewModelNameClickListener);
        }
    }
    // Listener Stub Implementations
    public static class UrlClickListener implements android.view.View.OnClickListener {
        private EditGoodPriceFloatViewModel value;

        /**
         * Returns null for a null model so no listener is installed in that case, and the same
         * instance is reused on later rebinds.
         */
        public UrlClickListener bindViewModel(EditGoodPriceFloatViewModel bond) {
            this.value = bond;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This listener is installed on imageView, so taps on the image reach onCancelClick.
            this.value.onCancelClick(arg0);
        }
    }
    public static class HeadClickListener implements android.view.View.OnClickListener {
        private EditGoodPriceFloatViewModel value;

        public HeadClickListener bindViewModel(EditGoodPriceFloatViewModel bond) {
            this.value = bond;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This listener is installed on subtitleText, so taps on the subtitle reach
            // onSaveClick.
            this.value.onSaveClick(arg0);
        }
    }
    public static class NameClickListener implements android.view.View.OnClickListener {
        private EditGoodPriceFloatViewModel value;

        public NameClickListener bindViewModel(EditGoodPriceFloatViewModel bond) {
            this.value = bond;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This listener is installed on titleText, so taps on the title reach onConfirmClick.
            this.value.onConfirmClick(arg0);
        }
    }
}
