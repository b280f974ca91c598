/*
 * Shows a centered two-button prompt whose title, content, button labels, colors, size and
 * callback come from a TipDialogConfig. The nested Builder fills that config, and build() passes
 * it to the config constructor. That constructor inflates the data-binding layout, copies the
 * config onto the bound views and wires both buttons. Size is kept in dp in two fields and is
 * applied to the window each time show() runs.
 */
package com.obtavel.android.wenda;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.databinding.DialogRecogVolumeBinding;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.lookAround.dialog.TipDialogConfig;
import com.obtavel.android.util.DensityUtil;

public class RecogVolumeDialog extends Dialog {
    private DialogRecogVolumeBinding binding;
    private Context mContext;
    /**
     * Optional callback; both click handlers check it for null, so a dialog without a listener
     * still closes on either button.
     */
    private TipDialogListener listener;
    /**
     * Window height and width in dp, read by show(); applyConfig replaces them only with positive
     * config values, so 0 or a negative size keeps 127 by 260.
     */
    private int height = 127;
    private int width = 260;

    public RecogVolumeDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Reads binding, so it can only run after the layout is inflated. Each handler calls the
     * listener first and then dismiss(), so the callback runs while the dialog is still showing.
     */
    private void bindListeners() {
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.dialogOk();
                dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.dialogCancel();
                dismiss();
            }
        });

    }

    /**
     * Copies only values that differ from a "not set" marker: false for the two cancel flags,
     * empty text, color 0 and a size of 0 or less. A color of 0 therefore cannot be applied this
     * way, fully transparent black included. The flags are only switched off here because the
     * constructor already enables canceling on touch outside and a Dialog is cancelable by
     * default. The listener is always copied, so a null one in the config clears any earlier
     * listener.
     */
    private void applyConfig(TipDialogConfig config) {
        if (config.isCanceledOnTouchOutside() == false)
            applyCanceledOnTouchOutside(config.isCanceledOnTouchOutside());
        if (config.isCancelable() == false)
            applyCancelable(config.isCancelable());
        if (!TextUtils.isEmpty(config.getContentText()))
            setContentText(config.getContentText());
        if (!TextUtils.isEmpty(config.getTitleText()))
            setTitleText(config.getTitleText());
        if (config.getContentTextColor() != 0)
            setContentTextColor(config.getContentTextColor());
        if (!TextUtils.isEmpty(config.getOkText()))
            setOkText(config.getOkText());
        if (config.getOkTextColor() != 0)
            setOkTextColor(config.getOkTextColor());
        if (!TextUtils.isEmpty(config.getCancelText()))
            setCancelText(config.getCancelText());
        if (config.getCancelTextColor() != 0)
            setCancelTextColor(config.getCancelTextColor());
        if (config.getHeight() > 0)
            height = config.getHeight();
        if (config.getWidth() > 0)
            width = config.getWidth();

        setListener(config.getListener());

    }

    /**
     * Also forces the cancel button to VISIBLE, so giving any cancel text shows it whatever
     * visibility the layout set.
     */
    public void setCancelText(String content) {
        this.binding.tvCancel.setText(content);
        this.binding.tvCancel.setVisibility(View.VISIBLE);
    }

    public void setCancelTextColor(int color) {
        this.binding.tvCancel.setTextColor(color);
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for text it cannot read; the other Hex setters behave the same way.
     */
    public void setCancelTextColorHex(String color) {
        this.binding.tvCancel.setTextColor(Color.parseColor(color));
    }

    public void applyCancelable(boolean value) {
        setCancelable(value);
    }

    public void applyCanceledOnTouchOutside(boolean value) {
        setCanceledOnTouchOutside(value);
    }

    public void setOkText(String text) {
        this.binding.tvOk.setText(text);
    }

    public void setOkTextColor(int color) {
        this.binding.tvOk.setTextColor(color);
    }

    public void setOkTextColorHex(String color) {
        this.binding.tvOk.setTextColor(Color.parseColor(color));
    }

    public void setContentTextColor(int color) {
        this.binding.tvContent.setTextColor(color);
    }

    public void setContentTextColorHex(String color) {
        this.binding.tvContent.setTextColor(Color.parseColor(color));
    }

    public void setContentText(String content) {
        this.binding.tvContent.setText(content);
    }

    public void setTitleText(String title) {
        this.binding.tvTitle.setText(title);
        this.binding.tvTitle.setVisibility(View.VISIBLE);
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when binding is null, which is the case after the theme and cancel-listener
     * constructors because they never inflate the layout.
     */
    public void setBackgroundRes(int resId) {
        if (binding != null) {
            binding.layoutContent.setBackgroundResource(resId);
        }
    }

    /**
     * Gravity, width and height are set after super.show().
     */
    @Override
    public void show() {
        // Uses the width and height that applyConfig left during construction and converts them
        // through DensityUtil.dp2px on every call.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // width is given in dp
        params.width = DensityUtil.dp2px(width);
        params.height = DensityUtil.dp2px(height);
        window.setAttributes(params);
    }

    /**
     * Holds one TipDialogConfig created with the builder; every setter returns the builder for
     * chaining, and build() hands that same config object to a new dialog, which reads it once
     * while being constructed.
     */
    public static class Builder {
        private TipDialogConfig config;
        private Context mContext;

        public Builder(Context context) {
            this.mContext = context;
            config = new TipDialogConfig();
        }

        public RecogVolumeDialog build() {
            return new RecogVolumeDialog(mContext, config);
        }

        public Builder setTitleColor(@ColorInt int color) {
            config.setTitleColor(color);
            return this;
        }

        public Builder setTitle(String title) {
            config.setTitle(title);
            return this;
        }

        public Builder setTouchOutsideCancelable(boolean value) {
            config.setTouchOutsideCancelable(value);
            return this;
        }

        public Builder setCancelTextColor(int color) {
            config.setCancelTextColor(color);
            return this;
        }

        public Builder setCancelTextColorHex(String color) {
            config.setCancelTextColor(Color.parseColor(color));
            return this;
        }

        public Builder setCancelable(boolean value) {
            config.setCancelable(value);
            return this;
        }

        public Builder setContentText(String text) {
            config.setContentText(text);
            return this;
        }

        public Builder setTitleColorHex(String color) {
            config.setTitleColor(Color.parseColor(color));
            return this;
        }


        public Builder setOkText(String text) {
            config.setOkText(text);
            return this;
        }

        public Builder setContentColor(@ColorInt int color) {
            config.setContentColor(color);
            return this;
        }

        public Builder setContentColorHex(String color) {
            config.setContentColor(Color.parseColor(color));
            return this;
        }

        /**
         * Passes the raw string on to the config instead of parsing it here as the other Hex
         * setters do.
         */
        public Builder setOkTextColorHex(String color) {
            config.setOkTextColorHex(color);
            return this;
        }

        public Builder setHeight(int height) {
            config.setHeight(height);
            return this;
        }

        public Builder setWidth(int width) {
            config.setWidth(width);
            return this;
        }

        public Builder setListener(TipDialogListener listener) {
            config.setListener(listener);
            return this;
        }
    }

    /**
     * Uses the given theme but does not inflate the layout or wire the buttons, so binding stays
     * null.
     */
    public RecogVolumeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RecogVolumeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The content view must be inflated and set before applyConfig, because its setters write to
     * binding views. setCanceledOnTouchOutside(true) must come before applyConfig so that a config
     * value of false can override it.
     */
    public RecogVolumeDialog(Context context, TipDialogConfig config) {
        super(context, R.style.dialogTheme);
        setCanceledOnTouchOutside(true);
        binding = DialogRecogVolumeBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        applyConfig(config);
        bindListeners();
    }
}
