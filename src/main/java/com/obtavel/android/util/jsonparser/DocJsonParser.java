/*
 * Turns server JSON text into the app's model objects and builds request payloads for comments and
 * reports. Parsers parse the input through the instrumentation wrappers, then read fields by key
 * or by array position; docMainParse runs docSubcatParse and hotDocListParse over positions of one
 * top-level array. The builders mix caller arguments with device and location values read from
 * static fields of MAppliction, and the two comment builders add an MD5 digest of the token
 * followed by KEY. Most fields are read with getString or getJSONArray, so a missing key or wrong
 * type throws JSONException to the caller. parserZCheck returns nothing and stores its results in
 * static maps on MAppliction.
 */
package com.obtavel.android.util.jsonparser;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtavel.android.MAppliction;
import com.obtavel.android.entity.AdEntity;
import com.obtavel.android.entity.OlympicChina;
import com.obtavel.android.entity.ShareEntity;
import com.obtavel.android.model.doc.Doc2;
import com.obtavel.android.model.doc.DocReplay2;
import com.obtavel.android.model.doc.DocReplays;
import com.obtavel.android.model.doc.DocSubcat;
import com.obtavel.android.model.doc.DocSubject;
import com.obtavel.android.model.doc.DocSubjects;
import com.obtavel.android.model.doc.DocType;
import com.obtavel.android.model.doc.ImageDoc;
import com.obtavel.android.model.doc.PushModel;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.Md5Maker;
import com.obtavel.android.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片新闻
 */
public class DocJsonParser {
    // 用于生成 encryptedToken 的盐值
    private final static String KEY = "TOKEN_SALT_PLACEHOLDER";

    /**
     * Maps each element of jArray, in order, to a DocSubcat; id and name are both required, and an
     * empty array gives an empty list, never null.
     */
    public static ArrayList<DocSubcat> docSubcatParse(JSONArray jArray)
            throws JSONException {
        ArrayList<DocSubcat> docSubcatList = new ArrayList<DocSubcat>();

        int numOfCates = jArray.length();
        for (int i = 0; i < numOfCates; i++) {
            JSONObject jsonObj = jArray.getJSONObject(i);
            DocSubcat docSubcat = new DocSubcat();
            docSubcat.id = jsonObj.getString("id");
            docSubcat.name = jsonObj.getString("name");
            docSubcatList.add(docSubcat);
        }

        return docSubcatList;
    }

    /**
     * Returns null, not an empty list, when data is null or blank; otherwise the text must be a
     * JSON array or JSONException is thrown.
     */
    public static ArrayList<Doc2> hotDocListParse(String data)
            throws JSONException {
        ArrayList<Doc2> docList = null;
        if (StringUtils.isNotBlank(data)) {
            JSONArray jsonArray = NBSJSONArrayInstrumentation.init(data);
            docList = hotDocListParse(jsonArray);
        }
        return docList;
    }

    /**
     * Builds one Doc2 per element in array order; document_id, title, date and pic are required,
     * while comment_num falls back to 0 through optInt.
     */
    public static ArrayList<Doc2> hotDocListParse(JSONArray docs)
            throws JSONException {
        ArrayList<Doc2> docList = new ArrayList<Doc2>();
        int numOfDoc = docs.length();// 文档数目
        // These values are set once and passed unchanged to every Doc2, so each document gets an
        // empty summary and a null docs value.
        String scont = ""; // 新闻概要
        String topicid = "";
        String docs1 = null;
        for (int i = 0; i < numOfDoc; i++) {
            JSONObject jsonDoc = docs.getJSONObject(i);
            String docSrc = jsonDoc.getString("document_id");
            String stitle = jsonDoc.getString("title");
            int reviewNum = jsonDoc.optInt("comment_num");
            String sdate = jsonDoc.getString("date");
            jsonDoc.optInt("type", 1);
            // 服务端返回的 type 不使用，固定为 1
            int type = 1;
            // With type fixed at 1 this takes the else branch for every element, so each Doc2 gets
            // topicid "-1" and the topicid key is never read.
            if (type == 2) {
                topicid = jsonDoc.getString("topicid");
            } else {
                topicid = "-1";
            }
            String imgSrc = jsonDoc.getString("pic");
            // The video flag is passed as 0 for every document.
            int video = 0;

            Doc2 doc2 = new Doc2(docSrc, topicid, video, stitle, sdate, imgSrc,
                    docs1, scont, type, reviewNum);
            docList.add(doc2);
        }

        return docList;
    }

    /**
     * Expects a top-level array whose position 0 is the reply list, position 1 the page number and
     * position 2 the total count; for [[{...}], 2, "35"] the result has page 2 and nums "35".
     */
    public static DocReplays docReplayParse(String json) throws JSONException {
        JSONArray replaysAndExtraInfos = NBSJSONArrayInstrumentation
                .init(json);

        ArrayList<DocReplay2> replaysList = new ArrayList<DocReplay2>();

        JSONArray replays = replaysAndExtraInfos.getJSONArray(0);// 评论列表
        int numOfReplays = replays.length();
        // These four values live outside the loop, so a reply missing a key keeps the value from
        // the last reply that had it. If reply 1 has from "web" and reply 2 has no from, both get
        // "web"; only before the first reply with the key does the value stay "".
        String nickname = "";
        String regdate = "";
        String content = "";
        String from = "";
        for (int i = 0; i < numOfReplays; i++) {
            JSONObject replay = replays.getJSONObject(i);

            if (replay.has("nickname")) {
                nickname = replay.getString("nickname");
            }

            if (replay.has("regdate")) {
                regdate = replay.getString("regdate");

            }

            if (replay.has("content")) {
                content = replay.getString("content");
            }

            if (replay.has("from")) {
                from = replay.getString("from");
            }

            DocReplay2 sdr = new DocReplay2(nickname, regdate, content, from);
            replaysList.add(sdr);
        }

        // 评论总数,当前page数
        int page = replaysAndExtraInfos.getInt(1);
        // getString turns a numeric count into text, so a count sent as 35 or as "35" both come
        // back as "35".
        String nums = replaysAndExtraInfos.getString(2);
        DocReplays docReplays = new DocReplays(nums, page, replaysList);
        return docReplays;
    }

    /**
     * The top-level array must hold three arrays: image news at position 0, categories at 1 and
     * hot documents at 2. The returned Object[] keeps that order, so callers cast element 0 to a
     * list of ImageDoc, 1 to DocSubcat and 2 to Doc2.
     */
    public static Object[] docMainParse(String json) throws JSONException {
        JSONArray jAllInfo = NBSJSONArrayInstrumentation.init(json);
        ArrayList<ImageDoc> imageDocList = new ArrayList<ImageDoc>();
        JSONArray jImgNewsArray = jAllInfo.getJSONArray(0);
        int numOfImages = jImgNewsArray.length();

        // image new list
        for (int i = 0; i < numOfImages; i++) {
            JSONObject jsonObj = jImgNewsArray.getJSONObject(i);
            String docId = jsonObj.getString("id");
            String stitle = jsonObj.getString("title");
            String imgSrc = jsonObj.getString("imgsrc");
            String docs = jsonObj.getString("docs");
            String digest = jsonObj.getString("digest");
            ImageDoc imgDoc = new ImageDoc(docId, stitle, imgSrc, docs);
            // The constructor takes only four values, so the digest is attached afterwards through
            // its setter.
            imgDoc.setDigest(digest);
            imageDocList.add(imgDoc);
        }

        // a list of kinds of news
        ArrayList<DocSubcat> docSubcatList = docSubcatParse(jAllInfo
                .getJSONArray(1));

        ArrayList<Doc2> docList = hotDocListParse(jAllInfo.getJSONArray(2));
        Object[] objs = new Object[3];
        objs[0] = imageDocList;
        objs[1] = docSubcatList;
        objs[2] = docList;
        return objs;
    }

    // 构建图片新闻评论请求参数
    public static String getDocComments(String content, String version,
            String id, String ssid, String replyid, String imei, String bid,
            String token, String redisKey) throws JSONException {
        // The digest covers the token followed directly by KEY; a null token is concatenated as
        // the text "null" rather than failing.
        String encryptedToken = Md5Maker.md5(token + KEY);
        JSONObject json = new JSONObject();
        // Content and the city name are URL-decoded before being stored, so the JSON carries plain
        // text; a malformed percent sequence makes URLDecoder throw IllegalArgumentException.
        json.put("content", URLDecoder.decode(content));
        json.put("version", version);
        json.put("id", id);
        json.put("ssid", ssid);
        json.put("location", URLDecoder.decode(MAppliction.CityName));
        json.put("typeId", "4");
        json.put("brand", MAppliction.brand);
        json.put("model", MAppliction.mode_name);
        json.put("deviceName", MAppliction.device);
        json.put("token", token);
        json.put("redisKey", redisKey);
        json.put("encryptedToken", encryptedToken);
        // replyid and bid are added only when non-empty, so a top-level comment sends neither key.
        if (replyid != null && replyid.length() > 0)
            json.put("replyid", replyid);
        if (bid != null && bid.length() > 0)
            json.put("bid", bid);
        json.put("imei", imei);
        // kingId depends on the first character of id: "w..." sends 149, "d..." sends 126, and any
        // other prefix sends no kingId. A null id throws NullPointerException here.
        if (id.startsWith("w")) {
            json.put("kingId", 149);
        } else if (id.startsWith("d")) {
            json.put("kingId", 126);
        }

        // Appending "" converts the numeric coordinates to text, so they are sent as JSON strings.
        json.put("LONGITUDE", MAppliction.longitude + "");
        json.put("LATITUDE", MAppliction.latitude + "");
        json.put("TERMINAL_TYPE", MAppliction.TerminalType);
        json.put("OS_TYPE", MAppliction.osType);
        json.put("OS_LANG", MAppliction.language);
        json.put("SOFT_TYPE", MAppliction.softType);
        json.put("MAC_ADDRESS", MAppliction.mac);
        // json is declared as a JSONObject, so the instrumented toString branch is the one taken.
        return json instanceof JSONObject ? NBSJSONObjectInstrumentation
                .toString((JSONObject) json) : json.toString();
    }

    // 发表帖子评论
    public static Map getDocCommentsTopic(String uid, String imei,
            String nickname, String topicid, String content, String replyid,
            String pic1, String pic2, String pic3, String token, String redisKey)
            throws JSONException {
        // Returns form parameters as a HashMap instead of JSON, so key order is not kept. Only
        // nickname, content and the three pictures are URL-encoded as UTF-8; the rest go in
        // unchanged.
        String encryptedToken = Md5Maker.md5(token + KEY);
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", uid);
        params.put("imei", imei);
        params.put("brand", MAppliction.brand);
        params.put("model", MAppliction.mode_name);
        params.put("deviceName", MAppliction.device);
        params.put("id", topicid);
        params.put("replyid", replyid);
        params.put("token", token);
        params.put("redisKey", redisKey);
        params.put("encryptedToken", encryptedToken);
        try {
            params.put("nickname", URLEncoder.encode(nickname, "UTF-8"));
            params.put("content", URLEncoder.encode(content, "UTF-8"));
            // URLEncoder.encode throws NullPointerException on null, so every picture argument
            // must be non-null; pass "" when there is no picture.
            params.put("pic1", URLEncoder.encode(pic1, "UTF-8"));
            params.put("pic2", URLEncoder.encode(pic2, "UTF-8"));
            params.put("pic3", URLEncoder.encode(pic3, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the keys after the failing one are left out and the partial map
            // is still returned.
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Renames arguments to the server's keys: docid to id, commid to commentId, userid to uid and
     * content to reportContent. On Android, putting a null value removes the key, so a null
     * argument drops that field.
     */
    public static String getDocReports(String docid, String commid, String replyid,
            String type, String content, String userid)
            throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("id", docid);
        json.put("commentId", commid);
        json.put("uid", userid);
        json.put("reportContent", content);
        return json instanceof JSONObject ? NBSJSONObjectInstrumentation
                .toString((JSONObject) json) : json.toString();
    }

    /**
     * All five keys are required; missing any one of them throws JSONException before a
     * ShareEntity is built.
     */
    public static ShareEntity docWebInfoParse(String json) throws JSONException {
        JSONObject object = NBSJSONObjectInstrumentation.init(json);
        String doc_pic = object.getString("picSrc");
        String url = object.getString("pcUrl");
        String title = object.getString("title");
        String wap_url = object.getString("wapUrl");
        String desc = object.getString("desc");
        ShareEntity se = new ShareEntity();
        se.setDoc_pic(doc_pic);
        se.setUrl(url);
        se.setTitle(title);
        Log.i("TGF", wap_url);
        se.setWap_url(wap_url);
        se.setDesc(desc);

        return se;
    }

    /**
     * Reads the same share fields as docWebInfoParse, except that comContetn takes the place of
     * desc and is stored as the comment text.
     */
    public static ShareEntity commsInfoParser(String json) throws JSONException {
        JSONObject object = NBSJSONObjectInstrumentation.init(json);
        String doc_pic = object.getString("picSrc");
        String url = object.getString("pcUrl");
        String title = object.getString("title");
        String wap_url = object.getString("wapUrl");
        String comms = object.getString("comContetn");
        ShareEntity se = new ShareEntity();
        se.setDoc_pic(doc_pic);
        se.setUrl(url);
        se.setTitle(title);
        se.setWap_url(wap_url);
        se.setComContetn(comms);

        return se;
    }

    /**
     * Copies esg and detail only when present, so the map can be empty but is never null.
     */
    public static Map<String, String> parserCommsReply(String json)
            throws JSONException {
        JSONObject dataJson = NBSJSONObjectInstrumentation.init(json);
        Map<String, String> cr = new HashMap<String, String>();
        if (dataJson.has("esg")) {
            cr.put("esg", dataJson.getString("esg"));
        }
        if (dataJson.has("detail")) {
            cr.put("detail", dataJson.getString("detail"));
        }

        return cr;
    }

    /**
     * cateinfo gives the category list and list holds one array of subjects per category, matched
     * by position. The subjects at list[i] are stored under the name of category i; a
     * LinkedHashMap keeps the categories in server order.
     */
    public static DocSubjects docSubjectsParse(String json) throws JSONException {
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
        // 背景大图片地址
        String pic = jsonObject.getString("pic");
        // 获得类型列表
        JSONArray classArr = jsonObject.getJSONArray("cateinfo");
        int typeSize = classArr.length();
        ArrayList<DocType> typelist = new ArrayList<DocType>();
        for (int i = 0; i < typeSize; i++) {
            JSONObject typesItem = classArr.getJSONObject(i);
            String ctype = typesItem.getString("name");
            String ctypeId = typesItem.getString("type_id");
            // getInt also accepts a numeric string, so "12" and 12 both give 12.
            int ctotal = typesItem.getInt("num");
            DocType type = new DocType(ctype, ctypeId, ctotal);
            typelist.add(type);
        }

        JSONArray listsArr = jsonObject.getJSONArray("list");
        int listsLen = listsArr.length();
        LinkedHashMap<String, ArrayList<DocSubject>> subjectDatas = new LinkedHashMap<String, ArrayList<DocSubject>>();
        for (int i = 0; i < listsLen; i++) {
            JSONArray arrItem = listsArr.getJSONArray(i);
            int sitem = arrItem.length();
            ArrayList<DocSubject> lists = new ArrayList<DocSubject>();
            for (int j = 0; j < sitem; j++) {
                JSONObject subitem = arrItem.getJSONObject(j);
                String id = subitem.getString("id");
                String stitle = subitem.getString("stitle");
                String sdate = subitem.getString("sdate");
                String author = subitem.getString("author");
                String imgsrc = subitem.getString("imgsrc");
                String scont = subitem.getString("scont");
                String review_num = subitem.getString("review_num");
                DocSubject s = new DocSubject(id, stitle, sdate, author,
                        imgsrc, scont, review_num);
                lists.add(s);
            }
            // If list has more entries than cateinfo, typelist.get(i) throws
            // IndexOutOfBoundsException. Two categories with the same name keep one entry: the
            // later subject list replaces the earlier one but keeps the first position.
            subjectDatas.put(typelist.get(i).getName(), lists);
        }

        DocSubjects docsubs = new DocSubjects(pic, subjectDatas, typelist);
        return docsubs;
    }

    /**
     * Only the first element of the top-level array is used; an empty array throws JSONException.
     */
    public static PushModel pushParse(String json) throws JSONException {
        JSONArray arry = NBSJSONArrayInstrumentation.init(json);
        JSONObject jso = arry.getJSONObject(0);
        PushModel ps = new PushModel();
        ps.setId(jso.getString("id"));
        ps.setStitle(jso.getString("stitle"));
        ps.setSdate(jso.getString("sdate"));
        ps.setImgsrc(jso.getString("imgsrc"));
        ps.setDocs(jso.getString("docs"));
        ps.setScont(jso.getString("scont"));
        return ps;
    }

    /**
     * 百度推送
     */
    public static PushModel pushParseBaidu(String json) throws JSONException {
        // Null, empty or the exact text "[]" gives null; any other input must be a JSON object.
        if (TextUtils.isEmpty(json) || json.equals("[]"))
            return null;
        JSONObject jso = NBSJSONObjectInstrumentation.init(json);

        PushModel ps = new PushModel();
        if (jso.has("linktype")) {
            // 推送链接的类型 1文章 2网页 3论坛 （必选）
            if (jso.getString("linktype") != null) {
                // Each link type fills only its own fields: "1" sets id, linktype and type; "2"
                // sets url and linktype; "3" sets bbsurl and linktype.
                if (jso.getString("linktype").equals("1")) {
                    if (!jso.isNull("id"))
                        ps.setId(jso.getString("id"));
                    if (!jso.isNull("linktype"))
                        ps.setLinktype(jso.getString("linktype"));
                    if (!jso.isNull("type"))
                        ps.setType(jso.getString("type"));
                    return ps;
                } else if (jso.getString("linktype").equals("2")) {
                    if (!jso.isNull("url"))
                        ps.setUrl(jso.getString("url"));
                    if (!jso.isNull("linktype"))
                        ps.setLinktype(jso.getString("linktype"));
                    return ps;
                } else if (jso.getString("linktype").equals("3")) {
                    if (!jso.isNull("bbsurl"))
                        ps.setBbsurl(jso.getString("bbsurl"));
                    if (!jso.isNull("linktype"))
                        ps.setLinktype(jso.getString("linktype"));
                    return ps;
                }
            }
        } else {
            // isNull is true for both a missing key and a JSON null, so absent article fields stay
            // unset on the returned PushModel.
            if (!jso.isNull("id"))
                ps.setId(jso.getString("id"));
            if (!jso.isNull("stitle"))
                ps.setStitle(jso.getString("stitle"));
            if (!jso.isNull("sdate"))
                ps.setSdate(jso.getString("sdate"));
            if (!jso.isNull("imgsrc"))
                ps.setImgsrc(jso.getString("imgsrc"));
            if (!jso.isNull("docs"))
                ps.setDocs(jso.getString("docs"));
            if (!jso.isNull("scont"))
                ps.setScont(jso.getString("scont"));
            return ps;
        }
        // Reached only when linktype is present but is not "1", "2" or "3"; the caller then gets
        // null instead of a partial model.
        return null;
    }

    // 奥运解析
    public static OlympicChina olympicParse(String json) throws JSONException {
        // All four medal fields are required and kept as strings, so a missing one throws
        // JSONException.
        JSONObject jso = NBSJSONObjectInstrumentation.init(json);
        OlympicChina olympicChina = new OlympicChina();
        olympicChina.setBronze(jso.getString("bronze"));
        olympicChina.setGold(jso.getString("gold"));
        olympicChina.setOrder(jso.getString("order"));
        olympicChina.setSilver(jso.getString("silver"));
        return olympicChina;
    }

    // 获取开机广告
    public static AdEntity adParse(String json) throws JSONException {
        // Null or empty input gives null; otherwise tag, url and pic are all required, and pic is
        // stored as the picture URL.
        if (json == null || json.length() == 0)
            return null;
        JSONObject jso = NBSJSONObjectInstrumentation.init(json);
        AdEntity ad = new AdEntity();
        ad.setTag(jso.getString("tag"));
        ad.setUrl(jso.getString("url"));
        ad.setPicUrl(jso.getString("pic"));
        return ad;
    }

    /**
     * 获取评论数 & 新闻标题
     */
    public static Map<String, String> commParser(String data)
            throws JSONException {

        // Only null input returns null; an empty string still reaches the parser and throws
        // JSONException. Missing keys are skipped, so the map may be empty.
        if (data == null)
            return null;
        JSONObject j = NBSJSONObjectInstrumentation.init(data);
        Map<String, String> comm_map = new HashMap<String, String>();
        if (j.has("comment_num"))
            comm_map.put("comment_num", j.getString("comment_num"));
        if (j.has("title"))
            comm_map.put("title", j.getString("title"));

        return comm_map;
    }

    /**
     * 新闻资讯 文章落地页面 返回参数 比较特殊，这里单独写一个
     */
    public static String parseArticleItemUpdateCount(String result)
            throws JSONException {
        // Returns "" for null or empty input and when doc_cnt is absent; otherwise doc_cnt is
        // returned as text.
        String number = "";
        if (null == result || "".equals(result)) {
            return "";
        }
        JSONObject j = NBSJSONObjectInstrumentation.init(result);
        if (j.has("doc_cnt")) {
            number = j.getString("doc_cnt");
        }
        return number;
    }

    // 解析Z域名统计的工具
    public static void parserZCheck(String zCheckString) throws JSONException {

        // Null or empty input returns without touching the static maps.
        if (zCheckString == null || zCheckString.length() == 0)
            return;
        JSONObject j = NBSJSONObjectInstrumentation.init(zCheckString);
        // Only the first object of the check_host array is read, and each of its keys is copied as
        // a string. An empty array throws JSONException here, before zol_host is handled.
        if (j.has("check_host")) {
            Map<String, String> map = new HashMap<String, String>();
            JSONArray jsonArray = j.getJSONArray("check_host");
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String values = jsonObject.getString(key);
                map.put(key, values);
            }
            // The map is fully built before this assignment, so the static field switches from the
            // old map to the complete new one, which replaces all earlier entries.
            MAppliction.ZCheckMap = map;
        }
        // Handled the same way as check_host. If check_host was already stored and this block then
        // throws, ZCheckMap keeps its new value while ZHostMap keeps its old one.
        if (j.has("zol_host")) {
            Map<String, String> map = new HashMap<String, String>();
            JSONArray jsonArray = j.getJSONArray("zol_host");
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String values = jsonObject.getString(key);
                map.put(key, values);
            }
            MAppliction.ZHostMap = map;

        }

    }

}
