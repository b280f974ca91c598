/*
 * Gives typed access to the views of the item_new_small_video_layout resource. The static
 * factories either inflate that layout or bind an already inflated root, and in both cases the
 * data binding library builds a concrete subclass that is returned as this type. The constructor
 * stores the recycler view, relative layout and text view the library located. A
 * SmallVideoListBean sits in a bindable field that only the abstract setter can fill.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.SmallVideoListBean;

public abstract class ItemNewSmallVideoLayoutBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected SmallVideoListBean smallVideoList;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayout;
    @androidx.annotation.NonNull
    public final TextView textView;

    /**
     * localFieldCount goes unchanged to ViewDataBinding. The views must arrive in the order
     * recyclerView, relativeLayout, textView, since nothing here checks which is which beyond
     * their types.
     */
    protected ItemNewSmallVideoLayoutBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;

    }

    /**
     * Passes whatever default component DataBindingUtil currently holds, so the result matches
     * bindViewWithComponent called with that component.
     */
    public static ItemNewSmallVideoLayoutBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewSmallVideoLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The view must be the root of an inflated item_new_small_video_layout; the cast relies on
        // the library mapping that layout id to a subclass of this type.
        return (ItemNewSmallVideoLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_new_small_video_layout);
    }

    @androidx.annotation.NonNull
    public static ItemNewSmallVideoLayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Overload resolution picks the (LayoutInflater, Object) variant, so the layout is
        // inflated with no parent and is not attached.
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemNewSmallVideoLayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemNewSmallVideoLayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        // With attachToParent true the inflated root is added to viewGroup; with false, a non-null
        // viewGroup only lends its layout parameters.
        return (ItemNewSmallVideoLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_new_small_video_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemNewSmallVideoLayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (ItemNewSmallVideoLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_new_small_video_layout, null, false, obj);
    }

    @androidx.annotation.Nullable
    public SmallVideoListBean getSmallVideoList() {
        // Null until the subclass's setSmallVideoList has stored a bean.
        return smallVideoList;
    }

    public abstract void setSmallVideoList(@androidx.annotation.Nullable SmallVideoListBean smallVideoListBean);


}
