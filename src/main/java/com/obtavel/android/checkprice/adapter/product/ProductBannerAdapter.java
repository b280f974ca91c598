/*
 * Runs the same looping banner scheme as BannerAdapter but with the V2 item layout, a dp_12 margin
 * on each side and Glide loading straight into the image view. Positions map onto the banner list
 * by modulo. Each page is as wide as the screen minus both margins, with a 3:1 ratio. A click
 * reports the wrapped list index to the host's listener.
 */
package com.obtavel.android.checkprice.adapter.product;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.CsgBannerItemV2Binding;
import com.obtavel.android.publictry.banner.BannerItem;
import com.obtavel.android.publictry.banner.RecyclerViewBannerBase;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import java.util.List;

public class ProductBannerAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private Context context;
    private List<? extends BannerItem> banners;
    private RecyclerViewBannerBase.OnBannerClickListener listener;
    private int itemWidth;
    private int itemHeight;

    public ProductBannerAdapter(Context context, List<? extends BannerItem> banners, RecyclerViewBannerBase.OnBannerClickListener listener) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
        Resources resources = MAppliction.getInstance().getResources();
        // Subtracts the dp_12 dimension once per side; if it resolves to 36 px, a 1080 px screen
        // gives 1080 - 72 = 1008 px.
        itemWidth = (int) (resources.getDisplayMetrics().widthPixels - resources.getDimension(R.dimen.dp_12) - resources.getDimension(R.dimen.dp_12));
        // Height is a third of the width under integer division, so 1008 px gives 336 px.
        itemHeight = itemWidth / 3;
    }

    @Override
    public int getItemCount() {
        // One banner yields one item, so it does not loop. An empty or missing list yields none;
        // any longer list reports Integer.MAX_VALUE positions.
        if (banners == null || banners.isEmpty()) {
            return 0;
        }
        if (banners.size() == 1) {
            return 1;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Wraps the virtual position onto the list: with 4 banners, position 10 maps to index 2.
        // An empty list never reaches this point, because getItemCount returns 0.
        int index = position % banners.size();
        if (index < banners.size()) {
            CsgBannerItemV2Binding binding = (CsgBannerItemV2Binding) holder.getBinding();
            String imageUrl = banners.get(index).pic();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.bannerImage.getLayoutParams();
            // Both dimensions are set on each bind, while onCreateViewHolder sets only the height.
            lp.height = itemHeight;
            lp.width = itemWidth;
            binding.bannerImage.setLayoutParams(lp);
            try {
                // Loading into the view itself lets Glide replace the row's earlier request.
                Glide.with(context).asBitmap().load(imageUrl).into(binding.bannerImage);
            } catch (Exception e) {

            }

            // The listener is recreated on each bind so its captured index follows the row's
            // current content; with a null listener a click does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onBannerClick(index);
                }
            });
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CsgBannerItemV2Binding binding = CsgBannerItemV2Binding.inflateView(LayoutInflater.from(parent.getContext()));
        // The cast relies on bannerImage's parent in the layout being a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.bannerImage.getLayoutParams();
        lp.height = itemHeight;
        binding.bannerImage.setLayoutParams(lp);
        BindingViewHolder holder = new BindingViewHolder(binding.getRoot());
        // The holder keeps the binding so onBindViewHolder can fetch it and cast it back.
        holder.setBinding(binding);
        return holder;
    }


}
