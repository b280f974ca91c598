/*
 * Shows a dialog with a message body and two buttons, exchange and cancel, whose taps reach one
 * OnDialogClickListener as the button's view id. initViews inflates the layout and binds both
 * buttons to this dialog's onClick; the setters only change text.
 */
package com.obtavel.android.checkprice.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.R;

public class PriceDialig extends Dialog implements View.OnClickListener {

    private Button exchangeButton;
    private TextView bodyText;
    private Button cancelButton;

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnDialogClickListener clickListener;

    public PriceDialig(Context context) {
        super(context, R.style.myDialogTheme);
        initViews();
    }

    private void initViews() {
        View view = getLayoutInflater().inflate(R.layout.price_dialog, null);
        setContentView(view);
        exchangeButton = view.findViewById(R.id.price_dialog_bt_exchange);
        cancelButton = view.findViewById(R.id.price_dialog_bt_cancel);
        bodyText = view.findViewById(R.id.price_dialog_body);

        exchangeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setExchangeText(String txt) {
        exchangeButton.setText(txt);
    }

    public void setBodyText(String txt) {
        bodyText.setText(txt);
    }

    @Override
    public void onClick(View v) {
        // Callers match the id against price_dialog_bt_exchange or price_dialog_bt_cancel. The
        // dialog does not dismiss itself here.
        switch (v.getId()) {
            case R.id.price_dialog_bt_exchange:
                if (clickListener != null)
                clickListener.onClick(v.getId());
                break;
            case R.id.price_dialog_bt_cancel:
                if (clickListener != null)
                clickListener.onClick(v.getId());
                break;
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnDialogClickListener {
       void onClick(int id);
    }
}
