/*
 * Camera recording screen that hands all its work to a RecordModel built in onCreate from the
 * inflated CameraBinding. Lifecycle and back events are forwarded: onPause and onResume pause and
 * resume recording, onDestroy releases the model, and back goes to handleBackKey or
 * cancelRecording. Callers launch it through start and read EXTRA_VIDEO_PATH and EXTRA_VIDEO_NAME
 * from the result, which VideoPlayFragment sets on confirm.
 */
package com.obtavel.android.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.obtavel.android.video.databinding.CameraBinding;
import com.obtavel.android.video.ui.model.RecordModel;

public class RecordActivity extends BaseActivity {

    private CameraBinding binding;
    public static final String EXTRA_VIDEO_PATH = "intent_extra_video_path";
    public static final String EXTRA_VIDEO_NAME = "intent_extra_video_name";
    public static final int REQUEST_CODE = 3;

    private String logTag = "RecordActivity";
    private RecordModel presenter;

    public static void start(Activity activity, int request) {
        Intent intent = new Intent(activity, RecordActivity.class);
        ActivityCompat.startActivityForResult(activity, intent, request, null);
    }

    @Override
    public void onBackPressed() {
        Log.i(logTag, "Activity   onBackPressed: ");
        // super.onBackPressed is not called, so whether the screen closes on back depends on
        // cancelRecording.
        presenter.cancelRecording();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CameraBinding.inflate(getLayoutInflater());
        // The model is created before setContentView, so it holds the binding before the root view
        // is attached.
        presenter = new RecordModel(this, binding);
        binding.executePendingBindings();
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy. presenter is non-null here because onCreate always
        // assigns it.
        presenter.release();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (presenter != null) {
                boolean handle;
                // A true return consumes the back key. A false one falls through to the default
                // key handling.
                if ((handle = presenter.handleBackKey(keyCode, event))) {
                    return handle;
                }
            }
        }
        return super.onKeyDown(keyCode,
                event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pauseRecording();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resumeRecording();
    }
}
