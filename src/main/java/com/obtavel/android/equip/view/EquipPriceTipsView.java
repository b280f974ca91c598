/*
 * A centred dialog that shows one tip text with a close button. showTips builds one from a view's
 * context, sets the text and shows it. Every constructor applies the transparent dialog style and
 * runs init, which inflates the layout, sets it as content and wires the close button to dismiss.
 * show then sizes the window.
 */
package com.obtavel.android.equip.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.databinding.PriceTipsBinding;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.util.DensityUtil;

public class EquipPriceTipsView extends Dialog {
    private Context context;
    private TipDialogListener lookAroundDialog;
    private PriceTipsBinding binding;

    public EquipPriceTipsView(@NonNull Context context) {
        super(context, R.style.dialog_transparent);
        init(context);
    }

    /**
     * personalType is accepted but not read, so this builds the same dialog as the one-argument
     * constructor; the protected constructor likewise ignores cancelable and cancelListener.
     */
    public EquipPriceTipsView(@NonNull Context context, int personalType) {
        super(context, R.style.dialog_transparent);

        init(context);
    }

    protected EquipPriceTipsView(@NonNull Context context, boolean cancelable,
                                 @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.dialog_transparent);
        init(context);
    }

    private void bindClick() {
        binding.closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dismiss();
                    }
                }
        );
    }

    private void setTips(String tips) {
        // A null or empty tip leaves whatever text the layout provides.
        if (!TextUtils.isEmpty(tips)) {
            binding.tipsText.setText(tips);
        }
    }

    public static void showTips(View view, String tips) {
        EquipPriceTipsView equipPriceTipsView = new EquipPriceTipsView(view.getContext());
        equipPriceTipsView.setTips(tips);
        equipPriceTipsView.show();
    }

    public void init(Context context) {
        setCanceledOnTouchOutside(true);
        this.context = context;

        binding = PriceTipsBinding.inflate(getLayoutInflater());
        // Applies pending binding values at once, before the root becomes the content view.
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        bindClick();
    }

    public void setLookAroundDialog(TipDialogListener lookAroundDialog) {
        this.lookAroundDialog = lookAroundDialog;
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        // The window is sized after super.show: centred, 276 dp wide as converted by DensityUtil,
        // with height wrapped to the content.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.width = DensityUtil.dp2px(276.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Overrides the true set in init, so once the dialog is shown a tap outside no longer
        // dismisses it; the close button still dismisses it.
        setCanceledOnTouchOutside(false);
        dialogWindow.setAttributes(lp);
    }

}
