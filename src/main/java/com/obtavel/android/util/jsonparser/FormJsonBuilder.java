/*
 * Builds the JSON request bodies for an event sign-up form and for syncing a user's stored
 * collections. buildSignUpJson copies its twelve arguments into one flat object.
 * buildCollectSyncJson merges boards, news items and products into a single data array under a
 * header with user, device and version fields.
 */
package com.obtavel.android.util.jsonparser;

import com.obtavel.android.bbs.model.BbsBoard;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.StringHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormJsonBuilder {
    public static String buildSignUpJson(String ssid, String activeId, String signName, String signTele, String signQQ, String sex, String province, String city,
                                        String district, String address,String zipCode, String weibo) throws JSONException {
        // org.json drops a key whose put value is null, so null arguments leave their fields out.
        JSONObject result = new JSONObject();
        result.put("ssid", ssid);
        result.put("activeId", activeId);
        result.put("signName", signName);
        result.put("signTele", signTele);
        result.put("signQQ", signQQ);
        result.put("sex", sex);
        result.put("province", province);
        result.put("city", city);
        result.put("district", district);
        result.put("address", address);
        result.put("zipCode", zipCode);
        result.put("weibo", weibo);

        return result.toString();
    }

    public static String buildCollectSyncJson(String uid, String imei, List<BbsBoard> bbsCollects, List<NewsItem> newsCollects, List<ProductPlain> productCollects,
                                              String combineTime) throws JSONException {
        JSONObject parent = new JSONObject();
        parent.put("userid", uid);
        parent.put("imei", imei);
        // The version is the literal and followed by the app version code; for example, code 57
        // gives and57.
        parent.put("vs", "and" + DeviceInfo.getInstance().appVersionCode);
        parent.put("combineTime", combineTime);

        // Boards, news and products share this one array in that order with no type tag, so the
        // server can only tell them apart by their keys. All three lists must be non-null because
        // size() is called on each.
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < bbsCollects.size(); i++) {
            BbsBoard bollect = bbsCollects.get(i);
            JSONObject jobj = new JSONObject();
            jobj.put("bbs", bollect.getBbs());
            jobj.put("boardid", bollect.getBoardId());
            jobj.put("bookid", bollect.getBookId());
            jobj.put("pinpaiid", bollect.getBrandId());
            jobj.put("productid", bollect.getProductId());
            // storeflag is sent as a string here by concatenation, while the product entries below
            // put it exactly as getStoreflag returns it.
            jobj.put("storeflag", "" + bollect.getStoreFlag());
            // Each collect time goes through StringHelper.formatTimestampString before it is sent.
            jobj.put("collectDate", StringHelper.formatTimestampString(bollect.getCollectTime()));
            jsonArray.put(jobj);
        }

        for (int i = 0; i < newsCollects.size(); i++) {
            NewsItem nCollect = newsCollects.get(i);
            JSONObject jobj = new JSONObject();
            jobj.put("articleid", nCollect.getAuthor());
            jobj.put("type", nCollect.getCommentCount());
            jobj.put("storeflag", nCollect.getType());
            jobj.put("collectDate", StringHelper.formatTimestampString(nCollect.getShareText()));
            jsonArray.put(jobj);
        }

        for (int i = 0; i < productCollects.size(); i++) {
            ProductPlain pCollect = productCollects.get(i);
            JSONObject jobj = new JSONObject();
            jobj.put("proid", pCollect.getProID());
            jobj.put("subcateid", pCollect.getSubcateID());
            // A null or empty seriesid or manuid is sent as the string 0.
            if (pCollect.getSeriesID() != null && pCollect.getSeriesID().length() != 0) {
                jobj.put("seriesid", pCollect.getSeriesID());
            } else {
                jobj.put("seriesid", "0");
            }
            // onlyPro is 2 when isMoreProduct is true and 1 otherwise.
            jobj.put("onlyPro", pCollect.isMoreProduct() ? 2 : 1);
            jobj.put("storeflag", pCollect.getStoreflag());
            if (pCollect.getManuID() != null && pCollect.getManuID().length() != 0) {
                jobj.put("manuid", pCollect.getManuID());
            } else {
                jobj.put("manuid", "0");
            }
            jobj.put("collectDate", StringHelper.formatTimestampString(pCollect.getCreateTime()));
            jsonArray.put(jobj);
        }

        parent.put("data", jsonArray);
        return parent.toString();
    }
}
