/*
 * Connects the want-order list layout to a bindable WantOrderListViewModel and to eight views.
 * Those views include a SmartRefreshLayout wrapping a SwipeRecyclerView, an empty-state image, a
 * filter row and three text views. getWantOrderListViewModel reads the model, and only the
 * abstract setWantOrderListViewModel assigns it. Every inflate and bind method passes this one
 * layout id to ViewDataBinding. The component-free overloads fill in DataBindingUtil's default
 * component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.favorites.WantOrderListViewModel;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public abstract class WantOrderListBinding extends ViewDataBinding {

    /**
     * Null until setWantOrderListViewModel is called, so reads before that return null.
     */
    @Bindable
    protected WantOrderListViewModel wantOrderListViewModel;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SwipeRecyclerView orderRecyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundLinearLayout filterLayout;

    /**
     * Wiring is positional and follows this signature, not the field declaration order. titleText,
     * subtitleText and countText are all TextView, so reordering them compiles but puts each label
     * in the wrong field.
     */
    protected WantOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView emptyImage, RoundLinearLayout filterLayout, SwipeRecyclerView orderRecyclerView, SmartRefreshLayout refreshLayout, TextView titleText, TextView subtitleText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyImage = emptyImage;
        this.filterLayout = filterLayout;
        this.orderRecyclerView = orderRecyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Nullable
    public WantOrderListViewModel getWantOrderListViewModel() {
        return wantOrderListViewModel;
    }

    public abstract void setWantOrderListViewModel(@Nullable WantOrderListViewModel wantOrderListViewModel);

    @Deprecated
    @NonNull
    public static WantOrderListBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached root with no parent-derived layout parameters, so the caller must
        // attach it.
        return (WantOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_want_order_list_layout, null, false, component);
    }

    @NonNull
    public static WantOrderListBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WantOrderListBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the root is added to root. With false, root only sets layout
        // parameters, which a ConstraintLayout root needs in order to size correctly inside its
        // container.
        return (WantOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_want_order_list_layout, root, attachToParent, component);
    }

    @NonNull
    public static WantOrderListBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflateViewAttached(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WantOrderListBinding bindViewWith(@NonNull View view, @Nullable Object component) {
        // view must be the root of the want-order layout; otherwise the downcast to this type
        // fails.
        return (WantOrderListBinding)bind(component, view, R.layout.fragment_want_order_list_layout);
    }

    public static WantOrderListBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
}
