/*
 * Shows a list of channels passed in through the launching Intent, inside a sliding panel that
 * slides in from the right over a fading backdrop. The list is filled only after the slide-in
 * ends, and a loading view covers the wait. Tapping a row moves the arrow marker to that row,
 * reports the choice to a static listener and finishes. Back-style exits slide the panel out and
 * fade the backdrop. Closing the panel by sliding only fades the backdrop before finishing.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.PriceView;
import com.obtavel.android.checkprice.ui.SlidingLayer;
import com.obtavel.android.renew.news.model.KeywordGroup;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

/**
 * @desc Activity描述：    频道选择界面
 */

public class ChoiceChannelActivity extends ZHActivity implements View.OnClickListener {

    /**
     * Used for the slide-in, the fade-in, the slide-out and the exit fade. MOVE_OUT_DURATION is
     * the shorter fade used after the panel was slid closed.
     */
    private final int ANIM_DURATION = 400;
    private final int MOVE_OUT_DURATION = 100;

    private ArrayList<KeywordGroup> channels;

    private SlidingLayer slidingLayer;
    private DataStatusView progressView;
    private PriceView priceView;

    private View bottomView;
    private View leftLayout;
    private View subLayout;

    private ListView channelListView;
    /**
     * Set once in startExit and never reset, so repeated exit requests do not restart the exit
     * animations.
     */
    private boolean exiting;//正在退出
    /**
     * Filled in readIntent as screen width minus 100 dp, then handed to the sliding layer in
     * initViews.
     */
    private int childWidth;

    /**
     * The extra must hold a serializable ArrayList of KeywordGroup.
     */
    public static final String KEY_DATAS = "key_datas";
    public static final String KEY_LAST_CHOICE_POSITION = "key_last_choice_channel_postion";
    /**
     * Stays 0 when the extra is absent, so the first row gets the arrow.
     */
    private int lastChoicePosition;//上次点击的位置

    public interface ChannelSelectListener {
        void onChannelSelected(KeywordGroup entity, int position);
    }

    /**
     * Static, so the caller sets it through setCallback before starting this screen; finish clears
     * it, so each launch needs it set again.
     */
    private static ChannelSelectListener callback;

    private final int moveValue = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_channel);

        // readIntent must run before initViews because initViews passes childWidth to the sliding
        // layer, and animateIn needs the views found by initViews.
        readIntent();
        initViews();
        bindListeners();
        animateIn();
    }

    @Override
    protected void enterAnimation() {
        try {
            // Turns off the window transition so that only the view animations in animateIn are
            // seen; any exception here is ignored.
            overridePendingTransition(0, 0);
        } catch (Exception e) {

        }
    }

    @Override
    protected boolean exitAnimation() {
        // Returns true in every case, and starts the exit animations at most once.
        return startExit();
    }

    @Override
    public void finish() {
        // Dropping the listener here runs after selectChannel has already called it.
        if (callback != null) callback = null;
        super.finish();
    }

    private void readIntent() {
        //屏幕宽度减去偏差值
        childWidth = getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(100.0F);
        Intent intent = getIntent();
        // Without this extra, channels stays null and the adapter reports zero rows.
        if (intent.hasExtra(KEY_DATAS)) {
            channels = (ArrayList<KeywordGroup>) intent.getSerializableExtra(KEY_DATAS);
        }
        if (intent.hasExtra(KEY_LAST_CHOICE_POSITION)) {
            lastChoicePosition = intent.getIntExtra(KEY_LAST_CHOICE_POSITION, 0);
        }
    }

    private void initViews() {
        bottomView = findViewById(R.id.bottom_view);
        leftLayout = findViewById(R.id.left_layout);

        slidingLayer = findViewById(R.id.slidinglayer);
        priceView = findViewById(R.id.priceview);
        subLayout = findViewById(R.id.sub_layout);
        progressView = findViewById(R.id.progress);
        channelListView = findViewById(R.id.list_class);
        // The layer gets the computed width and hosts priceView, and sliding is enabled.
        slidingLayer.setChildWidth(childWidth);
        slidingLayer.setMoveValue(moveValue);
        slidingLayer.setView(priceView);
        slidingLayer.setSlidingEnabled(true);

    }

    private void bindListeners() {
        // Taps on sub_layout and the progress view also reach onClick, which acts only on
        // left_layout.
        leftLayout.setOnClickListener(ChoiceChannelActivity.this);
        subLayout.setOnClickListener(ChoiceChannelActivity.this);
        progressView.setOnClickListener(ChoiceChannelActivity.this);
        slidingLayer.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpened() {
            }

            @Override
            public void onOpen() {
            }

            @Override
            public void onClosed() {
                // Closing by sliding skips slideOutToRight and only fades the backdrop over 100 ms
                // before finishing.
                animateOut(MOVE_OUT_DURATION);
            }

            @Override
            public void onClose() {
            }
        });
    }

    private void loadData() {
        // Built only when the slide-in ends, so rows are not laid out while the panel is moving.
        ChannelAdapter adapter = new ChannelAdapter();
        channelListView.setAdapter(adapter);
    }

    private void animateIn() {
        Animation mAnimAlphaIn = AnimationUtils.loadAnimation(this, R.anim.renew_int_alpha);
        mAnimAlphaIn.setDuration(ANIM_DURATION);

        Animation mAnimTrans = AnimationUtils.loadAnimation(this, R.anim.renew_in_from_right);
        mAnimTrans.setDuration(ANIM_DURATION);

        // The loading view shows when the slide starts. When the slide ends, the content is
        // revealed, the loading view is hidden and the list is filled.
        mAnimTrans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                showLoading();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                subLayout.setVisibility(View.VISIBLE);
                hideLoading();
                loadData();
            }
        });

        // The backdrop fade and the panel slide run together, both for 400 ms.
        bottomView.startAnimation(mAnimAlphaIn);
        slidingLayer.startAnimation(mAnimTrans);
    }

    private void animateOut(int duration) {
        Animation mAnimAlphaIn = AnimationUtils.loadAnimation(this, R.anim.renew_out_alpha);
        mAnimAlphaIn.setDuration(duration);

        mAnimAlphaIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //back activity
                superFinish();
                // The window's own exit transition is set after finishing so that it uses a fade.
                overridePendingTransition(0, R.anim.renew_out_alpha_10);
            }
        });

        bottomView.startAnimation(mAnimAlphaIn);
    }

    /*去掉进度条*/
    private void hideLoading() {
        // The check avoids setting a visibility the view already has.
        if (progressView.getVisibility() != View.GONE) {
            progressView.setVisibility(View.GONE);
        }
    }

    /*显示进度条*/
    private void showLoading() {
        if (progressView.getVisibility() != View.VISIBLE) {
            // The status is set before the view becomes visible, so it first appears in the
            // loading state.
            progressView.setStatus(DataStatusView.Status.LOADING);
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /*设置状态条颜色*/
    private void applyStatusBarColor() {
        mTintManager.n(R.color.status_home_blue_bar_bg);
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.status_home_blue_bar_bg));
        }
    }

    /*设置回调*/
    public static void setCallback(ChannelSelectListener callback) {
        // Replaces any listener set earlier.
        ChoiceChannelActivity.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Only left_layout closes the screen.
        if (v.getId() == R.id.left_layout) {
            finish();
        }
    }

    private boolean startExit() {
        // The first call starts the panel slide-out and the backdrop fade together. Later calls
        // only return true.
        if (!exiting) {
            exiting = true;
            slideOutToRight();
            animateOut(ANIM_DURATION);

        }
        return true;
    }

    /*滑出到右侧的动画*/
    private void slideOutToRight() {
        Animation mSlideOutToRight = AnimationUtils.loadAnimation(this, R.anim.renew_out_to_right);
        // fillAfter keeps the panel at its off-screen end position rather than snapping back while
        // the activity closes.
        mSlideOutToRight.setFillAfter(true);
        mSlideOutToRight.setDuration(ANIM_DURATION);
        slidingLayer.startAnimation(mSlideOutToRight);
    }

    private class ChannelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Guards the case where the Intent carried no channel list.
            if (channels == null || channels.isEmpty()) return 0;
            return channels.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Row views are recycled. The ViewHolder stored in the tag saves repeated findViewById
            // lookups.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.choice_channel_item, parent, false);
                holder = new ViewHolder();
                holder.nameView = convertView.findViewById(R.id.channel_name);
                holder.arrowView = convertView.findViewById(R.id.channel_arrow);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            KeywordGroup entity = channels.get(position);
            holder.nameView.setText(entity.getGroupName());
            // Both branches are needed because a recycled row may still show the arrow from
            // another position.
            if (position == lastChoicePosition) {
                holder.arrowView.setVisibility(View.VISIBLE);
            } else {
                holder.arrowView.setVisibility(View.GONE);
            }
            // The listener is rebound on every call, because a recycled row now stands for a new
            // position.
            bindClickListener(convertView, position);
            return convertView;
        }

        private void bindClickListener(View convertView, final int position) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow is moved before selectChannel, because selectChannel finishes the
                    // screen.
                    updateArrowVisibility(position);
                    selectChannel(position);
                }
            });
        }

        private void updateArrowVisibility(int position) {
            // Only on-screen rows have child views, indexed from the first visible position. For
            // example, with first visible 5 and lastChoicePosition 7, the old row is child 2.
            int firstVisiblePosition = channelListView.getFirstVisiblePosition();
            int lastVisiblePosition = channelListView.getLastVisiblePosition();
            if (lastChoicePosition >= firstVisiblePosition && lastChoicePosition <= lastVisiblePosition) {
                View oldHolderView = channelListView.getChildAt(lastChoicePosition - firstVisiblePosition);
                ViewHolder oldHolder = (ViewHolder) oldHolderView.getTag();
                oldHolder.arrowView.setVisibility(View.GONE);
            }
            if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
                View view = channelListView.getChildAt(position - firstVisiblePosition);
                ViewHolder holder = (ViewHolder) view.getTag();
                holder.arrowView.setVisibility(View.VISIBLE);
            }
        }

        private class ViewHolder {
            TextView nameView;
            ImageView arrowView;
        }

        private void selectChannel(int position) {
            // The chosen entity and its position go to the listener if one is set. The screen
            // finishes either way.
            if (callback != null) {
                KeywordGroup entity = channels.get(position);
                callback.onChannelSelected(entity, position);
            }
            finish();
        }
    }
}
