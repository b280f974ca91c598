/*
 * A centred two-button dialog: the left button calls TipDialogListener.onCancel, the right button
 * calls onConfirm, and each then dismisses. setup, run by every constructor, inflates the layout
 * and wires both buttons. The listener is optional and only needs to be set before a tap.
 */
package com.obtavel.android.editor.dialog;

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
import com.obtavel.android.databinding.EditGoodPriceMouldDialogBinding;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.util.DensityUtils;

public class EditGoodPriceMouldDialog extends Dialog {
    private EditGoodPriceMouldDialogBinding binding;
    private Context context;
    /**
     * May stay null, in which case a tap only dismisses.
     */
    private TipDialogListener listener;

    public EditGoodPriceMouldDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        setup(context);
    }

    public EditGoodPriceMouldDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.dialogTheme);
        setup(context);
    }

    protected EditGoodPriceMouldDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setup(context);
    }

    private void bindListeners() {
        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if (null != listener) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }


    public void setup(Context context) {
        // Touching outside dismisses without calling either listener method.
        setCanceledOnTouchOutside(true);
        this.context = context;
        binding = EditGoodPriceMouldDialogBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        bindListeners();
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }


    @Override
    public void show() {
        // Gravity and size are applied on every show, replacing the theme's window layout with 278
        // by 211 dp converted to pixels.
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dpToPx(278.0F);
        params.height = DensityUtils.dpToPx(211.0F);
        window.setAttributes(params);
    }
}
