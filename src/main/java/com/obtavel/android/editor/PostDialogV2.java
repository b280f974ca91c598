/*
 * A full-screen progress dialog. The constructor inflates the layout binding once, and
 * updateProgress and setTipText then write straight into its views. Each show call stretches the
 * window to the whole screen and clears its background.
 */
package com.obtavel.android.editor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.obtavel.android.R;
import com.obtavel.android.databinding.PostProgressDialogBinding;

/**
 * Full-screen progress dialog built from PostProgressDialogBinding. Touching outside it cancels it.
 */
public class PostDialogV2 extends Dialog {
    /**
     * Set by initContent in the constructor, so it is non-null before updateProgress or setTipText
     * can be called.
     */
    private PostProgressDialogBinding binding;

    public PostDialogV2(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        initContent();
    }

    /**
     * This method is public, so calling it again inflates a fresh binding and replaces the content
     * view, which drops any progress or tip text already shown.
     */
    public void initContent() {
        this.setCanceledOnTouchOutside(true);
        binding = PostProgressDialogBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
    }

    // 更新进度
    public void updateProgress(int progress) {
        // The label and the bar get the same number, so 45 shows "已完成45%" and sets the bar to 45.
        binding.progressText.setText("已完成" + progress + "%");
        binding.progressBar.setProgress(progress);
    }

    public void setTipText(String text) {
        // A null or empty tip uses GONE, so the tip view also stops taking layout space, not just
        // its text.
        if (TextUtils.isEmpty(text)) {
            binding.tipText.setVisibility(View.GONE);
        } else {
            binding.tipText.setVisibility(View.VISIBLE);
            binding.tipText.setText(text);
        }
    }


    @Override
    public void show() {
        super.show();
        // Size and background are set after super.show() on every call, so the full-screen layout
        // is reapplied each time the dialog is shown.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        dialogWindow.setBackgroundDrawable(drawable);
    }
}
