/*
 * Turns JSON response strings into the app's model objects: article lists, video lists and tags,
 * subscription and topic pages, community feeds, the channel list and a statistics payload. Every
 * method is static and the class keeps no fields, so calls share no state beyond the content-style
 * preference read in parse(String, String). Most methods parse the text with fastjson and pull
 * arrays out of a "data" object or the root. They hand back either a List or a String-keyed Map
 * whose keys name the parts found. Mixed-type feed entries go through getModel, which picks a bean
 * class from the entry's "type" string, and callers stamp each bean with a statistics marker.
 * Parse failures are caught and printed, so depending on the method callers see null, an empty
 * result or a partly filled one rather than an exception.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.NewsColumn;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.side.been.CommunityHotTopicModel;
import com.obtavel.android.subscribe.model.ClassInfoBean;
import com.obtavel.android.subscribe.model.MyFollowBean;
import com.obtavel.android.subscribe.model.SubscribeMainBean;
import com.obtavel.android.ui.emailweibo.PreferenceKeys;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.video.model.SmallVideoTagDataModel;
import com.obtavel.android.video.model.VideoDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelParser {
    /**
     * Builds a flat list of ArticleBean items, each stamped with the given statistics marker,
     * optionally followed by one SmallVideoListBean. Empty input gives null. A parse error instead
     * gives whatever was added before it, possibly an empty list, because the catch falls through
     * to return listArticle.
     */
    public static List parse(String json, String statistics) {
        List listArticle = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            // docList is looked for under "data" first and only then at the root, so both response
            // shapes are accepted; a data object without docList also falls back to the root.
            JSONObject data = JSON.parseObject(json).getJSONObject("data");
            JSONArray jsonArrayList = null;
            if (data != null) {
                jsonArrayList = data.getJSONArray("docList");
            }
            if (jsonArrayList != null) {
                for (int i = 0; i < jsonArrayList.size(); i++) {
                    JSONObject jsonObject = jsonArrayList.getJSONObject(i);
                    ArticleBean model = jsonObject.toJavaObject(ArticleBean.class);
                    if(model != null) {
                        model.setStatuistics(statistics);
                        listArticle.add(model);
                    }
                }
            } else {
                jsonArrayList = JSON.parseObject(json).getJSONArray("docList");
                if(jsonArrayList != null){
                    for (int i = 0; i < jsonArrayList.size(); i++) {
                        JSONObject jsonObject = jsonArrayList.getJSONObject(i);
                        ArticleBean model = jsonObject.toJavaObject(ArticleBean.class);
                        if(model != null) {
                            model.setStatuistics(statistics);
                            listArticle.add(model);
                        }
                    }
                }
            }
            // The small-video strip is added only when the content style is not the default and
            // the response had a data object. The whole videoList array becomes a single
            // SmallVideoListBean appended after all articles, so it is always last: 3 docs and 5
            // videos give a list of 4 items.
            boolean isContentStyleDefault = PreferenceKeys.isContentStyleDefault();
            if(!isContentStyleDefault && data != null) {
                JSONArray jsonArrayVideo = data.getJSONArray("videoList");
                if(jsonArrayVideo != null && jsonArrayVideo.size() > 0) {
                    List<SmallVideoContentBean> smallVideoContentBeanList = jsonArrayVideo.toJavaList(SmallVideoContentBean.class);
                    SmallVideoListBean smallVideoListBean = new SmallVideoListBean();
                    smallVideoListBean.setSvList(smallVideoContentBeanList);
                    listArticle.add(smallVideoListBean);
                }
            }
            return listArticle;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listArticle;
    }

    /**
     * Reads data.list into VideoDataModel and data.tag into SmallVideoTagDataModel under the keys
     * "list" and "tag". Empty input returns an empty map. A missing data, list or tag makes the
     * chained calls throw, and the catch then yields null, so callers must handle both results.
     */
    public static Map parse(String json) {
        try {
            Map<String,Object> map = new HashMap<>();
            if (TextUtils.isEmpty(json)) {
                return map;
            }
            JSONObject data = JSON.parseObject(json).getJSONObject("data");
            List<VideoDataModel> videoDataModelList = data.getJSONArray("list").toJavaList(VideoDataModel.class);
            List<SmallVideoTagDataModel> smallVideoTagDataModelList = data.getJSONArray("tag").toJavaList(SmallVideoTagDataModel.class);
            map.put("list",videoDataModelList);
            map.put("tag",smallVideoTagDataModelList);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same shape as parse(String) but for the tag array only; empty input and any missing level
     * both give null.
     */
    public static Map parseSmallVideoTag(String json) {
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            JSONObject data = JSON.parseObject(json).getJSONObject("data");
            List<SmallVideoTagDataModel> tmpList = data.getJSONArray("tag").toJavaList(SmallVideoTagDataModel.class);
            Map<String,Object> map = new HashMap<>();
            map.put("tag",tmpList);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the subscription page map: "myFollow" (a list), an optional "num" (a string) and
     * "mainList" (one SubscribeMainBean per entry of the nested data array). Empty input, or any
     * failure in the first block, returns null. A failure in the second block keeps the keys
     * already set.
     */
    public static Map parseSubscribeList(String json) {
        if(TextUtils.isEmpty(json))
            return null;
        Map<String,Object> map = new HashMap<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(json).getJSONObject("data");
            //我的关注
            JSONArray jsonArray = jsonObject.getJSONArray("myFollow");
            List<MyFollowBean> list = new ArrayList<>();
            // At most 9 followed items are kept, because k stops at 9 even when the array is
            // longer; 12 entries give a list of 9, and null beans are skipped.
            for(int k=0; k< jsonArray.size() && k < 9; k++){
                MyFollowBean articleBean = jsonArray.getJSONObject(k).toJavaObject(MyFollowBean.class);
                if(articleBean != null) { //防止解析异常导致崩溃
                    list.add(articleBean);
                }
            }
            map.put("myFollow", list);
            //我的关注数量
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        // jsonObject is non-null here: if "data" was missing, the next call in the block above
        // threw and the method had already returned null.
        if(jsonObject.containsKey("num"))
            map.put("num", jsonObject.getString("num"));

        try {
            // The nested array is also named "data", inside the outer data object. mainList is
            // only put when that array has at least one entry, so callers can find the key absent.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            List<SubscribeMainBean> subscribeMainBeanList = new ArrayList<>();
            if(jsonArray.size() > 0){
                for(int i=0; i< jsonArray.size(); i++){
                    JSONObject object = jsonArray.getJSONObject(i);
                    SubscribeMainBean bean = new SubscribeMainBean();
                    // Entries without classInfo or list still yield a SubscribeMainBean, with
                    // those parts left unset.
                    if (object.containsKey("classInfo")) {
                        ClassInfoBean classInfoBean = object.getJSONObject("classInfo").toJavaObject(ClassInfoBean.class);
                        // Status depends on the whole page, not on the entry: with no followed
                        // items every classInfo gets 1, otherwise every one gets 0. This reads the
                        // myFollow list put above, so the first block must run before this one.
                        if (((List) map.get("myFollow")).size() == 0) {
                            classInfoBean.setStatus(1);
                        } else {
                            classInfoBean.setStatus(0);
                        }
                        bean.setClassInfo(classInfoBean);
                    }
                    if (object.containsKey("list")) {
                        List<ArticleMoreTypeBean> articleMoreTypeBeanList = new ArrayList<>();
                        JSONArray jsonArray1 = object.getJSONArray("list");
                        if (jsonArray1 != null) {
                            for (int k = 0; k < jsonArray1.size(); k++) {
                                // getModel chooses the bean class from the entry's type; unknown
                                // types give null and are dropped, and each kept item is stamped
                                // "3".
                                ArticleMoreTypeBean mainRootBean = (ArticleMoreTypeBean) getModel(jsonArray1.getJSONObject(k));
                                if(mainRootBean != null) {
                                    mainRootBean.setStatuistics("3");
                                    articleMoreTypeBeanList.add(mainRootBean);
                                }
                            }
                            bean.setList(articleMoreTypeBeanList);
                        }
                    }
                    subscribeMainBeanList.add(bean);
                }
                map.put("mainList",subscribeMainBeanList);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Returns null for empty or unparsable input. When the server status is "1" the map holds only
     * "status", and when reading data throws it holds only "end". Otherwise the map gets "list",
     * "topicInfo" and "shareInfo" as far as each part parsed, plus "topiceLivePreview".
     */
    public static Map parseTopicList(String json, String statics) {
        if(TextUtils.isEmpty(json))
            return null;
        Map<String,Object> map = new HashMap<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(json);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(jsonObject == null)
            return null;
        String status = jsonObject.getString("status");
        // status "1" short-circuits before data is read, so the caller gets {"status":"1"} and
        // nothing else.
        if(!TextUtils.isEmpty(status) && status.equals("1")){
            map.put("status", status);
            return  map;
        }
        JSONObject jsonObject1 = null;
        try {
            // If data is merely absent, jsonObject1 stays null. The list and classInfo blocks
            // below then throw and are caught, and parseLiveInfo returns an empty NewsColumn, so
            // the map still holds topiceLivePreview.
            jsonObject1 = jsonObject.getJSONObject("data");
        }catch (Exception e){
            e.printStackTrace();
            map.put("end", "end");
            return map;
        }
        try {
            // Each entry goes through getModel. Null results for unknown types are skipped, and
            // every kept item gets the caller's statics marker.
            JSONArray jsonArray = jsonObject1.getJSONArray("list");
            List<ArticleMoreTypeBean> list = new ArrayList<>();
            for(int k=0; k< jsonArray.size(); k++){
                ArticleMoreTypeBean articleBean = (ArticleMoreTypeBean) getModel(jsonArray.getJSONObject(k));
                if(articleBean != null) {//防止解析异常导致崩溃
                    articleBean.setStatuistics(statics);
                    list.add(articleBean);
                }
            }
            map.put("list", list);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // shareInfo is derived from the topicInfo just parsed; if classInfo is missing,
            // neither key is put.
            TopicInfo topicInfo = jsonObject1.getJSONObject("classInfo").toJavaObject(TopicInfo.class);
            topicInfo.setIsFollow(topicInfo.getIsFollow());
            map.put("topicInfo", topicInfo);
            ShareConstructor shareConstructor = parseTopicShareInfo(topicInfo);
            if (shareConstructor != null){
                map.put("shareInfo",shareConstructor);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        NewsColumn topiceLivePreview = parseLiveInfo(jsonObject1);
        map.put("topiceLivePreview",topiceLivePreview);

        return map;
    }
    //解析专题分享信息
    private static ShareConstructor parseTopicShareInfo(TopicInfo mBeanTopic) {
        // Never returns null for a non-null topic. The title joins the title and the topic number
        // tip with one space, e.g. "Phones" and "120 posts" give "Phones 120 posts", and is used
        // as both title and share title. A null part shows as "null" by Java string concatenation.
        ShareConstructor shareModel = null;
        if (mBeanTopic == null) return null;
        NormalShareModel normalShareModel = new NormalShareModel();
        String title = mBeanTopic.getTitle() + " " + mBeanTopic.getTopicNumberTip();
        String description = mBeanTopic.getDescription();
        String shareUrl = mBeanTopic.getShareUrl();
        String icon = mBeanTopic.getIcon();
        normalShareModel.setTitle(title);
        normalShareModel.setDescription(description);
        normalShareModel.setIconUrl(icon);
        normalShareModel.setUrl(shareUrl);
        normalShareModel.setShareTitle(title);
        shareModel = new ShareConstructor<>();
        shareModel.setNormalModel(normalShareModel);
        return shareModel;
    }

    /**
     * Always returns a NewsColumn, which stays empty if livePreview is absent. Values go into
     * existing fields by this mapping: dateTitle.stitle to column id and dateTitle.con to column
     * name. For each item in dataTitle.con, id goes to author, stitle to news id, dateStr to
     * extraTwentyEight and type to comment count, and readers must use the same mapping. Any
     * exception is swallowed silently, leaving the fields set before it.
     */
    private static NewsColumn parseLiveInfo(JSONObject jsonObject) {
        NewsColumn newsColumn = new NewsColumn();
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("livePreview");
            JSONObject dateTitle = jsonObject1.getJSONObject("dateTitle");
            newsColumn.setColumnId(dateTitle.getString("stitle"));
            newsColumn.setColumnName(dateTitle.getString("con"));

            JSONArray array = jsonObject1.getJSONObject("dataTitle").getJSONArray("con");
            if (array != null && array.size() > 0) {
                // Items are only set when the array has entries, so an empty array leaves setItems
                // uncalled.
                List<NewsItem> NewList = new ArrayList();
                JSONObject itemObject;
                for (int i = 0; i < array.size(); i++) {
                    itemObject = array.getJSONObject(i);
                    if (itemObject != null) {
                        NewsItem newsItem = new NewsItem();
                        newsItem.setAuthor(itemObject.getString("id"));
                        newsItem.setNewsId(itemObject.getString("stitle"));
                        newsItem.setExtraTwentyEight(itemObject.getString("dateStr"));
                        newsItem.setCommentCount(itemObject.getInteger("type"));
                        NewList.add(newsItem);

                    }
                }
                newsColumn.setItems(NewList);
            }
        }catch (Exception e){

        }
        return newsColumn;
    }

    /**
     * Expects the whole text to be a JSON array of channels. org.json counts its length first, so
     * text that is not an array throws and yields null. A non-empty array maps straight to
     * NewestChannelBean under "list".
     */
    public static Map parseNewestChannel(String json) {
        try {
            if(TextUtils.isEmpty(json))
                return null;
            int len = new org.json.JSONArray(json).length();

            if(len>0){
                List<NewestChannelBean> list = JSON.parseArray(json).toJavaList(NewestChannelBean.class);
                Map<String,Object> map = new HashMap<>();
                map.put("list",list);
                return map;
            }else{
                // An empty array "[]" falls back to two fixed channels, ids 9991 (subscribe) and
                // 9992 (recom), which NewestChannelBean.isFollow and isRecommend recognise.
                Map<String,Object> map = new HashMap<>();
                List<NewestChannelBean> list  = new ArrayList<>();
                //没有数据时默认展示关注、推荐
                NewestChannelBean channelFollow = new NewestChannelBean();
                channelFollow.setId("9991");
                channelFollow.setName("关注");
                channelFollow.setChannel("subscribe");
                list.add(channelFollow);

                NewestChannelBean channelCommend = new NewestChannelBean();
                channelCommend.setId("9992");
                channelCommend.setName("推荐");
                channelCommend.setChannel("recom");
                list.add(channelCommend);
                map.put("list",list);
                return map;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Never returns null, because "theEnd" is set to true before anything else; empty input or a
     * failure still gives a map with that key and no "list". The list is read from a root-level
     * "data" array, not from data.list.
     */
    public static Map parsePersonalData(String json) {
        Map<String,Object> map = new HashMap<>();
        try {
            map.put("theEnd",true);
            if (TextUtils.isEmpty(json)) {
                return map;
            }

            List<VideoDataModel> videoDataModelList = JSON.parseObject(json).getJSONArray("data").toJavaList(VideoDataModel.class);
            map.put("list",videoDataModelList);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Maps one feed entry to its bean class by the string value of "type", e.g. {"type":"4"} gives
     * a VideoArticleBean. A null entry, a missing type or any value not listed returns null. The
     * match is exact text, so "04" does not match "4". Some cases go through JSON.parseObject on
     * the entry's text instead of toJavaObject.
     */
    public static Object getModel(JSONObject json) {
        if (json != null) {
            String type = json.getString("type");
            if (type != null) {
                switch (type) {
                    case "0":
                        return json.toJavaObject(NormalArticleBean.class);
                    case "2":
                        return json.toJavaObject(SpecialTopicArticleBean.class);
                    case "4":
                        return json.toJavaObject(VideoArticleBean.class);
                    case "5":
                        return json.toJavaObject(LiveArticleBean.class);
                    case "6":
                        return json.toJavaObject(PictureBrowseBean.class);
                    case "9":
                        return json.toJavaObject(SingleVideoArticleBean.class);
                    case "10":
                        return json.toJavaObject(BBSArticleBean.class);
                    case "11":
                        return json.toJavaObject(VoteArticleBean.class);
                    case "18":
                        return JSON.parseObject(json.toString(), WebArticleBean.class);
                    case "21":
                        return json.toJavaObject(TopicArticleBean.class);
                    case "23":
                        return json.toJavaObject(PictureArticleBean.class);
                    case "27":
                        return json.toJavaObject(AskArticleBean.class);
                    case "30":
                        return json.toJavaObject(AssembleArticleBean.class);
                    case "31":
                        return json.toJavaObject(ClassroomArticleBean.class);
                    case "32":
                        return JSON.parseObject(json.toString(), DynamicArticleBaen.class);
                    case "33":
                        return JSON.parseObject(json.toString(), GoodThingsSayArticleBean.class);
                    case "34":
                        return JSON.parseObject(json.toString(), GoodStuffArticleBean.class);
                    case "36":
                        return JSON.parseObject(json.toString(), TopicRecommentBean.class);
                    case "37":
                        return JSON.parseObject(json.toString(), UnofficialTopicArticleBean.class);
                    case "38":
                        return json.toJavaObject(SmallVideoBean.class);
                    case "39":
                        return json.toJavaObject(EditorRecommBean.class);
                    case "40":
                        return json.toJavaObject(HotSaleArticleBean.class);
                    case "999":
                        return json.toJavaObject(SmallVideoListBean.class);
                    default:
                        break;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for empty input, and an empty map when the root or data fails to parse.
     * Otherwise "list" holds the communityRes entries from getModel, each stamped "1", and "topic"
     * holds the hot topics from topicRes. Each block fails on its own, so one key can be present
     * without the other.
     */
    public static Map parseCommunity(String json) {
        if(TextUtils.isEmpty(json)) return null;
        Map<String,Object> map = new HashMap<>();
        JSONObject rootObject = null;
        JSONObject jsonObject = null;
        try {
            rootObject = JSON.parseObject(json);
            jsonObject = rootObject.getJSONObject("data");
        }catch (Exception e){
            e.printStackTrace();
            return map;
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("communityRes");
            List<ArticleMoreTypeBean> list = new ArrayList<>();
            ArticleMoreTypeBean articleBean;
            for(int k=0; k< jsonArray.size(); k++){
                articleBean = (ArticleMoreTypeBean) getModel(jsonArray.getJSONObject(k));
                if(articleBean != null){
                    articleBean.setStatuistics("1");
                    list.add(articleBean);
                }
            }
            map.put("list", list);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("topicRes");
            List<CommunityHotTopicModel> topicList = paseHotSub(jsonArray);
            // topic is null, not an empty list, when topicRes is missing or empty, since
            // paseHotSub returns null then.
            map.put("topic",topicList);
        }catch (Exception e){
            e.printStackTrace();
        }

        return map;
    }
    /**
     * Copies hot-topic JSON into CommunityHotTopicModel field by field. Null or empty input gives
     * null, and null elements are skipped.
     */
    public static List<CommunityHotTopicModel> paseHotSub(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.size() <= 0) return null;

        List<CommunityHotTopicModel> communityHotTopicModels = new ArrayList<>();
        for (int i = 0; i <jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            if (object != null) {
                CommunityHotTopicModel communityHotTopicModel = new CommunityHotTopicModel();

                communityHotTopicModel.setTopId(object.getString("id"));
                communityHotTopicModel.setTopName(object.getString("tag_name"));
                communityHotTopicModel.setTopIcon(object.getString("tag_pic"));
                communityHotTopicModel.setTopNumber(object.getString("docNum"));
                communityHotTopicModel.setIsPrize(object.getString("is_prize"));
                communityHotTopicModel.setWebUrl(object.getString("url"));
                communityHotTopicModel.setType(object.getString("type"));

                // Only the exact string "1" marks a topic official; a missing value, "0" or "true"
                // all give false.
                String	isOfficial = object.getString("isOfficial");
                if(!TextUtils.isEmpty(isOfficial) && isOfficial.equals("1")) {
                    communityHotTopicModel.setOfficial(true);
                }else {
                    communityHotTopicModel.setOfficial(false);
                }
                communityHotTopicModels.add(communityHotTopicModel);
            }
        }
        return communityHotTopicModels;
    }

    /**
     * 新闻相关统计
     */
    public static org.json.JSONObject getStaticsData(String json) {
        // Builds {"appRecommend": {category: [entry, ...]}} from data.list, where the category and
        // the entry's key depend on each item's numeric type. Returns null for empty or unparsable
        // input and for a missing data or list, since the loop then throws. It also returns null
        // for any item whose type is not an integer string, so a single bad type discards the
        // whole result.
        try {
            org.json.JSONObject statics = new org.json.JSONObject();
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            if (JSON.parseObject(json) == null) {
                return null;
            }
            JSONObject data = JSON.parseObject(json).getJSONObject("data");
            JSONArray jsonArray = null;
            if (data != null) {
                jsonArray = data.getJSONArray("list");
            }
            org.json.JSONObject object = new org.json.JSONObject();
            org.json.JSONArray jsonZolclass = new org.json.JSONArray();
            org.json.JSONArray jsonDiy = new org.json.JSONArray();
            org.json.JSONArray jsonQuality = new org.json.JSONArray();
            org.json.JSONArray jsonQuestion = new org.json.JSONArray();
            org.json.JSONArray jsonUrl = new org.json.JSONArray();
            org.json.JSONArray jsonBbs = new org.json.JSONArray();
            org.json.JSONArray jsonVideo = new org.json.JSONArray();
            org.json.JSONArray jsonArticle = new org.json.JSONArray();
            org.json.JSONArray jsonMiniGuide = new org.json.JSONArray();

            // Example: list [{"type":"9","id":"7"},{"type":"0","id":"8"}] gives appRecommend
            // {"video":[{"from_video_id":"7","data_flag":"0"}],"article":[{"from_article_id":"8","data_flag":"0"}]}.
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject appRecommend = jsonArray.getJSONObject(i);
                int type = 0;
                try {
                    type = Integer.valueOf(appRecommend.getString("type"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                String id;
                org.json.JSONObject entry;
                // dateFlag is always "0" here, so every branch except bbs adds data_flag "0"; an
                // empty id still yields an entry holding only data_flag.
                String dateFlag = "0";
                if ( type == 32) {
                    id = appRecommend.getString("id");
                    try {
                        entry = new org.json.JSONObject();
                        if(StringUtils.isNotEmpty(id)) {
                            entry.put("from_mini_guide_id", id);
                        }
                        if(StringUtils.isNotEmpty(dateFlag)) {
                            entry.put("data_flag", dateFlag);
                        }
                        jsonMiniGuide.put(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type == 31) {
                    // Type 31 takes its id from the url field, not from id.
                    id = appRecommend.getString("url");
                    try {
                        entry = new org.json.JSONObject();
                        if(StringUtils.isNotEmpty(id)) {
                            entry.put("from_zolclass_id", id);
                        }
                        if(StringUtils.isNotEmpty(dateFlag)) {
                            entry.put("data_flag", dateFlag);
                        }
                        jsonZolclass.put(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type == 30) {
                    id = appRecommend.getString("id");
                    try {
                        entry = new org.json.JSONObject();
                        if(StringUtils.isNotEmpty(id)) {
                            entry.put("from_diy_id", id);
                        }
                        if(StringUtils.isNotEmpty(dateFlag)) {
                            entry.put("data_flag", dateFlag);
                        }
                        jsonDiy.put(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type == 29) {
                    id = appRecommend.getString("id");
                    try {
                        entry = new org.json.JSONObject();
                        if(StringUtils.isNotEmpty(id)) {
                            entry.put("from_quality_remark_id", id);
                        }
                        if(StringUtils.isNotEmpty(dateFlag)) {
                            entry.put("data_flag", dateFlag);
                        }
                        jsonQuality.put(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type == 27) {
                    // Type 27 takes its id from askid.
                    id = appRecommend.getString("askid");
                    try {
                        entry = new org.json.JSONObject();
                        if(StringUtils.isNotEmpty(id)) {
                            entry.put("from_question_id", id);
                        }
                        if(StringUtils.isNotEmpty(dateFlag)) {
                            entry.put("data_flag", dateFlag);
                        }
                        jsonQuestion.put(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type == 18) {
                    // Type 18 stores the url itself under url_link.
                    id = appRecommend.getString("url");
                    try {
                        entry = new org.json.JSONObject();
                        if(StringUtils.isNotEmpty(id)) {
                            entry.put("url_link", id);
                        }
                        if(StringUtils.isNotEmpty(dateFlag)) {
                            entry.put("data_flag", dateFlag);
                        }
                        jsonUrl.put(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (type == 10) {
                    String bbs = appRecommend.getString("bbs");
                    String bookid = appRecommend.getString("bookid");
                    String boardid = appRecommend.getString("boardid");
                    // A bbs entry is added only when bbs, bookid and boardid are all non-empty,
                    // and it carries no data_flag.
                    if (StringUtils.isNotEmpty(bbs) && StringUtils.isNotEmpty(bookid) && StringUtils.isNotEmpty(boardid)) {
                        try {
                            entry = new org.json.JSONObject();
                            entry.put("from_bbs_type", bbs);
                            entry.put("from_forum_id", boardid);
                            entry.put("from_post_id", bookid);
                            jsonBbs.put(entry);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (type == 9) {
                    id = appRecommend.getString("id");
                    try {
                        entry = new org.json.JSONObject();
                        if(StringUtils.isNotEmpty(id)) {
                            entry.put("from_video_id", id);
                        }
                        if(StringUtils.isNotEmpty(dateFlag)) {
                            entry.put("data_flag", dateFlag);
                        }
                        jsonVideo.put(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Every type not matched above, 0 included, counts as an article keyed by id.
                    id = appRecommend.getString("id");
                    try {
                        entry = new org.json.JSONObject();
                        if(StringUtils.isNotEmpty(id)) {
                            entry.put("from_article_id", id);
                        }
                        if(StringUtils.isNotEmpty(dateFlag)) {
                            entry.put("data_flag", dateFlag);
                        }
                        jsonArticle.put(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Categories with no entries are left out, so only the keys in use appear; a list with
            // zero items gives {"appRecommend":{}}.
            if (jsonZolclass.length() > 0) {
                object.put("zolclass", jsonZolclass);
            }
            if (jsonDiy.length() > 0) {
                object.put("diy", jsonDiy);
            }
            if (jsonQuality.length() > 0) {
                object.put("quality_remark", jsonQuality);
            }
            if (jsonQuestion.length() > 0) {
                object.put("question", jsonQuestion);
            }
            if (jsonUrl.length() > 0) {
                object.put("url_link", jsonUrl);
            }
            if (jsonBbs.length() > 0) {
                object.put("bbs", jsonBbs);
            }
            if (jsonVideo.length() > 0) {
                object.put("video", jsonVideo);
            }
            if (jsonArticle.length() > 0) {
                object.put("article", jsonArticle);
            }

            if(jsonMiniGuide.length()>0){
                object.put("mini_guide",jsonMiniGuide);
            }
            statics.put("appRecommend", object);

            return statics;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
