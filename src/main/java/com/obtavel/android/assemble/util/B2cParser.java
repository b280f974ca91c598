/*
 * Converts the JSON of a product detail page into model objects and display labels.
 * parseProductDetailPage is the main entry: it parses the page string and hands each top-level key
 * to a section parser. It collects the results in a HashMap under fixed string keys and builds an
 * ordered list of localized tab titles, where each optional tab depends on whether its section has
 * content. Most section parsers copy a field only when its key is present and return null for null
 * or empty input; some catch JSON errors and return null, while parseProductDetailPage lets them
 * propagate. All methods are static and share no state. The SPU helpers turn the parsed color and
 * version choices into the short labels shown for the product.
 */
package com.obtavel.android.assemble.util;

import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ColumnMode;
import com.obtavel.android.checkprice.model.EvaluateVideo;
import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.model.ProductAskItem;
import com.obtavel.android.checkprice.model.ProductDetaiFloat;
import com.obtavel.android.checkprice.model.ProductDetailsItem;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductLocalInquiry;
import com.obtavel.android.checkprice.model.ProductReview;
import com.obtavel.android.checkprice.model.ProductShareInfo;
import com.obtavel.android.checkprice.model.ProductSpuInfo;
import com.obtavel.android.checkprice.model.ProductSpuLableItem;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.model.SummaryB2CList;
import com.obtavel.android.checkprice.model.SummaryHeaderItem;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.model.SummaryRelateItem;
import com.obtavel.android.checkprice.model.SummaryVideo;
import com.obtavel.android.checkprice.model.UserReview;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.side.been.GoodThingDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品详情页数据解析工具类
 */
public class B2cParser {
    /**
     * spu标签
     */
    private static List<ProductSpuLableItem> buildSpuLabels(ProductSpuInfo spuInfo, boolean showChecked) {
        // Builds at most two labels, the color label first and the version label second, from the
        // SPU lists. It returns null when spuInfo is null or when there is exactly one color and
        // one version, because there is nothing to choose. When showChecked is true, a checked
        // entry's own title is shown; otherwise only a count is shown. Example: 3 colors with none
        // checked and 2 versions with the second checked, with showChecked true, gives ["3种机身颜色",
        // that version's title].
        List<ProductSpuLableItem> collector = null;
        if (spuInfo != null) {
            try {
                List<ProductSpuInfo.ExtraListBean> extraList = spuInfo.getExtraList();
                List<ProductSpuInfo.ColorListBean> colorList = spuInfo.getColorList();
                // Both lists having a single entry means a single fixed model, so callers receive
                // null instead of two always-checked labels. A single color with a missing version
                // list does not match this check and still gets a label below.
                if (extraList != null && extraList.size() == 1 && colorList != null && colorList.size() == 1) {
                    return collector;
                }
                // From here the result is a list, not null, even if both lists turn out to be null
                // or empty; in that case the list stays empty.
                collector = new ArrayList<>();
                if (colorList != null && colorList.size() > 0) {
                    int colorListSize = colorList.size();//颜色数量
                    // With only one color there is no choice, so that color is shown by its own
                    // title and image and is marked checked regardless of showChecked.
                    if (colorListSize == 1) {
                        ProductSpuLableItem productSpuLableItem = new ProductSpuLableItem();
                        productSpuLableItem.setTitle(colorList.get(0).getTitle());
                        productSpuLableItem.setImage(colorList.get(0).getImage());
                        productSpuLableItem.setCheck(true);
                        collector.add(productSpuLableItem);
                    } else {
                        // The loop does not break, so when several entries are flagged the last
                        // checked one wins. For example, with [A, B checked, C checked] the label
                        // is C.
                        if (showChecked) {
                            ProductSpuLableItem productSpuLableItem = null;
                            for (int i = 0; i < colorListSize; i++) {
                                ProductSpuInfo.ColorListBean colorListBean = colorList.get(i);
                                if (colorListBean != null) {
                                    if (colorListBean.isCheck()) {
                                        productSpuLableItem = new ProductSpuLableItem();
                                        productSpuLableItem.setTitle(colorListBean.getTitle());
                                        productSpuLableItem.setImage(colorListBean.getImage());
                                        productSpuLableItem.setCheck(true);
                                    }
                                }
                            }
                            // No entry was flagged, for example because defColorId matched
                            // nothing, so the label falls back to a count such as "4种机身颜色" and
                            // check is not set.
                            if (productSpuLableItem == null) {
                                productSpuLableItem = new ProductSpuLableItem();
                                productSpuLableItem.setTitle(colorListSize + "种机身颜色");
                            }
                            collector.add(productSpuLableItem);
                        } else {
                            // Without showChecked (compare mode from parseProductDetailPage), the
                            // count is shown even if one color is flagged as checked.
                            ProductSpuLableItem productSpuLableItem = new ProductSpuLableItem();
                            productSpuLableItem.setTitle(colorListSize + "种机身颜色");
                            collector.add(productSpuLableItem);
                        }

                    }
                }

                // The version list follows the same rules as the color list, except that version
                // labels carry no image.
                if (extraList != null && extraList.size() > 0) {
                    int extraListSize = extraList.size();
                    if (extraListSize == 1) {
                        ProductSpuLableItem productSpuLableItem = new ProductSpuLableItem();
                        productSpuLableItem.setTitle(extraList.get(0).getTitle());
                        productSpuLableItem.setCheck(true);
                        collector.add(productSpuLableItem);
                    } else {
                        if (showChecked) {
                            ProductSpuLableItem productSpuLableItem = null;
                            for (int i = 0; i < extraListSize; i++) {
                                ProductSpuInfo.ExtraListBean extraListBean = extraList.get(i);
                                if (extraListBean != null) {
                                    if (extraListBean.isCheck()) {
                                        productSpuLableItem = new ProductSpuLableItem();
                                        productSpuLableItem.setTitle(extraListBean.getTitle());
                                        productSpuLableItem.setCheck(true);
                                    }
                                }
                            }
                            // The fallback count label for versions: 2 unflagged versions give
                            // "2种版本类型".
                            if (productSpuLableItem == null) {
                                productSpuLableItem = new ProductSpuLableItem();
                                productSpuLableItem.setTitle(extraListSize + "种版本类型");
                            }
                            collector.add(productSpuLableItem);
                        } else {
                            ProductSpuLableItem productSpuLableItem = new ProductSpuLableItem();
                            productSpuLableItem.setTitle(extraListSize + "种版本类型");
                            collector.add(productSpuLableItem);
                        }

                    }
                }
            } catch (Exception ex) {
            }
        }

        // An exception thrown inside the try is caught silently, and whatever labels were already
        // added are returned.
        return collector;
    }

    /**
     * 构造选中的标签
     */
    public static List<ProductSpuLableItem> buildCheckedLabels(ProductSpuInfo.ColorListBean colorListBean, ProductSpuInfo.ExtraListBean extraListBean) {
        //适配选中的结果
        List<ProductSpuLableItem> collector = null;
        // Both beans are required. With either one null, the result is null. Otherwise it is
        // always exactly two checked labels: the color label (title and image) first, then the
        // version label (title only), matching the order used by buildSpuLabels.
        if (colorListBean != null && extraListBean != null) {
            try {
                collector = new ArrayList<>();
                ProductSpuLableItem colorProductSpuLableItem = new ProductSpuLableItem();
                colorProductSpuLableItem.setCheck(true);
                colorProductSpuLableItem.setTitle(colorListBean.getTitle());
                colorProductSpuLableItem.setImage(colorListBean.getImage());
                collector.add(colorProductSpuLableItem);

                ProductSpuLableItem extraProductSpuLableItem = new ProductSpuLableItem();
                extraProductSpuLableItem.setCheck(true);
                extraProductSpuLableItem.setTitle(extraListBean.getTitle());

                collector.add(extraProductSpuLableItem);

            } catch (Exception ex) {
            }
        } else {
            // Returns the still-null collector, so a partial selection yields no labels at all.
            return collector;
        }

        return collector;
    }

    /**
     * Returns null for a null object; otherwise it returns a float-layer model with rankTag,
     * score, reviewNum and scoreDesc copied as strings only when present. parseSeriesItem calls it
     * for the "floatLayer" key.
     */
    private static ProductDetaiFloat parseDetailFloat(JSONObject floatJSONObject) {
        ProductDetaiFloat productDetaiFloat = null;
        if (floatJSONObject != null) {
            productDetaiFloat = new ProductDetaiFloat();
            if (floatJSONObject.has("rankTag")) {
                productDetaiFloat.setRankTag(floatJSONObject.optString("rankTag"));
            }
            if (floatJSONObject.has("score")) {
                productDetaiFloat.setScore(floatJSONObject.optString("score"));
            }
            if (floatJSONObject.has("reviewNum")) {
                productDetaiFloat.setReviewNum(floatJSONObject.optString("reviewNum"));
            }
            if (floatJSONObject.has("scoreDesc")) {
                productDetaiFloat.setScoreDesc(floatJSONObject.optString("scoreDesc"));
            }
        }
        return productDetaiFloat;
    }

    public static LiveInfo parseLiveInfo(JSONObject jsonObject) {
        // A null object gives null, which parseSeriesItem uses to decide whether a live header
        // item exists at all.
        if (jsonObject == null) return null;

        LiveInfo liveInfo = new LiveInfo();
        if (jsonObject.has("title")) {
            liveInfo.setTitle(jsonObject.optString("title"));
        }
        if (jsonObject.has("liveStartTime")) {
            liveInfo.setLiveStartTime(jsonObject.optString("liveStartTime"));
        }
        if (jsonObject.has("liveArticleID")) {
            liveInfo.setLiveArticleID(jsonObject.optString("liveArticleID"));
        }
        if (jsonObject.has("liveBackImg")) {
            liveInfo.setLiveBackImg(jsonObject.optString("liveBackImg"));
        }
        if (jsonObject.has("liveStatus")) {
            liveInfo.setLiveStatus(jsonObject.optString("liveStatus"));
        }
        if (jsonObject.has("timeStatus")) {
            // timeStatus is the only numeric field here; optInt yields 0 when the value cannot be
            // read as a number.
            liveInfo.setTimeStatus(jsonObject.optInt("timeStatus"));
        }
        if (jsonObject.has("timeTip")) {
            liveInfo.setTimeTip(jsonObject.optString("timeTip"));
        }

        // Only non-empty strings are kept, and the list is set only when at least one survives, so
        // an array of empty strings leaves paramArr unset rather than empty.
        if (jsonObject.has("paramArr")) {
            JSONArray paramArr = jsonObject.optJSONArray("paramArr");
            if (paramArr != null) {
                List<String> collector = new ArrayList<>();
                for (int i = 0; i < paramArr.length(); i++) {
                    String data = paramArr.optString(i);
                    if (!TextUtils.isEmpty(data)) {
                        collector.add(data);
                    }
                }

                if (collector.size() > 0) {
                    liveInfo.setParamArr(collector);
                }
            }
        }

        // Share data is attached only when "share" is an object; only miniCode, wapCode and title
        // are copied from it.
        if (jsonObject.has("share")) {
            JSONObject shareJSONObject = jsonObject.optJSONObject("share");
            if (shareJSONObject != null) {
                ProductShareInfo productShareInfo = new ProductShareInfo();
                if (shareJSONObject.has("miniCode")) {
                    productShareInfo.setMiniCode(shareJSONObject.optString("miniCode"));
                }
                if (shareJSONObject.has("wapCode")) {
                    productShareInfo.setWapCode(shareJSONObject.optString("wapCode"));
                }
                if (shareJSONObject.has("title")) {
                    productShareInfo.setTitle(shareJSONObject.optString("title"));
                }
                liveInfo.setmProductShareInfo(productShareInfo);
            }
        }

        return liveInfo;
    }

    /**
     * Maps the local-inquiry object's name and url; null input gives null. parseProductDetailPage
     * uses it for the top-level "smartAskPrice" key.
     */
    public static ProductLocalInquiry parseLocalInquiry(JSONObject localInquiryJSONObject) {
        ProductLocalInquiry productLocalInquiry = null;
        if (localInquiryJSONObject != null) {
            productLocalInquiry = new ProductLocalInquiry();
            if (localInquiryJSONObject.has("name")) {
                productLocalInquiry.setName(localInquiryJSONObject.optString("name"));
            }
            if (localInquiryJSONObject.has("url")) {
                productLocalInquiry.setUrl(localInquiryJSONObject.optString("url"));
            }
        }
        return productLocalInquiry;
    }

    /**
     * 解析样张和参数
     */
    public static Map parseSampleMap(String content) {
        // Returns null for empty content or for text that is not a JSON object (the parse error is
        // printed and swallowed). Otherwise the map always holds the four keys "ad",
        // "isSimpleImage", "param" and "sampleList", each possibly with a null value.
        Map collector = null;
        if (!TextUtils.isEmpty(content)) {
            JSONObject root = null;
            try {
                root = new JSONObject(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (root != null) {
                collector = new HashMap<>();
                List<ProductDetailsItem> productDetailsItemList = null;
                // With "sortParam" absent, "param" maps to null; with it present but empty or not
                // an array, parseDetailsItems gives an empty list.
                if (root.has("sortParam")) {
                    JSONArray spuListJSONArray = root.optJSONArray("sortParam");
                    productDetailsItemList = parseDetailsItems(spuListJSONArray);
                }

                List<String> imageList = null;
                ShopItem shopItem = null;
                if (root.has("samplePics")) {
                    JSONObject samplePics = root.optJSONObject("samplePics");
                    if (samplePics != null) {
                        // parseStringList returns null for fewer than three images, so one or two
                        // sample pictures are treated the same as none.
                        imageList = parseStringList(samplePics.optJSONArray("imageList"));
                        shopItem = CheckPriceJsonParser.parseShopItem(samplePics.optJSONObject("ad"));
                    }
                }


                // The real-picture flag is true only when the image list survived and isRealPic is
                // exactly "1". Example: isRealPic "1" with only 2 images gives false, because
                // imageList is null.
                boolean isSimpleImage = false;
                if (imageList != null && imageList.size() > 0) {
                    if (root.has("isRealPic")) {
                        String status = root.optString("isRealPic");
                        if (!TextUtils.isEmpty(status) && status.equals("1")) {
                            isSimpleImage = true;
                        }
                    }
                }

                // 获取广告数据和图片
                collector.put("ad", shopItem);
                // The flag is stored as a boxed Boolean, so callers must cast map values to
                // Boolean.
                collector.put("isSimpleImage", isSimpleImage);
                collector.put("param", productDetailsItemList);
                collector.put("sampleList", imageList);
            }
        }
        return collector;
    }

    /**
     * Returns null unless the array has more than two entries. For example, ["a","b"] gives null
     * and ["a","b","c"] gives all three. Entries are read with optString, so non-string values are
     * kept as their text and missing ones become empty strings.
     */
    private static List<String> parseStringList(JSONArray stringListJSONArray) {
        List<String> collector = null;
        if (stringListJSONArray != null && stringListJSONArray.length() > 2) {
            collector = new ArrayList<>();
            for (int i = 0; i < stringListJSONArray.length(); i++) {
                collector.add(stringListJSONArray.optString(i));
            }
        }
        return collector;
    }

    /**
     * Builds the side "good thing" module from the "sideGood" object, with one
     * GoodThingDetailModel per object entry of "list". Non-object entries are skipped, and a null
     * root gives null.
     */
    private static SummaryRelate parseGoodThingRelate(JSONObject root) {
        SummaryRelate summaryRelate = null;
        if (root != null) {
            summaryRelate = new SummaryRelate();
            if (root.has("moduleName")) {
                summaryRelate.setName(root.optString("moduleName"));
            }
            if (root.has("list")) {
                JSONArray jsonArray = root.optJSONArray("list");
                // The model list is set only when "list" is a non-empty array, so an empty module
                // keeps its name but leaves the model list unset.
                if (jsonArray != null && jsonArray.length() > 0) {
                    List<GoodThingDetailModel> goodThingDetailModels = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject goodThingJSON = jsonArray.optJSONObject(i);
                        if (goodThingJSON != null) {
                            GoodThingDetailModel goodThingDetailModel = new GoodThingDetailModel();
                            if (goodThingJSON.has("docid")) {
                                String id = goodThingJSON.optString("docid");
                                goodThingDetailModel.setId(id);
                            }
                            if (goodThingJSON.has("title")) {
                                String titlte = goodThingJSON.optString("title");
                                goodThingDetailModel.setTitle(titlte);
                            }
                            // The short title is stored as the model's content, not as a second
                            // title.
                            if (goodThingJSON.has("shortTitle")) {
                                String content = goodThingJSON.optString("shortTitle");
                                goodThingDetailModel.setContent(content);
                            }
                            if (goodThingJSON.has("docUrl")) {
                                String shareURL = goodThingJSON.optString("docUrl");
                                goodThingDetailModel.setDocUrl(shareURL);
                            }
                            if (goodThingJSON.has("tagStr")) {
                                String tag = goodThingJSON.optString("tagStr");
                                goodThingDetailModel.setTag(tag);
                            }
                            if (goodThingJSON.has("docPic")) {
                                String docPic = goodThingJSON.optString("docPic");
                                // The picture is appended to the list the model already returns
                                // instead of being set, so this relies on getImgList returning a
                                // list that accepts additions.
                                List<String> imgUrls = goodThingDetailModel.getImgList();
                                imgUrls.add(docPic);
                            }
                            if (goodThingJSON.has("author")) {
                                String author = goodThingJSON.optString("author");
                                goodThingDetailModel.setAuthor(author);
                            }
                            if (goodThingJSON.has("authPic")) {
                                String authPic = goodThingJSON.optString("authPic");
                                goodThingDetailModel.setAuthPic(authPic);
                            }
                            if (goodThingJSON.has("proName")) {
                                String proName = goodThingJSON.optString("proName");
                                goodThingDetailModel.setProName(proName);
                            }
                            goodThingDetailModels.add(goodThingDetailModel);
                        }
                    }
                    summaryRelate.setGoodThingDetailModels(goodThingDetailModels);
                }
            }
        }
        return summaryRelate;
    }


    /**
     * Parses color options and flags as checked every color whose colorId equals defColorId. An
     * empty defColorId flags none, which makes buildSpuLabels fall back to a count label. A null
     * or empty array gives null, and non-object entries are skipped.
     */
    private static List<ProductSpuInfo.ColorListBean> parseColorList(JSONArray colorListAttachJson, String defColorId) {
        List<ProductSpuInfo.ColorListBean> collector = null;
        if (colorListAttachJson != null && colorListAttachJson.length() > 0) {
            collector = new ArrayList<>();
            for (int i = 0; i < colorListAttachJson.length(); i++) {
                JSONObject colorListJSONObject = colorListAttachJson.optJSONObject(i);
                if (colorListJSONObject != null) {
                    ProductSpuInfo.ColorListBean colorListBean = new ProductSpuInfo.ColorListBean();
                    if (colorListJSONObject.has("colorId")) {
                        colorListBean.setColorId(colorListJSONObject.optString("colorId"));
                    }
                    if (colorListJSONObject.has("name")) {
                        // The "name" key feeds the title, "pic" the big picture and "smallPic" the
                        // image shown in labels.
                        colorListBean.setTitle(colorListJSONObject.optString("name"));
                    }
                    if (colorListJSONObject.has("pic")) {
                        colorListBean.setBigPic(colorListJSONObject.optString("pic"));
                    }
                    if (colorListJSONObject.has("smallPic")) {
                        colorListBean.setImage(colorListJSONObject.optString("smallPic"));
                    }
                    // This comparison requires colorId to be copied first; a color without colorId
                    // can never match.
                    if (!TextUtils.isEmpty(defColorId) && defColorId.equals(colorListBean.getColorId())) {
                        colorListBean.setCheck(true);
                    }
                    collector.add(colorListBean);
                }
            }
        }
        return collector;
    }

    /**
     * Parses the per-combination entries that link a proId, extraId and colorId to a price and
     * purchase links. A null or empty array gives null.
     */
    private static List<ProductSpuInfo.DataListBean> parseDataList(JSONArray productListtAttachJson) {
        List<ProductSpuInfo.DataListBean> collector = null;
        if (productListtAttachJson != null && productListtAttachJson.length() > 0) {
            collector = new ArrayList<>();
            for (int i = 0; i < productListtAttachJson.length(); i++) {
                // The bean is created before the null check, but a non-object entry is skipped, so
                // it is never added.
                ProductSpuInfo.DataListBean dataListBean = new ProductSpuInfo.DataListBean();
                JSONObject root = productListtAttachJson.optJSONObject(i);
                if (root != null) {
                    if (root.has("proId")) {
                        dataListBean.setProId(root.optString("proId"));
                    }
                    if (root.has("extraId")) {
                        dataListBean.setExtraId(root.optString("extraId"));
                    }
                    if (root.has("colorId")) {
                        dataListBean.setColorId(root.optString("colorId"));
                    }
                    if (root.has("price")) {
                        dataListBean.setPrice(root.optString("price"));
                    }
                    if (root.has("b2cInfo")) {
                        // b2cInfo is read back as text and re-parsed by parseB2cItems, so an
                        // invalid or absent array leaves the links unset. An empty array also
                        // leaves them unset because of the size check.
                        List<SummaryB2CItem> b2cInfo = parseB2cItems(root.optString("b2cInfo"));
                        if (b2cInfo != null && b2cInfo.size() > 0) {
                            dataListBean.setB2cInfo(b2cInfo);
                        }
                    }
                    collector.add(dataListBean);
                }
            }
        }
        return collector;
    }

    /**
     * Parses version options in the same way as parseColorList, flagging entries whose extraId
     * equals defExtraId and mapping "name" to the title. A null or empty array gives null.
     */
    private static List<ProductSpuInfo.ExtraListBean> parseExtraList(JSONArray extraListAttachJson, String defExtraId) {
        List<ProductSpuInfo.ExtraListBean> collector = null;
        if (extraListAttachJson != null && extraListAttachJson.length() > 0) {
            collector = new ArrayList<>();
            for (int i = 0; i < extraListAttachJson.length(); i++) {
                JSONObject extraListJSONObject = extraListAttachJson.optJSONObject(i);
                if (extraListJSONObject != null) {
                    ProductSpuInfo.ExtraListBean extraListBean = new ProductSpuInfo.ExtraListBean();
                    if (extraListJSONObject.has("extraId")) {
                        extraListBean.setExtraId(extraListJSONObject.optString("extraId"));
                    }
                    if (extraListJSONObject.has("proId")) {
                        extraListBean.setProId(extraListJSONObject.optString("proId"));
                    }
                    if (extraListJSONObject.has("name")) {
                        extraListBean.setTitle(extraListJSONObject.optString("name"));
                    }
                    if (!TextUtils.isEmpty(defExtraId) && defExtraId.equals(extraListBean.getExtraId())) {
                        extraListBean.setCheck(true);
                    }
                    collector.add(extraListBean);
                }
            }
        }
        return collector;
    }

    /**
     * Parses the "recommended" module from JSON text. The strict getString, getJSONArray and
     * getJSONObject calls throw on wrong types, so one malformed list entry turns the whole module
     * into null. Empty text also gives null.
     */
    public static SummaryRelate parseRelateLike(String jsonObjectStr) {
        try {
            if (!TextUtils.isEmpty(jsonObjectStr)) {
                SummaryRelate summaryRelate = new SummaryRelate();
                JSONObject jsonObject = new JSONObject(jsonObjectStr);
                if (jsonObject.has("moduleName")) {
                    String name = jsonObject.getString("moduleName");
                    summaryRelate.setName(name);
                }
                List<SummaryRelateItem> summaryRelateItems = new ArrayList<>();
                // When "list" exists the item list is set even if it is empty;
                // parseProductDetailPage then treats an empty list as no recommendation content.
                if (jsonObject.has("list")) {
                    JSONArray rationList = jsonObject.getJSONArray("list");
                    for (int i = 0; i < rationList.length(); i++) {
                        JSONObject ration = rationList.getJSONObject(i);
                        SummaryRelateItem item = new SummaryRelateItem();
                        if (ration.has("id")) {
                            item.setId(ration.getString("id"));
                        }
                        if (ration.has("name")) {
                            item.setName(ration.getString("name"));
                        }
                        if (ration.has("pic")) {
                            item.setPic(ration.getString("pic"));
                        }
                        if (ration.has("price")) {
                            item.setPrice(ration.getString("price"));
                        }
                        if (ration.has("subcateId")) {
                            item.setSubcateId(ration.getString("subcateId"));
                        }
                        if (ration.has("sameResult")) {
                            item.setSameResult(ration.getString("sameResult"));
                        }
                        // Shop data is built with optString, so a missing cnName, price, icon or
                        // url becomes an empty string instead of being left unset, and the icon is
                        // stored as the shop image.
                        if (ration.has("jdInfo")) {
                            JSONObject shopJsonobject = ration.optJSONObject("jdInfo");
                            if (shopJsonobject != null) {
                                ShopItem shopItem = new ShopItem();
                                String name = shopJsonobject.optString("cnName");
                                shopItem.setName(name);
                                String price = shopJsonobject.optString("price");
                                shopItem.setPrice(price);
                                String icon = shopJsonobject.optString("icon");
                                shopItem.setShopImage(icon);
                                String url = shopJsonobject.optString("url");
                                shopItem.setUrl(url);
                                item.setShopItem(shopItem);
                            }
                        }
                        summaryRelateItems.add(item);
                    }
                    summaryRelate.setmList(summaryRelateItems);
                }
                return summaryRelate;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the same-category module from an object rather than text. It uses the same strict
     * reads as parseRelateLike, so any malformed entry yields null for the whole module.
     */
    public static SummaryRelate parseCompetingGoods(JSONObject root) {
        try {
            if (root != null) {
                SummaryRelate summaryRelate = new SummaryRelate();
                if (root.has("moduleName")) {
                    String name = root.getString("moduleName");
                    summaryRelate.setName(name);
                }

                List<SummaryRelateItem> summaryRelateItems = new ArrayList<>();
                if (root.has("list")) {
                    JSONArray rationList = root.getJSONArray("list");
                    for (int i = 0; i < rationList.length(); i++) {
                        JSONObject ration = rationList.getJSONObject(i);
                        SummaryRelateItem item = new SummaryRelateItem();
                        if (ration.has("id")) {
                            item.setId(ration.getString("id"));
                        }
                        if (ration.has("name")) {
                            item.setName(ration.getString("name"));
                        }
                        if (ration.has("pic")) {
                            item.setPic(ration.getString("pic"));
                        }
                        if (ration.has("price")) {
                            item.setPrice(ration.getString("price"));
                        }
                        if (ration.has("subcateId")) {
                            item.setSubcateId(ration.getString("subcateId"));
                        }

                        // The good-points value is read with optString, so whatever JSON value
                        // sits under this key, an array included, is kept as its text form and
                        // stored as the item's attention text.
                        if (ration.has("reviewPointArrGood")) {
                            item.setAttention(ration.optString("reviewPointArrGood"));
                        }
                        summaryRelateItems.add(item);
                    }
                    summaryRelate.setmList(summaryRelateItems);
                }

                return summaryRelate;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the accessories module from JSON text. It adds the "moreLink" URL and a per-item star
     * string compared with the other relate parsers, and returns null for empty text or any JSON
     * error.
     */
    public static SummaryRelate parseFitting(String jsonObjectStr) {
        try {
            if (!TextUtils.isEmpty(jsonObjectStr)) {
                SummaryRelate summaryRelate = new SummaryRelate();
                JSONObject jsonObject = new JSONObject(jsonObjectStr);
                if (jsonObject.has("moduleName")) {
                    String name = jsonObject.getString("moduleName");
                    summaryRelate.setName(name);
                }

                if (jsonObject.has("moreLink")) {
                    String moreUrl = jsonObject.getString("moreLink");
                    summaryRelate.setMoreUrl(moreUrl);
                }

                List<SummaryRelateItem> summaryRelateItems = new ArrayList<>();
                if (jsonObject.has("list")) {
                    JSONArray rationList = jsonObject.getJSONArray("list");
                    for (int i = 0; i < rationList.length(); i++) {
                        JSONObject ration = rationList.getJSONObject(i);
                        SummaryRelateItem item = new SummaryRelateItem();
                        if (ration.has("id")) {
                            item.setId(ration.getString("id"));
                        }
                        if (ration.has("name")) {
                            item.setName(ration.getString("name"));
                        }
                        if (ration.has("pic")) {
                            item.setPic(ration.getString("pic"));
                        }
                        if (ration.has("price")) {
                            item.setPrice(ration.getString("price"));
                        }
                        if (ration.has("star")) {
                            item.setStar(ration.getString("star"));
                        }
                        if (ration.has("subcateId")) {
                            item.setSubcateId(ration.getString("subcateId"));
                        }
                        summaryRelateItems.add(item);
                    }
                    summaryRelate.setmList(summaryRelateItems);
                }

                return summaryRelate;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对比里面机型列表
     */
    public static List<ProductItem> parseProductItems(String jsonObjectStr) {
        // Returns null for empty text, for text that is not a JSON array, or if any element is not
        // an object or has a key with an unreadable value. Otherwise it returns one ProductItem
        // per element, in array order.
        List<ProductItem> productItemList;
        if (!TextUtils.isEmpty(jsonObjectStr)) {
            try {
                productItemList = new ArrayList<>();
                JSONArray productlkistArray = new JSONArray(jsonObjectStr);
                for (int i = 0; i < productlkistArray.length(); i++) {
                    JSONObject productContent = productlkistArray.getJSONObject(i);
                    ProductItem item = new ProductItem();
                    if (productContent.has("id")) {
                        item.setId(productContent.getString("id"));
                    }
                    if (productContent.has("name")) {
                        item.setName(productContent.getString("name"));
                    }
                    if (productContent.has("ipCount")) {
                        // The "ipCount" value is stored as the focus count.
                        item.setFocusNum(productContent.getString("ipCount"));
                    }
                    if (productContent.has("grade")) {
                        String grade = productContent.getString("grade");
                        // A grade that is not a number is ignored and the star stays unset. "4.5"
                        // becomes 4.5f, but an empty string throws and is swallowed.
                        try {
                            item.setStar(Float.parseFloat(grade));
                        } catch (Exception e) {
                        }
                    }
                    if (productContent.has("reviewNum")) {
                        item.setReviewNum(productContent.getString("reviewNum"));
                    }
                    if (productContent.has("price")) {
                        item.setPrice(productContent.getString("price"));
                    }
                    if (productContent.has("pic")) {
                        item.setPic(productContent.getString("pic"));
                    }
                    if (productContent.has("istop")) {
                        // optInt turns a missing or non-numeric "istop" into 0.
                        item.setIsStop(productContent.optInt("istop"));
                    }
                    if (productContent.has("labelArray")) {
                        JSONArray labelArray = productContent.optJSONArray("labelArray");
                        // Only non-empty labels are kept, and the list is set only when at least
                        // one remains.
                        if (labelArray != null && labelArray.length() > 0) {
                            ArrayList<String> labels = new ArrayList<>();
                            for (int j = 0; j < labelArray.length(); j++) {
                                String label = labelArray.optString(j);
                                if (!TextUtils.isEmpty(label)) {
                                    labels.add(label);
                                }
                            }

                            if (labels.size() > 0) {
                                item.setLabelArray(labels);
                            }
                        }
                    }

                    if (productContent.has("smartAskPrice")) {
                        JSONObject smartAskPrice = productContent.optJSONObject("smartAskPrice");
                        // Builds the inquiry entry inline with the same name and url mapping as
                        // parseLocalInquiry.
                        if (smartAskPrice != null) {
                            ProductLocalInquiry productLocalInquiry = new ProductLocalInquiry();
                            if (smartAskPrice.has("name")) {
                                productLocalInquiry.setName(smartAskPrice.optString("name"));
                            }
                            if (smartAskPrice.has("url")) {
                                productLocalInquiry.setUrl(smartAskPrice.optString("url"));
                            }
                            item.setProductLocalInquiry(productLocalInquiry);
                        }
                    }

                    productItemList.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
        return productItemList;
    }


    /**
     * 提问
     */
    public static SummaryRelate parseRelateProblem(String jsonObjectStr) {

        // Parses the Q&A module from JSON text. Empty text, invalid JSON, or any askList element
        // that is not an object gives null for the whole module.
        try {
            if (!TextUtils.isEmpty(jsonObjectStr)) {
                SummaryRelate summaryRelate = new SummaryRelate();
                JSONObject jsonObject = new JSONObject(jsonObjectStr);
                if (jsonObject.has("moduleName")) {
                    String name = jsonObject.getString("moduleName");
                    summaryRelate.setName(name);
                }

                List<ProductAskItem> productAskItems = new ArrayList<>();
                if (jsonObject.has("askList")) {
                    // A non-array askList leaves the ask list unset. An empty array sets an empty
                    // list.
                    JSONArray askListArray = jsonObject.optJSONArray("askList");
                    if (askListArray != null) {
                        for (int i = 0; i < askListArray.length(); i++) {
                            JSONObject ration = askListArray.getJSONObject(i);
                            ProductAskItem productAskItem = new ProductAskItem();
                            if (ration.has("askid")) {
                                productAskItem.setAskId(ration.optString("askid"));
                            }
                            if (ration.has("title")) {
                                productAskItem.setTitle(ration.optString("title"));
                            }
                            if (ration.has("replyImg")) {
                                productAskItem.setReplyImg(ration.optString("replyImg"));
                            }
                            if (ration.has("replyCount")) {
                                productAskItem.setReplyCount(ration.optString("replyCount"));
                            }
                            if (ration.has("replyContent")) {
                                productAskItem.setReplyContent(ration.optString("replyContent"));
                            }
                            productAskItems.add(productAskItem);
                        }
                        summaryRelate.setmAskList(productAskItems);
                    }
                }

                return summaryRelate;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析详情页的全部数据
     */
    public static Map<String, Object> parseProductDetailPage(boolean comparStatus, String productDetailPage) throws JSONException {
        // Empty text gives null. Text that is not a JSON object, or a getString call on a key
        // whose value is JSON null, throws JSONException to the caller. Every section key is
        // always put into the result map, so absent sections read back as null rather than as
        // missing keys.
        if (TextUtils.isEmpty(productDetailPage)) {
            return null;
        }
        JSONObject item = new JSONObject(productDetailPage);

        Map<String, Object> collector = new HashMap<>();
        List<String> navigations = new ArrayList<>();
        SeriesItem seriesItem = null;
        // seriesInfo takes precedence over proInfo. The product tab is added whenever either key
        // exists, even when its value is not an object and seriesItem stays null.
        if (item.has("seriesInfo") || item.has("proInfo")) {
            if (item.has("seriesInfo")) {
                seriesItem = parseSeriesItem(item.optJSONObject("seriesInfo"));
            } else {
                seriesItem = parseSeriesItem(item.optJSONObject("proInfo"));
            }

            // 产品系列头
            navigations.add(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_product));
        }

        // 口碑，意见，总分汇总
        ProductReview productReview = null;
        if (item.has("review")) {
            productReview = parseProductReview(item.optJSONObject("review"));
        }

        // b2c购买URL列表
        SummaryB2CList b2cList = null;
        if (item.has("b2cInfo")) {
            b2cList = parseB2cList(item.optJSONArray("b2cInfo"));
        }

        // 多机型
        ProductSpuInfo productSpuInfo = null;
        if (item.has("spuInfo")) {
            productSpuInfo = parseSpuInfo(item.optJSONObject("spuInfo"));
        }

        //构造颜色和版本标签
        List<ProductSpuLableItem> productSpuLableItemList = buildSpuLabels(productSpuInfo, !comparStatus);

        List<ProductDetailsItem> paramList = null;
        if (item.has("param")) {
            JSONObject paramContent = item.optJSONObject("param");
            if (paramContent != null) {
                if (paramContent.has("name")) {
                    // seriesProductName is only ever put here, so the key exists in the map only
                    // when param carries a name.
                    collector.put("seriesProductName", paramContent.optString("name"));
                }
                if (paramContent.has("sortParam")) {
                    JSONArray spuListJSONArray = paramContent.optJSONArray("sortParam");
                    paramList = parseDetailsItems(spuListJSONArray);
                }
            }
        }

        // 参数列表
        if (item.has("sortParam")) {
            // A top-level sortParam replaces any list parsed from param.sortParam, because it is
            // read afterwards.
            JSONArray spuListJSONArray = item.optJSONArray("sortParam");
            paramList = parseDetailsItems(spuListJSONArray);
        }

        // 对比列表
        List<ProductItem> proList = null;
        if (item.has("proList")) {
            // getString returns the array's JSON text, which parseProductItems parses again. A
            // proList that fails to parse gives null instead of throwing.
            proList = parseProductItems(item.getString("proList"));
        }

        // 视频列表
        SummaryRelate video = null;
        if (item.has("relateVideo")) {
            video = parseRelateVideo(item.optJSONObject("relateVideo"));
        }

        // 相关文章
        SummaryRelate random = null;
        if (item.has("relateArticle")) {
            random = parseRelateArticle(item.optJSONObject("relateArticle"));
        }


        // 相关推荐
        SummaryRelate relateLike = null;
        if (item.has("relateLike")) {
            // relateLike, relateProblem and getFitting are passed on as text and re-parsed by
            // their parsers, which return null on their own errors.
            relateLike = parseRelateLike(item.getString("relateLike"));
        }


        // 相关问答
        SummaryRelate problem = null;
        if (item.has("relateProblem")) {
            problem = parseRelateProblem(item.getString("relateProblem"));
        }


        // 搭配配件
        SummaryRelate fitting = null;
        if (item.has("getFitting")) {
            fitting = parseFitting(item.getString("getFitting"));
        }


        // 同类产品推荐
        SummaryRelate competingGoods = null;
        if (item.has("competingGoods")) {
            competingGoods = parseCompetingGoods(item.optJSONObject("competingGoods"));
        }

        //本地报价提问
        ProductLocalInquiry productLocalInquiry = null;
        if (item.has("smartAskPrice")) {
            productLocalInquiry = parseLocalInquiry(item.optJSONObject("smartAskPrice"));
        }

        // allPk can only be attached after seriesItem has been parsed, and it is dropped when
        // there is no series header.
        if (item.has("allPk")) {
            String allPk = item.optString("allPk");
            if (seriesItem != null) {
                seriesItem.setAllPk(allPk);
            }
        }

        ///左侧擦亮眼睛实体
        SummaryRelate goodThing = null;
        if (item.has("sideGood")) {
            goodThing = parseGoodThingRelate(item.optJSONObject("sideGood"));
        }

        // Consumers look these values up by these exact key strings, so renaming one here breaks
        // every reader of the map.
        collector.put("goodThingDetailModels", goodThing);
        collector.put("seriesInfo", seriesItem);
        collector.put("productReview", productReview);
        collector.put("b2cInfo", b2cList);
        collector.put("productSpuInfo", productSpuInfo);
        collector.put("productSpuLableItemList", productSpuLableItemList);
        collector.put("video", video);
        collector.put("random", random);
        collector.put("relateLike", relateLike);
        collector.put("problem", problem);
        collector.put("fitting", fitting);
        collector.put("competingGoods", competingGoods);
        collector.put("proList", proList);
        collector.put("sortParam", paramList);
        collector.put("productLocalInquiry", productLocalInquiry);

        // The price tab appears only when the B2C list or the shop list has at least one entry. A
        // b2cInfo without type "1" or "2" entries therefore adds no price tab.
        if (b2cList != null) {
            if ((b2cList.getB2cDetail() != null && b2cList.getB2cDetail().size() > 0)
                    || (b2cList.getShopDetail() != null && b2cList.getShopDetail().size() > 0)) {
                // 价格
                navigations.add(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_price));
            }
        }

        // 口碑
        navigations.add(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_koubei));
        // Tab order is product, price, reputation, video, news, Q&A, recommend. Reputation and Q&A
        // are always present. Example: a page with only seriesInfo gives [product, reputation,
        // Q&A].
        if (video != null) {
            if (video.getEvaluateVideos() != null && video.getEvaluateVideos().size() > 0) {
                // 视频
                navigations.add(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_video));
            }
        }
        // The news tab depends on the article list from parseRelateArticle; a module with a name
        // but no articles adds nothing.
        if (random != null) {
            if (random.getmList() != null && random.getmList().size() > 0) {
                navigations.add(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_news));
            }
        }

        // 问答
        navigations.add(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_ask));

        // Each flag is true only for a module with a non-empty item list; the recommend tab is
        // added when any one of the three is true.
        boolean isExistFitting = fitting == null || fitting.getmList() == null || fitting.getmList().size() == 0 ? false : true;
        boolean isExistCompetingGoods = competingGoods == null || competingGoods.getmList() == null || competingGoods.getmList().size() == 0 ? false : true;
        boolean isExistRelateLike = relateLike == null || relateLike.getmList() == null || relateLike.getmList().size() == 0 ? false : true;
        if (isExistFitting || isExistCompetingGoods || isExistRelateLike) {
            // 推荐
            navigations.add(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_recomment));
        }
        // The navigation list goes in last, after every conditional tab has been decided.
        collector.put("navigation", navigations);
        return collector;
    }

    /**
     * Parses related articles, one item per articleList element. Any exception while reading, such
     * as an articleList that is not an array or an element that is not an object, is caught and
     * turns the whole module into null. A null object also gives null.
     */
    public static SummaryRelate parseRelateArticle(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        SummaryRelate summaryRelate = null;
        try {
            summaryRelate = new SummaryRelate();
            if (jsonObject.has("moduleName")) {
                summaryRelate.setName(jsonObject.optString("moduleName"));
            }

            List<SummaryRelateItem> summaryRelateItems = new ArrayList<>();
            if (jsonObject.has("articleList")) {
                JSONArray itemsArr = jsonObject.optJSONArray("articleList");
                for (int i = 0; i < itemsArr.length(); i++) {
                    JSONObject itemsObj = itemsArr.optJSONObject(i);
                    SummaryRelateItem summaryRelateItem = new SummaryRelateItem();
                    // docId becomes the item's id and title its name. The "date" value is stored
                    // through setData.
                    if (itemsObj.has("docId")) {
                        summaryRelateItem.setId(itemsObj.optString("docId"));
                    }
                    if (itemsObj.has("title")) {
                        summaryRelateItem.setName(itemsObj.optString("title"));
                    }
                    if (itemsObj.has("pic")) {
                        summaryRelateItem.setPic(itemsObj.optString("pic"));
                    }
                    if (itemsObj.has("date")) {
                        summaryRelateItem.setData(itemsObj.optString("date"));
                    }
                    if (itemsObj.has("reviewNum")) {
                        summaryRelateItem.setReviewNum(itemsObj.optString("reviewNum"));
                    }
                    if (itemsObj.has("url")) {
                        summaryRelateItem.setUrl(itemsObj.optString("url"));
                    }
                    if (itemsObj.has("tagName")) {
                        summaryRelateItem.setTagName(itemsObj.optString("tagName"));
                    }
                    summaryRelateItems.add(summaryRelateItem);
                }
                // The list is set whenever articleList was present, so an empty array gives an
                // empty list and no news tab.
                summaryRelate.setmList(summaryRelateItems);
            }
        } catch (Exception ex) {
            return null;
        }

        return summaryRelate;
    }

    /**
     * Builds the review summary: good and bad tag strings, grade text, characteristic name/value
     * pairs and one featured user review. A null object gives null. Keys are copied only when
     * present.
     */
    public static ProductReview parseProductReview(JSONObject productReviewJson) {
        if (productReviewJson == null) return null;

        ProductReview productReview = new ProductReview();
        if (productReviewJson.has("tags")) {
            JSONObject reviews = productReviewJson.optJSONObject("tags");
            if (reviews != null) {
                if (reviews.has("good")) {
                    // Tags become display strings such as "A(12)" through parseTagList.
                    productReview.setGoodTag(parseTagList(reviews.optJSONArray("good")));
                }
                if (reviews.has("bad")) {
                    productReview.setBad(parseTagList(reviews.optJSONArray("bad")));
                }
            }
        }

        if (productReviewJson.has("grade")) {
            productReview.setGrade(productReviewJson.optString("grade"));
        }

        if (productReviewJson.has("gradeDesc")) {
            productReview.setGradeDesc(productReviewJson.optString("gradeDesc"));
        }

        if (productReviewJson.has("rank")) {
            productReview.setRank(productReviewJson.optString("rank"));
        }

        if (productReviewJson.has("isHaveCharacter")) {
            productReview.setIsHaveCharacter(productReviewJson.optString("isHaveCharacter"));
        }

        if (productReviewJson.has("allNum")) {
            productReview.setAllNum(productReviewJson.optString("allNum"));
        }

        // The characteristic list is set only when the key holds an array. An array of non-objects
        // gives an empty list.
        if (productReviewJson.optJSONArray("characteristic") != null) {
            JSONArray character = productReviewJson.optJSONArray("characteristic");
            List<ColumnMode> list = new ArrayList<>();

            for (int i = 0; i < character.length(); i++) {
                JSONObject jsonObject = character.optJSONObject(i);
                if (jsonObject != null) {
                    ColumnMode columnMode = new ColumnMode();
                    if (jsonObject.has("name")) {
                        columnMode.setName(jsonObject.optString("name"));
                    }
                    if (jsonObject.has("value")) {
                        columnMode.setValue(jsonObject.optString("value"));
                    }
                    list.add(columnMode);
                }
            }
            productReview.setCharacteristic(list);
        }

        if (productReviewJson.has("userReview")) {
            JSONObject userReviewJson = productReviewJson.optJSONObject("userReview");
            if (userReviewJson != null) {
                UserReview userReview = new UserReview();
                if (userReviewJson.has("revId")) {
                    userReview.setRevId(userReviewJson.optString("revId"));
                }
                if (userReviewJson.has("userId")) {
                    userReview.setUserId(userReviewJson.optString("userId"));
                }
                if (userReviewJson.has("nickName")) {
                    userReview.setNickName(userReviewJson.optString("nickName"));
                }
                if (userReviewJson.has("editorLevel")) {
                    userReview.setEditorLevel(userReviewJson.optString("editorLevel"));
                }
                if (userReviewJson.has("userFace")) {
                    userReview.setUserFace(userReviewJson.optString("userFace"));
                }
                if (userReviewJson.has("title")) {
                    userReview.setTitle(userReviewJson.optString("title"));
                }
                if (userReviewJson.has("goodPoint")) {
                    userReview.setGoodPoint(userReviewJson.optString("goodPoint"));
                }
                if (userReviewJson.has("badPoint")) {
                    userReview.setBadPoint(userReviewJson.optString("badPoint"));
                }
                if (userReviewJson.has("summary")) {
                    userReview.setSummary(userReviewJson.optString("summary"));
                }
                if (userReviewJson.has("star")) {
                    // The user's "star" value is stored as the grade, "replyNum" as the reply
                    // count, "goodNum" as the like count and "dateTime" through setDataTime.
                    userReview.setGrade(userReviewJson.optString("star"));
                }
                if (userReviewJson.has("replyNum")) {
                    userReview.setReply(userReviewJson.optString("replyNum"));
                }
                if (userReviewJson.has("goodNum")) {
                    userReview.setLike(userReviewJson.optString("goodNum"));
                }
                if (userReviewJson.has("dateTime")) {
                    userReview.setDataTime(userReviewJson.optString("dateTime"));
                }
                if (userReviewJson.has("isHaoshuo")) {
                    userReview.setHaoshuo(userReviewJson.optString("isHaoshuo"));
                }
                if (userReviewJson.has("buyProTime")) {
                    userReview.setBuyProTime(userReviewJson.optString("buyProTime"));
                }
                if (userReviewJson.has("buyProPrice")) {
                    userReview.setBuyProPrice(userReviewJson.optString("buyProPrice"));
                }
                if (userReviewJson.has("buyProPlace")) {
                    userReview.setBuyProPlace(userReviewJson.optString("buyProPlace"));
                }
                // Every picture entry is kept, including empty strings from non-string or missing
                // values, unlike the filtered lists elsewhere.
                if (userReviewJson.optJSONArray("picture") != null) {
                    JSONArray picture = userReviewJson.optJSONArray("picture");
                    List<String> pictureList = new ArrayList<>();
                    for (int i = 0; i < picture.length(); i++) {
                        pictureList.add(picture.optString(i));
                    }
                    userReview.setPicture(pictureList);
                }
                productReview.setUserReview(userReview);
            }
        }
        return productReview;
    }

    /**
     * Formats each tag object as its name followed by the count in parentheses, for example name
     * "A" and num "12" give "A(12)" and a tag with only num gives "(12)". Objects with neither
     * key, and non-object entries, are dropped. A null array gives null, and an empty array gives
     * an empty list.
     */
    private static List<String> parseTagList(JSONArray tagModelList) {
        List<String> collector = null;
        if (tagModelList != null) {
            collector = new ArrayList<>();
            for (int i = 0; i < tagModelList.length(); i++) {
                JSONObject tagModelJSONObject = tagModelList.optJSONObject(i);
                StringBuilder style = new StringBuilder();
                if (tagModelJSONObject != null) {
                    if (tagModelJSONObject.has("name")) {
                        style.append(tagModelJSONObject.optString("name"));
                    }

                    if (tagModelJSONObject.has("num")) {
                        style.append("(" + tagModelJSONObject.optString("num") + ")");
                    }

                    if (style.length() > 0) {
                        collector.add(style.toString());
                    }
                }
            }

        }
        return collector;
    }

    /**
     * Builds the series header from seriesInfo or proInfo. Besides the plain fields, it assembles
     * the header carousel: an optional video item of type 1, an optional live item of type 2, and
     * always a final summary item. Null input gives null.
     */
    public static SeriesItem parseSeriesItem(JSONObject proInfo) {
        if (proInfo == null) return null;
        SeriesItem seriesItem = new SeriesItem();

        List<SummaryHeaderItem> summaryHeaderItem = new ArrayList<>();
        if (proInfo.has("mainId")) {
            seriesItem.setMainId(proInfo.optString("mainId"));
        }
        if (proInfo.has("id")) {
            seriesItem.setId(proInfo.optString("id"));
        }

        if (proInfo.has("name")) {
            seriesItem.setName(proInfo.optString("name"));
        }

        if (proInfo.has("manuId")) {
            seriesItem.setManuId(proInfo.optString("manuId"));
        }

        if (proInfo.has("subcateId")) {
            seriesItem.setSubcateId(proInfo.optString("subcateId"));
        }

        if (proInfo.has("priceRange")) {
            seriesItem.setPriceRange(proInfo.optString("priceRange"));
        }

        if (proInfo.has("priceNote")) {
            seriesItem.setPriceNote(proInfo.optString("priceNote"));
        }

        if (proInfo.has("price")) {
            seriesItem.setPrice(proInfo.optString("price"));
        }

        if (proInfo.has("picNum")) {
            seriesItem.setPicNum(proInfo.optString("picNum"));
        }

        if (proInfo.has("smallPic")) {
            // The small picture is stored as the contrast picture.
            seriesItem.setContrastPic(proInfo.optString("smallPic"));
        }

        if (proInfo.has("pic")) {
            seriesItem.setPic(proInfo.optString("pic"));
        }

        if (proInfo.has("seriesProNum")) {
            seriesItem.setSeriesProNum(proInfo.optString("seriesProNum"));
        }

        if (proInfo.has("smartAskPrice")) {
            JSONObject productLocalInquiryJsonObject = proInfo.optJSONObject("smartAskPrice");
            if (productLocalInquiryJsonObject != null) {
                ProductLocalInquiry productLocalInquiry = new ProductLocalInquiry();
                if (productLocalInquiryJsonObject.has("name")) {
                    productLocalInquiry.setName(productLocalInquiryJsonObject.optString("name"));
                }
                if (productLocalInquiryJsonObject.has("url")) {
                    productLocalInquiry.setUrl(productLocalInquiryJsonObject.optString("url"));
                }
                seriesItem.setProductLocalInquiry(productLocalInquiry);
            }
        }

        if (proInfo.has("featureDesc")) {
            seriesItem.setFeatureDesc(proInfo.optString("featureDesc"));
        }

        // floatLayer is set even when its value is not an object, in which case parseDetailFloat
        // gives null.
        if (proInfo.has("floatLayer")) {
            JSONObject jsonObjectFloat = proInfo.optJSONObject("floatLayer");
            ProductDetaiFloat productDetaiFloat = parseDetailFloat(jsonObjectFloat);
            seriesItem.setProductDetaiFloat(productDetaiFloat);
        }

        if (proInfo.has("samplePics")) {
            JSONObject samplePicsJsonObject = proInfo.optJSONObject("samplePics");
            if (samplePicsJsonObject != null) {
                // Fewer than three sample images make parseStringList return null, so the stored
                // sample list is null in that case.
                List<String> imageList = parseStringList(samplePicsJsonObject.optJSONArray("imageList"));
                seriesItem.setSampleImgae(imageList);
                ShopItem shopItem = CheckPriceJsonParser.parseShopItem(samplePicsJsonObject.optJSONObject("ad"));
                seriesItem.setShopItem(shopItem);
            }
        }

        // Unlike parseSampleMap, the real-picture flag here depends only on isRealPic being "1",
        // not on how many images were parsed.
        if (proInfo.has("isRealPic")) {
            String status = proInfo.optString("isRealPic");
            if (!TextUtils.isEmpty(status) && status.equals("1")) {
                seriesItem.setSampleImage(true);
            }
        }

        if (proInfo.has("reviewComm")) {
            seriesItem.setReviewComm(proInfo.optString("reviewComm"));
        }

        if (proInfo.has("reviewNum")) {
            seriesItem.setReviewNum(proInfo.optString("reviewNum"));
        }

        if (proInfo.has("award")) {
            seriesItem.setAward(proInfo.optString("award"));
        }

        if (proInfo.has("rightBottomIcon")) {
            seriesItem.setRightBottomIcon(proInfo.optString("rightBottomIcon"));
        }

        // The video is parsed here but added to the header only further down, after pic has been
        // read, because its picture is taken from the series item.
        SummaryVideo summaryVideo = null;
        if (proInfo.has("video")) {
            JSONObject itemsObj = proInfo.optJSONObject("video");
            if (itemsObj != null) {
                summaryVideo = new SummaryVideo();
                if (itemsObj.has("vId")) {
                    summaryVideo.setVideoId(itemsObj.optString("vId"));
                }
                if (itemsObj.has("more")) {
                    summaryVideo.setMoreVideo(itemsObj.optString("more"));
                }
                if (itemsObj.has("url")) {
                    summaryVideo.setVideoUrl(itemsObj.optString("url"));
                }
                if (itemsObj.has("title")) {
                    summaryVideo.setVideoName(itemsObj.optString("title"));
                }
            }
        }

        if (proInfo.has("rankType")) {
            seriesItem.setRankTpye(proInfo.optString("rankType"));
        }
        // optInt turns a missing or non-numeric "istop" into 0.
        if (proInfo.has("istop")) {
            seriesItem.setIsStop(proInfo.optInt("istop"));
        }

        // The video item is added first, so without a live item it leads the carousel.
        if (summaryVideo != null) {
            summaryVideo.setType(1);
            summaryVideo.setPic(seriesItem.getPic());
            summaryHeaderItem.add(summaryVideo);
        }

        LiveInfo liveInfo = null;
        if (proInfo.has("liveInfo")) {
            JSONObject json = proInfo.optJSONObject("liveInfo");
            liveInfo = parseLiveInfo(json);
        }

        // A live status of "3" puts the live item after the video; any other status, including
        // empty, puts it first. Example: video plus status "1" gives [live, video, summary], and
        // video plus status "3" gives [video, live, summary].
        if (liveInfo != null) {
            // 直播status
            String status = liveInfo.getLiveStatus();
            liveInfo.setType(2);
            if (!TextUtils.isEmpty(status) && status.equals("3")) {
                summaryHeaderItem.add(liveInfo);
            } else {
                if (summaryHeaderItem.size() > 0) {
                    summaryHeaderItem.add(0, liveInfo);
                } else {
                    summaryHeaderItem.add(liveInfo);
                }
            }
        }

        // The summary item is always last and reuses the product picture, so the list is never
        // empty: with no video and no live item it holds only this item.
        SummaryHeaderItem summaryHeaderItemSummary = new SummaryHeaderItem();
        summaryHeaderItemSummary.setPic(seriesItem.getPic());
        summaryHeaderItem.add(summaryHeaderItemSummary);
        seriesItem.setSummaryHeaderItems(summaryHeaderItem);

        return seriesItem;
    }

    /**
     * Parses the multi-model info. defExtraId and defColorId are read before the lists because
     * parseColorList and parseExtraList use them to flag the default choices; reading them later
     * would leave nothing checked. A null object gives null.
     */
    private static ProductSpuInfo parseSpuInfo(JSONObject spuInfoJSONObject) {
        ProductSpuInfo productSpuInfo = null;
        if (spuInfoJSONObject != null) {
            productSpuInfo = new ProductSpuInfo();
            if (spuInfoJSONObject.has("defExtraId")) {
                productSpuInfo.setDefExtraId(spuInfoJSONObject.optString("defExtraId"));
            }
            if (spuInfoJSONObject.has("defColorId")) {
                productSpuInfo.setDefColorId(spuInfoJSONObject.optString("defColorId"));
            }
            if (spuInfoJSONObject.has("colorList")) {
                List<ProductSpuInfo.ColorListBean> colorListBeanList = parseColorList(spuInfoJSONObject.optJSONArray("colorList"), productSpuInfo.getDefColorId());
                // Each list is set only when it has at least one entry, so an empty array leaves
                // it unset, which buildSpuLabels treats the same as a missing list.
                if (colorListBeanList != null && colorListBeanList.size() > 0) {
                    productSpuInfo.setColorList(colorListBeanList);
                }
            }
            if (spuInfoJSONObject.has("extraList")) {
                List<ProductSpuInfo.ExtraListBean> extraListBeanList = parseExtraList(spuInfoJSONObject.optJSONArray("extraList"), productSpuInfo.getDefExtraId());
                if (extraListBeanList != null && extraListBeanList.size() > 0) {
                    productSpuInfo.setExtraList(extraListBeanList);
                }
            }
            if (spuInfoJSONObject.has("dataList")) {
                List<ProductSpuInfo.DataListBean> dataListBeanList = parseDataList(spuInfoJSONObject.optJSONArray("dataList"));
                if (dataListBeanList != null && dataListBeanList.size() > 0) {
                    productSpuInfo.setDataList(dataListBeanList);
                }
            }
        }
        return productSpuInfo;
    }

    /**
     * Parses the related-video module, passing videoList on as text to
     * CheckPriceJsonParser.parseEvaluateVideos. The video list is set only when it is non-empty,
     * which is what decides the video tab. Any exception gives null.
     */
    public static SummaryRelate parseRelateVideo(JSONObject root) {
        if (root == null) return null;
        SummaryRelate summaryRelate = null;
        try {
            summaryRelate = new SummaryRelate();
            if (root.has("moduleName")) {
                summaryRelate.setName(root.optString("moduleName"));
            }

            if (root.has("videoList")) {
                List<EvaluateVideo> collector = CheckPriceJsonParser.parseEvaluateVideos(root.optString("videoList"));
                if (collector != null && collector.size() > 0) {
                    summaryRelate.setEvaluateVideos(collector);
                }
            }
        } catch (Exception ex) {
            return null;
        }

        return summaryRelate;
    }

    /**
     * Splits the purchase entries by type: type "1" fills the B2C detail list and type "2" the
     * shop list, while any other type is ignored. A later entry of the same type replaces an
     * earlier one. A null array gives null, and so does any element that is not an object, even
     * after earlier elements were read.
     */
    private static SummaryB2CList parseB2cList(JSONArray b2cJsonArray) {
        SummaryB2CList summaryB2CList = null;
        if (b2cJsonArray != null) {
            summaryB2CList = new SummaryB2CList();
            for (int i = 0; i < b2cJsonArray.length(); i++) {
                JSONObject itemJSONObject = b2cJsonArray.optJSONObject(i);
                if (itemJSONObject == null) {
                    return null;
                }
                // A missing type defaults to "1" for routing, but is not written to the list's own
                // type, which keeps the last type value that was present.
                String type = "1";
                if (itemJSONObject.has("type")) {
                    type = itemJSONObject.optString("type");
                    summaryB2CList.setType(type);
                }
                List<SummaryB2CItem> b2cDetails = null;
                if (itemJSONObject.has("b2cDetail")) {
                    b2cDetails = parseB2cItems(itemJSONObject.optString("b2cDetail"));

                }
                // When b2cDetail is absent or fails to parse, the entry changes nothing.
                if (!TextUtils.isEmpty(type) && b2cDetails != null) {
                    if (type.equals("1")) {
                        summaryB2CList.setB2cDetail(b2cDetails);
                    } else if (type.equals("2")) {
                        summaryB2CList.setShopDetail(b2cDetails);
                    }
                }
            }
        }
        return summaryB2CList;
    }

    /**
     * Empty text, invalid JSON, or any element that is not an object gives null. An empty array
     * gives an empty list. parseB2cList and parseDataList both use it.
     */
    public static List<SummaryB2CItem> parseB2cItems(String jsonArrayStr) {
        List<SummaryB2CItem> b2cItem;
        if (!TextUtils.isEmpty(jsonArrayStr)) {
            try {
                b2cItem = new ArrayList<>();
                JSONArray b2cList = new JSONArray(jsonArrayStr);
                for (int i = 0; i < b2cList.length(); i++) {
                    JSONObject b2c = b2cList.getJSONObject(i);
                    SummaryB2CItem item = new SummaryB2CItem();
                    if (b2c.has("cnName")) {
                        item.setCnName(b2c.getString("cnName"));
                    }
                    if (b2c.has("icon")) {
                        item.setIcon(b2c.getString("icon"));
                    }
                    if (b2c.has("price")) {
                        item.setPrice(b2c.getString("price"));
                    }
                    if (b2c.has("url")) {
                        item.setUrl(b2c.getString("url"));
                    }
                    if (b2c.has("salerName")) {
                        item.setSalerName(b2c.getString("salerName"));
                    }
                    if (b2c.has("name")) {
                        item.setName(b2c.getString("name"));
                    }
                    if (b2c.has("document")) {
                        item.setDocument(b2c.getString("document"));
                    }
                    if (b2c.has("localmerchant")) {
                        item.setLocalmerchant(b2c.optString("localmerchant"));
                    }
                    if (b2c.has("localmerchantUrl")) {
                        item.setLocalmerchantUrl(b2c.optString("localmerchantUrl"));
                    }
                    if (b2c.has("promotion")) {
                        // The "promotion" value is stored as the shop coupon text.
                        item.setShopCoupon(b2c.optString("promotion"));
                    }
                    b2cItem.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
        return b2cItem;
    }

    /**
     * Never returns null: a null or empty array gives an empty list. Each element becomes one
     * name/value item, and "icon" is stored as the item's picture.
     */
    public static List<ProductDetailsItem> parseDetailsItems(JSONArray tabsarray) {
        List<ProductDetailsItem> productDetailsItemLists = new ArrayList<>();
        if (tabsarray == null || tabsarray.length() == 0) {
            return productDetailsItemLists;
        }

        for (int i = 0; i < tabsarray.length(); i++) {
            JSONObject detailsItemJsonObject = tabsarray.optJSONObject(i);
            ProductDetailsItem productDetailsItem = new ProductDetailsItem();
            if (detailsItemJsonObject.has("name")) {
                productDetailsItem.setName(detailsItemJsonObject.optString("name"));
            }
            if (detailsItemJsonObject.has("value")) {
                productDetailsItem.setValue(detailsItemJsonObject.optString("value"));
            }
            if (detailsItemJsonObject.has("icon")) {
                productDetailsItem.setPic(detailsItemJsonObject.optString("icon"));
            }
            productDetailsItemLists.add(productDetailsItem);
        }
        return productDetailsItemLists;
    }
}
