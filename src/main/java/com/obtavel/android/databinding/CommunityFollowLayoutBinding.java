/*
 * Holds typed references to four views of the community_follow_layout layout: two TextViews, a
 * RecyclerView and a ConstraintLayout. It declares no bound variable, so apart from inherited
 * ViewDataBinding behaviour it only exposes these views. Instances come from the inflateFrom
 * overloads, which inflate R.layout.community_follow_layout, or from bindView, which wraps a view
 * already inflated from it. The shorter overloads delegate to the Object-taking ones, adding
 * DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class CommunityFollowLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView emptyView;

    @androidx.annotation.NonNull
    public final RecyclerView followList;

    @androidx.annotation.NonNull
    public final ConstraintLayout followParent;

    @androidx.annotation.NonNull
    public final TextView itemAsterModuleSubHeadTitle;

    /**
     * emptyView and itemAsterModuleSubHeadTitle are both TextView. Swapping those two arguments
     * compiles and would leave each field pointing at the other view.
     */
    protected CommunityFollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        , RecyclerView followList
        , ConstraintLayout followParent
        , TextView itemAsterModuleSubHeadTitle
    ) {
        // ViewDataBinding must be initialised before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.followList = followList;
        this.followParent = followParent;
        this.itemAsterModuleSubHeadTitle = itemAsterModuleSubHeadTitle;
    }

    @androidx.annotation.NonNull
    public static CommunityFollowLayoutBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The default component is typed as Object here, so the (LayoutInflater, Object) overload
        // runs. It inflates with no parent and does not attach.
        return inflateFrom(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static CommunityFollowLayoutBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        // root may be null; attachToRoot only has an effect when root is non-null.
        return inflateFrom(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CommunityFollowLayoutBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // Every inflation path for this class ends here or in the null-root overload below. The
        // cast depends on the layout id mapping to this binding type.
        return (CommunityFollowLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_follow_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CommunityFollowLayoutBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (CommunityFollowLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_follow_layout, null, false, bindingComponent);
    }

    public static CommunityFollowLayoutBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityFollowLayoutBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // bind finds the binding for view by the community_follow_layout id, so view has to be the
        // root of that layout.
        return (CommunityFollowLayoutBinding)bind(bindingComponent, view, R.layout.community_follow_layout);
    }
}
