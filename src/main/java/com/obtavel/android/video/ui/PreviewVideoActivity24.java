/*
 * Shows a recorded video for review by hosting VideoPlayFragment in the fragment container, with
 * the path taken from the "video_path" intent extra. If that path names no existing file, the
 * activity finishes before any fragment is added. Leaving through onBackPressed or the back key
 * passes videoPath to ImageFileUtils.clearDirectory.
 */
package com.obtavel.android.video.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.video.ResourceIds;

import java.io.File;

public class PreviewVideoActivity24 extends AppCompatActivity {

    /**
     * Set once in onCreate from the intent extra. It is null if the extra is absent and is then
     * passed on unchanged to clearDirectory and to the fragment.
     */
    private String videoPath;

    @Override
    public void onBackPressed() {
        ImageFileUtils.clearDirectory(videoPath);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow() // 在setContentView前调用
                .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutRes.activityVideoPlay);
        videoPath = getIntent().getStringExtra("video_path");
        // new File(null) throws NullPointerException, and this catch swallows it. finish() only
        // schedules closing, so it is followed by a return.
        try {
            File file = new File(videoPath);
            if (!file.exists()) {
                finish();
                return;
            }
        } catch (Exception e) {
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        Fragment fragment = VideoPlayFragment.newInstance(videoPath);
        trans.replace(ResourceIds.IdRes.fragmentContainer, fragment);
        // commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved. Any exception is ignored, and the screen then stays without the fragment.
        try {
            trans.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The directory is cleared before finish, and the event still goes on to the default
            // handling below.
            ImageFileUtils.clearDirectory(videoPath);
            finish();
        }
        return super.onKeyDown(keyCode,
                event);
    }
}
