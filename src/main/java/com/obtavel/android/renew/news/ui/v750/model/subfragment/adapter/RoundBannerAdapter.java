/*
 * Feeds a looping banner of rounded-corner pictures to a RecyclerView. getItemCount reports
 * Integer.MAX_VALUE unless the list has exactly one item, and onBindViewHolder maps each position
 * onto the list with a modulo. Each bind loads the picture with Glide at a size computed in the
 * constructor from the screen width and a margin resource, and installs a click listener that
 * opens the item's picUrl through WebViewShouldUtil and then reports the tap with
 * FocusBannerEvent. setData replaces the list and redraws.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.focusbanner.FocusBannerEvent;
import com.obtavel.android.databinding.CommunityManualBannerItemBinding;
import com.obtavel.android.publictry.banner.BannerItem;
import com.obtavel.android.publictry.banner.RecyclerViewBannerBase;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.glide_image.GlideRoundTransform;

import java.util.List;

/**
 * 圆角轮播图
 */
public class RoundBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by getItemCount and onBindViewHolder, replaced by setData; the caller's list is kept by
     * reference.
     */
    private List<? extends BannerItem> items;
    private RecyclerViewBannerBase.OnBannerClickListener listener;
    private Context context;
    private int itemWidth;// 单个元素的宽
    private int itemHeight;// 单个元素的高

    public RoundBannerAdapter(Context c, List<? extends BannerItem> list,
                              RecyclerViewBannerBase.OnBannerClickListener listener) {
        this.context = c;
        this.items = list;
        this.listener = listener;

        // Width is the screen width minus the community_banner_margin dimension twice, computed in
        // float and truncated to int. Example: a 1080 px screen with a 48 px margin gives 984 wide
        // and 328 high.
        Resources res = MAppliction.getInstance().getResources();
        itemWidth = ((int) (res.getDisplayMetrics().widthPixels
                - res.getDimension(R.dimen.community_banner_margin)
                - res.getDimension(R.dimen.community_banner_margin)));
        itemHeight = (itemWidth / 3);
    }

    @Override
    public int getItemCount() {
        // Only a list of exactly one item stops the looping; every other case reports
        // Integer.MAX_VALUE.
        if (items != null && items.size() == 1) {
            return 1; // 数据为1个时不滚动
        }

        // 其余情况返回Integer.MAX_VALUE，以便循环轮播
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
        try
        {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            final CommunityManualBannerItemBinding binding = (CommunityManualBannerItemBinding) bindingViewHolder.getBinding();
            // Example: with 5 items, adapter position 12 maps to index 2.
            final int index = position % items.size(); // 实际在items集合的位置
            if (index < items.size()) {
                String imgUrl = items.get(index).pic();
                try{
                    // Decodes at the card size with a 4-radius rounded transform into bannerImage;
                    // a failure while starting the request is swallowed.
                    Glide.with(context).asBitmap().load(imgUrl).override(itemWidth, itemHeight).transform(new GlideRoundTransform(context, 4)).into(binding.bannerImage);
                }catch (Exception e){
                }
            }
            // The root tag holds the raw adapter position, not the list index.
            binding.getRoot().setTag(position);
            // The listener is replaced on every bind and captures this bind's index. A tap first
            // hands picUrl to WebViewShouldUtil.handleUrl, then reports the same picUrl with
            // FocusBannerEvent.
            binding.bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(binding.bannerImage.getContext());
                    webViewShouldUtil.handleUrl(items.get(index).picUrl());
                    // 点击事件上报
                    FocusBannerEvent.sendFocusBanner(binding.bannerImage.getContext(), "", items.get(index).picUrl());
                }
            });
            if(bindingViewHolder.getBinding()!=null){
                bindingViewHolder.getBinding().executePendingBindings();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                      int i) {
        ViewDataBinding viewDataBinding;
        BindingViewHolder bindingViewHolder = null;
        viewDataBinding = CommunityManualBannerItemBinding.inflateFrom(LayoutInflater.from(viewGroup.getContext()));
        if (viewDataBinding != null) {
            bindingViewHolder = new BindingViewHolder (viewDataBinding.getRoot ());
            bindingViewHolder.setBinding(viewDataBinding);
        }
        return (RecyclerView.ViewHolder) bindingViewHolder;
    }

    /**
     * A null or empty list keeps the current items, but notifyDataSetChanged still runs.
     */
    public void setData(List<? extends BannerItem> data) {
        if (data != null && data.size() > 0) {
            this.items = data;
        }
        notifyDataSetChanged();
    }

}
