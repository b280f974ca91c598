/*
 * Loads one page of collected content or collected products, parses it into a map and reports to a
 * ContentListener on the Android main thread. loadContent and loadProducts differ only in URL
 * builder and bean type, and both share dispatchResult. Here dispatchResult decides only from
 * whether the map has a list: a list becomes onDataLoaded, any other map onEmpty, and onFail comes
 * from a null map or a pipeline error.
 */
package com.obtavel.android.personal.personalmain.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.personal.personalmain.bean.PersonalContentBean;
import com.obtavel.android.personal.personalmain.bean.PersonalProductBean;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentPresenter extends BasePresenter {

    private ContentListener listener;

    public ContentPresenter(ContentListener listener){
        this.listener = listener;
    }

    /**
     * 解析json数据 - 内容收藏
     */
    private static Map parseContentResponse(String json){

        // Never returns null: empty input or any parse exception leaves only theEnd, which
        // dispatchResult turns into onEmpty.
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
            List<PersonalContentBean> list = ja.toJavaList(PersonalContentBean.class);
            // A missing or non-numeric totalPage throws before list is stored, so the whole page
            // is reported as empty; a list of 5 with totalPage "2" yields list 5, totalPage 2.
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
     * 解析json数据 - 好价收藏
     */
    private static Map parseProductResponse(String json){

        // Same shape as the content parse but deserializes PersonalProductBean entries, so both
        // feed the same listener signature through a raw List.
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
            List<PersonalProductBean> list = ja.toJavaList(PersonalProductBean.class);
            // As in the content parse, a bad totalPage discards the already parsed list.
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
     * A list, even an empty one, produces onDataLoaded and returns at once; otherwise onEmpty
     * follows. totalPage is stored whenever list is, so its unboxing to int finds a value.
     */
    private void dispatchResult(RefreshType type, Map result){
        if(result != null){
            if(result.containsKey("list")){
                if(listener != null){
                    List list = (List) result.get("list");
                    Integer totalPage = (Integer) result.get("totalPage");
                    listener.onDataLoaded(type, list, totalPage);
                    return;
                }
            }
            listener.onEmpty(type);
        }else{
            if(listener != null){
                listener.onFail();
            }
        }
    }

    public void loadContent(RefreshType type, int page){

        // The subscription is handed to rxManager from BasePresenter; the map step builds the JSON
        // text and parses it, and results are then delivered on the main thread.
        rxManager.add(
        NetContent.getJsonObjectRx(ApiUrls.buildContentCollectUrl(page))
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject response) throws Exception {

                        String result = null;
                        if(response == null){
                            //响应为空，直接通知空状态
                            listener.onEmpty(type);
                        }else{
                            // Only a response with a data object is parsed; otherwise null text
                            // makes the parser return just theEnd, reported as onEmpty.
                            if(response.optJSONObject("data") != null){
                                result = response.toString();
                            }
                        }
                        //转化结果
                        return parseContentResponse(result);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        // On the main thread, dispatchResult chooses between onDataLoaded, onEmpty
                        // and onFail.
                        dispatchResult(type, map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or mapping errors report onFail, which takes no refresh type
                        // here.
                        throwable.printStackTrace();
                        if(listener != null){
                            listener.onFail();
                        }
                    }
                })
        );
    }

    /**
     * Mirrors loadContent with the product collection URL and product parser; keep both in step
     * when changing one.
     */
    public void loadProducts(RefreshType type, int page){

        rxManager.add(
        NetContent.getJsonObjectRx(ApiUrls.buildProductCollectUrl(page))
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject response) throws Exception {

                        String result = null;
                        if(response == null){
                            //响应为空，直接通知空状态
                            listener.onEmpty(type);
                        }else{
                            if(response.optJSONObject("data") != null){
                                result = response.toString();
                            }
                        }
                        //转化结果
                        return parseProductResponse(result);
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
                        throwable.printStackTrace();
                        if(listener != null){
                            listener.onFail();
                        }
                    }
                })
        );
    }

    /**
     * onFail carries no refresh type, unlike the other presenters' listeners, and onDataLoaded
     * takes a raw List because both bean types share it.
     */
    public interface ContentListener{

        void onFail();

        void onEmpty(RefreshType type);

        void onDataLoaded(RefreshType type, List list, int totalPage);
    }
}
