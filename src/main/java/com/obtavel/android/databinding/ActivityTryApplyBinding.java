/*
 * Gives typed access to the views of the activity_try_apply layout and carries one
 * ApplyTryViewModel variable for it. A caller gets an instance by inflating the layout through an
 * inflateFrom overload or by wrapping an already inflated view through bindView. Every path ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_try_apply, and the result is
 * cast to this type. The fifteen view fields are fixed once in the constructor. The model lives in
 * mDetail and is handed over through the abstract setDetail.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.ptdetail.viewmodel.ApplyTryViewModel;

public abstract class ActivityTryApplyBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected ApplyTryViewModel mDetail;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final Button itemAsterModuleSubHeadMore;

    @androidx.annotation.NonNull
    public final Button itemAsterModuleSubHeadTitle;

    @androidx.annotation.NonNull
    public final EditText itemHeadLinesContent;

    @androidx.annotation.NonNull
    public final EditText etAdDescriber;

    @androidx.annotation.NonNull
    public final EditText haveLieEtText;

    @androidx.annotation.NonNull
    public final EditText itemOneHourRvLayout;

    @androidx.annotation.NonNull
    public final TextView itemHeadType;

    @androidx.annotation.NonNull
    public final TextView itemTime;

    @androidx.annotation.NonNull
    public final TextView itemAdsCount;

    @androidx.annotation.NonNull
    public final TextView itemAdTitleName;

    @androidx.annotation.NonNull
    public final TextView itemAdsCountMu;

    @androidx.annotation.NonNull
    public final TextView tvAdDescriber;

    @androidx.annotation.NonNull
    public final TextView tvAdsLimitTv;

    @androidx.annotation.NonNull
    public final TextView tvAdTitleName;

    /**
     * Parameters follow the same order as the fields. EditText extends TextView, so any of the
     * four EditText arguments would also fit one of the eight TextView slots, and a shifted
     * argument still compiles. Callers must keep the listed order.
     */
    protected ActivityTryApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , Button itemAsterModuleSubHeadMore
        , Button itemAsterModuleSubHeadTitle
        , EditText itemHeadLinesContent
        , EditText etAdDescriber
        , EditText haveLieEtText
        , EditText itemOneHourRvLayout
        , TextView itemHeadType
        , TextView itemTime
        , TextView itemAdsCount
        , TextView itemAdTitleName
        , TextView itemAdsCountMu
        , TextView tvAdDescriber
        , TextView tvAdsLimitTv
        , TextView tvAdTitleName
    ) {
        // The base class is set up first with the component, root view and local field count,
        // before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.itemAsterModuleSubHeadMore = itemAsterModuleSubHeadMore;
        this.itemAsterModuleSubHeadTitle = itemAsterModuleSubHeadTitle;
        this.itemHeadLinesContent = itemHeadLinesContent;
        this.etAdDescriber = etAdDescriber;
        this.haveLieEtText = haveLieEtText;
        this.itemOneHourRvLayout = itemOneHourRvLayout;
        this.itemHeadType = itemHeadType;
        this.itemTime = itemTime;
        this.itemAdsCount = itemAdsCount;
        this.itemAdTitleName = itemAdTitleName;
        this.itemAdsCountMu = itemAdsCountMu;
        this.tvAdDescriber = tvAdDescriber;
        this.tvAdsLimitTv = tvAdsLimitTv;
        this.tvAdTitleName = tvAdTitleName;
    }
    /**
     * Only declared here; what happens to the value, including whether mDetail changes, is left to
     * the concrete subclass. A null model is allowed.
     */
    public abstract void setDetail(@androidx.annotation.Nullable ApplyTryViewModel Detail);

    @androidx.annotation.Nullable
    public ApplyTryViewModel getDetail() {
        // Returns the field as it stands, with no copy and no null check.
        return mDetail;
    }

    @androidx.annotation.NonNull
    public static ActivityTryApplyBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The default component is typed as Object at this call, so the two-argument overload
        // below is chosen. That inflates with a null parent and attachToRoot false, and
        // LayoutInflater then ignores the root's layout_ attributes.
        return inflateFrom(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityTryApplyBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged and adds DataBindingUtil's default
        // component, which is null when none was registered.
        return inflateFrom(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityTryApplyBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot true, the inflated tree is added to root. With
        // false, root only supplies layout parameters for the new root view.
        return (ActivityTryApplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_try_apply, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityTryApplyBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityTryApplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_try_apply, null, false, bindingComponent);
    }

    public static ActivityTryApplyBinding bindView(@androidx.annotation.NonNull View view) {
        // The view must be the root of an inflated activity_try_apply layout, because bind looks
        // up the binding by that layout id.
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTryApplyBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityTryApplyBinding)bind(bindingComponent, view, R.layout.activity_try_apply);
    }
}
