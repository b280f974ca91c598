/*
 * Models a live-stream feed item of type "5", built on NormalArticleBean. The status code selects
 * a label, an icon and a background through three parallel switches, and the bg_res and left_icon
 * binding adapters apply these to a TextView. The participant count is formatted and given a
 * suffix. A tap opens the news detail through NewsNavigator, then reports the navigation with the
 * item's id and class id.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.statistics.event.StatisticsHelper;

import org.json.JSONObject;

public class LiveArticleBean extends NormalArticleBean {
    public static final String TYPE = "5";
    private String live_num;
    private String status;

    /**
     * Sets the given resource id as the background; getBGRes returns ids of this kind.
     */
    @BindingAdapter("bg_res")
    public static void setBackGround(TextView view, int bgRes) {
        view.setBackgroundResource(bgRes);
    }

    @BindingAdapter("left_icon")
    public static void setLeftIcon(TextView view, int iconRes) {

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; a freshly loaded drawable has empty bounds and would not show.
        Drawable drawable = view.getContext().getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    public String getLive_num() {
        return live_num;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * status must be non-null, because a switch on a null String throws NullPointerException.
     * Codes "0" to "3" map to the four labels, and any other code gives empty text.
     */
    public String getStatusLable() {
        switch (status) {
            case "0":
                return "正在直播";
            case "3":
                return "即将开始";
            case "2":
                return "直播预告";
            case "1":
                return "直播结束";
            default:
                return "";
        }
    }

    /**
     * Uses the same codes as getStatusLable, but an unknown code falls back to the "3" icon
     * instead of nothing; for example, "7" shows the same icon as "3".
     */
    public int getPlayIcRes() {
        switch (status) {
            case "0":
                return R.drawable.icon_zhengzaizhibo;
            case "3":
                return R.drawable.icon_jijiangkaishi;
            case "2":
                return R.drawable.icon_zhiboyugao;
            case "1":
                return R.drawable.icon_zhibohuigu;
            default:
                return R.drawable.icon_jijiangkaishi;
        }
    }

    /**
     * Mirrors getPlayIcRes with background drawables and the same fallback to the "3" background;
     * adding a status code means updating all three switches.
     */
    public int getBGRes() {
        switch (status) {
            case "0":
                return R.drawable.bg_zhengzaizhibo;
            case "3":
                return R.drawable.bg_jijiangkaishi;
            case "2":
                return R.drawable.bg_zhiboyugao;
            case "1":
                return R.drawable.bg_zhibohuigu;
            default:
                return R.drawable.bg_jijiangkaishi;
        }
    }

    /**
     * The suffix is added only when the formatter returns non-empty text, so an empty result stays
     * empty instead of becoming a bare suffix.
     */
    public String getWatchNumber() {
        String num = NumberFormatter.formatCountIfNonZero(live_num);
        if (!TextUtils.isEmpty(num)) {
            num += "人参与";
        }
        return num;
    }

    @Override
    public void onClick(View view) {
        if (view.getContext() == null) {
            return;
        }
        // The Intent carries only extras and no target; NewsNavigator receives it along with the
        // code "5", which matches TYPE.
        Intent i = new Intent();
        i.putExtra("articleID", getId());
        i.putExtra("articleTitle", getStitle());
        i.putExtra("type", TYPE);
        i.putExtra("pcClassId", getPcClassId());
        //直播
        NewsNavigator.startNewsDetail(view.getContext(),i,"5");
        statistics();
    }

    /**
     * Replaces the parent's report with one that names this item's class id as the target
     * parameter and adds to_article_id. JSONException from put and every other exception are
     * caught and printed.
     */
    @Override
    public void statistics() {
        try {
            String jumpType = StatisticsHelper.getJumpTypeByCode(Integer.valueOf(TYPE));
            ZOLFromEvent fromEvent = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName(jumpType)
                    .build();
            ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName("information")
                    .withToActionParam(getPcClassId())
                    .withToProductId("article")
                    .withToProductName("live_article")
                    .build();
            JSONObject obj = new JSONObject();
            obj.put("to_article_id", getId());
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
