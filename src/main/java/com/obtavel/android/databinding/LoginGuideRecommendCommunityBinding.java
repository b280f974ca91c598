/*
 * Binds the recommended-community panel of the login guide: a title, a follow button, a list and a
 * "more" label. A LoginGuideRecommentViewModel supplies data to the layout's expressions. inflate
 * creates the tree from login_guide_recomment_community, and bind adopts one already inflated from
 * it. Nothing in this class gives recyclerView an adapter or layout manager, and setViewModel is
 * left to the concrete subclass that the factories return.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.login.vm.LoginGuideRecommentViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class LoginGuideRecommendCommunityBinding extends ViewDataBinding {
    @Bindable
    protected LoginGuideRecommentViewModel viewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RoundTextView followButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView moreView;
    
    /**
     * Stores each view reference in its final field right after the superclass constructor, which
     * receives the component, the root and _localFieldCount.
     */
    protected LoginGuideRecommendCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, RoundTextView followButton, RecyclerView recyclerView, TextView moreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.followButton = followButton;
        this.recyclerView = recyclerView;
        this.moreView = moreView;
    }
    
    public abstract void setViewModel(@Nullable LoginGuideRecommentViewModel viewModel);
    
    @Nullable
    public LoginGuideRecommentViewModel getViewModel() {
        return viewModel;
    }
    
    @NonNull
    public static LoginGuideRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Convenience form that uses the default component. The panel is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static LoginGuideRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginGuideRecommendCommunityBinding>inflateInternal(inflater, R.layout.login_guide_recomment_community, root, attachToRoot, component);
    }
    
    @NonNull
    public static LoginGuideRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the panel with no parent and leaves it detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static LoginGuideRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LoginGuideRecommendCommunityBinding>inflateInternal(inflater, R.layout.login_guide_recomment_community, null, false, component);
    }
    
    public static LoginGuideRecommendCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    public static LoginGuideRecommendCommunityBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding made for view, so view must come from login_guide_recomment_community.
        return (LoginGuideRecommendCommunityBinding)bind(component, view, R.layout.login_guide_recomment_community);
    }
}
