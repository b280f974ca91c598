/*
 * Supplies the thumbnail cells for a post's image area in the main list, one cell per URL given to
 * setImageUrls. getView inflates a cell only when no recycled view is offered. It then sizes the
 * cell's image height from the screen size and keeps the ImageView in a holder stored as the
 * view's tag. On every call it hands the URL for that position to Glide to load into that
 * ImageView.
 */
package com.obtavel.android.bbs.adapter;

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
import com.obtavel.android.util.DisplayUtil;

import java.util.List;

/**
 * 主列表帖子图片区适配器
 */

public class BBSListImageAdapter extends BaseAdapter {
    /**
     * Stays null until setImageUrls is called; getCount then reports zero, so no cells are
     * requested.
     */
    private List<String> imageUrls;
    /**
     * Used only for Glide loading; the cell layout is inflated from the parent's context instead.
     */
    private Context context;

    public BBSListImageAdapter(Context context) {
        this.context = context;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if (convertView == null) {
            holder = new ImageViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbs_main_list_item_image_four,
                    parent, false);
            holder.imageView = convertView.findViewById(R.id.image);
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) holder.imageView
                    .getLayoutParams();
            // Scales a height of 184 by the first entry of DisplayUtil.getScreenSize() over 720,
            // for example 184 * 1080 / 720 = 276; multiplying before the integer division keeps
            // the precision.
            imageParams.height = 184 * DisplayUtil.getScreenSize()[0] / 720;
            holder.imageView.setLayoutParams(imageParams);
            convertView.setTag(holder);
        } else {
            // A recycled cell already had its height set when it was first inflated, so only the
            // holder is fetched.
            holder = (ImageViewHolder) convertView.getTag();
        }
        // Each bind starts a new Glide request on the same ImageView, which replaces any earlier
        // request for a recycled cell. The image is decoded at 184x184 and a 10% thumbnail is
        // shown first. The placeholder covers both loading and failure, and the transformed
        // resource is cached on disk.
        Glide.with(context).load(imageUrls.get(position)).override(184, 184).thumbnail(0.1f).placeholder(R.drawable
                .pdplaceholder)
                .dontAnimate().error(R.drawable.pdplaceholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView);
        return convertView;
    }

    static class ImageViewHolder {
        ImageView imageView;
    }
}
