/*
 * Holds typed references to the seven views of public_try_task_layout: drag and float containers,
 * a header, a list, an image, a text and a divider. Static factories either bind a view that is
 * already inflated or inflate the layout. Each returns the binding subclass the data-binding
 * library picks by layout id, cast to this type. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

/**
 * Has no bindable variables; it only exposes views, which callers set up themselves.
 */
public abstract class PublicTryTaskBinding extends ViewDataBinding {

    @NonNull
    public final DragViewGroup dragLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FloatHeaderView headerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FloatViewGroup floatLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View divider;

    protected PublicTryTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   DragViewGroup dragLayout, ImageView imageView, FloatHeaderView headerView,
                                   RecyclerView recyclerView, FloatViewGroup floatLayout, TextView textView, View divider) {
        // _localFieldCount is passed through unchanged; this class observes nothing itself.
        super(_bindingComponent, _root, _localFieldCount);

        // Each field is final, so a binding refers to the same views for its whole life.
        this.dragLayout = dragLayout;
        this.imageView = imageView;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.floatLayout = floatLayout;
        this.textView = textView;
        this.divider = divider;
    }

    /**
     * The view must be the root of an inflated public_try_task_layout, or the cast binding will
     * not fit it.
     */
    public static PublicTryTaskBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicTryTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the new root has no parent layout params until it is added
        // somewhere.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("all")
    @Deprecated
    public static PublicTryTaskBinding bindWithComponent(@NonNull View view,
                                                         @Nullable Object component) {
        // The layout id tells the library which binding class to create for this view.
        return (PublicTryTaskBinding) bind(component, view, R.layout.public_try_task_layout);
    }

    @NonNull
    public static PublicTryTaskBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated view; with attachToRoot true the view is
        // also added to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("all")
    @Deprecated
    @NonNull
    public static PublicTryTaskBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (PublicTryTaskBinding) inflateInternal(inflater, R.layout.public_try_task_layout,
                root, attachToRoot, component);
    }

    @SuppressWarnings("all")
    @Deprecated
    @NonNull
    public static PublicTryTaskBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return (PublicTryTaskBinding) inflateInternal(inflater, R.layout.public_try_task_layout,
                null, false, component);
    }
}
