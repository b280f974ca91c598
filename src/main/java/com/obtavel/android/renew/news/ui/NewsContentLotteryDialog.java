/*
 * Shows a dialog with a transparent background, anchored to the bottom-right corner, that closes
 * on an outside tap or a tap on its image view. Any dismissal records a false flag in the
 * "Settings" preferences. shouldShowLottery reads that flag and defaults to true, so it stays true
 * only until the dialog has been dismissed once.
 */
package com.obtavel.android.renew.news.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;

public class NewsContentLotteryDialog extends Dialog implements View.OnClickListener {

    private ImageView closeImage;

    /**
     * While this key is absent, the dialog counts as not yet dismissed.
     */
    private static final String KEY_SHOW_NEWSCONTENT_LOTTERY = "key_show_newscontent_lottery";
    public NewsContentLotteryDialog(Context context) {
        super(context, R.style.dialog_transparent);
        initView();
    }

    private void initView() {

        Window window = getWindow();
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        wl.gravity = Gravity.BOTTOM|Gravity.RIGHT;
        window.setAttributes(wl);
        // The colour has a zero alpha byte, so the window background is fully transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ff0000")));
        setCanceledOnTouchOutside(true);
        // Runs for every way the dialog is dismissed, not only the close image, so any close stops
        // later shouldShowLottery checks from returning true.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setShowLottery(false);
            }
        });
        View view = getLayoutInflater().inflate(R.layout.lottery_newscontent_dialog_layout,null);
        closeImage = view.findViewById(R.id.imageView);
        closeImage.setOnClickListener(this);
        setContentView(view);
    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageView:
                dismiss();
                break;
        }
    }

    public static  boolean shouldShowLottery(){
        return MAppliction.getInstance().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .getBoolean(KEY_SHOW_NEWSCONTENT_LOTTERY, true);
    }
    private void setShowLottery(boolean isShow){
        // commit writes synchronously, so the flag is stored before the dismiss callback returns.
        MAppliction.getInstance().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_SHOW_NEWSCONTENT_LOTTERY, isShow).commit();
    }
}
