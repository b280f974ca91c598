/*
 * Holds the profile data shown on a personal home page and handles clicks on that page's views.
 * Server values come in through plain setters. Several getters and setters also update
 * data-binding observables as a side effect: the self flag, the follow status and label, and the
 * visibility of medal, points and grade. onClick picks an action by view id: navigation, a login
 * prompt, a dialog, an event-bus post, sharing or following. A follow click goes through addFollow
 * or cancelFollow into follow, and that request's callback writes the new status back through
 * setFollowStatus.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.analytics3.FollowEvents;
import com.obtavel.android.chat.event.ChangeBackgroundEvent;
import com.obtavel.android.chat.event.DrawerMenuEvent;
import com.obtavel.android.data.CommonParams;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.MyProfileJianjieActivity;
import com.obtavel.android.personal.personalmain.PersonalFollowListActivity;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.personal.personalmain.view.PersonalFollowDialog;
import com.obtavel.android.personal.personalmain.view.PersonalZanTipDialog;
import com.obtavel.android.personal.ui.MyProfileActivity;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class PersonalHomeBaseBeanNew {

    private String evaluatorCenterNavigateUrl;//评测中心跳转地址

    private String growthCenterNavigateUrl;//成长中心跳转地址

    /**
     * Opened through WebViewShouldUtil when the personal_jifen view is clicked.
     */
    private String kcoinCenterNavigateUrl;
    private String backPic;
    /**
     * Opened through WebViewShouldUtil when the personal_xunzhang view is clicked.
     */
    private String myMedalNavigateUrl;
    private String photo; // 头像
    private String nickName; // 名称


    /**
     * Used as the link of the share model that the iv_share click builds.
     */
    private String userHomeShareUrl;//分享跳转地址

    private String userId; //用户id
    /**
     * Decides several click branches: the intro editor and background change act only when it is
     * true, and the follow and fans lists open a different page type. setIsSelf swaps the object
     * itself rather than setting its value.
     */
    public ObservableBoolean isSelf = new ObservableBoolean(false); // 是不是自己的主页

    /**
     * The labels in setFollowStatusObservable give 0 as not following, 1 as following and 2 as
     * mutual. onClick sends a follow on 0 and an unfollow on any other value.
     */
    private int followStatus; // 关注状态
    public ObservableBoolean isShowFollowButton = new ObservableBoolean(true); // 是否显示关注按钮
    /**
     * An observable copy of followStatus, written by setFollowStatus and re-synced on each
     * getFollowInteger call.
     */
    public ObservableField<Integer> followInteger = new ObservableField<>();
    /**
     * Button text derived from followStatus by setFollowStatusObservable.
     */
    public ObservableField<String> followStatusObservable = new ObservableField<>();
    /**
     * Each *Format string is display text supplied by the caller; nothing here derives it from the
     * matching numeric count.
     */
    private int opusNum;
    private String opusNumFormat; // 帖子数
    private int praiseNum;
    private String praiseNumFormat; // 点赞数
    private int followNum;
    private String followNumFormat; // 关注数
    private int fansNum;
    private String fansNumFormat; // 粉丝数

    private String medalLogo; // 勋章图标
    private String medal; // 勋章数
    /**
     * Starts GONE and changes only when getMedal runs.
     */
    public ObservableField<Integer> medalVisible = new ObservableField<>(View.GONE); // 勋章显隐
    private String integralLogo; // 积分图标
    private int integralNum; // 积分数
    private String integralNumFormat;
    /**
     * Starts GONE and changes only inside getIntegralNumFormat, not in either integral setter.
     */
    public ObservableField<Integer> integralVisible = new ObservableField<>(View.GONE); // 积分显隐
    private String gradeLogo; // 等级图标
    private String grade; // 等级数
    /**
     * Starts GONE and changes only when getGrade runs.
     */
    public ObservableField<Integer> gradeVisible = new ObservableField<>(View.GONE); // 等级显隐
    private CommunityInfoBean communityInfo;

    private String introduce; // 自我介绍
    private String pageTitle;
    private int sid;

    private FragmentTransaction fragmentTransaction;


    public PersonalHomeBaseBeanNew() {


    }

    public String getEvaluatorCenterNavigateUrl() {
        return evaluatorCenterNavigateUrl;
    }

    public String getGrowthCenterNavigateUrl() {

        return growthCenterNavigateUrl;
    }

    public String getKcoinCenterNavigateUrl() {

        return kcoinCenterNavigateUrl;
    }
    public CommunityInfoBean getCommunityInfo() {

        return communityInfo;
    }



    public String getBackPic() {
        return backPic;
    }

    public String getMyMedalNavigateUrl() {

        return myMedalNavigateUrl;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Keeps the three follow views in step. The field must be assigned before
     * setFollowStatusObservable runs, because that method reads the field, not the argument.
     */
    public void setFollowStatus(int followStatus) {
        followInteger.set(followStatus);
        this.followStatus = followStatus;
        setFollowStatusObservable();

    }

    /**
     * Maps followStatus to the button text. For example, 2 gives the mutual-follow label, while
     * any value outside 0 to 2 leaves the label empty.
     */
    private void setFollowStatusObservable() {
        String status = "";
        switch (followStatus) {
            case 0:
                status = "+关注";

                break;
            case 1:
                status = "已关注";

                break;
            case 2:
                status = "互相关注";

                break;
        }
        followStatusObservable.set(status);
    }

    /**
     * Copies the field into the observable on every read, so a value set directly on followInteger
     * is overwritten the next time this getter runs.
     */
    public ObservableField<Integer> getFollowInteger() {
        followInteger.set(followStatus);
        return followInteger;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getFollowNumFormat() {
        return followNumFormat;
    }

    public void setFollowNumFormat(String followNumFormat) {
        this.followNumFormat = followNumFormat;
    }

    public int getOpusNum() {
        return opusNum;
    }

    public void setOpusNum(int opusNum) {
        this.opusNum = opusNum;
    }

    public String getOpusNumFormat() {
        return opusNumFormat;
    }

    public void setOpusNumFormat(String opusNumFormat) {
        this.opusNumFormat = opusNumFormat;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public String getFansNumFormat() {
        return fansNumFormat;
    }

    public void setFansNumFormat(String fansNumFormat) {
        this.fansNumFormat = fansNumFormat;
    }


    public String getMedalLogo() {
        return medalLogo;
    }

    public void setMedalLogo(String medalLogo) {
        this.medalLogo = medalLogo;
    }

    /**
     * Reading the medal also sets its visibility: null, empty or "0" hides it, and any other
     * value, such as "3", shows it.
     */
    public String getMedal() {
        if (TextUtils.isEmpty(medal) || "0".equals(medal))
            medalVisible.set(View.GONE);
        else
            medalVisible.set(View.VISIBLE);
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getIntegralLogo() {
        return integralLogo;
    }

    public void setIntegralLogo(String integralLogo) {
        this.integralLogo = integralLogo;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public String getGradeLogo() {
        return gradeLogo;
    }

    public void setGradeLogo(String gradeLogo) {
        this.gradeLogo = gradeLogo;
    }

    /**
     * Same rule as getMedal, applied to the grade: "" or "0" hides it and "5" shows it.
     */
    public String getGrade() {
        if (TextUtils.isEmpty(grade) || "0".equals(grade))
            gradeVisible.set(View.GONE);
        else
            gradeVisible.set(View.VISIBLE);
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Before returning the title, it refreshes the follow label from followStatus as a side
     * effect. The title is chosen only by isSelf: "my home page" or "their home page".
     */
    public String getPageTitle() {
        setFollowStatusObservable();
        return isSelf.get() ? "我的主页" : "Ta的主页";
    }


    public int getFollowStatus() {
        return followStatus;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ObservableBoolean getIsSelf() {

        return isSelf;
    }

    /**
     * Replaces the observable instance, so anything still holding the old instance keeps reading
     * that one.
     */
    public void setIsSelf(ObservableBoolean isSelf) {
        this.isSelf = isSelf;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setFragmentTransaction(FragmentTransaction fragmentTransaction) {
        this.fragmentTransaction = fragmentTransaction;
    }

    public String getUserHomeShareUrl() {
        return userHomeShareUrl;
    }

    /**
     * Acts on the clicked view's id; an id not listed here does nothing. The branches that cast
     * view.getContext() to Activity need the view to sit in an Activity context.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the hosting activity.
            case R.id.back:
                ((Activity) view.getContext()).finish();
                break;
            case R.id.icon_xie:
            case R.id.tv_jianjie:
                // Editing the intro is allowed only on one's own page.
                if (isSelf.get())
                    startJianjieActivity(view.getContext());
                break;
            case R.id.tv_is_follow:
                // Following needs a login; when logged out it opens login and returns without
                // sending anything.
                if (!isLogin()) {
                    LoginHelper.launchLogin((Activity) view.getContext());
                    return;
                }
                // Status 0 sends the follow request at once and reports the follow event before
                // any reply arrives. A status of 1 or 2 first asks for confirmation, and the
                // unfollow event is reported only on confirm.
                if (followStatus == 0) {
                    addFollow(followStatus, UserInfoStore.getUserId(), userId, view.getContext());
                    followEvent(view.getContext());
                } else
                    cancelFollow(followStatus, UserInfoStore.getUserId(), userId, view.getContext());
                break;
            case R.id.tv_go_edit:
                startProfileActivity(view.getContext());
                break;
            case R.id.ll_follow:
                // The list page type and the source label differ between one's own page and
                // someone else's.
                if (isSelf.get())
                    startFollowActivity(view.getContext(), PersonalPageType.PERSONAL_MY_FOLLOW, "个人中心首页");
                else
                    startFollowActivity(view.getContext(), PersonalPageType.PERSONAL_TA_FOLLOW, "个人主页");
                break;
            case R.id.ll_fans:
                if (isSelf.get())
                    startFollowActivity(view.getContext(), PersonalPageType.PERSONAL_MY_FANS, "个人中心首页");
                else
                    startFollowActivity(view.getContext(), PersonalPageType.PERSONAL_TA_FANS, "个人主页");
                break;
            case R.id.ll_zan:
                // Any exception while building or showing the dialog is dropped, and the click
                // then shows nothing.
                try {
                    PersonalZanTipDialog dialog = new PersonalZanTipDialog(view.getContext());
                    dialog.setTexts(getNickName(), getPraiseNumFormat());
                    dialog.show();
                } catch (Exception e) {
                }
                break;
            case R.id.home_more_menu:
                // Opening the drawer is left to whatever subscribes to DrawerMenuEvent on the
                // default bus.
                setDrawerMenuView();
                break;
            case R.id.change_bg:
                // The background change is only requested on one's own page, and the handling is
                // left to subscribers of the event.
                if (isSelf.get()) {
                    EventBus.getDefault().post(new ChangeBackgroundEvent());
                }
                break;
            case R.id.person_favorite:
                // Favorites and browsing history both require a login; the analytics event is
                // reported only after navigation starts.
                if (LoginHelper.isLoggedIn()) {
                    ARouter.getInstance().build("/mine/favorite").navigation();
                    MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("收藏标签按钮"));
                } else {
                    LoginHelper.launchLogin((Activity) view.getContext());
                }
                break;
            case R.id.personalBrowserHistory:// 浏览历史
                if (LoginHelper.isLoggedIn()) {
                    // The history page URL is CommonParams.baseUrl with a fixed path appended.
                    WebViewUtils.openUrl(view.getContext(), CommonParams.baseUrl +
                            "/usercenter/more/history.html");
                    MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("浏览历史按钮"));
                } else {
                    LoginHelper.launchLogin((Activity) view.getContext());
                }
                break;
            case R.id.personal_chengzhang://成长中心
                // The growth, points and medal clicks each hand their stored URL to a fresh
                // WebViewShouldUtil and then report which button was pressed.
                new WebViewShouldUtil(view.getContext()).handleUrl(getGrowthCenterNavigateUrl());
                MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("成长中心按钮"));
                break;
            case R.id.personal_jifen:
                new WebViewShouldUtil(view.getContext()).handleUrl(getKcoinCenterNavigateUrl());
                MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("K币中心按钮"));
                break;
            case R.id.personal_xunzhang:
                new WebViewShouldUtil(view.getContext()).handleUrl(getMyMedalNavigateUrl());
                MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("我的勋章按钮"));
                break;
            case R.id.iv_share:
                // The title is the nickname plus a fixed suffix. An empty intro is replaced by a
                // placeholder line saying the user left nothing behind.
                share((Activity) view.getContext(),
                        nickName + "的个人主页-示例资讯网",
                        TextUtils.isEmpty(getIntroduce()) ? "Ta好神秘，什么都没有留下" : getIntroduce(),
                        getPhoto(), userHomeShareUrl);

                break;


        }
    }

    /**
     * Guarded by mClickSign. The first call clears the flag and schedules its reset after
     * mClickTime ms, so later calls within that second return without launching. The flag is
     * shared by all three start methods, so opening a follow list also blocks the intro and
     * profile editors for that second.
     */
    private void startFollowActivity(Context context, PersonalPageType pageType, String fromPage) {
        if (!mClickSign) {
            return;
        }
        mClickSign = false;
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mClickSign = true;
            }
        }, mClickTime);
        PersonalFollowListActivity.launch(context, pageType, userId, fromPage);
    }

    /**
     * Uses the same one-second guard as startFollowActivity, then opens the intro editor with the
     * current introduce text.
     */
    private void startJianjieActivity(Context context) {
        if (!mClickSign) {
            return;
        }
        mClickSign = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mClickSign = true;
            }
        }, mClickTime);
        MyProfileJianjieActivity.launch(context, getIntroduce());
    }

    /**
     * Uses the same one-second guard, opens the profile editor and logs an analytics event.
     */
    private void startProfileActivity(Context context) {
        if (!mClickSign) {
            return;
        }
        mClickSign = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mClickSign = true;
            }
        }, mClickTime);
        Intent intent = new Intent(context, MyProfileActivity.class);
        ((Activity) context).startActivityForResult(intent, -1);
        MobclickAgent.onEvent(context, "geren_zhuye", "gerenziliao");
    }


    /**
     * Posts a DrawerMenuEvent to the default event bus.
     */
    public void setDrawerMenuView() {
        EventBus.getDefault().post(new DrawerMenuEvent());
    }

    /**
     * True while a guarded navigation may run; cleared for mClickTime ms after each one. It
     * belongs to each bean instance, not to the whole app.
     */
    private boolean mClickSign = true;
    /**
     * Debounce window in milliseconds.
     */
    private final int mClickTime = 1000;

    public boolean isLogin() {
        return LoginHelper.isLoggedIn();
    }


    public void setFansNum(int fans) {
        setFansNumFormat(fansNumFormat);
        this.fansNum = fans;
    }


    public void setEvaluatorCenterNavigateUrl(String url) {
        this.evaluatorCenterNavigateUrl = url;
    }

    public void setGrowthCenterNavigateUrl(String growthCenterNavigateUrl) {

        this.growthCenterNavigateUrl = growthCenterNavigateUrl;
    }

    public void setMyMedalNavigateUrl(String url) {
        this.myMedalNavigateUrl = url;
    }

    public void setKcoinCenterNavigateUrl(String kcoinCenterNavigateUrl) {
        this.kcoinCenterNavigateUrl = kcoinCenterNavigateUrl;
    }

    public void setBackPic(String backPic) {

        this.backPic = backPic;
    }

    public void setUserHomeShareUrl(String userHomeShareUrl) {

        this.userHomeShareUrl = userHomeShareUrl;
    }

    public void setCommunityInfo(CommunityInfoBean communityInfoBeanList) {
        this.communityInfo = communityInfoBeanList;
    }


    public void setIntegralNumFormat(String integralNum) {
        this.integralNumFormat = integralNum;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    /**
     * Reading the points text also sets its visibility: null, empty or "0" hides it, and a value
     * such as "120" shows it.
     */
    public String getIntegralNumFormat() {

        if (TextUtils.isEmpty(integralNumFormat) || "0".equals(integralNumFormat))
            integralVisible.set(View.GONE);
        else
            integralVisible.set(View.VISIBLE);
        return integralNumFormat;
    }

    //取消关注，先弹确认框
    private void cancelFollow(final int followStatus, final String userInfo, final String paramsUserId,
                              final Context v) {
        // Nothing is sent until the user confirms, so closing the dialog another way leaves the
        // follow state as it was. An exception here is dropped.
        try {
            PersonalFollowDialog dialog = new PersonalFollowDialog(v);
            dialog.setConfirmListener(new PersonalFollowDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    // The status captured at click time is 1 or 2, so follow picks the cancel URL.
                    follow(followStatus, userInfo, paramsUserId, v);
                    unFollowEvent(v);
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    // 关注相关埋点
    private void followEvent(Context v) {
        // Reports the follow with the page owner as the target, the current user as the actor and
        // "个人主页" as the source page.
        FollowEvents.reportFollow(v, FollowEvents.buildFollowParams(userId, "关注用户", "个人主页", UserInfoStore.getUserId(), ""));
    }

    /**
     * Same parameters as followEvent, reported as an unfollow.
     */
    private void unFollowEvent(Context v) {
        FollowEvents.reportUnfollow(v, FollowEvents.buildUnfollowParams(userId, "取消关注用户", "个人主页", UserInfoStore.getUserId(), ""));
    }

    /**
     * Sends the follow request directly, without a dialog, unlike cancelFollow.
     */
    private void addFollow(final int followStatus, final String userInfo, final String paramsUserId,
                           final Context v) {
        follow(followStatus, userInfo, paramsUserId, v);
    }

    /**
     * Chooses the request URL from the status passed in, not from the current field, and sends it.
     * When the JSON reply has errcode "0", a follow takes its new status from data.followStatus,
     * and an unfollow resets the status to 0.
     */
    private void follow(final int followStatus, String userInfo, final String paramsUserId,
                        final Context v) {

        try {

            String reqUrl = ApiUrls.buildFollowUserUrl(userInfo, paramsUserId);
            // A status outside 0 to 2 keeps the follow URL assigned just above.
            if (followStatus == 0) {// 关注
                reqUrl = ApiUrls.buildFollowUserUrl(userInfo, paramsUserId);
            } else if (followStatus == 1 || followStatus == 2) {// 取消关注
                reqUrl = ApiUrls.buildCancelFollowUrl(userInfo, paramsUserId);
            }
            NetContent.getStringWithPv(reqUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String json) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (jsonObject != null) {
                        String errcode = jsonObject.getString("errcode");
                        String errmsg = jsonObject.getString("errmsg");
                        // A non-zero errcode shows errmsg as a short toast and leaves the follow
                        // state unchanged.
                        if (errcode.equals("0")) {
                            if (followStatus == 0) {
                                try {
                                    //调用接口成功处理
                                    String data = jsonObject.getString("data");
                                    if (data != null) {
                                        // The data field is parsed again from its string form.
                                        // optInt gives 0 when followStatus is missing; for
                                        // example, {"followStatus":1} sets status 1 and the
                                        // followed label.
                                        org.json.JSONObject object = new org.json.JSONObject(jsonObject.getString("data"));
                                        int num = object.optInt("followStatus");
                                        setFollowStatus(num);
                                        followInteger.set(getFollowStatus());

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {

                                // After an unfollow the status becomes 0 without reading any data
                                // from the reply.
                                setFollowStatus(0);
                                followInteger.set(getFollowStatus());
                            }

                        } else {
                            ToastUtils.showShortToastText(v, errmsg);
                        }
                    }

                }
            }, new Response.ErrorListener() {
                // A network failure leaves the follow state and the button unchanged and shows no
                // message.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * 分享
     */
    public void share(final Activity activity, String shareTopic, String shareDesc,
                      String picUrl, String url) {
        // The same text serves as both the title and the share title of the model.
        NormalShareModel shareModel = new NormalShareModel();
        shareModel.setTitle(shareTopic);
        shareModel.setShareTitle(shareTopic);
        shareModel.setDescription(shareDesc);
        shareModel.setImageUrl(picUrl);
        shareModel.setUrl(url);
        ShareConstructor shareConfig = new ShareConstructor();
        shareConfig.setNormalModel(shareModel);
        ShareLauncher.create(activity)
                .setShareConfig(shareConfig)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void share(ShareResult shareResult) {
                        // The result is only shown when the captured activity is non-null.
                        if (activity == null) {
                            return;
                        }
                        ShareResultNotifier.showShareResult(shareResult);
                    }

                    @Override
                    public void start(ShareType shareType) {

                    }
                })
                .shareNormal();
    }

    /**
     * Shows a toast and returns when the config or its normal model is missing. Otherwise it
     * shares the same way as the public overload, using the view's context as the Activity.
     */
    private void share(final View view, ShareConstructor shareConfig) {
        if (shareConfig == null || (shareConfig != null && shareConfig.getNormalModel() == null)) {
            Toast.makeText(view.getContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        ShareLauncher.create((Activity) view.getContext())
                .setShareConfig(shareConfig)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void share(ShareResult shareResult) {
                        if (view.getContext() == null) {
                            return;
                        }
                        ShareResultNotifier.showShareResult(shareResult);
                    }

                    @Override
                    public void start(ShareType shareType) {

                    }
                })
                .shareNormal();
    }

}
