/*
 * Shows one row of two interest groups side by side. Each group is a tappable label whose first
 * tap reveals that group's keywords as a flowing tag list underneath. Tapping a label or a keyword
 * flips its selected state and posts a ChannelSelectEvent on the default EventBus. A ValueHolder
 * with InterestSelectionManager's current selected count follows each event. setTags binds the two
 * groups and, unless the first-show preference flag is set, replays a tap on each group already in
 * the cached channel list.
 */
package com.obtavel.android.renew.news.ui.channel.select.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.KeywordGroup;
import com.obtavel.android.renew.news.ui.interest.selection.ChannelPreferences;
import com.obtavel.android.renew.news.ui.interest.selection.InterestChannelCache;
import com.obtavel.android.renew.news.ui.interest.selection.InterestSelectionManager;
import com.obtavel.android.renew.news.ui.interest.selection.InterestSelectionManager.ChannelSelectEvent;
import com.obtavel.android.renew.news.ui.interest.selection.InterestSelectionManager.InterestChannel;
import com.obtavel.android.renew.news.ui.cover.model.ValueHolder;
import com.obtavel.android.ui.recyleview.layout_manager.FlowLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 类描述:兴趣选择左右并列的标签
 */
public class InterestSelectTagView extends RelativeLayout implements View.OnClickListener {
    private TextView tagView2;
    private TextView tagView1;
    private KeywordGroup tag1Data;
    private KeywordGroup tag2Data;
    /**
     * The two keyword lists are filled in order of first reveal, not by label: the next group's
     * keywords go into whichever of tagList1 and then tagList2 is still hidden.
     */
    private RecyclerView tagList1;
    private RecyclerView tagList2;
    //记录一级、二级标签列表是否已展开的标记位
    private final int level1Mask = 0x11110000;
    private final int level2Mask = 0x1111;
    /**
     * selectState starts at 0 and is only ever ORed with the two disjoint masks, never cleared.
     * Once a level's list has been shown, canSelectLevel refuses that level for the life of this
     * view.
     */
    private int selectState = 0;
    /**
     * Snapshot of the cached shown channels, read once when the view is built; setTags checks
     * group ids against it.
     */
    private List<InterestChannel> selectedChannels;

    public InterestSelectTagView(Context context) {
        super(context);
        initialize();
    }

    public InterestSelectTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public InterestSelectTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @RequiresApi(api = 21)
    public InterestSelectTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * Returns false only when every bit of the requested level's mask is already in selectState; a
     * level not yet recorded yields true.
     */
    private boolean canSelectLevel(@IntRange(from = 1, to = 2) int level) {
        if (level == 1 && level1Mask == (selectState & level1Mask)) {
            return false;
        } else if (level == 2 && level2Mask == (selectState & level2Mask)) {
            return false;
        }
        return true;
    }

    /**
     * A null group yields a null event, which postSelected then drops without posting.
     */
    private ChannelSelectEvent toSelectedItem(KeywordGroup group, boolean select) {
        ChannelSelectEvent event = null;
        if (group != null) {
            InterestChannel channel = new InterestChannel(group.getGroupId(), group.getGroupName());
            event = new ChannelSelectEvent(channel, select);
        }
        return event;
    }

    /**
     * Keyword taps carry no id, so the channel is built from the name alone; a null or empty name
     * yields null and nothing is posted.
     */
    private ChannelSelectEvent toSelectedItemFromName(String className, boolean select) {
        ChannelSelectEvent event = null;
        if (!TextUtils.isEmpty(className)) {
            InterestChannel channel = new InterestChannel(className);
            event = new ChannelSelectEvent(channel, select);
        }
        return event;
    }

    /**
     * initViews must run before bindClickListeners, which dereferences the label views that
     * initViews looks up.
     */
    private void initialize() {
        loadChannels();
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        inflate(getContext(), R.layout.renew_interest_channel_tag_layout, this);
        tagView1 = findViewById(R.id.tag_1);
        tagView2 = findViewById(R.id.tag_2);
        tagList1 = findViewById(R.id.tag_list_1);
        tagList2 = findViewById(R.id.tag_list_2);
        tagList1.setLayoutManager(new FlowLayoutManager(true));
        tagList1.setItemAnimator(new DefaultItemAnimator());
        tagList2.setLayoutManager(new FlowLayoutManager(true));
        tagList2.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Keeps only a weak reference to the owning row; once that row has been collected, taps on
     * keywords do nothing.
     */
    private static class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private WeakReference<InterestSelectTagView> viewRef;
        private List<String> tagNames;

        public TagAdapter(InterestSelectTagView view, List<String> tags) {
            viewRef = new WeakReference<>(view);
            tagNames = tags;
        }

        @Override
        public int getItemCount() {
            if (tagNames == null || tagNames.isEmpty()) {
                return 0;
            }
            return tagNames.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TagViewHolder tagViewHolder = (TagViewHolder) holder;
            String name = tagNames.get(position);
            tagViewHolder.labelView.setText(name);
            // A fresh listener is set on every bind, so a reused holder always reports the name at
            // its current position.
            tagViewHolder.labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewRef != null) {
                        InterestSelectTagView view = viewRef.get();
                        if (view != null) {
                            // The chip is flipped before the event is built, so the posted select
                            // flag is the new state; the count is posted after the event.
                            v.setSelected(!v.isSelected());
                            view.postSelected(view.toSelectedItemFromName(name, v.isSelected()));
                            view.postChannelCount();
                        }
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewRef != null && viewRef.get() != null) {
                return new TagViewHolder(LayoutInflater.from(viewRef.get().getContext())
                        .inflate(R.layout.renew_interest_channel_tag_item, parent, false));
            }
            return null;
        }

        private static class TagViewHolder extends RecyclerView.ViewHolder {
            private TextView labelView;

            public TagViewHolder(View itemView) {
                super(itemView);
                labelView = itemView.findViewById(R.id.tag);
            }
        }
    }

    /**
     * Linear scan of the cached channels for a class id equal to the group id. A null cache, a
     * null group or an empty group id counts as not selected.
     */
    private boolean isAlreadySelected(KeywordGroup group) {
        if (selectedChannels != null && group != null && !TextUtils.isEmpty(group.getGroupId())) {
            for (InterestChannel channel : selectedChannels) {
                if (channel.getClassId().equals(group.getGroupId())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void loadChannels() {
        selectedChannels = InterestChannelCache.INSTANCE.getShowClassChannels();
    }

    /**
     * Sets every bit of the level's mask; any level other than 1 is recorded as level 2.
     */
    private void recordSelection(@IntRange(from = 1, to = 2) int level) {
        if (level == 1) {
            selectState |= level1Mask;
        } else {
            selectState |= level2Mask;
        }
    }

    private void toggleSelected(View view) {
        view.setSelected(!view.isSelected());
    }

    private void postSelected(ChannelSelectEvent event) {
        if (event != null && event.getChannel() != null) {
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Posted after every tap, even when no selection event went out, so listeners always receive a
     * current total.
     */
    private void postChannelCount() {
        EventBus.getDefault().post(new ValueHolder(InterestSelectionManager.getInstance().getSelectedCount()));
    }

    private void bindClickListeners() {
        tagView1.setOnClickListener(this);
        tagView2.setOnClickListener(this);
    }

    /**
     * Reveals a group's keywords at most once per level. The target list is chosen by visibility,
     * not by level: if tag 2 is tapped first, its keywords land in tagList1, and the next group
     * revealed goes into tagList2. Nothing is shown or recorded if neither list is hidden or the
     * keywords are null or empty, so a later tap can try again. Deselecting a label does not hide
     * its list.
     */
    private void showTagList(KeywordGroup tagData, @IntRange(from = 1, to = 2) int level) {
        if (tagData == null) {
            return;
        }
        if (!canSelectLevel(level)) {
            return;
        }
        List<String> tags = tagData.getKeywords();
        boolean first = tagList1.getVisibility() != View.VISIBLE;
        boolean second = tagList2.getVisibility() != View.VISIBLE;
        if (first || second) {
            if (tags != null && !tags.isEmpty()) {
                RecyclerView targetList = null;
                if (first) {
                    targetList = tagList1;
                } else {
                    targetList = tagList2;
                }
                targetList.setAdapter(new TagAdapter(this, tags));
                targetList.setVisibility(View.VISIBLE);
                recordSelection(level);
            }
        }
    }

    /**
     * Either group may be null, as for the last row of an odd-length list; that label's text is
     * then left as it was.
     */
    public void setTags(KeywordGroup group1, KeywordGroup group2) {
        this.tag1Data = group1;
        this.tag2Data = group2;
        if (group1 != null) {
			tagView1.setText(group1.getGroupName());
		}
        if (tag2Data != null) {
            tagView2.setText(tag2Data.getGroupName());
        }
        // When the first-show flag is not set, groups already in the cached selection are
        // re-selected by replaying a click. This also reveals their keywords and posts the same
        // events and count as a user tap.
        if (!ChannelPreferences.getFlag(ChannelPreferences.PrefKey.KEY_FIRST_SHOW)) {
            if (isAlreadySelected(tag1Data)) {
                onClick(tagView1);
            }
            if (isAlreadySelected(tag2Data)) {
                onClick(tagView2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        ChannelSelectEvent event = null;
        switch (v.getId()) {
            case R.id.tag_1:
                toggleSelected(tagView1);
                showTagList(tag1Data, 1);
                event = toSelectedItem(tag1Data, v.isSelected());
                postSelected(event);
                postChannelCount();

                break;
            case R.id.tag_2:
                toggleSelected(tagView2);
                showTagList(tag2Data, 2);
                event = toSelectedItem(tag2Data, v.isSelected());
                postSelected(event);
                postChannelCount();
                break;
        }
    }
}
