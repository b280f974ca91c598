/*
 * Stacks a TouchImageView under a centred ProgressBar, loads a url into the image with Glide, and
 * passes download progress from GlideImageLoader on to an outside listener. setUrl shows the
 * spinner, unregisters any earlier unfinished url, and registers a forwarding listener for the new
 * one. When Glide reports success or failure, the spinner is hidden and the url is unregistered
 * and cleared. The attach and detach callbacks register and unregister the unfinished url again,
 * so progress is wired up only while the view is in a window.
 */
package com.obtavel.android.util.view.tou;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obtavel.android.util.glide_image.progress.GlideImageLoader;
import com.obtavel.android.util.glide_image.progress.ProgressListener;
import com.obtavel.android.view.touchview.TouchImageView;

/**
 * A zoomable picture loaded from a url, with a spinner until it has arrived. The download
 * progress of the url goes to the listener set with setImageProgressListener.
 */
public class LodingTouchImageView extends FrameLayout {
    private final TouchImageView imageView;
    private final ProgressBar progressBar;
    /**
     * This is the outside listener. It is read at each progress callback, so it may be set or
     * replaced after setUrl.
     */
    private ProgressListener progressListener;
    /**
     * Holds the url still loading, or null once Glide has finished it either way. The attach and
     * detach callbacks check it before they register or unregister.
     */
    private String pendingUrl;
    /**
     * The forwarder registered for pendingUrl, kept so that onAttachedToWindow can register the
     * same object again.
     */
    private ProgressListener pendingListener;

    public LodingTouchImageView(Context context) {
        this(context, null);
    }

    public LodingTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new TouchImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Stays hidden until setUrl begins a load.
        progressBar.setVisibility(View.GONE);
    }

    public TouchImageView getImageView() {
        return imageView;
    }

    public void setImageProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setUrl(final String url) {
        progressBar.setVisibility(View.VISIBLE);
        if (pendingUrl != null) {
            GlideImageLoader.unregister(pendingUrl);
        }
        pendingUrl = url;
        // Forwards through the field instead of capturing the current listener, so a later
        // setImageProgressListener still receives progress.
        pendingListener = new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (progressListener != null) {
                    progressListener.onProgress(progress);
                }
            }
        };
        GlideImageLoader.register(url, pendingListener);
        Glide.with(getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                GlideImageLoader.unregister(url);
                pendingUrl = null;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Reports 100 on success, so the outside listener sees completion whatever the
                // last reported value was.
                if (progressListener != null) {
                    progressListener.onProgress(100);
                }
                GlideImageLoader.unregister(url);
                pendingUrl = null;
                return false;
            }
        }).into(imageView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pendingUrl != null) {
            GlideImageLoader.register(pendingUrl, pendingListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pendingUrl != null) {
            GlideImageLoader.unregister(pendingUrl);
        }
        super.onDetachedFromWindow();
    }
}
