/*
 * Binds personal_qa_layout, keeping a DataStatusView and a NewsRecyleView in final fields and a
 * PersonalQAViewModel in a bindable field. Static factories inflate the layout or bind an existing
 * root through ViewDataBinding, which builds the concrete subclass. The model is stored only by
 * the abstract setViewModel and read back through getViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.vm.PersonalQAViewModel;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.view.DataStatusView;

public abstract class PersonalQaLayoutBinding extends ViewDataBinding {


    @NonNull
    public final DataStatusView statusView;
    @NonNull
    public final NewsRecyleView recyclerView;
    @Bindable
    protected PersonalQAViewModel viewModel;

    /**
     * The status view comes first and the list view second; localFieldCount is passed to the base
     * class as is.
     */
    protected PersonalQaLayoutBinding(Object obj, View view, int localFieldCount, DataStatusView dataStatusView, NewsRecyleView newsRecyleView) {
        super(obj, view, localFieldCount);
        this.statusView = dataStatusView;
        this.recyclerView = newsRecyleView;
    }

    public static PersonalQaLayoutBinding bindView(@NonNull View view) {
        // Delegates with DataBindingUtil's default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalQaLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view is the root of an inflated personal_qa_layout, which the
        // library maps to a subclass of this type.
        return (PersonalQaLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.personal_qa_layout);
    }

    @NonNull
    public static PersonalQaLayoutBinding inflateLayout(@NonNull LayoutInflater layoutInflater) {
        // Picks the (LayoutInflater, Object) overload, so the root is returned with no parent.
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonalQaLayoutBinding inflateLayout(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonalQaLayoutBinding inflateLayout(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the root is added to viewGroup; otherwise it stays detached,
        // and a non-null viewGroup only lends layout parameters.
        return (PersonalQaLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_qa_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static PersonalQaLayoutBinding inflateLayout(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (PersonalQaLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_qa_layout, null, false, obj);
    }

    @Nullable
    public PersonalQAViewModel getViewModel() {
        // Null until setViewModel has stored a model.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PersonalQAViewModel personalQAViewModel);
}
