/*
 * Shows a sliding panel that lists channels loaded from ChannelStore, with a catch-all entry in
 * front and an arrow on the row whose name matches the channel passed in the intent. onCreate
 * loads the data, looks up the views, wires the listeners and slides the panel in; the
 * ChannelAdapter is attached only when that slide-in ends. A row click records the selection,
 * reports it to the static OnChannelPickedListener and closes the screen. finish nulls that
 * listener, so callers set it again before each launch.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.obtavel.android.module.data.local.ChannelStore;
import com.obtavel.android.renew.news.model.ChannelModel;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

public class PriceChoiceChannelActivity extends ZHActivity implements
        View.OnClickListener {

    /**
     * Intent extra holding the previously chosen ChannelModel; only its name is used, to decide
     * which row shows the arrow.
     */
    public static final String EXTRA_LAST_CHOICE_CHANNEL = "key_last_choice_channel";

    private View bottomView;
    private View leftLayout;
    private SlidingLayer slidingLayer;
    private PriceView priceView;

    private int childWidth;

    /**
     * Length in milliseconds of each enter and exit animation, shared so the slide and the fade
     * end together.
     */
    private final int ANIM_DURATION = 400;
    private final int MARGIN_DP = 100;
    private final int MOVE_VALUE = 1;
    /**
     * Guards exitAnimation so the exit animations start only once.
     */
    private boolean exitStarted;

    /**
     * The loaded list with the catch-all entry at index 0; adapter positions index straight into
     * it, since no header views are added here.
     */
    private ArrayList<ChannelModel> channels;
    private ListView channelList;
    private DataStatusView progressView;

    /**
     * The row whose name equals this one's name gets the arrow; it is updated on each row click
     * before the screen closes.
     */
    private ChannelModel selectedChannel;

    /**
     * Static so it can be set before launch; finish resets it to null.
     */
    private static OnChannelPickedListener channelListener;
    View subLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_choice_channel);
        // readIntentData must run before initView, which passes the computed childWidth to the
        // sliding layer.
        readIntentData();
        initView();
        bindListeners();
        playEnterAnimation();
    }

    private void readIntentData() {
        // Panel width is the screen width in pixels minus MARGIN_DP converted to pixels.
        childWidth = getResources().getDisplayMetrics().widthPixels
                - DensityUtil.dpToPx((float) MARGIN_DP);
        channels = ChannelStore.loadChannels(this);
        ChannelModel allChannel = new ChannelModel();
        allChannel.setName("全部产品");
        // The catch-all entry has only its name set and sits at index 0, ahead of the stored
        // channels.
        channels.add(0, allChannel);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_LAST_CHOICE_CHANNEL)) {
            // The cast assumes the extra is a ChannelModel; without the extra, selectedChannel
            // stays null and no row shows the arrow.
            selectedChannel = (ChannelModel) intent
                    .getSerializableExtra(EXTRA_LAST_CHOICE_CHANNEL);
        }
    }

    private void bindListeners() {
        leftLayout.setOnClickListener(this);
        subLayout.setOnClickListener(this);
        progressView.setOnClickListener(this);
        // Closing from the sliding layer goes through this class's finish, so the static listener
        // is cleared.
        slidingLayer.setOnInteractListener(new SlidingLayer.OnInteractListener() {

            @Override
            public void finish() {
                PriceChoiceChannelActivity.this.finish();
            }
        });
    }

    /**
     * Fades the backdrop in and slides the panel in from the right; the channel list is filled
     * only when the slide ends.
     */
    private void playEnterAnimation() {
        Animation alphaAnim = AnimationUtils.loadAnimation(this,
                R.anim.renew_int_alpha);
        alphaAnim.setDuration(ANIM_DURATION);

        Animation translateAnim = AnimationUtils.loadAnimation(this,
                R.anim.renew_in_from_right);
        translateAnim.setDuration(ANIM_DURATION);
        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setupAdapter();
            }
        });

        bottomView.startAnimation(alphaAnim);
        slidingLayer.startAnimation(translateAnim);
    }

    @Override
    protected void enterAnimation() {
        try {
            overridePendingTransition(0, 0);
        } catch (Exception e2) {
        }
    }

    @Override
    protected boolean exitAnimation() {
        if (!exitStarted) {
            exitStarted = true;
            playExitSlide();
            fadeOut(ANIM_DURATION);
        }
        return true;
    }

    private void playExitSlide() {
        Animation translateAnim = AnimationUtils.loadAnimation(this,
                R.anim.renew_out_to_right);
        // Keeps the panel off-screen after the slide ends, rather than jumping back before the
        // activity closes.
        translateAnim.setFillAfter(true);
        translateAnim.setDuration(ANIM_DURATION);
        slidingLayer.startAnimation(translateAnim);
    }

    /**
     * Fades the backdrop out over the given number of milliseconds, then finishes the activity.
     */
    void fadeOut(int duration) {
        Animation alphaAnim = AnimationUtils.loadAnimation(this,
                R.anim.renew_out_alpha);
        alphaAnim.setDuration(duration);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }
        });
        bottomView.startAnimation(alphaAnim);
    }

    private void initView() {
        bottomView = findViewById(R.id.bottom_view);
        leftLayout = findViewById(R.id.left_layout);
        slidingLayer = findViewById(R.id.slidinglayer);
        priceView = findViewById(R.id.priceview);
        subLayout = findViewById(R.id.sub_layout);
        progressView = findViewById(R.id.progress);
        channelList = findViewById(R.id.list_class);
        slidingLayer.setChildWidth(childWidth);
        slidingLayer.setMoveValue(MOVE_VALUE);
        slidingLayer.setView(priceView);
        slidingLayer.setSlidingEnabled(true);
    }

    /**
     * Runs once the slide-in animation ends, so the rows appear after the panel is in place.
     */
    void setupAdapter() {
        ChannelAdapter adapter = new ChannelAdapter();
        channelList.setAdapter(adapter);
    }

    /**
     * Static setter: the listener applies to whichever instance is open and is cleared when that
     * instance finishes.
     */
    public static void setChannelListener(OnChannelPickedListener listener) {
        channelListener = listener;
    }

    public interface OnChannelPickedListener {
        void onChannelPicked(ChannelModel selectedChannel);
    }

    /**
     * Adapter over the outer channels list. It reads selectedChannel to place the arrow and writes
     * it on click, so the adapter and the activity share that state.
     */
    class ChannelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, so the ListView shows no rows.
            if (null == channels || channels.isEmpty()) {
                return 0;
            }
            return channels.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Inflates a row and caches its two views in a ViewHolder tag only when no recycled
            // view is given; recycled rows reuse the cached views.
            if (convertView == null) {
                view = getLayoutInflater().inflate(
                        R.layout.choice_channel_item, parent, false);
                holder = new ViewHolder();
                holder.nameView = (TextView) view
                        .findViewById(R.id.channel_name);
                holder.arrowView = (ImageView) view
                        .findViewById(R.id.channel_arrow);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            ChannelModel model = channels.get(position);

            holder.nameView.setText(model.getName());
            // The arrow shows only when there is a selection with a non-empty name that equals
            // this row's name. Matching is by name, so two channels with the same name would both
            // show it.
            if (selectedChannel != null
                    && !TextUtils.isEmpty(selectedChannel.getName())
                    && model.getName().equals(selectedChannel.getName())) {
                holder.arrowView.setVisibility(View.VISIBLE);
            } else {
                holder.arrowView.setVisibility(View.GONE);
            }

            // Rebinds the click listener on every call because a recycled row may now show a
            // different position.
            bindClickListener(view, position);
            return view;
        }

        class ViewHolder {
            TextView nameView;
            ImageView arrowView;
        }

        private void bindClickListener(View view, final int position) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the row first, then reports it and closes.
                    selectPosition(position);
                    notifyChannelPicked(position);
                }
            });
        }

        /**
         * Stores the clicked channel as the selection and redraws, so that its arrow appears.
         */
        final void selectPosition(int position) {
            selectedChannel = channels.get(position);
            notifyDataSetChanged();
        }

        /**
         * Reports the channel only when a listener is set, then always closes the screen through
         * finish, which skips the exit animation.
         */
        final void notifyChannelPicked(int position) {
            if (channelListener != null) {
                ChannelModel channel = channels.get(position);
                channelListener.onChannelPicked(channel);
            }
            finish();
        }

    }

    @Override
    public void finish() {
        // Clears the static listener so the next launch starts with none.
        if (channelListener != null)
            channelListener = null;
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back-arrow layout closes the screen; the other registered views do nothing
        // here.
        switch (v.getId()) {
            case R.id.left_layout:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the loading state and shows the status view only when it isn't already visible.
     */
    final void showLoading() {
        if (progressView.getVisibility() != View.VISIBLE) {
            progressView.setStatus(DataStatusView.Status.LOADING);
            progressView.setVisibility(View.VISIBLE);
        }
    }

    final void hideLoading() {
        if (progressView.getVisibility() != View.GONE) {
            progressView.setVisibility(View.GONE);
        }
    }

}
