/*
 * A confirm and cancel dialog shown at the bottom of the screen. The constructor inflates the
 * layout, finds the two text buttons and routes both clicks to this object's onClick. onClick
 * forwards each click, with the dialog itself, to an optional ClickListener. The text setters let
 * callers restyle the buttons, but empty text or a colour of 0 keeps the current value. Every show
 * re-applies bottom gravity and full width.
 */
package com.obtavel.android.personal.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.obtavel.android.R;

/**
 * 底部弹出对话框
 */
public class ShowBottomDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;
    private View contentView;
    private TextView confirmButton;
    private TextView cancelButton;
    private ClickListener listener;

    public ShowBottomDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ShowBottomDialog(@NonNull Context context, int theme) {
        // A theme of 0 selects the default dialog style, so new ShowBottomDialog(ctx) ends up with
        // R.style.dialog.
        super(context, theme != 0 ? theme : R.style.dialog);
        this.context = context;
        initViews();
    }

    // 初始化界面
    private void initViews() {
        // 加载布局
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_layout, null);
        // The layout is inflated with a null parent, so its root layout parameters are not
        // applied. The window width set in show() sizes the dialog instead.
        setContentView(contentView);

        // 获取控件
        confirmButton = findViewById(R.id.tv_confirm);
        // findViewById only finds these views after setContentView. If either ID is missing from
        // the layout, bindListeners throws NullPointerException.
        cancelButton = findViewById(R.id.tv_cancel);

        // 绑定监听
        bindListeners();
    }

    // 绑定点击监听
    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setConfirmText(String text) {
        // Passes colour 0, which means keep the current colour, so only the text can change.
        setConfirmTextWithColor(text, 0);
    }

    public void setConfirmTextWithColor(String text, int color) {
        if (!TextUtils.isEmpty(text)) {
            confirmButton.setText(text);
        }

        // 0 is the no-change marker, so fully transparent black (0x00000000) can never be set
        // through this method.
        if (color != 0) {
            confirmButton.setTextColor(color);
        }
    }

    public void setCancelText(String text) {
        setCancelTextWithColor(text, 0);
    }

    public void setCancelTextWithColor(String text, int color) {
        if (!TextUtils.isEmpty(text)) {
            cancelButton.setText(text);
        }

        if (color != 0) {
            cancelButton.setTextColor(color);
        }
    }

    /**
     * With a null listener, clicks do nothing. This class never dismisses the dialog on a click;
     * the listener must do that.
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any view ID other than the two buttons falls through the switch and is ignored.
        switch (v.getId()) {
            case R.id.tv_confirm: // 点击了确认
                if (listener != null) {
                    listener.onConfirmClick(this);
                }
                break;
            case R.id.tv_cancel: // 点击了取消
                if (listener != null) {
                    listener.onCancelClick(this);
                }
                break;
        }
    }

    @Override
    public void show() {
        // The attributes are applied after super.show() on every show. Bottom gravity and full
        // width override whatever the dialog theme sets.
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        // 显示在底部
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(params);
    }

    /**
     * Both callbacks receive the dialog so that the implementer can dismiss it or change it.
     */
    public interface ClickListener {
        // 点击确认
        void onConfirmClick(ShowBottomDialog view);

        // 点击取消
        void onCancelClick(ShowBottomDialog view);
    }
}
