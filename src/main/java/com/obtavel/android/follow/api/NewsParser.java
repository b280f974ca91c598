/*
 * Turns JSON text from the news endpoints into NewsItem and related model objects, and reads
 * single scalar fields out of responses. parseNewsItem is the shared per-object mapper: most list
 * parsers build a JsonObject from the text, walk one array and pass each element to it, then some
 * of them drop items whose decoded title is blank or the literal text "null". parseDataList,
 * parseStartPageInfo, parseLiveInfo and parseNewsDetail map fields themselves instead. Most
 * page-level parsers return a Map keyed by response field names: empty for empty or "[]" input,
 * and null when parsing throws. loadVideoUrl chains two NetContent requests to resolve a video
 * address, and fetchVideoUrls runs it for each item and writes results back asynchronously.
 */
package com.obtavel.android.follow.api;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import app.json.JsonArray;
import app.json.JsonException;
import app.json.JsonObject;

import com.obtavel.android.MAppliction;
import com.obtavel.android.personal.bean.NewsDetail;
import com.obtavel.android.renew.news.model.LinkInfo;
import com.obtavel.android.renew.news.model.LiveRoomInfo;
import com.obtavel.android.renew.news.model.LiveVideoUrlInfo;
import com.obtavel.android.renew.news.model.NewsDetailInfo;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.NewsTag;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯数据json解析
 */
public class NewsParser {

    /**
     * Copies one JSON object into a new NewsItem key by key, and most keys are read only when
     * present, so an absent key leaves the NewsItem default. Keys land in setters whose names
     * differ from the keys: "id" goes to author, "stitle" to newsId, "type" to commentCount and
     * "topSite" to source. Later steps read these back through the matching getters. The method
     * returns a filled item or throws, never null. The five array sections at the end each sit in
     * their own try, so a failure in one still lets the others run and the item is returned.
     */
    public static NewsItem parseNewsItem(JsonObject jsonObject, String defaultType) throws JsonException {
        NewsItem item = new NewsItem();
        if (jsonObject.has("id")) {
            item.setAuthor(jsonObject.optString("id"));
        }
        if (jsonObject.has("stitle")) {
            // The title is run through Html.fromHtml, so markup and entities are resolved before
            // storing, e.g. "a&amp;b" becomes "a&b". The list parsers later filter on this value
            // being non-blank.
            Spanned titleString = Html.fromHtml(jsonObject.optString("stitle"));
            item.setNewsId(titleString.toString());
        }
        if (jsonObject.has("imgsrc")) {
            item.setTime(jsonObject.optString("imgsrc"));
        }
        if (jsonObject.has("imgsrcWidth")) {
            item.setPageIndex(jsonObject.optInt("imgsrcWidth"));
        }
        if (jsonObject.has("imgsrcHeight")) {
            item.setLikeCount(jsonObject.optInt("imgsrcHeight"));
        }
        if (jsonObject.has("docs")) {
            item.setEditor(jsonObject.optString("docs"));
        }
        if (jsonObject.has("interfaceUrl")) {
            item.setTitle(jsonObject.optString("interfaceUrl"));
        }
        if (jsonObject.has("type")) {
            int type = jsonObject.optInt("type");
            item.setCommentCount(type);
        }
        if (jsonObject.has("topSite")) {
            item.setSource(jsonObject.optString("topSite"));
        }
        if (jsonObject.has("listStyle")) {
            item.setStatus(jsonObject.optInt("listStyle"));
        }
        if (jsonObject.has("sdate")) {
            item.setColumnId(jsonObject.optString("sdate"));
        }
        if (jsonObject.has("scont")) {
            item.setKeywords(jsonObject.optString("scont"));
        }
        if (jsonObject.has("pic_num")) {
            item.setBrief(jsonObject.optString("pic_num"));
        }
        if (jsonObject.has("url")) {
            item.setThumbnail(jsonObject.optString("url"));
        }
        // Unlike its neighbours, "surl" is read without a has() check, so setLink runs for every
        // object, receiving optString's result for a missing key.
        item.setLink(jsonObject.optString("surl"));
        if (jsonObject.has("play_count")) {
            item.setViewCount(jsonObject.optInt("play_count"));
        }
        if (jsonObject.has("imgsrc2")) {
            item.setSubtitle(jsonObject.optString("imgsrc2"));
        }

        if (jsonObject.has("bigPicture")) {
            item.setCoverUrl(jsonObject.optString("bigPicture"));
        }

        if (jsonObject.has("haveVideo")) {
            item.setVideoUrl(jsonObject.optString("haveVideo"));
        }
        if (jsonObject.has("video_time")) {
            item.setCommentUrl(jsonObject.optString("video_time"));
        }
        if (jsonObject.has("live_num")) {
            item.setCategory(jsonObject.optString("live_num"));
        }
        if (jsonObject.has("pack_type")) {
            item.setShortTitle(jsonObject.optString("pack_type"));
        }
        if (jsonObject.has("hand_id")) {
            item.setIconUrl(jsonObject.optString("hand_id"));

        }
        if (jsonObject.has("module_id")) {
            item.setLogoUrl(jsonObject.optString("module_id"));
        }
        // "rssMediaId" and "mediaId" both write extraOne. When both are present, "mediaId" wins
        // because it is assigned second.
        if (jsonObject.has("rssMediaId")) {
            item.setExtraOne(jsonObject.optString("rssMediaId"));
        }
        if (jsonObject.has("mediaId")) {
            item.setExtraOne(jsonObject.optString("mediaId"));
        }

        // Only the exact text "1" sets hot to true. "0", "true" or "" all set false, and an absent
        // key leaves the flag untouched.
        if (jsonObject.has("isSub")) {
            if ("1".equals(jsonObject.optString("isSub"))) {
                item.setHot(true);
            } else {
                item.setHot(false);
            }
        }


        if (jsonObject.has("mediaType")) {
            item.setExtraTwo(jsonObject.optString("mediaType"));
        }
        if (jsonObject.has("mediaName")) {
            item.setExtraThree(jsonObject.optString("mediaName"));
        }
        if (jsonObject.has("mediaLogo")) {
            item.setExtraFour(jsonObject.optString("mediaLogo"));
        }
        if (jsonObject.has("mediaSource")) {
            item.setExtraFive(jsonObject.optString("mediaSource"));
        }
        if (jsonObject.has("video_url")) {
            item.setExtraSeventeen(jsonObject.optString("video_url"));
        }
        if (jsonObject.has("video_source")) {
            item.setSortIndex(jsonObject.optInt("video_source"));
        }

        if (jsonObject.has("aiqiyi_api")) {
            item.setExtraTwenty(jsonObject.optString("aiqiyi_api"));
        }
        if (jsonObject.has("askid")) {
            item.setExtraTwentyOne(jsonObject.optString("askid"));
        }
        if (jsonObject.has("send_time_range")) {
            item.setShareUrl(jsonObject.optString("send_time_range"));
        }

        if (jsonObject.has("send_time")) {
            item.setPicUrl(jsonObject.optString("send_time"));
        }

        if (jsonObject.has("joinPeople")) {
            item.setSummary(jsonObject.optString("joinPeople"));
        }

        if (jsonObject.has("answerContent")) {
            item.setExtraSix(jsonObject.optString("answerContent"));
        }

        if (jsonObject.has("hsIntro")) {
            item.setExtraSeven(jsonObject.optString("hsIntro"));
        }

        if (jsonObject.has("replyNum")) {
            item.setExtraEight(jsonObject.optString("replyNum"));
        }
        if (jsonObject.has("userName")) {
            item.setExtraNine(jsonObject.optString("userName"));
        }
        if (jsonObject.has("userLev")) {
            item.setExtraTen(jsonObject.optString("userLev"));
        }
        if (jsonObject.has("userPhoto")) {
            item.setExtraEleven(jsonObject.optString("userPhoto"));
        }
        if (jsonObject.has("score")) {
            item.setExtraTwelve(jsonObject.optString("score"));
        }
        if (jsonObject.has("updateNum")) {
            item.setExtraThirteen(jsonObject.optString("updateNum"));
        }
        if (jsonObject.has("thumbsUp")) {
            item.setExtraFourteen(jsonObject.optString("thumbsUp"));
        }

        if (jsonObject.has("price")) {
            item.setExtraFifteen(jsonObject.optString("price"));
        }
        //hasDiscount
        if (jsonObject.has("hasDiscount")) {
            item.setExtraTwentyFour(jsonObject.optString("hasDiscount"));
        }
        //pcClassId
        if (jsonObject.has("pcClassId")) {
            item.setExtraTwentyFive(jsonObject.optString("pcClassId"));
        }
        if (jsonObject.has("hotCommentContent")) {
            item.setExtraSixteen(jsonObject.optString("hotCommentContent"));
        }
        if (jsonObject.has("tag")) {
            item.setExtraTwentyEight(jsonObject.optString("tag"));
        }
        if (jsonObject.has("tag_id")) {
            item.setExtraTwentyNine(jsonObject.optString("tag_id"));
        }

        if (jsonObject.has("data_flag")) {
            item.setExtraThirtyTwo(jsonObject.optString("data_flag"));
        }

        if (jsonObject.has("realReviewNum")) {
            item.setExtraThirtySix(jsonObject.optString("realReviewNum"));
        }
        if (jsonObject.has("good")) {
            item.setExtraThirtySeven(jsonObject.optString("good"));
        }
        if (jsonObject.has("comment_num")) {
            // comment_num is read as text and parsed, so it accepts a number sent as a string.
            // "12" gives 12, while "", "abc" or "1.5" give 0, and the last two also print a stack
            // trace.
            int mi = 0;
            String mstr = jsonObject.optString("comment_num");
            if (!TextUtils.isEmpty(mstr)) {

                try {
                    mi = Integer.valueOf(mstr);
                } catch (Exception e) {
                    mi = 0;
                    e.printStackTrace();
                }

            } else {
                mi = 0;
            }
            item.setSortOrder(mi);
        }
        if (jsonObject.has("allow_pic")) {
            item.setExtraEighteen(jsonObject.optString("allow_pic"));
        }

        if (jsonObject.has("label")) {
            item.setLabel(jsonObject.optString("label"));
        }
        if (jsonObject.has("label_color")) {
            item.setPubDate(jsonObject.optString("label_color"));
        }
        if (jsonObject.has("bbs")) {
            item.setPlayUrl(jsonObject.optString("bbs"));
        }
        if (jsonObject.has("boardid")) {
            item.setThumbnailSmall(jsonObject.optString("boardid"));
        }
        if (jsonObject.has("bookid")) {
            item.setChannelName(jsonObject.optString("bookid"));
        }
        if (jsonObject.has("cv")) {
            item.setExtraThirtyThree(jsonObject.optString("cv"));
        }
        if (jsonObject.has("pv")) {
            item.setExtraThirtyFour(jsonObject.optString("pv"));
        }

        // "0" clears commentEnabled and "1" sets it. Any other value, including empty, leaves the
        // flag as NewsItem had it.
        if (jsonObject.has("isPrize")) {
            String news_Prize = jsonObject.optString("isPrize");
            if (!TextUtils.isEmpty(news_Prize)) {
                if (news_Prize.equals("0")) {
                    item.setCommentEnabled(false);
                } else if (news_Prize.equals("1")) {
                    item.setCommentEnabled(true);
                }
            }
        }
        // Same three-way rule as isPrize, applied to pushed: "0" gives false, "1" gives true, and
        // anything else changes nothing.
        if (jsonObject.has("isDefaultImg")) {
            String news_Pushed = jsonObject.optString("isDefaultImg");
            if (!TextUtils.isEmpty(news_Pushed)) {
                if (news_Pushed.equals("0")) {
                    item.setPushed(false);
                } else if (news_Pushed.equals("1")) {
                    item.setPushed(true);
                }
            }
        }

        if (jsonObject.has("status")) {
            item.setContent(jsonObject.optString("status"));
        }

        item.setTimestamp(System.currentTimeMillis()); //更新时间全部重置
        // The list parsers pass "" here, so extraNineteen stays unset for them. Only parseNewsPage
        // and parseDataMap forward a caller-chosen value.
        if (StringUtils.isNotBlank(defaultType)) {
            item.setExtraNineteen(defaultType);
        }

        // type 为 10 时用 bbs、boardid、bookid 拼接详情标识
        if (item.getCommentCount() == 10) {
            // The detail key is built after every setter above has run, because it reads
            // commentCount, playUrl, thumbnailSmall, channelName, source and newsId. Example: type
            // 10, bbs "b", boardid "d", bookid "k", topSite "s", stitle "T" gives "10_bdk_s_T".
            String strDetail = item.getPlayUrl() + item.getThumbnailSmall() + item.getChannelName();
            item.setDetailUrl(item.getCommentCount() + "_" + strDetail + "_" + item.getSource() + "_"
                    + item.getNewsId());
        } else {
            // Every other type uses the "id" value in place of the three-part string. For example,
            // type 3, id "42", topSite "s", stitle "T" gives "3_42_s_T".
            item.setDetailUrl(item.getCommentCount() + "_" + item.getAuthor() + "_" + item.getSource() + "_"
                    + item.getNewsId());
        }

        // Each non-empty string in "pics" becomes a NewsImg whose imgUrl is the detail key just
        // computed and whose imgAlt is the string, so this step must follow setDetailUrl. For
        // example, ["a", "", "b"] yields two images. An empty array, or one whose entries are all
        // empty, leaves images unset rather than storing an empty list.
        try {
            if (jsonObject.has("pics")) {
                JsonArray array = jsonObject.optJsonArray("pics");
                List<NewsImg> listTag = new ArrayList<NewsImg>();
                NewsImg tag = null;
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        if (array.getString(i) != null && array.getString(i).length() != 0) {
                            tag = new NewsImg();
                            tag.setImgUrl(item.getDetailUrl());
                            tag.setImgAlt(array.getString(i));
                            listTag.add(tag);
                        } else {
                            continue;
                        }
                    }
                    if (listTag.size() != 0) {
                        item.setImages(listTag);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This works like the pics section: each non-empty entry becomes a NewsTag named with the
        // detail key and valued with the entry, stored as relatedItems only when at least one
        // survives.
        try {
            if (jsonObject.has("tags")) {
                JsonArray array = jsonObject.optJsonArray("tags");
                List<NewsTag> listTag = new ArrayList<NewsTag>();
                NewsTag tag = null;
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        if (array.getString(i) != null && array.getString(i).length() != 0) {
                            tag = new NewsTag();
                            tag.setTagName(item.getDetailUrl());
                            tag.setTagValue(array.getString(i));
                            listTag.add(tag);
                        } else {
                            continue;
                        }
                    }
                    if (listTag.size() != 0) {
                        item.setRelatedItems(listTag);
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Non-empty "impression" strings are kept as plain text in the tags list. Tags stay unset
        // when none remain.
        try {
            if (jsonObject.has("impression")) {
                JsonArray array = jsonObject.optJsonArray("impression");
                List<String> list = new ArrayList<String>();
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        if (array.getString(i) != null && array.getString(i).length() != 0) {
                            list.add(array.getString(i));
                        } else {
                            continue;
                        }
                    }
                    if (list.size() != 0) {
                        item.setTags(list);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each non-empty entry is prefixed with "@" and concatenated, so ["u1", "", "u2"] becomes
        // "@u1@u2". extraThirty is written only when the result is non-empty.
        try {
            if (jsonObject.has("clickTrack")) {
                JsonArray array = jsonObject.optJsonArray("clickTrack");
                StringBuilder sb = new StringBuilder();
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        if (array.getString(i) != null && array.getString(i).length() != 0) {
                            sb.append("@" + array.getString(i));
                        } else {
                            continue;
                        }
                    }
                    if (sb.toString() != null && sb.toString().length() != 0) {
                        item.setExtraThirty(sb.toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (jsonObject.has("loseInterest")) {
                JsonArray array = jsonObject.optJsonArray("loseInterest");

                StringBuilder sb = new StringBuilder();
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        if (array.getString(i) != null && array.getString(i).length() != 0) {
                            String reason = array.getString(i);
                            // "_" is added only once something has been appended. ["a", "b"]
                            // gives "a_b", and ["", "x"] gives "x" because the empty first entry
                            // is skipped.
                            if (sb.length() == 0) {
                                sb.append(reason);
                            } else {
                                sb.append("_" + reason);
                            }
                        } else {
                            continue;
                        }
                    }
                    // extraTwentyThree is written only when at least one non-empty reason was
                    // joined. Otherwise it keeps its previous value.
                    if (sb.toString() != null && sb.toString().length() != 0) {
                        item.setExtraTwentyThree(sb.toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 解析新闻列表
     */
    public static ArrayList<NewsItem> parseNewsList(String jsonStr, MAppliction application, Context context) {
        // A null input or the exact text "[]" returns null rather than an empty list, and any
        // exception during parsing also returns null.
        if (jsonStr == null || jsonStr.equals("[]")) {
            return null;
        }

        ArrayList<NewsItem> result = null;
        try {
            result = new ArrayList<NewsItem>();

            JsonObject jsonObject = new JsonObject(jsonStr);
            // All top-level keys are walked, but only "list" is read. Its items are passed through
            // without the blank-title filter the page parsers apply, and they get no default type.
            Iterator<?> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                if (name.equals("list")) {
                    JsonArray array = jsonObject.getJsonArray(name);
                    for (int i = 0; i < array.length(); i++) {
                        JsonObject json = array.getJsonObject(i);
                        NewsItem item = parseNewsItem(json, "");
                        if (item != null) {
                            result.add(item);
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return result;
    }

    /**
     * 解析新闻列表
     */
    public static Map<String, Object> parseNewsPage(String jsonStr, String defaultType) {
        // There are three outcomes for callers to tell apart: an empty map for empty or "[]"
        // input, a filled map on success, and null when anything inside the try throws. Scalars
        // are stored as strings under their response key names.
        Map<String, Object> resultMap = new HashMap<>();
        if (TextUtils.isEmpty(jsonStr) || jsonStr.equals("[]")) {
            return resultMap;
        }


        try {
            ArrayList<NewsItem> result = new ArrayList<NewsItem>();
            JsonObject jsonObject = new JsonObject(jsonStr);
            if (jsonObject.has("totalPage")) {
                resultMap.put("totalPage", jsonObject.optString("totalPage"));
            }
            if (jsonObject.has("num")) {
                resultMap.put("num", jsonObject.optString("num"));
            }
            if (jsonObject.has("nextDate")) {
                resultMap.put("nextDate", jsonObject.optString("nextDate"));
            }
            if (jsonObject.has("resVersion")) {
                resultMap.put("resVersion", jsonObject.getString("resVersion"));
            }

            if (jsonObject.has("doc_update_nums")) {
                resultMap.put("doc_update_nums", jsonObject.getString("doc_update_nums"));
            }
            if (jsonObject.has("hasBMS")) {
                // hasBMS is read as an int and turned back into text, so 1 is stored as "1".
                resultMap.put("hasBMS", jsonObject.optInt("hasBMS")+"");
            }

            // The items come from the "list" array inside the "data" object. An item is kept only
            // when its decoded title, trimmed, is non-empty and not the literal "null". The "list"
            // entry exists only when "data" does, so callers should check for the key.
            if (jsonObject.has("data")) {
                JsonObject j = jsonObject.getJsonObject("data");
                JsonArray array = j.getJsonArray("list");
                for (int i = 0; i < array.length(); i++) {
                    JsonObject json = array.getJsonObject(i);
                    NewsItem item = parseNewsItem(json, defaultType);
                    if (item != null) {
                        if (!TextUtils.isEmpty(item.getNewsId())) {
                            String newsId = item.getNewsId().trim();
                            if (!TextUtils.isEmpty(newsId) && !"null".equals(newsId)) {
                                result.add(item);
                            }
                        }

                    }
                }
                resultMap.put("list", result);
            }

            return resultMap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 解析新闻列表
     */
    public static Map<String, Object> parseNewsPageWithSource(String content, String source, String videoSource) {

        // Passes source through as the default type, so it ends up in each item's extraNineteen. A
        // null or empty map is returned unchanged.
        Map<String, Object> datas = parseNewsPage(content, source);
        if (datas == null || datas.isEmpty()) {
            return datas;
        }

        if (datas.containsKey("list")) {
            ArrayList<NewsItem> list = (ArrayList<NewsItem>) datas.get("list");
            // The list is updated in place: each item whose extraThirtyOne is empty receives
            // videoSource, and items that already have a value keep it.
            for (NewsItem item : list) {
                if (StringUtils.isEmpty(item.getExtraThirtyOne())) {
                    item.setExtraThirtyOne(videoSource);
                }
            }

            datas.put("list", list);
        }

        return datas;
    }

    /**
     * 解析链接信息
     */
    public static LinkInfo parseStartPageInfo(String content) {
        // This always returns a LinkInfo. It is empty when content is empty, "[]" or unparsable.
        // If a read fails partway, the fields set before the failure stay set.
        LinkInfo linkInfo = new LinkInfo();
        if (StringUtils.isNotEmpty(content) && !content.equals("[]")) {
            try {
                JsonObject jo = new JsonObject(content);
                if (jo.has("data")) {
                    JsonObject data = jo.getJsonObject("data");
                    if (data.has("id")) {
                        linkInfo.setId(data.getString("id"));
                    }
                    if (data.has("title")) {
                        linkInfo.setTitle(data.getString("title"));
                    }
                    // Key-to-setter mapping here does not follow the names: "imgsrc" goes to
                    // author, "downTime" to link and "date" to image.
                    if (data.has("imgsrc")) {
                        linkInfo.setAuthor(data.getString("imgsrc"));
                    }
                    if (data.has("downTime")) {
                        linkInfo.setLink(data.getString("downTime"));
                    }
                    if (data.has("date")) {
                        linkInfo.setImage(data.getString("date"));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return linkInfo;

    }

    /**
     * 解析视频信息
     */
    public static Map<String, Object> parseVideoInfo(String content) {
        // Returns an empty map for empty or "[]" input and null on a parse failure. On success,
        // the map holds a "videoInfo" NewsItem only when that key was present.
        Map<String, Object> datas = new HashMap<>();
        if (TextUtils.isEmpty(content) || content.equals("[]")) {
            return datas;
        }
        try {
            JsonObject jo = new JsonObject(content);
            if (jo.has("videoInfo")) {
                datas.put("videoInfo", parseNewsItem(jo.getJsonObject("videoInfo"), ""));
            }
            return datas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析数据集合
     */
    public static ArrayList<NewsItem> parseDataList(String content) {
        // Maps a smaller field set by hand instead of calling parseNewsItem. Here "stitle" is
        // stored without HTML decoding, and no item is dropped for a blank title. The method
        // returns null for null content, when "data" does not yield an array, or when any element
        // fails, because the catch sits outside the loop and discards the whole list.
        if (content == null) {
            return null;
        }

        try {
            ArrayList<NewsItem> result = new ArrayList<NewsItem>();

            JsonObject jsonObject = new JsonObject(content);
            JsonArray array = jsonObject.optJsonArray("data");
            if (array == null) {
                return null;
            }

            for (int i = 0; i < array.length(); i++) {
                JsonObject json = array.getJsonObject(i);
                NewsItem item = new NewsItem();

                if (json.has("id")) {
                    item.setAuthor(json.getString("id"));//contentID
                }
                if (json.has("askid")) {
                    item.setExtraTwentyOne(json.optString("askid"));
                }
                if (json.has("stitle")) {
                    item.setNewsId(json.getString("stitle"));//news显示title
                }

                if (json.has("imgsrc")) {
                    item.setTime(json.getString("imgsrc"));
                }

                if (json.has("docs")) {
                    item.setEditor(json.getString("docs"));

                }

                if (json.has("type")) {
                    item.setCommentCount(json.getInt("type"));//内容类型
                }

                if (json.has("sdate")) {
                    item.setColumnId(json.getString("sdate"));//发表时间
                }

                if (json.has("scont")) {
                    item.setKeywords(json.getString("scont"));
                }

                if (json.has("comment_num")) {
                    item.setSortOrder(json.optInt("comment_num"));//评论数
                }

                if (json.has("pic_num")) {
                    item.setBrief(json.getString("pic_num"));
                }

                if (json.has("url")) {
                    item.setThumbnail(json.getString("url"));
                }
                // This writes the link field directly, equivalent to the setLink call in
                // parseNewsItem, and again without a has() check.
                item.link = json.optString("surl");

                if (json.has("play_count")) {
                    item.setViewCount(json.getInt("play_count"));
                }

                if (json.has("imgsrc2")) {
                    item.setSubtitle(json.getString("imgsrc2"));
                }

                if (json.has("video_time")) {
                    item.setCommentUrl(json.getString("video_time"));//视频的时长
                }
                if (json.has("label")) {
                    item.setLabel(json.getString("label"));
                }
                if (json.has("label_color")) {
                    item.setPubDate(json.getString("label_color"));
                }
                if (json.has("allow_pic")) {
                    item.setExtraEighteen(json.getString("allow_pic"));
                }
                if (json.has("bbs")) {
                    item.setPlayUrl(json.getString("bbs"));
                }
                if (json.has("bookid")) {
                    item.setChannelName(json.getString("bookid"));
                }
                if (json.has("boardid")) {
                    item.setThumbnailSmall(json.getString("boardid"));
                }
                if (json.has("pcClassId")) {
                    item.setExtraTwentyFive(json.getString("pcClassId"));
                }

                if (json.has("data_flag")) {
                    item.setExtraThirtyTwo(json.optString("data_flag"));
                }
                if (json.has("cv")) {
                    item.setExtraThirtyThree(json.getString("cv"));
                }
                if (json.has("pv")) {
                    item.setExtraThirtyFour(json.getString("pv"));
                }

                // type 为 10 时用 bbs、boardid、bookid 拼接详情标识
                if (item.getCommentCount() == 10) {
                    String strDetail = item.getPlayUrl() + item.getThumbnailSmall() + item.getChannelName();
                    item.setDetailUrl(item.getCommentCount() + "_" + strDetail + "_" + item.getSource() + "_"
                            + item.getNewsId());
                } else {
                    item.setDetailUrl(item.getCommentCount() + "_" + item.getAuthor() + "_" + item.getSource() + "_"
                            + item.getNewsId());
                }

                item.setTimestamp(System.currentTimeMillis()); //更新时间全部重置

                // Unlike parseNewsItem, every pics entry is kept, empty ones included, and imgUrl
                // is just type and id. For example, type 3 and id "42" give "3_42". images is set
                // even when the array is empty.
                if (json.has("pics")) {
                    JsonArray picsArray = json.getJsonArray("pics");
                    List<NewsImg> imgs = new ArrayList<NewsImg>();
                    for (int pp = 0; pp < picsArray.length(); pp++) {
                        NewsImg newsImg = new NewsImg();
                        newsImg.setImgUrl(item.getCommentCount() + "_" + item.getAuthor());
                        newsImg.setImgAlt(picsArray.getString(pp));
                        imgs.add(newsImg);
                    }
                    item.setImages(imgs);
                }
                result.add(item);
            }
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 解析数据集合
     */
    public static Map<String, Object> parsePicsResult(String jsonStr, String defaultType) {
        // Uses the same empty-map, filled-map and null outcomes as parseNewsPage. "isUpdate" is
        // stored as a Boolean object, and "pics" items are kept without a title filter.
        Map<String, Object> resultMap = new HashMap<>();
        if (TextUtils.isEmpty(jsonStr) || jsonStr.equals("[]")) {
            return resultMap;
        }
        try {
            ArrayList<NewsItem> list = new ArrayList<NewsItem>();
            JsonObject jsonObject = new JsonObject(jsonStr);
            if (jsonObject.has("isUpdate")) {
                resultMap.put("isUpdate", jsonObject.getBoolean("isUpdate"));
            }
            if (jsonObject.has("pics")) {
                JsonArray array = jsonObject.getJsonArray("pics");
                for (int i = 0; i < array.length(); i++) {
                    JsonObject json = array.getJsonObject(i);
                    NewsItem item = parseNewsItem(json, "");
                    if (item != null) {
                        list.add(item);
                    }
                }
                resultMap.put("pics", list);
            }
            return resultMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析资讯列表与媒体列表
     */
    public static Map<String, Object> parseMediaResult(String content) {
        // Returns an empty map for empty or "[]" input and null if anything throws. "totalPage" is
        // kept as text. "list" items pass the same trimmed non-empty, non-"null" title check as
        // parseNewsPage.
        Map<String, Object> resultMap = new HashMap<>();
        if (TextUtils.isEmpty(content) || content.equals("[]")) {
            return resultMap;
        }

        try {
            JsonObject jsonObject = new JsonObject(content);
            // 获取总页数
            if (jsonObject.has("totalPage")) {
                resultMap.put("totalPage", jsonObject.optString("totalPage"));
            }

            if (jsonObject.has("list")) {
                ArrayList<NewsItem> list = new ArrayList<>();
                JsonArray array = jsonObject.getJsonArray("list");
                for (int i = 0; i < array.length(); i++) {
                    JsonObject json = array.getJsonObject(i);
                    NewsItem item = parseNewsItem(json, "");
                    if (item != null && !TextUtils.isEmpty(item.getNewsId())) {

                        String newsId = item.getNewsId().trim();
                        if (!TextUtils.isEmpty(newsId) && !"null".equals(newsId)) {
                            list.add(item);
                        }
                    }
                }
                resultMap.put("list", list);
            }

            if (jsonObject.has("media")) {
                ArrayList<SubscribeItem> list = new ArrayList<>();
                JsonArray array = jsonObject.getJsonArray("media");
                for (int i = 0; i < array.length(); i++) {
                    JsonObject jsonObject2 = array.getJsonObject(i);
                    // Each media object is turned back into text and handed to
                    // MediaJsonParser.parseMedia. Entries that come back null or with an empty
                    // category name are dropped. The result is stored under "mediaList", not under
                    // the response key "media".
                    SubscribeItem item = MediaJsonParser.parseMedia(jsonObject2.toString());
                    if (item != null && !TextUtils.isEmpty(item.getCategoryName())) {
                        list.add(item);
                    }
                }
                resultMap.put("mediaList", list);
            }
            return resultMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析新闻详情
     */
    public static Map parseNewsDetail(String jsonstr) {
        // Returns a raw Map whose only key is "data", holding a NewsDetail. It returns null for
        // empty input, unparsable JSON, a missing "data" key, or a "data" value that is not an
        // object. Because data.put runs last inside the inner try, a JsonException while filling
        // the detail returns an empty map instead.
        JsonObject jsonObject = null;
        Map data = null;
        if (!TextUtils.isEmpty(jsonstr)) {
            try {
                jsonObject = new JsonObject(jsonstr);
            } catch (JsonException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                if (jsonObject.has("data")) {
                    JsonObject subObject = jsonObject.optJsonObject("data");
                    if (subObject == null) {
                        return null;
                    }
                    data = new HashMap<>();
                    NewsDetail detail = new NewsDetail();
                    try {
                        if (subObject.has("id")) {
                            detail.setId(subObject.getString("id"));
                        }
                        if (subObject.has("stitle")) {
                            detail.setStitle(subObject.getString("stitle"));
                        }
                        if (subObject.has("sdate")) {
                            detail.setSdate(subObject.getString("sdate"));
                        }
                        if (subObject.has("saddress")) {
                            detail.setSaddress(subObject.getString("saddress"));
                        }
                        if (subObject.has("imgSrc")) {
                            detail.setImgSrc(subObject.getString("imgSrc"));
                        }
                        if (subObject.has("sdesc")) {
                            detail.setSdesc(subObject.getString("sdesc"));
                        }
                        if (subObject.has("status")) {
                            detail.setStatus(subObject.getString("status"));
                        }
                        if (subObject.has("saboutArticle")) {
                            // The related-article value is fetched as text and parsed into its own
                            // array. Each element goes through parseNewsItem with a null default
                            // type and without filtering. One failing element aborts the rest, and
                            // then the detail is never stored.
                            JsonArray newListArr = new JsonArray(subObject.getString("saboutArticle"));
                            List<NewsItem> newlist = new ArrayList<>();
                            for (int i = 0; i < newListArr.length(); i++) {
                                newlist.add(NewsParser.parseNewsItem(newListArr.getJsonObject(i), null));
                            }
                            detail.setNewlist(newlist);
                        }
                        data.put("data", detail);
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return data;
    }


    /**
     * 解析数据集合
     */
    public static Map<String, Object> parseDataMap(String content, String defaultType) {
        // Works like parseNewsPage, except that the items sit in a top-level "data" array and are
        // stored back under "data". No paging fields are copied. The same trimmed title filter
        // drops blank or "null" titles.
        Map<String, Object> resultMap = new HashMap<>();
        if (TextUtils.isEmpty(content) || content.equals("[]")) {
            return resultMap;
        }


        try {
            ArrayList<NewsItem> list = new ArrayList<NewsItem>();
            JsonObject jsonObject = new JsonObject(content);
            if (jsonObject.has("data")) {
                JsonArray array = jsonObject.getJsonArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JsonObject json = array.getJsonObject(i);
                    NewsItem item = parseNewsItem(json, defaultType);
                    if (item != null) {
                        if (!TextUtils.isEmpty(item.getNewsId())) {
                            String newsId = item.getNewsId().trim();
                            if (!TextUtils.isEmpty(newsId) && !"null".equals(newsId)) {
                                list.add(item);
                            }
                        }

                    }
                }
                resultMap.put("data", list);
            }
            return resultMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析数据集合
     */
    public static ArrayList<NewsItem> parseArticleList(String json) {
        // The input must be a top-level JSON array. This method never returns null: on a
        // JsonException it returns the items parsed before the failure, which may be an empty
        // list. Items are not filtered.
        ArrayList<NewsItem> data = new ArrayList<>();
        try {
            JsonArray jsonArray = new JsonArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                NewsItem item = new NewsItem();
                item = parseNewsItem(jsonArray.getJsonObject(i), "");
                data.add(item);
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Always returns a LiveRoomInfo. Exceptions are swallowed without logging, so a partly filled
     * object can come back for malformed input. Setter names do not follow the keys: for example,
     * "event_id" goes to liveTitle and "title" to status.
     */
    public static LiveRoomInfo parseLiveInfo(String content) {

        LiveRoomInfo liveRoomInfo = new LiveRoomInfo();
        if (StringUtils.isNotEmpty(content)) {
            try {
                JsonObject jo = new JsonObject(content);
                if (jo.has("id")) {
                    liveRoomInfo.setLiveId(jo.optString("id"));
                }
                if (jo.has("event_id")) {
                    liveRoomInfo.setLiveTitle(jo.optString("event_id"));
                }
                if (jo.has("liveType")) {
                    liveRoomInfo.setCoverUrl(jo.optString("liveType"));
                }
                if (jo.has("image")) {
                    liveRoomInfo.setStartTime(jo.optString("image"));
                }
                if (jo.has("liveStatus")) {
                    liveRoomInfo.setEndTime(jo.optString("liveStatus"));
                }
                if (jo.has("title")) {
                    liveRoomInfo.setStatus(jo.optString("title"));
                }
                if (jo.has("follows")) {
                    liveRoomInfo.setPlaybackUrl(jo.optString("follows"));
                }
                if (jo.has("commentStatus")) {
                    liveRoomInfo.setRoomName(jo.optString("commentStatus"));
                }
                if (jo.has("webViewUrl")) {
                    liveRoomInfo.setNotice(jo.optString("webViewUrl"));
                }

                // Entries that are not objects are skipped. For each object, "name" goes to url
                // and "videoUrl" to backupUrl. streamUrls is set only when the array is non-empty,
                // even if every entry was skipped.
                if (jo.has("liveVideoUrls")) {
                    JsonArray jarray = jo.optJsonArray("liveVideoUrls");

                    if (jarray != null && jarray.length() > 0) {

                        ArrayList<LiveVideoUrlInfo> infos = new ArrayList<>();
                        for (int i = 0; i < jarray.length(); i++) {
                            JsonObject jobject = jarray.optJsonObject(i);

                            if (jobject != null) {
                                LiveVideoUrlInfo info = new LiveVideoUrlInfo();
                                if (jobject.has("name")) {
                                    info.setUrl(jobject.optString("name"));
                                }

                                if (jobject.has("videoUrl")) {
                                    info.setBackupUrl(jobject.optString("videoUrl"));
                                }

                                infos.add(info);
                            }
                        }

                        liveRoomInfo.setStreamUrls(infos);
                    }

                }


                // The nested "videoInfo" object becomes a NewsDetailInfo stored as the anchor.
                // Fields are read with optString, except "imgsrcWidth" and "imgsrcHeight", which
                // are read as ints.
                if (jo.has("videoInfo")) {
                    JsonObject subObject = jo.optJsonObject("videoInfo");
                    if (subObject != null) {
                        NewsDetailInfo info = new NewsDetailInfo();

                        if (subObject.has("id")) {
                            info.setId(subObject.optString("id"));
                        }

                        if (subObject.has("title")) {
                            info.setTitle(subObject.optString("title"));
                        }

                        if (subObject.has("sdata")) {
                            info.setImage(subObject.optString("sdata"));
                        }

                        if (subObject.has("video_url")) {
                            info.setUrl(subObject.optString("video_url"));
                        }

                        if (subObject.has("aiqiyi_api")) {
                            info.setSummary(subObject.optString("aiqiyi_api"));
                        }

                        if (subObject.has("video_time")) {
                            info.setSource(subObject.optString("video_time"));
                        }

                        if (subObject.has("play_count")) {
                            info.setTime(subObject.optString("play_count"));
                        }

                        if (subObject.has("imgsrc")) {
                            info.setTag(subObject.optString("imgsrc"));
                        }
                        if (subObject.has("imgsrcWidth")) {
                            info.setCommentCount(subObject.optInt("imgsrcWidth"));
                        }
                        if (subObject.has("imgsrcHeight")) {
                            info.setViewCount(subObject.optInt("imgsrcHeight"));
                        }

                        liveRoomInfo.setAnchor(info);
                    }
                }
            } catch (Exception e) {
            }
        }

        return liveRoomInfo;
    }

    /**
     * Returns 0 for null input, unparsable JSON, or a missing "totalPage". The body catches its
     * own JsonException, but callers still have to handle the declared JSONException.
     */
    public static int parseTotalPage(String response) throws JSONException {
        if (response == null) {
            return 0;
        }
        try {
            JsonObject jsonObject = new JsonObject(response);
            if (jsonObject.has("totalPage")) {
                return jsonObject.optInt("totalPage");
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Null input gives "0%". A missing "readPercent" or a JsonException, for example from reading
     * "data", gives "50%". Otherwise the raw string under data.readPercent is returned unchanged.
     */
    public static String parseReadPercent(String response) {
        if (response == null) {
            return "0%";
        }
        String readPercent = "50%";
        try {
            JsonObject jsonObject = new JsonObject(response);
            JsonObject jsonObject1 = jsonObject.getJsonObject("data");
            if (jsonObject1.has("readPercent")) {
                return jsonObject1.optString("readPercent");
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return readPercent;
    }

    /**
     * 解析版本号
     */
    public static String parseResVersion(String response) {
        // Returns "" for empty input, unparsable JSON, or a missing "resVersion"; otherwise its
        // text.
        String resVersion = "";
        if (TextUtils.isEmpty(response)) {
            return resVersion;
        }
        try {
            JsonObject jo = new JsonObject(response);
            if (jo.has("resVersion")) {
                resVersion = jo.optString("resVersion");
            }
        } catch (JsonException e) {
            return resVersion;
        }
        return resVersion;
    }

    /**
     * Reads "num" as text and parses it: "7" gives 7. Null input, a missing key, blank text, or
     * text Integer.valueOf rejects, such as "7a" or " 7", all give 0.
     */
    public static int parseNum(String response) {
        if (response == null) {
            return 0;
        }
        try {
            JsonObject jsonObject = new JsonObject(response);
            if (jsonObject.has("num")) {
                String numStr = jsonObject.getString("num");
                if (StringUtils.isNotBlank(numStr)) {
                    try {
                        return Integer.valueOf(numStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Null input returns null, while parse failures and a missing key return "0", so callers can
     * see both results.
     */
    public static String parseDocUpdateNums(String response) {
        if (response == null) {
            return null;
        }
        String doc = "0";
        try {
            JsonObject jsonObject = new JsonObject(response);
            if (jsonObject.has("doc_update_nums")) {
                if (jsonObject.getString("doc_update_nums") != null) {
                    doc = jsonObject.getString("doc_update_nums");
                }
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return doc;
    }

    /**
     * Returns "" for empty input, unparsable JSON, or a missing "ep_id"; otherwise its text.
     */
    public static String parseEpId(String response) {
        String epId = "";
        if (TextUtils.isEmpty(response)) {
            return epId;
        }
        try {
            JsonObject jo = new JsonObject(response);
            if (jo.has("ep_id")) {
                epId = jo.optString("ep_id");
            }
        } catch (JsonException e) {
            return epId;
        }
        return epId;
    }

    /**
     * Same contract as parseEpId, applied to "ep_time".
     */
    public static String parseEpTime(String response) {
        String epTime = "";
        if (TextUtils.isEmpty(response)) {
            return epTime;
        }
        try {
            JsonObject jo = new JsonObject(response);
            if (jo.has("ep_time")) {
                epTime = jo.optString("ep_time");
            }
        } catch (JsonException e) {
            return epTime;
        }
        return epTime;
    }


    /**
     * Returns null instead of a Flowable when url is empty, so callers must check before
     * subscribing. Otherwise it chains two requests: the first fetches JSON whose "data.mp4" value
     * is itself a JSON string, and the second fetches the address picked from it as text. The
     * final stage extracts the video address from that text. Results are delivered on the Android
     * main thread.
     */
    public static Flowable<String> loadVideoUrl(String url) {
        if (!StringUtils.isNotEmpty(url)) {
            return null;
        }

        return NetContent.requestJson(url)
                .flatMap(new Function<JSONObject, Flowable<String>>() {
                    @Override
                    public Flowable<String> apply(JSONObject json) throws Exception {
                        String result = null;
                        if (json != null && json.has("data")) {

                            JSONObject data = json.optJSONObject("data");

                            if (data != null && data.has("mp4")) {
                                String iqiyiyData = data.optString("mp4");

                                if (!TextUtils.isEmpty(iqiyiyData)) {

                                    // The "mp4" value is parsed a second time as its own object.
                                    // Key "2" is tried first, and "1" is used when "2" is missing
                                    // or empty.
                                    JSONObject jsonVideo = new JSONObject(iqiyiyData);

                                    if (jsonVideo.has("2")) {
                                        result = jsonVideo.optString("2");
                                    }

                                    if (StringUtils.isEmpty(result)) {
                                        if (jsonVideo.has("1")) {
                                            result = jsonVideo.optString("1");
                                        }
                                    }
                                }
                            }
                        }

                        return NetContent.requestString(result);

                    }
                })
                .map(new Function<String, String>() {

                    @Override
                    public String apply(String result) throws Exception {

                        String videoUrl = null;
                        if (!TextUtils.isEmpty(result)) {
                            // indexOf returns -1 when "data:" is absent, which makes index 4, so
                            // the index >= 5 test means the marker was found. The substring runs
                            // from just after the marker to two characters before the end. For
                            // example, "var a={data:{\"l\":\"v\"}};" yields "{\"l\":\"v\"}", whose
                            // "l" value "v" is returned.
                            int index = result.indexOf("data:") + 5;
                            String temp = null;

                            if (index >= 5 && result.length() - 2 > index) {
                                int end = result.length() - 2;
                                temp = result.substring(index, end);
                            }

                            if (!TextUtils.isEmpty(temp)) {
                                JSONObject json = new JSONObject(temp);
                                if (json.has("l")) {
                                    videoUrl = json.optString("l");
                                }
                            }

                        }

                        // Null means no address was found: the response was empty, had no marker,
                        // was too short, or lacked "l".
                        return videoUrl;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * For each item with a non-empty extraTwenty, which parseNewsItem fills from "aiqiyi_api",
     * this starts loadVideoUrl. A non-empty result later overwrites extraSeventeen, which holds
     * "video_url" from parsing. The method returns before any result arrives. Updates land on the
     * main thread. Errors go to an empty handler, so a failed lookup leaves the item as it was.
     */
    public static void fetchVideoUrls(final ArrayList<NewsItem> items) {

        if (items == null || items.size() <= 0) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {

            String url = null;

            final NewsItem item = items.get(i);

            url = item.getExtraTwenty();

            // This empty check also keeps loadVideoUrl's null return for an empty url from
            // reaching subscribe.
            if (StringUtils.isEmpty(url)) {
                continue;
            } else {
                loadVideoUrl(url).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String videoUrl) throws Exception {
                        if (!TextUtils.isEmpty(videoUrl)) {
                            item.setExtraSeventeen(videoUrl);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }
        }
    }
}
