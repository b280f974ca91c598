/*
 * Shows plain and card-style toasts for the app. Every public entry ends in either show(Context,
 * CharSequence, int), which makes a standard text toast, or showTip, which builds a vertical card
 * of icon, title and message in code. The other public methods are aliases that fix the duration
 * or send text into the card with an empty title. Both paths resolve the context through ctx,
 * clamp the duration through len, then hand toast creation to runOnMain. The only shared state is
 * the static main-thread Handler.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;

/**
 * App-wide toasts. Plain text toasts, and "tip" toasts with an optional icon, a bold title and a
 * message, shown centred on a dark rounded card. Every method can be called from any thread: work
 * is posted to the main thread when needed. A null context falls back to the application.
 */
public final class ToastUtil {

    /**
     * Bound to the main looper when the class loads, so posting works from threads that have no
     * looper of their own.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    /**
     * Prefers the application context so a toast does not hold on to an Activity. Falls back to
     * the given context when getApplicationContext returns null, and to the application singleton
     * when context is null; callers still check the result for null.
     */
    private static Context ctx(Context context) {
        if (context != null) {
            return context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return MAppliction.getInstance();
    }

    /**
     * On the main thread the runnable runs synchronously before this returns. Elsewhere it is
     * queued on MAIN and runs later, so callers must not rely on the toast existing afterwards.
     */
    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    /**
     * Any value other than LENGTH_LONG, including a millisecond count such as 3500, becomes
     * LENGTH_SHORT, since Toast only accepts these two constants.
     */
    private static int len(int duration) {
        return duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }

    // ---- plain text ----

    public static void show(Context context, CharSequence msg, int duration) {
        // Null and zero-length text both return here without resolving a context.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Context c = ctx(context);
        if (c == null) {
            return;
        }
        final CharSequence text = msg;
        final int d = len(duration);
        runOnMain(() -> Toast.makeText(c, text, d).show());
    }

    public static void show(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * resId 0 is treated as no resource and ignored. The string is looked up with the resolved
     * context and then passes through the text overload's empty check, so a resource holding an
     * empty string shows nothing.
     */
    public static void show(Context context, int resId, int duration) {
        Context c = ctx(context);
        if (c == null || resId == 0) {
            return;
        }
        show(c, c.getString(resId), duration);
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence msg, int duration) {
        show(context, msg, duration);
    }

    public static void showToast(Context context, int resId, int duration) {
        show(context, resId, duration);
    }

    public static void showText(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showTextRes(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, CharSequence msg) {
        // A null msg becomes "" and the title is always "", so a null or empty message makes
        // showTip return without showing anything. Otherwise the text appears as the card's
        // message line with no icon.
        showTip(context, 0, "", msg == null ? "" : msg.toString(), Toast.LENGTH_SHORT);
    }

    /** Centred text toast (style one). */
    public static void showStyleOne(Context context, CharSequence msg) {
        showTip(context, 0, "", msg == null ? "" : msg.toString(), Toast.LENGTH_SHORT);
    }

    /** Centred long text toast (style two). */
    public static void showStyleTwo(Context context, CharSequence msg) {
        showTip(context, 0, "", msg == null ? "" : msg.toString(), Toast.LENGTH_LONG);
    }

    public static void showDefault(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    // ---- icon / tip toasts ----

    /** Message with an icon above it. */
    public static void showWithIcon(Context context, String msg, int iconRes) {
        showTip(context, iconRes, "", msg, Toast.LENGTH_SHORT);
    }

    public static void showWithIcon(Context context, int iconRes, String title, String msg, int duration) {
        showTip(context, iconRes, title, msg, duration);
    }

    /** Icon toast; {@code onShown} runs once the toast has been posted. */
    public static void showWithIcon(Context context, int iconRes, String title, String msg, int duration,
                                    Runnable onShown) {
        // showTip and onShown both go through runOnMain. On the main thread they run synchronously
        // in call order; off it both are posted to the same Handler, whose queue keeps that order.
        // onShown is still queued when showTip returned early on empty text or a null context.
        showTip(context, iconRes, title, msg, duration);
        if (onShown != null) {
            runOnMain(onShown);
        }
    }

    public static void showIconToast(Context context, int iconRes, String title, String msg, int duration) {
        showTip(context, iconRes, title, msg, duration);
    }

    public static void showTipToast(Context context, int iconRes, String title, String msg, int duration) {
        showTip(context, iconRes, title, msg, duration);
    }

    public static void show(Context context, int iconRes, String title, String msg, int duration) {
        showTip(context, iconRes, title, msg, duration);
    }

    /**
     * Centred card toast: icon (skipped when 0), title (skipped when empty) and message (skipped
     * when empty). Nothing is shown when title and message are both empty.
     */
    public static void showTip(Context context, final int iconRes, final String title, final String msg,
                               int duration) {
        // A card needs a title or a message; an icon alone is not enough, so a non-zero iconRes
        // with empty title and msg shows nothing.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(msg)) {
            return;
        }
        final Context c = ctx(context);
        if (c == null) {
            return;
        }
        final int d = len(duration);
        runOnMain(() -> {
            // Sizes are written in dp, multiplied by density and truncated. At density 2.0, pad is
            // 32 px, the corner radius 16 px and the icon's bottom margin 16 px; at density 1.5,
            // pad is 24 px.
            float density = c.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);
            LinearLayout card = new LinearLayout(c);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER_HORIZONTAL);
            card.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            // Black at about 80% opacity (alpha CC out of FF), so the screen behind stays faintly
            // visible.
            bg.setColor(Color.parseColor("#CC000000"));
            bg.setCornerRadius(8 * density);
            card.setBackground(bg);
            if (iconRes != 0) {
                ImageView icon = new ImageView(c);
                icon.setImageResource(iconRes);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Keeps a gap between the icon and whichever text line follows it.
                lp.bottomMargin = (int) (8 * density);
                card.addView(icon, lp);
            }
            if (!TextUtils.isEmpty(title)) {
                TextView t = new TextView(c);
                t.setText(title);
                t.setTextColor(Color.WHITE);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Bold is simulated by the Paint, so no bold typeface is needed.
                t.getPaint().setFakeBoldText(true);
                t.setGravity(Gravity.CENTER);
                card.addView(t);
            }
            if (!TextUtils.isEmpty(msg)) {
                TextView m = new TextView(c);
                m.setText(msg);
                m.setTextColor(Color.WHITE);
                m.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                m.setGravity(Gravity.CENTER);
                card.addView(m);
            }
            // The Toast and its views are created inside the main-thread runnable. Gravity CENTER
            // with zero offsets places the card in the middle of the screen.
            Toast toast = new Toast(c);
            toast.setView(card);
            toast.setDuration(d);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
}
