/*
 * Builds one centered text view that shows "Lv" with the level, a line break and the message, and
 * finishes on any tap.
 */
package com.obtavel.android.personal.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 等级提升提示: shows the new level ("key_level") and the server's message ("key_level_MSG");
 * a tap closes it.
 */
public class LevelUpdateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int level = getIntent().getIntExtra("key_level", 0);
        String msg = getIntent().getStringExtra("key_level_MSG");
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        // A missing level reads as 0 and a missing message as empty; for example, level 3 with no
        // message shows "Lv3" above an empty second line.
        textView.setText("Lv" + level + "\n" + (msg == null ? "" : msg));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(textView);
    }
}
