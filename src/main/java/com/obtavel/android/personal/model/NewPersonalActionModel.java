/*
 * Loads one page of a user's posts as CommunityDetailModel objects. The user id and page are
 * formatted into a URL and RequestSigner's sign parameters are appended. The JSON stream from
 * NetContent.getJsonObjectRx is then mapped through SlideDataLoader.parseDetails, which turns the
 * response's data array into the returned list.
 */
package com.obtavel.android.personal.model;

import com.obtavel.android.slide.net.SlideDataLoader;
import com.obtavel.android.mvp.contract.CommunityDetailContract;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.side.been.CommunityDetailModel;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewPersonalActionModel implements CommunityDetailContract.Model {
    @Override
    public Flowable<List<CommunityDetailModel>> requestActionDatas(String userid, int page) {
        String url = String.format("https://apicloud.example/article/Daogou/MyList/V1?userId=%s&page=%s&ci=740", userid,page);
        // Sign parameters are appended to the already formatted URL, so they never pass through
        // String.format.
        return NetContent.getJsonObjectRx(url + RequestSigner.getSignParams()).map(new Function<JSONObject, List<CommunityDetailModel>>() {
            @Override
            public List<CommunityDetailModel> apply(JSONObject rootObject) throws Exception {
                List<CommunityDetailModel> detailModels = null;
                // A null root skips parsing and leaves the result null; a root without a data
                // array makes optJSONArray return null, which is what parseDetails then receives.
                if (rootObject != null) {
                    //解析data节点的json数据
                    JSONArray data = rootObject.optJSONArray("data");
                    detailModels = SlideDataLoader.parseDetails(data);
                }
                return detailModels;
            }
        });
    }
}
