/*
 * Gives typed access to the image and the RecyclerView of recommend_subject_item_view1. Its
 * factories return the binding the library builds for that layout, cast to this type. There are no
 * bindable variables, so callers fill the image and the list directly. The overloads without a
 * component delegate with DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class RecommendSubjectItemBinding extends ViewDataBinding {
    /**
     * Both fields are final and set once in the constructor from the views the subclass found.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    protected RecommendSubjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView imageView, RecyclerView recyclerView) {
        // _localFieldCount is passed through unchanged; this class observes no fields itself.
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    /**
     * The view must be the root of an inflated recommend_subject_item_view1.
     */
    public static RecommendSubjectItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root is not attached to any parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("all")
    @Deprecated
    public static RecommendSubjectItemBinding bindWithComponent(@NonNull View view,
                                                                @Nullable Object component) {
        // The result is cast to this type; the layout id selects the concrete binding.
        return (RecommendSubjectItemBinding) bind(component, view, R.layout.recommend_subject_item_view1);
    }

    @NonNull
    public static RecommendSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
        // layout params.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("all")
    @Deprecated
    @NonNull
    public static RecommendSubjectItemBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (RecommendSubjectItemBinding) inflateInternal(inflater, R.layout.recommend_subject_item_view1,
                root, attachToRoot, component);
    }

    @SuppressWarnings("all")
    @Deprecated
    @NonNull
    public static RecommendSubjectItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        // Null parent and false: the item view is returned unattached, ready for a caller such as
        // an adapter to add.
        return (RecommendSubjectItemBinding) inflateInternal(inflater, R.layout.recommend_subject_item_view1,
                null, false, component);
    }
}
