/*
 * Implements the picture picker's ImageEngine by handing each load to Glide, with one shared
 * instance that getInstance and create both return. Plain loads go straight into the given
 * ImageView. The long-image load decodes a Bitmap through a CustomTarget, reports start and end to
 * the picker's callback, and picks the view only once the bitmap arrives. Folder and grid
 * thumbnails are centre-cropped, radio images are centre-cropped then rounded, and GIFs load as
 * animations.
 */
package com.obtavel.android.util.glide_image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image loading, done with Glide. Long pictures go to the picker's
 * long-image view when it is shown.
 */
public class GlideImageLoader implements ImageEngine {

    /**
     * The constructor is private and the class keeps no other fields, so every caller shares this
     * one stateless loader.
     */
    private static final GlideImageLoader INSTANCE = new GlideImageLoader();

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        return INSTANCE;
    }

    public static GlideImageLoader create() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView,
                          final OnImageCompleteCallback callback) {
        // onShowLoading is matched by onHideLoading in both onResourceReady and onLoadFailed, so
        // the picker's spinner stops either way; a null callback is skipped.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Visibility is checked when the bitmap arrives, not when loading starts, so the
                // picture goes to whichever view is showing at that moment.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // Left empty; this target keeps no reference of its own to the bitmap.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CenterCrop()).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /** The option is the picker's size hint, which Glide works out from the view. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, int option) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadRadioImage(Context context, String url, ImageView imageView, int radius) {
        // Math.max keeps the radius at least 1, because RoundedCorners rejects a radius that is
        // not positive; a radius of 0 or -5 becomes 1.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }
}
