/*
 * Builds request URLs for the product, price-guide, community and dynamic-content endpoints. The
 * static block derives each constant once from CommonParams.apiHost, or from the product host for
 * CATEGORY_LIST_URL, when the class is first initialised, so a later change to apiHost does not
 * reach them. Most constants are String.format templates whose %s slots are filled by the helper
 * methods below or by callers. Some templates already end with CommonParams.getVersionParams();
 * others get it appended at format time.
 */
package com.obtavel.android.data;

import android.text.TextUtils;

import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;

import java.net.URLEncoder;

public class ApiConstants {
    public static final String GUIDE_LIST_URL;
    public static final String LINK_ANALYSIS_URL;
    public static final String EDITOR_REASON_URL;
    public static final String EDITOR_SAVE_URL;
    public static final String PRODUCT_SEARCH_LIST_URL;
    public static final String QUICK_PARAMS_URL;
    public static final String SUB_PARAMS_URL;
    public static final String PK_LIST_URL;
    public static final String PRODUCT_BROWSE_LIST_URL;
    public static final String PK_ADD_URL;
    public static final String PK_UPDATE_URL;
    public static final String PK_DELETE_URL;
    public static final String CATEGORY_LIST_URL;
    public static final String HOT_TOPIC_URL;
    public static final String SEND_COMMENT_LIST_URL;
    public static final String SEND_SUBJECT_LIST_URL;
    public static final String PUBLIC_SAVE_V1_URL;
    public static final String PUBLIC_SAVE_V2_URL;
    public static final String PUBLIC_SAVE_V3_URL;
    public static final String CHECK_COMMUNITY_JOIN_URL;
    public static final String SUBJECT_SEARCH_URL;
    public static final String DYNAMIC_STATE_DETAILS_URL;
    public static final String DYNAMIC_VIDEO_DETAILS_URL;
    public static final String DYNAMIC_GOODS_URL;
    public static final String PRO_LIST_URL;
    public static final String SUB_LIST_URL;

    static {

        PRO_LIST_URL = CommonParams.apiHost + "/api/v1/csg.goodprice.proHome.proList";

        // The goods of one label of the product home; the code gives no path, this one follows PRO_LIST_URL's
        SUB_LIST_URL = CommonParams.apiHost + "/api/v1/csg.goodprice.proHome.subList";

        HOT_TOPIC_URL = CommonParams.apiHost + "/api/v1/csg.community.hotTopic";

        SEND_COMMENT_LIST_URL = CommonParams.apiHost + "/api/v1/csg.community.subjectindex.sendcommlist";

        SEND_SUBJECT_LIST_URL = CommonParams.apiHost + "/api/v1/csg.community.subjectindex.sendsubjectlist?commId=%s&userId=%s&page=%s";

        PUBLIC_SAVE_V1_URL = CommonParams.apiHost + "/api/v1/csg.community.public.save";

        PUBLIC_SAVE_V2_URL = CommonParams.apiHost + "/api/v2/csg.community.public.save";

        PUBLIC_SAVE_V3_URL = CommonParams.apiHost + "/api/v3/csg.community.public.save";

        CHECK_COMMUNITY_JOIN_URL = CommonParams.apiHost + "/api/v1/csg.community.public.checkcommunityjoin";

        SUBJECT_SEARCH_URL = CommonParams.apiHost + "/api/v1/csg.community.subject.search?page=%s&type=%s&communityId=%s&searchKey=%s";

        DYNAMIC_STATE_DETAILS_URL = CommonParams.apiHost + "/api/v1/csg.dynamic.state.details?userId=%s&loginToken=%s&contentId=%s&zolDeviceID=%s&v=%s&sa=%s";

        // Has two placeholders, for page and lastContentId; contentId= ends the string, so a
        // content id can only be added by concatenation after formatting.
        DYNAMIC_VIDEO_DETAILS_URL = CommonParams.apiHost + "/api/v1/csg.dynamic.video.details?page=%s&lastContentId=%s&contentId=";
        //请求内容动态物关联商品
        DYNAMIC_GOODS_URL = CommonParams.apiHost + "/api/v1/csg.dynamic.content.dynamicgoods?userId=%s&loginToken=%s&contentId=%s&zolDeviceID=%s" + CommonParams.getVersionParams();

        GUIDE_LIST_URL = CommonParams.apiHost + "/api/v1/csg.goodprice.guide.list";

        LINK_ANALYSIS_URL = CommonParams.apiHost + "/api/v1/csg.goodprice.public.linkanalysis?url=%s";

        EDITOR_REASON_URL = CommonParams.apiHost + "/api/v1/csg.goodprice.editor.reason";

        EDITOR_SAVE_URL = CommonParams.apiHost + "/api/v1/csg.goodprice.editor.save";

        PRODUCT_SEARCH_LIST_URL = CommonParams.apiHost + "/api/v1/csg.product.search.productlist";

        // Like DYNAMIC_GOODS_URL, this template already carries the version parameters, which is
        // why getQuickParamsUrl does not add them.
        QUICK_PARAMS_URL = CommonParams.apiHost + "/api/v1/csg.product.search.quickparams?subcateId=%s" + CommonParams.getVersionParams();

        SUB_PARAMS_URL = CommonParams.apiHost + "/api/v1/csg.product.search.subparams?subcateId=%s";

        PK_LIST_URL = CommonParams.apiHost + "/api/v1/csg.product.pk.list?subId=%s&skuId=%s&zolDeviceID=%s";

        PRODUCT_BROWSE_LIST_URL = CommonParams.apiHost + "/api/v1/csg.user.center.productBrowselist?zolDeviceID=%s&userId=%s&page=%s&subId=%s";

        PK_ADD_URL = CommonParams.apiHost + "/api/v1/csg.product.pk.add";

        PK_UPDATE_URL = CommonParams.apiHost + "/api/v1/csg.product.pk.update";

        PK_DELETE_URL = CommonParams.apiHost + "/api/v1/csg.product.pk.delete";

        // Uses a different host from every other constant, and both placeholders go into the file
        // name, e.g. arguments "1" and "2" give "/products/categorylist_1_2.html".
        CATEGORY_LIST_URL = EnvConfigHolder.AppSettings.getInstance().getProductHost() + "/products/categorylist_%s_%s.html";


    }

    /**
     * 获取产品详情url
     */
    public static String getProHomeInfoUrl() {
        // Unlike the constants, this reads apiHost on every call, so it follows the current host
        // value.
        return CommonParams.apiHost + "/api/v1/csg.goodprice.proHome.proinfo";
    }

    /**
     * 获取PK列表
     *
     * @param subId 产品小类id
     * @param skuId sku id
     * @return 组装好的请求url
     */
    public static String getPkListUrl(String subId, String skuId) {
        // The device channel fills the zolDeviceID slot and is URL-encoded first; the version
        // parameters are appended after formatting so that String.format does not process them.
        String id = URLEncoder.encode(DeviceInfo.getInstance().channel);
        return String.format(PK_LIST_URL, subId, skuId, id) + CommonParams.getVersionParams();
    }

    /**
     * 获取产品子参数
     *
     * @param subcateId 二级目录的id
     * @return 组装好的请求url
     */
    public static String getSubParamsUrl(String subcateId) {
        return String.format(SUB_PARAMS_URL, subcateId) + CommonParams.getVersionParams();
    }

    /**
     * 获取我最近浏览的产品链接
     *
     * @param page  页码
     * @param subId 二级目录的id
     * @return 组装好的url
     */
    public static String getProductBrowseListUrl(int page, String subId) {
        // Starts as "" so that a missing user id yields "userId=&" instead of the text "null" that
        // String.format writes for a null argument.
        String userId = "";
        if (!TextUtils.isEmpty(UserInfoStore.getUserId())) {
            userId = UserInfoStore.getUserId();
        }
        return String.format(PRODUCT_BROWSE_LIST_URL, DeviceInfo.getInstance().channel, userId, page, subId);
    }

    /**
     * Builds the query by hand, and only keyword is URL-encoded. For example, subcateId "57",
     * manuId "-1", orderby "1", secPriceid "", page 2, paramVal null, keyword "tv", isCp true and
     * istop null give "?subcateId=57&orderBy=1&page=2&keyword=tv&isCp=1&locationId=1&istop=0"
     * followed by the version parameters.
     */
    public static String getProductSearchUrl(String subcateId, String manuId, String orderby, String secPriceid,
            int page, String paramVal, String keyword, boolean isCp, String istop) {
        // 携带的参数版本号
        final String versionPar = CommonParams.getVersionParams();
        StringBuilder url = new StringBuilder();
        url.append(PRODUCT_SEARCH_LIST_URL);
        url.append("?subcateId=" + subcateId);
        // A value of "-1", like an empty value, means "no filter", so the parameter is left out;
        // the same rule holds for priceId and paramVal.
        if (!TextUtils.isEmpty(manuId) && !manuId.equals("-1")) {
            url.append("&manuId=" + manuId);
        }
        if (!TextUtils.isEmpty(secPriceid) && !secPriceid.equals("-1")) {
            url.append("&priceId=" + secPriceid);
        }
        url.append("&orderBy=" + orderby);
        url.append("&page=" + page);
        if (!TextUtils.isEmpty(paramVal) && !paramVal.equals("-1")) {
            url.append("&paramVal=" + paramVal);
        }
        if (!TextUtils.isEmpty(keyword)) {
            url.append("&keyword=" + URLEncoder.encode(keyword));
            // isCp is sent only together with a non-empty keyword; without a keyword the flag is
            // ignored.
            if (isCp) {
                url.append("&isCp=1");
            }
        }
        url.append("&locationId=" + 1);
        url.append("&istop=" + (TextUtils.isEmpty(istop) ? "0" : istop));
        url.append(versionPar);
        return url.toString();
    }

    /**
     * The template already includes the version parameters, so only the subcategory id is filled.
     */
    public static String getQuickParamsUrl(String subcateId) {
        return String.format(QUICK_PARAMS_URL, subcateId);
    }

}
