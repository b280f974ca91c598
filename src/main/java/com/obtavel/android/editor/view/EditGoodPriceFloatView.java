/*
 * Floating panel wrapping EditGoodPriceFloatViewModel, with the layout and view model created
 * lazily on the first show and refresh called on every later show. The four constructors let the
 * panel be built from code or from XML with style attributes. None of them inflates anything, so
 * the panel stays empty until show is called. close forwards to bootomFinsh only once a view model
 * exists.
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

import com.obtavel.android.databinding.EditGoodPriceFloatBinding;
import com.obtavel.android.editor.vm.EditGoodPriceFloatViewModel;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

public class EditGoodPriceFloatView extends FrameLayout implements FloatCloseable{

    private EditGoodPriceFloatViewModel viewModel;
    private EditGoodPriceFloatBinding binding;

    public EditGoodPriceFloatView(@NonNull Context context) {
        super(context);
    }

    public EditGoodPriceFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditGoodPriceFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditGoodPriceFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void show(Context context){
        setVisibility(View.VISIBLE);
        if(binding == null){
            // Inflated without a parent; the root is attached once, below, together with the view
            // model's creation.
            binding = EditGoodPriceFloatBinding.inflate(LayoutInflater.from(context));
        }
        if(viewModel == null){
            // The context must be an AppCompatActivity for this cast to succeed.
            viewModel = new EditGoodPriceFloatViewModel((AppCompatActivity) context, this, binding);
            addView(binding.getRoot());
        } else {
            // Every show after the first reuses the same binding and view model and only refreshes
            // their content.
            viewModel.refresh();
        }
    }

    @Override
    public void close() {
        if(viewModel != null){

            viewModel.bootomFinsh();
        }
    }
}
