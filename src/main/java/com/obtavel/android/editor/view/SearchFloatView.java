/*
 * Floating panel for searching text that leads straight to products, wrapping
 * SearchFloatViewViewModel. The first show inflates the layout, creates the view model with this
 * view and the binding, and attaches the root; later shows call resetSearch. close forwards to
 * bootomFinsh once the view model exists. The view model field is public, so outside code can
 * reach it, but it stays null until the first show.
 */
package com.obtavel.android.editor.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.databinding.CsgFloatSearchViewBinding;
import com.obtavel.android.editor.vm.SearchFloatViewViewModel;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

/**
 * 描述 搜索文字直达商品的浮层
 *
 */

public class SearchFloatView extends FrameLayout implements FloatCloseable{

    /**
     * Null until the first show; any caller reading it must allow for that.
     */
    public SearchFloatViewViewModel viewModel;
    private CsgFloatSearchViewBinding binding;

    public SearchFloatView(@NonNull Context context) {
        super(context);
    }

    public SearchFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void show(Context context){
        setVisibility(View.VISIBLE);
        if(binding == null){
            // Inflated without a parent and added as a child only when the view model is first
            // built.
            binding = CsgFloatSearchViewBinding.inflateFrom(LayoutInflater.from(context));
        }
        if(viewModel == null){
            viewModel = new SearchFloatViewViewModel((AppCompatActivity) context, this, binding);
            addView(binding.getRoot());
        } else {

            // A repeat show keeps the earlier view model and only resets its search state.
            viewModel.resetSearch();
        }
    }

    @Override
    public void close() {
        if(viewModel != null){
            viewModel.bootomFinsh();
        }
    }
}
