package com.obtavel.android.api;

import com.obtavel.android.data.CommonParams;

/**
 * The addresses of the product-list, game-list, search, subject-publishing and small-video
 * requests. The code names none of them: each path is made from its member's name, below the API
 * host (README, "Guessed paths"); the query names are those of the callers' arguments.
 */
public class ApiUrls {

    private static final String HOST = CommonParams.apiHost + "/";

    public static final String PUBLISH_SUBJECT = HOST + "publish/subject";

    /** The caller appends "?page=N" and its filters. */
    public static final String searchListUrl = HOST + "search/list";

    /** Filled with the page, then the last content id shown. */
    public static final String VIDEO_LIST = HOST + "video/list?page=%s&lastContentId=%s";

    /** The caller appends the content id and the device id. */
    public static final String VIDEO_PAGE_URL = HOST + "video/page?contentId=";

    /** Deletes one collection account of the wallet (a JSON body with userId, loginToken and the account id). */
    public static final String DELETE_ACCOUNT_URL = HOST + "delete/account";

    /** The activity reminders of the message centre: filled with the user id, the login token and the page. */
    public static final String ACTIVE_MESSAGE_URL = HOST + "active/message?userId=%s&loginToken=%s&page=%d";

    public static String buildProductNumUrl(String cateId, String subCateId, String manu, String price, int page,
                                            String param, String sort, boolean onStock, String sub, String ability,
                                            String special, String extra, boolean isOnWindow) {
        return query(HOST + "product/num", "cateId", cateId, "subCateId", subCateId, "manu", manu, "price", price,
                "page", page, "param", param, "sort", sort, "onStock", onStock, "sub", sub, "ability", ability,
                "special", special, "extra", extra, "isOnWindow", isOnWindow);
    }

    public static String getGameListUrl(String sortParam, int page, String subCateId) {
        return query(HOST + "game/list", "sort", sortParam, "page", page, "subCateId", subCateId);
    }

    public static String getProductNumberUrl(String subcateId, String manuId, String orderBy, String priceId, int page,
                                             String paramVal, String priceRange, boolean twoRankProduct, String firstId,
                                             String secondId, String thirdId, boolean isUserAction) {
        return query(HOST + "product/number", "subcateId", subcateId, "manuId", manuId, "orderBy", orderBy,
                "priceId", priceId, "page", page, "paramVal", paramVal, "priceRange", priceRange,
                "twoRankProduct", twoRankProduct, "firstId", firstId, "secondId", secondId, "thirdId", thirdId,
                "isUserAction", isUserAction);
    }

    public static String getProductListUrl(String subcateId, String manuId, String orderBy, String priceId, int page,
                                           String paramVal, String priceRange, boolean twoRankProduct, String firstTabId,
                                           String firstId, String thirdId, boolean isUserAction) {
        return query(HOST + "product/list", "subcateId", subcateId, "manuId", manuId, "orderBy", orderBy,
                "priceId", priceId, "page", page, "paramVal", paramVal, "priceRange", priceRange,
                "twoRankProduct", twoRankProduct, "firstTabId", firstTabId, "firstId", firstId, "thirdId", thirdId,
                "isUserAction", isUserAction);
    }

    public static String productCountUrl(String subcate, String manuId, String orderBy, String priceId, int page,
                                         String paramVal, String selectParam, boolean selfOperated, String webManuId,
                                         String webFirstId, String webThirdId, boolean userAction) {
        return query(HOST + "product/count", "subcateId", subcate, "manuId", manuId, "orderBy", orderBy,
                "priceId", priceId, "page", page, "paramVal", paramVal, "selectParam", selectParam,
                "selfOperated", selfOperated, "webManuId", webManuId, "webFirstId", webFirstId,
                "webThirdId", webThirdId, "isUserAction", userAction);
    }

    public static String productListUrl(String subcate, String manuId, String orderBy, String priceId, int page,
                                        String paramVal, String selectParam, boolean selfOperated, String webManuId,
                                        String webFirstId, String webThirdId, String webSecondId, boolean userAction) {
        return query(HOST + "product/list", "subcateId", subcate, "manuId", manuId, "orderBy", orderBy,
                "priceId", priceId, "page", page, "paramVal", paramVal, "selectParam", selectParam,
                "selfOperated", selfOperated, "webManuId", webManuId, "webFirstId", webFirstId,
                "webThirdId", webThirdId, "webSecondId", webSecondId, "isUserAction", userAction);
    }

    /** The address with each named value that is given (null values are left out), URL-encoded. */
    private static String query(String path, Object... namesAndValues) {
        StringBuilder url = new StringBuilder(path);
        char separator = '?';
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            if (value == null) {
                continue;
            }
            if (value instanceof Boolean) {
                value = (Boolean) value ? 1 : 0;
            }
            try {
                url.append(separator).append(namesAndValues[i]).append('=')
                        .append(java.net.URLEncoder.encode(String.valueOf(value), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            separator = '&';
        }
        return url.toString();
    }
}
