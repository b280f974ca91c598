/*
 * Shows a pager of short videos. onCreate reads the INDEX, DATA, URL and sourcePage extras, binds
 * the layout to a SmallVideoPagerController, and hands its VideoView to BaseActivity as player, so
 * the base lifecycle also pauses, resumes and releases it. While the activity exists it holds
 * transient audio focus, requested in onCreate and abandoned in onDestroy. Each onResume stamps
 * startTime and each onPause sends the elapsed time through PageViewStats, so one report goes out
 * per visible period.
 */
package com.obtavel.android.video;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dueeeke.videoplayer.player.VideoView;
import com.obtavel.android.R;
import com.obtavel.android.databinding.SmallVideoActivityBinding;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.video.player.SmallVideoPagerController;
import com.obtavel.android.webviewdetail.stats.PageViewStats;

import java.util.Map;
import java.util.List;

public class SmallVideoActivity extends BaseActivity<VideoView> {

    SmallVideoPagerController presenter;
    /**
     * Static, so all instances share it; set in onResume and read in reportWatchDuration.
     */
    public static long startTime;
    private String sourcePage;
    private String contentId;
    public static String lastUrl;
    /**
     * Ignores focus changes. The same instance must be used to request and to abandon, since
     * AudioManager matches the abandon call by listener.
     */
    private static AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    };

    public static void pauseMusic(Context context, boolean bMute) {
        // Requests or abandons transient audio focus so other audio pauses while videos play
        if (context == null) {
            return;
        }
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The logged flag is true only when the request or abandon returned
        // AUDIOFOCUS_REQUEST_GRANTED.
        int result = -1;
        if (bMute) {
            result = mAudioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            result = mAudioManager.abandonAudioFocus(focusListener);
        }
        Log.d("ANDROID_LAB", "pauseMusic bMute=" + bMute + " result=" + (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED));
    }

    private void reportWatchDuration() {
        long endTime = System.currentTimeMillis();
        // Elapsed time since the last onResume. It is sent as a decimal string, with an empty
        // string in place of a missing contentId.
        long durationSec = endTime - startTime;
        Map params = PageViewStats.buildPageViewParams("", sourcePage, contentId == null ? "" : contentId, UserInfoStore.getUserId(), "", durationSec + "");
        PageViewStats.sendContentPageView(this, params);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // -1 when the extra is absent.
        int index = intent.getIntExtra("INDEX", -1);
        List<VideoDataModel> rowsBean = (List<VideoDataModel>) intent.getSerializableExtra("DATA");
        // contentId comes from the list's first element; a missing or empty list leaves it null.
        if (rowsBean != null && rowsBean.size() > 0) {
            VideoDataModel videoDataModel = rowsBean.get(0);
            contentId = videoDataModel.getContentId();
        }
        String url = intent.getStringExtra("URL");
        sourcePage = intent.getStringExtra("sourcePage");
        // BaseActivity.onCreate set no content because getLayoutResId stays 0, so the binding sets
        // the layout here.
        SmallVideoActivityBinding binding = (SmallVideoActivityBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_small_video);
        presenter = new SmallVideoPagerController(this, binding, index, rowsBean, url);
        binding.setViewModel(presenter);
        // From here on, BaseActivity's back, pause, resume and destroy handling also act on this
        // VideoView.
        player = presenter.videoView;

        pauseMusic(this, true);
    }

    @Override
    protected void onDestroy() {
        // The presenter and audio focus are released before super.onDestroy releases the player.
        presenter.release();
        pauseMusic(this, false);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is offered to the presenter first and is consumed when it returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK && presenter.onBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Playback is paused before super.onPause, which pauses the same player again through
        // BaseActivity. The duration is reported last.
        presenter.pausePlaying();
        super.onPause();
        reportWatchDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        presenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter's onPause runs on stop, after onPause has already paused playback.
        presenter.onPause();
    }
}
