/*
 * Wraps news_topic_list, keeping its root ConstraintLayout, a RecyclerView and an ImageView in
 * final fields. No bindable variable is declared. The static factories inflate or bind the layout
 * through ViewDataBinding and cast the subclass it builds to this type, after which callers work
 * with the fields directly.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class NewsTopicListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final ImageView imageView;

    /**
     * Views are assigned by position: constraint layout, then recycler view, then image view.
     * localFieldCount goes to the base class unchanged.
     */
    protected NewsTopicListBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;


    }

    public static NewsTopicListBinding bindView(@androidx.annotation.NonNull View view) {
        // Forwards DataBindingUtil's default component to the deprecated overload.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsTopicListBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // Only a root inflated from news_topic_list fits the cast, because the library maps that
        // layout id to a subclass of this type.
        return (NewsTopicListBinding) ViewDataBinding.bind(obj, view, R.layout.news_topic_list);
    }

    @androidx.annotation.NonNull
    public static NewsTopicListBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Resolves to the (LayoutInflater, Object) overload and so yields an unattached root with
        // no parent.
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static NewsTopicListBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static NewsTopicListBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        // With attachToParent true the root is added to viewGroup; with false it stays detached,
        // and a non-null viewGroup only lends layout parameters.
        return (NewsTopicListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.news_topic_list, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static NewsTopicListBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (NewsTopicListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.news_topic_list, null, false, obj);
    }


}
