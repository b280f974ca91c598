/*
 * Static helpers that show Toasts, mostly through the application context. showToast suppresses a
 * repeat of the same message within one second, using shared static fields. showToastOnMainThread
 * posts the Toast to the main looper so that it can be called from any thread.
 */
package com.obtavel.android.ui.update;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.obtavel.android.MAppliction;

public class ToastUtil {
    public static long lastToastTime;//上一次Toast弹出时间
    public static long currentTime;//当前Toast弹出时间
    public static String lastMessage;
    /**
     * The timestamp updates only when a Toast is actually shown. Example: the same text at 0, 500
     * and 1000 ms shows at 0 and 1000, because at 1000 the gap is not under 1000. The first call
     * passes because lastToastTime starts at 0.
     */
    public static final void showToast(String message, int duration) {
        currentTime = System.currentTimeMillis();

        if (currentTime - lastToastTime < 1000 && lastMessage.equals(message)) {
            //消息相同并在1s内不再toast
            return;
        } else {
            Toast.makeText(MAppliction.getInstance(), message, duration).show();
            lastToastTime = currentTime;
            lastMessage = message;
        }
    }

    public static void showCenteredToast(Activity activity, String msg) {

        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(msg);
        toast.show();
    }

    public static void showToastOnMainThread(final String message){

        // A new Handler on the main looper is created on each call, so the Toast is built and
        // shown on the main thread whatever thread called this.
        Handler mHandler = new Handler(MAppliction.getInstance().getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MAppliction.getInstance(),message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showLongToast(String msg) {
        Toast.makeText(MAppliction.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String msg) {
        Toast.makeText(MAppliction.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
