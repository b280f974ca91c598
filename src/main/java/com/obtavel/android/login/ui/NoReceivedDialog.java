/*
 * A small dialog built from a data-binding layout. Each constructor calls initDialog, which
 * inflates the layout, sets it as the content and wires its button to dismiss. A tap outside also
 * closes the dialog, and the window is centered each time it is shown.
 */
package com.obtavel.android.login.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.databinding.NoReceiveDialogBinding;

public class NoReceivedDialog extends Dialog {

    private Context context;
    private NoReceiveDialogBinding binding;

    public NoReceivedDialog(@NonNull Context context) {
        super(context);
        this.initDialog(context);
    }


    public NoReceivedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.initDialog(context);
    }

    protected NoReceivedDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.initDialog(context);
    }

    private void bindClickListener() {
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoReceivedDialog.this.dismiss();
            }
        });
    }

    /**
     * Being public, this can be called again; a second call inflates a fresh layout and replaces
     * both the content and the stored binding.
     */
    public void initDialog(Context context) {
        this.context = context;
        setCanceledOnTouchOutside(true);
        binding = NoReceiveDialogBinding.inflateView(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        this.bindClickListener();
    }


    @Override
    public void show() {
        // Gravity is applied after super.show, so the window attributes are set for this showing.
        super.show();
        Window window = getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;

        window.setAttributes(wlp);
    }
}
