/*
 * Shows a centered confirm/cancel dialog whose size is given in dp, configured through a TipParams
 * built by the Builder. The params constructor inflates the layout, applies the params through
 * bindParams, then attaches the button handlers. bindParams overrides a layout default only for
 * values that are set: non-empty text, a non-zero color, a positive size or a false cancel flag.
 * Both buttons notify the listener before dismissing. show() applies the width and height fields
 * to the window, after bindParams may have replaced them.
 */
package com.obtavel.android.lookAround.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.databinding.TipDialogBinding;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.widget.roundview.RoundViewDelegate;

public class TipDialog extends Dialog {
    private TipDialogBinding binding;
    private TipDialogListener listener;
    /**
     * Default size in dp, converted to pixels in show(). bindParams replaces each only with a
     * positive value, so setWidth(300) gives 300 dp while 0 keeps 260.
     */
    private int height = 127;
    private int width = 260;
    private Context context;

    public TipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Each button calls the listener before dismiss(); with a null listener the button just closes
     * the dialog.
     */
    private void bindClickListeners() {
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });

        // Same order for cancel: onCancel, which by default forwards to dialogCancel, then
        // dismiss().
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

    }


    private void bindParams(TipParams params) {
        // Only a false flag is applied. TipParams starts it false, so the outside-touch closing
        // enabled in the constructor is turned off unless the Builder set it true.
        if (!params.isOutsideCancelable()) {
            setOutsideCancelable(params.isOutsideCancelable());
        }
        // Likewise the back button stops cancelling unless the Builder set it true; a true value
        // leaves Dialog's default behavior in place.
        if (!params.isCancelable()) {
            setBackCancelable(params.isCancelable());
        }
        // Null or empty strings are skipped so the layout's own text stays.
        if (!TextUtils.isEmpty(params.getTitle())) {
            setTitle(params.getTitle());
        }
        if (!TextUtils.isEmpty(params.getMessage())) {
            setMessage(params.getMessage());
        }

        // A color of 0 counts as unset, so fully transparent black cannot be chosen through
        // params.
        if (params.getTitleColor() != 0) {
            setTitleColor(params.getTitleColor());
        }
        if (!TextUtils.isEmpty(params.getConfirmText())) {
            setConfirmText(params.getConfirmText());
        }
        if (params.getConfirmTextColor() != 0) {
            setConfirmTextColor(params.getConfirmTextColor());
        }
        if (!TextUtils.isEmpty(params.getCancelText())) {
            setCancelText(params.getCancelText());
        }
        if (params.getCancelTextColor() != 0) {
            setCancelTextColor(params.getCancelTextColor());
        }
        if (params.getHeight() > 0) {
            this.height = params.getHeight();
        }
        if (params.getWidth() > 0) {
            this.width = params.getWidth();
        }
        // Applied even when null; the click handlers check for null before calling it.
        setListener(params.getListener());

    }

    /**
     * Returns the gradient drawable delegate that the cancel button view exposes, for styling the
     * button directly.
     */
    public RoundViewDelegate getCancelButtonDelegate() {
        return binding.cancelButton.getGradientDrawableDelegate();
    }

    public RoundViewDelegate getConfirmButtonDelegate() {
        return binding.confirmButton.getGradientDrawableDelegate();
    }

    /**
     * Setting cancel text is what reveals the cancel button and the vertical divider; without it
     * they keep the layout's default visibility.
     */
    public void setCancelText(String cancelText) {
        binding.cancelButton.setText(cancelText);
        binding.cancelButton.setVisibility(View.VISIBLE);
        binding.verticalDivider.setVisibility(View.VISIBLE);
    }

    public void setCancelTextColor(int cancelTextColor) {
        binding.cancelButton.setTextColor(cancelTextColor);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
     */
    public void setCancelTextColor(String cancelTextColor) {
        binding.cancelButton.setTextColor(Color.parseColor(cancelTextColor));
    }

    public void setBackCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setConfirmText(String confirmText) {
        binding.confirmButton.setText(confirmText);
    }

    public void setConfirmTextColor(int confirmTextColor) {
        binding.confirmButton.setTextColor(confirmTextColor);
    }

    public void setConfirmTextColor(String confirmTextColor) {
        binding.confirmButton.setTextColor(Color.parseColor(confirmTextColor));
    }

    /**
     * Title color and text (below) go to the messageText view.
     */
    public void setTitleColor(int color) {
        binding.messageText.setTextColor(color);
    }

    public void setTitleColor(String color) {
        binding.messageText.setTextColor(Color.parseColor(color));
    }

    public void setTitle(String title) {
        binding.messageText.setText(title);
    }

    /**
     * The message goes to the titleText view, and this is the only place that view is made
     * visible.
     */
    public void setMessage(String message) {
        binding.titleText.setText(message);
        binding.titleText.setVisibility(View.VISIBLE);
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }

    public TipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The size is set after super.show(); with the defaults the window becomes 260 by 127 dp,
     * converted to pixels by DensityUtils.dpToPx.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dpToPx(width);
        params.height = DensityUtils.dpToPx(height);
        window.setAttributes(params);
    }

    /**
     * Uses the dialogTheme style and enables outside-touch closing, which bindParams may then turn
     * off. The content must be set before bindParams, because it writes into the bound views.
     */
    public TipDialog(Context context, TipParams params) {
        super(context, R.style.dialogTheme);
        setCanceledOnTouchOutside(true);
        binding = TipDialogBinding.inflateTipDialogDefault(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        bindParams(params);
        bindClickListeners();
    }


    /**
     * Fills one TipParams. The String color setters call Color.parseColor right away, so a bad
     * color string fails at the Builder call rather than when the dialog is built.
     */
    public static class Builder {
        private Context context;
        private TipParams params;

        public Builder(Context context) {
            this.context = context;
            params = new TipParams();
        }


        public Builder setTitleColor(int color) {
            params.setTitleColor(color);
            return this;
        }

        public Builder setTitleColor(String color) {
            params.setTitleColor(Color.parseColor(color));
            return this;
        }

        public Builder setTitle(String title) {
            params.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            params.setMessage(message);
            return this;
        }


        public Builder setConfirmText(String confirmText) {
            params.setConfirmText(confirmText);
            return this;
        }

        public Builder setConfirmTextColor(String confirmTextColor) {
            params.setConfirmTextColor(Color.parseColor(confirmTextColor));
            return this;
        }

        public Builder setConfirmTextColor(int confirmTextColor) {
            params.setConfirmTextColor(confirmTextColor);
            return this;
        }

        public Builder setOutsideCancelable(boolean outsideCancelable) {
            params.setOutsideCancelable(outsideCancelable);
            return this;
        }

        /**
         * Stored as TipParams.cancelable, which bindParams applies through setBackCancelable.
         */
        public Builder setBackCancelable(boolean cancelable) {
            params.setCancelable(cancelable);
            return this;
        }

        public Builder setCancelTextColor(int cancelTextColor) {
            params.setCancelTextColor(cancelTextColor);
            return this;
        }

        public Builder setCancelTextColor(String cancelTextColor) {
            params.setCancelTextColor(Color.parseColor(cancelTextColor));
            return this;
        }

        public Builder setCancelText(String cancelText) {
            params.setCancelText(cancelText);
            return this;
        }

        public Builder setHeight(int height) {
            params.setHeight(height);
            return this;
        }

        public Builder setWidth(int width) {
            params.setWidth(width);
            return this;
        }


        public Builder setListener(TipDialogListener listener) {
            params.setListener(listener);
            return this;
        }

        /**
         * Each call creates a new dialog over the same TipParams object.
         */
        public TipDialog build() {
            return new TipDialog(context, params);
        }
    }
}
