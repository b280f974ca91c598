/*
 * Supplies square image cells for an AdapterView from a list of NewsImg entries. Each row view is
 * reused through a holder stored in its tag. setItems only stores the list reference and triggers
 * no refresh, so the caller decides when to refresh.
 */
package com.obtavel.android.renew.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.StringUtils;

import java.util.List;

/**
 * Function: 资讯列表 动态图组
 */

public class NewsListDynamicImageAdapter extends BaseAdapter {
    /**
     * Shared with the caller rather than copied; it may be null, which getCount treats as an empty
     * list.
     */
    private List<NewsImg> items;
    private Context context;


    public NewsListDynamicImageAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<NewsImg> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The view and its holder are created only when no recycled view is passed in. The square cell
     * size is fixed at that point as 216/720 of DisplayUtil.getScreenSize()[0], so 1080 gives 324
     * px.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MultiImageViewHolder holder;
        if (view == null) {
            holder = new MultiImageViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.renew_news_list_item_dynamic_mult_image, viewGroup, false);
            holder.image = view.findViewById(R.id.image);
            RelativeLayout.LayoutParams pm = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            pm.width = pm.height = DisplayUtil.getScreenSize()[0] * 216 / 720;
            holder.image.setLayoutParams(pm);
            view.setTag(holder);
        } else {
            holder = (MultiImageViewHolder) view.getTag();
        }

        // A position past the end of the list leaves the cell's previous image as it was.
        if (items != null && items.size() > i) {
            String url = items.get(i).getImgAlt();
            if (StringUtils.isNotEmpty(url)) {
                // The image is decoded at a fixed 108 dp square whatever the cell size, and
                // RESOURCE caching stores that resized result on disk.
                int size = DensityUtils.dpToPx(108);
                Glide.with(context)
                        .load(url)
                        .override(size, size)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(holder.image);
            } else {
                // Clearing cancels any load still pending on this recycled view, so it cannot
                // replace the placeholder later.
                Glide.with(context).clear(holder.image);
                holder.image.setImageResource(R.drawable.pdplaceholder);
            }
        }
        return view;
    }

    static class MultiImageViewHolder {
        ImageView image;
    }
}
