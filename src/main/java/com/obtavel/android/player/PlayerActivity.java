/*
 * Plays the video named by the "play_url" intent extra full screen on a SurfaceView through
 * MediaPlayer, finishing with a toast when the extra is empty. Once the surface exists, a
 * PlaybackThread resets and prepares the player and asks uiHandler to fit the surface to the
 * video's aspect ratio. StartOnPreparedListener then starts playback, seeks to any saved position
 * and launches ProgressUpdater, which reposts itself every second while progressActive and redraws
 * the seek bar and time text. savedPosition carries the position across pause and surface loss,
 * and finishing decides whether a failed prepare hands the URL to another app.
 */
package com.obtavel.android.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class PlayerActivity extends Activity {

	private static String TAG = "playAct";
	private SurfaceView surfaceView;
	private MediaPlayer mediaPlayer;
	private SeekBar seekBar;
	private Button playButton, backButton;
	private TextView timeText;
	private RelativeLayout controlLayout;
	private View loadingView;
	private ProgressUpdater progressUpdater;
	// 视频路径
	private String url;
	// Gates ProgressUpdater's self-rescheduling; cleared on completion, surface loss or a released
	// player, and set again when playback resumes.
	private boolean progressActive = true;
	// Milliseconds to resume from; saved on pause and surface loss, used and reset to 0 in
	// surfaceCreated.
	private int savedPosition;
	private boolean controlsVisible;//控件是否显示
	private int videoWidth, videoHeight, screenHeight, screenWidth;
	// Set on back or destroy, so a prepare failure during exit only finishes instead of opening an
	// external viewer.
	private boolean finishing = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		initViews();
		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			url = intent.getExtras().getString("play_url");
		}
		if(TextUtils.isEmpty(url)){
			finish();
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.play_error), Toast.LENGTH_LONG).show();
		}
		initListeners();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		mediaPlayer = new MediaPlayer();
		progressUpdater = new ProgressUpdater();
		setContentView(R.layout.player_view);
		backButton = findViewById(R.id.back);
		seekBar = findViewById(R.id.seekbar);
		playButton = findViewById(R.id.play);
		// Stays disabled until StartOnPreparedListener runs, so play/pause cannot act on an
		// unprepared player.
		playButton.setEnabled(false);
		surfaceView = findViewById(R.id.mSurfaceView);
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.getHolder().setKeepScreenOn(true);
		surfaceView.getHolder().addCallback(new SurfaceCallback());
		controlLayout = findViewById(R.id.rl2);
		timeText = findViewById(R.id.time);
		loadingView = findViewById(R.id.pb);
	}

	/**
	 * 初始化监听事件
	 */
	private void initListeners() {

		// 缓存进度，当前缓存好的百分比
		mediaPlayer.setOnBufferingUpdateListener(new OnBufferingUpdateListener() {

			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
			}
		});
		// 播放结束事件
		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				progressActive = false;
				playButton.setBackgroundResource(R.drawable.movie_play_bt);
				finish();
			}
		});
		
		mediaPlayer.setOnPreparedListener(new OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				
			}
		});
		// 播放暂停事件
		playButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mediaPlayer.isPlaying()) {
					playButton.setBackgroundResource(R.drawable.movie_play_bt);
					mediaPlayer.pause();
					savedPosition = mediaPlayer.getCurrentPosition();
				} else {
					// ProgressUpdater stops rescheduling once progressActive is false, so resuming
					// must start it again.
					if (!progressActive) {
						progressActive = true;
						new Thread(progressUpdater).start();
					}
					mediaPlayer.start();
					playButton.setBackgroundResource(R.drawable.movie_stop_bt);
				}
			}
		});
		// 进度条改变
		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				//百分比*视频大小
				if(PlayerActivity.this.seekBar.getMax()>0){
					// Maps seek bar progress to milliseconds, multiplying before dividing to keep
					// precision; e.g. max 100, progress 25 and duration 200000 give 50000. The
					// getMax guard avoids a division by zero.
					int startPosition = PlayerActivity.this.seekBar.getProgress()* mediaPlayer.getDuration()/PlayerActivity.this.seekBar.getMax();
					PlayerActivity.this.mediaPlayer.seekTo(startPosition);
				}
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}
		});

		surfaceView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 显示或隐藏控制条
				if (controlsVisible) {
					playButton.setVisibility(View.GONE);
					controlLayout.setVisibility(View.GONE);
					backButton.setVisibility(View.GONE);
					controlsVisible = false;
				} else {
					controlLayout.setVisibility(View.VISIBLE);
					backButton.setVisibility(View.VISIBLE);
					playButton.setVisibility(View.VISIBLE);
					surfaceView.setVisibility(View.VISIBLE);
					controlsVisible = true;
				}
			}
		});

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finishing = true;
				if (mediaPlayer != null){
					// release frees the player, and the null lets uiHandler and onDestroy see that
					// it is gone.
					if (mediaPlayer.isPlaying()) mediaPlayer.stop();
					mediaPlayer.release();
					
				}
				mediaPlayer = null;
				finish();
			}
		});
	}

	private class SurfaceCallback implements SurfaceHolder.Callback {
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// Resuming after the surface was lost restarts playback at the saved position and sets
			// the seek bar at once; e.g. max 100 with 30000 of 120000 ms gives 25.
			if (savedPosition > 0 && (PlayerActivity.this.url != null)) {
				new PlaybackThread(savedPosition).start();
				progressActive = true;
				int maxProgress = seekBar.getMax();
				int duration = mediaPlayer.getDuration();
				if (duration > 0) {
					seekBar.setProgress((maxProgress * savedPosition) / duration);
				}
				savedPosition = 0;
				loadingView.setVisibility(View.GONE);
			} else {
				new PlaybackThread(0).start();
			}

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				savedPosition = mediaPlayer.getCurrentPosition();
				mediaPlayer.stop();
				progressActive = false;
				loadingView.setVisibility(View.VISIBLE);
			}
		}
	}

	class PlaybackThread extends Thread {
		int startPosition = 0;

		public PlaybackThread(int pos) {
			startPosition = pos;
		}

		@Override
		public void run() {

			Looper.prepare();
			Message message = Message.obtain();
			try {
				Log.d(TAG , "player url:  " + PlayerActivity.this.url);
				// reset returns the player to the idle state so setDataSource is allowed even
				// after an earlier stop.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(PlayerActivity.this.url);
				mediaPlayer.setDisplay(surfaceView.getHolder());
				mediaPlayer.setOnPreparedListener(new StartOnPreparedListener(
						startPosition));
				// prepare blocks this background thread until the source is ready, keeping that
				// wait off the UI thread; the listener set above then starts playback.
				mediaPlayer.prepare();
				videoWidth = mediaPlayer.getVideoWidth();// 获得视频的宽度
				videoHeight = mediaPlayer.getVideoHeight();// 获取视频高度
				// The video size is known only after prepare, and the resize goes through message
				// 1 so views are changed on the main thread.
				uiHandler.sendEmptyMessage(1);// 调整视频显示比例
			} catch (Exception e) {
				// Unless the user is leaving, the URL is handed to any app that handles
				// ACTION_VIEW; either way this activity finishes.
				if (!finishing) {
					message.what = 2;
					Log.e(TAG, e.toString());
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException ex) {
						ex.printStackTrace();
					}

				}
				finish();
			}

			super.run();
		}
	}

	/**
	 *监听MediaPlayer
	 */
	class StartOnPreparedListener implements OnPreparedListener {
		int startPosition = 0;

		public StartOnPreparedListener(int pos) {
			startPosition = pos;
		}

		@Override
		public void onPrepared(MediaPlayer mp) {
			loadingView.setVisibility(View.GONE);
			playButton.setVisibility(View.GONE);
			controlLayout.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
			playButton.setEnabled(true);
			controlsVisible = false;
			if (mediaPlayer != null) {
				mediaPlayer.start();
				if (startPosition > 0) {
					// Seeking right after start lets a resumed playback continue from the saved
					// position.
					mediaPlayer.seekTo(startPosition);
				}
				new Thread(progressUpdater).start();
			}
		}
	}

	/**
	 * 进度条监听器
	 */
	class ProgressUpdater implements Runnable {

		@Override
		public void run() {
			// Message.obtain leaves what at 0, the progress-refresh case in uiHandler.
			PlayerActivity.this.uiHandler.sendMessage(Message.obtain());
			if (progressActive) {
				// Posting through uiHandler means later ticks run on the main thread, once per
				// second until progressActive turns false.
				PlayerActivity.this.uiHandler.postDelayed(progressUpdater, 1000);
			}
		}
	}

	@SuppressLint("SimpleDateFormat")
	Handler uiHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case 0:// 进度
				// The player may already be released after back or destroy; clearing
				// progressActive ends the tick loop.
				if (mediaPlayer == null) {
					progressActive = false;
					return;
				}
				if (mediaPlayer.isPlaying()) {
					progressActive = true;
					int currentPosition = mediaPlayer.getCurrentPosition();
					int duration = mediaPlayer.getDuration();
					int progressDuration = seekBar.getMax();
					if (duration > 0) {
						// e.g. max 100, position 45000 and duration 180000 give progress 25.
						int pos = progressDuration * currentPosition / duration;
						seekBar.setProgress(pos);
						
						Date currentTime = new Date();
						SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
						formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
						// The formatter uses UTC, so the epoch offset reads as elapsed time, e.g.
						// 90000 ms shows 00:01:30.
						currentTime.setTime(duration);
						String dTime = formatter.format(currentTime);
						currentTime.setTime(currentPosition);
						String cTime = formatter.format(currentTime);
						timeText.setText(cTime+"/"+dTime);
					}
				}
				break;
			case 1://发送跟新视频的大小
				adjustSurfaceSize(surfaceView, videoHeight, videoWidth, screenWidth, screenHeight);
				break;
			}
		}
	};
    /**
     * 调整视频显示的尺寸
     * @param surface
     * @param videoHeight 视频的高
     * @param videoWidth 视频的宽
     * @param screenWidth 屏幕的宽
     * @param screenHeight 屏幕的高
     */
	private void adjustSurfaceSize(SurfaceView surface, int videoHeight, int videoWidth, int screenWidth, int screenHeight) {
		// A zero width means no video size is known yet; skipping avoids dividing by zero.
		if (videoWidth > 0) {
			ViewGroup.LayoutParams layoutParams = surface.getLayoutParams();
			// A video proportionally taller than the screen is fit to the screen height, otherwise
			// to the width; e.g. a 1080x1920 screen and a 1280x720 video compare 0.5625 to 1.78,
			// giving width 1080 and height 1080/1280*720 = 607.
			if ((float) videoHeight / videoWidth > (float) screenHeight / screenWidth) {
				layoutParams.height = screenHeight;
				layoutParams.width = (int) ((float) screenHeight / videoHeight * videoWidth);
				surface.setLayoutParams(layoutParams);
				surface.getHolder().setFixedSize(layoutParams.width,
						screenHeight);
			} else {
				layoutParams.width = screenWidth;
				layoutParams.height = (int) ((float) screenWidth / videoWidth * videoHeight);
				surface.setLayoutParams(layoutParams);
				surface.getHolder().setFixedSize(screenWidth,
						layoutParams.height);
			}
		}
	}

	@Override
	protected void onPause() {
		// Keeps the position so the recreated surface can resume from it.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			playButton.setBackgroundResource(R.drawable.movie_play_bt);
			mediaPlayer.pause();
			savedPosition = mediaPlayer.getCurrentPosition();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marking exit before releasing stops a prepare still failing on the playback thread from
		// launching an external viewer.
		finishing = true;
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		System.gc();
	}
	
	@Override
	public void onContentChanged() {
		super.onContentChanged();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Flagging exit before the default back handling suppresses the external-viewer
			// fallback.
			finishing = true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
