/*
 * Binds goods info, a product record and an EditGoodPriceViewModel to a price-edit screen built
 * from six included child layouts, a header, a product image, text views and a view stub. Each
 * setter marks a bit in mDirtyFlags and requests a rebind. executeBindings clears the bits, fills
 * this layout's own views from goodsInfo, hands the view model, goods info and product record down
 * to the child bindings, and then runs the children's pending bindings. Changes inside a child
 * come back through onFieldChange. Invalidation, pending checks and the lifecycle owner are passed
 * on to the child bindings this class names.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.editor.view.EditGoodPriceFloatView;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.HeaderView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class EditGoodPriceBinding4 extends EditGoodPriceBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots, one per mapped view. Indices 0-7 are views bound directly, 8-13 the
        // included layouts and 14-17 the views found only by id.
        sIncludes = new IncludedLayouts(18);
        // Slot 2, the bottom LinearLayout, holds four included layouts, which land at binding
        // indices 10 to 13 in the order listed.
        sIncludes.setIncludes(2,
                new String[]{"edit_good_price_sale_info", "edit_good_price_relate_product", "edit_good_price_recomment_info", "edit_good_price_add_pic"},
                new int[]{10, 11, 12, 13}, new int[]{R.layout.edit_good_price_sale_info,
                        R.layout.edit_good_price_relate_product,
                        R.layout.edit_good_price_recomment_info,
                        R.layout.edit_good_price_add_pic});
        // Slot 3 (roundLayout2) holds the goods-price include at index 9, and slot 7 holds the
        // goods-number include at index 8.
        sIncludes.setIncludes(3, new String[]{"edit_good_price_goods_price"}, new int[]{9},
                new int[]{R.layout.edit_good_price_goods_price});
        sIncludes.setIncludes(7, new String[]{"edit_good_price_goods_number"}, new int[]{8},
                new int[]{R.layout.edit_good_price_goods_number});
        // Views with ids but no binding expressions, placed at indices 14-17 so the constructor
        // can hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.edit_float_view, 16);
        sViewsWithIds.put(R.id.post_successful_view, 17);
    }

    /**
     * Bits 0x1 to 0x20 are the six observed child bindings: add pic 0x1, recommend info 0x2, goods
     * price 0x4, goods number 0x8, related product 0x10 and sale info 0x20. 0x40 is goodsInfo,
     * 0x80 the view model, 0x100 productPlain and 0x200 a full refresh.
     */
    private long mDirtyFlags = -1L;
    /**
     * These three containers are kept only in this class because the superclass constructor takes
     * no field for them. Their tags are cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final RoundRelativeLayout roundLayout2;

    public EditGoodPriceBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange method here reacts only to property id 0 of its child binding and sets that
     * child's bit. These six bits match none of the masks in executeBindings, so they only mark
     * the binding as pending.
     */
    private boolean onChangeAddPic(EditGoodPriceAddPicBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGoodsNumber(EditGoodPriceGoodsNumberBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGoodsPrice(EditGoodPriceGoodsPriceBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecommentInfo(EditGoodPriceRecommentInfoBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRelateProduct(EditGoodPriceRelateProductBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSaleInfo(EditGoodPriceSaleInfoBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter running during the pass sets
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsInfoGoodsTitle = null;
        java.lang.String goodsInfoMallName = null;
        // The three variables are read once into locals, so every block below works from the same
        // values.
        com.obtavel.android.checkprice.bean.CSGGoodsInfo goodsInfo = this.goodsInfo;
        java.lang.String goodsInfoGoodsImage = null;
        com.obtavel.android.editor.vm.EditGoodPriceViewModel viewModel = this.viewModel;
        com.obtavel.android.checkprice.model.ProductPlain productPlain = this.productPlain;
        com.obtavel.android.widget.HeaderView.ClickListener viewModelHeaderClickListener = null;

        // Mask 0x240 is goodsInfo or a full refresh. With a null goodsInfo the three strings stay
        // null, and the text and image adapters receive null.
        if ((dirtyFlags & 0x240L) != 0) {


                if (goodsInfo != null) {
                    // read goodsInfo.goodsTitle
                    goodsInfoGoodsTitle = goodsInfo.getGoodsTitle();
                    // read goodsInfo.mallName
                    goodsInfoMallName = goodsInfo.getMallName();
                    // read goodsInfo.goodsImage
                    goodsInfoGoodsImage = goodsInfo.getGoodsImage();
                }
        }
        // Mask 0x280 is the view model or a full refresh. The header listener stays null when
        // there is no view model.
        if ((dirtyFlags & 0x280L) != 0) {


                if (viewModel != null) {
                    // read viewModel.headerClickListener
                    viewModelHeaderClickListener = viewModel.headerListener;
                }
        }
        // Pushes the same view model into the header and the child bindings. The executeBindingsOn
        // calls at the end run the children only after these values are in place.
        if ((dirtyFlags & 0x280L) != 0) {

            this.titleBinding.setViewModel(viewModel);
            BindingAdapters.bindHeadClick(this.header, viewModelHeaderClickListener);
            this.bodyBinding.setViewModel(viewModel);
            this.detailBinding.setViewModel(viewModel);
            this.recommendInfo.setViewModel(viewModel);
            this.relatedProductLayout.setPriceViewModel(viewModel);
            this.saleInfoLayout.setViewModel(viewModel);
        }
        // priceText receives the goods title and nameText the mall name. The product image goes
        // through the rounded-image loader.
        if ((dirtyFlags & 0x240L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, goodsInfoGoodsTitle);
            ImageBindingAdapter.loadRoundImage(this.productImage, goodsInfoGoodsImage);
            TextViewBindingAdapter.setText(this.nameText, goodsInfoMallName);
            this.bodyBinding.setGoodsInfo(goodsInfo);
            this.detailBinding.setGoodsInfo(goodsInfo);
        }
        // Mask 0x300 is productPlain or a full refresh, and only the related-product child
        // receives it.
        if ((dirtyFlags & 0x300L) != 0) {

            this.relatedProductLayout.setProductPlain(productPlain);
        }
        // The children run in the same pass as this binding, right after it hands them their
        // values, so they do not wait for a later frame.
        executeBindingsOn(this.bodyBinding);
        executeBindingsOn(this.detailBinding);
        executeBindingsOn(this.saleInfoLayout);
        executeBindingsOn(this.relatedProductLayout);
        executeBindingsOn(this.recommendInfo);
        executeBindingsOn(this.titleBinding);
        // The stub has a binding only after it has been inflated. Before that there is nothing to
        // run.
        if (this.postSuccessStub.getBinding() != null) {
            executeBindingsOn(this.postSuccessStub.getBinding());
        }
    }

    /**
     * Returns true if this binding has bits set or if any of the six children it checks has
     * pending work, stopping at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bodyBinding.hasPendingBindings()) {
            return true;
        }
        if (this.detailBinding.hasPendingBindings()) {
            return true;
        }
        if (this.saleInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (this.relatedProductLayout.hasPendingBindings()) {
            return true;
        }
        if (this.recommendInfo.hasPendingBindings()) {
            return true;
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A full refresh sets only bit 0x200, which matches masks 0x240, 0x280 and 0x300. It also
     * forces the six listed children to refresh before one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x200L;
        }
        this.bodyBinding.invalidateAll();
        this.detailBinding.invalidateAll();
        this.saleInfoLayout.invalidateAll();
        this.relatedProductLayout.invalidateAll();
        this.recommendInfo.invalidateAll();
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Each setter stores its value, marks its bit and notifies observers with the id that
     * setVariable uses (15 goodsInfo, 73 view model, 43 productPlain), then requests a rebind.
     */
    @Override
    public void setGoodsInfo(@Nullable CSGGoodsInfo GoodsInfo) {
        this.goodsInfo = GoodsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setProductPlain(@Nullable ProductPlain ProductPlain) {
        this.productPlain = ProductPlain;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EditGoodPriceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Local field ids 0 to 5 are the child bindings registered as observables. The 6 passed to the
     * superclass constructor is their count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddPic((EditGoodPriceAddPicBinding) object, fieldId);
            case 1 :
                return onChangeRecommentInfo((EditGoodPriceRecommentInfoBinding) object, fieldId);
            case 2 :
                return onChangeGoodsPrice((EditGoodPriceGoodsPriceBinding) object, fieldId);
            case 3 :
                return onChangeGoodsNumber((EditGoodPriceGoodsNumberBinding) object, fieldId);
            case 4 :
                return onChangeRelateProduct((EditGoodPriceRelateProductBinding) object, fieldId);
            case 5 :
                return onChangeSaleInfo((EditGoodPriceSaleInfoBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Gives the listed child bindings the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bodyBinding.setLifecycleOwner(lifecycleOwner);
        this.detailBinding.setLifecycleOwner(lifecycleOwner);
        this.saleInfoLayout.setLifecycleOwner(lifecycleOwner);
        this.relatedProductLayout.setLifecycleOwner(lifecycleOwner);
        this.recommendInfo.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for ids other than 15, 73 and 43, telling the caller the variable does not
     * belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setGoodsInfo((CSGGoodsInfo) variable);
        }
        else if (73 == variableId) {
            setViewModel((EditGoodPriceViewModel) variable);
        }
        else if (43 == variableId) {
            setProductPlain((ProductPlain) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Casts each mapped slot into the superclass fields. bindings[17] is wrapped in a
     * ViewStubProxy so it can be inflated later and its binding attached then.
     */
    private EditGoodPriceBinding4(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (EditGoodPriceAddPicBinding) bindings[13]
            , (EditGoodPriceFloatView) bindings[16]
            , (TextView) bindings[5]
            , (HeaderView) bindings[1]
            , (RoundAngleImageView) bindings[4]
            , (View) bindings[15]
            , (TextView) bindings[6]
            , (EditGoodPriceGoodsNumberBinding) bindings[8]
            , (RoundRelativeLayout) bindings[7]
            , new ViewStubProxy((ViewStub) bindings[17])
            , (EditGoodPriceGoodsPriceBinding) bindings[9]
            , (EditGoodPriceRecommentInfoBinding) bindings[12]
            , (EditGoodPriceRelateProductBinding) bindings[11]
            , (EditGoodPriceSaleInfoBinding) bindings[10]
            , (TextView) bindings[14]
            );
        // setContainedBinding links each child to this parent, so the child's changes reach
        // onFieldChange here.
        setContainedBinding(this.titleBinding);
        this.priceText.setTag(null);
        this.header.setTag(null);
        this.productImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.roundLayout2 = (RoundRelativeLayout) bindings[3];
        this.roundLayout2.setTag(null);
        setContainedBinding(this.bodyBinding);
        this.roundLayout.setTag(null);
        // Makes this binding the parent of the one the stub creates when inflated, so
        // executeBindings can run it.
        this.postSuccessStub.setContainingBinding(this);
        setContainedBinding(this.detailBinding);
        setContainedBinding(this.recommendInfo);
        setContainedBinding(this.relatedProductLayout);
        setContainedBinding(this.saleInfoLayout);
        setRootTag(root);
        // Sets bit 0x200, so the first pass binds every view and child.
        invalidateAll();
    }
}
