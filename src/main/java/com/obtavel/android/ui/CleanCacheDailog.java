package com.obtavel.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;

/**
 * Asks before the cache is cleared. Confirming returns result code 100, on which the settings
 * screen clears the cache; cancelling returns nothing.
 */
public class CleanCacheDailog extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog);
        ((TextView) findViewById(R.id.my_dialog_title)).setText("确定清除缓存吗？");
        findViewById(R.id.my_dialog_ok).setOnClickListener(this);
        findViewById(R.id.my_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.my_dialog_ok) {
            setResult(100);
        }
        finish();
    }
}
