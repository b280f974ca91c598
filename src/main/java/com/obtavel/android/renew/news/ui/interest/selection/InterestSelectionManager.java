/*
 * Collects the user's interest choices in a process-wide singleton. ChannelSelectEvent objects
 * posted on the default EventBus are routed by select into a channel map or a tag map, keyed by
 * each channel's toString. buildInterestJson turns the maps into a payload of user info plus an
 * interest array, falling back to customTags only when no tag is selected. registerEventBus must
 * be called before events are posted; release unregisters and empties all three collections,
 * leaving the instance ready for reuse.
 */
package com.obtavel.android.renew.news.ui.interest.selection;

import android.text.TextUtils;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兴趣选择管理类
 */
public class InterestSelectionManager {
    /**
     * Insertion order is kept, so channels appear in the JSON and in getSelectedChannels in the
     * order they were first selected; the tag map has no defined order.
     */
    private LinkedHashMap<String, InterestChannel> selectedChannelMap = new LinkedHashMap<>();
    private HashMap<String, InterestChannel> selectedTagMap = new HashMap<>();

    //兜底标签，仅在未选中任何标签时上传
    private List<InterestChannel> customTags = new ArrayList<>();

    /**
     * In channel mode an entry is written only when it has a non-empty id and name, and in tag
     * mode only when its tags are non-empty. Anything else, including null values, is skipped.
     */
    private void writeMapToJson(JSONArray array, Map map, boolean isChannels) throws JSONException {
        if (array == null || map == null || map.isEmpty()) return;
        for (Iterator<Map.Entry<String, InterestChannel>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, InterestChannel> entry = it.next();
            InterestChannel channel = entry.getValue();
            JSONObject object = null;
            if (channel != null) {
                if (isChannels && !TextUtils.isEmpty(channel.getClassId()) && !TextUtils.isEmpty(channel.getClassName())) {
                    object = new JSONObject();
                    object.put("class_id", channel.getClassId());
                    object.put("class_name", channel.getClassName());
                } else if(!isChannels && !TextUtils.isEmpty(channel.tags)) {
                    object = new JSONObject();
                    object.put("tags", channel.tags);
                }
                if (object != null) {
                    array.put(object);
                }
            }
        }
    }

    /**
     * Applies the same filtering as writeMapToJson to a plain sequence, which is how the
     * customTags list is written.
     */
    private void writeIteratorToJson(JSONArray array, Iterator<InterestChannel> iterator, boolean isChannels) throws  JSONException {
        if (array == null || iterator == null) return;
        while (iterator.hasNext()) {
            InterestChannel channel = iterator.next();
            if(channel != null) {
                JSONObject object = null;
                if (isChannels && !TextUtils.isEmpty(channel.getClassId()) && !TextUtils.isEmpty(channel.getClassName())) {
                    object = new JSONObject();
                    object.put("class_id", channel.getClassId());
                    object.put("class_name", channel.getClassName());
                } else if(!isChannels && !TextUtils.isEmpty(channel.tags)) {
                    object = new JSONObject();
                    object.put("tags", channel.tags);
                }
                if (object != null) {
                    array.put(object);
                }
            }
        }
    }

    public static InterestSelectionManager getInstance() {
        return InterestSelectionManager.InstanceHolder.instance;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and once, with class loading providing thread safety.
     */
    private static class InstanceHolder {
        private static final InterestSelectionManager instance = new InterestSelectionManager();
    }

    private InterestSelectionManager() {
    }

    private JSONArray buildInterestArray() throws JSONException {
        // Channels always come before tags. Example: one selected channel with id "1" and name
        // "A", no selected tags and customTags holding "x" gives
        // [{"class_id":"1","class_name":"A"},{"tags":"x"}].
        JSONArray array = new JSONArray();

        writeMapToJson(array, selectedChannelMap, true);

        if (selectedTagMap != null && !selectedTagMap.isEmpty()) {
            writeMapToJson(array, selectedTagMap, false);
        } else if (customTags != null && !customTags.isEmpty()) {
            writeIteratorToJson(array, customTags.iterator(), false);
        }
        return array;
    }

    private JSONObject buildUserInfoJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("user_id", UserInfoStore.getUserId());
        // The imei field is filled from DeviceInfo's channel value.
        object.put("imei", DeviceInfo.getInstance().channel);
        return object;
    }

    public JSONObject buildInterestJson() {
        // The object is created before any put, so it is not null after construction; a
        // JSONException leaves it partly filled and is swallowed.
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("userInfo", buildUserInfoJson());
            object.put("interestInfo", buildInterestArray());
        } catch (JSONException e) {
        }
        return object;
    }

    private void clearList(Collection collection) {
        if (collection != null) {
            collection.clear();
        }
    }

    private void clearMap(Map map) {
        if (map != null) {
            map.clear();
        }
    }

    public List<InterestChannel> getSelectedChannels() {
        // Returns null rather than an empty list when nothing is selected; otherwise a new list in
        // selection order.
        List<InterestChannel> channels = null;
        if (selectedChannelMap != null && !selectedChannelMap.isEmpty()) {
            channels = new ArrayList<>();
            for (Iterator<Map.Entry<String, InterestChannel>> it = selectedChannelMap.entrySet().iterator(); it.hasNext(); ) {
                channels.add(it.next().getValue());
            }
        }
        return channels;
    }

    public void registerEventBus() {
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        clearMap(selectedChannelMap);
        clearMap(selectedTagMap);
        clearList(customTags);
    }

    public void addCustomTags(List<String> tags) {
        // Appends without removing duplicates. A null tag becomes an entry whose tags are null,
        // which TextUtils.isEmpty treats as empty, so that entry is never written.
        if (tags == null || tags.isEmpty()) return;
        for (String tag : tags) {
            customTags.add(new InterestChannel(tag));
        }
    }

    public int getSelectedCount() {
        // Counts channels only; selected tags are not included.
        return selectedChannelMap != null ? selectedChannelMap.size() : 0;
    }

    /**
     * 渠道（有分类ID和名字）与标签分别按选中状态加入或移除
     */
    @Subscribe
    public void select(InterestSelectionManager.ChannelSelectEvent event) {
        // A channel with both an id and a name goes to the channel map even if it also has tags.
        // Otherwise it goes to the tag map only when tags is non-empty, and is dropped if neither
        // applies. Entries are keyed by toString, so selecting the same values twice keeps one
        // entry, and deselecting removes any entry with equal id, name and tags, not only the same
        // instance.
        if (event == null) return;
        if (event != null) {
            boolean selected = event.isSelected();
            InterestSelectionManager.InterestChannel channel = event.getChannel();
            if (channel != null) {
                HashMap<String, InterestChannel> tempMap = null;
                if (TextUtils.isEmpty(channel.getClassId()) || TextUtils.isEmpty(channel.getClassName())) {
                    if (!TextUtils.isEmpty(channel.tags)) {
                        tempMap = selectedTagMap;
                    }
                }else {
                    tempMap = selectedChannelMap;
                }
                if(tempMap != null) {
                    if (selected) {
                        tempMap.put(channel.toString(), channel);
                    } else {
                        tempMap.remove(channel.toString());
                    }
                }
            }
        }
    }

    public static class InterestChannel {
        /**
         * Fields default to empty strings, so each constructor leaves the other kind empty: a tag
         * entry has an empty id and name, and a channel entry has empty tags.
         */
        String classId = "";
        String className = "";

        //兜底标签以List存储，其余使用Map
        String tags = "";

        public InterestChannel(String widgetTag) {
            this.tags = widgetTag;
        }

        public InterestChannel(String channelId, String channelName) {
            this.classId = channelId;
            this.className = channelName;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) return false;
            if (!(obj instanceof InterestChannel)) return false;
            if (this == obj) return true;
            InterestChannel channel = (InterestChannel) obj;
            return this.classId.equals(channel.classId)
                    && this.className.equals(channel.getClassName())
                    && this.tags.equals(channel.tags);
        }

        @Override
        public String toString() {
            // Serves as the map key in select; a channel with id "1" and name "A" gives "1_A_",
            // and a tag "x" gives "__x".
            return classId + "_" + className + "_" + tags;
        }
    }

    /**
     * Immutable payload posted to EventBus; selected true adds the channel and false removes it.
     */
    public static class ChannelSelectEvent {
        private boolean selected;
        private InterestSelectionManager.InterestChannel channel;

        public ChannelSelectEvent(InterestSelectionManager.InterestChannel channel, boolean selected) {
            this.selected = selected;
            this.channel = channel;
        }

        public InterestChannel getChannel() {
            return channel;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
