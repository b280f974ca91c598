/*
 * Binds the edit_good_price_relate_product layout to two bindable variables, an
 * EditGoodPriceViewModel and a ProductPlain, and exposes its image view and four text views as
 * final fields. Callers create it through one of the static factories, which all pass this layout
 * id to ViewDataBinding. They then hand in the model objects through the abstract setters
 * implemented in a subclass. The getters read back the protected fields those setters fill, and
 * the two variables are stored independently of each other.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;

public abstract class EditGoodPriceRelateProductBinding extends ViewDataBinding {
    @Bindable
    protected EditGoodPriceViewModel priceViewModel;
    @Bindable
    protected ProductPlain productPlain;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView shopText;
    @NonNull
    public final TextView titleText;

    /**
     * titleText is the first argument although it is declared last. Four arguments are TextViews,
     * so callers must keep titleText, productName, oldPriceText, shopText in that order.
     */
    protected EditGoodPriceRelateProductBinding(Object obj, View view, int i, TextView titleText, ImageView imageView, TextView productName, TextView oldPriceText, TextView shopText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.imageView = imageView;
        this.productName = productName;
        this.oldPriceText = oldPriceText;
        this.shopText = shopText;
    }

    @NonNull
    public static EditGoodPriceRelateProductBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceRelateProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EditGoodPriceRelateProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_relate_product, null, false, component);
    }

    @NonNull
    public static EditGoodPriceRelateProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceRelateProductBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (EditGoodPriceRelateProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_relate_product, parent, attachToParent, component);
    }

    public static EditGoodPriceRelateProductBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditGoodPriceRelateProductBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (EditGoodPriceRelateProductBinding) ViewDataBinding.bind(component, view, R.layout.edit_good_price_relate_product);
    }

    /**
     * No default is supplied, so a caller reading before setProductPlain has stored a product gets
     * null.
     */
    @Nullable
    public ProductPlain getProductPlain() {
        return this.productPlain;
    }

    public abstract void setProductPlain(@Nullable ProductPlain v);

    /**
     * Reads the view model independently of the product, so either getter may return null while
     * the other does not.
     */
    @Nullable
    public EditGoodPriceViewModel getPriceViewModel() {
        return this.priceViewModel;
    }

    public abstract void setPriceViewModel(@Nullable EditGoodPriceViewModel v);
}
