/*
 * Shows a question's reply detail in a WebView and turns the page's custom-scheme navigations into
 * native actions: EventBus events, screen launches, sharing, toasts and analytics. loadUrl
 * remembers the last non-empty URL, which getBaseUrl hands back to the base class.
 * shouldOverrideUrl decodes each URL and tests it against prefixes in a fixed order, where the
 * first match wins. It returns true when the app handled the URL and false to let the WebView load
 * it, including after any exception. questionId, set from outside through setQuestionId, goes into
 * every analytics payload built by buildStatParams.
 */
package com.obtavel.android.bbs.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.event.AskReplyEvent;
import com.obtavel.android.event.CouponInfo;
import com.obtavel.android.event.ProductSpec;
import com.obtavel.android.event.RankInfo2;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsReportActivity;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.stat.tracker.PixelTracker;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.ask.AskEvents;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.statistics.page.SubcateListEvents;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @用途： <用来显示回复详情>
 */
public class BBSReplyDetailFragment extends BbsWebViewFragment {
    /**
     * Empty until the first non-empty load; later null or empty URLs keep the previous value.
     */
    private String pageUrl = "";
    /**
     * Null until setQuestionId is called; org.json's put with a null value removes the key, so
     * payloads then carry no question ids.
     */
    private String questionId;
    /**
     * Fixed picture that shareAnswer attaches to every shared answer.
     */
    private final String shareImageUrl = "https://icon.zol-img.com.cn/m/images/app-client-share-default.png";

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (!TextUtils.isEmpty(url)) {
            pageUrl = url;
        }
    }

    @Override
    protected String getBaseUrl() {
        return pageUrl;
    }

    @Override
    protected boolean shouldOverrideUrl(WebView view, String url) {
        try {
            // The whole URL is decoded before matching with the single-argument decode, so an
            // encoded "%2F" becomes "/" and acts as a segment separator in the splits below.
            String decodeUrl = URLDecoder.decode(url);
            // 回复问题
            if (decodeUrl.startsWith("app://askReply/")) {
                String[] result = decodeUrl.replace("app://askReply/", "").split("/");
                if (result != null && result.length == 2) {
                    String askId = result[0];
                    String replyId = result[1];
                    EventBus.getDefault().post(new AskReplyEvent(askId, replyId));
                    return true;
                }
                return false;
            } else if (decodeUrl.startsWith("app://answerReply")) {
                //回复回答
                EventBus.getDefault().post(new CouponInfo());
                return true;
            } else if (decodeUrl.startsWith("app://askShare/")) {//分享问题
                String content = decodeUrl.replace("app://askShare/", "");
                int httpIndex = content.lastIndexOf("http://");
                if (httpIndex < 0 || httpIndex >= content.length()) {
                    return false;
                }
                String shareUrl = content.substring(httpIndex);
                // With no title, shareAnswer returns without sharing, but the analytics below are
                // still sent and true is returned.
                shareAnswer(content.substring(0, Math.max(0, httpIndex - 1)), shareUrl);
                //统计
                try {
                    ZOLFromEvent mFromEvent = AskEvents.answerDetailNavigateFromEvent("share", lastActiveTime).setEventType("pagefunction")
                            .build();
                    ZolEventReporter.sendFromToEventWithExtra(mFromEvent, null, buildStatParams());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (decodeUrl.startsWith("app://goto/")) {//广告
                // When the fragment is not added, control reaches the final return false and the
                // WebView loads the URL itself; the report branch behaves the same way.
                if (isAdded()) {
                    String temp = decodeUrl.replace("app://goto/", "");
                    Intent intent = new Intent(
                            getActivity(),
                            MyWebActivity.class);
                    intent.putExtra("url", temp);
                    intent.putExtra("textLength", 20);
                    getActivity().startActivity(intent);
                    MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_ask_answerdetail_function", "ad");
                    return true;
                }
            } else if (decodeUrl.startsWith("app://report/")) {//举报
                if (isAdded()) {
                    // A user who is not logged in gets a toast, and the URL still counts as
                    // handled.
                    if (StringUtils.isEmpty(UserInfoStore.getSsid())) {
                        Toast.makeText(getActivity(), "请先登录再进行举报", Toast.LENGTH_SHORT).show();
                    } else {
                        // Segments are askId/replyId/answerId, and missing trailing ones become
                        // empty strings; the answer id is stored under "commentid".
                        String[] result = decodeUrl.replace("app://report/", "").split("/");
                        if (result != null && result.length > 0) {
                            String askId = result[0];
                            String replyId = result.length > 1 ? result[1] : "";
                            String answerId = result.length > 2 ? result[2] : "";
                            Intent intent = new Intent(getActivity(), NewsReportActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("askid", askId);
                            bundle.putString("commentid", answerId);
                            bundle.putString("replyId", replyId);
                            bundle.putInt("reprotType", 2);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                    return true;
                }
            } else if (decodeUrl.startsWith("app://detail")) {//打开产品详情
                // The first path segment is taken as the product id and opened through the router
                // path "/product/newDetail".
                String[] result = decodeUrl.replace("app://detail/", "").split("/");
                if (result != null && result.length > 0) {
                    String proId = result[0];
                    ProductPlain plain = new ProductPlain();
                    plain.setProID(proId);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("intent_extra_data_ismore_product", false);
                    bundle.putParcelable("intent_extra_data", plain);
                    ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
                    ZOLFromEvent mFromEvent = AskEvents.answerDetailNavigateFromEvent("product_tag", lastActiveTime).setStartTime(lastActiveTime).build();
                    JSONObject json = buildStatParams();
                    try {
                        json.put("from_pro_id", proId);
                        json.put("to_pro_id", proId);
                        ZolEventReporter.sendFromToEventWithExtra(mFromEvent, ProductDetailTracker.detailToEvent(), json);
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            } else if (decodeUrl.startsWith("app://goUserCenter/")) {//进入用户中心
                // Everything after the prefix, including any further slashes, is passed as the
                // user id.
                String temp = decodeUrl.replace("app://goUserCenter/", "");
                if (!TextUtils.isEmpty(temp)) {
                    PersonalMainHomeActivity.launch(getActivity(), temp);
                    return true;
                }
                return false;
            } else if (decodeUrl.equals("app://bbs/ask_reply/reply_detail/write_answer")) {//写回答
                EventBus.getDefault().post(new RankInfo2());
                try {
                    ZOLFromEvent mFromEvent = AskEvents.answerDetailNavigateFromEvent("answer_question", lastActiveTime).setEventType("pagefunction").build();
                    ZolEventReporter.sendFromToEventWithExtra(mFromEvent, null, buildStatParams());
                    MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_ask_answerdetail_function", "answer_question");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (decodeUrl.equals("app://bbs/ask_reply/reply_detail/back")) {//返回
                EventBus.getDefault().post(new ProductSpec());
                try {
                    ZOLFromEvent mFromEvent = AskEvents.answerDetailNavigateFromEvent("check_all_answer", lastActiveTime).build();
                    ZolEventReporter.sendFromToEventWithExtra(mFromEvent, AskEvents.answerListToEvent(), buildStatParams());
                    MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_ask_answerdetail_function", "see_all");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (decodeUrl.startsWith("app://bbs/ask_reply/reply_detail/other_ask/")) {//跳转到问题详情
                String askId = decodeUrl.replace("app://bbs/ask_reply/reply_detail/other_ask/", "");
                // The analytics below run and true is returned even when askId is empty and
                // nothing opens.
                if (!TextUtils.isEmpty(askId)) {
                    Intent intent = new Intent(getActivity(), BBSReplyListActivity.class);
                    intent.putExtra("key_ask_id", askId);
                    getActivity().startActivity(intent);
                }
                try {
                    ZOLFromEvent mFromEvent = AskEvents.answerDetailNavigateFromEvent("related_question", lastActiveTime).build();
                    ZolEventReporter.sendFromToEventWithExtra(mFromEvent, AskEvents.answerListToEvent(), buildStatParams());
                    MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_ask_answerdetail_function", "related_question");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (decodeUrl.startsWith("app://bbs/ask_reply/reply_detail/reply_others/")) {//评论
                String result[] = decodeUrl.replace("app://bbs/ask_reply/reply_detail/reply_others/", "").split("/");
                String askId = result[0];
                // A single segment leaves replyId empty, and then no event is posted, though the
                // comment analytics are still sent.
                String replyId = result.length > 1 ? result[1] : "";
                if (result != null && !TextUtils.isEmpty(askId) && !TextUtils.isEmpty(replyId)) {
                    EventBus.getDefault().post(new AskReplyEvent(askId, replyId));
                }
                try {
                    ZOLFromEvent mFromEvent = AskEvents.answerDetailNavigateFromEvent("comment_aera", lastActiveTime).setSubSection("reply").setEventType("pagefunction").build();
                    ZolEventReporter.sendFromToEventWithExtra(mFromEvent, null, buildStatParams());
                    MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_ask_answerdetail_function", "comment");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (decodeUrl.startsWith("app://typepushagreement/")) {//标签
                String[] tagArray = decodeUrl.replace("app://typepushagreement/", "").split("/");
                int length = tagArray.length;
                if (tagArray != null && length > 0) {
                    if (length == 1) {
                        openTagList(tagArray[0], "");
                    } else if (length == 2) {
                        openTagList(tagArray[0], tagArray[1]);
                    } else if (length == 3) {
                        openProductDetail(tagArray[2]);
                    }
                }
                return true;
            } else if (decodeUrl.startsWith("toast://")) {//提示
                // Everything after the scheme is shown as the toast text; the analytics event
                // records this as a like.
                String toastStr = decodeUrl.replace("toast://", "");
                if (!TextUtils.isEmpty(toastStr) && getActivity() != null) {
                    ToastUtils.showLongToastText(getActivity(), toastStr);
                }
                try {
                    MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_ask_answerdetail_function", "like");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (decodeUrl.startsWith("http://apicloud.obtavel.com.cn/Ask/AnswerDetail/V1?&a=doAnswerDetail")) {//跳转到回答详情
                // Only records analytics; it then falls through to return false, so the WebView
                // loads the answer page itself.
                MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_ask_answerdetail_function", "next_answer");
            } else if (decodeUrl.startsWith("zolxb://csgstat/send")) {
                handleStatSendUrl(decodeUrl);
                return true;
            }
            // Unmatched URLs, and guarded branches that did not act, go back to the WebView for
            // normal loading.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both from and to ids are the same question id, so a navigation event records the page it
     * left.
     */
    private JSONObject buildStatParams() {
        JSONObject json = new JSONObject();
        try {
            json.put("from_question_id", questionId);
            json.put("to_question_id", questionId);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Expects the prefix followed by a JSON object. "data.event_id" and "data.event_value" go to
     * the pixel tracker, and "callback" names the JavaScript function that receives
     * {"status":"0"}. The reply is sent even when the JSON failed to parse, with callBack left
     * null. An exception outside the inner parse block, such as a "data" value that is not an
     * object, is swallowed by the outer catch, and then no reply is sent.
     */
    private void handleStatSendUrl(String decodeUrl) {
        try {
            String jsonObject = decodeUrl.replace("zolxb://csgstat/send?json=", "");
            String callBack = null;
            if (!TextUtils.isEmpty(jsonObject)) {
                try {
                    JSONObject json = new JSONObject(jsonObject);
                    if (json.has("data")) {
                        JSONObject data = json.optJSONObject("data");
                        String eventId = data.optString("event_id");
                        JSONObject eventValue = data.optJSONObject("event_value");
                        PixelTracker.trackJsonEventLater(getActivity(), eventId,eventValue);
                    }
                    if (json.has("callback")) {
                        callBack = json.optString("callback");
                    }
                } catch (JSONException e) {
                }
            }
            JSONObject json = new JSONObject();
            try {
                json.put("status", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.execJs(callBack, json.toString());
        } catch (Exception e) {
        }
    }

    /**
     * @用途： <进入产品详情>
     */
    private void openProductDetail(String result) {
        Activity activity = getActivity();
        // Nothing happens, not even analytics, when the activity is gone or finishing or the
        // product id is empty.
        if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(result)) {
            ProductPlain plain = new ProductPlain();
            plain.setProID(result);
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_extra_data", plain);
            bundle.putBoolean("intent_extra_data_ismore_product", false);
            ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
            ZOLFromEvent mFromEvent = AskEvents.answerDetailNavigateFromEvent("product_tag", lastActiveTime).build();
            JSONObject json = buildStatParams();
            try {
                json.put("from_pro_id", result);
                json.put("to_pro_id", result);
                ZolEventReporter.sendFromToEventWithExtra(mFromEvent, ProductDetailTracker.detailToEvent(), json);
            } catch (Exception e) {
            }
            MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_ask_answerdetail_function", "tag_probuct");
        }
    }

    /**
     * @用途： <进入问答标签详情>
     */
    private void openTagList(String cateId, String subCateId) {
        Activity activity = getActivity();
        // The category id travels as the sub-category extra and subCateId as the manufacturer
        // extra. Unlike openProductDetail, the analytics below are sent even when nothing is
        // launched.
        if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(cateId)) {
            Intent intent = new Intent(activity, ProductMainListActivity.class);
            intent.putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID, cateId);
            intent.putExtra(ProductMainListActivity.EXTRA_MANU_ID, subCateId);
            activity.startActivity(intent);
        }
        // An empty subCateId marks a top-level tag and any other value a sub-list tag. The equals
        // call below needs it non-null, and callers pass either "" or a path segment.
        String para = TextUtils.isEmpty(subCateId) ? "topcate_tag" : "sublist_tag";
        ZOLFromEvent mFromEvent = AskEvents.answerDetailNavigateFromEvent(para, lastActiveTime).build();
        JSONObject json = buildStatParams();
        try {
            json.put("from_cate_id", cateId);
            json.put("to_cate_id", cateId);
            ZolEventReporter.sendFromToEventWithExtra(mFromEvent, SubcateListEvents.listToEventDefault(), json);
        } catch (Exception e) {
        }
        if (subCateId.equals("")) {
            MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_ask_answerdetail_function", "tag_toplist");
        } else {
            MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_ask_answerdetail_function", "tag_sublist");
        }
    }

    /**
     * 分享回答
     */
    private void shareAnswer(String title, String url) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Both the title and the link are required; otherwise no share sheet opens.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            return;
        }
        NormalShareModel model = new NormalShareModel();
        model.setTitle(title);
        model.setShareText(title);
        model.setDescription(title);
        model.setImageUrl(shareImageUrl);
        model.setLinkUrl(url);
        ShareConstructor shareConstructor = new ShareConstructor<>();
        shareConstructor.setNormalModel(model);
        ShareLauncher.create(getActivity())
                .setShareConfig(shareConstructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void share(ShareResult result) {
                        // The share result may arrive after the fragment has left its activity, so
                        // the result is shown only while an activity is attached.
                        if (BBSReplyDetailFragment.this == null || BBSReplyDetailFragment.this.getActivity() == null) {
                            return;
                        }
                        ShareResultNotifier.showShareResult(result);
                    }

                    @Override
                    public void start(ShareType shareType) {

                    }
                }).shareNormal();
        // Recorded when the share is launched, whatever its outcome.
        MobclickAgent.onEvent(activity, "hudong_wenda_answerdetail",
                "hudong_wenda_answerdetail_share");
    }

    /**
     * Should be set before the page can trigger actions, since every later analytics payload reads
     * it.
     */
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
