package com.obtavel.android.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.NewsContentActivity;
import com.obtavel.android.renew.ui.MainActivity;

/**
 * Article page opened from a push whose type is neither a normal nor a live article (those open
 * NewPushActivity and NewLivePushActivity). The back button and the back key lead to the main
 * screen.
 */
public class PushActivity extends NewsContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnToMain();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToMain();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Marks the main-screen intent as coming from a notification, then finishes so this page
     * leaves the stack.
     */
    public void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromNotification", true);
        startActivity(intent);
        finish();
    }
}
