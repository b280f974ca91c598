package com.obtavel.android.personal.qrcode.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain stand-in for the QR code scanner screen: the camera scanner (a device) is not rebuilt here.
 * The search bars and the news top bar open it; with no camera to scan from it closes at once.
 */
public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
