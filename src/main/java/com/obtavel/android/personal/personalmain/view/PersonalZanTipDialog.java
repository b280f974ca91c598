/*
 * Centered single-button tip dialog: the constructor inflates the layout and sets it as content,
 * setTexts fills the title and message, and the confirm button only closes the dialog. show sizes
 * the window after displaying it, 260 dp wide and as tall as its content.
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
import com.obtavel.android.databinding.ZanTipDialogBinding;
import com.obtavel.android.util.DensityUtils;

public class PersonalZanTipDialog extends Dialog {
    private ZanTipDialogBinding binding;

    public PersonalZanTipDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme2);
        setupViews(context);

    }
    public PersonalZanTipDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.myDialogTheme2);
        setupViews(context);

    }
    /**
     * 初始化view
     */
    private void setupViews(Context context) {
        binding = ZanTipDialogBinding.inflate(LayoutInflater.from(context));
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        binding.buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * binding is created in the constructor, so this can be called before or after show;
     * zanCountTip goes to the title and doZanTip to the message.
     */
    public void setTexts(String zanCountTip,String doZanTip){
        binding.textTitle.setText(zanCountTip);
        binding.textMessage.setText(doZanTip);
    }

    @Override
    public void show() {
        // Size is applied after super.show() so that it affects the window already on screen.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = DensityUtils.dpToPx(260.0F);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }
}
