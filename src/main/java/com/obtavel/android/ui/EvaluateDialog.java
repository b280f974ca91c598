/*
 * Shows a rate-the-app prompt at most once. showIfNeeded reads a flag in private shared
 * preferences and sets it before launching this activity. onCreate reports the trigger way as an
 * analytics event and builds its views in code. The rate button opens the market page for this
 * package, or shows a toast when nothing handles the market link; both buttons close the screen.
 */
package com.obtavel.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * Asks the user once to rate the app in the app market. showIfNeeded opens it only the first time,
 * after an action that went well; the trigger way names that action and is reported as the event.
 */
public class EvaluateDialog extends AppCompatActivity {
    /**
     * The preference file and key of the once-only flag are package-visible, so code in this
     * package can read or clear the flag.
     */
    static final String PREFS = "evaluate_dialog";
    static final String KEY_SHOWN = "shown";
    public static final String EXTRA_TRIGGER_WAY = "trigger_way";

    /** Opens the prompt unless it was shown before; returns whether it was opened. */
    public static boolean showIfNeeded(Context context, String triggerWay) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_SHOWN, false)) {
            return false;
        }
        // The flag is written before the launch, so a second call returns false even before this
        // activity starts. If startActivity throws, the prompt still counts as shown. apply saves
        // to disk in the background but updates the in-memory preferences at once.
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
        Intent intent = new Intent(context, EvaluateDialog.class);
        intent.putExtra(EXTRA_TRIGGER_WAY, triggerWay);
        // Starting an activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String triggerWay = getIntent().getStringExtra(EXTRA_TRIGGER_WAY);
        // A launch without the extra sends no analytics event.
        if (triggerWay != null) {
            MobclickAgent.onEvent(this, triggerWay);
        }
        // 24 dp converted to pixels. At density 3.0 this is 72 px, and the bottom gets half of
        // that, 36 px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView messageView = new TextView(this);
        messageView.setId(android.R.id.message);
        messageView.setText("喜欢这个应用吗？去应用市场给我们好评吧");
        root.addView(messageView);

        Button rateButton = new Button(this);
        rateButton.setId(android.R.id.button1);
        rateButton.setText("去评分");
        rateButton.setOnClickListener(v -> {
            try {
                // The market: scheme plus the package name targets this app's store page. The
                // prompt closes whether or not a market app was found.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "尚未安装应用市场", Toast.LENGTH_SHORT).show();
            }
            finish();
        });
        root.addView(rateButton);

        Button laterButton = new Button(this);
        laterButton.setId(android.R.id.button2);
        laterButton.setText("以后再说");
        laterButton.setOnClickListener(v -> finish());
        root.addView(laterButton);
        setContentView(root);
    }
}
