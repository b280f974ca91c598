/*
 * Binds the edit_subject_right_fragment layout, exposing its RecyclerView, the binding of an
 * included empty-state layout, and a bindable EditSubjectRightListViewModel. Instances come from
 * the inflate overloads or from bindView on an existing view. The overloads without a component
 * argument all forward DataBindingUtil's default component, ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. setViewModel is
 * abstract and implemented by a concrete subclass, and getViewModel returns whatever it last
 * stored.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditSubjectRightListViewModel;

public abstract class EditSubjectRightFragmentBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final CommunityRejectEmptyViewBinding includedLayout;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until setViewModel is called, since no constructor argument sets it.
     */
    @Bindable
    protected EditSubjectRightListViewModel viewModel;

    /**
     * includedLayout holds the nested binding rather than a view, so a caller reaches the
     * empty-state views through it, for example via includedLayout.getRoot().
     */
    protected EditSubjectRightFragmentBinding(Object obj, View view, int localFieldCount, CommunityRejectEmptyViewBinding communityRejectEmptyViewBinding, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.includedLayout = communityRejectEmptyViewBinding;
        this.recyclerView = recyclerView;
    }

    public static EditSubjectRightFragmentBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result to this type, relying on the layout id to pick this binding class. The
     * component may be null, as the annotation allows.
     */
    @Deprecated
    public static EditSubjectRightFragmentBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (EditSubjectRightFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.edit_subject_right_fragment);
    }

    @androidx.annotation.NonNull
    public static EditSubjectRightFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static EditSubjectRightFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static EditSubjectRightFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        // When attachToParent is true, the inflated root is added to viewGroup. Either way,
        // viewGroup, if given, supplies the root's layout parameters.
        return (EditSubjectRightFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_subject_right_fragment, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static EditSubjectRightFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (EditSubjectRightFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_subject_right_fragment, null, false, obj);
    }

    @androidx.annotation.Nullable
    public EditSubjectRightListViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable EditSubjectRightListViewModel editSubjectRightListViewModel);
}
