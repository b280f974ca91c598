/*
 * Exposes the twenty-one views of the subject advance layout as final public fields, with no
 * bindable model of its own. The constructor only stores views that are already located in the
 * root. The static factories either bind an inflated view or inflate the layout, and in each case
 * cast ViewDataBinding's result to this type. The shorter factories supply DataBindingUtil's
 * default component and delegate to the deprecated overloads, so every path uses the same layout
 * id.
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
import androidx.databinding.ViewStubProxy;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

/**
 * Declares no bindable variable and no setter, so content reaches these views only through the
 * public fields.
 */
public abstract class FragmentSubjectAdvanceLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RoundRelativeLayout roundLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final ImageView leftImage;

    @androidx.annotation.NonNull
    public final ImageView rightImage;

    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;

    @androidx.annotation.NonNull
    public final RoundAngleImageView imageOne;

    @androidx.annotation.NonNull
    public final RoundAngleImageView imageTwo;

    @androidx.annotation.NonNull
    public final RoundAngleImageView imageThree;

    @androidx.annotation.NonNull
    public final RoundAngleImageView imageFour;

    @androidx.annotation.NonNull
    public final RoundAngleImageView imageFive;

    @androidx.annotation.NonNull
    public final TextView labelText;

    @androidx.annotation.NonNull
    public final ImageView badgeOne;

    @androidx.annotation.NonNull
    public final ImageView badgeTwo;

    @androidx.annotation.NonNull
    public final RelativeLayout footerLayout;

    @androidx.annotation.NonNull
    public final TextView footerTextOne;

    @androidx.annotation.NonNull
    public final TextView footerTextTwo;

    /**
     * A ViewStubProxy rather than a view: the stub's layout is not inflated until requested, so
     * check isInflated() or go through getViewStub() before touching its contents.
     */
    @androidx.annotation.NonNull
    public final ViewStubProxy stubProxy;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final TextView viewText;


    /**
     * The eight TextView and five RoundAngleImageView parameters share types, so a call with two
     * swapped arguments still compiles and silently wires the wrong view to a field; each argument
     * is stored unchanged.
     */
    protected FragmentSubjectAdvanceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  RoundRelativeLayout roundLayout, TextView titleText, TextView subtitleText, ImageView leftImage, ImageView rightImage, RelativeLayout contentLayout, RoundAngleImageView imageOne, RoundAngleImageView imageTwo, RoundAngleImageView imageThree, RoundAngleImageView imageFour, RoundAngleImageView imageFive, TextView labelText, ImageView badgeOne, ImageView badgeTwo, RelativeLayout footerLayout, TextView footerTextOne, TextView footerTextTwo, ViewStubProxy stubProxy, TextView timeText, TextView countText, TextView viewText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundLayout = roundLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.labelText = labelText;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.footerLayout = footerLayout;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
        this.stubProxy = stubProxy;
        this.timeText = timeText;
        this.countText = countText;
        this.viewText = viewText;
    }



    /**
     * Expects the root of an inflated fragment_subject_advance_layout; bindView(v) equals
     * bindViewWithComponent(v, DataBindingUtil.getDefaultComponent()).
     */
    public static FragmentSubjectAdvanceLayoutBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubjectAdvanceLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentSubjectAdvanceLayoutBinding)bind(bindingComponent, view, R.layout.fragment_subject_advance_layout);
    }


    /**
     * Chains to inflateLayoutWithComponent and then inflateInternal, so the root is created
     * detached and without parent LayoutParams.
     */
    @androidx.annotation.NonNull
    public static FragmentSubjectAdvanceLayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, LayoutParams for the root are generated from it; attachToParent true also
     * adds the root immediately, while false leaves adding to the caller, as RecyclerView adapters
     * require.
     */
    @androidx.annotation.NonNull
    public static FragmentSubjectAdvanceLayoutBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflating factory ends here or in inflateLayoutWithComponent; the cast assumes the
     * binding created for this layout id is of this type.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentSubjectAdvanceLayoutBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentSubjectAdvanceLayoutBinding)inflateInternal(inflater, R.layout.fragment_subject_advance_layout, parent, attachToParent, bindingComponent);
    }

    /**
     * Same as inflateLayoutWithParentAndComponent(layoutInflater, null, false, bindingComponent):
     * no parent and no attachment.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentSubjectAdvanceLayoutBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentSubjectAdvanceLayoutBinding)inflateInternal(layoutInflater, R.layout.fragment_subject_advance_layout, null, false, bindingComponent);
    }
}
