/*
 * A tab item that is a single image, sized by the caller and loaded from a URL through Glide.
 */
package com.obtavel.android.ui.tab.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.R;

public class PictureChildView extends BaseChildView {
    protected ImageView imgView;

    @Override
    protected int getLayoutId() {
        return R.layout.tab_picture_child_layout;
    }

    public PictureChildView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        imgView = contentView.findViewById(R.id.img);
    }

    private void setImgSize(int width, int height) {
        // Edits the params the image already got from the inflated layout, so the other rules in
        // them are kept.
        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imgView.setLayoutParams(layoutParams);
    }

    public void loadImage(String url, int width, int height) {
        try {
            // The size is applied before the load starts, so Glide can take the request size from
            // these layout params.
            setImgSize(width, height);
            // DATA caches the fetched source data on disk, not resized copies. Errors thrown while
            // starting the load are swallowed, and the image keeps its last content.
            Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgView);
        } catch (Exception e) {
        }
    }

    public PictureChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PictureChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PictureChildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }
}
