/*
 * Holds the URL templates for product, SKU, collect, bought and album endpoints, most of them on
 * CommonParams.apiHost, and builders that fill them with String.format. The two SKU builders
 * append CommonParams.getVersionParams(), while buildProDetailUrl fills the baseUrl template
 * without it.
 */
package com.obtavel.android.checkprice.newcheckprice;

import com.obtavel.android.data.CommonParams;

public class ProductApiUrls {

    public static final String baseUrl = "https://api.example/";

    public static String proDetailUrl = baseUrl + "Pro/ProDetail/V7?proId=%s";


    public static String skuListUrl = CommonParams.apiHost + "/api/v1/csg.product.home.skulist?productId=%s&skuId=%s";

    /**
     * skuRelevantListUrl is declared further down, but static fields are set when the class
     * initializes, before this method can run. For example, productId "12" and skuId "34" give
     * ".../skurelevantlist?productId=12&skuId=34" followed by the version params.
     */
    public static String buildSkuRelevantUrl(String productId,String skuId) {
        String url = String.format(skuRelevantListUrl, productId,skuId)+CommonParams.getVersionParams();
        return url;
    }

    public static String buildSkuListUrl(String productId,String skuId) {
        String url = String.format(skuListUrl, productId, skuId) + CommonParams.getVersionParams();
        return url;
    }

    public static String buildProDetailUrl(String productId) {
        String url = String.format(proDetailUrl, productId);
        return url;
    }

    public static String skuRelevantListUrl = CommonParams.apiHost + "/api/v1/csg.product.home.skurelevantlist?productId=%s&skuId=%s";

    public static String collectUrl = CommonParams.apiHost + "/api/v1/csg.interact.product.collect";

    public static String boughtUrl = CommonParams.apiHost + "/api/v1/csg.interact.product.bought";

    /**
     * The placeholders are filled in the order loginToken, then userId.
     */
    public static String albumListUrl = CommonParams.apiHost + "/api/v1/csg.interact.product.getalbumlist?loginToken=%s&userId=%s";

    public static String joinAlbumUrl = CommonParams.apiHost + "/api/v1/csg.interact.product.joinalbum";

    public static String saveAlbumUrl = CommonParams.apiHost + "/api/v1/csg.user.favorites.savealbum";

    /**
     * The five placeholders are filled in the order userId, loginToken, productId, skuId, v.
     */
    public static final String productDetailBottomUrl = CommonParams.apiHost + "/api/v1/csg.product.details.productdetailsbottom?userId=%s&loginToken=%s&productId=%s&skuId=%s&v=%s&";
}
