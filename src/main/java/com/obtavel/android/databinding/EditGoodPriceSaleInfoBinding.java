/*
 * Gives typed access to fourteen views of the edit_good_price_sale_info layout and holds an
 * EditGoodPriceViewModel variable, the same model type EditGoodPriceAddPicBinding uses. Instances
 * are produced by inflateFrom, which inflates R.layout.edit_good_price_sale_info, or by bindView
 * for a root view already inflated from it. The shorter overloads fill in DataBindingUtil's
 * default component. View fields are set once in the constructor. The model is kept in mViewModel
 * and supplied through the abstract setViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;

public abstract class EditGoodPriceSaleInfoBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected EditGoodPriceViewModel mViewModel;

    @androidx.annotation.NonNull
    public final TextView discount;

    @androidx.annotation.NonNull
    public final TextView saleTypeName;

    @androidx.annotation.NonNull
    public final TextView discountStartTime;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final View divider2;

    @androidx.annotation.NonNull
    public final TextView limit;

    @androidx.annotation.NonNull
    public final RelativeLayout goodPriceContent;

    @androidx.annotation.NonNull
    public final TextView goodPriceIcon;

    @androidx.annotation.NonNull
    public final TextView goodPriceTitle1;

    @androidx.annotation.NonNull
    public final TextView goodPriceTitle1N;

    @androidx.annotation.NonNull
    public final TextView activityName;

    @androidx.annotation.NonNull
    public final TextView goodPriceTitle3;

    @androidx.annotation.NonNull
    public final TextView goodPriceTitle4;

    @androidx.annotation.NonNull
    public final RelativeLayout saleInfoContent;

    /**
     * The parameters run in a different order from the fields. goodPriceContent comes second,
     * divider follows goodPriceTitle1, and saleInfoContent follows goodPriceTitle1N. Ten of them
     * are TextView, so a misplaced one still compiles. For example, swapping discountStartTime and
     * saleTypeName would leave each field holding the other view.
     */
    protected EditGoodPriceSaleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView discount
        , RelativeLayout goodPriceContent
        , TextView saleTypeName
        , TextView discountStartTime
        , TextView limit
        , TextView goodPriceIcon
        , TextView goodPriceTitle1
        , View divider
        , TextView goodPriceTitle1N
        , RelativeLayout saleInfoContent
        , TextView activityName
        , TextView goodPriceTitle3
        , TextView goodPriceTitle4
        , View divider2
    ) {
        // The base class gets the component, root and local field count before any view reference
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.discount = discount;
        this.saleTypeName = saleTypeName;
        this.discountStartTime = discountStartTime;
        // divider and divider2 are declared as plain View, so any view type, including either
        // RelativeLayout argument, would be accepted for them.
        this.divider = divider;
        this.divider2 = divider2;
        this.limit = limit;
        // goodPriceContent and saleInfoContent are both RelativeLayout. Swapping their arguments
        // compiles as well and would exchange the two containers.
        this.goodPriceContent = goodPriceContent;
        this.goodPriceIcon = goodPriceIcon;
        this.goodPriceTitle1 = goodPriceTitle1;
        this.goodPriceTitle1N = goodPriceTitle1N;
        this.activityName = activityName;
        this.goodPriceTitle3 = goodPriceTitle3;
        this.goodPriceTitle4 = goodPriceTitle4;
        this.saleInfoContent = saleInfoContent;
    }
    /**
     * Only declared here; how the model, or null, is applied is left to the concrete subclass.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable EditGoodPriceViewModel ViewModel);

    @androidx.annotation.Nullable
    public EditGoodPriceViewModel getViewModel() {
        // Returns the stored reference with no copy or null check.
        return mViewModel;
    }

    @androidx.annotation.NonNull
    public static EditGoodPriceSaleInfoBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The default component is typed as Object here, so the two-argument overload runs. It
        // inflates with a null parent and without attaching.
        return inflateFrom(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static EditGoodPriceSaleInfoBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        // root and attachToRoot pass through as given. The default component added here is null
        // when none was registered.
        return inflateFrom(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static EditGoodPriceSaleInfoBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // A non-null root with attachToRoot true receives the inflated layout as a child.
        // Otherwise root only supplies layout parameters.
        return (EditGoodPriceSaleInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_sale_info, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static EditGoodPriceSaleInfoBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (EditGoodPriceSaleInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_sale_info, null, false, bindingComponent);
    }

    public static EditGoodPriceSaleInfoBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditGoodPriceSaleInfoBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // bind resolves the binding by the edit_good_price_sale_info layout id, so view must be
        // the root of that layout.
        return (EditGoodPriceSaleInfoBinding)bind(bindingComponent, view, R.layout.edit_good_price_sale_info);
    }
}
