package com.obtavel.android.checkprice.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The result of a reservation as a small dialog screen: the message passed as "dialog_title_tip"
 * and a button that closes it.
 */
public class ProductSubscribeDialog extends AppCompatActivity {
    public static final String EXTRA_TITLE_TIP = "dialog_title_tip";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView messageView = new TextView(this);
        messageView.setId(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(getIntent().getStringExtra(EXTRA_TITLE_TIP));
        root.addView(messageView);

        Button okButton = new Button(this);
        okButton.setId(android.R.id.button1);
        okButton.setText("知道了");
        okButton.setOnClickListener(v -> finish());
        root.addView(okButton);
        setContentView(root);
    }
}
