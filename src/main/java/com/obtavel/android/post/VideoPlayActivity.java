/*
 * Plays the video URL passed in the "url" extra. onCreate shows a loading status, plays through a
 * VideoView with a MediaController, and hides the status once the player is prepared. onPause
 * records the position and stops playback. onResume reloads the same URI and seeks back, with
 * savedPosition -1 meaning there is nothing to restore.
 */
package com.obtavel.android.post;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.obtavel.android.R;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

public class VideoPlayActivity extends ZHActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private Uri videoUri;
    private VideoView videoView;
    /**
     * -1 means no saved position. Position 0 is a real position, which is why the check in
     * onResume is >= 0.
     */
    private int savedPosition = -1;
    private DataStatusView statusView;

    public static void start(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key here must match the one start writes the URL under.
        videoUri = Uri.parse(getIntent().getStringExtra("url"));
        setContentView(R.layout.video_play_layout);
        statusView = findViewById(R.id.data_status);
        statusView.setStatus(DataStatusView.Status.LOADING);
        videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(videoUri);
        MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        // VideoView holds the start request until the media is prepared, so playback begins once
        // loading finishes.
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                statusView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onPause() {
        // The position has to be read before stopPlayback, which releases the player it comes
        // from.
        savedPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        // This only runs after a pause. The first resume after onCreate sees -1 and keeps the
        // playback started there. Resetting to -1 afterwards stops a later resume from seeking
        // again.
        if (savedPosition >= 0) {
            videoView.setVideoURI(videoUri);
            videoView.seekTo(savedPosition);
            videoView.start();
            savedPosition = -1;
        }
        super.onResume();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
