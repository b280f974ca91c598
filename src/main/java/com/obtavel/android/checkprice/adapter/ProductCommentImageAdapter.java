/*
 * Feeds image URLs to an AdapterView and loads each into a fixed-height cell through Glide. Cells
 * are reused through the holder kept in the view tag, so the view lookup and sizing run only when
 * a cell is first inflated. setImageUrls only swaps the list; the caller must notify the adapter
 * before the cells change.
 */
package com.obtavel.android.checkprice.adapter;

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

public class ProductCommentImageAdapter extends BaseAdapter {

    private List<String> imageUrls;
    private Context context;

    public ProductCommentImageAdapter(Context context) {
        this.context = context;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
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
        ImageHolder holder = null;
        if (convertView == null) {
            holder = new ImageHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_comment_image_item, parent, false);
            holder.imageView = convertView.findViewById(R.id.image);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    holder.imageView.getLayoutParams();
            // Cell height scales the first value of DisplayUtil.getScreenSize by 165/720 in
            // integer math; for example, 1080 gives 1080*165/720 = 247.
            layoutParams.height = DisplayUtil.getScreenSize()[0] * 165 / 720;
            holder.imageView.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // Decodes at 220 by 165, shows a one-tenth-size thumbnail first, uses the placeholder
        // drawable both while loading and on error, skips the fade-in, and caches the transformed
        // result on disk.
        Glide.with(context).load(imageUrls.get(position)).override(220, 165).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).dontAnimate().error(R.drawable.pdplaceholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.imageView);
        return convertView;
    }

    static class ImageHolder {
        ImageView imageView;
    }
}
