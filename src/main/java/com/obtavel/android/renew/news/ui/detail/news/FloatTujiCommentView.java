/*
 * Hosts a floating comment layer as a LinearLayout: it creates its FloatTujiCommentModel lazily on
 * the first show and reuses it afterwards. The three show variants all funnel into
 * showCommentPage, supplying an empty pageContentType or a sceneCode of 0 where the caller gives
 * none. Later shows reload the existing model rather than inflating a new one, and close and
 * updateCommentInfo do nothing until a model exists.
 */
package com.obtavel.android.renew.news.ui.detail.news;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.databinding.FloatCommentWebLayoutBinding;
import com.obtavel.android.databinding.FloatTujiCommentLayoutBinding;
import com.obtavel.android.video.model.CommentInfo;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

public class FloatTujiCommentView extends LinearLayout implements FloatCloseable {

    private FloatTujiCommentModel model;

    private FloatTujiCommentLayoutBinding binding;

    /**
     * Id of the last content shown; each show compares against it to pick one of the two branches
     * below.
     */
    private String contentId;

    public FloatTujiCommentView(Context context) {
        super(context);
    }

    public FloatTujiCommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatTujiCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatTujiCommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void showComment(AppCompatActivity activity, String contentId, int senseCode) {
        showCommentWithSource(activity, contentId, "", senseCode);
    }
    public void showCommentWithScene(AppCompatActivity activity, String contentId, int senseCode, long sceneCode) {
        showCommentPage(activity, contentId, "", senseCode, sceneCode);
    }

    public void showCommentWithSource(AppCompatActivity activity, String contentId, String pageContentType, int senseCode) {
        showCommentPage(activity, contentId, pageContentType, senseCode, 0);
    }

    @Override
    public void close() {
        // Nothing to close before the first show.
        if (model != null)
            model.bootomFinsh();
    }

    public void showCommentPage(AppCompatActivity activity, String contentId, String pageContentType, int senseCode, long sceneCode) {
        setVisibility(View.VISIBLE);
        // Same content id as before, so the existing model reloads. This branch needs a remembered
        // id, and only the other branch stores one, right after creating a model.
        if (!TextUtils.isEmpty(this.contentId) && this.contentId.equals(contentId)) {
            if (model != null) {
                model.reloadContent(contentId);
            } else {
                binding = FloatTujiCommentLayoutBinding.inflate(LayoutInflater.from(activity));
                addView(binding.getRoot());
                model = new FloatTujiCommentModel(activity, this, binding, FloatCommentWebLayoutBinding.inflate(LayoutInflater.from(activity)), contentId, pageContentType);
            }
            model.setSenseCode(senseCode);
            model.setSceneCode(sceneCode);
        } else {
            // New content id: the binding is inflated once, then the model is either built, its
            // constructor already loading and showing the page, or reloaded. pageContentType
            // reaches the model only at construction, so later calls with a different value do not
            // change it.
            this.contentId = contentId;
            if (binding == null)
                binding = FloatTujiCommentLayoutBinding.inflate(LayoutInflater.from(activity));
            if (model == null) {
                model = new FloatTujiCommentModel(activity, this, binding, FloatCommentWebLayoutBinding.inflate(LayoutInflater.from(activity)), contentId, pageContentType);
                addView(binding.getRoot());
            } else {
                model.reloadContent(contentId);
            }
            // Codes are set after construction; the model reads them only when it sends events, so
            // the first load does not need them.
            model.setSenseCode(senseCode);
            model.setSceneCode(sceneCode);
        }
    }

    public void updateCommentInfo(CommentInfo replyBean) {
        // A comment arriving before the first show is dropped silently.
        if (model != null)
            model.setCommentInfo(replyBean);
    }
}
