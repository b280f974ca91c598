/*
 * Models one followed product row and also acts as its click handler. It wires a collect toggle to
 * a network call, a Lottie animation and two observable fields watched by data-bound layouts.
 * isCollected is the plain state (1 collected, 0 not); setIsCollected and
 * getIsCollectObservableField copy it into isCollectObservableField, and the static binding
 * adapter maps that value to a drawable. Tapping the collect icon posts to the collect or cancel
 * URL chosen from the current state, and the response then updates state and label; tapping the
 * row opens productUrl. Several getters turn raw server strings into display text.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentFavoriteEvents;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注的产品
 */
public class PersonalProductBean {
    private int id;
    private int proId;
    private String subcateId;
    private String pic;
    private String productUrl;
    private String wapUrl;
    private String name;
    private String price;
    private String level;
    private String mark;
    private String identification;
    private String seriesProNum;
    private List<String> secondTitle;
    private String secondTitleName;

    /**
     * Defaults to 1, paired with the label 取消收藏 below, so each item starts in the collected state
     * unless setIsCollected changes it.
     */
    private int isCollected = 1;


    private ObservableField<String> collectStrObservableField = new ObservableField<>("取消收藏");
    private ObservableField<Integer> isCollectObservableField = new ObservableField<>(1);

    public ObservableField<String> getCollectStrObservableField() {
        return collectStrObservableField;
    }

    public int getId() {
        return id;
    }

    public String getIdentification() {
        return identification;
    }

    public ObservableField<Integer> getIsCollectObservableField() {
        // Copies isCollected into the observable on every get. A binding that reads this getter
        // therefore sees the current plain field even if isCollected was assigned without going
        // through setIsCollected.
        isCollectObservableField.set(isCollected);
        return isCollectObservableField;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelStr() {
        // For example, "8.6" gives "8.6分", while null, "" and "0" all give 暂无评分. Other zero
        // spellings such as "0.0" are not matched and are shown with the suffix.
        return !TextUtils.isEmpty(level) && !level.equals("0") ? level + "分" : "暂无评分";
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public int getProId() {
        return proId;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public List<String> getSecondTitle() {
        return secondTitle;
    }

    public String getSecondTitleName() {
        return secondTitleName;
    }

    public String getSeriesProNum() {
        // For example, "12" gives "共12款" and empty gives "". "0" still yields "共0款", so views
        // should gate this text with isProNumShow, which rejects "0".
        return TextUtils.isEmpty(seriesProNum) ? "" : ("共" + seriesProNum + "款");
    }

    public String getSubcateId() {
        return subcateId;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public boolean isProNumShow() {
        return !TextUtils.isEmpty(seriesProNum) && !"0".equals(seriesProNum);
    }

    public boolean isShowSecondTitleName() {
        return !TextUtils.isEmpty(secondTitleName);
    }

    /**
     * Serves as the click handler for both the collect icon and the row; any other view id falls
     * through with no effect.
     */
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.collect_image:
                // collect only sends the request, and Volley delivers the response later on the
                // main thread. isCollected read just below is still the pre-tap state: 1 means the
                // user is uncollecting, so the unfavorite event is reported. Events are sent on
                // tap, before the server confirms.
                collect((LottieAnimationView) v);
                if (isCollected == 1) {
                    unCollectEvent(v.getContext());
                }else{
                    collectEvent(v.getContext());
                }
                break;
            case R.id.root_view:
                WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(v.getContext());
                webViewShouldUtil.handleUrl(productUrl);
                break;
        }
    }

    public void setCollectStrObservableField(ObservableField<String> collectStrObservableField) {
        this.collectStrObservableField = collectStrObservableField;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setIsCollectObservableField(ObservableField<Integer> isCollectObservableField) {
        this.isCollectObservableField = isCollectObservableField;
    }

    public void setIsCollected(int isCollected) {
        // Keeps the observable and the plain field in step so the bound icon follows the state.
        // After a collect, this runs with 1 only once the animation has ended.
        this.isCollectObservableField.set(isCollected);
        this.isCollected = isCollected;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setSecondTitle(List<String> secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setSecondTitleName(String secondTitleName) {
        this.secondTitleName = secondTitleName;
    }

    public void setSeriesProNum(String seriesProNum) {
        this.seriesProNum = seriesProNum;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public float star() {
        // Halves level for a star rating: "8.6" gives 4.3, and null or empty gives 0. A non-empty
        // level must be numeric, or Float.parseFloat throws.
        return !TextUtils.isEmpty(level) ? (Float.parseFloat(level) / 2) : 0;
    }

    private void collect(final LottieAnimationView animationView) {

        Map<String, String> params = new HashMap<>();
        // A missing user id is sent as an empty string rather than left out. The remaining entries
        // are fixed client tags plus device and app identifiers.
        params.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        params.put("loginToken", UserInfoStore.getSsid());
        params.put("id", id + "");
        params.put("ci", "and797");
        params.put("zolDeviceID", DeviceInfo.getInstance().deviceId);
        params.put("v", DeviceInfo.getInstance().appVersion);
        params.put("sa", "and");

        // The endpoint comes from the state before the tap: 1 posts to the cancel URL, and any
        // other value posts to the collect URL.
        String cancelUrl = ApiUrls.productCollectUrl;
        if (isCollected == 1) {
            cancelUrl = ApiUrls.cancelProductCollectUrl;
        }

        NetContent.postFormWithFreshHeaders(cancelUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Error code 0 means the request just sent succeeded. 40200 is handled
                            // like a successful collect and 40201 like a successful cancel. Any
                            // other code, or a body that fails to parse as JSON, leaves state and
                            // label unchanged.
                            if (object.optInt("errcode") == 0) {
                                // isCollected has not changed since the request was built, so it
                                // tells which request succeeded. After a collect it stays 0 until
                                // the animation ends, so a second tap during playback still picks
                                // the collect URL.
                                if (isCollected == 0) {
                                    //收藏成功
                                    setCollectStatus(animationView);
                                    collectStrObservableField.set("取消收藏");
                                } else if (isCollected == 1) {
                                    //收藏之后取消成功
                                    setIsCollected(0);
                                    collectStrObservableField.set("收藏");
                                }
                            } else if (object.optInt("errcode") == 40200) {
                                //重复收藏，请同步此处的收藏状态
                                setCollectStatus(animationView);
                                // Aligns the local state with a server that already holds this
                                // product as collected: it plays the same animation and label as a
                                // fresh collect.
                                collectStrObservableField.set("取消收藏");
                            } else if (object.optInt("errcode") == 40201) {
                                //请勿重复取消收藏，请同步此处的收藏状态
                                setIsCollected(0);
                                // Mirrors the successful-cancel branch so local state matches a
                                // server that already holds the product as uncollected.
                                collectStrObservableField.set("收藏");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // A failed request changes nothing: the icon, the label and isCollected keep
                    // their previous values.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }, params);
    }

    /**
     * 收藏的埋点
     *
     * @param context
     */
    private void collectEvent(Context context) {
        // The report identifies the product by proId, while the collect request itself sends id.
        ContentFavoriteEvents.reportContentFavorite(context, ContentFavoriteEvents.buildContentFavoriteParams("产品综述页",
                "个人中心首页", proId + "", "", UserInfoStore.getUserId()));
    }


    @BindingAdapter(value = "isCollectView")
    public static void isCollectView(LottieAnimationView animationView, int isCollectView) {
        // 1 shows the collected drawable; any other value, including 0, shows the uncollected one.
        if (isCollectView == 1) {
            animationView.setImageResource(R.drawable.community_lottie_collected);
        } else {
            animationView.setImageResource(R.drawable.community_lottie_collect);
        }
    }

    private void setCollectStatus(final LottieAnimationView animationView) {
        // Loads the animation asset, plays it once, then registers a listener for its end.
        animationView.setAnimation("community_collect.json");
        animationView.loop(false);
        animationView.playAnimation();
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener removes itself on the first end, so repeated collects on the same
                // view do not stack listeners, and each play calls setIsCollected(1) only once.
                animationView.removeAnimatorListener(this);
                //动画完成之后修改数据源
                setIsCollected(1);
            }
        });
    }


    /**
     * 取消收藏的埋点
     *
     * @param context
     */
    private void unCollectEvent(Context context) {
        ContentFavoriteEvents.reportContentUnfavorite(context, ContentFavoriteEvents.buildContentUnfavoriteParams("产品综述页",
                "个人中心首页", proId + "", "",UserInfoStore.getUserId()));
    }

}
