/*
 * Hosts a product model-selection panel. show or showWithCallback inflate a SkuMainViewBinding,
 * attach its root to this layout and hand it to a ProductDetailModel; the other setters forward to
 * that model once it exists. Calling show again with the same product id reuses the model, a
 * changed id reloads it, and showWithCallback always replaces it. close lets the model clean up
 * and reports how long the panel was open, measured from the last show call. Attributes read at
 * construction choose viewType and mode.
 */
package com.obtavel.android.checkprice.newcheckprice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.newcheckprice.model.ProductDetailModel;
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.checkprice.newcheckprice.sku.ProductModel;
import com.obtavel.android.databinding.SkuMainViewBinding;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

import java.util.List;

import statistics.PageStatistics;

public class ProductDetailSkuMainViewV2 extends RelativeLayout implements FloatCloseable {

    /**
     * The defaults of 1 here and 0 for mode remain when the one-argument constructor is used,
     * because it skips readAttributes.
     */
    private int viewType = 1;
    private SkuMainViewBinding binding;
    private Context context;

    private long openTime;
    private ProductDetailModel productDetailModel;
    private String productId;
    private String skuId;
    private String pageName = "型号选择页";

    private int mode;

    /**
     * Stored by setGroupList and handed to the model only at the end of show, so it must be set
     * before show to reach the model there.
     */
    private List groupList;

    public ProductDetailSkuMainViewV2(Context context) {
        super(context);
    }

    public ProductDetailSkuMainViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ProductDetailSkuMainViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public ProductDetailSkuMainViewV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    /**
     * 读属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Reads the ProductDetailSkuRecomView styleable by index: index 1 gives viewType (default
        // 1) and index 0 gives mode (default 0). The array is recycled once read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProductDetailSkuRecomView);
        viewType = attributes.getInt(1, 1);
        mode = attributes.getInt(0,0);
        attributes.recycle();

    }

    private void applyViewType() {
        if (binding == null) {
            return;
        }

        // A viewType of 1 shows typeOneLayout alone; any other value hides it and shows the other
        // two layouts.
        if (viewType == 1) {
            binding.typeOneLayout.setVisibility(VISIBLE);
            binding.otherTypeLayout.setVisibility(GONE);
            binding.otherTypeExtraLayout.setVisibility(GONE);
        } else {
            binding.typeOneLayout.setVisibility(GONE);
            binding.otherTypeLayout.setVisibility(VISIBLE);
            binding.otherTypeExtraLayout.setVisibility(VISIBLE);
        }
    }

    public void setSkuModels(ProductModel productModel, BaseSkuModel skuModel) {
        // Clearing productId sends the next show through its changed-product branch, so the model
        // reloads even if the id is the same.
        productId = "";

        if (productDetailModel != null) {
            productDetailModel.updateSkuModels(productModel, skuModel);
        }
    }

    @Override
    public void close() {
        if (productDetailModel != null) {
            productDetailModel.onClose();

            // Milliseconds since the last show call; for example, opened at 1000 and closed at
            // 4500 gives 3500.
            long idleTime = System.currentTimeMillis() - openTime;

            // context is set only by the show methods, so no report is sent before one of them has
            // run, though the model's onClose still runs.
            if (context != null) {
                PageStatistics.report(context, PageStatistics.buildPageEvent(
                        "产品综述页", pageName, skuId, idleTime));
            }

        }

    }


    public void show(Context context, String productId, String subcateId, ProductModel productModel,
                     BaseSkuModel skuModel,
                     int cpcWw, int cpcSrc, int cpcQt, boolean checkSaveStatus, String cpcStatsExt) {
        if (skuModel == null) {
            return;
        }

        this.context = context;
        openTime = System.currentTimeMillis();

        setVisibility(VISIBLE);
        // This branch handles a first call or a different product id; binding is inflated once and
        // kept across later product changes.
        if (TextUtils.isEmpty(this.productId) || !this.productId.equals(productId)) {
            this.productId = productId;
            skuId = skuModel.getSkuId();

            if (binding == null)
                binding = SkuMainViewBinding.inflate(LayoutInflater.from(context));

            if (productDetailModel == null) {
                productDetailModel = new ProductDetailModel(binding, this, context, productModel, skuModel,
                        productId, subcateId, cpcWw, cpcSrc, cpcQt);

                // The root is attached only when the model is first created; reload keeps the same
                // views.
                addView(binding.getRoot());
            } else {
                productDetailModel.reload(productId, cpcWw, cpcSrc, cpcQt);
            }

        } else {
            // For a repeated id only cpcQt is forwarded, unless no model exists yet, in which case
            // the panel is built here.
            if (productDetailModel != null) {
                productDetailModel.updateCpcQt(cpcQt);
            } else {
                binding = SkuMainViewBinding.inflate(LayoutInflater.from(context));
                addView(binding.getRoot());
                productDetailModel = new ProductDetailModel(binding, this, context, productModel, skuModel,
                        productId, subcateId, cpcWw, cpcSrc, cpcQt);
            }

        }

        if (productDetailModel != null) {
            productDetailModel.setGroupList(groupList);
        }
    }

    public void showWithCallback(Context context, String productId, String subcateId, String extData, ProductDetailModel.DetailCallback callback) {

        // If either id is null the call does nothing, and visibility is left unchanged.
        if (productId != null && subcateId != null) {
            this.context = context;
            openTime = System.currentTimeMillis();

            // Each call closes the previous model and removes its root, then inflates a new
            // binding, adds its root and replaces productDetailModel.
            if (productDetailModel != null) {
                productDetailModel.onClose();
                removeView(binding.getRoot());
            }
            setVisibility(VISIBLE);
            binding = SkuMainViewBinding.inflate(LayoutInflater.from(context));
            addView(binding.getRoot());
            productDetailModel = new ProductDetailModel(binding, this, context, productId, subcateId, extData,
                    0, R.anim.news_setting_dialog_pop_bottom, callback);
            // Pushes the mode read from the attributes into the new model.
            productDetailModel.modeData.setValue(mode);
        }

    }

    public void setSkuList(List<String> skuList) {
        // Does nothing until a show method has created the model, as does setSkuFilter.
        if (productDetailModel != null) {
            productDetailModel.setSkuList(skuList);
        }
    }

    public void setSkuFilter(String skuFilter) {
        if (productDetailModel != null) {
            productDetailModel.setSkuFilter(skuFilter);
        }

    }

    public ProductDetailModel getProductDetailModel() {
        return productDetailModel;
    }

    public void setGroupList(List groupList) {
        this.groupList = groupList;
    }
}
