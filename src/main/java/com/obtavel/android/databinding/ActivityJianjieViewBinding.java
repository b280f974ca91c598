/*
 * Declares the binding for the activity_jianjie_view layout. It holds direct references to the
 * layout's name input, rounded container and two text views, to the included header layout's own
 * binding, and to a bindable EditIntroViewModel. Callers get an instance by inflating the layout
 * through one of the inflate overloads, or by binding an already inflated view with bindView.
 * Every path that takes no component argument uses DataBindingUtil's default component. The model
 * is written through the abstract setViewModel, which a concrete subclass supplies, and read back
 * through getViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.EditIntroViewModel;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class ActivityJianjieViewBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final EditText nameInput;

    @androidx.annotation.NonNull
    public final RoundRelativeLayout roundContainer;

    @androidx.annotation.NonNull
    public final TextView saveText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final HeaderLayoutBinding toolbar;

    /**
     * Stays null until setViewModel stores a model. It is protected so the subclass's setter can
     * write it, while readers go through getViewModel.
     */
    @Bindable
    protected EditIntroViewModel viewModel;

    /**
     * Arguments are assigned by position, not by field order: editText goes to nameInput, and the
     * two TextViews go to titleText and then saveText. Swapping the last two arguments would
     * silently swap those views.
     */
    protected ActivityJianjieViewBinding(Object obj, View view, int localFieldCount, EditText editText, HeaderLayoutBinding headerLayoutBinding, RoundRelativeLayout roundRelativeLayout, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.nameInput = editText;
        this.toolbar = headerLayoutBinding;
        this.roundContainer = roundRelativeLayout;
        this.titleText = textView;
        this.saveText = textView2;
    }

    public static ActivityJianjieViewBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJianjieViewBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (ActivityJianjieViewBinding) ViewDataBinding.bind(obj, view, R.layout.activity_jianjie_view);
    }

    @androidx.annotation.NonNull
    public static ActivityJianjieViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityJianjieViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityJianjieViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (ActivityJianjieViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_jianjie_view, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityJianjieViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // Passes a null parent with attachToParent false, so the root view comes back detached and
        // its layout parameters are not resolved against any container.
        return (ActivityJianjieViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_jianjie_view, null, false, obj);
    }

    @androidx.annotation.Nullable
    public EditIntroViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable EditIntroViewModel editIntroViewModel);
}
