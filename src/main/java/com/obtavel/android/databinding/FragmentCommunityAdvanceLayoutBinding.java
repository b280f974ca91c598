/*
 * Provides typed references to the seventeen views of the community advance layout. These include
 * two rounded image views, a recycler view, header and footer rows and a view stub wrapped in a
 * ViewStubProxy. No bindable variable is declared, so callers fill the views by hand after
 * creating the binding through one of the static factories. Inflating and binding both go through
 * ViewDataBinding and end in a cast to this type.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class FragmentCommunityAdvanceLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    /**
     * coverImage and bannerImage share a type. The first RoundAngleImageView argument fills
     * coverImage and the second fills bannerImage.
     */
    @NonNull
    public final RoundAngleImageView bannerImage;
    @NonNull
    public final RoundAngleImageView coverImage;

    @NonNull
    public final TextView countText;

    /**
     * footer and header are both RelativeLayouts. The first RelativeLayout argument goes to header
     * and the second to footer.
     */
    @NonNull
    public final RelativeLayout footer;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView subtitleText;
    /**
     * Wraps a ViewStub rather than a plain view. Check isInflated before using the inflated root
     * or its binding through this proxy.
     */
    @NonNull
    public final ViewStubProxy stubProxy;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments map by position and mix types. For example, textView3 becomes nameText and
     * textView4 becomes timeText, while imageView2 becomes likeIcon and imageView3 becomes
     * shareIcon. Same-typed arguments can be swapped without a compile error, so the order must
     * stay aligned with the callers.
     */
    protected FragmentCommunityAdvanceLayoutBinding(Object obj, View view, int localFieldCount, RoundAngleImageView roundAngleImageView, RelativeLayout relativeLayout, TextView textView, TextView textView2, ImageView imageView, RoundAngleImageView roundAngleImageView2, View view2, RecyclerView recyclerView, TextView textView3, TextView textView4, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout2, TextView textView5, TextView textView6, ViewStubProxy viewStubProxy, TextView textView7) {
        super(obj, view, localFieldCount);
        this.coverImage = roundAngleImageView;
        this.header = relativeLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.avatar = imageView;
        this.bannerImage = roundAngleImageView2;
        this.divider = view2;
        this.list = recyclerView;
        this.nameText = textView3;
        this.timeText = textView4;
        this.likeIcon = imageView2;
        this.shareIcon = imageView3;
        this.footer = relativeLayout2;
        this.countText = textView5;
        this.replyText = textView6;
        this.stubProxy = viewStubProxy;
        this.moreText = textView7;
    }

    /**
     * Binds an existing tree using the default component instead of inflating a new one.
     */
    public static FragmentCommunityAdvanceLayoutBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityAdvanceLayoutBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        return (FragmentCommunityAdvanceLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_community_advance_layout);
    }

    @NonNull
    public static FragmentCommunityAdvanceLayoutBinding inflateFrom(@NonNull LayoutInflater layoutInflater) {
        return inflateFromWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the root is added to viewGroup. When it is false, viewGroup
     * only supplies layout parameters.
     */
    @NonNull
    public static FragmentCommunityAdvanceLayoutBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateAttachedWith(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityAdvanceLayoutBinding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (FragmentCommunityAdvanceLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_community_advance_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityAdvanceLayoutBinding inflateFromWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The parent is null, so the root is returned detached.
        return (FragmentCommunityAdvanceLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_community_advance_layout, null, false, obj);
    }

}
