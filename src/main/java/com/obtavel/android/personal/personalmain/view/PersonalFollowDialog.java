/*
 * Centered two-button dialog built from a data-bound layout: followButton only closes it, while
 * cancelButton first calls the registered OnConfirmClickListener and then closes it. show sizes
 * the window after displaying it, 315 dp wide and as tall as its content.
 */
package com.obtavel.android.personal.personalmain.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.obtavel.android.R;
import com.obtavel.android.databinding.PersonalCancelFollowDialogBinding;
import com.obtavel.android.util.DensityUtils;

public class PersonalFollowDialog extends Dialog {
    private PersonalCancelFollowDialogBinding binding;
    /**
     * Read only by the cancelButton handler; it can be set through setConfirmListener or assigned
     * directly.
     */
    public OnConfirmClickListener confirmListener;

    public PersonalFollowDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme2);
        setupViews(context);

    }
    public PersonalFollowDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.myDialogTheme2);
        setupViews(context);

    }
    /**
     * 初始化view
     */
    private void setupViews(Context context) {
        binding = PersonalCancelFollowDialogBinding.inflate(LayoutInflater.from(context));
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        binding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so a listener must be set before the user can tap
                // this button; it runs before dismiss.
                confirmListener.onConfirmClick();
                dismiss();
            }
        });

    }

    public void setConfirmListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    @Override
    public void show() {
        super.show();
        // Attributes are adjusted after super.show() so that the size applies to the window now on
        // screen.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = DensityUtils.dpToPx(315.0F);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }
}
