/*
 * Feeds NineGridView with rounded image cells, one per URL in the list. The constructor fixes the
 * Glide request size once: square cells for several images, a taller cell for a single one.
 * getView reuses the cell it is given and loads either the URL or a plain colour.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.view.NineGridView;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.image.RoundAngleImageView;

import java.util.List;

public class NineGridAdapter implements NineGridView.Adapter<String> {
    private Context context;
    private List<String> images;
    private DrawableTransitionOptions transitionOptions;
    private RequestOptions requestOptions;

    public NineGridAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions transitionOptions, List<String> images) {
        this.context = context;
        this.transitionOptions = transitionOptions;
        this.images = images;
        // The cell width is the screen width minus 2 × 4dp and 54dp, split in three with integer
        // division. On a 1080px screen at density 3 that is (1080 − 24 − 162) / 3 = 298px.
        int cellSize = (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(4) * 2 - DensityUtils.dpToPx(54)) / 3;
        // The constructor reads images.size(), so the list must be non-null here even though
        // getCount allows null. A single image is requested at 1.5 times the cell height, for
        // example 298 × 447.
        if (this.images.size() > 1) {
            this.requestOptions = requestOptions.override(cellSize, cellSize);
        } else {
            this.requestOptions = requestOptions.override(cellSize, cellSize * 3 / 2);
        }
    }

    @Override
    public View getView(int position, View convertView) {
        RoundAngleImageView imageView;
        // A reused cell is cast to RoundAngleImageView, so convertView must be a view that this
        // method created.
        if (convertView == null) {
            imageView = new RoundAngleImageView(context);
            imageView.setLeftBottomRadius(DensityUtils.dpToPx(4));
            imageView.setLeftTopRadius(DensityUtils.dpToPx(4));
            imageView.setRightBottomRadius(DensityUtils.dpToPx(4));
            imageView.setRightTopRadius(DensityUtils.dpToPx(4));
            imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_grey_bg));
            // New cells get 4dp corners on all sides, a grey background, full width and wrapped
            // height.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            imageView = (RoundAngleImageView) convertView;
        }
        String url = images.get(position);
        // Both null and empty URLs fall to the colour-only branch.
        if (url != null && !url.equals("")) {
            RequestOptions options = requestOptions.error(R.color.multi_image_f7f7f7).placeholder(R.color.multi_image_f7f7f7);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .transition(transitionOptions)
                    .centerCrop()
                    .into(imageView);
        } else {
            requestOptions.error(R.color.multi_image_f7f7f7).placeholder(R.color.multi_image_f7f7f7);
            // With no URL, the colour resource itself is loaded, so the cell still goes through
            // Glide and clears any earlier image.
            Glide.with(context)
                    .load(R.color.multi_image_f7f7f7)
                    .centerCrop()
                    .into(imageView);
        }
        return imageView;
    }

    @Override
    public String getItem(int position) {
        // Returns null for positions past the end or for a null list.
        return images != null && position < images.size() ? images.get(position) : null;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }
}
