/*
 * Backs the public trial detail screen. It loads the trial's detail JSON, copies it into
 * observable fields the layout binds to, and hands HTML, the tab title and user avatars to the
 * activity. Loading starts in the constructor alongside an asynchronous request for the share
 * configuration. It runs again whenever an EventBus TextHolder arrives. A countdown timer
 * reformats the remaining seconds every second. Clicks route to sharing, comments, applying
 * (behind a login check) and the merchant link. release stops the timer and leaves the bus.
 */
package com.obtavel.android.publictry.ptdetail.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.R;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.databinding.ActivityPublicTestDetailBinding;
import com.obtavel.android.event2.TextHolder;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.publictry.ptdetail.ApplyTryActivity;
import com.obtavel.android.publictry.ptdetail.PublicTestDetailActivity;
import com.obtavel.android.publictry.ptdetail.PublicTryTracker;
import com.obtavel.android.publictry.ptdetail.model.InfoModel;
import com.obtavel.android.publictry.ptdetail.model.ReportModel;
import com.obtavel.android.publictry.ptdetail.model.TestDetailModel;
import com.obtavel.android.publictry.ptdetail.model.UserModel;
import com.obtavel.android.publictry.ui.PublicTryCommentActivity;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublicTestDetailViewModel {
    public ObservableField<String> proIntro = new ObservableField<>();
    public ObservableField<String> actIntro = new ObservableField<>();
    public ObservableField<String> pic = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> stageState = new ObservableField<>();
    public ObservableField<String> stageMark = new ObservableField<>();
    /**
     * Both lists stay null when the response's userList or report array is missing or empty. A
     * later load replaces them only when it finds a non-empty array.
     */
    public List<UserModel> userList;
    public List<ReportModel> reportList;
    /**
     * Remaining time in seconds; each countdown tick decrements it by one.
     */
    public ObservableLong remainTime = new ObservableLong();
    public ObservableField<Spanned> tryNumText = new ObservableField<>();//试用商品提供：
    public ObservableField<Spanned> signTotalText = new ObservableField<>();//已有人申请；
    /**
     * canApply gates the apply click. showApplyBtn drives the button and, inverted, showTip.
     */
    public ObservableBoolean canApply = new ObservableBoolean();
    public ObservableBoolean showApplyBtn = new ObservableBoolean();
    public ObservableField<String> appMsg = new ObservableField<>();
    public ObservableField<String> replyNum = new ObservableField<>();
    public ObservableField<String> b2cName = new ObservableField<>();
    public ObservableField<String> b2cIcon = new ObservableField<>();
    private ObservableField<String> linkProId = new ObservableField<>();
    public ObservableField<String> seriesId = new ObservableField<>();
    public ObservableField<String> manuTitle = new ObservableField<>();
    public ObservableField<String> b2cProName = new ObservableField<>();
    public ObservableField<String> marketPrice = new ObservableField<>();
    public ObservableField<String> b2cPrice = new ObservableField<>();
    public ObservableField<String> b2cUrl = new ObservableField<>();
    public ObservableField<String> b2cMobileUrl = new ObservableField<>();
    public ObservableField<String> clazz = new ObservableField<>();
    //剩余：X日X小时X分钟X秒
    public ObservableField<String> remainTimeFormat = new ObservableField<>();
    public ObservableBoolean hasReports = new ObservableBoolean();
    /**
     * These four visibilities start INVISIBLE, and loadDetail only ever switches them to VISIBLE,
     * each when its value is non-empty.
     */
    public ObservableInt b2cNameVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableInt b2cIconVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableInt b2cPriceVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableInt b2cLinkVisibility = new ObservableInt(View.INVISIBLE);
    /**
     * A single adapter serves the screen's report list. loadDetail appends to it, and it shows at
     * most five reports.
     */
    public com.obtavel.android.publictry.ptdetail.adapter.ReportAdapter reportAdapter = new com.obtavel.android.publictry.ptdetail.adapter.ReportAdapter();
    // The layout's names for the fields above: each is the same observable, so the views follow the detail as it loads.
    public ObservableField<String> arrowImage = pic;
    public ObservableField<String> nameText = title;
    public ObservableField<String> statusText = stageState;
    public ObservableField<Spanned> extraText = tryNumText;
    public ObservableField<Spanned> footerText = signTotalText;
    public ObservableField<String> tipText = appMsg;
    // the message takes the apply button's place when there is no button
    public ObservableBoolean showTip = new ObservableBoolean();
    public ObservableField<String> contentText = remainTimeFormat;
    public ObservableField<String> descText = marketPrice;
    public ObservableBoolean showHeader = hasReports;
    public ObservableField<String> imageUrl = b2cIcon;
    public ObservableInt imageVisibility = b2cIconVisibility;
    public ObservableField<String> titleText = b2cName;
    public ObservableInt titleVisibility = b2cNameVisibility;
    public ObservableField<String> subtitleViewText = b2cProName;
    public ObservableInt subtitleVisibility = b2cPriceVisibility;
    public ObservableField<String> tagText = b2cPrice;
    public ObservableInt tagVisibility = b2cLinkVisibility;
    String tryId;
    PublicTestDetailActivity activity;
    //试用详情实体类
    private TestDetailModel detail;
    //测试图文
    private List actIntroList;
    //商品参数
    private List proIntroList;
    ActivityPublicTestDetailBinding binding;
    private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;

    /**
     * Registers with EventBus so onApplySuccess can reload later. loadDetail is started before
     * activity and binding are assigned, and its response handler reads both, so they must be set
     * by the time that handler runs.
     */
    public PublicTestDetailViewModel(PublicTestDetailActivity activity, ActivityPublicTestDetailBinding binding, String tryId) {
        EventBus.getDefault().register(this);
        this.tryId = tryId;
        loadDetail(tryId);
        this.activity = activity;
        this.binding = binding;
        loadShareConfig(this.tryId, activity);
    }

    private void loadShareConfig(String id, Context context) {
        ShareRequestHelper.requestTrialShare(id, new ShareRequestHelper.ShareCallback<Context>(context) {
            @Override
            protected void onShareLoaded(ShareConstructor shareConstructor) {
                // The share config arrives asynchronously. Until it does, openShare shows a toast
                // instead of sharing.
                PublicTestDetailViewModel.this.shareConstructor = shareConstructor;
            }
        });
    }

    /**
     * 86400 seconds; used to split the countdown into whole days and a remainder.
     */
    int secondsPerDay = 24 * 60 * 60;

    /**
     * Fetches the detail for this trial and the current session id, then fills the observable
     * fields from a non-empty response. The handler sits in one try block, so a failure at any
     * step abandons the rest of the update and leaves earlier fields as already set. Network
     * errors are ignored, and the screen keeps what it showed before.
     */
    private void loadDetail(String tryId) {
        String url = NewsAccessor.getPublicTestDetailUrl(tryId, UserInfoStore.getSsid());
        Logger.logInfo("try", url);
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Logger.logInfo("try", response);
                if (StringUtils.isEmpty(response)) return;
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    detail = JSON.parseObject(jsonObject.getString("data"), TestDetailModel.class);
                    // The user and report arrays are parsed in their own try blocks, so a
                    // malformed list loses only that list rather than the whole detail.
                    try {
                        JSONArray userArray = jsonObject.getJSONObject("data").getJSONArray("userList");
                        if (userArray != null && userArray.size() > 0) {
                            userList = userArray.toJavaList(UserModel.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONArray reportArray = jsonObject.getJSONObject("data").getJSONArray("report");
                        if (reportArray != null && reportArray.size() > 0) {
                            reportList = reportArray.toJavaList(ReportModel.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // These two arrays are not guarded. If either is missing, the call on null
                    // throws, the outer catch takes over, and none of the fields below are set.
                    actIntroList = jsonObject.getJSONObject("data").getJSONArray("actIntroSplit").toJavaList(InfoModel.class);
                    proIntroList = jsonObject.getJSONObject("data").getJSONArray("proIntroSplit").toJavaList(InfoModel.class);
                    //参数
                    proIntro.set(detail.proIntro);
                    //测试图文
                    actIntro.set(detail.actIntro);
                    pic.set(detail.pic);
                    title.set(detail.title);
                    stageState.set(detail.stageMsg);
                    stageMark.set(detail.stageMark);
                    remainTime.set(detail.remainTime);
                    // The countdown starts only for a positive remaining time. Zero or less leaves
                    // the server's remainTimeFormat text in place.
                    if (remainTime.get() > 0) {
                        startCountDown(remainTime.get());
                    }
                    // The count is wrapped in font tags and rendered by Html.fromHtml, so a tryNum
                    // of 10 shows the 10 in red inside the fixed text. signTotal is styled the
                    // same way in black.
                    tryNumText.set(Html.fromHtml(String.format("提供<font color='#ff0000'>%s</font>份", detail.tryNum)));
                    signTotalText.set(Html.fromHtml(String.format("已有<font color='#000000'>%s</font>人申请", detail.signTotal)));
                    canApply.set(detail.canApply);
                    showApplyBtn.set(detail.showApplyBtn);
                    // Either the apply button or the message text is shown, never both.
                    showTip.set(!detail.showApplyBtn);
                    appMsg.set(detail.appMsg);
                    replyNum.set(detail.replyNum);
                    remainTimeFormat.set(detail.remainTimeFormat);
                    // Whatever price holds is inserted after the fixed prefix; a null price is
                    // formatted as the text null.
                    marketPrice.set(String.format("市场价:￥%s", detail.price));
                    if (detail.b2cInfo != null) {
                        b2cName.set(detail.b2cInfo.cnName);
                        if (!TextUtils.isEmpty(b2cName.get())) {
                            b2cNameVisibility.set(View.VISIBLE);
                        }
                        b2cIcon.set(detail.b2cInfo.icon);
                        if (!TextUtils.isEmpty(b2cIcon.get())) {
                            b2cIconVisibility.set(View.VISIBLE);
                        }
                        linkProId.set(detail.b2cInfo.linkProId);
                        seriesId.set(detail.b2cInfo.sereisId);
                        manuTitle.set(detail.b2cInfo.manuTitle);
                        b2cProName.set(detail.b2cInfo.name);
                        b2cPrice.set(detail.b2cInfo.price);
                        // The price controls both the price label and the link visibility, so the
                        // buy link appears only when a price is present.
                        if (!TextUtils.isEmpty(b2cPrice.get())) {
                            b2cPriceVisibility.set(View.VISIBLE);
                            b2cLinkVisibility.set(View.VISIBLE);
                        }
                        b2cUrl.set(detail.b2cInfo.url);
                        b2cMobileUrl.set(detail.b2cInfo.murl);
                        clazz.set(detail.b2cInfo.clazz);
                    }

                    // The activity receives the two HTML strings, the third tab's title and the
                    // user list. The user list may be null when no users were parsed.
                    activity.loadActivityHtml(detail.proIntro);
                    activity.loadProductHtml(detail.actIntro);
                    activity.setLastTabTitle(detail.thirdTag);
                    //用户头像
                    activity.setGridData(userList);
                    //测评初始化数据
                    if (reportList != null && reportList.size()>0) {
                        // hasReports records whether this load found reports, and through its
                        // showHeader alias it controls the report header.
                        reportAdapter.addItems(reportList);
                        hasReports.set(true);
                    } else {
                        hasReports.set(false);
                    }
                    // The stage text picks the corner badge background: one of the two listed
                    // texts selects the blue shape, the other the yellow shape, and anything else
                    // the default. A null stage text throws here and ends the update in the outer
                    // catch.
                    if (stageState.get().equals("众测中")) {
                        binding.tvTopRight.setBackgroundResource(R.drawable.ptest_blue_half_corner_shape);
                    } else if (stageState.get().equals("报名中")) {
                        binding.tvTopRight.setBackgroundResource(R.drawable.ptest_yellow_half_corner_shape);
                    } else {
                        binding.tvTopRight.setBackgroundResource(R.drawable.ptest_state_shape);
                    }
                    // Each completed load returns the pager to its first page.
                    binding.viewPager.setCurrentItem(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

    }


    /**
     * 跳转到购买页面
     */
    private void openBuyLink() {
        try {
            // b2cMobileUrl stays empty until a detail with b2cInfo has loaded. Failures from
            // openUrl are caught and only printed.
            WebViewUtils.openUrl(activity, b2cMobileUrl.get());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到评论
     */
    private void openComments(View view) {
        try {
            // Before the detail has loaded, detail is null, so the call throws and the catch
            // swallows it; the click then does nothing.
            PublicTryCommentActivity.start(tryId,
                    detail.bbsId,
                    detail.boardId,
                    detail.bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请
     */
    private void openApply() {
        Intent intent =new Intent(activity, ApplyTryActivity.class);
        // The trial id travels to the apply screen in the "ID" extra.
        intent.putExtra("ID",tryId);
        activity.startActivity(intent);
    }

    /**
     * When no user is logged in, this launches login for a result with REQUEST_CODE_APPLY and
     * returns false, so the apply page opens only for a logged-in user.
     */
    private boolean checkLogin() {
        if (!LoginHelper.isLoggedIn()) {
            LoginHelper.launchLoginForResult(activity, REQUEST_CODE_APPLY);
            return false;
        }
        return true;
    }

    /**
     * 分享
     */
    private void openShare(Activity context) {

        // Sharing needs both the loaded config and its normal model.
        if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
            ShareLauncher.create(context)
                    .setShareConfig(shareConstructor)
                    .setAdvanceModeSetter(new ShareModeListener() {
                        @Override
                        public void shareMode(ShareMode shareMode) {

                        }
                    })
                    .setShareListener(new ShareListener<ShareType, ShareResult>() {
                        @Override
                        public void start(ShareType shareType) {
                        }

                        @Override
                        public void share(ShareResult shareResult) {
                            ShareResultNotifier.showShareResult(shareResult);
                        }
                    })
                    .shareByConfig();
        } else {
            ToastUtils.showLongToastRes(context, R.string.um_share_toast);
        }
    }

    /**
     * Request code passed along with the login launch in checkLogin.
     */
    private final int REQUEST_CODE_APPLY = 1;

    /**
     * Each branch reports to PublicTryTracker. The apply branch reports before checking canApply
     * and login, so taps that open nothing are counted too.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.exitPage();
                PublicTryTracker.reportExit();
                break;
            case R.id.iv_share:
                openShare(activity);
                PublicTryTracker.reportAction("share");
                break;
            case R.id.iv_comment:
            case R.id.tv_comment:
                openComments(view);
                PublicTryTracker.reportCommentClick("comment");
                break;
            case R.id.tv_have_reg:
                PublicTryTracker.reportAction("apply");
                // Applying needs canApply from the last load plus a logged-in user; a logged-out
                // user is sent to login instead.
                if (canApply.get())
                    if (checkLogin())
                        openApply();
                break;
            //跳转购买
            case R.id.tv_buy:
                openBuyLink();
                PublicTryTracker.reportMerchant(tryId,clazz.get());
                // The product page view is sent only when a price is shown, and b2cPrice is set
                // only inside loadDetail's b2cInfo branch. The bottom-link page view is sent on
                // every buy click.
                if (!TextUtils.isEmpty(b2cPrice.get())) {
                    UrlReporter.sendPv("app_android_try_detail_product_" + detail.b2cInfo.clazz);
                }
                UrlReporter.sendPv("app_android_zhongce_product_bottom_jd");
                break;
        }
    }

    private CountDownTimer countDownTimer;

    private void startCountDown(long total) {
        // a reload must not leave a second timer running
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // total is in seconds, the timer counts milliseconds
        countDownTimer = new CountDownTimer(total * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Decrements first, then splits the seconds. For example, 90061 gives 1 day with a
                // remainder of 3661, which is 1 hour; 61 % 3600 = 61 gives 1 minute and 1 second.
                remainTime.set(remainTime.get() - 1);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("剩余：")
                        .append((int) (remainTime.get() / secondsPerDay))
                        .append("日")
                        .append((int) (remainTime.get() % secondsPerDay) / (60 * 60))
                        .append("小时")
                        .append(((int) (remainTime.get() % secondsPerDay) % (60 * 60)) / 60)
                        .append("分钟")
                        .append((((int) (remainTime.get() % secondsPerDay) % (60 * 60)) % 60) % 60)
                        .append("秒");
                remainTimeFormat.set(stringBuffer.toString());
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Counterpart to the constructor's registration. It stops the timer and unregisters from
     * EventBus, which otherwise keeps holding this object and reloading it on later events. The
     * isRegistered check makes a second call harmless.
     */
    public void release() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onApplySuccess(TextHolder textHolder) {
        loadDetail(tryId);
    }
}
