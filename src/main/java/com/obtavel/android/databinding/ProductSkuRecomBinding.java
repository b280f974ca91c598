/*
 * Binds a ProductSkuRecomBean and a SkuDialogViewModel to a list item that shows a shop name, logo
 * image, price, price description and price mark, plus an action button. Only setter calls mark it
 * dirty, because it observes no LiveData. Two independent bits split the work in executeBindings:
 * a bean change re-runs the text and image writes, while a view model change only reattaches the
 * button's click listener.
 */
package com.obtavel.android.databinding;

import com.obtavel.android.widget.LabelsView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class ProductSkuRecomBinding extends ItemProductSkuRecomViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7, 8 and 9 are found by id and passed to the superclass, but executeBindings
        // writes nothing to them.
        sViewsWithIds.put(R.id.labels_shop, 7);
        sViewsWithIds.put(R.id.title_layout, 8);
        sViewsWithIds.put(R.id.labels, 9);
    }
    // views
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundRelativeLayout rootLayout;
    // listeners
    private ProductSkuRecomClickListener mCallback;

    public ProductSkuRecomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the bound views at 1 to 6, and the id lookups at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductSkuRecomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices here fix which mapped view becomes each superclass field, for example
        // slot 2 becomes titleText and slot 6 becomes actionButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.obtavel.android.widget.LabelsView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.shopText.setTag(null);
        this.tagText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x5 and 0x6, so the next pass writes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 sets the bean and id 73 sets the view model; any other id returns false.
        if (24 == variableId) {
            setRecomBean((com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuRecomBean) variable);
        }
        else if (73 == variableId) {
            setViewModel((com.obtavel.android.checkprice.newcheckprice.skudialog.SkuDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecomBean(@Nullable com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuRecomBean RecomBean) {
        this.recomBean = RecomBean;
        synchronized(this) {
            // 0x1 is the bean bit; it matches only mask 0x5, so the listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtavel.android.checkprice.newcheckprice.skudialog.SkuDialogViewModel ClickHandler) {
        this.viewModel = ClickHandler;
        synchronized(this) {
            // 0x2 is the view model bit; it matches only mask 0x6, so the texts and image are not
            // rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps setter calls made mid-pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productSkuRecomModelPriceMark = null;
        java.lang.String productSkuRecomModelPriceDescribe = null;
        com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuRecomBean recomBean = this.recomBean;
        java.lang.String productSkuRecomModelLogoIcon = null;
        java.lang.String productSkuRecomModelShopName = null;
        java.lang.String productSkuRecomModelPrice = null;
        com.obtavel.android.checkprice.newcheckprice.skudialog.SkuDialogViewModel clickHandler = this.viewModel;
        ProductSkuRecomClickListener clickHandlerListener = null;

        // Mask 0x5 is the bean plus invalidateAll: for example, setViewModel alone gives 0x2, and
        // 0x2 & 0x5 is 0, so the bean reads are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves every string null, so the views below are cleared rather than
                // left with old values.
                if (recomBean != null) {
                    // read recomBean.priceMark
                    productSkuRecomModelPriceMark = recomBean.getPriceMark();
                    // read recomBean.priceDescribe
                    productSkuRecomModelPriceDescribe = recomBean.getPriceDescribe();
                    // read recomBean.logoIcon
                    productSkuRecomModelLogoIcon = recomBean.getLogoIcon();
                    // read recomBean.shopName
                    productSkuRecomModelShopName = recomBean.getShopName();
                    // read recomBean.price
                    productSkuRecomModelPrice = recomBean.getPrice();
                }
        }
        // Mask 0x6 is the view model plus invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

                if (clickHandler != null) {

                    // One listener is reused across passes and is pointed at the current view
                    // model.
                    if (mCallback == null) {
                        mCallback = new ProductSkuRecomClickListener();
                    }
                    clickHandlerListener = mCallback.setHandler(clickHandler);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // titleText gets the shop name and shopText gets the price description, as listed
            // below.
            TextViewBindingAdapter.setText(this.titleText, productSkuRecomModelShopName);
            ImageBindingAdapter.loadImage(this.coverImage, productSkuRecomModelLogoIcon);
            TextViewBindingAdapter.setText(this.priceText, productSkuRecomModelPrice);
            TextViewBindingAdapter.setText(this.shopText, productSkuRecomModelPriceDescribe);
            TextViewBindingAdapter.setText(this.tagText, productSkuRecomModelPriceMark);
        }
        // With a null view model, clickHandlerListener stays null and the button's click listener
        // is removed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionButton.setOnClickListener(clickHandlerListener);
        }
    }
    // Listener Stub Implementations
    public static class ProductSkuRecomClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.checkprice.newcheckprice.skudialog.SkuDialogViewModel handler;

        public ProductSkuRecomClickListener setHandler(com.obtavel.android.checkprice.newcheckprice.skudialog.SkuDialogViewModel value) {
            this.handler = value;
            // Returns null for a null handler, so no listener is installed that would call through
            // null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Button clicks are forwarded to the view model's onClick.
            this.handler.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recomBean
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
