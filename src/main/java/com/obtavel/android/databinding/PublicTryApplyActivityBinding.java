package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.vm.PublicTryApplyViewModel;
import com.obtavel.android.widget.HeaderView;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * Abstract view holder for public_try_apply_activity. The concrete subclass supplies the views and
 * implements setViewModel.
 */
public abstract class PublicTryApplyActivityBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView applyButton;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundTextView submitButton;

    @Bindable
    protected PublicTryApplyViewModel viewModel;

    /**
     * Argument order differs from field order and must match the subclass call. applyButton and
     * submitButton share a type, so swapping them still compiles but binds each button to the
     * other's view.
     */
    protected PublicTryApplyActivityBinding(Object bindingComponent, View root, int localFieldCount
        , RoundTextView applyButton, RoundTextView submitButton, EditText inputEdit
        , HeaderView headerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.submitButton = submitButton;
        this.inputEdit = inputEdit;
        this.headerView = headerView;
        this.titleText = titleText;
    }

    /**
     * Binds an existing view using the default binding component.
     */
    public static PublicTryApplyActivityBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view using the given binding component.
     */
    @Deprecated
    public static PublicTryApplyActivityBinding bindView(@NonNull View view, @Nullable Object component) {
        // The layout id ties the returned binding to public_try_apply_activity, and the cast
        // expects the binding made for that layout.
        return (PublicTryApplyActivityBinding)bind(component, view, R.layout.public_try_apply_activity);
    }

    /**
     * Inflates the layout using the default binding component.
     */
    @NonNull
    public static PublicTryApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the default binding component.
     */
    @NonNull
    public static PublicTryApplyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the given binding component.
     */
    @Deprecated
    @NonNull
    public static PublicTryApplyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PublicTryApplyActivityBinding)inflateInternal(inflater, R.layout.public_try_apply_activity, root, attachToRoot, component);
    }

    /**
     * Inflates the layout using the given binding component.
     */
    @Deprecated
    @NonNull
    public static PublicTryApplyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view comes back detached, and its root
        // layout attributes produce no parent LayoutParams.
        return (PublicTryApplyActivityBinding)inflateInternal(inflater, R.layout.public_try_apply_activity, null, false, component);
    }

    /**
     * Null until setViewModel is called with a model, or after it is called with null.
     */
    @Nullable
    public PublicTryApplyViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Sets the view model bound to this layout.
     *
     * @param viewModel ViewModel to bind to the view.
     */
    public abstract void setViewModel(@Nullable PublicTryApplyViewModel viewModel);
}
