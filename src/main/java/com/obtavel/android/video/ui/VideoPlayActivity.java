package com.obtavel.android.video.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obtavel.android.video.ResourceIds;

/**
 * Plays the video named by the "video_path" intent extra by hosting VideoPlayFragment, and
 * finishes on the back key. Its base context is wrapped so that the audio service is looked up
 * through the application context instead of the activity.
 */
public class VideoPlayActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only AUDIO_SERVICE is redirected; every other service name goes through the normal
        // lookup. An AudioManager fetched through this activity therefore comes from the
        // application context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow() // 在setContentView前调用
                .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutRes.activityVideoPlay);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        // If the extra is missing, the fragment stores a null path, and setupPlayer then creates
        // no player because TextUtils.isEmpty(null) is true.
        Fragment fragment = VideoPlayFragment.newInstance(getIntent().getStringExtra("video_path"));
        trans.replace(ResourceIds.IdRes.fragmentContainer, fragment);
        try {
            // Any exception is swallowed, and the activity then shows an empty container.
            trans.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish only schedules closing, so the key event still reaches the default handling.
            finish();
        }
        return super.onKeyDown(keyCode,
                event);
    }
}
