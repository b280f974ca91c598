/*
 * Abstract binding for user_creator_association_wx_empower that exposes its content views, an
 * included header binding and a bindable AssociationWXEmpowerViewModel. The static bind and
 * inflate methods route to ViewDataBinding.bind or inflateInternal for that layout and cast the
 * result to this type. They fall back to DataBindingUtil's default component when none is given.
 * The abstract setViewModel is what concrete subclasses implement to hand the model to the views.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.vm.AssociationWXEmpowerViewModel;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class UserCreatorAssociationWxEmpowerBinding extends ViewDataBinding {

    @NonNull
    public final RoundRelativeLayout contentLayout;

    /**
     * This is the included layout's own binding rather than a View, so its views are reached
     * through headerLayout's fields.
     */
    @NonNull
    public final HeaderLayoutBinding headerLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final RoundTextView firstRoundText;

    @NonNull
    public final RoundTextView secondRoundText;

    @NonNull
    public final TextView secondTextView;

    /**
     * Null until assigned; getViewModel returns it as currently held.
     */
    @Bindable
    protected AssociationWXEmpowerViewModel mViewModel;

    /**
     * Views are assigned in parameter order: the first RoundTextView becomes firstRoundText and
     * the second becomes secondRoundText. Callers must keep that order, and localFieldCount goes
     * to ViewDataBinding as the observable slot count.
     */
    protected UserCreatorAssociationWxEmpowerBinding(Object obj, View view, int localFieldCount, RoundRelativeLayout roundRelativeLayout, HeaderLayoutBinding headerLayoutBinding, TextView textView, RoundTextView roundTextView, RoundTextView roundTextView2, TextView textView2) {
        super(obj, view, localFieldCount);
        this.contentLayout = roundRelativeLayout;
        this.headerLayout = headerLayoutBinding;
        this.firstTextView = textView;
        this.firstRoundText = roundTextView;
        this.secondRoundText = roundTextView2;
        this.secondTextView = textView2;
    }

    /**
     * Binds a view already inflated from user_creator_association_wx_empower, using the default
     * component.
     */
    public static UserCreatorAssociationWxEmpowerBinding bind(@NonNull View view) {
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserCreatorAssociationWxEmpowerBinding bindWithObject(@NonNull View view, @Nullable Object obj) {
        return (UserCreatorAssociationWxEmpowerBinding) ViewDataBinding.bind(obj, view, R.layout.user_creator_association_wx_empower);
    }

    @NonNull
    public static UserCreatorAssociationWxEmpowerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithObject(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent true adds the root to viewGroup, while false only uses viewGroup for layout
     * parameters.
     */
    @NonNull
    public static UserCreatorAssociationWxEmpowerBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithGroupAndObject(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserCreatorAssociationWxEmpowerBinding inflateWithGroupAndObject(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (UserCreatorAssociationWxEmpowerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.user_creator_association_wx_empower, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static UserCreatorAssociationWxEmpowerBinding inflateWithObject(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The root is inflated without a parent, so it is neither attached nor given parent layout
        // parameters.
        return (UserCreatorAssociationWxEmpowerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.user_creator_association_wx_empower, null, false, obj);
    }

    @Nullable
    public AssociationWXEmpowerViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable AssociationWXEmpowerViewModel associationWXEmpowerViewModel);
}
