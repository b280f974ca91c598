/*
 * Hosts a SKU selection panel inside a RelativeLayout by inflating a binding and wrapping it in a
 * SkuSelectDialog presenter. showSku reuses the binding and presenter, resets the presenter when
 * the product id changes, and creates both on first use. showWithDetail always inflates a fresh
 * layout and presenter. Both show methods record a start time that close() turns into a duration
 * report. The displayMode XML attribute picks which buttons updateVisibility shows, so each show
 * call runs it last, once a binding exists.
 */
package com.obtavel.android.checkprice.newcheckprice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.newcheckprice.skudialog.SkuSelectDialog;
import com.obtavel.android.checkprice.newcheckprice.skudialog.SkuSelectDialog.OnSkuConfirmListener;
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.checkprice.newcheckprice.sku.ProductModel;
import com.obtavel.android.databinding.ProductDetailSkuBinding;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

import java.util.List;

public class ProductDetailSkuMainView extends RelativeLayout implements FloatCloseable {

    /**
     * Stays null until a show call creates it; every forwarding method below does nothing while it
     * is null.
     */
    private SkuSelectDialog presenter;

    private ProductDetailSkuBinding binding;

    private int attrType;

    private String pageName = "型号选择页";
    private Context context;

    private String productId;
    private String skuId;
    /**
     * Set by each show call; close() measures the shown duration from it.
     */
    private long startTime;
    /**
     * Only stored by setGroupList; it reaches the presenter at the next showSku, not immediately.
     */
    private List groupList;

    /**
     * Reads no attributes, so displayMode stays 1 and attrType stays 0.
     */
    public ProductDetailSkuMainView(Context context) {
        super(context);
    }

    /**
     * Field initializers run before the constructor body, so the value written by readAttributes
     * is not overwritten by this default.
     */
    private int displayMode = 1;

    public ProductDetailSkuMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ProductDetailSkuMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public ProductDetailSkuMainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProductDetailSkuMainView);
        // Index 1 feeds displayMode with default 1, and index 0 feeds attrType with default 0;
        // recycle releases the TypedArray once both are read.
        this.displayMode = a.getInt(1, 1);
        this.attrType = a.getInt(0, 0);
        a.recycle();
    }

    private void updateVisibility() {
        if (binding == null) {
            return;
        }
        // Mode 1 shows only the second button; any other value, for example 2, shows the first and
        // third instead.
        if (this.displayMode == 1) {
            binding.secondButton.setVisibility(View.VISIBLE);
            binding.firstButton.setVisibility(View.GONE);
            binding.thirdButton.setVisibility(View.GONE);
        } else {
            binding.secondButton.setVisibility(View.GONE);
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.thirdButton.setVisibility(View.VISIBLE);
        }
    }

    public void showSku(Context context, String productId, ProductModel productModel, BaseSkuModel currentSelectedModel, int position, int anim) {
        // A null selection returns before visibility or state changes, so the view stays as it
        // was.
        if (currentSelectedModel == null) return;
        this.context = context;
        startTime = System.currentTimeMillis();
        setVisibility(View.VISIBLE);
        // An empty stored id or a different id, for example stored "A" and new "B", takes the
        // reset path.
        if (TextUtils.isEmpty(this.productId) || !this.productId.equals(productId)) {//不同产品，或当前无效
            this.productId = productId;
            skuId = currentSelectedModel.getSkuId();
            if (binding == null)
                binding = ProductDetailSkuBinding.inflateProductDetailSkuDefault(LayoutInflater.from(context));
            if (null == presenter) {
                presenter = new SkuSelectDialog(binding, this, context, productModel, currentSelectedModel, productId, position, anim);
                // The root is added only alongside presenter creation; the reset path does not add
                // it again.
                addView(binding.getRoot());
            } else {
                // resetWith gets only the id, position and anim; the new productModel and selected
                // model are not passed.
                presenter.resetWith(productId, position, anim);
            }
        } else {
            if (presenter != null)
                presenter.showWithAnimation(anim);
            else {
                // With no presenter, this path inflates and adds a new binding even if one already
                // exists.
                binding = ProductDetailSkuBinding.inflateProductDetailSkuDefault(LayoutInflater.from(context));
                addView(binding.getRoot());
                presenter = new SkuSelectDialog(binding, this, context, productModel, currentSelectedModel, productId, position, anim);
            }
        }
        if (presenter != null) {
            presenter.setAttributeValues(groupList);
        }
        // Runs last because the binding may only now exist.
        updateVisibility();
    }

    @Override
    public void close() {
        if (presenter != null) {
            presenter.dismiss();
            // Milliseconds shown, for example start 1000 and close 4500 gives 3500.
            long pageTime = System.currentTimeMillis() - startTime;
            if (null != context) {
                // skuId is set only by showSku; showWithDetail's skuId parameter does not update
                // this field.
                ProductEvents.reportProductPageView(context, ProductEvents.buildProductDurationParams("产品综述页", pageName, skuId, pageTime));
            }
        }
    }

    public void showWithDetail(Context context, String productId, String productCode, String skuId, OnSkuConfirmListener onSkuConfirmListener) {
        // A null id or code returns without showing anything.
        if (productId == null || productCode == null) {
            return;
        }
        this.context = context;
        startTime = System.currentTimeMillis();
        setVisibility(View.VISIBLE);

        // Unlike showSku, no reuse check: each call inflates and adds a new layout and creates a
        // new presenter.
        binding = ProductDetailSkuBinding.inflateProductDetailSkuDefault(LayoutInflater.from(context));
        addView(binding.getRoot());
        presenter = new SkuSelectDialog(binding, this, context, productId, productCode, skuId, 0, R.anim.news_setting_dialog_pop_bottom, onSkuConfirmListener);
        // attrType is pushed into the presenter's modeLive after construction.
        presenter.modeLive.setValue(attrType);
        updateVisibility();
    }

    public void updateGroupList(List<String> groupList) {
        if (null != presenter) {
            presenter.refreshSelectedText(groupList);
        }
    }

    public void updateSkuName(String skuName) {
        if (null != presenter) {
            presenter.selectSku(skuName);
        }
    }

    public SkuSelectDialog getProductDetailModel() {
        return presenter;
    }

    public void setGroupList(List groupList) {
        this.groupList = groupList;
    }

    /**
     * Forwards the LiveData to syncPosition; does nothing before a presenter exists.
     */
    public void setIsCollect(MutableLiveData<Integer> isCollect) {
        if (null != presenter) {
            presenter.syncPosition(isCollect);
        }
    }
}
