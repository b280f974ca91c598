/*
 * Shows a dialog with three buttons, ok, cancel and move, and passes each tap to one
 * OnButtonClickListener as the tapped button's view id. initViews inflates the layout and wires
 * every button to this dialog's onClick. The showX methods make a button visible with the given
 * label; a button not shown this way keeps the visibility the layout gives it.
 */
package com.obtavel.android.checkprice.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.obtavel.android.R;

/**
 * 升级版报价和组装对比页的图层对话框
 */
public class PriceAssembleDialog extends Dialog implements View.OnClickListener {
    private Button okButton;
    private Button cancelButton;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnButtonClickListener clickListener;
    private Button moveButton;

    public PriceAssembleDialog(Context context) {
        super(context, R.style.myDialogTheme);
        initViews();
    }

    private void initViews() {
        View view = getLayoutInflater().inflate(R.layout.price_assemble_dialog, null);
        setContentView(view);
        okButton = view.findViewById(R.id.price_select_dialog_ok);
        okButton.setOnClickListener(this);

        cancelButton = view.findViewById(R.id.price_select_dialog_cancel);
        cancelButton.setOnClickListener(this);

        moveButton = view.findViewById(R.id.price_select_dialog_move);
        moveButton.setOnClickListener(this);
    }

    /**
     * Only ever makes the button visible; nothing here hides it again.
     */
    public void showOkButton(String txt) {
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(txt);
    }

    public void showCancelButton(String txt) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(txt);
    }

    public void showMoveButton(String txt) {
        moveButton.setVisibility(View.VISIBLE);
        moveButton.setText(txt);
    }

    @Override
    public void onClick(View v) {
        // The listener receives R.id values, so callers compare against the same ids. The dialog
        // does not dismiss itself on any tap.
        switch (v.getId()) {
            case R.id.price_select_dialog_ok:
                if (clickListener != null)
                clickListener.onClick(v.getId());
                break;
            case R.id.price_select_dialog_cancel:
                if (clickListener != null)
                clickListener.onClick(v.getId());
                break;
            case R.id.price_select_dialog_move:
                if (clickListener != null)
                    clickListener.onClick(v.getId());
                break;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnButtonClickListener {
       void onClick(int id);
    }
}
