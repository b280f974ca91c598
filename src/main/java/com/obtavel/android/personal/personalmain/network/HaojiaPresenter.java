/*
 * Loads one page of PersonalHaojiaBean entries for a personal page, parses it into a map and
 * reports to a HaojiaListener on the Android main thread. loadHaojia picks the endpoint,
 * parseHaojiaResponse produces theEnd, list and totalPage, and dispatchResult turns those keys
 * into listener calls. Because the parser leaves theEnd true on every path, each delivered map
 * triggers onEnd, followed by onDataLoaded when a list was parsed.
 */
package com.obtavel.android.personal.personalmain.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.personal.personalmain.bean.PersonalHaojiaBean;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaojiaPresenter extends BasePresenter {

    private HaojiaListener listener;

    public HaojiaPresenter(HaojiaListener listener){
        this.listener = listener;
    }

    /**
     * 解析json数据 - 好价
     */
    public static Map parseHaojiaResponse(String json){

        // Every path returns this map: empty text or a parse error leaves only theEnd, which
        // yields onEnd alone.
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
            List<PersonalHaojiaBean> list = ja.toJavaList(PersonalHaojiaBean.class);
            // A missing or non-numeric totalPage throws before list is stored; totalPage "4" with
            // 20 entries gives list 20, totalPage 4.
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
     * Checks theEnd before list, so listeners see onEnd first; a null map gives onFail.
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
                // totalPage is stored together with list, so unboxing it into the int parameter
                // finds a value.
                Integer totalPage = (Integer) result.get("totalPage");
                listener.onDataLoaded(type, list, totalPage);

            }
        }else{
            if(listener != null){
                listener.onFail(type);
            }
        }
    }

    public void loadHaojia(RefreshType type, PersonalPageType pageType, int page, String id, int pagesize){

        String address = ApiUrls.buildHomeGoodsUrl(id, pagesize, page);
        // The own-home page uses the center goods endpoint with an empty first argument instead of
        // the id; other page types use the home goods endpoint for id.
        if(pageType == PersonalPageType.PERSONAL_MY_HOME) {
            address = ApiUrls.buildCenterGoodsUrl("", pagesize, page);
        }

        rxManager.add(
        NetContent.getJsonObjectRx(address)
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject response) throws Exception {
                        String result = null;
                        // Without a data object the text stays null and the parser reports only
                        // the last page.
                        if(response.optJSONObject("data") != null){
                            result = response.toString();
                        }
                        return parseHaojiaResponse(result);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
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

    public interface HaojiaListener{

        void onEnd();
        void onDataLoaded(RefreshType type, List<PersonalHaojiaBean> list, int totalPage);
        void onFail(RefreshType type);
    }
}
