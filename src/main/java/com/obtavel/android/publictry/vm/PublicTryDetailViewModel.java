/*
 * Backs the trial detail page. loadDetail fetches the detail JSON and parses it into
 * TestDetailModel plus user and report lists. It then pushes fields into LiveData that the layout
 * binds, sometimes under second names that alias the same objects. onClick handles retry, back,
 * comment, apply, share and buy taps using that parsed state. loadShareConstructor and
 * loadTaskList fetch share settings and the task list separately. The view model registers with
 * EventBus in create and unregisters in destroy. While registered, events switch it to the signed
 * state, toggle the task float or finish the page.
 */
package com.obtavel.android.publictry.vm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.R;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.publictry.bean.PublicTryTaskItem;
import com.obtavel.android.publictry.ptdetail.PublicTryTracker;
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
import com.obtavel.android.publictry.api.PublicTryParser;
import com.obtavel.android.publictry.api.PublicTryUrls;
import com.obtavel.android.event2.ReplyDraft;
import com.obtavel.android.event2.TextHolder;
import com.obtavel.android.event2.ToggleState;
import com.obtavel.android.reply.api.CommentApi;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicTryDetailViewModel extends MVVMViewModel<CommentApi> {
    public MutableLiveData<String> tryId = new MutableLiveData<>();
    /**
     * Has no initial value; set from the detail data and forced true by showSignedState.
     */
    public MutableLiveData<Boolean> canApply = new MutableLiveData<>();
    public MutableLiveData<Boolean> showApplyBtn = new MutableLiveData<>();
    /**
     * Starts false, so loadDetail and goApply can read it before any signed state is known.
     */
    public MutableLiveData<Boolean> isSigned = new MutableLiveData<>(false);
    public MutableLiveData<String> title = new MutableLiveData<>();
    /**
     * Default title colour; showSignedState replaces it.
     */
    public MutableLiveData<String> titleColor = new MutableLiveData<>("#0888F5");
    public MutableLiveData<String> replyCount = new MutableLiveData<>();
    public MutableLiveData<String> productIcon = new MutableLiveData<>();
    public MutableLiveData<String> productName = new MutableLiveData<>();
    /**
     * The icon, price and buy views start hidden and are shown only by loadDetail. The link view
     * starts visible and is hidden when the product has no linkProId.
     */
    public MutableLiveData<Integer> iconVisibility = new MutableLiveData<>(View.INVISIBLE);
    public MutableLiveData<Integer> linkVisibility = new MutableLiveData<>(View.VISIBLE);
    public MutableLiveData<Integer> priceVisibility = new MutableLiveData<>(View.INVISIBLE);
    public MutableLiveData<String> price = new MutableLiveData<>();
    public MutableLiveData<Integer> buyVisibility = new MutableLiveData<>(View.INVISIBLE);
    public MutableLiveData<Integer> buyTextVisibility = new MutableLiveData<>(View.INVISIBLE);
    public MutableLiveData<String> productUrl = new MutableLiveData<>();
    public MutableLiveData<String> productClazz = new MutableLiveData<>();
    public MutableLiveData<Boolean> taskFloatVisible = new MutableLiveData<>(false);
    /**
     * Set to null on retry as a signal; observers react to the change, not the value.
     */
    public MutableLiveData<Void> reloadTrigger = new MutableLiveData<>();
    public MutableLiveData<BaseResult> taskResult = new MutableLiveData<>();
    // The layout's names for the product fields above: the same LiveData, so the views follow loadDetail.
    public MutableLiveData<String> image = productIcon;
    public MutableLiveData<Integer> imageVisibility = iconVisibility;
    public MutableLiveData<String> subtitle = productName;
    public MutableLiveData<Integer> titleVisibility = buyTextVisibility;
    public MutableLiveData<Integer> subtitleVisibility = linkVisibility;
    public MutableLiveData<String> info = price;
    public MutableLiveData<Integer> infoVisibility = priceVisibility;
    public MutableLiveData<String> button = replyCount;
    public MutableLiveData<Integer> buttonVisibility = buyVisibility;
    /**
     * Replaced only when the response holds a non-empty array, so an empty one keeps the previous
     * list (null at first).
     */
    public List<UserModel>userList;
    public List<ReportModel>reportList;
    /**
     * Filled asynchronously by loadShareConstructor; openShare gets it as its argument.
     */
    private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;

    /**
     * Null until a detail response is parsed; the comment and buy handlers read its fields.
     */
    private TestDetailModel detailModel;
    public void onClick(View v){

        switch (v.getId()){
            case R.id.data_status:
                // Retries only from the error state. The status is set to LOADING first, then the
                // detail reloads and reloadTrigger lets the view reload its own parts.
                if (dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                    dataStatuses.setValue(DataStatusView.Status.LOADING);
                    loadDetail();
                    reloadTrigger.setValue(null);
                }
                break;
            case R.id.iv_back:
                // finish is signalled with a null value.
                finish.setValue(null);
                PublicTryTracker.reportExit();
                break;
            case R.id.tv_comment:
            case R.id.iv_comment:
                openComment();
                PublicTryTracker.reportCommentClick("comment");
                break;
            case R.id.tv_have_reg:
                PublicTryTracker.reportAction("apply");
                // The login check runs only when canApply is true, because && stops at the first
                // false.
                if(canApply.getValue()&&LoginHelper.ensureLogin((Activity) v.getContext())){
                    goApply();
                }

                break;
            case R.id.iv_share:
                openShare((Activity) v.getContext(),shareConstructor);
                PublicTryTracker.reportAction("share");
                break;
            case R.id.tv_buy:
                // Opens the product page, then reports tracking. The class-specific view is sent
                // only with a price and product info, and the fixed bottom-product view is sent
                // every time.
                copyUrl((Activity) v.getContext());
                PublicTryTracker.reportMerchant(tryId.getValue(),productClazz.getValue());
                if(!TextUtils.isEmpty(price.getValue())&&detailModel!=null&&detailModel.b2cInfo!=null){
                    UrlReporter.sendPv("app_android_try_detail_product_"+detailModel.b2cInfo.clazz);
                }
                UrlReporter.sendPv("app_android_zhongce_product_bottom_jd");
                if(detailModel!=null&&detailModel.b2cInfo!=null){
                    EBusinessEvent.sendEBusinessThread(v.getContext(),"众测详情页底部众测相关商品","众测详情",
                            detailModel.b2cInfo.cnName,tryId.getValue());
                }
                break;
        }
    }
    /**
     * Opens productUrl in the in-app web view; any exception is printed and the tap does nothing
     * more.
     */
    private void copyUrl(Activity v){
        try{
            WebViewUtils.openUrl(v,productUrl.getValue());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void openComment() {
        try{
            // Fields come from detailModel; any exception, such as before the detail loads, is
            // printed instead of opening comments.
            PublicTryCommentActivity.start(tryId.getValue(),detailModel.bbsId,detailModel.boardId, detailModel.bookId);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void goApply() {
        // Users already signed up get the task float instead of the apply page; others are routed
        // to it with the trial id under "ID".
        if(isSigned.getValue()){
            taskFloatVisible.setValue(true);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("ID",tryId.getValue());
            intentByRouter("/public/try/apply ",bundle);
        }

    }

    public void loadDetail(){
        String ssid = UserInfoStore.getSsid();
        // The URL carries the session id as well as the trial id, so the response can reflect this
        // user's state.
        String url = NewsAccessor.getPublicTestDetailUrl(tryId.getValue(),ssid);
        Logger.logInfo("try",url);
        compositeDisposable.add(observe(iRequest.fetchDetail(url)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                // An empty response changes nothing.
                if(!StringUtils.isEmpty(s)){
                    JSONObject json = JSON.parseObject(s);
                    // The "data" object is read twice: once as the model and once as JSON so the
                    // two lists can be extracted.
                    detailModel = JSON.parseObject(json.getString("data"),TestDetailModel.class);

                    // Each list is parsed in its own try, so a failure in one still lets the other
                    // list and the remaining fields load.
                    try{
                        JSONArray userListObject = json.getJSONObject("data").getJSONArray("userList");
                        if(userListObject!=null&&userListObject.size()>0) {
                            userList = userListObject.toJavaList(UserModel.class);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        JSONArray reportListObject = json.getJSONObject("data").getJSONArray("report");
                        if(reportListObject!=null&&reportListObject.size()>0) {
                            reportList = reportListObject.toJavaList(ReportModel.class);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    canApply.setValue(detailModel.canApply);
                    showApplyBtn.setValue(detailModel.showApplyBtn);
                    title.setValue(detailModel.appMsg);
                    replyCount.setValue(detailModel.replyNum);
                    // The "issign" stage switches to the signed state, overriding the canApply,
                    // showApplyBtn and title values just set.
                    if("issign".equals(detailModel.stageMark)){
                        isSigned.setValue(true);
                        showSignedState();
                    }
                    if(detailModel.b2cInfo!=null){
                        productName.setValue(detailModel.b2cInfo.cnName);
                        // Each product view appears only when its field is non-empty and the user
                        // is not signed up. For a signed user the icon, price and buy views stay
                        // hidden.
                        if(!TextUtils.isEmpty(productName.getValue())&&!isSigned.getValue()){
                            iconVisibility.setValue(View.VISIBLE);
                        }
                        // An empty linkProId hides the link view; otherwise it keeps its visible
                        // default.
                        if (TextUtils.isEmpty(detailModel.b2cInfo.linkProId)){
                            linkVisibility.setValue(View.GONE);
                        }
                        productIcon.setValue(detailModel.b2cInfo.icon);
                        // The price and buy views depend on the price being present.
                        if(!TextUtils.isEmpty(detailModel.b2cInfo.price)&&!isSigned.getValue()){
                            priceVisibility.setValue(View.VISIBLE);
                        }
                        price.setValue(detailModel.b2cInfo.price);
                        // The buy text and buy button both follow the price, so a missing price
                        // leaves both hidden.
                        if(!TextUtils.isEmpty(price.getValue())&&!isSigned.getValue()){
                            buyTextVisibility.setValue(View.VISIBLE);
                            buyVisibility.setValue(View.VISIBLE);
                        }
                        productUrl.setValue(detailModel.b2cInfo.murl);
                        productClazz.setValue(detailModel.b2cInfo.clazz);
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
            }
        }));
    }
    /**
     * Requests the share settings for this trial; the callback stores them for openShare.
     */
    public void loadShareConstructor(Context context){
        ShareRequestHelper.requestTrialShare(tryId.getValue(), new ShareRequestHelper.ShareCallback<Context>(context) {
            @Override
            protected void onShareLoaded(ShareConstructor result) {
                // Arrives asynchronously, so openShare may still see null.
                shareConstructor = result;
            }
        });

    }
    private void openShare(final Activity activity, ShareConstructor shareConstructor) {
        // Without a constructor holding a normal model, a toast is shown instead of a share sheet.
        if(shareConstructor!=null&&shareConstructor.getNormalModel()!=null) {
            // A one-element array so the listener can record the channel chosen in start and
            // report it in share. It defaults to WEICHAT if start never runs.
            final ShareType[] types = {ShareType.WEICHAT};
            ShareLauncher.create(activity)
                    .setShareConfig(shareConstructor)
                    .setAdvanceModeSetter(new ShareModeListener() {
                        @Override
                        public void shareMode(ShareMode mode) {

                        }
                    })
                    .setShareListener(new ShareListener<ShareType, ShareResult>() {
                        @Override
                        public void start(ShareType shareType) {
                            types[0] =shareType;

                        }

                        @Override
                        public void share(ShareResult shareResult) {
                            // Shows the share result, then reports the share with the trial id and
                            // the recorded channel.
                            ShareResultNotifier.showShareResult(shareResult);
                            ContentShareEvents.reportShare(activity, "众测详情", "众测详情", tryId.getValue() + "",
                                    "普通分享", types[0], "");
                        }
                    })
                    .shareByConfig();
        }else{
            ToastUtils.showLongToastRes(activity, R.string.um_share_toast);
        }
    }
    /**
     * An apply-success event switches the page to the signed state.
     */
    @Subscribe
    public void onApplySuccess(TextHolder event) {
        showSignedState();
    }
    private void showSignedState() {
        // Marks the user as signed up and keeps the apply button shown and enabled. The button's
        // title and colour change to the growth-value prompt.
        isSigned.setValue(true);
        canApply.setValue(true);
        showApplyBtn.setValue(true);
        title.setValue("提升成长值");
        titleColor.setValue("#FFB415");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TaskFloatShow(ToggleState event) {
        // The event's enabled flag shows or hides the task float.
        taskFloatVisible.setValue(event.getEnabled());
    }

    @Override
    protected void create() {
        super.create();
        // Registering here and unregistering in destroy limit event delivery to this view model's
        // lifetime.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void destroy() {
        super.destroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Priority 1 delivers a ReplyDraft here ahead of default-priority main-thread subscribers, and
     * the page then finishes.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void finshPage(ReplyDraft event) {
        finish();
    }
    //加载任务列表
    public void loadTaskList() {
        // The response is parsed into a BaseResult in map and posted to taskResult for the view.
        // Errors are only printed, and taskResult keeps its last value.
        compositeDisposable.add(observe(iRequest.fetchList(PublicTryUrls.getTaskInfoUrl(tryId.getValue()))).map(new Function<String, BaseResult<List<PublicTryTaskItem>>>() {
            @Override
            public BaseResult<List<PublicTryTaskItem>> apply(String s) throws Throwable {
                return PublicTryParser.parseTaskList(s);
            }
        }).subscribe(new Consumer<BaseResult<List<PublicTryTaskItem>>>() {
            @Override
            public void accept(BaseResult<List<PublicTryTaskItem>> result) throws Throwable {
                taskResult.setValue(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
            }
        }));
    }

}
