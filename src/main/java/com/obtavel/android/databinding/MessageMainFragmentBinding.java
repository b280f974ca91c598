/*
 * Gives named access to six views of message_main_fragment: a RoundTextView button, a divider
 * View, a RelativeLayout header, a SwipeRecyclerView, a plain RecyclerView and a TextView kept as
 * emptyText. No bindable variable is declared, so callers drive these views themselves once the
 * static factories have inflated or bound the layout through ViewDataBinding.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class MessageMainFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView button;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final SwipeRecyclerView listView;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    /**
     * Order matters because two arguments are lists of different types: the SwipeRecyclerView
     * becomes listView and the plain RecyclerView becomes recyclerView. The second View argument
     * is the divider, not the root.
     */
    protected MessageMainFragmentBinding(Object obj, View view, int localFieldCount, RoundTextView roundTextView, View view2, RelativeLayout relativeLayout, SwipeRecyclerView swipeRecyclerView, RecyclerView recyclerView, TextView textView) {
        super(obj, view, localFieldCount);
        this.button = roundTextView;
        this.divider = view2;
        this.header = relativeLayout;
        this.listView = swipeRecyclerView;
        this.recyclerView = recyclerView;
        this.emptyText = textView;
    }

    public static MessageMainFragmentBinding bindView(@NonNull View view) {
        // Passes DataBindingUtil's default component on to the deprecated overload.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageMainFragmentBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of an inflated message_main_fragment; the cast relies on the
        // library mapping that layout id to a subclass of this type.
        return (MessageMainFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.message_main_fragment);
    }

    @NonNull
    public static MessageMainFragmentBinding inflateLayout(@NonNull LayoutInflater layoutInflater) {
        // Overload resolution picks the (LayoutInflater, Object) variant, so the root is inflated
        // without a parent.
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageMainFragmentBinding inflateLayout(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageMainFragmentBinding inflateLayout(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (MessageMainFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_main_fragment, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static MessageMainFragmentBinding inflateLayout(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (MessageMainFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_main_fragment, null, false, obj);
    }


}
