/*
 * Shows a floating link-identify panel inside a FrameLayout, building it lazily. The first
 * showWithMode call inflates the binding, creates a LinkIdentifyFloatViewModel around it with the
 * requested display mode, and attaches the inflated root. Later calls reuse both and only ask the
 * view model to show its panel again. close forwards to the view model's bootomFinsh and does
 * nothing before the first show.
 */
package com.obtavel.android.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.databinding.FloatLinkIdentifyBinding;
import com.obtavel.android.editor.vm.LinkIdentifyFloatViewModel;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

public class LinkIdentifyFloatView extends FrameLayout implements FloatCloseable {

    private FloatLinkIdentifyBinding binding;

    private LinkIdentifyFloatViewModel viewModel;

    public LinkIdentifyFloatView(@NonNull Context context) {
        super(context);
    }

    public LinkIdentifyFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(Context context) {
        showWithMode(context, 0);
    }

    /**
     * The mode takes effect only on the first call; once the view model exists, a different mode
     * is ignored and showPanel runs instead.
     */
    public void showWithMode(Context context, int mode) {
        setVisibility(VISIBLE);
        if (binding == null) {
            binding = FloatLinkIdentifyBinding.inflate(LayoutInflater.from(context));
        }

        if (viewModel == null) {
            // The cast requires the context to be an AppCompatActivity, otherwise it throws
            // ClassCastException.
            viewModel = new LinkIdentifyFloatViewModel((AppCompatActivity) context, this, binding);
            viewModel.setDisplayMode(mode);
            addView(binding.getRoot());
        } else {
            viewModel.showPanel();
        }

    }

    @Override
    public void close() {
        if (viewModel != null)
            viewModel.bootomFinsh();
    }
}
