/*
 * Hosts the interest picker. It loads keyword groups, lays them out two per row in
 * InterestSelectTagView rows, and turns the running selected count posted by those rows into the
 * done button's highlight. The view subscribes to the default EventBus while attached; on detach
 * it disposes both loads and releases InterestSelectionManager. On first show, skip stores the
 * first few loaded channels as the selection. Done requires at least minSelectCount choices and
 * stores the manager's selection, with every unselected loaded channel stored as other. A
 * completed action then hands the clicked view to the ActClickListener, or posts a Spacer if none
 * is set.
 */
package com.obtavel.android.renew.news.ui.channel.select.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.KeywordGroup;
import com.obtavel.android.renew.news.ui.interest.selection.ChannelPreferences;
import com.obtavel.android.renew.news.ui.interest.selection.InterestChannelCache;
import com.obtavel.android.renew.news.ui.interest.selection.InterestSelectionManager;
import com.obtavel.android.renew.news.ui.interest.selection.InterestSelectionManager.InterestChannel;
import com.obtavel.android.renew.news.ui.interest.selection.InterestSelectionRepo;
import com.obtavel.android.renew.news.ui.cover.model.Spacer;
import com.obtavel.android.renew.news.ui.cover.model.ValueHolder;
import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.ui.view.ExpandRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述:频道管理标签选择View
 */
public class InterestSelectView extends RelativeLayout implements View.OnClickListener {
    private ExpandRecyclerView tagsView;
    private View skipView;
    private View bottomView;
    private ActClickListener actListener;
    private Disposable loadSubscription;
    private Disposable channelsSubscription;
    /**
     * Shared by the done button's highlight and the canFinish check, so both use the same
     * threshold.
     */
    private final int minSelectCount = 2;
    /**
     * Every group of the latest load as an id and name channel; done subtracts the selection from
     * it to get the other channels.
     */
    private List<InterestChannel> allChannels = new ArrayList<>();
    /**
     * The leading channels of the latest load, at most three, which skip stores as the selection.
     */
    private List<InterestChannel> topChannels = new ArrayList<>();
    //暂存兴趣里除去初始值的兴趣
    private List<InterestChannel> otherChannels = new ArrayList<>();

    public InterestSelectView(Context context) {
        super(context);
        initialize();
    }

    public InterestSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public InterestSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @RequiresApi(api = 21)
    public InterestSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    public void setActClickListener(ActClickListener listener) {
        this.actListener = listener;
    }

    /**
     * Without a listener, the action is announced as a Spacer on the default EventBus instead.
     */
    private void notifyActClick(View view) {
        if (actListener != null) {
            actListener.onActionClick(view);
        } else {
            EventBus.getDefault().post(new Spacer());
        }
    }

    private void initialize() {
        initData();
        initViews();
        bindClicks();
    }


    private void initData() {
    }

    /**
     * 得到未选择的频道
     */
    private List<InterestChannel> getUnSelectChannels() {
        // Works on a copy, so allChannels itself is not changed. removeAll matches by
        // InterestChannel equals and drops every matching entry; with no selection, all loaded
        // channels are returned.
        List<InterestChannel> unSelect = new ArrayList<>();
        for (InterestChannel channel : allChannels) {
            unSelect.add(channel);
        }
        List<InterestChannel> selected = InterestSelectionManager.getInstance().getSelectedChannels();
        if (selected != null) {
            unSelect.removeAll(selected);
        }
        return unSelect;
    }

    private void initViews() {
        inflate(getContext(), R.layout.renew_interest_channel_layout, this);
        skipView = findViewById(R.id.use_skip);
        tagsView = findViewById(R.id.use_tags);
        bottomView = findViewById(R.id.use_bottom_layout);
        tagsView.setLayoutManager(new ExpandRecyclerView.ExpandLinearLayoutManager(getContext()));
        tagsView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Two checks must both pass: the button's highlight, which follows the last posted count, and
     * the manager's live count, which must reach minSelectCount.
     */
    private boolean canFinish() {
        return bottomView.isSelected() && InterestSelectionManager.getInstance().getSelectedCount() >= minSelectCount;
    }

    /**
     * Packs groups two per row, so the row count is the ceiling of half the size. For example, 5
     * groups give 5 / 2 + 5 % 2 = 3 rows. Row 2 binds group 4 with a null partner because index 5
     * is past the end.
     */
    private static class TagRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private WeakReference<InterestSelectView> viewRef;
        private List<KeywordGroup> tags;

        public TagRowAdapter(InterestSelectView selectView, List<KeywordGroup> tagList) {
            viewRef = new WeakReference<>(selectView);
            tags = tagList;
        }

        @Override
        public int getItemCount() {
            if (tags == null || tags.isEmpty()) {
                return 0;
            }
            int dataSize = tags.size();
            return (dataSize / 2 + dataSize % 2);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TagRowViewHolder tagRowViewHolder = (TagRowViewHolder) holder;
            int leftFirst = position * 2;
            int rightSecond = leftFirst + 1;
            KeywordGroup tag1Data = tags.get(leftFirst);
            KeywordGroup tag2Data = null;
            if (rightSecond < tags.size()) {
                tag2Data = tags.get(rightSecond);
            }
            tagRowViewHolder.tagView.setTags(tag1Data, tag2Data);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder wraps a new tag row; RecyclerView reuses these holders, so setTags runs
            // again for each newly bound pair.
            final InterestSelectTagView tagView = new InterestSelectTagView(parent.getContext());
            return new TagRowViewHolder(tagView);
        }

        private static class TagRowViewHolder extends RecyclerView.ViewHolder {
            private InterestSelectTagView tagView;

            public TagRowViewHolder(View itemView) {
                super(itemView);
                tagView = (InterestSelectTagView) itemView;
            }
        }
    }

    /**
     * Reverses onAttachedToWindow and stops both loads. Disposing and nulling the subscriptions
     * keeps a late result from rebinding tagsView after detach.
     */
    private void release() {
        InterestSelectionManager.getInstance().release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        actListener = null;
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
            loadSubscription = null;
        }
        if (channelsSubscription != null && !channelsSubscription.isDisposed()) {
            channelsSubscription.dispose();
            channelsSubscription = null;
        }
    }

    /**
     * Clears before refilling, so a second load replaces the channels instead of appending; a null
     * or empty result leaves the previous channels in place.
     */
    private void fillAllChannels(List<KeywordGroup> groups) {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        if (allChannels != null) {
            allChannels.clear();
            for (int i = 0; i < groups.size(); i++) {
                KeywordGroup group = groups.get(i);
                InterestChannel interestChannel = new InterestChannel(group.getGroupId(), group.getGroupName());
                allChannels.add(interestChannel);
            }
        }
    }

    private void saveChannels(List<KeywordGroup> groups) {
        if (groups != null && !groups.isEmpty()) {
            for (KeywordGroup group : groups) {
                InterestSelectionManager.getInstance().addCustomTags(group.getKeywords());
            }
        }
    }

    private void splitChannels(List<KeywordGroup> groups) {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        if (topChannels != null && otherChannels != null) {
            topChannels.clear();
            otherChannels.clear();
            // The top list takes indices 0 through maxDefault, shrinking to size minus one for
            // short lists. For 5 groups, top gets 0 to 2 and other gets 3 and 4. For 2 groups,
            // maxDefault becomes 1, top gets both and other stays empty.
            int maxDefault = 2;
            if (groups.size() < maxDefault + 1) {
                maxDefault = groups.size() - 1;
            }
            //初始值
            for (int i = 0; i <= maxDefault; i++) {
                KeywordGroup group = groups.get(i);
                InterestChannel channel = new InterestChannel(group.getGroupId(), group.getGroupName());
                topChannels.add(channel);
            }
            //暂存兴趣里除去初始值的兴趣
            for (int i = maxDefault + 1; i < groups.size(); i++) {
                KeywordGroup group = groups.get(i);
                InterestChannel channel = new InterestChannel(group.getGroupId(), group.getGroupName());
                otherChannels.add(channel);
            }
        }
    }

    /**
     * Clears only the first-show flag, and only when it is set.
     */
    private void markFirstShowDone() {
        if (ChannelPreferences.getFlag(ChannelPreferences.PrefKey.KEY_FIRST_SHOW)) {
            ChannelPreferences.clearFlag(ChannelPreferences.PrefKey.KEY_FIRST_SHOW);
        }
    }

    /**
     * 清除标志位
     */
    private void clearFlags() {
        // Unlike markFirstShowDone, this also clears the save-other flag, and it clears both
        // without checking them first.
        ChannelPreferences.clearFlag(ChannelPreferences.PrefKey.KEY_FIRST_SHOW);
        ChannelPreferences.clearFlag(ChannelPreferences.PrefKey.KEY_SAVE_OTHER);
    }

    /**
     * Touches the button only when the count crosses the threshold: a count going from 1 to 2
     * turns it on, and from 2 to 1 turns it off.
     */
    private void updateBottomSelected(int count) {
        boolean canSelect = count >= minSelectCount;
        if (canSelect != bottomView.isSelected()) {
            bottomView.setSelected(canSelect);
        }
    }

    private void bindClicks() {
        skipView.setOnClickListener(this);
        bottomView.setOnClickListener(this);
    }

    /**
     * Starts two loads whose successes are handled the same way. Each success replaces the adapter
     * and rebuilds both channel lists, so whichever result arrives last decides what is shown and
     * what skip or done stores.
     */
    public void getTags() {
        channelsSubscription = InterestSelectionRepo.loadInterestChannels().subscribe(new Consumer<List<KeywordGroup>>() {
            @Override
            public void accept(List<KeywordGroup> keywordGroups) throws Exception {
                setTagAdapter(keywordGroups);
                fillAllChannels(keywordGroups);
                splitChannels(keywordGroups);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
		loadSubscription = InterestSelectionRepo.fetchInterestSelection().subscribe(new Consumer<List<KeywordGroup>>() {
			@Override
			public void accept(List<KeywordGroup> keywordGroups) throws Exception {
				setTagAdapter(keywordGroups);
				fillAllChannels(keywordGroups);
				splitChannels(keywordGroups);
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				onTagsLoadFailed();
			}
		});
	}

    private void onTagsLoadFailed() {
    }

    private void setTagAdapter(List<KeywordGroup> tags) {
        tagsView.setAdapter(new TagRowAdapter(this, tags));
    }

    /**
     * The manager is registered on every attach, matching its release on detach. The isRegistered
     * check stops a reattach from registering this view twice, which EventBus rejects.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        InterestSelectionManager.getInstance().registerEventBus();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.use_skip:
                //上报省略按钮
                StatisticsReporter.reportInterestSelect("skip", topChannels);
                // Only on first show does skip write the top channels as the selection and the
                // rest as other; later skips leave the cache as it is. The skip report is sent
                // either way.
                if(ChannelPreferences.getFlag(ChannelPreferences.PrefKey.KEY_FIRST_SHOW)) {
                    //存兴趣值
                    InterestChannelCache.INSTANCE.setSelectedChannels(topChannels);
                    InterestChannelCache.INSTANCE.setOtherChannels(otherChannels);
                }
                markFirstShowDone();
                notifyActClick(view);
                MobclickAgent.onEvent(getContext(), "choose_interset", "skip");
                break;
            case R.id.use_bottom_layout:
                // An early tap does nothing until the button is highlighted and the live count
                // reaches minSelectCount.
                if (canFinish()) {
                    StatisticsReporter.reportInterestSelect("done", InterestSelectionManager.getInstance().getSelectedChannels());
                    //本地保存兴趣值
                    InterestChannelCache.INSTANCE.setSelectedChannels(InterestSelectionManager.getInstance().getSelectedChannels());
                    //记录未选中的其他频道
                    InterestChannelCache.INSTANCE.setOtherChannels(getUnSelectChannels());
                    // Both flags are cleared only after the selection and the other channels are
                    // cached and the save is requested.
                    InterestSelectionRepo.saveInterestSelection();
                    clearFlags();
                    notifyActClick(view);
                    MobclickAgent.onEvent(getContext(), "choose_interset", "done");
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // release runs before the superclass detach, so subscriptions and EventBus registration
        // end first.
        release();
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void selectTags(ValueHolder info) {
        if (info != null) {
            updateBottomSelected(info.getValue());
        }
    }

    /**
     * Receives the skip or done view that was clicked, after the selection for that action has
     * been stored.
     */
    public interface ActClickListener {
        void onActionClick(View view);
    }

}
