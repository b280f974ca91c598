/*
 * Converts JSON response strings into BaseResult objects, copying errcode and errmsg from the top
 * level and building the payload from the "data" object. parseGoodsList maps a paged goods list
 * directly, while parseProductPage, parseProductPageSimple and parseHomePage each assemble an
 * ordered list of CSGProductItem rows tagged with an integer type. The private build helpers turn
 * a section into one row and return null when their input is missing or empty, which callers take
 * as a signal to skip that row. Empty input returns null instead of a result, and a missing data
 * object gives a result whose data is never set.
 */
package com.obtavel.android.assemble.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.checkprice.bean.CSGBanner;
import com.obtavel.android.checkprice.bean.CSGCalendar;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.checkprice.bean.CSGLableItem;
import com.obtavel.android.checkprice.bean.CSGNewProduct;
import com.obtavel.android.checkprice.bean.CSGProduct;
import com.obtavel.android.checkprice.bean.CSGProductClassify;
import com.obtavel.android.checkprice.bean.CSGProductItem;
import com.obtavel.android.mvvm.core.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class ProductJsonParser {
    /**
     * Unlike the page parsers, the payload here is one typed list taken straight from data.list,
     * plus the paging counts totalNumber and totalPage.
     */
    public static BaseResult<List<CSGGoodsInfo>> parseGoodsList(String json){
        if(!TextUtils.isEmpty(json)){
            BaseResult<List<CSGGoodsInfo>> result = new BaseResult<>();
            // These calls sit outside any try, so malformed JSON throws to the caller; the input
            // string is parsed again for each field read.
            result.setErrcode(JSON.parseObject(json).getString("errcode"));
            result.setErrmsg(JSON.parseObject(json).getString("errmsg"));
            JSONObject data = JSON.parseObject(json).getJSONObject("data");
            // Without a data object the result keeps only errcode and errmsg, and its data and
            // paging fields are never set.
            if(data != null){
                String jlistStr = data.getString("list");
                // The list is fetched as raw JSON text and parsed directly into typed CSGGoodsInfo
                // objects.
                result.setData(JSON.parseArray(jlistStr, CSGGoodsInfo.class));
                result.setTotalNumber(data.getInteger("totalNumber"));
                result.setTotalPage(data.getInteger("totalPage"));
            }
            return result;
        }
        return null;
    }

    /**
     * Builds the type 1 banner row from every element that parses to a non-null CSGBanner; a null
     * or empty array returns null so no banner row is added.
     */
    private static CSGProductItem buildBannerItem(JSONArray banner){
        if(banner != null && banner.size()>0){
            CSGProductItem item = new CSGProductItem();
            List<CSGBanner> csgBannerList = new ArrayList<>();
            for(int i= 0; i<banner.size(); i++){
                CSGBanner csgBanner = JSON.parseObject(banner.getString(i),CSGBanner.class);
                if(csgBanner != null){
                    csgBannerList.add(csgBanner);
                }
            }
            item.setType(1);
            item.setCsgBanner(csgBannerList);
            return item;
        }
        return null;
    }
    /**
     * Row order is fixed: banner (type 1), classification (type 0), an always-present tab row
     * (type 2), new products with calendar (type 3), then the recommend row (type 4). For example,
     * a data object holding two banners and an empty classification array produces a list starting
     * with a type 1 row of two banners followed directly by the type 2 row.
     */
    public static BaseResult<List<CSGProductItem>> parseProductPage(String json){
        if(TextUtils.isEmpty(json)){
            return null;
        }
        BaseResult<List<CSGProductItem>> result = new BaseResult<>();
        // These top-level reads are outside the try, so malformed JSON throws to the caller
        // instead of being printed and swallowed.
        result.setErrcode(JSON.parseObject(json).getString("errcode"));
        result.setErrmsg(JSON.parseObject(json).getString("errmsg"));
        JSONObject data = JSON.parseObject(json).getJSONObject("data");
        if(data != null){
            // Any exception while building rows is printed and setData is skipped, so rows built
            // so far are discarded and the result carries only the error fields.
            try {
                List<CSGProductItem> productItemList = new ArrayList<>();
                CSGProductItem bannerItem = buildBannerItem(data.getJSONArray("banner"));
                if(bannerItem != null){
                    productItemList.add(bannerItem);
                }
                CSGProductItem classifyItem = buildClassifyItem(data.getJSONArray("classification"));
                if(classifyItem != null){
                    productItemList.add(classifyItem);
                }
                // Added unconditionally, so a successful parse always has at least this row even
                // when every section is absent.
                CSGProductItem tabItem = new CSGProductItem();
                tabItem.setType(2);
                productItemList.add(tabItem);

                CSGProductItem newProductItem = buildNewProductItem(data.getJSONArray("newProduct"),data.getJSONArray("newCalendar"));
                if(newProductItem != null){
                    productItemList.add(newProductItem);
                }
                // The recommend section comes from the "recomment" key and is parsed as one
                // CSGLableItem object rather than an array.
                CSGLableItem recommendProductItem = JSON.parseObject(data.getString("recomment") ,CSGLableItem.class);
                if(recommendProductItem != null){
                    CSGProductItem item = new CSGProductItem();
                    item.setType(4);
                    // Copies each label's name, in order, into a plain string list stored back on
                    // the same label item; with no label list, the string list is left as it was.
                    if(recommendProductItem.getLables() != null) {
                        List<String> lableStringList = new ArrayList<>();
                        for (int i = 0; i < recommendProductItem.getLables().size(); i++) {
                            lableStringList.add(recommendProductItem.getLables().get(i).getName());
                        }
                        recommendProductItem.setLableString(lableStringList);
                    }
                    item.setCsgLable(recommendProductItem);
                    productItemList.add(item);
                }
                result.setData(productItemList);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Same banner and classification rows as parseProductPage, but newProduct becomes a type 6 row
     * with no calendar, and there is no tab or recommend row.
     */
    public static BaseResult<List<CSGProductItem>> parseProductPageSimple(String json){
        if(TextUtils.isEmpty(json)){
            return null;
        }
        BaseResult<List<CSGProductItem>> result = new BaseResult<>();
        result.setErrcode(JSON.parseObject(json).getString("errcode"));
        result.setErrmsg(JSON.parseObject(json).getString("errmsg"));
        JSONObject data = JSON.parseObject(json).getJSONObject("data");
        if(data != null){
            try {
                List<CSGProductItem> productItemList = new ArrayList<>();
                CSGProductItem bannerItem = buildBannerItem(data.getJSONArray("banner"));
                if(bannerItem != null){
                    productItemList.add(bannerItem);
                }
                CSGProductItem classifyItem = buildClassifyItem(data.getJSONArray("classification"));
                if(classifyItem != null){
                    productItemList.add(classifyItem);
                }
                CSGProductItem hotProductItem = buildHotProductItem(data.getJSONArray("newProduct"));
                if(hotProductItem != null){
                    productItemList.add(hotProductItem);
                }
                result.setData(productItemList);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Builds the type 0 classification row the same way the banner row is built; null or empty
     * input returns null.
     */
    private static CSGProductItem buildClassifyItem(JSONArray classification){
        if(classification != null && classification.size()>0){
            CSGProductItem item = new CSGProductItem();
            List<CSGProductClassify> productClassifyList = new ArrayList<>();
            for(int i= 0; i<classification.size(); i++){
                CSGProductClassify csgBanner = JSON.parseObject(classification.getString(i),CSGProductClassify.class);
                if(csgBanner != null){
                    productClassifyList.add(csgBanner);
                }
            }
            item.setType(0);
            item.setCsgProductClassify(productClassifyList);
            return item;
        }
        return null;
    }

    /**
     * Combines two arrays into one type 3 row holding a CSGNewProduct; each list stays null when
     * its array is null or empty, and the row is dropped only when both are.
     */
    private static CSGProductItem buildNewProductItem(JSONArray newProduct,JSONArray newCalendar){
        if(newProduct == null && newCalendar == null){
            return null;
        }
        List<CSGCalendar> csgCalendarList = null;
        if(newCalendar != null && newCalendar.size()>0){
            csgCalendarList = new ArrayList<>();
            for(int i= 0; i<newCalendar.size(); i++){
                CSGCalendar csgBanner = JSON.parseObject(newCalendar.getString(i),CSGCalendar.class);
                if(csgBanner != null){
                    csgCalendarList.add(csgBanner);
                }
            }
        }
        List<CSGProduct> csgProductList = null;
        if(newProduct != null && newProduct.size()>0){
            csgProductList = new ArrayList<>();
            for(int i= 0; i<newProduct.size(); i++){
                CSGProduct csgBanner = JSON.parseObject(newProduct.getString(i),CSGProduct.class);
                if(csgBanner != null){
                    csgProductList.add(csgBanner);
                }
            }
        }
        // Example: newProduct = [] and newCalendar with three entries gives a row whose product
        // list is null and whose calendar list has three items, so consumers must expect either
        // list to be null. A non-empty array whose entries all parse to null yields an empty list,
        // which still keeps the row.
        if(csgCalendarList == null && csgProductList == null){
            return null;
        }
        CSGProductItem item = new CSGProductItem();
        CSGNewProduct csgNewProduct = new CSGNewProduct();
        csgNewProduct.setCsgCalendar(csgCalendarList);
        csgNewProduct.setCsgProduct(csgProductList);
        item.setCsgNewProduct(csgNewProduct);
        item.setType(3);
        return item;
    }
    /**
     * Like the product half of buildNewProductItem but tagged type 6 and with no calendar list
     * set; a null or empty array returns null.
     */
    private static CSGProductItem buildHotProductItem(JSONArray hotProduct){
        if(hotProduct == null){
            return null;
        }
        List<CSGProduct> csgProductList = null;
        if(hotProduct != null && hotProduct.size()>0){
            csgProductList = new ArrayList<>();
            for(int i= 0; i<hotProduct.size(); i++){
                CSGProduct csgBanner = JSON.parseObject(hotProduct.getString(i),CSGProduct.class);
                if(csgBanner != null){
                    csgProductList.add(csgBanner);
                }
            }
        }
        if(csgProductList == null){
            return null;
        }
        CSGProductItem item = new CSGProductItem();
        CSGNewProduct csgNewProduct = new CSGNewProduct();
        csgNewProduct.setCsgProduct(csgProductList);
        item.setCsgNewProduct(csgNewProduct);
        item.setType(6);
        return item;
    }

    /**
     * Home layout: optional banner row, then two rows always added (type 2 and type 5), then
     * newProduct as a type 6 row. For example, data with no banner and an empty newProduct array
     * yields exactly [type 2, type 5].
     */
    public static BaseResult<List<CSGProductItem>> parseHomePage(String json) {
        if(TextUtils.isEmpty(json)){
            return null;
        }
        BaseResult<List<CSGProductItem>> result = new BaseResult<>();
        result.setErrcode(JSON.parseObject(json).getString("errcode"));
        result.setErrmsg(JSON.parseObject(json).getString("errmsg"));
        JSONObject data = JSON.parseObject(json).getJSONObject("data");
        if(data != null){
            try {
                List<CSGProductItem> productItemList = new ArrayList<>();
                CSGProductItem bannerItem = buildBannerItem(data.getJSONArray("banner"));
                if(bannerItem != null){
                    productItemList.add(bannerItem);
                }
                CSGProductItem divider0Item = new CSGProductItem();
                divider0Item.setType(2);
                productItemList.add(divider0Item);
                CSGProductItem hotTabItem = new CSGProductItem();
                hotTabItem.setType(5);
                productItemList.add(hotTabItem);
                CSGProductItem hotProductItem = buildHotProductItem(data.getJSONArray("newProduct"));
                if(hotProductItem != null){
                    productItemList.add(hotProductItem);
                }
                result.setData(productItemList);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }
}
