/*
 * Gives typed access to the views of the float_base_view layout: a DragViewGroup, two
 * FrameLayouts, a FloatHeaderView, a FloatViewGroup and a plain View. It also offers static
 * factories that inflate or bind that layout. No variables are declared, so the binding puts
 * nothing into these views; it only spares callers from looking them up by id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

public abstract class FloatBaseViewBinding extends ViewDataBinding {
    @NonNull
    public final DragViewGroup dragContainer;
    @NonNull
    public final FrameLayout contentLeft;
    @NonNull
    public final FrameLayout contentRight;
    @NonNull
    public final FloatHeaderView headerView;
    @NonNull
    public final FloatViewGroup floatViewGroup;
    @NonNull
    public final View divider;
    /**
     * contentLeft and contentRight share the FrameLayout type, so swapping their arguments would
     * compile but point each field at the other view.
     */
    protected FloatBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount, DragViewGroup dragContainer, FrameLayout contentLeft, FrameLayout contentRight, FloatHeaderView headerView, FloatViewGroup floatViewGroup, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragContainer = dragContainer;
        this.contentLeft = contentLeft;
        this.contentRight = contentRight;
        this.headerView = headerView;
        this.floatViewGroup = floatViewGroup;
        this.divider = divider;
    }
    /**
     * Uses the default binding component and ends in the deprecated overload, which names
     * float_base_view.
     */
    @NonNull
    public static FloatBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FloatBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated float_base_view instead of creating new views.
     */
    public static FloatBaseViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FloatBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false, the parent still resolves the root's layout params, and
        // adding the view is left to the caller.
        return (FloatBaseViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.float_base_view, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FloatBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout width and height attributes are not applied, so the
        // caller has to supply layout params.
        return (FloatBaseViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.float_base_view, null, false, bindingComponent);
    }

    @Deprecated
    public static FloatBaseViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FloatBaseViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.float_base_view);
    }
}
