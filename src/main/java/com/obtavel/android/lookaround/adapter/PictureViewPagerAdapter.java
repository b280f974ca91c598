/*
 * Supplies one ImageView page per picture of a post to a ViewPager. Each image is loaded with
 * Glide from its URL, with a low-resolution thumbnail first and a placeholder while loading and on
 * error. Pages are views added to the container and returned as their own keys, which
 * isViewFromObject matches by identity.
 */
package com.obtavel.android.lookaround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;

import java.util.List;

public class PictureViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<LookAroundPictureItem.ContentPicListDTO> pictures;

    public PictureViewPagerAdapter(Context context, List<LookAroundPictureItem.ContentPicListDTO> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        if (pictures == null) {
            return 0;
        } else return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
        // setPictures and setData show the new list at once.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With no context no page is built, and the container itself is returned as the key.
        if (context == null) {
            return container;
        } else {
            View view = createPageView(position);
            container.addView(view);
            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View createPageView(final int position) {


        // Inflated without a parent, so the root's layout params are not taken from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.look_around_picture_viewpage_item, null);
        ImageView imageView = view.findViewById(R.id.image);
        try {
            // thumbnail(0.1f) shows a tenth-size copy first, and dontAnimate skips the crossfade
            // when the full image arrives.
            Glide.with(context).asBitmap()
                    .load(pictures.get(position).getPicUrl())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.pdplaceholder)
                    .error(R.drawable.pdplaceholder)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            // If building the request throws, the placeholder is set directly.
            imageView.setImageResource(R.drawable.pdplaceholder);
        }


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    public void setPictures(List<LookAroundPictureItem.ContentPicListDTO> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public void setData(List<LookAroundPictureItem.ContentPicListDTO> data) {
        this.pictures = data;
        notifyDataSetChanged();
    }


}
