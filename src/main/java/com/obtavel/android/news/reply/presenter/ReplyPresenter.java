/*
 * Submits a reply. It fetches a token from the model, builds a JSON request from the token and the
 * view's data, posts it, and reports success or failure to the view on the Android main thread.
 * The replyContent field is shared between building and the result callback, so the text passed to
 * onResult is the encoded content from the most recent build.
 */
package com.obtavel.android.news.reply.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.manager.CityManager;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.news.reply.presenter.contract.PresenterContract;
import com.obtavel.android.renew.news.ui.detail.DetailModel;
import com.obtavel.android.renew.news.ui.detail.DetailView;
import com.obtavel.android.util.TextSanitizer;
import com.obtavel.android.util.jsonparser.MiscJsonParser;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class ReplyPresenter implements PresenterContract<DetailModel, DetailView> {
    /**
     * Written by buildReplyParams and read in the success callback; after a build it holds the
     * sanitized, bracket-stripped and URL-encoded text.
     */
    private String replyContent;

    /**
     * Returns null when json or view is null. Otherwise it fills json in place and returns that
     * same object, even when a put throws partway through.
     */
    private JSONObject buildReplyParams(JSONObject json, String content, DetailView view) {
        if(json == null || view == null) {
            return null;
        }
        replyContent = TextSanitizer.sanitize(view.getShareUrl());
        // Angle brackets are removed before encoding, so "<b>hi</b>" becomes "bhi/b" and then
        // "bhi%2Fb".
        replyContent = replyContent.replaceAll(">", "");
        replyContent = replyContent.replaceAll("<", "");
        PackageManager packageManager = MAppliction.getInstance().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(MAppliction.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = "android" + (packageInfo == null ? null : packageInfo.versionName);
        String channel = DeviceInfo.getInstance().channel;
        try {
            // If encoding fails, replyContent keeps the sanitized text without encoding.
            replyContent = URLEncoder.encode(replyContent, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String artId = view.getArticleId();
            json.put("content", replyContent);
            json.put("version", version);
            json.put("", artId);
            json.put("ssid", UserInfoStore.getSsid());
            // 用户城市
            String city = null;
            try {
                // If the city lookup or encoding throws, city stays null, and org.json's put with
                // a null value removes the location key.
                city = URLEncoder.encode(
                        CityManager.getInstance().getCityAddress(),
                        "utf-8");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            json.put("location", city);
            json.put("typeId", "4");
            // 品牌名
            json.put("brand", DeviceInfo.getInstance().brand);
            // 型号名
            json.put("model", DeviceInfo.getInstance().model);
            // deviceName
            json.put("deviceName", DeviceInfo.getInstance().device);
            String fatherid = view.getAuthorName();
            // replyid is added only when the view's author name is non-empty.
            if (fatherid != null && fatherid.length() > 0) {
                json.put("replyid", fatherid);
            }
            if (content != null && content.length() > 0) {
                json.put("", content);
            }
            json.put("imei", channel);

            if (artId.startsWith("")) {
                json.put("kingId", 149);
            } else if (artId.startsWith("")) {
                json.put("kingId", 126);
            }
        } catch (Exception e) {
            return json;
        }
        return json;
    }
    @Override
    public void submit(DetailModel model, DetailView view) {
        if(view == null || model == null)
            return;
        model.getToken()
                .flatMap(new Function<String, org.reactivestreams.Publisher<JSONObject>>() {
                    @Override
                    public org.reactivestreams.Publisher<JSONObject> apply(String s) throws Exception {
                        JSONObject json = CheckPriceJsonParser.buildTokenJson(s);
                        return model.postJson(buildReplyParams(json, "", view));
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        Map<String, String> map = MiscJsonParser.parseEsgInfo(jsonObject.toString());
                        // A null or empty parsed map shows the fixed failure message instead of
                        // calling onResult.
                        if (map == null || map.size() == 0) {
                            if(view != null)
                                view.setContent("抱歉，回复不成功");
                        } else {
                            if(view != null) {
                                boolean result = map.containsKey("") && map.get("").equals("0");
                                // onResult receives the success flag, the "detail" entry of the
                                // map and the text built for this request.
                                view.onResult(result, map.get("detail"), replyContent);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the token fetch, the build or the post all arrive here and
                        // show the same failure text.
                        if(view != null)
                            view.setContent("抱歉，回复不成功");
                    }
                });
    }
}
