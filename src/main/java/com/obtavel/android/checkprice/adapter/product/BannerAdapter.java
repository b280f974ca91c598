/*
 * Supplies the pages of a looping image banner. The constructor sizes every page from the screen
 * width. getItemCount reports an effectively unbounded count once there are two or more banners,
 * and onBindViewHolder maps each adapter position back onto the real list with a modulo. Glide
 * delivers each image to a callback target rather than straight to the view. A click reports the
 * wrapped list index, not the raw position, to the listener the banner host supplied.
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
import com.obtavel.android.databinding.CsgBannerItemBinding;
import com.obtavel.android.publictry.banner.BannerItem;
import com.obtavel.android.publictry.banner.RecyclerViewBannerBase;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private Context context;
    private List<? extends BannerItem> banners;
    private RecyclerViewBannerBase.OnBannerClickListener listener;
    /**
     * Pixel size of every page image, computed once in the constructor and applied to each created
     * and bound view.
     */
    private int itemWidth;
    private int itemHeight;

    public BannerAdapter(Context context, List<? extends BannerItem> banners, RecyclerViewBannerBase.OnBannerClickListener listener) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
        Resources resources = MAppliction.getInstance().getResources();
        // Screen width minus the margin dimension taken once per side, truncated to int after the
        // float subtraction; for example a 1080 px screen with a 24 px margin gives 1080 - 24 - 24
        // = 1032 px.
        itemWidth = (int) (resources.getDisplayMetrics().widthPixels - resources.getDimension(R.dimen.csg_banner_maragin) - resources.getDimension(R.dimen.csg_banner_maragin));
        // Fixed 3:1 aspect ratio with integer division, so a width of 1032 gives a height of 344.
        itemHeight = itemWidth / 3;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no pages, so RecyclerView never asks for a bind that would
        // take a modulo by zero.
        if (banners == null || banners.isEmpty()) {
            return 0;
        }
        if (banners.size() == 1) {
            return 1;
        }
        // With two or more banners the host can scroll far in either direction without reaching an
        // end; the content repeats through the modulo in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Wraps the virtual position onto the real list: with 3 banners, position 7 gives index 1.
        int index = position % banners.size();
        if (index < banners.size()) {
            CsgBannerItemBinding binding = (CsgBannerItemBinding) holder.getBinding();
            String imageUrl = banners.get(index).pic();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.image.getLayoutParams();
            // Width and height are both reapplied on every bind, while onCreateViewHolder sets
            // only the height.
            lp.height = itemHeight;
            lp.width = itemWidth;
            binding.image.setLayoutParams(lp);
            // The URL tag records which image this view currently expects, so the asynchronous
            // callback below can tell whether its result still applies.
            binding.image.setTag(imageUrl);
            try {
                Glide.with(context).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Runs asynchronously and writes into the binding captured at bind time,
                        // only if the view has not been re-bound to another image since.
                        if (binding.image.getTag() == imageUrl) {
                            binding.image.setImageBitmap(resource);
                        }
                    }
                });
            } catch (Exception e) {

            }

            // A fresh listener is attached on each bind so the captured index matches the item now
            // shown; the callback receives the list index, not the adapter position.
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
        CsgBannerItemBinding binding = CsgBannerItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        // The cast relies on the image sitting directly inside a FrameLayout in the item layout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.image.getLayoutParams();
        lp.height = itemHeight;
        binding.image.setLayoutParams(lp);
        BindingViewHolder holder = new BindingViewHolder(binding.getRoot());
        // The binding is stored on the holder so onBindViewHolder can fetch it and cast it back.
        holder.setBinding(binding);
        return holder;
    }


}
