/*
 * Floating task panel that inflates its layout lazily and hands task data to a TaskFloatViewModel.
 * The first show inflates the binding, builds the view model and adds the layout as a child. Later
 * shows only update the data. close delegates to the view model and does nothing before the first
 * show.
 */
package com.obtavel.android.publictry.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obtavel.android.databinding.PublicTryTaskBinding;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.publictry.vm.TaskFloatViewModel;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

public class PublicTryTaskView extends FrameLayout implements FloatCloseable {

    private PublicTryTaskBinding binding;
    private TaskFloatViewModel viewModel;

    public PublicTryTaskView(Context context) {
        this(context, null);
    }

    public PublicTryTaskView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation is deferred to show, so a newly constructed view has no children.
     */
    public PublicTryTaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PublicTryTaskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void show(Context context, BaseResult result, String tryId) {
        setVisibility(VISIBLE);

        if (binding == null) {
            binding = PublicTryTaskBinding.inflate(LayoutInflater.from(context));
        }
        if (viewModel == null) {
            // The view model and the single child view are created together, so the layout is
            // added only once.
            viewModel = new TaskFloatViewModel(context, this, binding, result, tryId);
            addView(binding.getRoot());
        } else {
            viewModel.updateData(result, tryId);
        }


    }

    @Override
    public void close() {
        if (viewModel != null) {
            viewModel.bootomFinsh();
        }
    }


}
