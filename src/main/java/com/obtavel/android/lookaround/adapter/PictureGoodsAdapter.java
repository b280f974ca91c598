/*
 * Lists the goods attached to a picture post and opens one when it is tapped. A goods entry with
 * no URL opens the in-app product detail route, using a ProductPlain built from its goods and
 * subcategory ids. An entry with a URL records a page view and opens the link in
 * XBWebViewActivity. The list reference is held as given and is replaced as a whole by
 * setGoodsList.
 */
package com.obtavel.android.lookaround.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.databinding.LookAroundFloatProductItemBinding;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.util.UrlReporter;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class PictureGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LookAroundPictureItem.GoodsListDTO> goodsList;

    public PictureGoodsAdapter(List<LookAroundPictureItem.GoodsListDTO> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * Replaces the reference and rebinds every row, since the old and new lists are not compared.
     */
    public void setGoodsList(List<LookAroundPictureItem.GoodsListDTO> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LookAroundFloatProductItemBinding binding = (LookAroundFloatProductItemBinding) ((BindingViewHolder) holder).getBinding();
        binding.setGoodsItem(goodsList.get(position));
        // A new listener is set on every bind, replacing the one a recycled view held.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty URL (TextUtils.isEmpty covers both) picks the native product
                // page.
                if (TextUtils.isEmpty(goodsList.get(position).getGoodsUrl())) {
                    ProductPlain productPlain = new ProductPlain();
                    productPlain.setProID(goodsList.get(position).getGoodsId());
                    productPlain.setSubcateID(goodsList.get(position).getSubcateId());
                    Bundle link = new Bundle();
                    // The extras travel inside a nested bundle under the route's "bundle" key.
                    link.putParcelable("intent_extra_data", productPlain);
                    link.putBoolean("intent_extra_data_ismore_product", productPlain.isMoreProduct());
                    link.putString("sourcePage", "产品列表页");
                    ARouter.getInstance().build("/product/newDetail").withBundle("bundle", link).navigation();
                } else {
                    // The page view is logged before the web page opens.
                    UrlReporter.sendPv("app_android_chabaojia_guangguang_detail_prolist_jd");
                    XBWebViewActivity.startWithTitle(binding.getRoot().getContext(), goodsList.get(position).getGoodsUrl());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LookAroundFloatProductItemBinding binding = LookAroundFloatProductItemBinding.inflateFrom(LayoutInflater.from(parent.getContext()));
        BindingViewHolder viewHolder = new BindingViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

}
