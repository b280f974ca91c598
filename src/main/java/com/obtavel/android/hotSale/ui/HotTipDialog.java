/*
 * Shows the hot-sale tip in the dialogTheme style and closes it when roundTextView is tapped.
 */
package com.obtavel.android.hotSale.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.obtavel.android.R;
import com.obtavel.android.databinding.HotTipDialogBinding;

/**
 * The hot-sale intro tip (hot_tip_dialog), closed by its button.
 */
public class HotTipDialog extends Dialog {

    public HotTipDialog(Context context) {
        super(context, R.style.dialogTheme);
        // Inflated without a parent and set as the whole content of the dialog.
        HotTipDialogBinding binding = HotTipDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.roundTextView.setOnClickListener(v -> dismiss());
    }
}
