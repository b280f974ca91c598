/*
 * Runs a pager of short videos that shares one VideoView: the player is moved into whichever page
 * is selected, started at once or held behind a network prompt, and its play, exit and like events
 * are reported against the current item. The constructor wires the pager, the reply input and the
 * view models, and registers on EventBus until release() is called. Open floating panels
 * (products, comments, comment detail) are tracked as bits in displayFlags; refreshSwipeState
 * pauses playback and turns off swipe-back while any bit is set, and resumes when all are cleared.
 * Comment sending flows from a CommentPanelEvent, which stores the reply target, through
 * PostCommentViewModel with this object as callback, ending in onResult.
 */
package com.obtavel.android.video.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.databinding.SmallVideoActivityBinding;
import com.obtavel.android.databinding.TipNetworkTypeDialogBinding;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.statistics.shortvideo.ShortVideoActionTracker;
import com.obtavel.android.ui.update.ConfigPrefs;
import com.obtavel.android.ui.view.ReplyView2;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.ActivityUtil;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.video.SmallVideoActivity;
import com.obtavel.android.video.adapter.VideoPagerAdapter;
import com.obtavel.android.video.cache.VideoCacheProxy;
import com.obtavel.android.video.event.CommentPanelEvent;
import com.obtavel.android.video.event.DoubleTapEvent;
import com.obtavel.android.video.model.CommentInfo;
import com.obtavel.android.video.model.FloatCommentDetail;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.video.presenter.IntHolder;
import com.obtavel.android.video.presenter.ProductGroup;
import com.obtavel.android.video.presenter.TagLabel;
import com.obtavel.android.video.videoFloat.bean.ProductInfo;
import com.obtavel.android.video.videoFloat.vm.FloatCommentViewModel;
import com.obtavel.android.video.widget.SmallVideoController;
import com.obtavel.android.video.widget.component.SmallVideoDetailControlView;
import com.obtavel.android.widget.SwipeBackLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmallVideoPagerController extends GestureDetector.SimpleOnGestureListener implements LookAroundFloatCallback {
    /**
     * Bit values for displayFlags (1, 2 and 4), so several panels can be open at once and each one
     * is cleared on its own.
     */
    public static int FLAG_PRODUCT = 1;
    public static int FLAG_COMMENT = 1 << 1;
    public static int FLAG_COMMENT_DETAIL = 1 << 2;

    /**
     * 当前选中的item
     */
    private int currentPosition;
    /**
     * 是否显示浮窗
     */
    public int displayFlags = 0;
    /**
     * Copy of the list passed to the constructor; the adapter is built on it, so positions here
     * match pager positions.
     */
    private List dataList;
    private VideoCacheProxy videoCacheProxy;
    //视频播放器
    public VideoView videoView;
    GestureDetector gestureDetector;
    private SmallVideoController controller;
    private SmallVideoDetailControlView controlView;
    private SwipeBackLayout swipeBackLayout;
    public VideoPagerAdapter adapter;
    private SmallVideoActivityBinding binding;
    private Context context;
    public AppCompatActivity activity;
    /**
     * 初始位置（从上一级数据传入的index）
     */
    private int initialPosition;
    private FloatCommentViewModel floatViewModel;
    private PostCommentViewModel commentViewModel;
    private String contentId;
    private String replyTo;
    private String replyText;
    private int replyType = 1;
    private int replyPage = 1;
    public String sourceName;
    public String sourceId;

    /**
     * The context must be an AppCompatActivity, because it is cast to ViewModelStoreOwner,
     * LifecycleOwner, Activity and AppCompatActivity in different methods. pageChangeListener is
     * public and is not added here, so page selection only triggers playAt once the owner
     * registers it on the pager.
     */
    public SmallVideoPagerController(Context context, SmallVideoActivityBinding binding, int position, List list, String from) {
        this.context = context;
        this.binding = binding;
        this.initialPosition = position;
        // Keeps up to four pages on each side of the current one alive, so playAt can still find a
        // nearby page among the pager's children.
        binding.viewPager.setOffscreenPageLimit(4);
        initPlayer();
        floatViewModel = new ViewModelProvider((ViewModelStoreOwner) context, new ViewModelProvider.NewInstanceFactory()).get(
                com.obtavel.android.video.videoFloat.vm.VideoFloatViewModel.class);
        videoCacheProxy = VideoCacheProxy.getInstance(context);
        dataList = new ArrayList();
        if (list != null) {
            dataList.addAll(list);
        }
        adapter = new VideoPagerAdapter(dataList);
        binding.viewPager.setAdapter(adapter);
        // Only positions the pager; playback of this item starts later, through resumePlay using
        // initialPosition.
        binding.viewPager.setCurrentItem(position);
        EventBus.getDefault().register(this);
        binding.monitorLayout.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean isInput) {
                // Reacts only when the keyboard closes while the reply view still shows its input,
                // so the two stay in step.
                if (!isInput && binding.replyView.isInputShown()) {
                    // Posted with zero delay, so hideInput runs after this listener callback
                    // returns rather than inside it.
                    binding.monitorLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.replyView.hideInput();
                        }
                    }, 0);
                }

            }
        });
        binding.replyView.setReplyViewListener(new ReplyView2.ReplyViewListener() {
            @Override
            public void onLoginRequired() {
                LoginHelper.launchLogin((Activity) SmallVideoPagerController.this.context);
            }

            @Override
            public void onSend() {
                // Sending goes through showCommentInput, which hands this object to the comment
                // view model; the result comes back in onResult.
                showCommentInput();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onCancel() {

            }
        });
        // Cancels any pending reply whenever the float view model signals a close.
        floatViewModel.closeEvent.observe((LifecycleOwner) context, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                binding.replyView.cancelReply();
            }
        });
    }

    /**
     * Set once playAt has run for initialPosition, so a later resume on the same item can restart
     * the player instead of re-binding it.
     */
    boolean playedOnce = false;
    /**
     * Wall-clock time of the last start in playAt; reportPlayDuration subtracts it from the
     * current time.
     */
    private long playStartTime;
    private Dialog networkDialog;

    /**
     * The dialog cannot be cancelled, so the user must choose one of the two buttons. The mobile
     * button starts the player and stores today's day-of-year, which makes isNetCheckedToday true
     * and skips this dialog for the rest of the day. The wifi button closes the dialog and
     * finishes the activity.
     */
    private void showNetworkDialog(Context context) {
        TipNetworkTypeDialogBinding dialogBinding =
                TipNetworkTypeDialogBinding.inflate(LayoutInflater.from(context));
        dialogBinding.mobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null) {
                    videoView.start();
                    if (networkDialog.isShowing()) {
                        networkDialog.dismiss();
                    }
                }
                ConfigPrefs.putInt2("last_net_check_day", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            }
        });
        dialogBinding.wifiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                networkDialog.dismiss();
                ((Activity) SmallVideoPagerController.this.context).finish();
            }
        });
        networkDialog = new Dialog(context, R.style.dialogTheme);
        networkDialog.setContentView(dialogBinding.getRoot());
        networkDialog.setCancelable(false);
        networkDialog.show();
    }

    /**
     * Finds the pager child whose tag equals position, moves the shared VideoView into that page's
     * container and binds that page's control view to the controller. Any exception, for example a
     * size field that is not an integer, is caught and printed, and currentPosition then stays
     * unchanged.
     */
    @SuppressLint({"ClickableViewAccessibility", "CutPasteId"})
    private void playAt(int position) {
        try {
            if (!ActivityUtil.isNetworkAvailable(context)) {
                Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show();
            }
            // Only pages the pager has already created as children are searched; if none carries
            // the tag, nothing is played and currentPosition keeps its old value.
            int count = binding.viewPager.getChildCount();
            for (int i = 0; i < count; i++) {
                //viewPager的item
                View itemView = binding.viewPager.getChildAt(i);
                //tag 是 item 的 position
                Integer tag = (Integer) itemView.getTag();
                //实际数据
                if (tag == position) {
                    VideoDataModel dataModel = (VideoDataModel) dataList.get(position);
                    //释放播放器
                    videoView.release();
                    if (videoView == null)
                        return;
                    //移除之前的父view，以便重新添加
                    ViewParent parent = videoView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((FrameLayout) parent).removeView(videoView);
                    }
                    String videoUrl;
                    // The first URL field is used when it is non-empty, otherwise videoUrl; either
                    // one is routed through the cache proxy.
                    if (!TextUtils.isEmpty(dataModel.aiqiyiVideoUrl)) {
                        videoUrl = videoCacheProxy.getProxyUrl(dataModel.aiqiyiVideoUrl);
                    } else {
                        videoUrl = videoCacheProxy.getProxyUrl(dataModel.videoUrl);
                    }
                    videoView.setUrl(videoUrl);

                    //绑定控制视图
                    controlView = itemView.findViewById(R.id.small_control_view);
                    controlView.setSmallVideoViewModel(this);
                    // The listener feeds touches to the gesture detector (for onFling) and returns
                    // false, so the control view still gets the events.
                    controlView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            gestureDetector.onTouchEvent(event);
                            return false;
                        }
                    });
                    controller.addControlComponent((IControlComponent) itemView.findViewById(R.id.small_control_view), true);
                    FrameLayout videoContainerView = itemView.findViewById(R.id.fl_video_view_container);
                    //添加到FrameLayout容器中
                    videoContainerView.addView(videoView, 0);
                    // Playback starts at once when getNetworkType returns 1 or the prompt was
                    // already accepted today; otherwise the dialog decides.
                    if (NetworkUtil.getNetworkType(context) == 1 || isNetCheckedToday()
                    ) {
                        //开始播放
                        videoView.start();
                        playStartTime = System.currentTimeMillis();
                        NewsAccessor.postVideoPlayStatis(dataModel.id);
                    } else {
                        showNetworkDialog(context);
                    }
                    // Portrait videos (height greater than width) get scale type 5, the same as
                    // the default set in initPlayer; all others get 0. Both values are parsed from
                    // strings, so a non-numeric one lands in the catch block.
                    if (Integer.valueOf(dataModel.imgsrcHeight) > Integer.valueOf(dataModel.imgsrcWidth)) {
                        videoView.setScreenScaleType(5);
                    } else {
                        videoView.setScreenScaleType(0);
                    }
                    //记录正在播放的位置
                    currentPosition = position;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks scroll direction and page changes, passes them to the cache proxy and moves playback
     * to the newly selected page.
     */
    public ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        private boolean scrollLeft;
        private int dragStartPosition;
        private int previousPage;

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                // Remembers the page a drag began on; onPageScrolled compares against it to set
                // scrollLeft.
                dragStartPosition = binding.viewPager.getCurrentItem();
            }
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // The cache proxy is told about the playing item and the direction, both when idle
                // and while scrolling.
                videoCacheProxy.onScrollIdle(currentPosition, scrollLeft);
            } else {
                videoCacheProxy.onScrolling(currentPosition, scrollLeft);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // ViewPager reports the leftmost visible page. Starting a drag on page 3, moving back
            // reports 2, so scrollLeft becomes true. Moving forward keeps reporting 3 until page 4
            // is fully in place, so scrollLeft keeps its earlier value until then.
            if (position == dragStartPosition) {
                return;
            }
            if (position < dragStartPosition) {
                scrollLeft = true;
            } else {
                scrollLeft = false;
            }
        }

        @Override
        public void onPageSelected(int position) {
            // These reports and reportPlayDuration run before playAt, so they still refer to the
            // video that was playing before the swipe.
            if (previousPage > position) {
                reportVideoExit();
            } else {
                reportVideoEnter();
            }
            reportPlayDuration();
            super.onPageSelected(position);
            // Re-selecting the playing page neither rebinds the player nor updates previousPage.
            if (position == currentPosition) {
                return;
            }
            playAt(position);
            previousPage = position;
        }
    };

    /**
     * Like the other report methods, this reads the item at currentPosition and swallows any
     * failure, such as an empty list.
     */
    private void reportVideoExit() {
        try {
            ShortVideoActionTracker.reportSlideDown(((VideoDataModel) adapter.getData().get(currentPosition)).id, SmallVideoActivity.startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportVideoEnter() {
        try {
            ShortVideoActionTracker.reportSlideUp(((VideoDataModel) adapter.getData().get(currentPosition)).id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored default of 0 never matches, because Calendar.DAY_OF_YEAR starts at 1, so the
     * first run always needs the dialog or network type 1.
     */
    private boolean isNetCheckedToday() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == ConfigPrefs.getIntWithDefault("last_net_check_day", 0);
    }

    /**
     * Creates the single looping VideoView and its controller, shared by all pages. The gesture
     * detector uses this object as its listener, so onFling handles flings on the control view.
     */
    private void initPlayer() {
        videoView = new VideoView<>(context);
        videoView.setLooping(true);
        //设置视频比例：上下黑边或是裁剪小视频比例
        videoView.setScreenScaleType(5);

        //设置控制器SmallVideoController
        controller = new SmallVideoController(context);
        videoView.setVideoController(controller);
        gestureDetector = new GestureDetector(context, this);
    }

    /**
     * 刷新滑动返回状态
     */
    private void refreshSwipeState() {
        // Any set bit counts as an open panel. For example, with product and comment open (3),
        // closing the comment leaves 1, so swipe-back stays off and playback stays paused.
        if (displayFlags > 0) {
            if (swipeBackLayout != null)
                swipeBackLayout.setEnableGesture(false);
            if (videoView != null)
                videoView.pause();
            // pausePlaying also reports the play duration and saves currentPosition into
            // initialPosition, which resumePlay later returns to.
            pausePlaying();
        } else {
            // The swipe-back layout is attached to the activity lazily, only the first time no
            // panel is open, with a 40dp edge.
            if (swipeBackLayout == null) {
                MAppliction.getInstance().attachSwipeBack((Activity) context);
                swipeBackLayout = MAppliction.getInstance().getSwipeBackLayout();
                swipeBackLayout.setEdgeSize(DensityUtils.dpToPx(40));
            }
            if (swipeBackLayout != null)
                swipeBackLayout.setEnableGesture(true);
            if (videoView != null)
                videoView.resume();
            resumePlay();
        }
    }

    /**
     * 恢复播放
     */
    private void resumePlay() {
        // An initialPosition of -1 turns automatic resume off.
        if (initialPosition == -1) {
            return;
        }
        // Restarts the bound player only when it already played this same item; otherwise a full
        // playAt is needed.
        if (currentPosition == initialPosition && playedOnce) {
            videoView.start();
        } else {
            // Deferred to a later pass of the UI thread, because playAt only finds pages the pager
            // has already added as children.
            binding.viewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter.getCount() != 0) {
                        playAt(initialPosition);
                        playedOnce = true;
                    }
                }
            });
        }
        // Runs whenever the adapter is non-empty, on the item at currentPosition.
        if (adapter.getCount() != 0) {
            ((VideoDataModel) adapter.getData().get(currentPosition)).getVideoOperationInfo();
        }
    }

    /**
     * 弹出评论输入框
     */
    private void showCommentInput() {
        // The view model is created once and tied to the activity lifecycle. submitComment gets
        // this object as callback, so it can read getId, getCommentContent and getAuthorName.
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            ((AppCompatActivity) context).getLifecycle().addObserver(commentViewModel);
        }
        commentViewModel.submitComment(this);
    }

    //========================================Float===========================================

    /**
     * 创建浮窗
     *
     * @param activity
     * @param flag     浮窗类型
     */
    public void showFloat(AppCompatActivity activity, int flag, String llid, String title) {
        // An empty id opens nothing and leaves displayFlags and the swipe state unchanged.
        if (TextUtils.isEmpty(llid)) {
            return;
        }
        this.activity = activity;
        // Only FLAG_PRODUCT and FLAG_COMMENT are accepted here; comment detail is opened through
        // toCommentDetail instead.
        if (flag == FLAG_PRODUCT) {
            showProductFloat(llid, null);
            displayFlags = displayFlags | FLAG_PRODUCT;
        } else if (flag == FLAG_COMMENT) {
            showCommentFloat(activity, llid);
            displayFlags = displayFlags | FLAG_COMMENT;
        } else {
            Logger.logInfo("showFloatView", "showFloatView: 暂不支持的浮层");
        }
        refreshSwipeState();
    }

    public void showProductFloat(String llid, List<ProductInfo> items) {
        binding.productList.showProducts(context, llid, items);
    }

    public void showCommentFloat(AppCompatActivity activity, String llid) {
        binding.commentView.show(activity, llid);
    }

    //========================================Float===========================================
        /*
         *************************视频播放统计*****************************
         */

    public void reportPlayStart() {
        try {
            ShortVideoActionTracker.reportFastForward(((VideoDataModel) adapter.getData().get(currentPosition)).id, SmallVideoActivity.startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportPlayPause() {
        try {
            ShortVideoActionTracker.reportPlayingPause(((VideoDataModel) adapter.getData().get(currentPosition)).id, SmallVideoActivity.startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportPlayComplete() {
        try {
            ShortVideoActionTracker.reportContinuePlay(((VideoDataModel) adapter.getData().get(currentPosition)).id, SmallVideoActivity.startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A zero duration means nothing is loaded, so no report is sent. Example: started at 10,000 ms
     * and reported at 25,000 ms gives a playTime of 15,000 ms, sent along with the player's
     * duration.
     */
    public void reportPlayDuration() {
        try {
            double duration = videoView.getDuration();
            if (duration == 0) {
                return;
            }
            long playTime = System.currentTimeMillis() - playStartTime;

            ShortVideoActionTracker.reportExitPlaying(((VideoDataModel) adapter.getData().get(currentPosition)).id, SmallVideoActivity.startTime, duration, playTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeCommentFloat() {
        binding.commentView.close();
    }

    public void closeCommentDetail() {
        binding.commentDetail.close();
    }

    @Override
    public String getCommentContent() {
        return binding.replyView.getEditContent();
    }

    @Override
    public void setContent(String content) {
        ToastUtils.showLongToastText(context, content);
    }

    @Override
    public String getAuthorName() {
        return replyTo;
    }

    /**
     * Clears only the bits carried in the event: with displayFlags 6 and a value of 2, the result
     * is 4. Any open reply is also cancelled and the keyboard hidden before the swipe and play
     * state is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floatClose(IntHolder flag) {
        displayFlags = displayFlags & ~flag.getValue();
        // 关闭评论时取消输入
        binding.replyView.cancelReply();
        KeyboardUtils.hideSoftInput(binding.replyView.getContext(), binding.replyView);

        refreshSwipeState();
    }

    /**
     * Unlike showFloat, the event's own product list is passed in, so the product view gets items
     * instead of null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floatProductList(ProductGroup event) {
        showProductFloat(event.getName(), event.getItems());
        displayFlags = displayFlags | FLAG_PRODUCT;
        refreshSwipeState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floatVideoComment(TagLabel event) {
        showFloat((AppCompatActivity) context, FLAG_COMMENT, event.getLabel(), null);
    }

    @Override
    public String getId() {
        return contentId;
    }

    @Override
    public void onResult(boolean b, String msg, String id) {
        binding.replyView.dismissPostDialog();
        binding.replyView.setReplying(false);
        setContent(msg);
        CommentInfo info = new CommentInfo(id, replyTo, b, replyType, replyPage, replyText, sourceId, sourceName);
        floatViewModel.commentInfo.setValue(info);
        Map params = CommentEvents.buildCommentParams("短视频详情", "短视频详情", contentId, TextUtils.isEmpty(
                replyTo) ? "对内容评论" : "回复他人评论", b, msg);
        // After a success the target is reset to a top-level comment (type 1, page 1, no author)
        // and the input is cleared. After a failure the target and the text are kept for a retry.
        if (b) {
            contentId = null;
            replyTo = null;
            replyType = 1;
            replyPage = 1;
            replyText = "";
            binding.replyView.setText("");
            binding.replyView.cancelReply();
        }
        CommentEvents.reportComment(activity, params);
    }

    /**
     * Only the back icon is handled; any other view id is ignored.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            ((Activity) v.getContext()).finish();
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread. A like value of 1 stops here,
     * so a double tap never sends a like twice.
     */
    @Subscribe
    public void onDoubleClicked(DoubleTapEvent event) {
        VideoDataModel videoDataModel = (VideoDataModel) adapter.getData().get(currentPosition);
        if (videoDataModel.hasLike.get() == 1) {
            return;
        }
        videoDataModel.postLike();
        ShortVideoActionTracker.reportLikeDoubleClick(videoDataModel.id, SmallVideoActivity.startTime);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only fast leftward flings (below -1500 pixels per second on x) act. When
        // SmallVideoActivity.lastUrl equals the current authorId, the activity finishes instead of
        // opening that author's page again.
        if (velocityX < -1500) {
            if (SmallVideoActivity.lastUrl != null && SmallVideoActivity.lastUrl.equals(((VideoDataModel) adapter.getData().get(currentPosition)).authorId)) {
                ((Activity) context).finish();
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            PersonalMainHomeActivity.launch(context, ((VideoDataModel) adapter.getData().get(currentPosition)).authorId);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    public boolean isCommentShown() {
        return binding.replyView.isShown();
    }

    public boolean hasFlag(int flag) {
        return (flag & displayFlags) != 0;
    }

    /**
     * Stores the reply target from the event; the send flow and the LookAroundFloatCallback
     * getters then read these fields. Users who are not logged in are sent to login and nothing is
     * stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replayInfo(CommentPanelEvent event) {
        if (LoginHelper.isLoggedIn()) {
            contentId = event.getContentId();
            replyTo = event.getReplyTo();
            replyText = event.getReplyText();
            replyType = event.getReplyType();
            replyPage = event.getReplyPage();
            sourceId = event.getSourceId();
            sourceName = event.getSourceName();
            binding.replyView.showInputWithHint(event.getHint());
        } else {
            LoginHelper.navigateToLogin();
        }
    }

    /**
     * Undoes the EventBus registration made in the constructor; without this call the subscribers
     * stay registered.
     */
    public void release() {
        videoCacheProxy.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismisses the innermost layer first: reply input, then comment detail, comment list,
     * products. It returns true when it handled the back press. The close calls do not change
     * displayFlags here; only floatClose clears bits in this class.
     */
    public boolean onBackPressed() {
        if (isCommentShown()) {
            binding.replyView.cancelReply();
            KeyboardUtils.hideSoftInput(binding.replyView.getContext(), binding.replyView);
            return true;
        }
        if (hasFlag(FLAG_COMMENT_DETAIL)) {
            closeCommentDetail();
            return true;
        } else if (hasFlag(FLAG_COMMENT)) {
            closeCommentFloat();
            return true;
        } else if (hasFlag(FLAG_PRODUCT)) {
            closeProductFloat();
            return true;
        }
        return false;
    }

    /**
     * The detail goes into the view model before the view is shown, so the panel can read it when
     * it opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toCommentDetail(FloatCommentDetail event) {
        floatViewModel.commentDetail.setValue(event);
        displayFlags = displayFlags | FLAG_COMMENT_DETAIL;
        binding.commentDetail.show((AppCompatActivity) context);
    }

    /**
     * Saves the playing position as the resume target. The player is released only when
     * getCurrentPlayState returns 1, so in other states it is left as it is.
     */
    public void pausePlaying() {
        reportPlayDuration();
        initialPosition = currentPosition;
        if (videoView.getCurrentPlayState() == 1) {
            //释放播放器
            videoView.release();
        }
    }

    public void onResume() {
        refreshSwipeState();
    }

    /**
     * Same as pausePlaying but without a duration report, for activity pause.
     */
    public void onPause() {
        initialPosition = currentPosition;
        if (videoView.getCurrentPlayState() == 1) {
            //释放播放器
            videoView.release();
        }
    }

    public void closeProductFloat() {
        binding.productList.close();
    }

}
