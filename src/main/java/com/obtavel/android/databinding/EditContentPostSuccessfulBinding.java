/*
 * Exposes the two RoundTextView buttons of the edit_content_post_succesful layout and holds an
 * EditContentViewModel for it. The model is read back through getViewModel, while the concrete
 * binding implements setViewModel and so decides how a new model reaches the views. Static
 * factories inflate the layout or bind an existing root, passing the default component when none
 * is given.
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
import com.obtavel.android.editor.vm.EditContentViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class EditContentPostSuccessfulBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView firstButton;

    @NonNull
    public final RoundTextView secondButton;

    @Bindable
    protected EditContentViewModel mViewModel;

    /**
     * firstButton and secondButton share a type, so their order in this call must match the
     * layout's buttons; a swap would compile.
     */
    protected EditContentPostSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView firstButton, RoundTextView secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setViewModel(@Nullable EditContentViewModel viewModel);

    @Nullable
    public EditContentViewModel getViewModel() {
        // Returns the stored field as is, or null when the concrete binding has stored nothing.
        return mViewModel;
    }

    @NonNull
    public static EditContentPostSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, keeping root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditContentPostSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<EditContentPostSuccessfulBinding>inflateInternal(inflater, R.layout.edit_content_post_succesful, root, attachToRoot, component);
    }

    @NonNull
    public static EditContentPostSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditContentPostSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so no container layout parameters are applied.
        return ViewDataBinding.<EditContentPostSuccessfulBinding>inflateInternal(inflater, R.layout.edit_content_post_succesful, null, false, component);
    }

    public static EditContentPostSuccessfulBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditContentPostSuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of edit_content_post_succesful.
        return (EditContentPostSuccessfulBinding)bind(component, view, R.layout.edit_content_post_succesful);
    }
}
