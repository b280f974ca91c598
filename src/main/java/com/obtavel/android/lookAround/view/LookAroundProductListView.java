/*
 * Hosts the floating product list as a FrameLayout. showProducts inflates the binding once, builds
 * a LookArounFloatProductList on first use and attaches its root, and on later calls only swaps
 * the goods list into the existing one. close forwards to the float's bootomFinsh and does nothing
 * if products were never shown.
 */
package com.obtavel.android.lookAround.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obtavel.android.databinding.LookAroundFloatProductListBinding;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.lookAround.vm.LookArounFloatProductList;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

import java.util.List;

public class LookAroundProductListView extends FrameLayout implements FloatCloseable {
    private LookArounFloatProductList floatList;
    private LookAroundFloatProductListBinding productBinding;

    /**
     * The shorter constructors chain down to the three-argument one.
     */
    public LookAroundProductListView(Context context) {
        this(context,null);

    }

    public LookAroundProductListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LookAroundProductListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LookAroundProductListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public void showProducts(Context context, List<LookAroundPictureItem.GoodsListDTO> goods) {
        // Made visible before anything else so the view shows whether the float is built or only
        // updated.
        setVisibility(VISIBLE);
        if (productBinding == null) {
            // Inflated without a parent; the root is attached by hand below, the first time only.
            productBinding = LookAroundFloatProductListBinding.inflate(LayoutInflater.from(context));
        }
        if (floatList == null) {
            // First call: the float receives this view as its root along with the binding, and its
            // constructor shows the list.
            floatList = new LookArounFloatProductList(context, this, productBinding, goods);
            addView(productBinding.getRoot());
        }else{
            // Later calls reuse the float and binding, so the root view is never added twice.
            floatList.updateProducts(goods);
        }
    }

    @Override
    public void close() {
        if (floatList != null) {
            floatList.bootomFinsh();
        }
    }
}
