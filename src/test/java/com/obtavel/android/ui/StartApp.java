package com.obtavel.android.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.util.WebViewShouldUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command, not a test (surefire runs it only when named: -Dtest=StartApp). Under
 * Robolectric it creates MAppliction from the manifest and launches LaunchActivity, taps the consent
 * dialog's agree button, follows the screens that open (FirstActivity, the main screen), prints the texts
 * that show and saves a PNG of the last screen (-Dpng, default target/start.png). -Dstart opens another
 * screen the way the program does: an activity class by Intent, an ARouter path (/group/name) through
 * ARouter, or an app protocol URL through WebViewShouldUtil.handleUrl from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String start = System.getProperty("start", "").trim();
        Application app = RuntimeEnvironment.getApplication();
        Activity shown = null;
        if (start.startsWith("/")) {
            ARouter.getInstance().build(start).navigation();
        } else if (!start.isEmpty() && !start.contains(":")) {
            shown = open(new Intent(app, Class.forName(start)));
        } else {
            shown = open(new Intent(app, LaunchActivity.class));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== consent dialog");
                printTexts(dialog.getWindow().getDecorView());
                System.out.println("tap: " + ((TextView) dialog.findViewById(R.id.agreen)).getText());
                dialog.findViewById(R.id.agreen).performClick();
            }
        }
        shown = follow(app, shown);
        if (start.contains(":")) {
            // A link is opened from the main screen, as the program's screens open the links they get.
            new WebViewShouldUtil(shown).handleUrl(start);
            shown = follow(app, null);
        }
        if (shown == null) {
            throw new IllegalStateException("no screen opened for " + start);
        }
        System.out.println("== " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        printTexts(root);
        File png = new File(System.getProperty("png", "target/start.png"));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    /**
     * Follows what opens next while the screen shown closes or none is shown yet.
     */
    private static Activity follow(Application app, Activity shown) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int hop = 0; hop < 5 && (shown == null || shown.isFinishing()); hop++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            shown = open(next);
        }
        return shown;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        System.out.println("open " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
