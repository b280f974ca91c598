package com.obtavel.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.renew.ui.MainActivity;

/**
 * Opened by LaunchActivity once the privacy agreement stands and the app is initialised: takes the
 * user on to the main screen and closes, so Back does not return here.
 */
public class FirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
