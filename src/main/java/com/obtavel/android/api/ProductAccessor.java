/*
 * Builds request URLs for a product catalog service and sends review, reply and share-info
 * requests, returning the parsed results. Comment-list URLs come from fixed String.format
 * templates, with the device imei read from the application object. Posted reviews are serialized
 * to JSON by ProductJsonParser and sent through NetConnect, and the reply body is parsed as an
 * integer. Share info is read from a per-product file held by SaveProduct, fetched from the
 * network only when that file is absent, and saved only after parsing succeeds.
 */
package com.obtavel.android.api;

import android.content.Context;

import com.obtavel.android.MAppliction;
import com.obtavel.android.model.produ.ProductList320;
import com.obtavel.android.save.SaveProduct;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.jsonparser.ProductJsonParser;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;

public class ProductAccessor {
    private static final String SORKET_DIRECT_URL = "http://direct.catalog.example/index.php?";
    private static final String SORKET_URL = "http://lib3.catalog.example/index.php?";
    private static final String CHARACTERISTIC_URL = SORKET_URL + "c=Advanced_ReviewCharacteristic_V1&subcateId=%s";

    private static final String PRO_SHARE_INFO_URL = "http://lib.catalog.example/ipj/proinfo.php?id=%s";

    private static final String COMMENT_URL_ = "http://lib.catalog.example/ipj/pro_review_new2.php?id=%s&type=2";
    /**
     * Placeholders in order are id, ssid, page, sorType, vt and imei; for example id "5", ssid
     * "s", page 2, sorType 1, type 3 gives id=5&type=2&ssid=s&page=2&sorType=1&vt=3&imei= followed
     * by the device imei.
     */
    private static final String COMMENT_URL = "http://lib.catalog.example/ipj/pro_review_new2.php?id=%s&type=2&ssid=%s&page=%d&sorType=%d&vt=%d&imei=%s";
    private static final String SEND_COMMENT_URL = "http://lib.catalog.example/ipj/add_proreview.php";
    private static final String SEND_COMMENT_URL_NEW = SORKET_DIRECT_URL + "c=Ajax_Review&a=AddReviews";
    private static final String COMMENT_REPLY_URL = "http://lib.catalog.example/pad/review_thread.php?id=%s&ssid=%s&reviewId=%s&content=%s&type=2";

    public static String getCommentsUrl(Context context, String id, String ssid, int page, int sorType, int type) {
        // The cast throws ClassCastException if the application context is not an MAppliction.
        String imei = ((MAppliction)context.getApplicationContext()).imei;
        Log.v("commenturl",String.format(COMMENT_URL, id, ssid, page, sorType,type,imei));
        return String.format(COMMENT_URL, id, ssid, page, sorType,type,imei);
    }
    
    public static String getCommentsUrl(String id){
    	Log.v("commenturl",String.format(COMMENT_URL_, id));
    	return String.format(COMMENT_URL_, id);
    }

    public static int sendCommentsReply(String proId, String reviewId, String ssid, String content,Context context) throws ClientProtocolException, IOException {
        // Encoding keeps reply text from breaking the query string, so "a&b c" becomes "a%26b+c"
        // before it is placed in the content slot.
        content = URLEncoder.encode(content, "UTF-8");
        // Arguments follow the template's slot order, which is id, ssid, reviewId, content, not
        // the parameter order of this method.
        String url = String.format(COMMENT_REPLY_URL, proId,ssid,reviewId, content);
        String result = NetConnect.doRequest(url,context);
        // A non-numeric server reply makes parseInt throw NumberFormatException, which propagates
        // to the caller unchecked.
        return Integer.parseInt(result);
    }

    public static int sendComment(Context context, String rTitle, String rComments, String rMerit, String rShortcoming,
            int rLevel, String proId, String uId) throws ClientProtocolException, IOException, JSONException {
        String appVersionCode = null;
        String model = null;
        String imei = null;
        MAppliction appliction = ((MAppliction) context.getApplicationContext());
        // Casting a null context result yields null, so this check leaves imei null rather than
        // failing on the field read.
        if (appliction != null) {
            imei = appliction.imei;
        }
        // The JSON body is built from the review fields plus model, version and imei, and the
        // response string is returned as an integer status.
        String result = NetConnect.requestPost(SEND_COMMENT_URL,
                ProductJsonParser.getCommentJson(rTitle, rMerit, rShortcoming, rComments, rLevel, proId, uId, model,
                        appVersionCode, imei));
        return Integer.parseInt(result);

    }
    public static int sendCommentNew(Context context,String proId,String userId,Float reviews_sumscore,String reviews_title,String reviews_thegood,String reviews_thebad,String reviews_summary,JSONArray  picarray,int isnew,int is_buy,
    							String reviews_pro_price,String reviews_buy_location,JSONArray reviewsCharacterList) throws ClientProtocolException,  IOException, JSONException {
    	String imei = null;
    	MAppliction appliction = ((MAppliction) context.getApplicationContext());
        if (appliction != null) {
            imei = appliction.imei;
        }
        // Posts to the Ajax AddReviews endpoint with the rating, texts, picture array, purchase
        // details and characteristic list serialized together.
        String result = NetConnect.requestPost(SEND_COMMENT_URL_NEW,
        		ProductJsonParser.getCommentJsonNew(proId, userId, reviews_sumscore, reviews_title, reviews_thegood,reviews_thebad, reviews_summary, picarray, imei,isnew,is_buy, reviews_pro_price, 
        				reviews_buy_location, reviewsCharacterList));
        return Integer.parseInt(result);
    }
    
    /**
     * Only formats the URL; no request is made here.
     */
    public static String getCharacteristic(String subCateId) {
        String url = String.format(CHARACTERISTIC_URL, subCateId);
        return url;
    }

    public static String[] getProdShareInfo(String proId, Context context) {
        // Stays null and is returned on any network or JSON failure, so callers must check for
        // null.
        String[] getInfo = null;
        SaveProduct saveProduct = new SaveProduct(context);
        String cachefile = saveProduct.getPshaName(proId);
        boolean iscache = saveProduct.isExists(cachefile);
        try {
            // Read from the local cache if present, otherwise fetch and cache after a successful parse
            String jsonStr;
            if (iscache) {
                jsonStr = saveProduct.getFile(cachefile);
            } else {
                String url = String.format(PRO_SHARE_INFO_URL, proId);
                jsonStr = NetConnect.doRequestNoimei(url);
            }
            // Parsing happens before saving, so a response that fails to parse throws
            // JSONException and is never written to the cache file.
            String[] tempInfo = ProductJsonParser.ProShareInfoParse(jsonStr);
            if (!iscache) {
                saveProduct.saveFile(cachefile, jsonStr);
            }
            return tempInfo;
        } catch (ClientProtocolException e) {
            return getInfo;
        } catch (IOException e) {
            return getInfo;
        } catch (JSONException e) {
            return getInfo;
        }
    }

    public static void getCloudProductList(Context context, String subcateId, String manuId)
            throws ClientProtocolException, IOException {

        final String fun = "Pro.Lucene.getProList";
        // Parameters are joined with '^'; subcateId 57 and manuId 0 give
        // "subcateId=57^manuId=0^getProInfo=1".
        String parameter = "subcateId=" + subcateId + "^manuId=" + manuId + "^getProInfo=1";
        // Appended to the parameters to choose which columns the cloud call returns for each
        // product.
        final String returnParameter = "^rtnCols=allNum,data(*(id,name,reviewNum,price,priceNote,zolComm,pigPic))";
        String cloudJson = PrivateCloudApi.doHttpGet(context, fun, parameter + returnParameter);

        ProductList320 plist = ProductList320.parse(cloudJson);
        // The parsed page number is only logged; the method returns nothing to its caller.
        Log.v("ProductAccessor", plist.getPageNum() + "d");
    }
}
