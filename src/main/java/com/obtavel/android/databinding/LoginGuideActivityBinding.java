/*
 * Binds the login_guide_activity layout, keeping its RoundTextView button and FrameLayout
 * container in final fields and a LogInGuideViewModel in a bindable field. The static factories
 * inflate the layout or bind an existing root through ViewDataBinding, which returns the concrete
 * subclass as this type. The model reaches the layout only through the abstract setViewModel, and
 * getViewModel returns whatever that setter stored.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.login.vm.LogInGuideViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class LoginGuideActivityBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RoundTextView button;
    @androidx.annotation.NonNull
    public final FrameLayout container;

    @Bindable
    protected LogInGuideViewModel viewModel;

    /**
     * Arguments arrive in the order the library found the views: the round text view first, then
     * the frame layout.
     */
    protected LoginGuideActivityBinding(Object obj, View view, int localFieldCount, RoundTextView roundTextView, FrameLayout frameLayout) {
        super(obj, view, localFieldCount);
        this.button = roundTextView;
        this.container = frameLayout;
    }

    public static LoginGuideActivityBinding bindView(@androidx.annotation.NonNull View view) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginGuideActivityBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The view has to be the root of an inflated login_guide_activity; the cast depends on the
        // library mapping that layout id to a subclass of this type.
        return (LoginGuideActivityBinding) ViewDataBinding.bind(obj, view, R.layout.login_guide_activity);
    }

    @androidx.annotation.NonNull
    public static LoginGuideActivityBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Resolves to the (LayoutInflater, Object) overload, so the root comes back with no parent
        // and unattached.
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static LoginGuideActivityBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LoginGuideActivityBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (LoginGuideActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_guide_activity, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LoginGuideActivityBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (LoginGuideActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_guide_activity, null, false, obj);
    }

    @androidx.annotation.Nullable
    public LogInGuideViewModel getViewModel() {
        // Null until setViewModel has run.
        return viewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable LogInGuideViewModel logInGuideViewModel);
}
