/*
 * Shows a centred confirm dialog with a title, an optional message, an OK button and an optional
 * cancel button, configured through a TipDialogConfig that the nested Builder assembles. The
 * config constructor inflates the views, copies every non-default config value onto them, and then
 * wires the buttons so that each one calls the listener and then dismisses. An instance can also
 * be adjusted directly through the public setters, and show() sizes the window from the dp width.
 */
package com.obtavel.android.lookAround.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.databinding.TipDialogNewBinding;
import com.obtavel.android.util.DensityUtil;

public class TipDialogNew extends Dialog {
    //这些配置可以放在配置类中
    private int width  = 260;//dp
    private int height = 127;//dp
    /**
     * Assigned only by the single-argument constructor; the others leave it null.
     */
    private Context context;
    private TipDialogNewBinding binding;
    private TipDialogListener listener;

    public TipDialogNew(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public TipDialogNew(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TipDialogNew(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Outside taps cancel by default. This line runs before applyConfig so that a false value from
     * the config can still turn it off. The binding is inflated before applyConfig because every
     * setter writes into it.
     */
    public TipDialogNew(Context context, TipDialogConfig config) {
        super(context, R.style.dialogTheme);
        setCanceledOnTouchOutside(true);
        this.binding = TipDialogNewBinding.inflate(getLayoutInflater());
        this.binding.executePendingBindings();
        setContentView(binding.getRoot());
        this.applyConfig(config);
        setupClickListeners();
    }

    /**
     * Each button calls the listener first, when one is set, and then dismisses, so the callbacks
     * run while the dialog is still showing.
     */
    private void setupClickListeners() {
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=listener){
                    listener.dialogOk();
                }
                TipDialogNew.this.dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=listener){
                    listener.dialogCancel();
                }
                TipDialogNew.this.dismiss();
            }
        });
    }

    /**
     * Only non-default values are applied: booleans when false, strings when non-empty, colours
     * when not 0 and sizes when positive. Anything else keeps the layout or Dialog default. A
     * colour of 0 is fully transparent, so it cannot be set this way.
     */
    private void applyConfig(TipDialogConfig c){
        if(!c.isOutsideTouchCancelable()){
            this.setOutsideTouchCancelable(c.isOutsideTouchCancelable());
        }
        if(!c.isDialogCancelable()){
            this.setDialogCancelable(c.isDialogCancelable());
        }
        if(!TextUtils.isEmpty(c.getTitle())){
            this.setTitleText(c.getTitle());
        }
        if(!TextUtils.isEmpty(c.getMessage())){
            this.setMessageText(c.getMessage());
        }
        if(0!=c.getTitleColor()){
            this.setTitleColor(c.getTitleColor());
        }
        if(!TextUtils.isEmpty(c.getOkText())){
            this.setOkText(c.getOkText());
        }
        if(0!=c.getOkTextColor()){
            this.setOkTextColor(c.getOkTextColor());
        }
        if(0!=c.getOkBackgroundColor()){
            this.setOkBackgroundColor(c.getOkBackgroundColor());
        }
        if(!TextUtils.isEmpty(c.getCancelText())){
            this.setCancelText(c.getCancelText());
        }
        if(0!=c.getCancelTextColor()){
            this.setCancelTextColor(c.getCancelTextColor());
        }

        // Example: a config width of 300 makes show() use dpToPx(300), while a width of 0 keeps
        // 260.
        if(c.getHeight()>0){
            this.height = c.getHeight();
        }
        if(c.getWidth()>0){
            this.width = c.getWidth();
        }

        // Set even when null; the click handlers check for null before calling it.
        this.setListener(c.getListener());
    }

    /**
     * 设置取消按钮文字
     * @param cancelText
     */
    public void setCancelText(String cancelText) {
        // Giving cancel text also makes the cancel button visible; without it the button keeps the
        // layout's visibility.
        this.binding.tvCancel.setText(cancelText);
        this.binding.tvCancel.setVisibility(View.VISIBLE);
    }

    /**
     * 设置取消按钮文字颜色
     * @param color
     */
    public void setCancelTextColor(int color) {
        this.binding.tvCancel.setTextColor(color);
    }

    public void setCancelTextColorByName(String color) {
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a supported colour name, and throws
        // IllegalArgumentException for anything else.
        this.binding.tvCancel.setTextColor(Color.parseColor(color));
    }

    public void setDialogCancelable(boolean flag){
        this.setCancelable(flag);
    }

    public void setOutsideTouchCancelable(boolean flag){
        this.setCanceledOnTouchOutside(flag);

    }

    public void setOkBackgroundColor(int color){
        this.binding.tvOk.setBackgroundColor(color);
    }
    public void setOkText(String okText){
        this.binding.tvOk.setText(okText);
    }

    public void setOkTextColor(int color){
        this.binding.tvOk.setTextColor(color);
    }
    public void setOkTextColorByName(String color){
        this.binding.tvOk.setTextColor(Color.parseColor(color));
    }

    public void setTitleColor(int color) {
        this.binding.tvTitle.setTextColor(color);
    }

    public void setTitleColorByName(String color) {
        this.binding.tvTitle.setTextColor(Color.parseColor(color));
    }

    public void setTitleText(String titleText) {
        this.binding.tvTitle.setText(titleText);
    }

    public void setMessageText(String messageText){
        // Setting a message also makes the message view visible.
        this.binding.tvMessage.setText(messageText);
        this.binding.tvMessage.setVisibility(View.VISIBLE);
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The width is applied after super.show(), converted from dp to pixels, with the window
        // centred; no height is set here.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置对话框位置
        params.gravity = Gravity.CENTER;
        params.width   = DensityUtil.dpToPx(this.width);
        window.setAttributes(params);
    }

    /**
     * Collects values into a TipDialogConfig, which build() hands to a new dialog. The dialog
     * reads it once in its constructor, so later builder calls do not reach a dialog that is
     * already built.
     */
    public static class Builder{
        private Context context;
        private TipDialogConfig config;
        public Builder(Context context) {
            this.context = context;
            this.config = new TipDialogConfig();
        }

        public Builder setOkBackgroundColor(int color){
            this.config.setOkBackgroundColor(color);
            return this;
        }
        /**
         * 提示内容
         * @param message
         * @return
         */
        public Builder setMessage(String message){
            this.config.setMessage(message);
            return this;
        }

        public Builder setOutsideTouchCancelable(boolean flag){
            this.config.setOutsideTouchCancelable(flag);
            return this;
        }

        public Builder setTitleColor(int color){
            this.config.setTitleColor(color);
            return this;
        }

        public Builder setTitleColorByName(String color){
            // Colour names are parsed when this builder method is called, so an unknown name
            // throws here rather than at build().
            this.config.setTitleColor(Color.parseColor(color));
            return this;
        }
        public Builder setDialogCancelable(boolean flag){
            this.config.setDialogCancelable(flag);
            return this;
        }
        public Builder setCancelTextColorByName(String color){
            this.config.setCancelTextColor(Color.parseColor(color));
            return this;
        }
        /**
         * 取消按钮文字
         * @param cancelText
         * @return
         */
        public Builder setCancelText(String cancelText){
            this.config.setCancelText(cancelText);
            return this;
        }
        public Builder setOkBackgroundColorByName(String color){
            this.config.setOkBackgroundColor(Color.parseColor(color));
            return this;
        }
        public Builder setOkText(String okText){
            this.config.setOkText(okText);

            return this;
        }
        public Builder setOkTextColor(int color) {
            this.config.setOkTextColor(color);
            return this;
        }
        public Builder setOkTextColorByName(String color){
            this.config.setOkTextColor(Color.parseColor(color));
            return this;
        }

        public Builder setTitle(String title){
            this.config.setTitle(title);

            return this;
        }
        public Builder setHeight(int height){
            this.config.setHeight(height);

            return this;
        }
        public Builder setWidth(int width){
            // A value of 0 or less is ignored by applyConfig, which leaves the width at 260 dp.
            this.config.setWidth(width);

            return this;
        }

        /**
         * 设置回调监听
         * @param listener
         * @return
         */
        public Builder setListener(TipDialogListener listener) {
            // A null listener is allowed; button taps then only dismiss.
            this.config.setListener(listener);
            return this;
        }

        public TipDialogNew build(){
            return new TipDialogNew(context,config);
        }

    }
}
