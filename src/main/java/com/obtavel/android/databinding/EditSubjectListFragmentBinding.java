/*
 * Binds the subject list fragment layout, which holds a CenterRecycleView for the list and a
 * FrameLayout, along with the EditSubjectListViewModel the layout reads. A caller creates the
 * binding with one of the factory methods, all of which route through ViewDataBinding. It then
 * supplies the model with setViewModel; until that happens, getViewModel returns null.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditSubjectListViewModel;
import com.obtavel.android.ui.recyleview.view.CenterRecycleView;

public abstract class EditSubjectListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final CenterRecycleView subjectList;

    @Bindable
    protected EditSubjectListViewModel viewModel;

    /**
     * The list view is the first argument and the frame layout the second, opposite to the
     * declaration order of the fields.
     */
    protected EditSubjectListFragmentBinding(Object obj, View view, int localFieldCount, CenterRecycleView centerRecycleView, FrameLayout frameLayout) {
        super(obj, view, localFieldCount);
        this.subjectList = centerRecycleView;
        this.emptyContainer = frameLayout;
    }

    /**
     * Wraps an already inflated tree rather than inflating one, using the default component.
     */
    public static EditSubjectListFragmentBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditSubjectListFragmentBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        return (EditSubjectListFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.edit_subject_list_fragment);
    }

    @NonNull
    public static EditSubjectListFragmentBinding inflateFrom(@NonNull LayoutInflater layoutInflater) {
        return inflateFromWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the last value given to setViewModel, or null.
     */
    @Nullable
    public EditSubjectListViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * With attachToParent true, the root joins viewGroup immediately. With false, viewGroup only
     * contributes layout parameters.
     */
    @NonNull
    public static EditSubjectListFragmentBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateAttachedWith(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit component passed here takes the place of the default one that inflateAttached
     * supplies.
     */
    @Deprecated
    @NonNull
    public static EditSubjectListFragmentBinding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (EditSubjectListFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_subject_list_fragment, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static EditSubjectListFragmentBinding inflateFromWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The parent is null and attach is false, so the caller must add the returned root to a
        // container.
        return (EditSubjectListFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_subject_list_fragment, null, false, obj);
    }

    /**
     * Abstract, so a concrete subclass stores the model. Nothing else here writes viewModel.
     */
    public abstract void setViewModel(@Nullable EditSubjectListViewModel editSubjectListViewModel);
}
