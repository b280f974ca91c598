package com.obtavel.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.obtavel.android.checkprice.model.ProductHistory;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether to clear the browsing history of the "type" extra (0 categories, 1 products). On
 * confirm it posts a ProductHistory of that type, which the history list acts on; either way it
 * closes.
 */
public class CleanHistoryDailog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int type = getIntent().getIntExtra("type", 1);
        new AlertDialog.Builder(this)
                .setMessage(type == 0 ? "确定清除分类浏览记录?" : "确定清除产品浏览记录?")
                .setPositiveButton("清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new ProductHistory(type));
                    }
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
