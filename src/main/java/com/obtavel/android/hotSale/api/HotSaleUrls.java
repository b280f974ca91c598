/*
 * Holds the request addresses for the hot-sale banner, overview and list endpoints; the list
 * address is a format template filled per request.
 */
package com.obtavel.android.hotSale.api;

/**
 * 热售相关链接
 */
public class HotSaleUrls {

    public static final String bannerUrl = "https://api.hotsale.example/HotSale/Banner/V1?ci=and784";       //轮播图请求链接
    public static final String indexUrl = "https://api.hotsale.example/HotSale/Index/V1?ci=and783&plf=6";  //总览请求链接
    public static final String listUrl =  "https://api.hotsale.example/HotSale/List/V1?ci=and784&subid=%s&plf=%s"; //列表请求链接

    /**
     * Fills the template's two %s slots with subId and then platform, in that order.
     */
    public static String buildListUrl(String subId,String platform){
        return String.format(listUrl,subId,platform);
    }
}
