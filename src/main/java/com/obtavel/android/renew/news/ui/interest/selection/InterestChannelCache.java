/*
 * Holds interest channel data in one enum instance: a channel list read from an app asset when the
 * class first initialises, plus the selected and other channel lists for the current choice. The
 * asset load runs synchronously on whichever thread first touches the enum, because the Single has
 * no scheduler. The selected and other lists start empty, become null after clear, and are
 * recreated by their setters.
 */
package com.obtavel.android.renew.news.ui.interest.selection;

import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.renew.news.api.NewsData;
import com.obtavel.android.renew.news.model.KeywordGroup;
import com.obtavel.android.renew.news.model.NewsClassItem;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 兴趣频道缓存
 */
public enum InterestChannelCache {
    INSTANCE;

    /**
     * Every caller of getChannelList gets this same list object, so any change a caller makes
     * reaches the cache.
     */
    private static List<KeywordGroup> channelList = new ArrayList<>();

    static {
        // 从assets加载兴趣频道列表
        loadChannelsFromAssets();
    }

    private List<InterestSelectionManager.InterestChannel> selectedChannels = new ArrayList<>();
    private List<InterestSelectionManager.InterestChannel> otherChannels = new ArrayList<>();

    private void clearCollection(Collection collection) {
        if (collection == null || collection.isEmpty()) return;
        collection.clear();
    }

    /**
     * Static initialisers run in textual order, so the static block sits below channelList; above
     * it, the list would still be null when this runs. The asset is opened before the Single
     * exists, so an IOException there lands in the catch below. A parse error inside map goes to
     * the empty error consumer. Either way channelList stays empty.
     */
    private static void loadChannelsFromAssets() {
        try {
            Single.just(MAppliction.getInstance().getAssets().open("renew_interest_select_channel")).map(new Function<InputStream, JSONArray>() {
                @Override
                public JSONArray apply(InputStream inputStream) throws Exception {
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    while ((line = rd.readLine()) != null) {
                        builder.append(line);
                    }
                    inputStream.close();
                    rd.close();
                    // An empty asset becomes "[]", so the JSONArray constructor yields an empty
                    // array instead of throwing.
                    if (TextUtils.isEmpty(builder.toString())) {
                        builder.append("[]");
                    }
                    return new JSONArray(builder.toString());
                }
            }).map(new Function<JSONArray, List<KeywordGroup>>() {
                @Override
                public List<KeywordGroup> apply(JSONArray jsonArray) throws Exception {
                    List<KeywordGroup> channels = new ArrayList<>();
                    if (jsonArray != null) {
                        int size = jsonArray.length();
                        JSONObject obj;
                        KeywordGroup keywordGroup;
                        for (int i = 0; i < size; i++) {
                            // Elements that are not objects are skipped, and optString fills a
                            // missing class_id or class_name with an empty string.
                            obj = jsonArray.optJSONObject(i);
                            if (obj != null) {
                                keywordGroup = new KeywordGroup();
                                keywordGroup.setGroupId(obj.optString("class_id"));
                                keywordGroup.setGroupName(obj.optString("class_name"));
                                channels.add(keywordGroup);
                            }
                        }
                    }
                    return channels;
                }
            }).subscribe(new Consumer<List<KeywordGroup>>() {
                @Override
                public void accept(List<KeywordGroup> keywordGroups) throws Exception {
                    // Appends to the existing list; an empty result leaves it untouched.
                    if (keywordGroups != null && !keywordGroups.isEmpty()) {
                        channelList.addAll(keywordGroups);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<KeywordGroup> getChannelList() {
        return channelList;
    }

    /**
     * 取消全部选中（包含渠道和标签）
     */
    public void clear() {
        // After this, both getters return null until the matching setter runs, which creates a
        // fresh list.
        clearCollection(selectedChannels);
        clearCollection(otherChannels);
        selectedChannels = null;
        otherChannels = null;
    }

    public List<InterestSelectionManager.InterestChannel> getSelectedChannels() {
        return selectedChannels;
    }

    public List<InterestSelectionManager.InterestChannel> getShowClassChannels() {
        // Builds a new list on each call from NewsData's show-class list, one entry per item using
        // its id and name. A null or empty source gives an empty list, not null.
        List<InterestSelectionManager.InterestChannel> channels = new ArrayList<>();
        NewsData newsData = NewsData.getInstance(MAppliction.getInstance());
        ArrayList<NewsClassItem> list = newsData.getShowClassList();
        if (list != null && !list.isEmpty()) {
            for (NewsClassItem item : list) {
                channels.add(new InterestSelectionManager.InterestChannel(item.getId(), item.getName()));
            }
        }
        return channels;
    }

    public List<InterestSelectionManager.InterestChannel> getOtherChannels() {
        return otherChannels;
    }

    public void setSelectedChannels(List<InterestSelectionManager.InterestChannel> channels) {
        // A null or empty argument is ignored and the previous selection is kept; otherwise the
        // contents are replaced by the given elements.
        if (channels == null || channels.isEmpty()) return;
        if (selectedChannels == null) {
            selectedChannels = new ArrayList<>();
        }
        selectedChannels.clear();
        selectedChannels.addAll(channels);
    }

    public void setOtherChannels(List<InterestSelectionManager.InterestChannel> channels) {
        // Unlike setSelectedChannels, this accepts an empty list and so empties otherChannels;
        // only null is ignored.
        if (channels == null) return;
        if (otherChannels == null) {
            otherChannels = new ArrayList<>();
        }
        otherChannels.clear();
        otherChannels.addAll(channels);
    }
}
