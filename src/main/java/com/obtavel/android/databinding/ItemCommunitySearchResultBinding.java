/*
 * Holds the title, summary, icon, container, tag and time views of a community search result item,
 * along with a bindable CommunitySubjectBean. The abstract setter leaves applying the bean to a
 * subclass, while the getter returns the protected field. Creation goes through static factories
 * that bind an existing root or inflate item_community_search_result_view, each casting
 * ViewDataBinding's result. Undeprecated overloads add DataBindingUtil's default component and
 * delegate.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.community.bean.CommunitySubjectBean;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ItemCommunitySearchResultBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView summaryText;

    @androidx.annotation.NonNull
    public final ImageView iconImage;

    @androidx.annotation.NonNull
    public final RelativeLayout itemLayout;

    @androidx.annotation.NonNull
    public final RoundTextView tagText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    /**
     * Null until a subclass assigns it, so callers of getCommunitySubject must allow for null.
     */
    @androidx.databinding.Bindable
    protected CommunitySubjectBean communitySubject;


    /**
     * Six views arrive in a fixed order matching the fields. Three are TextView parameters
     * (titleText, summaryText, timeText), so swapping any two still compiles.
     */
    protected ItemCommunitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextView titleText, TextView summaryText, ImageView iconImage, RelativeLayout itemLayout, RoundTextView tagText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.tagText = tagText;
        this.timeText = timeText;
    }

    /**
     * Accepts null; what the views show then depends on the subclass.
     */
    public abstract void setCommunitySubject(@androidx.annotation.Nullable CommunitySubjectBean communitySubject);

    @androidx.annotation.Nullable
    public CommunitySubjectBean getCommunitySubject() {
        return communitySubject;
    }


    public static ItemCommunitySearchResultBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bindView routes here with the default component; the cast relies on the layout id mapping to
     * this binding type.
     */
    @Deprecated
    public static ItemCommunitySearchResultBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemCommunitySearchResultBinding)bind(bindingComponent, view, R.layout.item_community_search_result_view);
    }


    @androidx.annotation.NonNull
    public static ItemCommunitySearchResultBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass the list as parent and false for attachToParent when creating rows, so layout params
     * come from the list but the list adds the view.
     */
    @androidx.annotation.NonNull
    public static ItemCommunitySearchResultBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemCommunitySearchResultBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemCommunitySearchResultBinding)inflateInternal(inflater, R.layout.item_community_search_result_view, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates with parent null and attachToParent false, so the root keeps no layout_* params
     * from a container.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemCommunitySearchResultBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemCommunitySearchResultBinding)inflateInternal(layoutInflater, R.layout.item_community_search_result_view, null, false, bindingComponent);
    }
}
