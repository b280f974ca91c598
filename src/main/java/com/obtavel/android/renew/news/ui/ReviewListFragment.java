/*
 * Shows a review article list whose header holds four channel tabs, fills those tabs from saved
 * preferences or from the channel list in the server response, and loads articles for the checked
 * tab. getSubHeader inflates the header and restores the saved channels when all four parse.
 * paseSubInfo then merges every channel into mListChannel and, if nothing was restored, fills the
 * tabs with three default channels after the all-channel slot. Checking a tab sets
 * mCurrentChoiceChannel and calls onRefresh, and requestSub turns that channel into a request
 * string. The all-channels view opens ChoiceChannelActivity, whose callback puts the picked
 * channel into a slot, selects it and saves the set.
 */
package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.ChannelItem;
import com.obtavel.android.ui.view.ReviewRadioGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ReviewListFragment extends NewsListFragment implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

    /**
     * Preferences file holding the chosen channels; a subclass can replace it in its constructor,
     * since only loadChoiceChannel and saveChoiceChannel read it, and both run later.
     */
    protected String SP_NAME = "review_channel";

    /**
     * Keys are this prefix plus the slot number 1 to 4, each value in the form "id_name".
     */
    private final String SP_CHANNEL_PREFIX = "choice_channel_prefix_";
    private final String ALL_CHANNEL_NAME = "全部";
    private final String CHANNEL_PHONE = "手机";
    private final String CHANNEL_LAPTOP_COMPUTER = "笔记本";
    private final String CHANNEL_PAD = "平板电脑";
    /**
     * Id of the all-channel item that preInit puts first in mListChannel and that
     * loadChoiceChannel uses as slot 0 when no saved set exists.
     */
    private final String ALL_CHANNEL_ID = "0";

    private ReviewRadioGroup mChannelGroup;// 频道页签容器
    private RadioButton mRadioBtn1;// 选择频道页签1
    private RadioButton mRadioBtn2;// 选择频道页签2
    private RadioButton mRadioBtn3;// 选择频道页签3
    private RadioButton mRadioBtn4;// 选择频道页签4
    private View mAllClassView;// 查看所以频道标记

    /**
     * Channels shown in the four tabs, index i matching group child i; addChoiceChannel keeps it
     * at four entries at most and leaves index 0 in place once it is full.
     */
    private List<ChannelItem> mChoiceChannel = new ArrayList<ChannelItem>(4);
    private ChannelItem mCurrentChoiceChannel;
    /**
     * Passed back to ChoiceChannelActivity as an extra on the next open.
     */
    private int mChoiceChannelPosition;// 记录上次选中点频道所在点位置
    /**
     * True once four saved channels were restored, which stops paseSubInfo from installing the
     * default channels.
     */
    private boolean isChoiceChannel;

    /**
     * Full channel list handed to ChoiceChannelActivity; it starts with the all-channel item, so a
     * size above 1 means the server list was already merged.
     */
    private ArrayList<ChannelItem> mListChannel = new ArrayList<ChannelItem>();
    /**
     * Names already added to mListChannel, so a name repeated in class_list is added once.
     */
    private Map<String, Boolean> mMapAChannel = new HashMap<String, Boolean>();

    /**
     * Lock object that makes paseSubInfo calls run one at a time over the shared channel lists.
     */
    private Byte mSynLock = new Byte("1");

    public ReviewListFragment() {
        super();
    }

    public ReviewListFragment(int position) {
        super(position);
    }

    /**
     * Gives a request only for a real channel: with no channel checked, an empty name or the
     * all-channel tab it returns null; otherwise it asks NewsAccessor for that channel's review
     * articles using the inherited classItem id and page and the time argument.
     */
    @Override
    protected String requestSub(String tiem) {

        if (mCurrentChoiceChannel != null) {
            String channelName = mCurrentChoiceChannel.getChannelName();
            if (!TextUtils.isEmpty(channelName) && !channelName.equals(ALL_CHANNEL_NAME)) {
                return NewsAccessor.getReviewArticleListStr(classItem.getId(),
                        mCurrentChoiceChannel.getChannelId(), page, tiem);
            }
        }

        return null;
    }

    @Override
    protected void paseSubInfo(String source) {

        synchronized (mSynLock) {
            try {
                // True while fewer than four tabs are filled, meaning default channels may still
                // be added.
                boolean hasChoiceChannel = mChoiceChannel.size() < 4 ? true : false;// 是否有默认配置频道
                // Above 1 and not above 0 because preInit already put the all-channel item in the
                // list.
                boolean hasAllChannle = mListChannel.size() > 1 ? true : false;// 是否获取到所有频道

                if (!TextUtils.isEmpty(source)) {
                    JSONObject rootJson = NBSJSONObjectInstrumentation.init(source);
                    // Without a class_list array nothing changes; malformed JSON throws and is
                    // caught below.
                    if (rootJson.has("class_list")) {
                        ChannelItem phoneChannel = null;
                        ChannelItem laptopComputrrChannel = null;
                        ChannelItem padChannel = null;

                        JSONArray classArray = rootJson.optJSONArray("class_list");
                        for (int i = 0; i < classArray.length(); i++) {
                            JSONObject classObj = classArray.optJSONObject(i);
                            if (classObj != null) {
                                String channelId = classObj.optString("class_id");
                                String channelName = classObj.optString("class_name");
                                ChannelItem cItem = new ChannelItem(channelId, channelName);

                                if (!hasAllChannle && !mMapAChannel.containsKey(channelName)) {
                                    // 生成全部频道列表
                                    mMapAChannel.put(channelName, true);
                                    mListChannel.add(cItem);
                                }

                                if (hasChoiceChannel && !isChoiceChannel) {
                                    // 配置默认频道（默认频道分别是手机，笔记本，平板电脑的所有频道）
                                    boolean isDefaultChannel = false;
                                    if (channelName.equals(CHANNEL_PHONE)
                                            || channelName.equals(CHANNEL_LAPTOP_COMPUTER)
                                            || channelName.equals(CHANNEL_PAD)) {
                                        isDefaultChannel = true;
                                    }

                                    // A default name already in a tab is skipped; if a name
                                    // repeats in class_list, the last match is the one kept.
                                    if (isDefaultChannel && !hasChannel(cItem)) {
                                        if (channelName.equals(CHANNEL_PHONE)) {
                                            phoneChannel = cItem;
                                        } else if (channelName.equals(CHANNEL_LAPTOP_COMPUTER)) {
                                            laptopComputrrChannel = cItem;
                                        } else {
                                            padChannel = cItem;
                                        }
                                    }
                                }
                            }
                        }

                        // Defaults are applied only when all three were found, and they are
                        // appended phone, pad, laptop: [all] becomes [all, phone, pad, laptop].
                        // Tab 0 is then selected without reloading and the set is saved.
                        if (phoneChannel != null && laptopComputrrChannel != null
                                && padChannel != null) {
                            addChoiceChannel(phoneChannel);
                            addChoiceChannel(padChannel);
                            addChoiceChannel(laptopComputrrChannel);
                            refreshChoiceChannel(0, false);
                            saveChoiceChannel();
                        }
                    }
                }
            } catch (Exception e) {
                // 吞掉异常
            }
        }
    }

    /**
     * Order matters: the views must exist before loadChoiceChannel fills them, and listeners are
     * attached last, so loadChoiceChannel checking tab 1 triggers no onCheckedChanged and no
     * reload.
     */
    @Override
    protected View getSubHeader() {
        View headView = getActivity().getLayoutInflater().inflate(
                R.layout.renew_news_header_review, null, false);
        if (headView != null) {
            preInit();
            initView(headView);
            loadChoiceChannel();
            setListener();
        } 

        return headView;
    }

    /**
     * Only the newly checked button acts, and the unchecking event of the previous tab is ignored;
     * the tag, set by setChoiceChannel or refreshChoiceChannel, is the channel to load.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            mCurrentChoiceChannel = (ChannelItem) buttonView.getTag();
            if (mCurrentChoiceChannel != null) {
                onRefresh();
            }
        }
    }

    /**
     * Runs after a load finishes and releases the group lock that the touch listener sets while a
     * task runs.
     */
    @Override
    protected void onSubPostExecute() {

        mChannelGroup.setLock(false);
    }

    /**
     * 预初始化
     */
    private void preInit() {

        // Seeds the full list with the all-channel item so it comes first in the chooser;
        // mMapAChannel does not record it.
        mListChannel.add(new ChannelItem(ALL_CHANNEL_ID, ALL_CHANNEL_NAME));
    }

    /**
     * 初始化视图组件
     */
    private void initView(View rootView) {

        mChannelGroup = rootView.findViewById(R.id.class_layout);
        mRadioBtn1 = rootView.findViewById(R.id.class_rbt_1);
        mRadioBtn2 = rootView.findViewById(R.id.class_rbt_2);
        mRadioBtn3 = rootView.findViewById(R.id.class_rbt_3);
        mRadioBtn4 = rootView.findViewById(R.id.class_rbt_4);
        mAllClassView = rootView.findViewById(R.id.show_all_class_view);
    }

    /**
     * 给视图组件设置监听器
     */
    private void setListener() {

        mRadioBtn1.setOnCheckedChangeListener(this);
        mRadioBtn2.setOnCheckedChangeListener(this);
        mRadioBtn3.setOnCheckedChangeListener(this);
        mRadioBtn4.setOnCheckedChangeListener(this);

        mAllClassView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);

                // The static listener must be registered before the activity starts;
                // refreshChoiceChannelDatas clears it after a pick.
                ChoiceChannelActivity.setChoiceChannelListener(new ChoiceChannelActivity.ChoiceChannelListener() {

                    @Override
                    public void choiceChannel(ChannelItem choiceChannel, int positon) {

                        mChoiceChannelPosition = positon;
                        refreshChoiceChannelDatas(choiceChannel);
                    }

                });

                Intent intent = new Intent(getActivity(), ChoiceChannelActivity.class);
                intent.putExtra("key_datas", mListChannel);
                intent.putExtra("key_last_choice_channel_postion", mChoiceChannelPosition);
                startActivity(intent);
            }
        });

        View.OnTouchListener touchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                NBSEventTrace.onTouchEvent(v, event);
                // Sets the group lock from isTaskRunning() on each touch of a tab, before the
                // button handles it; returning false lets the touch go on to the normal check
                // handling.
                if (isTaskRunning()) {
                    mChannelGroup.setLock(true);
                } else {
                    mChannelGroup.setLock(false);
                }
                return false;
            }

        };
        mRadioBtn1.setOnTouchListener(touchListener);
        mRadioBtn2.setOnTouchListener(touchListener);
        mRadioBtn3.setOnTouchListener(touchListener);
        mRadioBtn4.setOnTouchListener(touchListener);
    }

    /**
     * 加载已经选择频道
     */
    private void loadChoiceChannel() {

        SharedPreferences sp = MAppliction.getInstance().getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);

        ChannelItem channelItem1 = getChannelItemFromSrc(sp.getString(SP_CHANNEL_PREFIX + "1", ""));
        ChannelItem channelItem2 = getChannelItemFromSrc(sp.getString(SP_CHANNEL_PREFIX + "2", ""));
        ChannelItem channelItem3 = getChannelItemFromSrc(sp.getString(SP_CHANNEL_PREFIX + "3", ""));
        ChannelItem channelItem4 = getChannelItemFromSrc(sp.getString(SP_CHANNEL_PREFIX + "4", ""));

        // Saved tabs are used only if all four keys parse. A partial set is ignored and slot 0
        // becomes the all-channel item, which leaves paseSubInfo to add the defaults.
        if (channelItem1 != null && channelItem2 != null && channelItem3 != null
                && channelItem4 != null) {
            setChoiceChannel(mRadioBtn1, channelItem1);
            setChoiceChannel(mRadioBtn2, channelItem2);
            setChoiceChannel(mRadioBtn3, channelItem3);
            setChoiceChannel(mRadioBtn4, channelItem4);

            addChoiceChannel(channelItem1);
            addChoiceChannel(channelItem2);
            addChoiceChannel(channelItem3);
            addChoiceChannel(channelItem4);

            // Listeners are not attached yet, so this checks tab 1 without setting
            // mCurrentChoiceChannel or reloading.
            mRadioBtn1.setChecked(true);

            isChoiceChannel = true;
        } else {
            addChoiceChannel(new ChannelItem(ALL_CHANNEL_ID, ALL_CHANNEL_NAME));

            isChoiceChannel = false;
        }
    }

    /**
     * 设置选择的频道到视图组件上
     */
    private void setChoiceChannel(RadioButton radioButton, ChannelItem channelItem) {

        radioButton.setText(channelItem.getChannelName());
        radioButton.setTag(channelItem);
    }

    /**
     * 从资源中解析数据生成频道对象
     */
    private ChannelItem getChannelItemFromSrc(String src) {

        ChannelItem channelItem = null;

        // Parses the "id_name" form written by saveChoiceChannel: "12_Phone" gives id "12" and
        // name "Phone". A null or empty string, an empty id or an empty name each yield null. A
        // string without "_" makes substring throw.
        if (!TextUtils.isEmpty(src)) {
            String channelId = src.substring(0, src.indexOf("_"));
            String channelName = src.replaceFirst("\\d+_", "");

            if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(channelName)) {
                channelItem = new ChannelItem(channelId, channelName);
            }
        }

        return channelItem;
    }

    /**
     * 保存选择的频道对象
     */
    private synchronized void saveChoiceChannel() {

        SharedPreferences sp = MAppliction.getInstance().getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Writes one key per filled slot, numbered from 1; commit writes synchronously before
        // returning.
        int choiceChannelSize = mChoiceChannel.size();
        for (int i = 0; i < choiceChannelSize; i++) {
            ChannelItem channelItem = mChoiceChannel.get(i);
            editor.putString(SP_CHANNEL_PREFIX + (i + 1), channelItem.getChannelId() + "_"
                    + channelItem.getChannelName());
        }

        editor.commit();
    }

    /**
     * 刷新已经选择频道数据
     */
    private void refreshChoiceChannelDatas(ChannelItem choiceChannel) {
        // A new channel is added to its slot, selected and reloaded. An existing one just selects
        // its slot.
        ChannelVO channelVO = hasChannel2(choiceChannel);
        if (!channelVO.isExist) {
            // Slot the new channel will land in, matching addChoiceChannel: it is appended at the
            // current size while there are fewer than four, or inserted at 1 when full, so size 4
            // gives slot 1.
            int newIndex = mChoiceChannel.size() < 4 ? mChoiceChannel.size() : 1;
            addChoiceChannel(choiceChannel);
            refreshChoiceChannel(newIndex, true);
            saveChoiceChannel();
        } else {
            refreshChoiceChannelUI(channelVO.index);
        }

        // Clears the listener that was registered before the chooser was opened.
        ChoiceChannelActivity.setChoiceChannelListener(null);
    }

    private void addChoiceChannel(ChannelItem choiceChannel) {

        // When full, the last slot is dropped and the new channel goes to slot 1, pushing the rest
        // right: [A, B, C, D] plus E gives [A, E, B, C], and slot 0 never changes.
        if (mChoiceChannel.size() == 4) {
            mChoiceChannel.remove(3);
            mChoiceChannel.add(1, choiceChannel);
        } else {
            mChoiceChannel.add(choiceChannel);
        }
    }

    /**
     * 更新UI视图
     */
    private void refreshChoiceChannel(final int choiceId, final boolean isRefresh) {

        // Posted to the group so tab text and tags change on its UI thread; the group's child i
        // must be the RadioButton for slot i.
        mChannelGroup.post(new Runnable() {

            @Override
            public void run() {
                int chiledCount = mChoiceChannel.size();
                for (int i = 0; i < chiledCount; i++) {
                    RadioButton raBtn = (RadioButton) mChannelGroup.getChildAt(i);
                    ChannelItem channelItem = mChoiceChannel.get(i);
                    raBtn.setText(channelItem.getChannelName());
                    raBtn.setTag(channelItem);

                    refreshChoiceChannelUI(choiceId);

                    if (isRefresh) {
                        onRefresh();
                    }
                }
            }
        });
    }

    /**
     * 更新已选择频道UI视图
     */
    private void refreshChoiceChannelUI(int choiceId) {

        // Indexes outside 0 to 3 do nothing, and choiceId must also be below mChoiceChannel's
        // size. mCurrentChoiceChannel is set at once. The posted check reaches onCheckedChanged
        // only once listeners are attached and only if the tab was not already checked.
        if (choiceId >= 0 && choiceId <= 3) {
            final RadioButton radioButton = (RadioButton) mChannelGroup.getChildAt(choiceId);
            radioButton.post(new Runnable() {

                @Override
                public void run() {
                    radioButton.setChecked(true);
                }
            });
            mCurrentChoiceChannel = mChoiceChannel.get(choiceId);
        }
    }

    /**
     * True when no tab is checked yet or the first tab is checked; false before the header exists.
     */
    public boolean isLoadCache() {
        if (mChannelGroup != null) {
            int btnId = mChannelGroup.getCheckedRadioButtonId();
            if (btnId == -1 || btnId == R.id.class_rbt_1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by channel name only and ignores the id; a null channel or an empty tab list gives
     * false.
     */
    private boolean hasChannel(ChannelItem channelItem) {
        if (channelItem == null || mChoiceChannel.isEmpty()) {
            return false;
        }
        int size = mChoiceChannel.size();
        for (int i = 0; i < size; i++) {
            ChannelItem currentChannel = mChoiceChannel.get(i);
            if (currentChannel.getChannelName().equals(channelItem.getChannelName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same name match as hasChannel but also reports the slot; with no match, index stays
     * -1 and isExist stays false.
     */
    private ChannelVO hasChannel2(ChannelItem channelItem) {
        ChannelVO channelVO = new ChannelVO();
        if (channelItem == null || mChoiceChannel.isEmpty()) {
            return channelVO;
        }
        int size = mChoiceChannel.size();
        for (int i = 0; i < size; i++) {
            ChannelItem currentChannel = mChoiceChannel.get(i);
            if (currentChannel.getChannelName().equals(channelItem.getChannelName())) {
                channelVO.index = i;
                channelVO.isExist = true;
                return channelVO;
            }
        }
        return channelVO;
    }

    /**
     * Result of hasChannel2: whether the channel is already in a tab, and its slot index.
     */
    private class ChannelVO {
        protected boolean isExist = false;
        protected int index = -1;
    }
}
