/*
 * Modal dialog that asks for confirmation of a delete, built from a data-binding layout and shown
 * centered at a fixed width.
 */
package com.obtavel.android.personal.personalmain.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.obtavel.android.R;
import com.obtavel.android.databinding.PersonalDeleteDialogBinding;
import com.obtavel.android.util.DensityUtils;

public class PersonalDeleteDialog extends Dialog {

    public OnConfirmClickListener confirmListener;
    private PersonalDeleteDialogBinding binding;

    public PersonalDeleteDialog(@NonNull Context context) {
        // Both constructors apply the same dialog style.
        super(context, R.style.myDialogTheme2);
        bindViews(context);
    }

    public PersonalDeleteDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.myDialogTheme2);
        bindViews(context);
    }

    private void bindViews(Context context){
        binding = PersonalDeleteDialogBinding.inflate(LayoutInflater.from(context));
        // Applies any pending binding changes at once, so the view tree is ready before it is set
        // as the content.
        binding.executePendingBindings();
        setContentView(binding.getRoot());

        binding.confirmButton.setOnClickListener(view -> {
            dismiss();
        });

        binding.cancelButton.setOnClickListener(view -> {
            confirmListener.onConfirmClick();
            dismiss();
        });
    }

    public interface OnConfirmClickListener{
        void onConfirmClick();
    }

    /**
     * The listener is stored and read only when the button is clicked, so it can be set at any
     * time after the dialog is built.
     */
    public void setConfirmListener(OnConfirmClickListener confirmListener){
        this.confirmListener = confirmListener;
    }

    @Override
    public void show() {
        super.show();
        // After the dialog is shown, its window is centered. The width comes from
        // DensityUtils.dpToPx(315), and the height wraps the content.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity= Gravity.CENTER;
        params.width= DensityUtils.dpToPx(315.f);
        params.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
