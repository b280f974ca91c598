/*
 * Drives the draggable product float. The constructor stores the binding and goods, fills a
 * vertical list through PictureGoodsAdapter, wires the close gestures and calls show. The host
 * view keeps one instance and calls updateProducts to swap in new goods and show again. The
 * FloatView overrides hand the base class the drag container, the host root and the float
 * container.
 */
package com.obtavel.android.lookAround.vm;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.databinding.LookAroundFloatProductListBinding;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.lookaround.adapter.PictureGoodsAdapter;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

import java.util.List;

public class LookArounFloatProductList extends FloatView {
    private Context context;
    private FrameLayout rootLayout;
    private LookAroundFloatProductListBinding binding;
    private List<LookAroundPictureItem.GoodsListDTO> products;
    private PictureGoodsAdapter productAdapter;

    public LookArounFloatProductList(Context context, FrameLayout rootLayout, LookAroundFloatProductListBinding binding, List<LookAroundPictureItem.GoodsListDTO> products) {
        super(context);
        this.context = context;
        this.rootLayout = rootLayout;
        this.binding = binding;
        // Kept for initList; the adapter receives this same list reference.
        this.products = products;
        // List first, then listeners, then show, so the float is filled and closable when it
        // appears.
        initList();
        bindListeners();
        show();
    }

    private void bindListeners() {
        // The float image, the outer float view and a vertical swipe all end in bootomFinsh; only
        // a horizontal swipe uses leftFinsh.
        binding.floatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });
        binding.floatContainer.setFinishCallBack(new FloatViewGroup.FinishCallback() {
            @Override
            public void onHorizontalFinish() {
                leftFinsh();
            }

            @Override
            public void onVerticalFinish() {
                bootomFinsh();
            }

            @Override
            public void onPositionChanged(int posit, int ccPosition, int layoutPosition, int startPosition) {

            }
        });
        binding.floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });


    }

    private void initList() {
        productAdapter = new PictureGoodsAdapter(products);
        // LinearLayoutManager with only a context lays items out vertically.
        binding.productList.setLayoutManager(new LinearLayoutManager(context));
        binding.productList.setAdapter(productAdapter);

    }

    @Override
    public View getBootView() {
        return binding.dragContainer;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public View getViewParent() {
        return binding.floatContainer;
    }

    /**
     * 更新商品列表
     */
    public void updateProducts(List<LookAroundPictureItem.GoodsListDTO> products) {
        // Both the field and the adapter get the new list, then show is called again on every
        // update.
        this.products = products;
        productAdapter.setGoodsList(products);
        show();
    }
}
