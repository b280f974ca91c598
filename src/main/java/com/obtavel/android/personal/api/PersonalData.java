/*
 * Turns JSON response strings into the personal-centre model objects, maps and lists that the rest
 * of the app consumes. Every method is static and keeps no state: it parses the text through the
 * NBS instrumentation init wrapper, then copies only the keys that are present, so absent keys
 * leave the model's own defaults. The parsers differ in what they return on bad input. Some return
 * null on blank text or on a JSONException, while the sign, statistics, calendar, task-list,
 * task-state and advance-score parsers can return an empty or partly filled result instead. No
 * method calls another, and none depends on call order.
 */
package com.obtavel.android.personal.api;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtavel.android.personal.modle.CommentCount;
import com.obtavel.android.personal.modle.CommentItem;
import com.obtavel.android.personal.modle.GeneralTask;
import com.obtavel.android.personal.modle.GeneralTaskState;
import com.obtavel.android.personal.modle.PersonalComment;
import com.obtavel.android.personal.modle.SignInformation;
import com.obtavel.android.personal.modle.UserStatisticsNum;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.wxapi.WeiXinToken;
import com.obtavel.android.wxapi.WeiXinUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields or constructor logic, so callers use the static parsers directly and can call them
 * from any thread without shared state.
 */
public class PersonalData {
    /**
     * Builds a WeiXinUser from a user-info object. Blank input or any JSONException discards
     * everything read so far and yields null.
     */
    public static WeiXinUser parseWeiXinUser(String strWeiXinUser){
        try {
            if (StringUtils.isNotBlank(strWeiXinUser)) {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(strWeiXinUser);
                WeiXinUser weiXinUser = new WeiXinUser();
                if(jsonObject.has("openid")){
                    weiXinUser.setOpenid(jsonObject.getString("openid"));
                }
                if(jsonObject.has("nickname")){
                    weiXinUser.setNickname(jsonObject.getString("nickname"));
                }
                if(jsonObject.has("sex")){
                    // getInt also accepts a numeric string such as "1". A non-numeric value
                    // throws, and the whole method then returns null.
                    weiXinUser.setSex(jsonObject.getInt("sex"));
                }
                if(jsonObject.has("language")){
                    weiXinUser.setLanguage(jsonObject.getString("language"));
                }
                if(jsonObject.has("city")){
                    weiXinUser.setCity(jsonObject.getString("city"));
                }
                if(jsonObject.has("province")){
                    weiXinUser.setProvince(jsonObject.getString("province"));
                }
                if(jsonObject.has("country")){
                    weiXinUser.setCountry(jsonObject.getString("country"));
                }
                if(jsonObject.has("headimgurl")){
                    weiXinUser.setHeadimgurl(jsonObject.getString("headimgurl"));
                }
                if(jsonObject.has("privilege")){
                    // privilege must be a JSON array. The result is sized to its length, so an
                    // empty array gives a zero-length String[] rather than null. getString turns a
                    // non-string entry such as 5 into "5".
                    JSONArray jsonArray = jsonObject.getJSONArray("privilege");
                    String[] strings = new String[jsonArray.length()];
                    for(int i = 0;i<jsonArray.length();i++){
                        strings[i] = jsonArray.getString(i);
                    }
                    weiXinUser.setPrivilege(strings);
                }
                if(jsonObject.has("unionid")){
                    weiXinUser.setUnionid(jsonObject.getString("unionid"));
                }


                return weiXinUser;
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds a WeiXinToken the same way: only present keys are copied, and blank input or a
     * JSONException gives null.
     */
    public static WeiXinToken parseWeiXinToken(String strWeiToken){
        try {
            if (StringUtils.isNotBlank(strWeiToken)) {
                JSONObject jsonObject =NBSJSONObjectInstrumentation.init(strWeiToken) ;

                WeiXinToken weiXinToken =new WeiXinToken();
                if(jsonObject.has("access_token")){
                    weiXinToken.setAccess_token(jsonObject.getString("access_token"));
                }
                if(jsonObject.has("expires_in")){
                    // expires_in is kept as a String because getString coerces a number such as
                    // 7200 to "7200". Callers must convert it themselves before doing time
                    // arithmetic.
                    weiXinToken.setExpires_in(jsonObject.getString("expires_in"));
                }
                if(jsonObject.has("refresh_token")){
                    weiXinToken.setRefresh_token(jsonObject.getString("refresh_token"));
                }
                if(jsonObject.has("openid")){
                    weiXinToken.setOpenid(jsonObject.getString("openid"));
                }
                if(jsonObject.has("scope")){
                    weiXinToken.setScope(jsonObject.getString("scope"));
                }
                return weiXinToken;

            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 接收个人中心我的评论
     * @param  strComment
     * @return   PersonalComment
     */
    public static PersonalComment parseCommentList(String strComment){
        // Each element of data becomes one CommentItem, kept in array order. If any element is not
        // an object or a field cannot be read, the exception abandons the whole result and null is
        // returned, not a partial list.
        try {
            if (StringUtils.isNotBlank(strComment)) {
                PersonalComment myCommentItem = new PersonalComment();
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(strComment);
                // When data is absent, setData is never called, so the PersonalComment keeps
                // whatever list default its class has. page is read whether or not data exists.
                if(jsonObject.has("data")){
                    JSONArray jarr = jsonObject.getJSONArray("data");
                    List<CommentItem> mList = new ArrayList<>();
                    for(int i=0;i<jarr.length();i++){
                        CommentItem item = new CommentItem();
                        JSONObject js = jarr.getJSONObject(i);
                        if(js.has("toContent")){
                            item.setToContent(js.getString("toContent"));
                        }
                        if(js.has("toNickName")){
                            item.setToNickName(js.getString("toNickName"));
                        }
                        if(js.has("toSid")){
                            item.setToSid(js.getString("toSid"));
                        }
                        if(js.has("storey")){
                            item.setStorey(js.getString("storey"));
                        }
                        if(js.has("recommend")){
                            item.setRecommend(js.getString("recommend"));
                        }
                        if(js.has("nickName")){
                            item.setNickName(js.getString("nickName"));
                        }
                        if(js.has("content")){
                            item.setContent(js.getString("content"));
                        }
                        // The JSON key regdate feeds setRedate, and weiba below feeds
                        // setModelTail. Because the key and setter names differ, rename both sides
                        // together.
                        if(js.has("regdate")){
                            item.setRedate(js.getString("regdate"));
                        }
                        if(js.has("sid")){
                            item.setSid(js.getString("sid"));
                        }
                        if(js.has("typeId")){
                            item.setTypeId(js.getString("typeId"));
                        }
                        if(js.has("pic")){
                            item.setPic(js.getString("pic"));
                        }
                        if(js.has("docId")){
                            item.setDocId(js.getString("docId"));
                        }
                        if(js.has("docTitle")){
                            item.setDocTitle(js.getString("docTitle"));
                        }
                        if(js.has("isFavour")){
                            item.setIsFavour(js.getString("isFavour"));
                        }
                        if(js.has("weiba")){
                            item.setModelTail(js.getString("weiba"));
                        }
                        if(js.has("allow_pic")){
                            item.setAllow_pic(js.getString("allow_pic"));
                        }
                        if(js.has("docType")){
                            item.setDocType(js.getString("docType"));
                        }
                        if(js.has("toTypeId")){
                            item.setToTypeId(js.getString("toTypeId"));
                        }
                        mList.add(item);
                    }
                    myCommentItem.setData(mList);
                }
                if(jsonObject.has("page")){
                    myCommentItem.setPage(jsonObject.getString("page"));
                }
                return myCommentItem;
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 接收评论数量
     * @param  strCommentCount
     * @return   CommentCount
     */
    public static CommentCount parseCommentCount(String strCommentCount){
        // Both counts are stored as strings, so a numeric toReply of 3 arrives as "3". Blank input
        // or a parse failure gives null.
        try {
            if (StringUtils.isNotBlank(strCommentCount)) {
                JSONObject mJsonObject = NBSJSONObjectInstrumentation.init(strCommentCount);
                CommentCount commentCount = new CommentCount();
                if(mJsonObject.has("toReply")){
                    commentCount.setToReply(mJsonObject.getString("toReply"));
                }
                if(mJsonObject.has("toPost")){
                    commentCount.setToPost(mJsonObject.getString("toPost"));
                }
                return commentCount;
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 接收点赞状态和点赞数
     * @param  strCommentAgree
     * @return Map
     */
    public static Map<String,String> parseCommentAgree(String strCommentAgree){
        // The returned map uses the JSON key names isOk and recommends verbatim and holds only the
        // keys present, so callers must handle a missing entry. Blank input or a parse failure
        // gives null rather than an empty map.
        try {
            if (StringUtils.isNotBlank(strCommentAgree)) {
                Map<String,String> map = new HashMap<>();
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(strCommentAgree);
                if(jsonObject.has("isOk")){
                    map.put("isOk",jsonObject.getString("isOk"));
                }
                if(jsonObject.has("recommends")){
                    map.put("recommends",jsonObject.getString("recommends"));
                }
                return map;
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 签到解析
     * @param strSignInformation
     * @return
     */
    public static SignInformation parseSignInformation(String strSignInformation){
        // The null and length check runs before StringUtils.isNotBlank. If this check passes but
        // isNotBlank rejects the text, signInformation stays null and null is returned.
        if(strSignInformation != null && strSignInformation.length() != 0){
            SignInformation signInformation = null;
            try {
                if (StringUtils.isNotBlank(strSignInformation)) {
                    // The object is created before parsing. A JSONException from init or from a
                    // later getInt therefore returns this object with only the fields set before
                    // the failure, not null.
                    signInformation =new SignInformation();
                    JSONObject jsonObject =NBSJSONObjectInstrumentation.init(strSignInformation) ;
                    if(jsonObject.has("info")){
                        signInformation.setInfo(jsonObject.getString("info"));
                    }
                    if(jsonObject.has("msg")){
                        signInformation.setMsg(jsonObject.getString("msg"));
                    }
                    if(jsonObject.has("signKeep")){
                        // Each counter uses getInt, so a value like 2.7 is truncated to 2 and a
                        // numeric string is accepted. A non-numeric value stops the remaining
                        // fields from being read.
                        signInformation.setSignKeep(jsonObject.getInt("signKeep"));
                    }
                    if(jsonObject.has("signTotal")){
                        signInformation.setSignTotal(jsonObject.getInt("signTotal"));
                    }
                    if(jsonObject.has("signOrder")){
                        signInformation.setSignOrder(jsonObject.getInt("signOrder"));
                    }
                    if(jsonObject.has("signScore")){
                        signInformation.setSignScore(jsonObject.getInt("signScore"));
                    }
                    if(jsonObject.has("nextSignScore")){
                        signInformation.setNextSignScore(jsonObject.getInt("nextSignScore"));
                    }
                    if(jsonObject.has("userScore")){
                        signInformation.setUserScore(jsonObject.getInt("userScore"));
                    }
                    if(jsonObject.has("clientScore")){
                        signInformation.setClientScore(jsonObject.getInt("clientScore"));
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
            return signInformation;
        }
        return null;
    }

    /**
     * 收藏，发布，积分数量
     * @param strUserStatisticsNum
     * @return
     */
    public static UserStatisticsNum parseUserStatisticsNum(String strUserStatisticsNum){
        // Follows the same pattern as the sign parser: null for null or empty text, and a partly
        // filled object if a field fails after construction.
        if(strUserStatisticsNum != null && strUserStatisticsNum.length() != 0){
            UserStatisticsNum userStatisticsNum = null;
            try {
                if (StringUtils.isNotBlank(strUserStatisticsNum)) {
                    userStatisticsNum = new UserStatisticsNum();
                    JSONObject jsonObject =NBSJSONObjectInstrumentation.init(strUserStatisticsNum) ;
                    if(jsonObject.has("collectNum")){
                        userStatisticsNum.setCollectNum(jsonObject.getInt("collectNum"));
                    }
                    if(jsonObject.has("fbNum")){
                        userStatisticsNum.setFbNum(jsonObject.getInt("fbNum"));
                    }
                    if(jsonObject.has("scoreNum")){
                        userStatisticsNum.setScoreNum(jsonObject.getInt("scoreNum"));
                    }
                    if(jsonObject.has("readNum")){
                        userStatisticsNum.setReadNum(jsonObject.getInt("readNum"));
                    }
                    if(jsonObject.has("doneTaskNum")){
                        // The JSON key doneTaskNum is stored through setCompleteTaskNum.
                        userStatisticsNum.setCompleteTaskNum(jsonObject.getInt("doneTaskNum"));
                    }
                    if(jsonObject.has("isSignIn")){
                        // getBoolean accepts true or false, or the strings "true" and "false" in
                        // any case. Any other value, such as 1, throws and leaves isSignIn unset.
                        userStatisticsNum.setIsSignIn(jsonObject.getBoolean("isSignIn"));
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
            return userStatisticsNum;
        }
        return null;
    }

    /**
     * n报日历（日期详情）
     * @param strReadCalendarDay
     * @return
     */
    public static List<NewsItem> parseReadCalendarDay(String strReadCalendarDay){
        // Null or empty text gives null. Otherwise a list is returned: it is empty when result is
        // missing, and it holds the items parsed before a JSONException if one occurs mid-array.
        if(strReadCalendarDay != null && strReadCalendarDay.length() != 0){
            List<NewsItem> listNewsItem = new ArrayList<>();
            try {
                JSONObject jsonObject =NBSJSONObjectInstrumentation.init(strReadCalendarDay) ;
                if(jsonObject.has("result")){
                    JSONArray jsonArray =jsonObject.getJSONArray("result");
                    for(int i =0;i<jsonArray.length();i++){
                        NewsItem newsItem = new NewsItem();
                        JSONObject js =jsonArray.getJSONObject(i);
                        if(js.has("docId")){
                            // docId and readTime are stored through setId and setCreateTime, so
                            // these NewsItem fields carry the read-history values here.
                            newsItem.setId(js.getString("docId"));
                        }
                        if(js.has("stitle")){
                            newsItem.setStitle(js.getString("stitle"));
                        }
                        if(js.has("readTime")){
                            newsItem.setCreateTime(js.getString("readTime"));
                        }
                        // docType has three outcomes. An empty string sets type 0, and a numeric
                        // string such as "3" sets 3. A non-numeric one such as "abc" throws
                        // NumberFormatException, which the inner catch swallows, so the item is
                        // still added with its default type. A missing key also leaves the
                        // default.
                        if(js.has("docType")){
                            if(!TextUtils.isEmpty(js.getString("docType"))){
                                try{
                                    newsItem.setType(Integer.valueOf(js.getString("docType")));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }else{
                                newsItem.setType(0);
                            }
                        }
                        listNewsItem.add(newsItem);
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
            return listNewsItem;
        }
        return null;
    }


    /**
     * 任务
     * @param strGeneralTask
     * @return
     */
    public static List<GeneralTask> parseGeneralTask(String strGeneralTask){
        // The input is a top-level JSON array, not an object. The list is created up front, so
        // this method never returns null: blank input gives an empty list, and a failure keeps the
        // tasks added before it.
        List<GeneralTask> listGeneralTask =new ArrayList<>();
        try {
            if (StringUtils.isNotBlank(strGeneralTask)) {
                JSONArray jsonArray = NBSJSONArrayInstrumentation.init(strGeneralTask) ;
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    GeneralTask generalTask = new GeneralTask();
                    if(jsonObject.has("actType")){
                        generalTask.setActType(jsonObject.getString("actType"));
                    }
                    if(jsonObject.has("desc")){
                        generalTask.setDesc(jsonObject.getString("desc"));
                    }
                    if(jsonObject.has("score")){
                        // score is kept as a string, while status must be readable as a boolean. A
                        // status of 1 instead of true throws, so that task and all later ones are
                        // left out.
                        generalTask.setScore(jsonObject.getString("score"));
                    }
                    if(jsonObject.has("status")){
                        generalTask.setStatus(jsonObject.getBoolean("status"));
                    }


                    listGeneralTask.add(generalTask);
                }

            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return listGeneralTask;
    }

    /**
     * 任务完成状态
     * @param strGeneralTaskState
     * @return
     */
    public static GeneralTaskState parseGeneralTaskState(String strGeneralTaskState){
        // The result stays null only for blank input. Past that check, an empty object is returned
        // even if init throws, so callers cannot tell malformed text from a response without info
        // or msg.
        GeneralTaskState generalTaskState = null;
        try {
            if (StringUtils.isNotBlank(strGeneralTaskState)) {
                generalTaskState = new GeneralTaskState();
                JSONObject jsonObject =NBSJSONObjectInstrumentation.init(strGeneralTaskState) ;
                if(jsonObject.has("info")){
                    generalTaskState.setInfo(jsonObject.getString("info"));
                }
                if(jsonObject.has("msg")){
                    generalTaskState.setMsg(jsonObject.getString("msg"));
                }
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
        return generalTaskState;
    }
    /**
     * 获取高级积分任务完成状态
     * @param strScoreNum
     * @return
     */
    public static Map<String,Integer> parseAdvanceTaskScore(String strScoreNum){
        // There is no blank check before init, and the map is created first. On a JSONException it
        // is returned holding the keys put so far, possibly none.
        Map<String, Integer> map =new HashMap<>();
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(strScoreNum) ;
            if(jsonObject.has("shareNum")){
                // Values are read with getInt, so a stored 2 may come from either 2 or "2" in the
                // text. A missing key simply has no entry, and map.get then returns null.
                map.put("shareNum",jsonObject.getInt("shareNum"));
            }
            if(jsonObject.has("shareScore")){
                map.put("shareScore",jsonObject.getInt("shareScore"));
            }
            if(jsonObject.has("todayShareNum")){
                map.put("todayShareNum",jsonObject.getInt("todayShareNum"));
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return map;
    }
}
