/*
 * Fetches share content for a community or a subject and publishes it through two MutableLiveData
 * fields. loadShare picks the branch by type. Each branch builds the share URL, fetches JSON, and
 * parses it with fastjson into a ShareConstructor that holds a NormalShareModel and an advanced
 * model. It then sets the matching LiveData on the main thread. A null result is also set, so
 * observers must accept null. Errors in the request chain go to the ShareView's onFail when view
 * is non-null.
 */
package com.obtavel.android.community.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.community.api.CommunityApi;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.share.business.model.CommunityAdvanceShareModel;
import com.obtavel.android.share.business.model.SubjectAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class SharePresenter extends BasePresenter {

    private ShareView view;

    /**
     * Receives community share results from loadShare with type 1; values are set on the main
     * thread with setValue.
     */
    public MutableLiveData<ShareConstructor<NormalShareModel, CommunityAdvanceShareModel>> communityShareData = new MutableLiveData<>();
    /**
     * Receives subject share results from loadShare with type 2.
     */
    public MutableLiveData<ShareConstructor<NormalShareModel, SubjectAdvanceShareModel>> subjectShareData = new MutableLiveData<>();

    /**
     * Returns null for empty text, for text that fastjson parses to null, or when data is absent.
     * Otherwise a ShareConstructor is created first. If a later step throws, for example because
     * normalShare is missing, the exception is printed and a partly filled constructor is
     * returned, whose advanced model may be set while its normal model is not.
     */
    private static ShareConstructor<NormalShareModel, CommunityAdvanceShareModel> parseCommunityShare(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject object = JSON.parseObject(json);
        if (object == null) {
            return null;
        }
        ShareConstructor<NormalShareModel, CommunityAdvanceShareModel> shareConstructor = null;
        JSONObject data = object.getJSONObject("data");
        if (data != null) {
            try {
                shareConstructor = new ShareConstructor<>();
                // advancedShare is read as a string and parsed on its own into the model class.
                CommunityAdvanceShareModel advanceShareModel = JSON.parseObject(data.getString("advancedShare"), CommunityAdvanceShareModel.class);
                shareConstructor.setAdvanceModel(advanceShareModel);
                // Only title, describe, wapUrl and picSrc are copied from normalShare.
                JSONObject shareObject = data.getJSONObject("normalShare");
                NormalShareModel model = new NormalShareModel();
                model.setTitle(shareObject.getString("title"));
                model.setDescribe(shareObject.getString("describe"));
                model.setWapUrl(shareObject.getString("wapUrl"));
                model.setPicSrc(shareObject.getString("picSrc"));
                shareConstructor.setNormalModel(model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shareConstructor;
    }

    /**
     * Mirrors parseCommunityShare with SubjectAdvanceShareModel as the advanced model, including
     * the partly filled result when a step throws.
     */
    private static ShareConstructor<NormalShareModel, SubjectAdvanceShareModel> parseSubjectShare(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject object = JSON.parseObject(json);
        if (object == null) {
            return null;
        }
        ShareConstructor<NormalShareModel, SubjectAdvanceShareModel> shareConstructor = null;
        JSONObject data = object.getJSONObject("data");
        if (data != null) {
            try {
                shareConstructor = new ShareConstructor<>();
                SubjectAdvanceShareModel advanceShareModel = JSON.parseObject(data.getString("advancedShare"), SubjectAdvanceShareModel.class);
                shareConstructor.setAdvanceModel(advanceShareModel);
                JSONObject shareObject = data.getJSONObject("normalShare");
                NormalShareModel model = new NormalShareModel();
                model.setTitle(shareObject.getString("title"));
                model.setDescribe(shareObject.getString("describe"));
                model.setWapUrl(shareObject.getString("wapUrl"));
                model.setPicSrc(shareObject.getString("picSrc"));
                shareConstructor.setNormalModel(model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shareConstructor;
    }

    /**
     * type is sent as the string placed in the share URL. The parsed result, null included, goes
     * to communityShareData, and a failure in the request chain goes to onFail.
     */
    private void loadCommunityShare(String id, String type) {
        String url = CommunityApi.buildShareUrl(id, type);
        rxManager.add(NetContent.getJsonObjectRx(url)
                .map(new Function<org.json.JSONObject, ShareConstructor<NormalShareModel, CommunityAdvanceShareModel>>() {
                    @Override
                    public ShareConstructor<NormalShareModel, CommunityAdvanceShareModel> apply(org.json.JSONObject jsonObject) throws Exception {
                        String content = jsonObject.optString("data") != null ? jsonObject.toString() : null;
                        ShareConstructor<NormalShareModel, CommunityAdvanceShareModel> data = parseCommunityShare(content);
                        return data;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareConstructor<NormalShareModel, CommunityAdvanceShareModel>>() {
                    @Override
                    public void accept(ShareConstructor<NormalShareModel, CommunityAdvanceShareModel> shareConstructor) throws Exception {
                        communityShareData.setValue(shareConstructor);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onFail();
                        }
                    }
                }));
    }

    /**
     * Follows the same flow as loadCommunityShare, but parses with parseSubjectShare and sets
     * subjectShareData.
     */
    private void loadSubjectShare(String id, String type) {
        String url = CommunityApi.buildShareUrl(id, type);
        rxManager.add(NetContent.getJsonObjectRx(url)
                .map(new Function<org.json.JSONObject, ShareConstructor<NormalShareModel, SubjectAdvanceShareModel>>() {
                    @Override
                    public ShareConstructor<NormalShareModel, SubjectAdvanceShareModel> apply(org.json.JSONObject jsonObject) throws Exception {
                        String content = jsonObject.optString("data") != null ? jsonObject.toString() : null;
                        ShareConstructor<NormalShareModel, SubjectAdvanceShareModel> data = parseSubjectShare(content);
                        return data;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareConstructor<NormalShareModel, SubjectAdvanceShareModel>>() {
                    @Override
                    public void accept(ShareConstructor<NormalShareModel, SubjectAdvanceShareModel> shareConstructor) throws Exception {
                        subjectShareData.setValue(shareConstructor);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onFail();
                        }
                    }
                }));
    }

    /**
     * Type 1 selects the community share and type 2 the subject share. Any other type starts no
     * request and sets no LiveData.
     */
    public void loadShare(String id, int type) {
        if (type == 1) {
            loadCommunityShare(id, "1");
        } else if (type == 2) {
            loadSubjectShare(id, "2");
        }
    }

    public interface ShareView {
        void onSuccess(List list);

        void onFail();
    }
}
