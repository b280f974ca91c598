/*
 * Turns JSON response strings into lists and maps of beans for content lists, community sections
 * and product SKU data. Each string-taking method returns a Map keyed by strings, catches any
 * Exception, prints it, and returns whatever had already been put into the map.
 * parseRecommendListData and parseListData call the smaller JSONArray parsers in a fixed order, so
 * header sections come before content items. Each wrapper bean gets an integer type code that
 * tells the section kinds apart.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuBean;
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.checkprice.newcheckprice.sku.ProductModel;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataParser {

    /**
     * Builds a map with "theEnd" (set true first and not changed here), "list" (ContentBean items,
     * or null) and, only when a data object exists, "newestNumber". A null or empty string returns
     * only "theEnd". A missing data object or an empty list array maps "list" to null.
     */
    public static Map parseRecommendData(String json) {

        Map<String, Object> result = new HashMap<>();
        try {
            result.put("theEnd", true);
            if (TextUtils.isEmpty(json)) {
                return result;
            }
            JSONObject obj = JSON.parseObject(json);
            JSONObject data = obj.getJSONObject("data");
            List<ContentBean> contentBeanList = null;
            if (data != null) {
                JSONArray list = data.getJSONArray("list");
                if (list != null && list.size() > 0) {
                    contentBeanList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ContentBean bean = list.getJSONObject(i).toJavaObject(ContentBean.class);
                        // A zero count gets a fixed label text instead of a number; any other
                        // count goes through NumberFormatter.formatCapped999. The praise count
                        // below follows the same rule.
                        if (bean.getCollectNum() == 0) {
                            bean.collectNumberObservableField.set("收藏");
                        } else {
                            bean.collectNumberObservableField.set(NumberFormatter.formatCapped999(bean.getCollectNum()));
                        }
                        if (bean.getPraiseNum() == 0) {
                            bean.praiseNumberObservableField.set("赞");
                        } else {
                            bean.praiseNumberObservableField.set(NumberFormatter.formatCapped999(bean.getPraiseNum()));
                        }
                        contentBeanList.add(bean);
                    }
                }
                // newestNumber is copied as whatever JSON value it holds, whereas
                // parseRecommendListData converts it to an int.
                result.put("newestNumber", data.get("newestNumber"));
            }
            result.put("list", contentBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Wraps each ContentBean in a SelectedBean with a type code. cardType 2 gives 9 whatever the
     * style. Otherwise contentStyle 1, 2, 3 and 6 give 6, 7, 8 and 10, and any other style falls
     * back to 6; for example cardType 1 with contentStyle 6 gives 10. Returns null, not an empty
     * list, for a null or empty array.
     */
    public static List<SelectedBean> parseRecommendList(JSONArray list) {
        List<SelectedBean> result = null;
        if (list != null && list.size() > 0) {
            result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ContentBean bean = list.getJSONObject(i).toJavaObject(ContentBean.class);
                SelectedBean selectedBean = new SelectedBean();
                selectedBean.setList(bean);
                if (bean.getCardType() == 2) {
                    selectedBean.setType(9);
                } else {
                        if(bean.getContentStyle() == 1) {
                        selectedBean.setType(6);
                    } else if(bean.getContentStyle() == 2) {
                        selectedBean.setType(7);
                    } else if(bean.getContentStyle() == 3) {
                        selectedBean.setType(8);
                    } else if(bean.getContentStyle() == 6) {
                        selectedBean.setType(10);
                    } else {
                        selectedBean.setType(6);
                    }
                }
                result.add(selectedBean);
            }
        }
        return result;
    }

    /**
     * Collects every subject into one SelectedBean of type 1, so the whole array becomes a single
     * entry; returns null for a null or empty array.
     */
    public static SelectedBean parseRecommendSubject(JSONArray subjectList) {
        if (subjectList != null && subjectList.size() > 0) {
            List<SubjectBean> result = new ArrayList<>();
            for (int i = 0; i < subjectList.size(); i++) {
                SubjectBean bean = subjectList.getJSONObject(i).toJavaObject(SubjectBean.class);
                result.add(bean);
            }
            if (result.size() > 0) {
                SelectedBean selectedBean = new SelectedBean();
                selectedBean.setSubjectList(result);
                selectedBean.setType(1);
                return selectedBean;
            }
        }
        return null;
    }

    /**
     * Works like parseRecommendSubject but for banners: returns one SelectedBean of type 0 holding
     * every BannerBean, or null when the array is null or empty.
     */
    public static SelectedBean parseRecommendBanner(JSONArray banner) {
        if (banner != null && banner.size() > 0) {
            List<BannerBean> result = new ArrayList<>();
            for (int i = 0; i < banner.size(); i++) {
                BannerBean bean = banner.getJSONObject(i).toJavaObject(BannerBean.class);
                result.add(bean);
            }
            if (result.size() > 0) {
                SelectedBean selectedBean = new SelectedBean();
                selectedBean.setBanner(result);
                selectedBean.setType(0);
                return selectedBean;
            }
        }
        return null;
    }

    /**
     * Reads the top-level object directly, with no data wrapper. Only when flush is 1 are the
     * banner entry (type 0) and the subject entry (type 1) put first, in that order; content items
     * follow. Any other flush value yields just the content items.
     */
    public static Map parseRecommendListData(String json, int flush) {

        Map<String, Object> result = new HashMap<>();
        try {
            result.put("theEnd", true);
            if (TextUtils.isEmpty(json)) {
                return result;
            }
            JSONObject parseObject = JSON.parseObject(json);
            List<SelectedBean> list = null;
            if (parseObject != null) {
                list = new ArrayList<>();
                if (flush == 1) {
                    SelectedBean banner = DataParser.parseRecommendBanner(parseObject.getJSONArray("banner"));
                    if (banner != null) {
                        list.add(banner);
                    }
                    SelectedBean subject = DataParser.parseRecommendSubject(parseObject.getJSONArray("subjectList"));
                    if (subject != null) {
                        list.add(subject);
                    }
                }
                List<SelectedBean> sList = DataParser.parseRecommendList(parseObject.getJSONArray("list"));
                if (sList != null && sList.size() > 0) {
                    list.addAll(sList);
                }
            }
            // "list" is stored before "newestNumber". If newestNumber is absent, getInteger
            // returns null and intValue throws, so the catch runs and the map keeps "theEnd" and
            // "list" but has no "newestNumber".
            result.put("list", list);
            result.put("newestNumber", parseObject.getInteger("newestNumber").intValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Always returns a CommunityBean: type 1 carrying the parsed entries when the array has items,
     * otherwise an empty type 0 bean. Because of this, parseListData always adds this section.
     */
    public static CommunityBean parseMyCommunity(JSONArray myCommunityList) {
        CommunityBean result = null;
        if (myCommunityList != null && myCommunityList.size() > 0) {
            List<CommunityBean.MyCommunityListBean> list = new ArrayList<>();
            for (int i = 0; i < myCommunityList.size(); i++) {
                CommunityBean.MyCommunityListBean bean = myCommunityList.getJSONObject(i).toJavaObject(CommunityBean.MyCommunityListBean.class);
                list.add(bean);
            }
            if (list.size() > 0) {
                result = new CommunityBean();
                result.setMyCommunityList(list);
                result.setType(1);
            } else {
                result = new CommunityBean();
                result.setType(0);
            }
        } else {
            result = new CommunityBean();
            result.setType(0);
        }
        return result;
    }

    /**
     * Hot communities become one CommunityBean of type 3, or null for a null or empty array.
     */
    public static CommunityBean parseHotCommunity(JSONArray hotCommunity) {
        if (hotCommunity != null && hotCommunity.size() > 0) {
            List<CommunityBean.HotCommunityBean> list = new ArrayList<>();
            for (int i = 0; i < hotCommunity.size(); i++) {
                CommunityBean.HotCommunityBean bean = hotCommunity.getJSONObject(i).toJavaObject(CommunityBean.HotCommunityBean.class);
                list.add(bean);
            }
            if (list.size() > 0) {
                CommunityBean communityBean = new CommunityBean();
                communityBean.setHotCommunity(list);
                communityBean.setType(3);
                return communityBean;
            }
        }
        return null;
    }

    /**
     * Manual banners become one CommunityBean of type 2, or null for a null or empty array.
     */
    public static CommunityBean parseManualBanner(JSONArray mannualBannerList) {
        if (mannualBannerList != null && mannualBannerList.size() > 0) {
            List<CommunityBean.MannualBannerListBean> list = new ArrayList<>();
            for (int i = 0; i < mannualBannerList.size(); i++) {
                CommunityBean.MannualBannerListBean bean = mannualBannerList.getJSONObject(i).toJavaObject(CommunityBean.MannualBannerListBean.class);
                list.add(bean);
            }
            if (list.size() > 0) {
                CommunityBean communityBean = new CommunityBean();
                communityBean.setMannualBannerList(list);
                communityBean.setType(2);
                return communityBean;
            }
        }
        return null;
    }

    /**
     * Hot subjects become one CommunityBean of type 4, or null for a null or empty array.
     */
    public static CommunityBean parseHotSubject(JSONArray hotSubject) {
        if (hotSubject != null && hotSubject.size() > 0) {
            List<CommunityBean.HotSubjectBean> list = new ArrayList<>();
            for (int i = 0; i < hotSubject.size(); i++) {
                CommunityBean.HotSubjectBean bean = hotSubject.getJSONObject(i).toJavaObject(CommunityBean.HotSubjectBean.class);
                list.add(bean);
            }
            if (list.size() > 0) {
                CommunityBean communityBean = new CommunityBean();
                communityBean.setHotSubject(list);
                communityBean.setType(4);
                return communityBean;
            }
        }
        return null;
    }

    /**
     * An entry of type 5 with no data; parseListData places it after the header sections and
     * before the content items.
     */
    public static CommunityBean communityTitle() {
        CommunityBean communityBean1 = new CommunityBean();
        communityBean1.setType(5);
        return communityBean1;
    }

    /**
     * Uses the same style mapping as parseRecommendList but without the cardType branch or style
     * 6: contentStyle 1, 2 and 3 give 6, 7 and 8, and anything else gives 6. Returns null for a
     * null or empty array.
     */
    public static List<CommunityBean> parseHotRecomm(JSONArray list) {
        List<CommunityBean> result = null;
        if (list != null && list.size() > 0) {
            result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                CommunityBean.ListBean bean = list.getJSONObject(i).toJavaObject(CommunityBean.ListBean.class);
                CommunityBean communityBean = new CommunityBean();
                communityBean.setList(bean);
                if(bean.getContentStyle() == 1) {
                    communityBean.setType(6);
                } else if(bean.getContentStyle() == 2) {
                    communityBean.setType(7);
                } else if(bean.getContentStyle() == 3) {
                    communityBean.setType(8);
                } else {
                    communityBean.setType(6);
                }
                result.add(communityBean);
            }
        }
        return result;
    }

    /**
     * Builds the community list from the "data" object. When flush is 1 the list starts with, in
     * order: my community (type 1 or 0, always present), then hot community (3), manual banner (2)
     * and hot subject (4) when each is non-empty, then the type 5 title. Content items of types 6
     * to 8 follow in every case.
     */
    public static Map parseListData(String json, int flush) {

        Map<String, Object> result = new HashMap<>();
        try {
            result.put("theEnd", true);
            if (TextUtils.isEmpty(json)) {
                return result;
            }
            JSONObject parseObject = JSON.parseObject(json);
            JSONObject data = parseObject.getJSONObject("data");
            List<CommunityBean> list = null;
            if (data != null) {
                list = new ArrayList<>();
                if (flush == 1) {
                    CommunityBean myCommunity = DataParser.parseMyCommunity(data.getJSONArray("myCommunityList"));
                    if (myCommunity != null) {
                        list.add(myCommunity);
                    }
                    CommunityBean hotCommunity = DataParser.parseHotCommunity(data.getJSONArray("hotCommunity"));
                    if (hotCommunity != null) {
                        list.add(hotCommunity);
                    }
                    CommunityBean manualBanner = DataParser.parseManualBanner(data.getJSONArray("mannualBannerList"));
                    if (manualBanner != null) {
                        list.add(manualBanner);
                    }
                    CommunityBean hotSubject = DataParser.parseHotSubject(data.getJSONArray("hotSubject"));
                    if (hotSubject != null) {
                        list.add(hotSubject);
                    }
                    list.add(DataParser.communityTitle());
                }
                List<CommunityBean> sList = DataParser.parseHotRecomm(data.getJSONArray("list"));
                if (sList != null && sList.size() > 0) {
                    list.addAll(sList);
                }
            }
            // totalPage is unboxed into an int, so a missing data object or a missing totalPage
            // throws here, and the map then holds only "theEnd". offset and source are stored as
            // Integer and may be null.
            int totalPage = data.getInteger("totalPage");
            result.put("list", list);
            result.put("totalPage", totalPage);
            result.put("offset", data.getInteger("offset"));
            result.put("source", data.getInteger("source"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds SKU selection data. The map gets "defaultInfo" (a BaseSkuModel for the default SKU),
     * "name", "JDicon", "productModel" and "groupList", in that order. There is no empty-input
     * check, so a bad or empty string throws into the catch and the map comes back with only the
     * keys set before the failure.
     */
    public static Map<String , Object> parseSkuDataMap(String json) {
        ProductModel productModel = new ProductModel();
        Map<String , Object> result = new HashMap<>();
        try {
            JSONObject parseObject = JSON.parseObject(json);
            ProductSkuBean productSkuBean = parseObject.getJSONObject("data").toJavaObject(ProductSkuBean.class);
            ProductSkuBean.DefaultDTO skuDefault = productSkuBean.getSkuDefault();
            List<ProductSkuBean.SkuListDTO> skuList = productSkuBean.getSkuList();
            skuDefault.getComposite();
            Logger.logError("sku","defaultSKU:"+skuDefault.getSkuName());
            result.put("defaultInfo",new BaseSkuModel(skuDefault.getSkuPrice(),skuDefault.getMallPrice(),100L,skuDefault.getSkuName(),skuDefault.getComposite(),
                    skuDefault.getSkuId(),skuDefault.getPicUnique(),skuDefault.getProductId(),skuDefault.getColorId(),skuDefault.getMallPriceFormat(),skuDefault.getMark(),skuDefault.getPlatIcon(),
                    skuDefault.getMallStatus(),skuDefault.getSkuItemName()));
            result.put("name",productSkuBean.getName());
            result.put("JDicon",productSkuBean.getJDicon());
            // Each composite SKU becomes a BaseSkuModel stored in the product's stocks under its
            // composite value.
            List<ProductSkuBean.SkuCompositeDTO> skuComposite = productSkuBean.getSkuComposite();
            for (int i = 0 ;i< skuComposite.size();i++){
                ProductSkuBean.SkuCompositeDTO skuCompositeDTO = skuComposite.get(i);
                BaseSkuModel model = new BaseSkuModel(skuCompositeDTO.getSkuPrice(),skuCompositeDTO.getMallPrice(),100L,skuCompositeDTO.getSkuName(),skuCompositeDTO.getComposite(),
                        skuCompositeDTO.getSkuId(),skuCompositeDTO.getPicUnique(),skuCompositeDTO.getProductId(),skuCompositeDTO.getColorId(),skuCompositeDTO.getMallPriceFormat(),skuDefault.getMark(),skuCompositeDTO.getPlatIcon(),
                        skuCompositeDTO.getMallStatus(),skuCompositeDTO.getSkuItemName());
                productModel.getProductStocks().put(skuCompositeDTO.getComposite(),model);
            }
            // Each spec group becomes an AttributesEntity added at index i, and groupList collects
            // the group names in the same loop order.
            List<String> groupList = new ArrayList<>();
            for (int i=0;i<skuList.size();i++){
                ProductModel.AttributesEntity entity = new ProductModel.AttributesEntity();
                entity.setName(skuList.get(i).getSpecName());
                groupList.add(entity.getName());
                List<ProductSkuBean.SkuListDTO.ValueDTO> value = skuList.get(i).getValue();
                for (int j=0;j<value.size();j++){
                    ProductSkuBean.SkuListDTO.ValueDTO valueDTO = value.get(j);
                    ProductModel.AttributesEntity.AttributeMembersEntity entity1 = new ProductModel.AttributesEntity.AttributeMembersEntity();
                    // Group ids are 1-based while the loop index is 0-based: members of the second
                    // spec group (i = 1) get attributeGroupId 2.
                    entity1.setAttributeGroupId(i + 1);
                    entity1.setAttributeMemberId(valueDTO.getItemId());
                    entity1.setPicUnique(valueDTO.getPicUnique());
                    entity1.setGroupName(entity.getName());
                    entity1.setName(valueDTO.getItemName());
                    entity.getAttributeMembers().add(j,entity1);
                }
                value.size();
                productModel.getAttributes().add(i,entity);
            }
            result.put("productModel",productModel);
            result.put("groupList",groupList);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
