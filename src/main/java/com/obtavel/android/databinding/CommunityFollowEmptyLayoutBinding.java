/*
 * Gives typed access to the views of the community_follow_empty_layout layout through the data
 * binding library, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The seven view fields are set once in the constructor and
 * never change, and the class declares no bindable variables.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class CommunityFollowEmptyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ConstraintLayout emptyContainer;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched to fields by position, not by name. titleText comes first although its
     * field is declared last, and five of the parameters share the TextView type, so swapping two
     * of them would compile yet mis-wire the fields. The int is passed unchanged to
     * ViewDataBinding, which uses it as the number of observed local fields.
     */
    protected CommunityFollowEmptyLayoutBinding(Object obj, View view, int i, TextView titleText, ImageView avatarImage, ConstraintLayout emptyContainer, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.emptyContainer = emptyContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public static CommunityFollowEmptyLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityFollowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false means the root's layout_ attributes are not
        // resolved against any container, as with LayoutInflater.inflate(id, null, false).
        return (CommunityFollowEmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.community_follow_empty_layout, null, false, component);
    }

    @NonNull
    public static CommunityFollowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityFollowEmptyLayoutBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (CommunityFollowEmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.community_follow_empty_layout, parent, attachToParent, component);
    }

    public static CommunityFollowEmptyLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityFollowEmptyLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Reuses a view already inflated from community_follow_empty_layout instead of inflating a
        // new one.
        return (CommunityFollowEmptyLayoutBinding) ViewDataBinding.bind(component, view, R.layout.community_follow_empty_layout);
    }
}
