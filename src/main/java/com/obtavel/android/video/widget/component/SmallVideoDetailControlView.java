/*
 * Draws the tap, like and seek overlay for a short-video player and turns touches into playback
 * commands through the attached ControlWrapper. The player library calls attach and then feeds
 * onPlayStateChanged and setProgress, which switch the thumbnail, play button and top mask and
 * keep the seek bar in step with playback. Touches go through onTouchEvent to a GestureDetector: a
 * confirmed single tap toggles play and reports to the pager controller, and a double tap plays a
 * like animation at the finger and posts a DoubleTapEvent. A seek bar drag hides the surrounding
 * info views, pauses progress updates and seeks on release.
 */
package com.obtavel.android.video.widget.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.L;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.obtavel.android.R;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.video.event.DoubleTapEvent;
import com.obtavel.android.video.player.SmallVideoPagerController;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class SmallVideoDetailControlView extends FrameLayout
        implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach; every playback command and the duration used for seeking come from here.
     */
    public ControlWrapper controlWrapper;

    private ImageView thumbImage;

    private ImageView playButton;

    private LinearLayout seekBarWrap;
    TextView progressText;

    TextView videoLengthText;

    TextView diverText;

    SeekBar seekBar;

    /**
     * Where the last ACTION_DOWN landed, compared with the ACTION_UP point to tell a click from a
     * drag.
     */
    private int touchDownX;

    private int touchDownY;

    /**
     * Platform distance a finger may move and still count as a tap; read once in the constructor.
     */
    private int touchSlop;

    String videoId;

    /**
     * Receives the play, pause and duration reports; it must be set through setSmallVideoViewModel
     * before a tap or the end of a drag, because those paths call it without a null check.
     */
    SmallVideoPagerController smallVideoViewModel;

    GestureDetector gestureDetector;

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch finishes.
     */
    boolean seeking;

    LottieAnimationView likeAnimation;

    LinearLayout likeView;

    /**
     * Guards against starting a second like animation while one is still running; onAnimationEnd
     * clears it.
     */
    boolean likeAnimating = false;

    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
                // The state is read after the toggle, so a tap that pauses reports pause and
                // duration, and a tap that resumes reports completion.
                if (!controlWrapper.isPlaying()) {
                    smallVideoViewModel.reportPlayPause();
                    smallVideoViewModel.reportPlayDuration();
                } else {
                    smallVideoViewModel.reportPlayComplete();
                }

            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!likeAnimating) {
                likeView.setVisibility(VISIBLE);
                // nextInt(2) yields 0 or 1, so about half of the likes are drawn rotated 90
                // degrees.
                Random r = new Random();
                int degree = Math.abs(r.nextInt(2));
                FrameLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (degree % 2 == 1) {
                    likeView.setRotation(90);
                    // Raw coordinates are screen positions; subtracting half the measured width
                    // offsets the view so the touch point sits inside it.
                    layoutParams.leftMargin = (int) e.getRawX() - likeView.getMeasuredWidth() / 2;
                    layoutParams.topMargin = (int) e.getRawY() - likeView.getMeasuredWidth() / 2;
                } else {
                    layoutParams.leftMargin = (int) e.getRawX() - likeView.getMeasuredWidth() / 2;
                    layoutParams.topMargin = (int) e.getRawY() - likeView.getMeasuredWidth() / 2;
                }
                likeView.setLayoutParams(layoutParams);
                likeAnimating = true;
                likeAnimation.playAnimation();
                likeAnimation.setRepeatCount(0);
                // A listener is added on each like and removes itself at the end, so listeners
                // never pile up across double taps.
                likeAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        likeView.setVisibility(INVISIBLE);
                        likeAnimating = false;
                        likeView.setRotation(0);
                        likeAnimation.removeAnimatorListener(this);
                    }
                });
            }

            // Posted on every double tap, even when the animation is skipped because one is
            // already playing.
            EventBus.getDefault().post(new DoubleTapEvent());
            return super.onDoubleTap(e);
        }
    };


    public SmallVideoDetailControlView(@NonNull Context context) {
        this(context, null);

    }

    public SmallVideoDetailControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallVideoDetailControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot true, so the lookups below find views that are children of
        // this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.small_video_control_layout, this, true);

        thumbImage = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);

        progressText = findViewById(R.id.tv_progress);
        videoLengthText = findViewById(R.id.tv_video_length);
        diverText = findViewById(R.id.tv_diver);
        seekBar = findViewById(R.id.seekbar);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        seekBar.setOnSeekBarChangeListener(this);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        likeAnimation = findViewById(R.id.anim_like);
        likeAnimation.setImageAssetsFolder("images/");
        likeAnimation.setAnimation("like.json");
        // Play once per double tap; onDoubleTap sets this again before each run.
        likeAnimation.setRepeatCount(0);
        likeAnimation.setScale(.5f);
        likeView = findViewById(R.id.ll_like);
        seeking = false;
        // Runs last because the touch listener reads the seekBar field found above.
        setupSeekBarTouch();


    }

    /**
     * The mask lives in the parent container, not in this view, so this needs a parent that holds
     * a top_mask view.
     */
    private void hideTopMask() {
        ViewGroup mView = (ViewGroup) getParent();
        View mask = mView.findViewById(R.id.top_mask);
        mask.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupSeekBarTouch() {
        // The wrapper takes touches over a taller strip than the thin bar, so the user does not
        // have to hit the bar exactly.
        seekBarWrap = findViewById(R.id.ll_seek_bar_wrap);
        seekBarWrap.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 判断当前手指触摸点是否在SeekBar的显示区域内
                Rect rect = new Rect();
                seekBar.getHitRect(rect);
                boolean upOrDown = false;
                // The accepted band runs from 40dp above the bar's hit rect to 30dp below it;
                // touches outside return false and fall through.
                if (motionEvent.getY() >= (rect.top - DensityUtils.dpToPx(40.0F))
                        && motionEvent.getY() <= (rect.bottom + DensityUtils.dpToPx(30.0F))) {
                    upOrDown = true;
                }
                if (upOrDown) {
                    // 如果触摸点在显示区域内，则让触摸点在y轴上的坐标等于SeekBar的中间位置
                    float y = rect.top + rect.height() / 2;
                    float x = 0;
                    // x is clamped to the bar's width measured from its left edge. With rect.left
                    // 20 and width 300, a touch at x 10 gives 0, at 400 gives 300, and at 170
                    // gives 150.
                    if (motionEvent.getX() - rect.left < 0) {
                        x = 0;
                    } else if (motionEvent.getX() - rect.left > rect.width()) {
                        x = rect.width();
                    } else {
                        x = motionEvent.getX() - rect.left;
                    }
                    // 创建一个触摸点在SeekBar中间Y坐标的模拟触摸时间
                    // 让SeekBar触发一个触摸操作使进度条立即响应而不是拖动才响应
                    MotionEvent me = MotionEvent.obtain(motionEvent.getDownTime(),
                            motionEvent.getEventTime(), motionEvent.getAction(),
                            x, y, motionEvent.getMetaState());
                    // Forwarding a synthetic event with the same action makes a plain tap inside
                    // the band move the thumb at once, not only a drag.
                    seekBar.onTouchEvent(me);

                    return true;
                }
                return false;
            }
        });

    }

    private void showTopMask() {
        ViewGroup mView = (ViewGroup) getParent();
        View mask = mView.findViewById(R.id.top_mask);
        mask.setVisibility(View.VISIBLE);
    }

    /**
     * Prefixes the app version code with "and"; a version code of 57 gives "and57".
     */
    private String getCi() {
        return "and" + DeviceInfo.getInstance().appVersionCode;
    }

    private String getSSID() {
        return UserInfoStore.getSsid();
    }

    public String getImei() {
        return DeviceInfo.getInstance().channel;
    }


    private void setTimeAndSeekBarVisible(int isVisible) {
        seekBar.setVisibility(isVisible);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The log labels give each numeric state: 0 idle, 1 preparing, 2 prepared, 3 playing, 4
        // paused, -1 error.
        switch (playState) {
            case 0:
                L.e("STATE_IDLE " + hashCode());
                thumbImage.setVisibility(VISIBLE);
                break;
            case 3:
                L.e("STATE_PLAYING " + hashCode());
                thumbImage.setVisibility(GONE);
                playButton.setVisibility(GONE);
                // Playback starting is what starts periodic setProgress calls and removes the top
                // mask shown while preparing.
                controlWrapper.startProgress();
                hideTopMask();
                break;
            case 4:
                L.e("STATE_PAUSED " + hashCode());
                thumbImage.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                break;
            case 1:
                showTopMask();
                L.e("STATE_PREPARING " + hashCode());
                break;
            case 2:
                L.e("STATE_PREPARED " + hashCode());
                break;
            case -1:
                L.e("STATE_ERROR " + hashCode());
                Toast.makeText(getContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {
        // Duration is in milliseconds, so 45000 gives 45.0 and shows the bar, while exactly 30000
        // gives 30.0 and hides it.
        float timeLen = duration / 1000.0f;
        if (timeLen > 30) {
            setTimeAndSeekBarVisible(VISIBLE);
        } else {
            setTimeAndSeekBarVisible(GONE);
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Maps position onto the bar's scale: position 15000 of duration 60000 with a max
                // of 1000 gives 250. Zero duration disables the bar instead of dividing by zero.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                seekBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // At 95 percent buffered or more the secondary progress is filled to the max; below
            // that the percent is multiplied by 10, so 40 becomes 400.
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
            }
        }

        if (videoLengthText != null)
            videoLengthText.setText(PlayerUtils.stringForTime(duration));
        if (progressText != null)
            progressText.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any progress change, including ones set by setProgress, hides the thumbnail.
        thumbImage.setVisibility(View.GONE);
        if (!fromUser) {
            return;
        }
        long duration = controlWrapper.getDuration();
        // Turns bar progress back into milliseconds for the label only, without seeking: duration
        // 60000 at progress 250 of 1000 gives 15000. The product is computed as a long.
        long newPosition = (duration * progress) / seekBar.getMax();
        if (progressText != null) progressText.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Climbs five parents to reach the page container that holds the title, user name and
        // other info views, so this depends on that exact layout nesting.
        ViewGroup mView = (ViewGroup) seekBar.getParent().getParent().getParent().getParent().getParent();
        mView.findViewById(R.id.tv_title).setVisibility(INVISIBLE);
        mView.findViewById(R.id.tv_user_name).setVisibility(INVISIBLE);
        mView.findViewById(R.id.ll_fun).setVisibility(INVISIBLE);
        mView.findViewById(R.id.ll_desc).setVisibility(INVISIBLE);
        mView.findViewById(R.id.lable_layout).setVisibility(INVISIBLE);
        progressText.setVisibility(VISIBLE);
        videoLengthText.setVisibility(VISIBLE);
        diverText.setVisibility(VISIBLE);
        seeking = true;
        if (controlWrapper != null) {
            // Stops automatic progress updates and fade-out so playback does not move the thumb
            // while the finger drags it.
            controlWrapper.stopProgress();
            controlWrapper.stopFadeOut();
        }
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            // Reverses onStartTrackingTouch. The try block logs any failure here, such as a
            // missing view or an unset field, instead of crashing the touch dispatch.
            ViewGroup mView = (ViewGroup) seekBar.getParent().getParent().getParent().getParent().getParent();
            mView.findViewById(R.id.tv_title).setVisibility(VISIBLE);
            mView.findViewById(R.id.tv_user_name).setVisibility(VISIBLE);
            mView.findViewById(R.id.ll_fun).setVisibility(VISIBLE);
            mView.findViewById(R.id.ll_desc).setVisibility(VISIBLE);
            mView.findViewById(R.id.lable_layout).setVisibility(VISIBLE);
            progressText.setVisibility(INVISIBLE);
            videoLengthText.setVisibility(INVISIBLE);
            diverText.setVisibility(INVISIBLE);
            long duration = controlWrapper.getDuration();
            // Uses the same progress-to-milliseconds conversion as onProgressChanged, then seeks
            // there once on release.
            long newPosition = (duration * seekBar.getProgress()) / seekBar.getMax();
            controlWrapper.seekTo((int) newPosition);
            seeking = false;
            if (controlWrapper != null) {
                controlWrapper.startProgress();
                controlWrapper.startFadeOut();
            }
            smallVideoViewModel.reportPlayStart();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Every event is fed to the detector first so it sees both DOWN and UP and can find single
        // and double taps.
        gestureDetector.onTouchEvent(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                // Consuming DOWN makes the system deliver the rest of this gesture here; other
                // actions return false.
                return true;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                int disX = upX - touchDownX;
                int disY = upY - touchDownY;
                // Both axes must move less than touchSlop; a 5px move with a slop of 8 counts as a
                // click, a 12px move does not.
                if (Math.abs(disX) < touchSlop && Math.abs(disY) < touchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }

    public void setSmallVideoViewModel(SmallVideoPagerController smallVideoViewModel) {
        this.smallVideoViewModel = smallVideoViewModel;
    }

    public void setVideoId(String id) {
        this.videoId = id;
    }
}
