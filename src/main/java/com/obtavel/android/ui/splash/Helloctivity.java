/*
 * Shows a splash layout with a one-second countdown label and closes the activity when five
 * seconds have passed.
 */
package com.obtavel.android.ui.splash;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.R;

public class Helloctivity extends AppCompatActivity {

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helloctivity);

        TextView tvSkip = findViewById(R.id.tv);
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4,980 ms remaining shows as 4.
                tvSkip.setText("跳过"+millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling stops a pending onFinish from calling finish on an activity that is
            // already destroyed.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
