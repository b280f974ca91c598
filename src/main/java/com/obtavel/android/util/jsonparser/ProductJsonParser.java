/*
 * Turns JSON text from product-related responses into model objects, and builds the JSON request
 * bodies for reviews, questions and answers. Each static parser takes one JSON string, walks its
 * arrays or objects with getString/getJSONArray, and fills lists of Price2, VK, Product310,
 * PromRank, Param2 and similar objects. Any missing required key throws JSONException to the
 * caller, except where a method catches it itself. Displayed prices are usually prefixed with
 * YFLAG, and a price of "0" becomes PRICETAG. The builders share one pattern: put the
 * call-specific fields, then the device fields read from MAppliction statics, then serialize.
 */
package com.obtavel.android.util.jsonparser;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtavel.android.MAppliction;
import com.obtavel.android.model.Product;
import com.obtavel.android.model.produ.BbsItem;
import com.obtavel.android.model.produ.EvalSub;
import com.obtavel.android.model.produ.Param2;
import com.obtavel.android.model.produ.Params;
import com.obtavel.android.model.produ.Price2;
import com.obtavel.android.model.produ.Prod2Bbs;
import com.obtavel.android.model.produ.ProdDetail;
import com.obtavel.android.model.produ.Prodoc;
import com.obtavel.android.model.produ.Product310;
import com.obtavel.android.model.produ.ProductList310;
import com.obtavel.android.model.produ.PromRank;
import com.obtavel.android.model.produ.SearchResult;
import com.obtavel.android.model.produ.Searchsubcate;
import com.obtavel.android.model.produ.VK;
import com.obtavel.android.model.produ.VKVector;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static methods; the two string constants are the only class-level state, and
 * nothing here depends on call order.
 */
public class ProductJsonParser {
    /**
     * Currency mark put in front of raw numeric prices, and stripped again by ProShareInfoParse.
     */
    public final static String YFLAG = "￥";
    /**
     * Placeholder text shown instead of a price when the server sends the string "0".
     */
    private static String PRICETAG = "暂无报价";

    /**
     * Expects a top-level array of merchant objects. Each object must have name, tel, price and
     * address, or getString throws. The price is prefixed with YFLAG, e.g. "2999" becomes "￥2999".
     * The list order follows the array.
     */
    public static ArrayList<Price2> priceParse(String src) throws JSONException {

        JSONArray jsonArray;

        jsonArray = NBSJSONArrayInstrumentation.init(src);
        final ArrayList<Price2> priceList = new ArrayList<Price2>();
        final int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject json;
            final String name;
            final String price;
            final String tel;
            final String address;

            json = jsonArray.getJSONObject(i);
            name = json.getString("name");
            tel = json.getString("tel");
            price = YFLAG + json.getString("price");
            address = json.getString("address");
            priceList.add(new Price2(name, tel, price, address));
        }
        return priceList;
    }

    /**
     * Same shape as priceParse, but only name and price are read. tel and address are passed to
     * Price2 as empty strings, so the objects need not carry those keys.
     */
    public static ArrayList<Price2> priceCoopParse(String src) throws JSONException {

        JSONArray jsonArray;
        jsonArray = NBSJSONArrayInstrumentation.init(src);
        final ArrayList<Price2> priceList = new ArrayList<Price2>();
        final int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject json;
            final String name;
            final String price;

            json = jsonArray.getJSONObject(i);
            name = json.getString("name");
            price = YFLAG + json.getString("price");
            priceList.add(new Price2(name, "", price, ""));
        }
        return priceList;
    }

    /**
     * Returns a fixed five-slot array: [0] param summary or null, [1] url, [2] pic_url, [3]
     * wap_url, [4] price without the YFLAG mark. A blank src skips parsing, so all five slots stay
     * null and the caller must handle that.
     */
    public static String[] ProShareInfoParse(String src) throws JSONException {
        String[] datas = new String[5];
        if (StringUtils.isNotBlank(src)) {
            JSONObject json;

            json = NBSJSONObjectInstrumentation.init(src);
            String wap_url = json.getString("wap_url");
            String url = json.getString("url");
            // isNull is true both when param_info is absent and when it is JSON null; either way
            // slot 0 is set to null.
            if (!json.isNull("param_info")) {
                JSONArray array = json.getJSONArray("param_info");
                int len = array.length();
                StringBuilder sb = new StringBuilder();
                // Flattens every key/value pair of every object into one string, with each pair
                // preceded by a comma. For example [{"a":"1"},{"b":"2"}] gives ",a:1,b:2", so the
                // result starts with a comma whenever there is at least one pair. Pairs inside one
                // object follow the keys() iterator order.
                for (int i = 0; i < len; i++) {
                    JSONObject j = array.getJSONObject(i);
                    Iterator<String> ite = j.keys();
                    while (ite.hasNext()) {
                        String key = ite.next();
                        sb.append(",");
                        sb.append(key);
                        sb.append(":");
                        sb.append(j.getString(key));
                    }
                }
                datas[0] = sb.toString();
            } else {
                datas[0] = null;
            }

            String web_info = url;
            String pic_url = json.getString("pic_url");
            // Removes every occurrence of the currency mark, so "￥1999" is stored as "1999".
            String price = json.getString("price").replace(YFLAG, "");
            datas[1] = web_info;
            datas[2] = pic_url;
            datas[3] = wap_url;
            datas[4] = price;
        }
        return datas;
    }

    /**
     * Expects a two-element top-level array. Element 0 is an array of group names. Element 1 is an
     * array of groups, each group being an array of [name, value] pairs. For example
     * [["Basic"],[[["CPU","X"],["RAM","8G"]]]] yields keys ["Basic"] and one Param2[] of length 2.
     * The two lists line up by index only if the server sends them in matching order.
     */
    public static Params ParamParse(String src) throws JSONException {
        JSONArray jarray;
        int length;
        JSONArray jarray2;

        jarray = NBSJSONArrayInstrumentation.init(src);
        jarray2 = jarray.getJSONArray(0);
        length = jarray2.length();
        final ArrayList<String> paramkeys = new ArrayList<String>();
        final ArrayList<Object[]> param2List = new ArrayList<Object[]>();
        for (int i = 0; i < length; i++) {
            paramkeys.add(jarray2.getString(i));
        }

        {
            JSONArray jarray3;
            int len;
            jarray3 = jarray.getJSONArray(1);
            len = jarray3.length();
            for (int j = 0; j < len; j++) {
                JSONArray jsonParamList;
                int l;

                jsonParamList = jarray3.getJSONArray(j);
                l = jsonParamList.length();
                // Sized to the group's pair count, so every slot is filled by the loop below; an
                // empty group gives a zero-length array.
                final Param2[] Param2s = new Param2[l];
                for (int k = 0; k < l; k++) {
                    JSONArray jsonArrayParam;
                    String name;
                    String value;

                    jsonArrayParam = jsonParamList.getJSONArray(k);
                    // Only the first two entries of each pair are read; extra entries are ignored,
                    // and fewer than two throws JSONException.
                    name = jsonArrayParam.getString(0);
                    value = jsonArrayParam.getString(1);

                    Param2s[k] = new Param2(name, value);
                }
                param2List.add(Param2s);
            }
        }
        return new Params(paramkeys, param2List);
    }

    /**
     * Parses a document list into Prodoc objects. docId, title, date and typeName are required;
     * the comment count pinglunNum is optional.
     */
    public static ArrayList<Prodoc> ProdocParse(String src)
            throws JSONException {
        int comm_num, length;
        JSONArray jarray;

        jarray = NBSJSONArrayInstrumentation.init(src);
        length = jarray.length();
        ArrayList<Prodoc> prodoclist = new ArrayList<Prodoc>();
        for (int i = 0; i < length; i++) {
            JSONObject j;
            String id, title, date, type;

            j = jarray.getJSONObject(i);
            id = j.getString("docId");
            title = j.getString("title");
            date = j.getString("date");
            type = j.getString("typeName");
            // Reset on every item, so a missing or non-numeric count on one document never carries
            // over the previous document's value.
            comm_num = 0;
            if (j.has("pinglunNum")) {
                String string = j.getString("pinglunNum");
                try {
                    comm_num = Integer.parseInt(string);
                } catch (NumberFormatException e) {
                    // not a number: count stays 0
                }

            }
            prodoclist.add(new Prodoc(id, title, date, type, comm_num));
        }
        return prodoclist;
    }

    // 高级搜索选择
    public static VKVector searchHighParse(String src) throws JSONException {
        // vkkeys holds one (key, val) per filter group, and vkValues holds that group's options at
        // the same index.
        ArrayList<VK> vkkeys = new ArrayList<VK>();
        ArrayList<VK[]> vkValues = new ArrayList<VK[]>();
        JSONArray jsonArray = NBSJSONArrayInstrumentation.init(src);
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String key1 = jsonObject.getString("key");
            String val1 = jsonObject.getString("val");
            VK vkParamName = new VK(key1, val1);
            vkkeys.add(vkParamName);
            JSONArray jsonArray2 = jsonObject.getJSONArray("list");
            int length2 = jsonArray2.length();
            // One slot larger than the option list, because slot 0 is reserved for the "全部" entry.
            // A group with 3 options gives an array of 4 whose real options sit at indices 1 to 3,
            // so option indices seen by callers are shifted by one.
            VK[] vkss = new VK[length2 + 1];
            vkss[0] = new VK("全部", "全部");
            for (int j = 0; j < length2; j++) {
                JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                String key2 = jsonObject2.getString("key");
                String val2 = jsonObject2.getString("val");
                vkss[j + 1] = new VK(key2, val2);
            }
            vkValues.add(vkss);
        }
        return new VKVector(vkkeys, vkValues);
    }

    /**
     * Builds a flat review body with a fixed type of 2. With org.json, putting a null String
     * removes the key, so null arguments are left out of the output instead of being written as
     * JSON null.
     */
    public static String getCommentJson(String rTitle, String rMerit,
                                        String rShortcoming, String rComments, int rLevel, String id,
                                        String ssid, String sys, String vs, String imei)
            throws JSONException {
        JSONObject j;
        j = new JSONObject();
        j.put("rTitle", rTitle);
        j.put("rMerit", rMerit);
        j.put("rShortcoming", rShortcoming);
        j.put("rComments", rComments);
        j.put("rLevel", rLevel);
        j.put("id", id);
        j.put("ssid", ssid);
        j.put("type", 2);
        j.put("imei", imei);
        // j is always a JSONObject here, so serialization always goes through
        // NBSJSONObjectInstrumentation.toString.
        return !(j instanceof JSONObject) ? j.toString() : NBSJSONObjectInstrumentation.toString(j);
    }

    /**
     * Builds the body for replying to a question: user, question id and content, then the shared
     * device fields from MAppliction. photo is included only when non-null, and vs is the literal
     * "android" rather than a version code.
     */
    public static String getACommentJsonNew(String userId, String askid,
                                            String content, JSONArray photo) throws JSONException {
        JSONObject j;
        j = new JSONObject();
        j.put("userid", userId);
        j.put("askid", askid);
        j.put("content", content);
        if (photo != null) {
            j.put("photo", photo);
        }
        j.put("vs", "android");
        j.put("MAC_ADDRESS", MAppliction.mac);
        // Appending "" turns the numeric coordinate into a string, so the value is sent as a JSON
        // string rather than a JSON number.
        j.put("LONGITUDE", MAppliction.longitude + "");
        j.put("LATITUDE", MAppliction.latitude + "");
        j.put("TERMINAL_TYPE", MAppliction.TerminalType);
        j.put("OS_TYPE", MAppliction.osType);
        j.put("OS_LANG", MAppliction.language);
        j.put("SOFT_TYPE", MAppliction.softType);

        // Logs the full serialized body, device fields included, under tag "zol" before returning
        // the same text.
        Log.d("zol", "getACommentJsonNew: " + (!(j instanceof JSONObject) ? j
                .toString() : NBSJSONObjectInstrumentation.toString(j)));
        return !(j instanceof JSONObject) ? j.toString() : NBSJSONObjectInstrumentation.toString(j);
    }

    /**
     * Builds the body for asking a question about a product. Unlike the reply builder, content is
     * optional: null or "" leaves the key out entirely, while title is always written. Device
     * fields and the "android" marker follow the same pattern.
     */
    public static String getAskCommentJsonNew(String userId, String productid,
                                              String title, String content, JSONArray photo) throws JSONException {
        JSONObject j;
        j = new JSONObject();
        j.put("userid", userId);
        j.put("productid", productid);
        j.put("title", title);
        if (!TextUtils.isEmpty(content)) {
            j.put("content", content);
        }
        if (photo != null) {
            j.put("photo", photo);
        }
        j.put("vs", "android");
        j.put("MAC_ADDRESS", MAppliction.mac);
        j.put("LONGITUDE", MAppliction.longitude + "");
        j.put("LATITUDE", MAppliction.latitude + "");
        j.put("TERMINAL_TYPE", MAppliction.TerminalType);
        j.put("OS_TYPE", MAppliction.osType);
        j.put("OS_LANG", MAppliction.language);
        j.put("SOFT_TYPE", MAppliction.softType);

        Log.d("zol", "getAskCommentJsonNew: " + (!(j instanceof JSONObject) ? j
                .toString() : NBSJSONObjectInstrumentation.toString(j)));
        return !(j instanceof JSONObject) ? j.toString() : NBSJSONObjectInstrumentation.toString(j);
    }

    /**
     * Builds the body for answering within a question thread. replyid identifies the answer being
     * replied to, and summ is sent under the key content. Here vs carries MAppliction.versonCode
     * instead of the literal "android".
     */
    public static String getAnswerCommentJsonNew(String userId, String askid,
                                                 String replyid, String summ) throws JSONException {
        JSONObject j;
        j = new JSONObject();
        j.put("userid", userId);
        j.put("askid", askid);
        j.put("replyid", replyid);
        j.put("content", summ);
        j.put("vs", MAppliction.versonCode);
        j.put("MAC_ADDRESS", MAppliction.mac);
        j.put("LONGITUDE", MAppliction.longitude + "");
        j.put("LATITUDE", MAppliction.latitude + "");
        j.put("TERMINAL_TYPE", MAppliction.TerminalType);
        j.put("OS_TYPE", MAppliction.osType);
        j.put("OS_LANG", MAppliction.language);
        j.put("SOFT_TYPE", MAppliction.softType);
        Log.d("zol", "getAnswerCommentJsonNew: " + (!(j instanceof JSONObject) ? j
                .toString() : NBSJSONObjectInstrumentation.toString(j)));
        return !(j instanceof JSONObject) ? j.toString() : NBSJSONObjectInstrumentation.toString(j);
    }

    /**
     * Builds a product review body. typeFlag 2 adds the detailed fields (title, pros, cons,
     * optional rcArr, isBuy), and isBuy 1 further adds the purchase price and place. For example
     * typeFlag 2 with isBuy 0 writes isBuy:0 but no buyProPrice. Any other typeFlag sends only the
     * common fields below.
     */
    public static String getCommentJsonNew(String proId, String userId,
                                           Float score, String rewTitle, String rewGood,
                                           String rewBad, String rewSumary, JSONArray picarray,
                                           String imei, int typeFlag, int isBuy, String buyProPrice,
                                           String buyProPlace, JSONArray rcArr) throws JSONException {
        JSONObject j;
        j = new JSONObject();
        if (typeFlag == 2) {
            j.put("rewTitle", rewTitle);
            j.put("rewGood", rewGood);
            j.put("rewBad", rewBad);
            if (rcArr != null) {
                j.put("rcArr", rcArr);
            }
            j.put("isBuy", isBuy);
            if (isBuy == 1) {
                j.put("buyProPrice", buyProPrice);
                j.put("buyProPlace", buyProPlace);
            }
        }

        j.put("proId", proId);
        j.put("userId", userId);
        // A Float is stored as a JSON number. A null score removes the key under org.json put
        // semantics.
        j.put("score", score);
        j.put("rewSumary", rewSumary);

        if (picarray != null) {
            j.put("picSrcArr", picarray);
        }
        j.put("imei", imei);
        j.put("vs", MAppliction.versonCode);
        j.put("LONGITUDE", MAppliction.longitude + "");
        j.put("LATITUDE", MAppliction.latitude + "");
        j.put("TERMINAL_TYPE", MAppliction.TerminalType);
        j.put("OS_TYPE", MAppliction.osType);
        j.put("OS_LANG", MAppliction.language);
        j.put("SOFT_TYPE", MAppliction.softType);
        j.put("MAC_ADDRESS", MAppliction.mac);
        // subPageType and typeFlag are always sent, so the receiver can tell which of the branches
        // above was filled.
        j.put("subPageType", "android");
        j.put("typeFlag", typeFlag);

        Log.d("zol",
                "send comment: "
                        + (!(j instanceof JSONObject) ? j.toString() : NBSJSONObjectInstrumentation.toString(j)));
        return !(j instanceof JSONObject) ? j.toString() : NBSJSONObjectInstrumentation.toString(j);
    }

    /**
     * Appends products from att_list and then rel_list to the caller's list, and returns the
     * att_list count. Callers can therefore split the list at that index, but only if it was empty
     * beforehand. Both arrays are required; a missing one throws after some items may already have
     * been added.
     */
    public static int prodRecommendParse(String src, ArrayList<Product> list)
            throws JSONException {

        JSONObject json;
        int length1;
        int length2;
        JSONArray ja1;

        json = NBSJSONObjectInstrumentation.init(src);

        ja1 = json.getJSONArray("att_list");
        length1 = ja1.length();
        for (int i = 0; i < length1; i++) {
            JSONObject jsonProduct;
            Product p;
            jsonProduct = ja1.getJSONObject(i);
            p = new Product();
            p.proid = jsonProduct.getString("proid");
            p.proName = jsonProduct.getString("proname");
            p.proimg = jsonProduct.getString("imgsrc");
            p.proprice = jsonProduct.getString("proprice");
            p.pricenum = jsonProduct.getString("merchantNum");
            // Replaces the two-character sequence backslash-n with a real newline, so escaped line
            // breaks inside pro_param display as line breaks.
            p.pro_param = jsonProduct.getString("pro_param").replace(
                    "\\n", "\n");
            list.add(p);
        }
        ja1 = json.getJSONArray("rel_list");
        length2 = ja1.length();
        for (int i = 0; i < length2; i++) {
            JSONObject jsonProduct;
            Product p;
            jsonProduct = ja1.getJSONObject(i);
            p = new Product();
            p.proid = jsonProduct.getString("proid");
            p.proName = jsonProduct.getString("proname");
            p.proimg = jsonProduct.getString("imgsrc");
            p.proprice = jsonProduct.getString("proprice");
            p.pricenum = jsonProduct.getString("merchantNum");
            p.pro_param = jsonProduct.getString("pro_param").replace("\\n",
                    "\n");
            list.add(p);

        }
        return length1;
    }

    /**
     * Reads only the merchant_price field; getString returns numbers as their text form.
     */
    public static String productMerPiceParse(String src) throws JSONException {

        JSONObject json;

        json = NBSJSONObjectInstrumentation.init(src);

        return json.getString("merchant_price");
    }

    /**
     * Maps each manufacturer object to a VK, with id as the key and name as the value, keeping
     * server order.
     */
    public static ArrayList<VK> manuListParse(String src) throws JSONException {

        JSONArray array;
        int length;

        array = NBSJSONArrayInstrumentation.init(src);
        length = array.length();

        final ArrayList<VK> vks = new ArrayList<VK>();
        for (int i = 0; i < length; i++) {
            JSONObject ob;
            String key, val;

            ob = array.getJSONObject(i);
            key = ob.getString("id");
            val = ob.getString("name");
            vks.add(new VK(key, val));
        }
        return vks;
    }

    /**
     * Reads the page count from allPage and one Product310 per data item, whose price is nested
     * inside a price object. Both allPage and data are required.
     */
    public static com.obtavel.android.model.produ.ProductList310 prodlistParse(
            String src) throws JSONException {
        final com.obtavel.android.model.produ.ProductList310 productList;
        JSONObject json;

        json = NBSJSONObjectInstrumentation.init(src);

        int page_cnt = json.getInt("allPage");
        JSONArray jsonProducts = json.getJSONArray("data");
        ArrayList<Product310> products = new ArrayList<Product310>();
        int length = jsonProducts.length();
        for (int i = 0; i < length; i++) {
            String id, name, pic, price;
            JSONObject jsonProduct;

            jsonProduct = jsonProducts.getJSONObject(i);
            Product p = new Product();
            id = jsonProduct.getString("id");
            name = jsonProduct.getString("name");
            pic = jsonProduct.getString("pic");

            JSONObject json2;
            String tempPrice;

            json2 = jsonProduct.getJSONObject("price");
            tempPrice = json2.getString("price");

            // Exact text comparison: only "0" becomes PRICETAG. A value such as "0.00" would still
            // be shown as "￥0.00".
            if (tempPrice.equals("0")) {
                price = PRICETAG;
            } else {
                price = YFLAG + tempPrice;
            }
            products.add(new Product310(id, name, pic, price));
        }

        productList = new com.obtavel.android.model.produ.ProductList310(
                page_cnt, products);
        return productList;
    }

    /**
     * Returns two results: obj[0] is the paged ProductList310, parsed as in prodlistParse, and
     * obj[1] is the manufacturer filter list. Any failure while reading manuList is caught, so a
     * missing list does not fail the whole parse; items read before the failure stay in vks.
     */
    public static Object[] prodmanu_listParse(String src) throws JSONException {
        Object[] obj = new Object[2];
        JSONObject json = NBSJSONObjectInstrumentation.init(src);
        int page_cnt = json.getInt("allPage");
        JSONArray jsonProducts = json.getJSONArray("data");
        ArrayList<Product310> products = new ArrayList<Product310>();
        int length = jsonProducts.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonProduct = jsonProducts.getJSONObject(i);
            Product p = new Product();
            String id, name, pic, price;
            id = jsonProduct.getString("id");
            name = jsonProduct.getString("name");
            pic = jsonProduct.getString("pic");

            JSONObject json2 = jsonProduct.getJSONObject("price");
            String tempPrice = json2.getString("price");

            if (tempPrice.equals("0")) {
                price = PRICETAG;
            } else {
                price = YFLAG + tempPrice;
            }
            products.add(new Product310(id, name, pic, price));
        }
        com.obtavel.android.model.produ.ProductList310 productList = new com.obtavel.android.model.produ.ProductList310(
                page_cnt, products);
        obj[0] = productList;
        final ArrayList<VK> vks = new ArrayList<VK>();
        try {
            JSONArray array = json.getJSONArray("manuList");
            int length2 = array.length();

            for (int i = 0; i < length2; i++) {
                JSONObject ob = array.getJSONObject(i);
                String key = ob.getString("id");
                String val = ob.getString("name");
                vks.add(new VK(key, val));
            }
        } catch (Exception e) {
            vks.add(0, new VK("-1", "全部"));
        }

        // Puts the "全部" entry with key "-1" at the front, so the filter list always starts with
        // the all-manufacturers choice.
        vks.add(0, new VK("-1", "全部"));
        obj[1] = vks;
        return obj;
    }

    /**
     * Like prodlistParse, but for search results: the id comes from proId, price is a flat string,
     * and subcateId is carried into each Product310.
     */
    public static com.obtavel.android.model.produ.ProductList310 prodSearchlistParse(
            String src) throws JSONException {

        final com.obtavel.android.model.produ.ProductList310 productList;
        final JSONObject json;

        json = NBSJSONObjectInstrumentation.init(src);
        int page_cnt = json.getInt("allPage");
        final JSONArray jsonProducts = json.getJSONArray("data");
        final ArrayList<Product310> products = new ArrayList<Product310>();
        final int length = jsonProducts.length();
        for (int i = 0; i < length; i++) {
            final JSONObject jsonProduct;
            String id, name, pic, price, subcateId;
            jsonProduct = jsonProducts.getJSONObject(i);
            final Product p = new Product();
            id = jsonProduct.getString("proId");
            name = jsonProduct.getString("name");
            pic = jsonProduct.getString("pic");
            subcateId = jsonProduct.getString("subcateId");
            String tempPrice = jsonProduct.getString("price");
            if (tempPrice.equals("0")) {
                price = PRICETAG;
            } else {
                price = YFLAG + tempPrice;
            }
            products.add(new Product310(id, name, pic, price, subcateId));
        }
        productList = new com.obtavel.android.model.produ.ProductList310(
                page_cnt, products);
        return productList;
    }

    /**
     * Copies each array element as a string into a list presized to the array length; non-string
     * elements are coerced by getString.
     */
    public static ArrayList<String> prodImageUrlParse(String src)
            throws JSONException {
        JSONArray array;
        int len;
        array = NBSJSONArrayInstrumentation.init(src);
        len = array.length();
        ArrayList<String> list = new ArrayList<String>(len);
        for (int i = 0; i < len; i++) {
            String propertyName;
            propertyName = array.getString(i);
            list.add(propertyName);
        }
        return list;
    }

    /**
     * The literal text "null" yields a null result instead of an exception, so callers must
     * null-check. Otherwise the result is a list of category names plus, at the same index, their
     * sub-item lists. evaurl is a format string that receives eCateId and then eSubId; for example
     * with "x?c=%s&s=%s", eCateId 5 and eSubId 9 give "x?c=5&s=9".
     */
    public static EvalSub EvalSubsParse(String src, String evaurl)
            throws JSONException {
        final EvalSub sub;
        if (src.equals("null")) {
            sub = null;
        } else {
            final JSONArray array = NBSJSONArrayInstrumentation.init(src);
            final ArrayList<String> parentInfo = new ArrayList<String>();
            final ArrayList<ArrayList<VK>> childInfos = new ArrayList<ArrayList<VK>>();
            final int len = array.length();
            for (int i = 0; i < len; i++) {
                String eCateId;
                String name;
                String eSubId;
                String url;
                final JSONObject json = array.getJSONObject(i);
                eCateId = json.getString("eCateId");
                final JSONArray array2 = json.getJSONArray("eSubArr");
                final int len2 = array2.length();
                // Categories with no sub-items are skipped entirely, name included, which keeps
                // parentInfo and childInfos the same length and aligned.
                if (len2 > 0) {
                    parentInfo.add(json.getString("name"));
                    ArrayList<VK> vks = new ArrayList<VK>();
                    for (int j = 0; j < len2; j++) {
                        final JSONObject json2 = array2.getJSONObject(j);
                        eSubId = json2.getString("eSubId");
                        name = json2.getString("name");
                        url = String.format(evaurl, eCateId, eSubId);
                        // The VK key is the display name and the value is the built URL.
                        vks.add(new VK(name, url));
                    }
                    childInfos.add(vks);
                }
            }
            sub = new EvalSub(parentInfo, childInfos);
        }
        return sub;
    }

    /**
     * Each item's picture comes from picSrc and its price from the nested priceShow object. The
     * price always gets the YFLAG prefix; unlike the list parsers there is no "0" check, so "0"
     * shows as "￥0".
     */
    public static ArrayList<Product310> attrMoreParse(String src)
            throws JSONException {

        final ArrayList<Product310> products;
        final JSONArray array;
        final int length;

        array = NBSJSONArrayInstrumentation.init(src);

        products = new ArrayList<Product310>();

        length = array.length();
        for (int i = 0; i < length; i++) {
            String id, name, pic, price, subcateId;
            final JSONObject jsonProduct;
            jsonProduct = array.getJSONObject(i);
            final Product p = new Product();
            id = jsonProduct.getString("proId");
            name = jsonProduct.getString("name");
            subcateId = jsonProduct.getString("subcateId");
            pic = jsonProduct.getString("picSrc");

            final JSONObject json2;
            json2 = jsonProduct.getJSONObject("priceShow");
            price = YFLAG + json2.getString("price");
            products.add(new Product310(id, name, pic, price, subcateId));
        }

        return products;
    }

    /**
     * Builds a manufacturer ranking where each entry's progress is hits divided by the top-level
     * maxHits. For example hits 50 with maxHits 200 gives 0.25. maxHits is read as an int but
     * divided as a double, so a zero maxHits gives Infinity or NaN rather than an exception.
     */
    public static ArrayList<PromRank> manuAttRankParse(String src)
            throws JSONException {

        double maxHits, hits;

        final ArrayList<PromRank> products;
        final JSONArray array;
        final int length;

        final JSONObject json = NBSJSONObjectInstrumentation.init(src);
        maxHits = json.getInt("maxHits");
        array = json.getJSONArray("manuList");
        products = new ArrayList<PromRank>();
        length = array.length();
        // empty fields keep the value of the previous entry
        String manuId = "", cnName = "", picSrc = "", proNum = "";
        // Also shared across iterations: an entry whose hits is empty or "null" reuses the
        // previous entry's progress, and the first entry gets 0.0.
        double prog = 0.0;
        for (int i = 0; i < length; i++) {
            final JSONObject jsonProduct;
            jsonProduct = array.getJSONObject(i);
            if (!TextUtils.isEmpty(jsonProduct.getString("manuId"))) {
                manuId = jsonProduct.getString("manuId");
            }
            if (!TextUtils.isEmpty(jsonProduct.getString("cnName"))) {
                cnName = jsonProduct.getString("cnName");
            }
            if (!TextUtils.isEmpty(jsonProduct.getString("picSrc"))) {
                picSrc = jsonProduct.getString("picSrc");
            }
            if (!TextUtils.isEmpty(jsonProduct.getString("proNum"))) {
                proNum = jsonProduct.getString("proNum");
            }
            // getString returns a JSON null as the text "null", which is why that text is excluded
            // here as well as the empty string.
            if (!TextUtils.isEmpty(jsonProduct.getString("hits"))
                    && !jsonProduct.getString("hits").equals("null")) {
                hits = Double.parseDouble(jsonProduct.getString("hits"));
                prog = hits / maxHits;
            }
            products.add(new PromRank(manuId, cnName, picSrc, prog, proNum));
        }
        return products;
    }

    /**
     * Builds a product ranking from proRank. Here hits is read with getDouble and is required on
     * every entry, so there is no carry-over. Each progress is hits divided by maxHits; for
     * example 30 divided by 120 gives 0.25. Prices are prefixed with YFLAG.
     */
    public static ArrayList<PromRank> SubcateProRankParse(String src)
            throws JSONException {
        double maxHits, hits;

        final ArrayList<PromRank> products;
        final JSONArray array;
        final int length;

        final JSONObject json = NBSJSONObjectInstrumentation.init(src);
        maxHits = json.getInt("maxHits");
        array = json.getJSONArray("proRank");
        products = new ArrayList<PromRank>();
        length = array.length();
        for (int i = 0; i < length; i++) {
            final JSONObject jsonProduct;
            String proId, name, price, picSrc, reviewNum;
            double hit;
            jsonProduct = array.getJSONObject(i);
            proId = jsonProduct.getString("proId");
            name = jsonProduct.getString("name");
            price = YFLAG + jsonProduct.getString("price");
            picSrc = jsonProduct.getString("picSrc");
            reviewNum = jsonProduct.getString("reviewNum");
            hits = jsonProduct.getDouble("hits");
            hit = hits / maxHits;
            products.add(new PromRank(proId, name, picSrc, hit, reviewNum,
                    price));

        }
        return products;
    }

    /**
     * Object-based counterpart of ParamParse. Each element carries a name and a paramArr of {name,
     * value} objects. The group name and its Param2 array are added at the same index, so the two
     * lists stay aligned by construction.
     */
    public static Params ParamParse310(String src) throws JSONException {
        JSONArray jarray;
        jarray = NBSJSONArrayInstrumentation.init(src);
        ArrayList<String> paramkeys = new ArrayList<String>();
        final ArrayList<Object[]> param2List = new ArrayList<Object[]>();
        final Params params;
        final int len;
        len = jarray.length();
        for (int i = 0; i < len; i++) {
            final JSONObject json;
            String name;
            JSONArray array2;
            json = jarray.getJSONObject(i);
            name = json.getString("name");
            paramkeys.add(name);
            array2 = json.getJSONArray("paramArr");
            int len2 = array2.length();
            // Declared as Object[] but filled only with Param2, so consumers casting elements to
            // Param2 will succeed.
            final Object[] ob = new Object[len2];
            for (int j = 0; j < len2; j++) {
                final JSONObject json2;
                final String name2;
                String value;
                json2 = array2.getJSONObject(j);
                name2 = json2.getString("name");
                value = json2.getString("value");
                ob[j] = new com.obtavel.android.model.produ.Param2(name2, value);
            }
            param2List.add(ob);
        }
        params = new Params(paramkeys, param2List);
        return params;

    }

    /**
     * Accepts two response shapes and records which one was seen in type. Type 1 is a subcategory
     * array, type 2 is a product list with items, and type 3 is a product list whose data is
     * empty. Only the matching list in SearchResult is non-null; the other stays null.
     */
    public static SearchResult searchResultParse(String src)
            throws JSONException {
        final SearchResult searchResult;
        JSONArray array = null;
        JSONObject json = null;
        boolean isProductlist = false;
        ArrayList<Searchsubcate> subcateSearch = null;
        ArrayList<Product310> productlistSearch = null;
        int pageNum = 0;
        int type = 1;

        // Succeeds only if src is a JSON object with a data array. A top-level array or a missing
        // data key throws, leaving isProductlist false and sending src to the array branch below.
        try {
            json = NBSJSONObjectInstrumentation.init(src);
            array = json.getJSONArray("data");
            isProductlist = true;
            type = 2;
        } catch (JSONException e) {
            // not a product list: parsed below as a subcategory array
        }

        if (isProductlist) {
            // Only this branch reads allPage, so the subcategory shape always reports pageNum 0.
            pageNum = json.getInt("allPage");
            final int len = array.length();
            if (len == 0) {
                type = 3;
            }
            productlistSearch = new ArrayList<Product310>();
            for (int i = 0; i < len; i++) {
                final JSONObject json2;
                String id, name, subcateId, pic, price;
                json2 = array.getJSONObject(i);
                id = json2.getString("proId");
                name = json2.getString("name");
                subcateId = json2.getString("subcateId");
                pic = json2.getString("pic");
                // The price is kept raw here, with no YFLAG prefix and no "0" check, unlike
                // prodSearchlistParse.
                price = json2.getString("price");
                productlistSearch.add(new Product310(id, name, pic, price,
                        subcateId));
            }

        } else {

            // If src is neither shape, this second parse throws JSONException out of the method.
            array = NBSJSONArrayInstrumentation.init(src);
            final int len = array.length();

            subcateSearch = new ArrayList<Searchsubcate>();

            for (int j = 0; j < len; j++) {
                String id, name, num;
                final JSONObject json2;

                json2 = array.getJSONObject(j);

                id = json2.getString("subId");
                name = json2.getString("name");
                num = json2.getString("num");
                subcateSearch.add(new Searchsubcate(id, name, num));
            }

        }
        Log.v("type", type + ")");
        searchResult = new SearchResult(subcateSearch, productlistSearch,
                pageNum, type);
        return searchResult;
    }

    /**
     * Builds the product detail view model. The price comes from priceShow, and a price range is
     * formed from highPrice and lowPrice. jingdong and yamaxun are optional, while every other
     * field, including merList, is required.
     */
    public static ProdDetail prodDetailParse(String src) throws JSONException {
        final ProdDetail detail;
        final String name, price, imageUrl, videoUrl;
        String meiPrice, priceNote, jingdong, amazon;
        final JSONObject json;
        final JSONArray array;
        json = NBSJSONObjectInstrumentation.init(src);
        name = json.getString("proName");

        JSONObject json2;
        String temp;

        json2 = json.getJSONObject("priceShow");
        temp = json2.getString("price");
        price = YFLAG + temp;

        temp = json.getString("highPrice");
        // Produces "￥high-￥low"; for example highPrice 3000 and lowPrice 2500 give "￥3000-￥2500",
        // with the high value first.
        meiPrice = YFLAG + temp;
        temp = json.getString("lowPrice");
        meiPrice += "-" + YFLAG + temp;
        if ((priceNote = json.getString("priceNote")) == null) {
            priceNote = "";
        }
        imageUrl = json.getString("picSrc");
        jingdong = null;
        // isNull covers both an absent key and JSON null, so either leaves the link as null for
        // the view.
        if(!json.isNull("jingdong")){
            jingdong  = json.getString("jingdong");
        }
        amazon = null;
        if(!json.isNull("yamaxun")){
            amazon   = json.getString("yamaxun");
        }
        videoUrl = json.getString("filename");
        final ArrayList<Price2> merList = new ArrayList<Price2>();
        array = json.getJSONArray("merList");
        final int len = array.length();
        for (int i = 0; i < len; i++) {
            final JSONObject json3;
            final String mname, tel, mprice, address;
            json3 = array.getJSONObject(i);
            mname = json3.getString("name");
            tel = json3.getString("tel");
            // Merchant prices here are kept as sent, without the YFLAG prefix that priceParse
            // adds.
            mprice = json3.getString("price");
            address = json3.getString("address");
            merList.add(new Price2(mname, tel, mprice, address));
        }
        detail = new ProdDetail(name, imageUrl, price, meiPrice, priceNote,
                jingdong, amazon, videoUrl, merList);
        return detail;
    }

    /**
     * Parses three forum sections, topData, goodData and lastData, with the same item layout. A
     * section that is missing or JSON null becomes a null list, while a present but empty array
     * gives an empty list, so callers should treat null and empty as different cases.
     */
    public static Prod2Bbs prod2BbsParse(String src) throws JSONException {
        final JSONObject json;
        JSONArray array;
        ArrayList<BbsItem> topData = new ArrayList<BbsItem>();
        ArrayList<BbsItem> goodData = new ArrayList<BbsItem>();
        ArrayList<BbsItem> lastData = new ArrayList<BbsItem>();
        final Prod2Bbs prod;
        json = NBSJSONObjectInstrumentation.init(src);
        if (json.isNull("topData")) {
            topData = null;
        } else {
            array = json.getJSONArray("topData");
            final int len = array.length();
            for (int i = 0; i < len; i++) {
                final JSONObject json2;
                // Every one of these eight keys is required in each item; a single missing key
                // throws and aborts the whole parse.
                final String id, title, reply, nickName, boardId, url, hits, bbsZId;
                json2 = array.getJSONObject(i);
                id = json2.getString("id");
                title = json2.getString("title");
                reply = json2.getString("reply");
                hits = json2.getString("hits");
                nickName = json2.getString("nickName");
                boardId = json2.getString("boardId");
                bbsZId = json2.getString("bbsZId");
                url = json2.getString("url");
                topData.add(new BbsItem(id, title, reply, hits, nickName,
                        boardId, url, bbsZId));
            }
        }

        // Handled independently of topData, so a null top section does not affect whether goodData
        // is read.
        if (json.isNull("goodData")) {
            goodData = null;
        } else {
            array = json.getJSONArray("goodData");
            final int len = array.length();
            for (int i = 0; i < len; i++) {
                final JSONObject json2;
                final String id, title, reply, nickName, boardId, url, hits, bbsZId;
                json2 = array.getJSONObject(i);
                id = json2.getString("id");
                title = json2.getString("title");
                reply = json2.getString("reply");
                hits = json2.getString("hits");
                nickName = json2.getString("nickName");
                boardId = json2.getString("boardId");
                bbsZId = json2.getString("bbsZId");
                url = json2.getString("url");
                goodData.add(new BbsItem(id, title, reply, hits, nickName,
                        boardId, url, bbsZId));
            }
        }
        // The last section follows the same rule: null when absent or JSON null, otherwise a list
        // in server order.
        if (json.isNull("lastData")) {
            lastData = null;
        } else {
            array = json.getJSONArray("lastData");
            final int len = array.length();
            for (int i = 0; i < len; i++) {
                final JSONObject json2;
                final String id, title, reply, nickName, boardId, url, hits, bbsZId;
                json2 = array.getJSONObject(i);
                id = json2.getString("id");
                title = json2.getString("title");
                reply = json2.getString("reply");
                hits = json2.getString("hits");
                nickName = json2.getString("nickName");
                boardId = json2.getString("boardId");
                bbsZId = json2.getString("bbsZId");
                url = json2.getString("url");
                lastData.add(new BbsItem(id, title, reply, hits, nickName,
                        boardId, url, bbsZId));
            }
        }
        // Any combination of the three lists may be null when passed to Prod2Bbs.
        prod = new Prod2Bbs(topData, goodData, lastData);
        return prod;
    }

}
