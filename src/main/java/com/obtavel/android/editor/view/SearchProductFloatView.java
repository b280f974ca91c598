/*
 * Wraps the product search panel in a FrameLayout that builds its binding and
 * SearchProductFloatViewModel once and then reuses them. The first show call inflates the layout,
 * sets search mode and source type on the new view model, and adds the inflated root as a child.
 * Each later call only clears the previous search through resetSearch. close forwards to the view
 * model's bootomFinsh once one exists.
 */
package com.obtavel.android.editor.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.databinding.SearchProductFloatBinding;
import com.obtavel.android.editor.vm.SearchProductFloatViewModel;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

public class SearchProductFloatView extends FrameLayout implements FloatCloseable {

    private SearchProductFloatBinding binding;

    /**
     * Stays null until the first show call, so code reading it from outside must check for null.
     */
    public SearchProductFloatViewModel viewModel;

    public SearchProductFloatView(@NonNull Context context) {
        super(context);
    }

    public SearchProductFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchProductFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchProductFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void show(Context context) {
        showWithMode(context, 0);
    }

    public void showWithMode(Context context, int mode) {
        setVisibility(VISIBLE);
        if (binding == null) {
            binding = SearchProductFloatBinding.inflate(LayoutInflater.from(context));
        }

        // Mode and source type are applied only here, so later calls keep the values from
        // creation. For example, showWithModeAndSource(ctx, 1, 3) after show(ctx) still searches
        // in mode 0.
        if (viewModel == null) {
            viewModel = new SearchProductFloatViewModel((AppCompatActivity) context, this, binding);
            viewModel.setSearchMode(mode);
            // Source type 0 makes a mode-1 search use searchInfoV3 rather than searchInfoV5.
            viewModel.setSourceType(0);
            addView(binding.getRoot());
        } else {
            viewModel.resetSearch();
        }

    }

    public void showWithModeAndSource(Context context, int mode, int sourceType) {
        setVisibility(VISIBLE);
        if (binding == null) {
            binding = SearchProductFloatBinding.inflate(LayoutInflater.from(context));
        }

        // Same lazy creation as showWithMode, except the caller supplies the source type; the
        // context must be an AppCompatActivity for the cast.
        if (viewModel == null) {
            viewModel = new SearchProductFloatViewModel((AppCompatActivity) context, this, binding);
            viewModel.setSearchMode(mode);
            viewModel.setSourceType(sourceType);
            addView(binding.getRoot());
        } else {
            viewModel.resetSearch();
        }
    }


    @Override
    public void close() {
        if (viewModel != null)
            viewModel.bootomFinsh();
    }

}
