/*
 * Hosts a purchase-selection panel in a RelativeLayout around a SkuDialogViewModel presenter,
 * reusing it when the requested SKU key matches the last one. bindWithListener keys on the
 * selected model's SKU id, and showSkuById keys on the attrValues string. Both write the same
 * skuId field, so one method's call affects whether the other reuses or updates. A matching key
 * refreshes the existing presenter, a new key updates it, and the first call inflates the binding
 * and creates it. close() dismisses the presenter and reports the time since the last show.
 */
package com.obtavel.android.checkprice.newcheckprice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.newcheckprice.skudialog.SkuDialogViewModel;
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.databinding.ProductDetailSkuRecomViewBinding;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

public class ProductDetailSkuRecomView extends RelativeLayout implements FloatCloseable {

    private Context context;

    private SkuDialogViewModel presenter;

    private ProductDetailSkuRecomViewBinding binding;

    /**
     * Read once from attribute index 0, default 0, and passed only when a presenter is created;
     * the one-argument constructor leaves it 0.
     */
    private int attrType;

    private String pageName = "购买选择页";

    /**
     * Reuse key shared by both show methods and also used as the reported id in close().
     */
    private String skuId;
    private long startTime;

    public ProductDetailSkuRecomView(Context context) {
        super(context);
    }

    public ProductDetailSkuRecomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ProductDetailSkuRecomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public ProductDetailSkuRecomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProductDetailSkuRecomView);
        this.attrType = a.getInt(0, 0);
        a.recycle();
    }


    /**
     * currentSelectedModel is dereferenced without a null check, so it must be non-null.
     */
    public void bindWithListener(Context context, BaseSkuModel currentSelectedModel, OnSwitchSpecListener listener) {
        startTime = System.currentTimeMillis();
        this.context = context;
        setVisibility(VISIBLE);
        // For example, stored "s1" and a model with "s2" update the presenter; stored "s2"
        // refreshes it.
        if (TextUtils.isEmpty(skuId) || !skuId.equals(currentSelectedModel.getSkuId())) {//不同产品，或当前无效
            skuId = currentSelectedModel.getSkuId();
            if (binding == null)
                binding = ProductDetailSkuRecomViewBinding.inflate(LayoutInflater.from(context));
            if (null == presenter) {
                // Passes the model's product name and sub id where showSkuById passes productId
                // and productCode.
                presenter = new SkuDialogViewModel(binding, this, context, currentSelectedModel, currentSelectedModel.getProductName(), currentSelectedModel.getSubId(), attrType);
                addView(binding.getRoot());
            } else {
                presenter.updateSku(skuId, currentSelectedModel);
            }
        } else {
            if (presenter != null)
                presenter.refreshOnResume();
            else {
                // With no presenter, this path inflates and adds a new binding even if one exists.
                binding = ProductDetailSkuRecomViewBinding.inflate(LayoutInflater.from(context));
                addView(binding.getRoot());
                presenter = new SkuDialogViewModel(binding, this, context, currentSelectedModel, currentSelectedModel.getProductName(), currentSelectedModel.getSubId(), attrType);
            }
        }
        // Every branch above leaves presenter non-null, so this call cannot hit null; the listener
        // is set again on each call.
        presenter.setSkuListener(listener);
    }

    /**
     * Handed to the presenter through setSkuListener in bindWithListener.
     */
    public interface OnSwitchSpecListener {
        void onSwitchSpec();
    }


    @Override
    public void close() {
        if (presenter != null) {
            presenter.dismiss();
            // Elapsed milliseconds since the last show call, for example 2000 to 7000 gives 5000.
            long pageTime = System.currentTimeMillis() - startTime;
            if (null != context) {
                ProductEvents.reportProductPageView(context, ProductEvents.buildProductDurationParams("产品综述页", pageName, skuId, pageTime));
            }
        }
    }

    /**
     * attrValues acts as the SKU key, compared against the same skuId that bindWithListener
     * writes; this method sets no listener.
     */
    public void showSkuById(Context context, String attrValues, BaseSkuModel currentSelectedModel, String productId, String productCode) {
        startTime = System.currentTimeMillis();
        this.context = context;
        setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(skuId) || !skuId.equals(attrValues)) {//不同产品，或当前无效
            skuId = attrValues;
            if (binding == null)
                binding = ProductDetailSkuRecomViewBinding.inflate(LayoutInflater.from(context));
            if (null == presenter) {
                presenter = new SkuDialogViewModel(binding, this, context, currentSelectedModel, productId, productCode, attrType);
                addView(binding.getRoot());
            } else {
                // The presenter is updated with the attrValues key and the current model.
                presenter.updateSku(attrValues, currentSelectedModel);
            }
        } else {
            if (presenter != null)
                presenter.refreshOnResume();
            else {
                // Same fallback as bindWithListener, creating the presenter with productId and
                // productCode.
                binding = ProductDetailSkuRecomViewBinding.inflate(LayoutInflater.from(context));
                addView(binding.getRoot());
                presenter = new SkuDialogViewModel(binding, this, context, currentSelectedModel, productId, productCode, attrType);
            }
        }
    }
}
