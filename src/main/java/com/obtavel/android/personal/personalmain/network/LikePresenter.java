/*
 * Loads one page of PersonalLikeListBean entries for a personal page, parses it into a map and
 * reports to a LikeListener on the Android main thread. loadLikes builds the URL,
 * parseLikeResponse produces theEnd, list and totalPage, and dispatchResult maps those keys to
 * onEnd, onDataLoaded or onFail. The parser leaves theEnd true on every path, so each delivered
 * map triggers onEnd, then onDataLoaded when a list was parsed.
 */
package com.obtavel.android.personal.personalmain.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.personal.personalmain.bean.PersonalLikeListBean;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikePresenter extends BasePresenter {

    private LikeListener listener;

    public LikePresenter(LikeListener listener){
        this.listener = listener;
    }

    /**
     * 解析json数据 - 点赞
     */
    public static Map parseLikeResponse(String json){

        // Never null: empty text or any exception leaves only theEnd.
        Map map = new HashMap();
        try{
            map.put("theEnd", true);

            if(TextUtils.isEmpty(json)){
                //请求结果为空，按最后一页处理
                return map;
            }

            JSONObject root = JSON.parseObject(json);
            JSONObject data = root.getJSONObject("data");
            JSONArray ja = data.getJSONArray("list");
            List<PersonalLikeListBean> list = ja.toJavaList(PersonalLikeListBean.class);
            // totalPage comes as a string; failing to parse it throws before list is stored, so
            // "abc" yields a map with only theEnd.
            int totalPage = Integer.parseInt(data.getString("totalPage"));

            map.put("list", list);
            map.put("totalPage", totalPage);
            return map;
        }catch (Exception e){
            e.printStackTrace();
            return map;
        }
    }

    /**
     * theEnd is handled before list, so onEnd precedes onDataLoaded; a null map yields onFail.
     */
    private void dispatchResult(RefreshType type, Map result){
        if(result != null){
            //最后一页检查
            if(listener != null && result.containsKey("theEnd")){
                boolean theEnd = (boolean) result.get("theEnd");
                if(theEnd){
                    listener.onEnd();
                }
            }

            if(listener != null && result.containsKey("list")){

                List list = (List) result.get("list");
                // Stored together with list by the parser, so the unboxing into int has a value.
                Integer totalPage = (Integer) result.get("totalPage");
                listener.onDataLoaded(type, list, totalPage);

            }
        }else{
            if(listener != null){
                listener.onFail(type);
            }
        }
    }

    public void loadLikes(RefreshType type, PersonalPageType pageType, int page, String id, int pagesize){

        // Both branches use the same URL builder; the own-home page only swaps the id for an empty
        // string, so id "42" becomes "" for PERSONAL_MY_HOME.
        String address = ApiUrls.buildHomePraiseListUrl(id, pagesize, page);
        if(pageType == PersonalPageType.PERSONAL_MY_HOME) {
            address = ApiUrls.buildHomePraiseListUrl("", pagesize, page);
        }
        rxManager.add(
        NetContent.getJsonObjectRx(address)
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject response) throws Exception {
                        String result = null;
                        // A response without a data object becomes null text, reported as the last
                        // page.
                        if(response.optJSONObject("data") != null){
                            result = response.toString();
                        }
                        return parseLikeResponse(result);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        // Runs on the main thread after observeOn.
                        dispatchResult(type, map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or mapping errors report onFail with the refresh type.
                        throwable.printStackTrace();
                        if(listener != null){
                            listener.onFail(type);
                        }
                    }
                })
        );
    }

    public interface LikeListener{

        void onEnd();
        void onDataLoaded(RefreshType type, List<PersonalLikeListBean> list, int totalPage);
        void onFail(RefreshType type);
    }
}
