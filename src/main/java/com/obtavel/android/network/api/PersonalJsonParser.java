/*
 * Turns JSON response text into the app's comment, task, sign-in, statistics, calendar and WeChat
 * token models, with one static method per response shape. Public methods first reject empty
 * input, then read only keys that are present, so an absent key leaves that model field unset. A
 * JSONException is printed and swallowed rather than thrown, and depending on the method the
 * caller gets null, an empty or partly filled collection, or a partly filled model. Calendar data
 * nests three levels: parseNewsCalendarMap hands the data list to parseNewsCalendars, which hands
 * each entry to parseNewsFeedGroups, which builds each item with parseNewsFeed. No state is kept
 * between calls.
 */
package com.obtavel.android.network.api;

import android.text.TextUtils;

import com.obtavel.android.personal.bean.NewsCalender;
import com.obtavel.android.personal.bean.NewsFeed;
import com.obtavel.android.personal.modle.CommentCount;
import com.obtavel.android.personal.modle.CommentItem;
import com.obtavel.android.personal.modle.GeneralTask;
import com.obtavel.android.personal.modle.GeneralTaskState;
import com.obtavel.android.personal.modle.PersonalComment;
import com.obtavel.android.personal.modle.SignInformation;
import com.obtavel.android.personal.modle.UserStatisticsNum;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.wxapi.LoginToken;
import com.obtavel.android.wxapi.UserToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalJsonParser {
    /**
     * Returns a map holding only the share counters present in the response. Keys are read in
     * order, so a shareScore of "abc" throws after shareNum is stored and the map keeps just
     * shareNum. Malformed JSON yields an empty map, not null.
     */
    public static Map<String, Integer> parseShareNums(String json) {
        Map<String, Integer> nums = new HashMap<>();
        JSONObject object;
        try {
            object = new JSONObject(json);
            if (object.has("shareNum")) {
                nums.put("shareNum", object.getInt("shareNum"));
            }
            if (object.has("shareScore")) {
                nums.put("shareScore", object.getInt("shareScore"));
            }
            if (object.has("todayShareNum")) {
                nums.put("todayShareNum", object.getInt("todayShareNum"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return nums;
    }

    /**
     * Flattens an array of arrays into one list of feeds, e.g. [[a,b],[c]] gives [a,b,c]. A null
     * or empty array gives an empty list rather than null, which parseNewsCalendars depends on
     * when it calls size() on the result.
     */
    private static List<NewsFeed> parseNewsFeedGroups(JSONArray jsonArray) {
        JSONObject jsonObject;
        List<NewsFeed> feedGroup = new ArrayList<NewsFeed>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONArray itemArray = jsonArray.getJSONArray(i);
                    // A JSONException on one inner element skips only that element; one on the
                    // outer getJSONArray skips the whole group and moves on to the next index.
                    for (int j = 0; j < jsonArray.getJSONArray(i).length(); j++) {
                        try {
                            // getString returns an element's JSON text even when the element is an
                            // object, so items may arrive either as nested objects or as strings
                            // holding JSON; both are re-parsed here.
                            jsonObject = new JSONObject(itemArray.getString(j));
                            // parseNewsFeed returns null for an item without monthInfo, and that
                            // item is skipped.
                            NewsFeed newsFeed = parseNewsFeed(jsonObject);
                            if (newsFeed != null) {
                                feedGroup.add(newsFeed);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return feedGroup;
    }

    /**
     * 解析评论总数对象
     */
    public static CommentCount parseCommentCount(String json) {
        try {
            // Blank input gives null, and malformed JSON also gives null through the catch, while
            // a well-formed object with neither key gives an empty CommentCount.
            if (!StringUtils.isNotBlank(json)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(json);
            CommentCount commentCount = new CommentCount();
            if (jsonObject.has("toReply")) {
                commentCount.setToReply(jsonObject.getString("toReply"));
            }
            if (jsonObject.has("toPost")) {
                commentCount.setToPost(jsonObject.getString("toPost"));
            }
            return commentCount;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one page of comments: every element of data becomes a CommentItem, and page is copied
     * as text. Blank or malformed input, or any data element that is not a JSON object, makes the
     * whole call return null and discards items already parsed.
     */
    public static PersonalComment parsePersonalComments(String json) {
        PersonalComment comment;
        try {
            if (!StringUtils.isNotBlank(json)) {
                return null;
            }
            comment = new PersonalComment();
            JSONObject jsoncommen = new JSONObject(json);
            if (jsoncommen.has("data")) {
                JSONArray dataArray = jsoncommen.getJSONArray("data");
                List<CommentItem> data = new ArrayList<CommentItem>();
                for (int i = 0; i < dataArray.length(); i++) {
                    CommentItem commentItem = new CommentItem();
                    JSONObject itemObject = dataArray.getJSONObject(i);
                    // userid is read with optString while the other keys use getString; both turn
                    // numbers into text, e.g. a numeric storey of 3 is stored as "3".
                    if (itemObject.has("userid")) {
                        commentItem.setUserId(itemObject.optString("userid"));
                    }
                    if (itemObject.has("toContent")) {
                        commentItem.setToContent(itemObject.getString("toContent"));
                    }
                    if (itemObject.has("toNickName")) {
                        commentItem.setToNickName(itemObject.getString("toNickName"));
                    }
                    if (itemObject.has("toSid")) {
                        commentItem.setToSid(itemObject.getString("toSid"));
                    }
                    if (itemObject.has("storey")) {
                        commentItem.setStorey(itemObject.getString("storey"));
                    }
                    if (itemObject.has("recommend")) {
                        commentItem.setRecommend(itemObject.getString("recommend"));
                    }
                    if (itemObject.has("nickName")) {
                        commentItem.setNickName(itemObject.getString("nickName"));
                    }
                    if (itemObject.has("content")) {
                        commentItem.setContent(itemObject.getString("content"));
                    }
                    if (itemObject.has("regdate")) {
                        commentItem.setRedate(itemObject.getString("regdate"));
                    }
                    if (itemObject.has("sid")) {
                        commentItem.setSid(itemObject.getString("sid"));

                    }
                    if (itemObject.has("typeId")) {
                        commentItem.setTypeId(itemObject.getString("typeId"));
                    }
                    if (itemObject.has("pic")) {
                        commentItem.setPic(itemObject.getString("pic"));
                    }
                    if (itemObject.has("docId")) {
                        commentItem.setDocId(itemObject.getString("docId"));
                    }
                    if (itemObject.has("docTitle")) {
                        commentItem.setDocTitle(itemObject.getString("docTitle"));
                    }
                    if (itemObject.has("isFavour")) {
                        commentItem.setIsFavour(itemObject.getString("isFavour"));
                    }

                    // The weiba key is stored through setModelTail and regdate above through
                    // setRedate, so for these two the JSON key and setter name differ.
                    if (itemObject.has("weiba")) {
                        commentItem.setModelTail(itemObject.getString("weiba"));
                    }
                    if (itemObject.has("allow_pic")) {
                        commentItem
                                .setAllow_pic(itemObject.getString("allow_pic"));
                    }

                    if (itemObject.has("docType")) {
                        commentItem.setDocType(itemObject.getString("docType"));

                    }
                    if (itemObject.has("toTypeId")) {
                        commentItem.setToTypeId(itemObject.getString("toTypeId"));
                    }

                    data.add(commentItem);
                }
                // When data is absent setData is never called, so the comment carries no item list
                // at all.
                comment.setData(data);
            }
            if (jsoncommen.has("page")) {
                comment.setPage(jsoncommen.getString("page"));
            }
            return comment;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses a top-level JSON array of tasks. Blank input gives an empty list; a parse error stops
     * the loop and returns the tasks built before the failing element, e.g. an invalid third
     * element leaves two tasks.
     */
    public static List<GeneralTask> parseGeneralTasks(String json) {
        List<GeneralTask> generalTasks = new ArrayList<GeneralTask>();
        try {
            if (!StringUtils.isNotBlank(json)) {
                return generalTasks;
            }
            JSONArray dataArray = new JSONArray(json);
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject itemObject = dataArray.getJSONObject(i);
                GeneralTask generalTask = new GeneralTask();
                if (itemObject.has("actType")) {
                    generalTask.setActType(itemObject.getString("actType"));
                }
                if (itemObject.has("desc")) {
                    generalTask.setDesc(itemObject.getString("desc"));
                }
                if (itemObject.has("score")) {
                    generalTask.setScore(itemObject.getString("score"));
                }
                if (itemObject.has("status")) {
                    // getBoolean accepts true/false or the strings "true"/"false" in any case; any
                    // other status value throws and ends the whole parse.
                    generalTask.setStatus(itemObject.getBoolean("status"));
                }
                generalTasks.add(generalTask);
            }
            return generalTasks;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return generalTasks;
    }

    /**
     * Blank input returns null, but malformed JSON returns an empty GeneralTaskState because the
     * object is created before parsing starts.
     */
    public static GeneralTaskState parseGeneralTaskState(String json) {
        GeneralTaskState generalTaskState = null;
        try {
            if (!StringUtils.isNotBlank(json)) {
                return generalTaskState;
            }
            generalTaskState = new GeneralTaskState();
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("info")) {
                generalTaskState.setInfo(jsonObject.getString("info"));
            }
            if (jsonObject.has("msg")) {
                generalTaskState.setMsg(jsonObject.getString("msg"));
            }
            if (jsonObject.has("score")) {
                generalTaskState.setScore(jsonObject.getString("score"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return generalTaskState;
    }

    /**
     * Returns a raw map with up to three entries: list (the List<NewsCalender>), month (copied
     * from data.nextDate) and eventIds (every calendar's id string joined by commas). It is null
     * for empty or malformed input, a missing data key, or data that is not an object, and an
     * empty map when data holds no usable list.
     */
    public static Map parseNewsCalendarMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject jsonObject = null;
        Map map = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            if (jsonObject.has("data")) {
                JSONObject jsonObject2 = jsonObject.optJSONObject("data");
                // optJSONObject returns null when data is an array, string or number, which makes
                // the method return null instead of an empty map.
                if (null == jsonObject2) {
                    return null;
                }
                map = new HashMap();
                if (jsonObject2.has("list")) {
                    List<NewsCalender> calenders = null;
                    try {
                        // A list whose text is exactly [[[]]], one entry holding one empty group,
                        // is treated as no data and leaves the map empty.
                        if (!"[[[]]]".equals(jsonObject2.getJSONArray("list").toString())) {
                            calenders = parseNewsCalendars(jsonObject2.getJSONArray("list"));
                        }
                        // parseNewsCalendars returns null for an empty array, so month and
                        // eventIds are only added together with list.
                        if (calenders != null) {
                            map.put("list", calenders);
                            if (jsonObject2.has("nextDate")) {
                                map.put("month", jsonObject2.getString("nextDate"));
                            }
                            //遍历所有的 eventList 把id连接成字符串
                            String idList = null;
                            // Joins each calendar's eventIdList with commas, e.g. "1,2" and "3"
                            // give "1,2,3"; with no calendars in the list, eventIds is stored as
                            // null.
                            for (int i = 0; i < calenders.size(); i++) {
                                NewsCalender newsCalender = calenders.get(i);
                                if (idList == null) {
                                    idList = newsCalender.eventIdList;
                                } else {
                                    idList += "," + newsCalender.eventIdList;
                                }
                            }
                            map.put("eventIds", idList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return map;
    }

    private static NewsFeed parseNewsFeed(JSONObject jsonObject) {
        NewsFeed newsFeed = null;
        try {
            if (jsonObject != null) {
                newsFeed = new NewsFeed(jsonObject.getString("monthInfo"));
                // Every key after monthInfo is optional and guarded by has, so its absence leaves
                // that field unset rather than dropping the feed.
                if (jsonObject.has("id")) {
                    newsFeed.setId(jsonObject.getString("id"));
                }
                if (jsonObject.has("stitle")) {
                    newsFeed.setStitle(jsonObject.getString("stitle"));
                }
                if (jsonObject.has("sdate")) {
                    newsFeed.setSdate(jsonObject.getString("sdate"));
                }
                if (jsonObject.has("saddress")) {
                    newsFeed.setSaddress(jsonObject.getString("saddress"));
                }
                if (jsonObject.has("dayInfo")) {
                    newsFeed.setDayInfo(jsonObject.getString("dayInfo"));
                }
                if (jsonObject.has("monthInfo")) {
                    newsFeed.setMonthInfo(jsonObject.getString("monthInfo"));
                }
                if (jsonObject.has("articleNum")) {
                    newsFeed.setArticleNum(jsonObject.getString("articleNum"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newsFeed;
    }

    /**
     * Empty input is rejected twice, first by length and then by StringUtils.isNotBlank. Malformed
     * JSON returns an empty SignInformation, and a value getInt cannot read throws there, leaving
     * that field and all later ones unset; e.g. a signOrder of "abc" keeps only info, msg,
     * signKeep and signTotal.
     */
    public static SignInformation parseSignInformation(String json) {
        //非空检验
        if (json == null || 0 == json.length()) {
            return null;
        }
        SignInformation signInformation = null;
        try {
            if (!StringUtils.isNotBlank(json)) {
                return null;
            }
            signInformation = new SignInformation();
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("info")) {
                signInformation.setInfo(jsonObject.getString("info"));
            }
            if (jsonObject.has("msg")) {
                signInformation.setMsg(jsonObject.getString("msg"));
            }
            if (jsonObject.has("signKeep")) {
                signInformation.setSignKeep(jsonObject.getInt("signKeep"));
            }
            if (jsonObject.has("signTotal")) {
                signInformation.setSignTotal(jsonObject.getInt("signTotal"));
            }

            if (jsonObject.has("signOrder")) {
                signInformation.setSignOrder(jsonObject.getInt("signOrder"));
            }
            if (jsonObject.has("signScore")) {
                signInformation.setSignScore(jsonObject.getInt("signScore"));
            }
            if (jsonObject.has("nextSignScore")) {
                signInformation.setNextSignScore(jsonObject
                        .getInt("nextSignScore"));
            }

            if (jsonObject.has("userScore")) {
                signInformation.setUserScore(jsonObject.getInt("userScore"));
            }
            if (jsonObject.has("clientScore")) {
                signInformation.setClientScore(jsonObject.getInt("clientScore"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return signInformation;
    }

    /**
     * Each element of the array is one calendar entry holding its own array of feed groups, which
     * parseNewsFeedGroups flattens. Returns null for a null or empty array; an element that is not
     * an array is skipped, so the result can be an empty list.
     */
    private static List<NewsCalender> parseNewsCalendars(JSONArray jsonArray) {
        List<NewsCalender> calenders = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            calenders = new ArrayList<NewsCalender>();
            for (int i = 0; i < jsonArray.length(); i++) {
                NewsCalender calender = new NewsCalender("test");
                try {
                    JSONArray tempArray = jsonArray.getJSONArray(i);
                    List<NewsFeed> feeds = parseNewsFeedGroups(tempArray);
                    calender.newsFeedList = feeds;

                    //遍历所有的 feed 把id连在一起
                    String idList = null;
                    // Ids are joined in feed order, e.g. ids 7, 8 and 9 give "7,8,9"; an entry
                    // with no feeds keeps eventIdList null.
                    for (int j = 0; j < feeds.size(); j++) {
                        NewsFeed newsFeed = feeds.get(j);
                        if (idList == null) {
                            idList = newsFeed.getId();
                        } else {
                            idList += "," + newsFeed.getId();
                        }
                    }
                    calender.eventIdList = idList;
                    // An entry with no feeds gets no setText call.
                    if (feeds != null && !feeds.isEmpty())
                        calender.setText(feeds.get(0).getMonthInfo());

                    calenders.add(calender);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return calenders;
    }

    /**
     * Counters use optInt, which yields 0 for a value it cannot read as a number, so they never
     * stop the parse; isSignIn and likeNum use the throwing getters, and a bad isSignIn also skips
     * likeNum. The doneTaskNum key is stored through setCompleteTaskNum. Empty input returns null,
     * malformed JSON an empty UserStatisticsNum.
     */
    public static UserStatisticsNum parseUserStatisticsNum(String json) {
        //校验json是否有数据
        if (json == null || 0 == json.length()) {
            return null;
        }
        UserStatisticsNum userStatisticsNum = null;
        try {
            if (!StringUtils.isNotBlank(json)) {
                return null;
            }
            userStatisticsNum = new UserStatisticsNum();
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("collectNum")) {
                userStatisticsNum.setCollectNum(jsonObject.optInt("collectNum"));
            }
            if (jsonObject.has("fbNum")) {
                userStatisticsNum.setFbNum(jsonObject.optInt("fbNum"));
            }
            if (jsonObject.has("scoreNum")) {
                userStatisticsNum.setScoreNum(jsonObject.optInt("scoreNum"));
            }
            if (jsonObject.has("walletNum")) {
                userStatisticsNum.setWalletNum(jsonObject.optInt("walletNum"));
            }
            if (jsonObject.has("readNum")) {
                userStatisticsNum.setReadNum(jsonObject.optInt("readNum"));
            }
            if (jsonObject.has("doneTaskNum")) {
                userStatisticsNum.setCompleteTaskNum(jsonObject.optInt("doneTaskNum"));
            }
            if (jsonObject.has("isSignIn")) {
                userStatisticsNum.setIsSignIn(jsonObject.getBoolean("isSignIn"));
            }
            if (jsonObject.has("likeNum")) {
                userStatisticsNum.setLikeNum(jsonObject.getInt("likeNum"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userStatisticsNum;
    }

    /**
     * 解析微信 access_token 返回结果
     */
    public static LoginToken parseWxAccessToken(String json) {
        LoginToken token = null;
        try {
            // Unlike the sign-in and statistics parsers, blank or malformed input returns null
            // here, never a half-filled token. expires_in is kept as text, so a numeric 7200
            // becomes "7200".
            if (!StringUtils.isNotBlank(json)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(json);
            token = new LoginToken();
            if (jsonObject.has("access_token")) {
                token.setAccessToken(jsonObject.getString("access_token"));
            }
            if (jsonObject.has("expires_in")) {
                token.setExpiresIn(jsonObject.getString("expires_in"));
            }
            if (jsonObject.has("refresh_token")) {
                token.setRefreshToken(jsonObject.getString("refresh_token"));
            }
            if (jsonObject.has("openid")) {
                token.setOpenid(jsonObject.getString("openid"));
            }
            if (jsonObject.has("scope")) {
                token.setScope(jsonObject.getString("scope"));
            }
            return token;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies profile fields into a UserToken; sex is read as an int, and privilege, when present,
     * is copied element by element into a String array of the same length, so an empty JSON array
     * gives a zero-length array. Blank or malformed input, or a sex that getInt cannot read,
     * returns null.
     */
    public static UserToken parseWxUserInfo(String json) {
        UserToken token = null;
        try {
            if (!StringUtils.isNotBlank(json)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(json);
            token = new UserToken();
            if (jsonObject.has("openid")) {
                token.setOpenid(jsonObject.getString("openid"));
            }
            if (jsonObject.has("nickname")) {
                token.setNickname(jsonObject.getString("nickname"));
            }
            if (jsonObject.has("sex")) {
                token.setSex(jsonObject.getInt("sex"));
            }
            if (jsonObject.has("language")) {
                token.setLanguage(jsonObject.getString("language"));
            }
            if (jsonObject.has("city")) {
                token.setCity(jsonObject.getString("city"));
            }
            if (jsonObject.has("province")) {
                token.setProvince(jsonObject.getString("province"));
            }
            if (jsonObject.has("country")) {
                token.setCountry(jsonObject.getString("country"));
            }
            if (jsonObject.has("headimgurl")) {
                token.setHeadimgurl(jsonObject.getString("headimgurl"));
            }
            if (jsonObject.has("privilege")) {
                JSONArray privilege = jsonObject.getJSONArray("privilege");
                String[] privilegeStrs = new String[privilege.length()];
                for (int i = 0; i < privilege.length(); i++) {
                    privilegeStrs[i] = privilege.getString(i);
                }
                token.setPrivilege(privilegeStrs);
            }
            if (jsonObject.has("unionid")) {
                token.setUnionid(jsonObject.getString("unionid"));
            }
            return token;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
