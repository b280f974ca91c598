/*
 * Feeds a RecyclerView-based banner with one margin-inset image per item, sized from the screen
 * width and loaded through Glide. The constructor fixes the image size once from application
 * resources. onCreateViewHolder inflates the item and applies the height. onBindViewHolder maps
 * the possibly huge adapter position back onto the banner list, loads the picture and wires clicks
 * to the listener with the real list index. With two or more banners the item count is
 * Integer.MAX_VALUE, so the banner can keep scrolling while positions wrap around the list.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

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
import com.obtavel.android.databinding.RecommendBannerItemBinding;
import com.obtavel.android.publictry.banner.BannerItem;
import com.obtavel.android.publictry.banner.RecyclerViewBannerBase;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private int itemWidth;
    private int itemHeight;
    private List<? extends BannerItem> banners;
    private RecyclerViewBannerBase.OnBannerClickListener clickListener;
    private Context context;

    public BannerAdapter(Context context, List<? extends BannerItem> banners, RecyclerViewBannerBase.OnBannerClickListener listener) {
        this.context = context;
        this.banners = banners;
        this.clickListener = listener;
        MAppliction mAppliction = MAppliction.getInstance();
        Resources resources = mAppliction.getResources();
        // Width is the screen width minus two dp_12 margins. If dp_12 resolves to 36 px on a
        // 1080-px screen, this gives 1008, and the height below is 1008 / 5 = 201 by integer
        // division.
        itemWidth = (int) (resources.getDisplayMetrics().widthPixels - resources.getDimension(R.dimen.dp_12) - resources.getDimension(R.dimen.dp_12));
        itemHeight = itemWidth / 5;
    }

    // endless scrolling unless there is only a single banner
    @Override
    public int getItemCount() {
        if (banners == null || banners.isEmpty()) {
            return 0;
        }
        if (banners.size() == 1) {
            return 1;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {
        // Positions wrap around the list: with three banners, position 7 binds banner 1.
        // getItemCount returns 0 for a null or empty list, so the modulo here never divides by
        // zero.
        final int index = position % banners.size();
        if (index < banners.size()) {
            final RecommendBannerItemBinding binding = (RecommendBannerItemBinding) holder.getBinding();
            String url = banners.get(index).pic();
            FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) binding.bannerImageView.getLayoutParams();
            imageLayoutParams.height = itemHeight;
            imageLayoutParams.width = itemWidth;
            binding.bannerImageView.setLayoutParams(imageLayoutParams);
            // The URL object is stored as a tag so the async callback can tell whether this view
            // has since been rebound to another banner.
            binding.bannerImageView.setTag(url);
            try {
                Glide.with(context).asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // This is a reference comparison: the bitmap is shown only while
                                // the tag is still the same String object captured for this bind.
                                if (binding.bannerImageView.getTag() == url) {
                                    binding.bannerImageView.setImageBitmap(resource);
                                }
                            }
                        });
            } catch (Exception e) {

            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The listener gets the wrapped list index, not the adapter position, so
                        // it can index the banner list directly.
                        clickListener.onBannerClick(index);
                    }
                }
            });
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendBannerItemBinding binding = RecommendBannerItemBinding.inflateView(LayoutInflater.from(parent.getContext()));
        FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) binding.bannerImageView.getLayoutParams();
        // Only the height is set at creation; the width is applied on every bind.
        imageLayoutParams.height = itemHeight;
        binding.bannerImageView.setLayoutParams(imageLayoutParams);

        BindingViewHolder viewHolder = new BindingViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }
}
