/*
 * Loads one page of comments over the network, parses it into a result map and reports to a
 * CommentListener on the Android main thread. loadComments picks the endpoint,
 * parseCommentResponse turns the JSON text into a map with keys theEnd, list and totalPage, and
 * dispatchResult maps those keys to listener calls. The map is the only contract between parsing
 * and dispatch, so a key renamed in one must be renamed in the other.
 */
package com.obtavel.android.personal.personalmain.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.personal.personalmain.bean.PersonalCommentBean;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentPresenter extends BasePresenter {

    /**
     * May be null; every listener call in this class checks for that first.
     */
    private CommentListener listener;

    public CommentPresenter(CommentListener listener){
        this.listener = listener;
    }

    /**
     * 解析json数据 - 评论
     */
    public static Map parseCommentResponse(String json){

        // Every path returns this map, never null: after a parse failure it holds only theEnd,
        // since list and totalPage are stored only once every field has been read.
        Map map = new HashMap();

        try{
            // Default to the last page; a parsed non-empty list sets theEnd to false below.
            map.put("theEnd", true);

            if(TextUtils.isEmpty(json)){
                //请求结果为空，按最后一页处理
                return map;
            }

            JSONObject root = JSON.parseObject(json);
            JSONObject data = root.getJSONObject("data");
            JSONArray ja = data.getJSONArray("list");
            List<PersonalCommentBean> list = ja.toJavaList(PersonalCommentBean.class);
            // totalPage arrives as a string; a missing or non-numeric value throws here, so list
            // is not stored and the caller sees only onEnd. Example: totalPage "3" with 10 entries
            // gives list of 10, theEnd false, totalPage 3.
            int totalPage = Integer.parseInt(data.getString("totalPage"));

            // An empty list is still stored, so dispatch reports onEnd and then onDataLoaded with
            // the empty list.
            map.put("list", list);
            map.put("theEnd", list == null || list.isEmpty());
            map.put("totalPage", totalPage);
            return map;
        }catch (Exception e){
            e.printStackTrace();
            return map;
        }
    }

    /**
     * Order matters to the listener: onEnd fires first when theEnd is true, then onDataLoaded if
     * a list was parsed; empty or unparsable data gives only onEnd.
     */
    private void dispatchResult(RefreshType type, Map result){
        if(result != null){
            //最后一页检查
            if(listener != null && result.containsKey("theEnd")){
                // The value is always a Boolean, so this unboxing cast cannot fail.
                boolean theEnd = (boolean) result.get("theEnd");
                if(theEnd){
                    listener.onEnd();
                }
            }

            if(listener != null && result.containsKey("list")){

                List list = (List) result.get("list");
                Integer totalPage = (Integer) result.get("totalPage");
                listener.onDataLoaded(type, list, totalPage);

            }
        }else{
            if(listener != null){
                listener.onFail(type);
            }
        }
    }

    public void loadComments(RefreshType type, PersonalPageType pageType, int page, String id, int pagesize){

        String address = ApiUrls.buildHomeCommentUrl(id, pagesize, page);
        // The own-home page uses the center endpoint, which takes no id; any other page type
        // fetches comments for the given id.
        if(pageType == PersonalPageType.PERSONAL_MY_HOME) {
            address = ApiUrls.buildCenterCommentUrl(pagesize, page);
        }

        rxManager.add(
        NetContent.getJsonObjectRx(address)
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject response) throws Exception {
                        String result = null;
                        // A response without a data object is passed on as null text, which the
                        // parser treats as the last page.
                        if(response.optJSONObject("data") != null){
                            result = response.toString();
                        }
                        return parseCommentResponse(result);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        // Runs on the main thread because of observeOn, so every listener callback
                        // from dispatchResult does too.
                        dispatchResult(type, map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or mapping errors report onFail with the same refresh type.
                        throwable.printStackTrace();
                        if(listener != null){
                            listener.onFail(type);
                        }
                    }
                })
        );
    }

    public interface CommentListener{
        void onEnd();
        void onDataLoaded(RefreshType type, List<PersonalCommentBean> list, int totalPage);
        void onFail(RefreshType type);
    }
}
