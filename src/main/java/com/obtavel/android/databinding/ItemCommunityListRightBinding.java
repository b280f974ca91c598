/*
 * Binds the item_community_list_right_view layout to a CommunityListBean. It exposes a
 * RecyclerView, a count text, a divider and a linear container. The title area is an included
 * layout, so it is held as its own CommunityRejectEmptyViewBinding rather than as a plain view.
 * Creation runs through the static inflate and bind overloads, which all end in ViewDataBinding
 * with this layout's id. The bean is stored by the subclass's setCommunityList and read back with
 * getCommunityList.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.community.bean.CommunityListBean;

public abstract class ItemCommunityListRightBinding extends ViewDataBinding {
    /**
     * Starts as null, and getCommunityList returns null until setCommunityList has run.
     */
    @Bindable
    protected CommunityListBean communityList;
    /**
     * A nested binding object rather than a view: reach the title's own views through its fields.
     * It is created together with this binding, so it exists whenever this object does.
     */
    @NonNull
    public final CommunityRejectEmptyViewBinding includedTitle;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View divider;

    /**
     * The included binding arrives already built, alongside the plain views. The fields are final,
     * so an adapter that reuses this item only rebinds data and never swaps views.
     */
    protected ItemCommunityListRightBinding(Object _bindingComponent, View _root, int _localFieldCount, CommunityRejectEmptyViewBinding includedTitle, LinearLayout listLayout,
            RecyclerView recyclerView, TextView countText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedTitle = includedTitle;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.divider = divider;
    }

    public abstract void setCommunityList(@Nullable CommunityListBean communityList);

    @Nullable
    public CommunityListBean getCommunityList() {
        return communityList;
    }

    @NonNull
    public static ItemCommunityListRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; it ends in inflateInternal with a null root and
        // attachToRoot false.
        return ItemCommunityListRightBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommunityListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The two public inflate paths both finish here with item_community_list_right_view; the
        // returned object is cast to this type.
        return (ItemCommunityListRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_list_right_view, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemCommunityListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCommunityListRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_list_right_view, null, false, component);
    }

    @NonNull
    public static ItemCommunityListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When the parent is known, as a RecyclerView adapter inflating into its parent, this
        // overload lets the parent's layout parameters apply to the item root.
        return ItemCommunityListRightBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommunityListRightBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ItemCommunityListRightBinding) bind(_bindingComponent, view, R.layout.item_community_list_right_view);
    }

    public static ItemCommunityListRightBinding bind(@NonNull View view) {
        // Wraps an existing view rather than inflating one; that view must come from
        // item_community_list_right_view.
        return ItemCommunityListRightBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
