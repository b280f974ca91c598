/*
 * Hosts the video comment panel run by VideoCommentPresenter, which is given two bindings: a
 * VideoCommentBinding whose root is added to this view and a CommentListBinding that is only
 * handed to the presenter. show follows the same key rule as the other float views: the last id is
 * kept, a repeat refreshes, a new id calls loadData, and binding and presenter are made only when
 * missing. isCommentShowing, close and clearComments forward to the presenter and, before the
 * first show, do nothing or return false.
 */
package com.obtavel.android.videoFloat.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obtavel.android.databinding.CommentListBinding;
import com.obtavel.android.databinding.VideoCommentBinding;
import com.obtavel.android.video.presenter.VideoCommentPresenter;

public class FloatVideoCommentView extends LinearLayout implements FloatViewContract {
    private VideoCommentPresenter presenter;
    private VideoCommentBinding binding;
    private String currentKey;

    public FloatVideoCommentView(Context context) {
        super(context);
    }

    public FloatVideoCommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatVideoCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatVideoCommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Takes an AppCompatActivity rather than a plain Context and passes it on to the presenter
     * unchanged.
     */
    public void show(AppCompatActivity context, String proId) {
        setVisibility(VISIBLE);
        // An empty or null proId never counts as a repeat, so it always takes the load path below.
        if (!TextUtils.isEmpty(currentKey) &&
                currentKey.equals(proId)) {
            if (presenter != null) {
                presenter.refresh();
            } else {
                binding = VideoCommentBinding.inflate(LayoutInflater.from(context));
                addView(binding.getRoot());
                CommentListBinding commentBinding = CommentListBinding.inflate(LayoutInflater.from(context));
                presenter = new VideoCommentPresenter(context, this, binding, commentBinding, proId);
            }
        } else {
            // The id is stored first, so a later show with the same id refreshes instead of
            // reloading.
            currentKey = proId;
            if (binding == null) {
                binding = VideoCommentBinding.inflate(LayoutInflater.from(context));
            }
            if (presenter == null) {
                // A new CommentListBinding is inflated each time a presenter is built; it is never
                // added to this view, only passed to the presenter.
                CommentListBinding commentBinding = CommentListBinding.inflate(LayoutInflater.from(context));
                presenter = new VideoCommentPresenter(context, this, binding, commentBinding, proId);
                addView(binding.getRoot());
            } else {
                presenter.loadData(proId);
            }
        }
    }

    /**
     * Returns false while there is no presenter, rather than asking one.
     */
    public boolean isCommentShowing() {
        if (presenter != null) {
            return presenter.isCommentShowing();
        }
        return false;
    }

    @Override
    public void close() {
        if (presenter != null) {
            presenter.onClose();
        }
    }

    /**
     * Does nothing before the first show, since no presenter exists yet.
     */
    public void clearComments() {
        if (presenter != null) {
            presenter.clearComments();
        }
    }

}
