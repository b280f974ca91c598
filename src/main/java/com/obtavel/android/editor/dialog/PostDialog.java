/*
 * A small centred dialog that shows one line of message text; it is inflated in the constructor
 * and sized to 186 by 91 dp each time it is shown.
 */
package com.obtavel.android.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.obtavel.android.R;
import com.obtavel.android.databinding.PostDialogBinding;
import com.obtavel.android.util.DensityUtils;

public class PostDialog extends Dialog {
    private PostDialogBinding binding;


    public PostDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        setup();
    }

    /**
     * Touching outside the window cancels the dialog.
     */
    public void setup() {
        setCanceledOnTouchOutside(true);
        binding = PostDialogBinding.inflateFrom(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
    }

    /**
     * binding exists from the constructor on, so the message can be set before or after show.
     */
    public void setMessage(String message) {
        binding.textView.setText(message);
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dpToPx(186.0F);
        params.height = DensityUtils.dpToPx(91.0F);
        window.setAttributes(params);
    }
}
