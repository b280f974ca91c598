/*
 * Exposes the three RoundTextView buttons of the edit_good_price_post_succesful layout and holds
 * an EditGoodPriceViewModel for them. The model can be read through getViewModel, but storing it
 * and rebinding are left to the concrete binding's setViewModel. Every static factory targets the
 * same layout id: the inflate forms create new views, bind wraps an existing root, and overloads
 * without a component use DataBindingUtil's default.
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
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class EditGoodPricePostSuccessfulBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView firstButton;

    @NonNull
    public final RoundTextView secondButton;

    @NonNull
    public final RoundTextView thirdButton;

    @Bindable
    protected EditGoodPriceViewModel mViewModel;

    /**
     * All three button parameters have the same type, so the compiler cannot catch a reordering;
     * callers must pass first, second and third in this order.
     */
    protected EditGoodPricePostSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView firstButton, RoundTextView secondButton, RoundTextView thirdButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setViewModel(@Nullable EditGoodPriceViewModel viewModel);

    @Nullable
    public EditGoodPriceViewModel getViewModel() {
        // Reads the protected field directly, so the result is null until the concrete binding
        // stores a model.
        return mViewModel;
    }

    @NonNull
    public static EditGoodPricePostSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component along with the caller's root and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditGoodPricePostSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<EditGoodPricePostSuccessfulBinding>inflateInternal(inflater, R.layout.edit_good_price_post_succesful, root, attachToRoot, component);
    }

    @NonNull
    public static EditGoodPricePostSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditGoodPricePostSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent, so the root view gets no container layout parameters.
        return ViewDataBinding.<EditGoodPricePostSuccessfulBinding>inflateInternal(inflater, R.layout.edit_good_price_post_succesful, null, false, component);
    }

    public static EditGoodPricePostSuccessfulBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditGoodPricePostSuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of edit_good_price_post_succesful.
        return (EditGoodPricePostSuccessfulBinding)bind(component, view, R.layout.edit_good_price_post_succesful);
    }
}
