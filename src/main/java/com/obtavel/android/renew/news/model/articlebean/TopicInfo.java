/*
 * Holds one topic's details for data binding and turns a tap on the follow control into a
 * subscribe call plus an analytics event. setIsFollow stores the raw follow flag and, in the same
 * call, pushes a matching label and background drawable into two observable fields that the layout
 * watches. The followBackStatus binding adapter then applies that drawable to a TextView. onClick
 * reads the stored flag to choose its action, and a logged-out tap opens the login screen instead.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.TopicDetailViewModel;
import com.obtavel.android.statistics.event.TopicHomeEvents;
import com.obtavel.android.subscribe.api.TopicSubscribeUtil;

public class TopicInfo {

    private String background;
    private int class_id;
    private String description;
    private String icon;
    /**
     * Raw follow flag: only the exact string "1" counts as followed, and any other value, null
     * included, counts as not followed.
     */
    private String isFollow;
    private String topicNumber;
    private String shareUrl;
    private String title;
    private String topicId;
    private boolean isOfficial;
    /**
     * Built on the first logged-in tap and reused afterwards, so it keeps the topic id and
     * official flag it had at that first tap.
     */
    private TopicSubscribeUtil topicSubscribeUtil;

    /**
     * Follow label text, written only by setIsFollow and null until that setter runs.
     */
    public ObservableField<String> isFollowObservable = new ObservableField<>();

    public ObservableField<Integer> isFollowBack = new ObservableField<>();

    public String getBackground() {
        return background;
    }

    /**
     * Binding adapter for followBackStatus: it skips a null view and passes the resource id
     * straight to setBackgroundResource.
     */
    @BindingAdapter("followBackStatus")
    public static void followStatus(TextView tv, int res) {
        if (tv != null) {
            tv.setBackgroundResource(res);
        }
    }

    public int getClass_id() {
        return class_id;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicNumber() {
        return topicNumber;
    }

    public String getTopicNumberTip() {
        return String.format(MAppliction.getInstance().getResources().getString(R.string.topic_number), getTopicNumber());
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    /**
     * Only taps on the like view are handled. When logged in, a flag of "1" calls subscribeTopic
     * and logs "unfollow"; any other flag calls subscribeTag and logs "follow". Both events carry
     * the official flag and the detail page's start time, and the stored flag is not changed here.
     * When logged out, the view's context is cast to Activity to launch login.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.like) {
            if (LoginHelper.isLoggedIn()) {
                if (topicSubscribeUtil == null) {
                    topicSubscribeUtil = new TopicSubscribeUtil(
                            getTopicId(),
                            isOfficial() ? 1 : 0
                    );
                }

                if ("1".equals(getIsFollow())) {
                    topicSubscribeUtil.subscribeTopic();
                    TopicHomeEvents.sendPageFunction(isOfficial, "unfollow", TopicDetailViewModel.pageStartTime);
                } else {
                    topicSubscribeUtil.subscribeTag();
                    TopicHomeEvents.sendPageFunction(isOfficial, "follow", TopicDetailViewModel.pageStartTime);
                }
            } else {
                if (v == null || v.getContext() == null) {
                    return;
                }
                LoginHelper.launchLogin((Activity) v.getContext());
            }
        }
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsFollow(String isFollow) {
        // Example: "1" gives the followed label and following drawable, while "0", "" or null give
        // the follow label and unfollow drawable.
        if (!TextUtils.isEmpty(isFollow) && isFollow.equals("1")) {
            isFollowObservable.set("已关注");
            isFollowBack.set(R.drawable.topic_list_detail_following);
        } else {
            isFollowObservable.set("关注");
            isFollowBack.set(R.drawable.topic_list_detail_unfollow);
        }

        // The raw value is stored after the observables are updated, and onClick later compares it
        // with "1".
        this.isFollow = isFollow;
    }

    public void setOfficial(boolean official) {
        isOfficial = official;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicNumber(String topicNumber) {
        this.topicNumber = topicNumber;
    }
}
