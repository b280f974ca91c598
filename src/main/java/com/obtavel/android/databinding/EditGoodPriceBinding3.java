/*
 * Connects the edit_good_price_layout screen to three bindable inputs: a ProductPlain, a
 * CSGGoodsInfo and an EditGoodPriceViewModel. Besides plain views, the screen exposes several
 * fields typed as other binding classes, plus a ViewStubProxy for a section that is inflated
 * later. Instances come from the static inflate overloads or from bind on an existing root view.
 * All of them reach ViewDataBinding with the same layout id. Each input has an abstract setter
 * that a concrete subclass implements and a getter that reads the matching protected field.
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
import androidx.databinding.ViewStubProxy;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.editor.view.EditGoodPriceFloatView;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.HeaderView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class EditGoodPriceBinding3 extends ViewDataBinding {

    /**
     * Typed as another binding class, so the views inside that part of the screen are reached
     * through this object rather than through fields here.
     */
    @NonNull
    public final EditGoodPriceAddPicBinding titleBinding;

    @NonNull
    public final EditGoodPriceFloatView floatView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final HeaderView header;

    @NonNull
    public final RoundAngleImageView productImage;

    /**
     * Kept as a plain View because only its presence and position matter to callers holding the
     * binding.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView nameText;

    /**
     * Like titleBinding, detailBinding, recommendInfo, relatedProductLayout and saleInfoLayout,
     * this is a nested binding. Its own bindable variables are separate from the three held here.
     */
    @NonNull
    public final EditGoodPriceGoodsNumberBinding bodyBinding;

    @NonNull
    public final RoundRelativeLayout roundLayout;

    /**
     * Wraps a ViewStub that is not inflated up front. getBinding returns null and isInflated is
     * false until the stub inflates, so check before reaching into it.
     */
    @NonNull
    public final ViewStubProxy postSuccessStub;

    @NonNull
    public final EditGoodPriceGoodsPriceBinding detailBinding;

    @NonNull
    public final EditGoodPriceRecommentInfoBinding recommendInfo;

    @NonNull
    public final EditGoodPriceRelateProductBinding relatedProductLayout;

    @NonNull
    public final EditGoodPriceSaleInfoBinding saleInfoLayout;

    @NonNull
    public final TextView tipText;

    /**
     * The three bindable inputs are independent fields, each with its own abstract setter and a
     * getter that returns the field as stored.
     */
    @Bindable
    protected ProductPlain productPlain;

    @Bindable
    protected CSGGoodsInfo goodsInfo;

    @Bindable
    protected EditGoodPriceViewModel viewModel;

    /**
     * Assigns fifteen final references once. Nested bindings and the stub proxy arrive already
     * built, and _localFieldCount passes unchanged to ViewDataBinding.
     */
    protected EditGoodPriceBinding3(Object _bindingComponent, View _root, int _localFieldCount, EditGoodPriceAddPicBinding titleBinding, EditGoodPriceFloatView floatView, TextView priceText, HeaderView header, RoundAngleImageView productImage, View divider, TextView nameText, EditGoodPriceGoodsNumberBinding bodyBinding, RoundRelativeLayout roundLayout, ViewStubProxy postSuccessStub, EditGoodPriceGoodsPriceBinding detailBinding, EditGoodPriceRecommentInfoBinding recommendInfo, EditGoodPriceRelateProductBinding relatedProductLayout, EditGoodPriceSaleInfoBinding saleInfoLayout, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        this.floatView = floatView;
        this.priceText = priceText;
        this.header = header;
        this.productImage = productImage;
        this.divider = divider;
        this.nameText = nameText;
        this.bodyBinding = bodyBinding;
        this.roundLayout = roundLayout;
        this.postSuccessStub = postSuccessStub;
        this.detailBinding = detailBinding;
        this.recommendInfo = recommendInfo;
        this.relatedProductLayout = relatedProductLayout;
        this.saleInfoLayout = saleInfoLayout;
        this.tipText = tipText;
    }

    /**
     * Implemented by a concrete subclass. Null is permitted by the annotation.
     */
    public abstract void setProductPlain(@Nullable ProductPlain productPlain);

    @Nullable
    public ProductPlain getProductPlain() {
        return productPlain;
    }

    /**
     * The view model is a bindable input like the other two. Any observation of it happens in the
     * implementing subclass, not here.
     */
    public abstract void setViewModel(@Nullable EditGoodPriceViewModel viewModel);

    @Nullable
    public EditGoodPriceViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Supplies the goods info. Null is accepted per the annotation.
     */
    public abstract void setGoodsInfo(@Nullable CSGGoodsInfo goodsInfo);

    @Nullable
    public CSGGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Inflates detached, with a null root and attachToRoot false, using the default component.
     */
    @NonNull
    public static EditGoodPriceBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass the container that will hold the screen so LayoutInflater can resolve the root's
     * layout_ attributes against it.
     */
    @NonNull
    public static EditGoodPriceBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for edit_good_price_layout is an
        // EditGoodPriceBinding3. Otherwise ClassCastException is thrown.
        return (EditGoodPriceBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Identical to the previous overload with root null and attachToRoot false.
        return (EditGoodPriceBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_layout, null, false, component);
    }

    /**
     * The view should be the root of edit_good_price_layout. The default component may be null.
     */
    public static EditGoodPriceBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditGoodPriceBinding3 bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's protected static bind(Object, View, int), which differs
        // from this method by its argument types.
        return (EditGoodPriceBinding3)bind(component, view, R.layout.edit_good_price_layout);
    }
}
