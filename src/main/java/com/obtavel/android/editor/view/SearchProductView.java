/*
 * Floating product search panel wrapping SearchProductViewViewModel with the same lazy pattern:
 * the first show inflates the layout, builds the view model and adds the root, and later shows
 * call resetSearch. The view model gets the activity and binding but not this view. close makes no
 * call at all, so closing must be handled through the view model or its layout.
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

import com.obtavel.android.databinding.CsgFloatSearchViewBinding2;
import com.obtavel.android.editor.vm.SearchProductViewViewModel;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

public class SearchProductView extends FrameLayout implements FloatCloseable{

    /**
     * Public and null until the first show.
     */
    public SearchProductViewViewModel viewModel;
    private CsgFloatSearchViewBinding2 binding;

    public SearchProductView(@NonNull Context context) {
        super(context);
    }

    public SearchProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needed because this FrameLayout constructor form exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void show(Context context){
        setVisibility(View.VISIBLE);
        if(binding == null){
            binding = CsgFloatSearchViewBinding2.inflate(LayoutInflater.from(context));
        }
        if(viewModel == null){
            // The context must be an AppCompatActivity; no reference to this view is passed,
            // unlike the other panels.
            viewModel = new SearchProductViewViewModel((AppCompatActivity) context, binding);
            addView(binding.getRoot());
        } else {

            viewModel.resetSearch();
        }
    }

    @Override
    public void close() {
    }
}
