/*
 * Shows a floating tip panel bound to a TestRunTipInfo, creating the binding and
 * TestRunTipFloatViewModel on the first show and reusing them afterwards. Each show call rebinds
 * the given info, so a repeat call updates the displayed data before asking the existing view
 * model to showFloat. Only the first call's info reaches the view model's constructor. close
 * forwards to bootomFinsh when the view model exists.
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

import com.obtavel.android.databinding.TestRunTipFloatBinding;
import com.obtavel.android.editor.vm.TestRunTipFloatViewModel;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;
import com.obtavel.android.wenda.request.TestRunTipInfo;

public class TestRunTipFloatView extends FrameLayout implements FloatCloseable {

    public TestRunTipFloatViewModel viewModel;

    private TestRunTipFloatBinding binding;

    public TestRunTipFloatView(@NonNull Context context) {
        super(context);
    }

    public TestRunTipFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TestRunTipFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TestRunTipFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void show(Context context, TestRunTipInfo info) {
        setVisibility(VISIBLE);
        if (binding == null) {
            binding = TestRunTipFloatBinding.inflate(LayoutInflater.from(context));
        }

        // Set before the view model check so that both first and later calls display the newest
        // info.
        binding.setInfo(info);

        if (viewModel == null) {
            // Requires the context to be an AppCompatActivity; the cast fails otherwise.
            viewModel = new TestRunTipFloatViewModel((AppCompatActivity) context, this, binding, info);
            addView(binding.getRoot());
        } else {
            viewModel.showFloat();
        }

    }

    @Override
    public void close() {
        if (viewModel != null)
            viewModel.bootomFinsh();
    }

}
