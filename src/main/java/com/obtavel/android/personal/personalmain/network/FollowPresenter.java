/*
 * Loads one page of a follow or fan list, turns each entry into a PersonalFollowDataBean stamped
 * with the caller's page name, and reports to a FollowListener on the Android main thread.
 * loadFollows chooses one of four endpoints from the page type, parseFollowResponse builds a map
 * with theEnd, list and totalPage, and dispatchResult turns those keys into listener calls. theEnd
 * is set to true and never cleared, so each delivered map makes dispatchResult call onEnd and
 * then, if a list was parsed, onDataLoaded.
 */
package com.obtavel.android.personal.personalmain.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.personal.personalmain.bean.PersonalFollowDataBean;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowPresenter extends BasePresenter {

    private FollowListener listener;

    public FollowPresenter(FollowListener listener){
        this.listener = listener;
    }

    /**
     * 解析json数据 - 关注/粉 列表
     */
    public static Map parseFollowResponse(String json, String pageName){

        // Never returns null; on empty input or any exception it carries only theEnd.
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
            List<PersonalFollowDataBean> beans = new ArrayList<>();

            // Converts entries one by one so each bean can receive pageName; a null entry throws
            // and drops the whole page, so three entries with the second null yield no list.
            for(int i = 0; i < ja.size(); i++){
                JSONObject item = ja.getJSONObject(i);
                PersonalFollowDataBean bean = item.<PersonalFollowDataBean>toJavaObject(PersonalFollowDataBean.class);
                bean.setPageName(pageName);
                beans.add(bean);
            }

            // Read after the loop; a missing or non-numeric value throws, so no list is stored
            // even though the beans were built.
            int totalPage = Integer.parseInt(data.getString("totalPage"));

            map.put("list", beans);
            map.put("totalPage", totalPage);
            return map;
        }catch (Exception e){
            e.printStackTrace();
            return map;
        }
    }

    private void dispatchResult(RefreshType type, Map result){
        if(result != null){
            //最后一页检查
            if(listener != null && result.containsKey("theEnd")){
                // The cast unboxes a Boolean, the only type the parser stores under theEnd.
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

    public void loadFollows(RefreshType type, PersonalPageType pageType, int page, String userId, String followUserId, String pageName){

        // PERSONAL_TA_FOLLOW and PERSONAL_TA_FANS use item endpoints taking both userId and
        // followUserId, PERSONAL_MY_FANS uses the fans list, and any other page type keeps the
        // follow list URL built here.
        String address = ApiUrls.buildFollowListUrl(followUserId, page);
        if(pageType == PersonalPageType.PERSONAL_TA_FOLLOW){
            address = ApiUrls.buildFollowItemUrl(userId, followUserId, page);
        }else if(pageType == PersonalPageType.PERSONAL_MY_FANS){
            address = ApiUrls.buildFansListUrl(followUserId, page);
        }else if(pageType == PersonalPageType.PERSONAL_TA_FANS){
            address = ApiUrls.buildFansItemUrl(userId, followUserId, page);
        }

        rxManager.add(
        NetContent.getJsonObjectRx(address)
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject response) throws Exception {
                        String result = null;
                        if(response.optJSONObject("data") != null){
                            result = response.toString();
                        }
                        // pageName is captured from the loadFollows arguments and copied into
                        // every parsed bean.
                        return parseFollowResponse(result, pageName);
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
                        // Errors from the request or the mapping step report onFail with the
                        // refresh type.
                        throwable.printStackTrace();
                        if(listener != null){
                            listener.onFail(type);
                        }
                    }
                })
        );
    }

    public interface FollowListener{

        void onEnd();
        void onDataLoaded(RefreshType type, List<PersonalFollowDataBean> list, int totalPage);
        void onFail(RefreshType type);
    }

}
