/*
 * Feeds a ViewPager with one image page per URL. Each page is inflated and loaded through Glide
 * with a 10% thumbnail and a placeholder for loading and errors. getItemPosition returns
 * POSITION_NONE, so after setData or updateImages the pager rebuilds every page from the new list
 * instead of keeping stale ones.
 */
package com.obtavel.android.video.videoFloat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;

import java.util.List;

public class FloatProductImageAdapter extends PagerAdapter {

    private Context context;

    private List<String> imageUrls;

    /**
     * Leaves imageUrls null, so the pager shows zero pages until setData or updateImages supplies
     * a list.
     */
    public FloatProductImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * 内容
     *
     * @param data
     */
    public FloatProductImageAdapter(Context context, List<String> data) {
        this.context = context;
        imageUrls = data;
    }

    /**
     * Inflated without a parent; instantiateItem adds it. If starting the Glide request throws,
     * the placeholder is set directly.
     */
    private View createPage(final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_detail_head_viewpage_item, null);
        ImageView image = view.findViewById(R.id.image_view);
        try {
            Glide.with(context).asBitmap().load(imageUrls.get(position)).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder)
                    .error(R.drawable.pdplaceholder).dontAnimate()
                    .into(image);
        } catch (Exception e) {
            image.setImageResource(R.drawable.pdplaceholder);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    public void updateImages(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }


    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as changed, forcing recreation on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    public void setData(List<String> data) {
        imageUrls = data;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Without a context no page is built, and the container is returned as the key.
        if (context == null) {
            return container;
        }
        View view = createPage(position);
        container.addView(view);
        return view;
    }

}
