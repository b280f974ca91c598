/*
 * Floating panel hosting the recognition form run by DistinguishViewModel. show makes the panel
 * visible, inflates the layout once, and builds the view model only on the first call, adding the
 * layout root at that point. Later calls keep both and call resetInput instead, and close hands
 * over to the view model's bootomFinsh.
 */
package com.obtavel.android.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.databinding.DistinguishViewLayoutBinding;
import com.obtavel.android.editor.vm.DistinguishViewModel;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

/**
 * 京东识别浮窗
 */

public class DistinguishFloatView extends FrameLayout implements FloatCloseable {

    private DistinguishViewModel viewModel;
    private DistinguishViewLayoutBinding binding;

    public DistinguishFloatView(@NonNull Context context) {
        super(context);
    }

    public DistinguishFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(Context context) {
        setVisibility(View.VISIBLE);
        if (binding == null) {
            binding = DistinguishViewLayoutBinding.inflateFrom(LayoutInflater.from(context));
        }
        if (viewModel == null) {
            // The context must be an AppCompatActivity or this cast throws; the view model
            // observes that activity's lifecycle.
            viewModel = new DistinguishViewModel((AppCompatActivity) context, this, binding);
            addView(binding.getRoot());
        }else{
            viewModel.resetInput();
        }
    }

    @Override
    public void close() {
        viewModel.bootomFinsh();
    }
}
