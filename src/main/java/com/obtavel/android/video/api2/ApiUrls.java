/*
 * Builds the request URLs for the video screens by filling the %s placeholders of public,
 * reassignable templates with String.format. The product-info and related-product URLs also get
 * RequestSigner's suffix appended, and the product-info URL reads the province and city ids from
 * CityManager each time it is built.
 */
package com.obtavel.android.video.api2;

import com.obtavel.android.manager.CityManager;
import com.obtavel.android.network.sign.RequestSigner;

public class ApiUrls {
    public static String relProListUrl = "https://api.example/Pro/Video/RelPro/V2?ci=763&vid=%s&a=GetRelProList";
    public static String proInfoUrl = "https://api.example/Pro/Video/RelPro/V2?ci=720&proId=%s&a=GetProInfo&provinceId=%s&cityId=%s&page=%s";
    public static String commentUrl = "https://api.example/Web/Video/Comment/V1?id=%s";

    /**
     * Unlike the other two getters, no signing suffix is appended here.
     */
    public static String getCommentUrl(String articleId) {
        return String.format(commentUrl, articleId);
    }

    public static String getProInfoUrl(String proId, int page) {
        // page fills the fourth %s as decimal text, so 2 becomes "2".
        return String.format(proInfoUrl, proId, CityManager.getProvinceId(), CityManager.getCityId(), page) + RequestSigner.getUrlSuffix();
    }

    public static String getRelProListUrl(String vid) {
        return String.format(relProListUrl, vid) + RequestSigner.getUrlSuffix();
    }
}
