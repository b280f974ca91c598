/*
 * A centred dialog that shows a bound layout and closes when its copy button is tapped or the user
 * touches outside it. Every constructor stores the context and calls initDialog, which inflates
 * the binding, sets it as the content and wires the button. Each show then sizes the window to a
 * fixed 286 by 365 dp, converted to pixels.
 */
package com.obtavel.android.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.databinding.UserCreatorAccountDialogBinding;
import com.obtavel.android.util.DensityUtils;

/**
 * 用户创作者账号对话框
 */
public class UserCreatorAccountDialog extends Dialog {
    private UserCreatorAccountDialogBinding binding;
    private Context context;

    /**
     * Both sizes are in dp and are only converted, through DensityUtils.dpToPx, when show() runs.
     */
    private int dialogHeight = 365; // 对话框Height
    private int dialogWidth = 286; // 对话框Width

    public UserCreatorAccountDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initDialog();
    }

    public UserCreatorAccountDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        initDialog();
    }

    protected UserCreatorAccountDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initDialog();
    }

    /**
     * 绑定点击监听
     */
    private void bindClickListeners() {
        binding.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's only action here is closing the dialog.
                dismiss(); // 关闭对话框
            }
        });
    }

    /**
     * 初始化对话框
     */
    public void initDialog() {
        // 点击对话框外部空白处隐藏
        setCanceledOnTouchOutside(true);

        // 加载布局
        binding = UserCreatorAccountDialogBinding.inflateUserCreatorAccountDialogDefault(getLayoutInflater());
        binding.executePendingBindings(); // 执行待处理的绑定
        setContentView(binding.getRoot());

        // Needs binding to be set first. initDialog is public, so calling it again inflates a
        // fresh layout and replaces the content.
        bindClickListeners();
    }

    @Override
    public void show() {
        // super.show() runs first, so the centred gravity and fixed size below are applied to the
        // window after it is shown, on every call.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        // 设置对话框宽度和高度
        params.width = DensityUtils.dpToPx(dialogWidth);
        params.height = DensityUtils.dpToPx(dialogHeight);

        window.setAttributes(params);
    }
}
