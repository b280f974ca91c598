/*
 * Binds banner items to full-size ImageViews for the banner's RecyclerView. Each item's pic() is
 * loaded through Glide with a rounded-corner transform, and taps go to the click listener. When
 * loop is true, the adapter reports Integer.MAX_VALUE items and maps every adapter position back
 * onto the list with position % items.size(), so the list repeats endlessly. Otherwise the count
 * is the list size.
 */
package com.obtavel.android.publictry.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.util.glide_image.GlideRoundTransform;

import java.util.List;

/**
 * 此为默认banner适配器，如果要自定义banner样式，请实现RecyclerView.Adapter。
 * 此适配器要求item为实现BannerItem接口的数据模型
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ImageViewHolder> {
    private Context context;
    private RecyclerViewBannerBase.OnBannerClickListener clickListener;
    private float cornerRadius;
    private List<? extends BannerItem> items;
    private boolean loop;

    public BannerAdapter(Context context, List<? extends BannerItem> items, RecyclerViewBannerBase.OnBannerClickListener clickListener, float cornerRadius, boolean loop) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.cornerRadius = cornerRadius;
        this.loop = loop;
    }


    @Override
    public int getItemCount() {
        // With loop on, the count ignores the list even when it is null or empty, and
        // onBindViewHolder then returns early; e.g. with 3 items, position 30001 binds item 30001
        // % 3 = 2.
        return loop ? Integer.MAX_VALUE : items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        if (items == null || items.isEmpty())
            return;
        String imageUrl = null;
        try {
            // If the lookup throws, imageUrl stays null and Glide is still asked to load it.
            imageUrl = items.get(position % items.size()).pic();
        } catch (Exception e) {

        }
        ImageView imageView = (ImageView) holder.itemView;
        try {
            Glide.with(context).asBitmap()
                    .load(imageUrl)
                    .transform(new GlideRoundTransform(context, (int) cornerRadius))
                    .into(imageView);
        } catch (Exception e) {

        }
        // The listener is replaced on every bind and reports the list index, not the adapter
        // position: position 30001 with 3 items reports 2.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onBannerClick(position % items.size());
            }
        });

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ImageView imageView = new ImageView(context);
        return new ImageViewHolder(imageView);
    }


    /**
     * The item view is the ImageView itself, so the imageView field and itemView are the same
     * object.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;


        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;

            // MATCH_PARENT in both directions makes each page fill the whole RecyclerView, which
            // the pager snapping relies on.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);

            imageView.setLayoutParams(lp);
        }
    }

}
