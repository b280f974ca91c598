/*
 * Comment panel for one news id, backed by FloatVideoCommentModel, a binding inflated on first
 * use, and a WebViewBinding2. show with the id already shown just calls the model's show. A
 * different id is stored, and then either the model is created and the binding root attached, or
 * the existing model reloads with the new id. close forwards to bootomFinsh once a model exists.
 */
package com.obtavel.android.video.videoFloat.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.databinding.FloatVideoCommentViewBinding;
import com.obtavel.android.databinding.WebViewBinding2;
import com.obtavel.android.video.videoFloat.vm.FloatVideoCommentModel;

/**
 * 浮窗视频评论
 */
public class FloatVideoCommentView extends LinearLayout implements FloatCloseable {
    private FloatVideoCommentModel viewModel;
    /**
     * Last id passed to show; null or empty never matches, so the first call always takes the
     * new-id branch.
     */
    private String currentId;
    private FloatVideoCommentViewBinding binding;

    public FloatVideoCommentView(Context context) {
        super(context);
    }

    public void show(AppCompatActivity context, String newsId) {
        setVisibility(VISIBLE);
        // Trace: show(a, "n1") creates the model, a second show(a, "n1") calls viewModel.show()
        // with no reload, and then show(a, "n2") calls reloadWithContent("n2").
        if (!TextUtils.isEmpty(currentId) && currentId.equals(newsId)) {
            if (viewModel != null) {
                viewModel.show();
            } else {
                binding = FloatVideoCommentViewBinding.inflateFrom(LayoutInflater.from(context));
                addView(binding.getRoot());
                viewModel = new FloatVideoCommentModel(context, this, binding, WebViewBinding2.inflate(LayoutInflater.from(context)), newsId);
            }
        } else {
            currentId = newsId;
            if (binding == null) {
                binding = FloatVideoCommentViewBinding.inflateFrom(LayoutInflater.from(context));

            }
            if (viewModel == null) {
                viewModel = new FloatVideoCommentModel(context, this, binding, WebViewBinding2.inflate(LayoutInflater.from(context)), newsId);
                // The root is attached only together with model creation, so a kept binding is
                // never added twice.
                addView(binding.getRoot());
            } else {
                viewModel.reloadWithContent(newsId);
            }
        }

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


    @Override
    public void close() {
        if (viewModel != null) {
            viewModel.bootomFinsh();
        }
    }
}
