/*
 * Builds a confirm/cancel tip dialog from a TipDialogConfig. Builder setters fill one config, and
 * build() passes it to the config constructor. That constructor inflates the layout, copies each
 * option that is set onto the views or the window through the public setters, then wires the two
 * buttons. A config value counts as unset when its text is empty or its number is zero (sizes and
 * dimensions: zero or below), so the current values stay in place. Both buttons call the stored
 * TipDialogListener, if there is one, and then dismiss the dialog.
 */
package com.obtavel.android.lookAround.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.databinding.TipDialogBinding;

public class TipDialogV2 extends Dialog {
    private TipDialogListener callback;
    private Context context;
    private TipDialogBinding binding;

    /**
     * Default width and height; applyConfig replaces each one only with a positive config value.
     */
    private int dialogWidth = 124;
    private int dialogHeight = 260;

    public TipDialogV2(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public TipDialogV2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TipDialogV2(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor inflates the layout and sets binding, which every text, colour and
     * delegate method below reads.
     */
    public TipDialogV2(Context context, TipDialogConfig tipDialogConfig) {
        super(context, R.style.dialogTheme);
        // Outside taps cancel by default; applyConfig changes this only when the config asks for
        // false.
        setCanceledOnTouchOutside(true);
        binding = TipDialogBinding.inflateTipDialogDefault(getLayoutInflater());
        // Flushes pending data-binding work so the views are settled before setContentView and
        // applyConfig touch them.
        binding.executePendingBindings();
        setContentView(binding.getRoot());

        // applyConfig stores the listener in callback; the click handlers read callback only at
        // click time, so a later setCallback call also takes effect.
        applyConfig(tipDialogConfig);
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is allowed; the dialog still dismisses after the tap.
                if (callback != null) {
                    callback.dialogOk();
                }
                dismiss();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.dialogCancel();
                }
                dismiss();
            }
        });
    }


    private void applyConfig(TipDialogConfig config) {
        // Only a false value is applied, since the constructor already enabled outside-touch
        // cancel and a Dialog is cancelable by default.
        if (!config.isOutsideTouchCancelable()) {
            setOutsideTouchCancelable(config.isOutsideTouchCancelable());
        }
        if (!config.isDialogCancelable()) {
            setBackCancelable(config.isDialogCancelable());
        }

        // TextUtils.isEmpty treats null and "" alike, so either one leaves the current message
        // text unchanged.
        if (!TextUtils.isEmpty(config.getMessage())) {
            setContentText(config.getMessage());
        }
        // Sizes of zero or below count as unset; a config size of 16 calls setContentTextSize(16).
        if (config.getContentSize() > 0) {
            setContentTextSize(config.getContentSize());
        }

        if (config.getTitleSize() > 0) {
            setTitleTextSize(config.getTitleSize());
        }
        if (!TextUtils.isEmpty(config.getTitle())) {
            setTitleText(config.getTitle());
        }
        // A colour int of 0, which is fully transparent, counts as unset, so that colour is never
        // applied through the config.
        if (config.getContentColor() != 0) {
            setContentTextColor(config.getContentColor());
        }
        if (config.getTitleColor() != 0) {
            binding.titleText.setTextColor(config.getTitleColor());
        }
        // A gravity of 0 is skipped and the window keeps its current gravity.
        if (config.getGravity() != 0) {
            getWindow().setGravity(config.getGravity());
        }


        if (!TextUtils.isEmpty(config.getOkText())) {
            setOkText(config.getOkText());
        }
        if (config.getOkTextColor() != 0) {
            setOkTextColor(config.getOkTextColor());
        }

        // Setting cancel text also makes the cancel button and the divider visible (see
        // setCancelText).
        if (!TextUtils.isEmpty(config.getCancelText())) {
            setCancelText(config.getCancelText());
        }
        if (config.getCancelTextColor()!=0) {
            setCancelTextColor(config.getCancelTextColor());
        }

        // For example, a config width of 0 keeps 124, while 300 replaces it.
        if (config.getWidth() > 0) {
            dialogWidth = config.getWidth();
        }
        if (config.getHeight() > 0) {
            dialogHeight = config.getHeight();
        }
        // Runs unconditionally, replacing any earlier callback with the config's listener.
        setCallback(config.getListener());
    }

    /**
     * Returns the cancel button's RoundViewDelegate for styling beyond what the text setters
     * cover.
     */
    public com.obtavel.android.widget.roundview.RoundViewDelegate getCancelDelegate() {
        return binding.cancelButton.getGradientDrawableDelegate();
    }

    public com.obtavel.android.widget.roundview.RoundViewDelegate getOkDelegate() {
        return binding.confirmButton.getGradientDrawableDelegate();
    }

    /**
     * Besides setting the text, makes the cancel button and the vertical divider visible.
     */
    public void setCancelText(String cancel) {
        binding.cancelButton.setText(cancel);
        binding.cancelButton.setVisibility(View.VISIBLE);
        binding.verticalDivider.setVisibility(View.VISIBLE);
    }

    public void setCancelTextColor(int color) {
        binding.cancelButton.setTextColor(color);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on an unknown string; the same holds for the other Hex setters.
     */
    public void setCancelTextColorHex(String colorHex) {
        binding.cancelButton.setTextColor(Color.parseColor(colorHex));
    }

    /**
     * Dialog.setCancelable decides whether the back key cancels the dialog.
     */
    public void setBackCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
    }

    public void setOutsideTouchCancelable(boolean cancelable) {
        this.setCanceledOnTouchOutside(cancelable);
    }

    public void setOkText(String ok) {
        binding.confirmButton.setText(ok);
    }

    public void setOkTextColor(int color) {
        binding.confirmButton.setTextColor(color);
    }

    public void setOkTextColorHex(String colorHex) {
        binding.confirmButton.setTextColor(Color.parseColor(colorHex));
    }

    public void setContentTextColor(int color) {
        binding.messageText.setTextColor(color);
    }

    public void setContentTextColorHex(String colorHex) {
        binding.messageText.setTextColor(Color.parseColor(colorHex));
    }

    public void setContentText(String content) {
        binding.messageText.setText(content);
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels (sp).
     */
    public void setContentTextSize(float size) {
        binding.messageText.setTextSize(size);
    }

    /**
     * Also makes the title view visible.
     */
    public void setTitleText(String title) {
        binding.titleText.setText(title);
        binding.titleText.setVisibility(View.VISIBLE);
    }

    public void setTitleTextSize(float size) {
        binding.titleText.setTextSize(size);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setCallback(TipDialogListener callback) {
        this.callback = callback;
    }

    /**
     * Collects options in one TipDialogConfig. Each setter returns this for chaining, and each
     * build() call makes a new dialog from that same config object.
     */
    public static class Builder {
        private Context context;
        private TipDialogConfig config;

        public Builder(Context context) {
            this.context = context;
            config = new TipDialogConfig();
        }

        public TipDialogV2 build() {
            return new TipDialogV2(context, config);
        }

        public Builder setTitleColor(int color) {
            config.setTitleColor(color);
            return this;
        }

        public Builder setTitle(String title) {
            config.setTitle(title);
            return this;
        }


        /**
         * Sets the config's dialog-cancelable flag, which applyConfig passes on to
         * setBackCancelable only when it is false.
         */
        public Builder setCancelable2(boolean cancelable2) {
            config.setDialogCancelable(cancelable2);
            return this;
        }

        public Builder setContentColor(int color) {
            config.setContentColor(color);
            return this;
        }


        public Builder setContentColorHex(String colorHex) {
            config.setContentColor(Color.parseColor(colorHex));
            return this;
        }

        /**
         * Reaches setOutsideTouchCancelable, and only when the value is false.
         */
        public Builder setOutsideCancelable(boolean outsideCancelable) {
            config.setOutsideTouchCancelable(outsideCancelable);
            return this;
        }

        public Builder setContent(String content) {
            config.setMessage(content);
            return this;
        }

        public Builder setTitleColorHex(String colorHex) {
            config.setTitleColor(Color.parseColor(colorHex));
            return this;
        }

        public Builder setOkText(String ok) {
            config.setOkText(ok);
            return this;
        }

        public Builder setTitleSize(float titleSize) {
            config.setTitleSize(titleSize);
            return this;
        }

        public Builder setOkColor(int color) {
            config.setOkTextColor(color);
            return this;
        }


        public Builder setOkColorHex(String colorHex) {
            config.setOkTextColor(Color.parseColor(colorHex));
            return this;
        }

        public Builder setContentSize(float contentSize) {
            config.setContentSize(contentSize);
            return this;
        }


        public Builder setCancelText(String cancel) {
            config.setCancelText(cancel);
            return this;
        }


        public Builder setIconRes(int icon) {
            config.setIconRes(icon);
            return this;
        }

        public Builder setGravity(int gravity) {
            config.setGravity(gravity);
            return this;
        }

        /**
         * The listener becomes the dialog's callback for both the confirm and cancel buttons.
         */
        public Builder setListener(TipDialogListener callback) {
            config.setListener(callback);
            return this;
        }


    }
}
