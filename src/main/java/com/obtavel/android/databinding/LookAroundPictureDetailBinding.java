/*
 * Binds a picture detail screen: a status view, a floating comment view, a product list view, an
 * LRecyclerView and a nested footer binding, all driven by a LookAroundPictureDetailViewModel. The
 * factories build or adopt a tree from look_around_picture_detail_layout and return the concrete
 * subclass, which implements setViewModel. getViewModel reads back the stored model. footerBinding
 * is a binding object rather than a view, so its views are reached through it and not directly
 * from this class.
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
import com.obtavel.android.lookAround.view.LookAroundProductListView;
import com.obtavel.android.lookAround.view.LookFloatCommentView;
import com.obtavel.android.lookAround.vm.LookAroundPictureDetailViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class LookAroundPictureDetailBinding extends ViewDataBinding {
    @Bindable
    protected LookAroundPictureDetailViewModel viewModel;
    @NonNull
    public final DataStatusView statusView;
    @NonNull
    public final LookFloatCommentView commentView;
    @NonNull
    public final LookAroundProductListView productListView;
    /**
     * Typed as HeaderLayoutBinding even though it is named footer. Use that binding's own fields
     * to reach the views it holds.
     */
    @NonNull
    public final HeaderLayoutBinding footerBinding;
    @NonNull
    public final LRecyclerView recyclerView;
    
    /**
     * Only stores references. It does no setup on footerBinding or recyclerView.
     */
    protected LookAroundPictureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView statusView, LookFloatCommentView commentView, LookAroundProductListView productListView, HeaderLayoutBinding footerBinding, LRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.commentView = commentView;
        this.productListView = productListView;
        this.footerBinding = footerBinding;
        this.recyclerView = recyclerView;
    }
    
    public abstract void setViewModel(@Nullable LookAroundPictureDetailViewModel viewModel);
    
    @Nullable
    public LookAroundPictureDetailViewModel getViewModel() {
        return viewModel;
    }
    
    @NonNull
    public static LookAroundPictureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component on, and the deprecated overload then calls inflateInternal
        // with this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static LookAroundPictureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LookAroundPictureDetailBinding>inflateInternal(inflater, R.layout.look_around_picture_detail_layout, root, attachToRoot, component);
    }
    
    @NonNull
    public static LookAroundPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static LookAroundPictureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LookAroundPictureDetailBinding>inflateInternal(inflater, R.layout.look_around_picture_detail_layout, null, false, component);
    }
    
    public static LookAroundPictureDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    public static LookAroundPictureDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this layout, and the returned binding is cast to this type.
        return (LookAroundPictureDetailBinding)bind(component, view, R.layout.look_around_picture_detail_layout);
    }
}
