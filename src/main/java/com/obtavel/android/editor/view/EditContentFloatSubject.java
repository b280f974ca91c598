/*
 * Floating entry panel for choosing a topic while editing, driven by
 * EditContentSubhectFloatViewModel. The first show inflates the layout, builds the view model,
 * binds it into the layout and attaches the root. Later shows reuse them and call reset, which
 * clears the search text and replays the show step. close does nothing until a view model exists.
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

import com.obtavel.android.databinding.EditContentFloatSubjectBinding;
import com.obtavel.android.editor.vm.EditContentSubhectFloatViewModel;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

/**
 * 描述 编辑图文发文话题选择入口浮窗
 *
 */

public class EditContentFloatSubject extends FrameLayout implements FloatCloseable{

    private EditContentSubhectFloatViewModel viewModel;
    private EditContentFloatSubjectBinding binding;

    public EditContentFloatSubject(@NonNull Context context) {
        super(context);
    }

    public EditContentFloatSubject(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(Context context){
        setVisibility(View.VISIBLE);
        if(binding == null){

            binding = EditContentFloatSubjectBinding.inflateView(LayoutInflater.from(context));
        }
        if(viewModel == null){
            // The context must be an AppCompatActivity for this cast; the view model takes its
            // fragment manager and lifecycle from it.
            viewModel = new EditContentSubhectFloatViewModel((AppCompatActivity) context, this, binding);
            binding.setViewModel(viewModel);
            // Applies the binding immediately so the layout reflects the view model before the
            // root is attached.
            binding.executePendingBindings();
            addView(binding.getRoot());
        } else {
            viewModel.reset();
        }
    }

    @Override
    public void close() {
        if(viewModel != null){
            viewModel.bootomFinsh();
        }
    }
}
