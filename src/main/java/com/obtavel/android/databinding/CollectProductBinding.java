/*
 * Binds one collected-product list row: a CollectProductListBean fills the cover, badge, price,
 * title and button views, and a CollectProductListViewModel handles the buy and spec button
 * clicks. Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears those bits under a lock and refreshes only what they cover. Bit 0x1 is
 * the view model, 0x2 the bean and 0x4 everything, so the view model drives only click listeners
 * and the bean drives only view state. The constructor ends with invalidateAll so the first pass
 * binds both.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.favorites.CollectProductListBean;
import com.obtavel.android.favorites.CollectProductListViewModel;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;

/**
 * Extends the layout's base binding, which holds the view fields and the viewModel and bean
 * variables that this class assigns.
 */
public class CollectProductBinding extends ItemCollectProductListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // cl_phone_info has an id but no binding expression; it goes into slot 12 of the 13-slot
        // bindings array and is passed to the superclass without being bound.
        sViewsWithIds.put(R.id.cl_phone_info, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout8;
    /**
     * Slot 3, shown only when the bean is marked deleted.
     */
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundTextView specTagView;
    // listeners
    private SwitchSpecListener switchSpecListener;
    private GotAndBuyListener gotAndBuyListener;

    public CollectProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CollectProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[11]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[6]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // The layout tags used to find each bound view are cleared once the view is held in a
        // field.
        this.cover.setTag(null);
        this.badge.setTag(null);
        this.priceLayout.setTag(null);
        this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.specTagView = (com.obtavel.android.widget.roundview.RoundTextView) bindings[3];
        this.specTagView.setTag(null);
        this.buyButton.setTag(null);
        this.collectButton.setTag(null);
        this.removeButton.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.timeText.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone matches both mask 0x5 and mask 0x6 in
                // executeBindings, so one full pass rebinds the listeners and the view state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still owed, including a bit set by a setter since
            // the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73 and 43 are the generated ids for viewModel and bean. Any other id returns false, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (73 == variableId) {
            setViewModel((CollectProductListViewModel) variable);
        }
        else if (43 == variableId) {
            setBean((CollectProductListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CollectProductListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set. 0x1 & 0x6 is 0, so the next pass re-points the click listeners
            // and leaves text, images and visibility as they are.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's viewModel property hear of the change.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable CollectProductListBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            // Bit 0x2 matches mask 0x6 but not mask 0x5, so only the view state is rebound and the
            // listeners keep their current view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the bean or view model shows only
        // after a setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on one consistent pair.
        CollectProductListViewModel viewModel = this.viewModel;
        CollectProductListBean bean = this.bean;
        java.lang.String beanPic = null;
        java.lang.String beanSkuItemName = null;
        java.lang.String beanPrice = null;
        java.lang.String beanProductName = null;
        GotAndBuyListener viewModelGotAndBuy = null;
        SwitchSpecListener viewModelSwitchSpec = null;
        boolean beanSelect = false;
        int beanMangingVisibility = 0;
        int beanDeletedVisibility = 0;
        int beanDeletedGoneVisibility = 0;
        int beanDeletedVisibility1 = 0;
        int beanHasSpecVisibility = 0;
        int beanHasSpecGoneVisibility = 0;
        int beanShowBuyGoneVisibility = 0;
        int beanProductNameColor = 0;

        // Runs for 0x1 or 0x4. With a null view model this block is skipped and both listener
        // locals stay null, so the click listeners are cleared further down.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            if (switchSpecListener == null) {
                switchSpecListener = new SwitchSpecListener();
            }
            viewModelSwitchSpec = switchSpecListener.setViewModel(viewModel);

            if (gotAndBuyListener == null) {
                gotAndBuyListener = new GotAndBuyListener();
            }
            viewModelGotAndBuy = gotAndBuyListener.setViewModel(viewModel);
        }
        // Runs for 0x2 or 0x4. With a null bean every local keeps its default (strings null,
        // booleans false), so each deleted, hasSpec and showBuy check takes its false branch.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean beanDeleted = false;
            boolean beanHasSpec = false;
            boolean beanDeleted1 = false;
            java.lang.Boolean beanManging = null;
            java.lang.Boolean beanSelectBoxed = null;
            boolean beanShowBuy = false;

                if (bean != null) {
                    // read bean.deleted
                    beanDeleted = bean.isDeleted();
                    // read bean.skuItemName
                    beanSkuItemName = bean.getSkuItemName();
                    // read bean.pic
                    beanPic = bean.getPic();
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.hasSpec
                    beanHasSpec = bean.hasSpec();
                    // read bean.deleted
                    beanDeleted1 = bean.isDeleted();
                    // read bean.manging
                    beanManging = bean.getManging();
                    // read bean.select
                    beanSelectBoxed = bean.isSelect();
                    // read bean.productName
                    beanProductName = bean.getProductName();
                    // read bean.showBuy
                    beanShowBuy = bean.showBuy();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if(beanDeleted) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(beanHasSpec) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(beanDeleted1) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(beanShowBuy) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read deleted ? View.VISIBLE : View.GONE
                beanDeletedVisibility = beanDeleted ? 0 : 8;
                // read deleted ? @color/color_afb3ba : @color/color_040F29
                beanProductNameColor = getColorFromResource(this.priceText, beanDeleted ? R.color.color_afb3ba : R.color.color_040F29);
                // read hasSpec ? View.VISIBLE : View.GONE
                beanHasSpecVisibility = beanHasSpec ? 0 : 8;
                // read hasSpec ? View.GONE : View.VISIBLE
                beanHasSpecGoneVisibility = beanHasSpec ? 8 : 0;
                // read deleted ? View.GONE : View.VISIBLE
                beanDeletedGoneVisibility = beanDeleted1 ? 8 : 0;
                // read deleted ? View.VISIBLE : View.GONE
                beanDeletedVisibility1 = beanDeleted1 ? 0 : 8;
                // safeUnbox turns a null Boolean into false, so a bean with no manging or select
                // value hides the badge and leaves it unselected.
                boolean beanMangingUnboxed = ViewDataBinding.safeUnbox(beanManging);
                beanSelect = ViewDataBinding.safeUnbox(beanSelectBoxed);
                // read showBuy ? View.GONE : View.VISIBLE
                beanShowBuyGoneVisibility = beanShowBuy ? 8 : 0;


                if ((dirtyFlags & 0x6L) != 0) {
                    if(beanMangingUnboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read manging ? View.VISIBLE : View.GONE
                beanMangingVisibility = beanMangingUnboxed ? 0 : 8;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a bean with deleted true, hasSpec false and showBuy false hides
            // priceLayout, oldPriceText and timeText, shows specTagView and titleText, shows
            // removeButton and hides collectButton, and leaves buyButton visible.
            ImageBindingAdapter.loadImage(this.cover, beanPic);
            BindingAdapters.bindSelected(this.badge, beanSelect);
            this.badge.setVisibility(beanMangingVisibility);
            this.priceLayout.setVisibility(beanDeletedGoneVisibility);
            this.specTagView.setVisibility(beanDeletedVisibility);
            this.buyButton.setVisibility(beanShowBuyGoneVisibility);
            // collectButton and removeButton both get the skuItemName text, and hasSpec makes
            // exactly one of them visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectButton, beanSkuItemName);
            this.collectButton.setVisibility(beanHasSpecVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.removeButton, beanSkuItemName);
            this.removeButton.setVisibility(beanHasSpecGoneVisibility);
            this.titleText.setVisibility(beanDeletedVisibility1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, beanProductName);
            // priceText shows productName in a color chosen by deleted; the color resource is
            // resolved through priceText's context.
            this.priceText.setTextColor(beanProductNameColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceText, beanPrice);
            this.oldPriceText.setVisibility(beanDeletedGoneVisibility);
            this.timeText.setVisibility(beanDeletedGoneVisibility);
        }
        // The listeners follow mask 0x5, so a change to the bean alone never replaces them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.buyButton.setOnClickListener(viewModelGotAndBuy);
            // Both spec buttons share one SwitchSpecListener, so a click on either calls
            // switchSpec with the view that was clicked.
            this.collectButton.setOnClickListener(viewModelSwitchSpec);
            this.removeButton.setOnClickListener(viewModelSwitchSpec);
        }
    }
    // Listener Stub Implementations
    public static class SwitchSpecListener implements android.view.View.OnClickListener{
        private CollectProductListViewModel value;
            /**
             * Returns null for a null view model, so the caller installs no click listener rather
             * than one with no target.
             */
            public SwitchSpecListener setViewModel(CollectProductListViewModel value) {
                this.value = value;
                return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to switchSpec on the view model stored by setViewModel.
            this.value.switchSpec(arg0);
        }
    }
    public static class GotAndBuyListener implements android.view.View.OnClickListener{
        private CollectProductListViewModel value;
            /**
             * Follows the same contract as SwitchSpecListener.setViewModel, here for the buy
             * button.
             */
            public GotAndBuyListener setViewModel(CollectProductListViewModel value) {
                this.value = value;
                return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked buy button to gotAndBuy.
            this.value.gotAndBuy(arg0);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 bean, 0x4 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
