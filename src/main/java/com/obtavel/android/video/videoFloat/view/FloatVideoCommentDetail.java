/*
 * Panel that shows comment detail content through FloatVideoCommentDetailViewModel on a binding
 * inflated on first use. The first show creates the model with a separately inflated
 * WebViewBinding2 and attaches the binding root. Later calls keep both and only ask the model to
 * reload. close forwards to the model's dismiss method once the model exists.
 */
package com.obtavel.android.video.videoFloat.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.databinding.FloatVideoCommentDetailViewBinding;
import com.obtavel.android.databinding.WebViewBinding2;
import com.obtavel.android.video.videoFloat.vm.FloatVideoCommentDetailViewModel;

public class FloatVideoCommentDetail extends LinearLayout implements FloatCloseable {
    private FloatVideoCommentDetailViewModel viewModel;
    private FloatVideoCommentDetailViewBinding binding;
    private String currentId;

    public FloatVideoCommentDetail(Context context) {
        super(context);
    }

    public void show(AppCompatActivity context) {
        setVisibility(VISIBLE);
        // The binding is kept across calls, so it is inflated once per view instance.
        if (binding == null) {
            binding = FloatVideoCommentDetailViewBinding.inflate(LayoutInflater.from(context));

        }
        if (viewModel == null) {
            viewModel = new FloatVideoCommentDetailViewModel(context, this, binding, WebViewBinding2.inflate(LayoutInflater.from(context)));
            // The root is attached only when the model is created, so repeated show calls never
            // add it twice.
            addView(binding.getRoot());
        } else {
            viewModel.reloadContent();
        }

    }

    public FloatVideoCommentDetail(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatVideoCommentDetail(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatVideoCommentDetail(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean canClose() {
        // Returns false in every state; it does not look at the model or the binding.
        return false;
    }

    @Override
    public void close() {
        if (viewModel != null) {
            viewModel.bootomFinsh();
        }

    }
}
